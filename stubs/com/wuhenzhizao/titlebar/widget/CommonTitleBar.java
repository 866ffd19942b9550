/*
 * Stand-in for the title bar library's CommonTitleBar, which can't be had here: a left text that
 * reports a click as action 1, and a centre text.
 */
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.wuhenzhizao.titlebar.utils.ScreenUtils;

public class CommonTitleBar extends FrameLayout {
    public interface OnTitleBarListener {
        void onClicked(View v, int action, String extra);
    }

    private final TextView leftTextView;
    private final TextView centerTextView;
    private OnTitleBarListener listener;

    /**
     * Ignores the title bar attributes in attrs, unlike the library's CommonTitleBar, which builds
     * its left, centre and right parts from them.
     */
    public CommonTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int height = ScreenUtils.dp2PxInt(context, 44);
        leftTextView = new TextView(context);
        leftTextView.setText("Back");
        leftTextView.setGravity(Gravity.CENTER_VERTICAL);
        leftTextView.setPadding(height / 3, 0, height / 3, 0);
        leftTextView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClicked(v, 1, null);
            }
        });
        addView(leftTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.START));
        centerTextView = new TextView(context);
        centerTextView.setGravity(Gravity.CENTER);
        addView(centerTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, height, Gravity.CENTER_HORIZONTAL));
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getLeftTextView() {
        return leftTextView;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }
}
