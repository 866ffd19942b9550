/*
 * Stand-in for the SmartRefreshLayout library, which can't be had here: a header that never
 * triggers a refresh.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.view.View;

/**
 * A plain View here; the library's FalsifyHeader implements RefreshHeader.
 */
public class FalsifyHeader extends View {
    public FalsifyHeader(Context context) {
        super(context);
    }
}
