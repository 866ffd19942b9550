/*
 * Stand-in for the SmartRefreshLayout library, which can't be had here: a pull down across the
 * content past the touch slop calls onRefresh, a pull up calls onLoadMore, unless that side's
 * header or footer is a Falsify one. The insets are kept as set, in dp.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadMoreListener listener;
    private View header;
    private View footer;
    private float headerInsetStart;
    private float footerInsetStart;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setters return void here, while the library's return the RefreshLayout so calls chain. This
     * stub also accepts any View as header or footer.
     */
    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        this.listener = listener;
    }

    public void setRefreshHeader(View header) {
        this.header = header;
    }

    public void setRefreshFooter(View footer) {
        this.footer = footer;
    }

    public void setHeaderInsetStart(float dp) {
        headerInsetStart = dp;
    }

    public void setFooterInsetStart(float dp) {
        footerInsetStart = dp;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            float pulled = event.getY() - downY;
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (pulled > slop && !(header instanceof FalsifyHeader)) {
                listener.onRefresh(this);
            } else if (pulled < -slop && !(footer instanceof FalsifyFooter)) {
                listener.onLoadMore(this);
            }
        }
        super.dispatchTouchEvent(event);
        // Kept for the whole gesture, so that the release is seen wherever the pull ends.
        return true;
    }
}
