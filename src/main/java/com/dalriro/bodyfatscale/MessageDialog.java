/*
 * Full-screen translucent dialog showing a message text, one of seven random images, and up to two
 * buttons whose click listeners come from the constructor. The constructor only stores the text
 * and listeners. onCreate sets the content view, looks up the views and then applies the stored
 * values. The window behind it is dimmed.
 */
package com.dalriro.bodyfatscale;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 通用提示框
 */
public class MessageDialog extends Dialog {
    private String title;
    private String content;
    private View.OnClickListener leftListener;
    private View.OnClickListener rightListener;
    ImageView imageView;

    private TextView contentView;
    private Button leftButton;
    private Button rightButton;

    /**
     * Listeners may be null, and setButtonListeners decides which buttons get a listener.
     */
    public MessageDialog(Context context, String message,
                         View.OnClickListener lefListenr,
                         View.OnClickListener rightListener) {
        // The translucent, no-title theme lets the custom_dialog layout supply the whole visible
        // frame.
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        this.content = message;
        this.leftListener = lefListenr;
        this.rightListener = rightListener;
    }

    private void initViews() {
        contentView = (TextView) findViewById(R.id.tv_content);
        leftButton = (Button) findViewById(R.id.bt_left);
        rightButton = (Button) findViewById(R.id.bt_right);
    }

    private void setButtonListeners(View.OnClickListener lefListenr,
                                    View.OnClickListener rightListener) {
        // Both listeners set both buttons, and a left listener alone sets only the left button. A
        // null left listener leaves both buttons without a listener, even when a right listener is
        // given.
        if (lefListenr != null && rightListener != null) {
            leftButton.setOnClickListener(lefListenr);
            rightButton.setOnClickListener(rightListener);
        } else if (lefListenr != null && rightListener == null) {
            leftButton.setOnClickListener(lefListenr);
        }
    }

    @Override
    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before any findViewById below, or the lookups find nothing.
        setContentView(R.layout.custom_dialog);

        imageView = (ImageView) findViewById(R.id.randomimage);
        // Math.random() is in [0, 1), so scaling by 7 and truncating yields 0 to 6, each picking
        // one image. For example, 0.5 gives 3.5, which becomes 3 and selects randomimage4.
        int number = (int) (Math.random() * 7);
        if (number == 0) {
            // Context.getDrawable(int) needs API 21, and the NewApi lint warning is suppressed on
            // this method.
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.randomimage1));
        } else if (number == 1) {
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.randomimage2));
        } else if (number == 2) {
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.randomimage3));
        } else if (number == 3) {
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.randomimage4));
        } else if (number == 4) {
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.randomimage5));
        } else if (number == 5) {
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.randomimage6));
        } else if (number == 6) {
            imageView.setImageDrawable(getContext().getDrawable(R.drawable.randomimage7));
        }

        // A fresh LayoutParams replaces the window's attributes, and the dim flag with 0.8 dims
        // the content behind the dialog heavily.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
       lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        lp.dimAmount = 0.8f;
        getWindow().setAttributes(lp);

        // The views are looked up before the text and listeners are applied, because those steps
        // dereference the views.
        initViews();
        setTitle(title);
        setContentText(content);
        setButtonListeners(leftListener, rightListener);
    }

    private void setContentText(String contentText) {
        contentView.setText(contentText);
    }
}
