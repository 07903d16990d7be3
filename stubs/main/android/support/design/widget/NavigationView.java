/*
 * Stand-in for the design library's NavigationView, which no registry here serves: a vertical
 * list that shows the layout named by app:headerLayout, then one row per item of the menu named
 * by app:menu; tapping a row hands its item to the listener.
 */
package android.support.design.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class NavigationView extends LinearLayout {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private final List<View> headers = new ArrayList<View>();
    private OnNavigationItemSelectedListener listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int header = 0, menu = 0;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if ("headerLayout".equals(attrs.getAttributeName(i))) header = attrs.getAttributeResourceValue(i, 0);
            if ("menu".equals(attrs.getAttributeName(i))) menu = attrs.getAttributeResourceValue(i, 0);
        }
        if (header != 0) {
            headers.add(LayoutInflater.from(context).inflate(header, this, false));
            addView(headers.get(0));
        }
        if (menu != 0) {
            Menu items = new PopupMenu(context, this).getMenu();
            new android.view.MenuInflater(context).inflate(menu, items);
            for (int i = 0; i < items.size(); i++) {
                addView(row(items.getItem(i)));
            }
        }
    }

    private View row(final MenuItem item) {
        TextView row = new TextView(getContext());
        row.setText(item.getTitle());
        // The rows here show only the item's title, with no icon and no checked state, unlike the
        // design library's menu rows.
        row.setPadding(32, 24, 32, 24);
        row.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener's boolean is ignored here; the design library marks the item as
                // checked when it returns true.
                if (listener != null) listener.onNavigationItemSelected(item);
            }
        });
        return row;
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }

    public View getHeaderView(int index) {
        return headers.get(index);
    }
}
