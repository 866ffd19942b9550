/*
 * Sets up the title bar and pull-to-refresh for a screen. Setters return the interface so calls
 * chain, and isOpenRefresh decides whether pulls reach the refresh listener.
 */
package cn.selsatra.xiaoyinlibrary.interfac;

import android.support.annotation.StringRes;

/**
 * 标题栏与刷新
 */
public interface TitleRefreshManageInterface {
    boolean isOpenRefresh();

    TitleRefreshManageInterface initRefresh();

    TitleRefreshManageInterface initTitle(String title);

    TitleRefreshManageInterface initTitle(@StringRes int title);

    TitleRefreshManageInterface isShowTitleLeft(int leftType);

    TitleRefreshManageInterface initRefreshInsetStart(boolean isInset);
}
