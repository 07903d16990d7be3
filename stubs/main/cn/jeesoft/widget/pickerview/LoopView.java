/*
 * Stand-in for the jeesoft picker library: its looping column view, which the app only creates.
 */
package cn.jeesoft.widget.pickerview;

import android.content.Context;
import android.view.View;

public class LoopView extends View {

    public LoopView(Context context) {
        super(context);
    }
}
