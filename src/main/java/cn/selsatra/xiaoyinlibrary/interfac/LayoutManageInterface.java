/*
 * Lets a screen replace the whole base layout or the title layout.
 */
package cn.selsatra.xiaoyinlibrary.interfac;

import android.support.annotation.LayoutRes;

/**
 * 页面布局
 */
public interface LayoutManageInterface {
    @LayoutRes
    int customBaseLayout();

    /** 0 for no title */
    @LayoutRes
    int customTitleLayout();
}
