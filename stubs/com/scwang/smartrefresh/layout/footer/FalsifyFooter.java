/*
 * Stand-in for the SmartRefreshLayout library, which can't be had here: a footer that never
 * triggers a load-more.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.view.View;

/**
 * A plain View here; the library's FalsifyFooter implements RefreshFooter.
 */
public class FalsifyFooter extends View {
    public FalsifyFooter(Context context) {
        super(context);
    }
}
