/*
 * Stand-in for the SmartRefreshLayout library, which can't be had here: the refresh layout type
 * that listeners are handed.
 */
package com.scwang.smartrefresh.layout.api;

/**
 * Declares nothing here, unlike the library's RefreshLayout, which declares the layout's setters
 * and finish calls.
 */
public interface RefreshLayout {
}
