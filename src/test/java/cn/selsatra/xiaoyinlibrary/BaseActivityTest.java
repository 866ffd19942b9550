/*
 * Drives BaseActivity through Robolectric with small subclasses that log their hooks into a list.
 * The tests check hook order, the view tree, the title bar, pull-to-refresh, insets, status bar
 * flags, click debouncing, starting screens and hiding the keyboard. Each subclass changes one
 * override, so a test can tell which hook shapes which part of the tree. Pulls are fed as whole
 * gestures through the activity. Insets are read from the SmartRefreshLayout stub by reflection.
 */
package cn.selsatra.xiaoyinlibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.lang.reflect.Field;
import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import cn.selsatra.xiaoyinlibrary.base.BaseActivity;
import cn.selsatra.xiaoyinlibrary.example.ExampleActivity;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {
    /**
     * Base test screen: it shows the example layout as content and keeps refresh closed because it
     * leaves isOpenRefresh alone. It records every hook it sees in calls, so tests can compare
     * their order and count.
     */
    public static class Screen extends BaseActivity {
        final List<String> calls = new ArrayList<>();

        @Override
        protected int getLayout() {
            return R.layout.activity_example;
        }

        @Override
        public void initParms(Bundle savedInstanceState) {
            // Logs the content button as found at this moment; "null" in the log proves initParms
            // runs before the content layout is attached.
            calls.add("initParms, content " + findViewById(R.id.example_load));
        }

        @Override
        protected void initView() {
            calls.add("initView");
            findViewById(R.id.example_load).setOnClickListener(this);
        }

        @Override
        public void widgetClick(View v) {
            calls.add("widgetClick");
        }

        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            calls.add("onRefresh");
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            calls.add("onLoadMore");
        }
    }

    public static class RefreshScreen extends Screen {
        @Override
        public boolean isOpenRefresh() {
            return true;
        }
    }

    /**
     * Returning the content layout as the base layout leaves the screen with no container, refresh
     * layout or title bar.
     */
    public static class CustomScreen extends Screen {
        @Override
        public int customBaseLayout() {
            return R.layout.activity_example;
        }
    }

    /**
     * A title layout of 0 leaves the title slot empty and gives the refresh layout no top padding.
     */
    public static class NoTitleScreen extends Screen {
        @Override
        public int customTitleLayout() {
            return 0;
        }
    }

    @Test
    public void baseScreenNestsContentAndTitle() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        assertEquals(Arrays.asList("initParms, content null", "initView"), screen.calls);
        // The button's parent is the inflated content root. Above it the chain must run through
        // activity_container to the refresh layout, while the title bar sits inside
        // activity_title.
        View content = (View) screen.findViewById(R.id.example_load).getParent();
        View container = screen.findViewById(R.id.activity_container);
        assertSame(container, content.getParent());
        assertSame(screen.refresh, container.getParent());
        assertSame(screen.findViewById(R.id.activity_title), screen.titleBar.getParent());

        CustomScreen custom = Robolectric.setupActivity(CustomScreen.class);
        assertEquals(Arrays.asList("initParms, content null", "initView"), custom.calls);
        assertNotNull(custom.findViewById(R.id.example_load));
        assertNull(custom.findViewById(R.id.activity_container));
        assertNull(custom.refresh);
        assertNull(custom.titleBar);

        NoTitleScreen noTitle = Robolectric.setupActivity(NoTitleScreen.class);
        assertNull(noTitle.titleBar);
        assertEquals(0, ((ViewGroup) noTitle.findViewById(R.id.activity_title)).getChildCount());
        assertEquals(0, noTitle.refresh.getPaddingTop());
    }

    @Test
    public void titleBarShowsTextAndGoesBackOnLeftClick() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        screen.initTitle("Orders");
        assertEquals("Orders", screen.titleBar.getCenterTextView().getText().toString());
        screen.initTitle(android.R.string.ok);
        assertEquals(screen.getString(android.R.string.ok), screen.titleBar.getCenterTextView().getText().toString());
        screen.isShowTitleLeft(0);
        assertEquals(View.GONE, screen.titleBar.getLeftTextView().getVisibility());
        screen.isShowTitleLeft(2);
        assertEquals(View.VISIBLE, screen.titleBar.getLeftTextView().getVisibility());
        // Action 3 must not close the screen; only the left text, which the stub reports as action
        // 1, finishes it.
        screen.onClicked(screen.titleBar, 3, null);
        assertFalse(screen.isFinishing());
        screen.titleBar.getLeftTextView().performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pullsRefreshAndLoadMoreOnlyWhenOpen() {
        RefreshScreen open = Robolectric.setupActivity(RefreshScreen.class);
        open.calls.clear();
        // A 200 px pull down gives onRefresh and a 200 px pull up gives onLoadMore. A 3 px move
        // stays within the touch slop and gives nothing.
        pull(open, 150, 350);
        pull(open, 350, 150);
        pull(open, 200, 203);
        assertEquals(Arrays.asList("onRefresh", "onLoadMore"), open.calls);

        Screen closed = Robolectric.setupActivity(Screen.class);
        closed.calls.clear();
        // With refresh closed, the same pulls must reach neither callback.
        pull(closed, 150, 350);
        pull(closed, 350, 150);
        assertTrue(closed.calls.isEmpty());
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void insetsClearTitleAndBottomBar() throws Exception {
        Screen screen = Robolectric.setupActivity(Screen.class);
        SmartRefreshLayout refresh = screen.refresh;
        int statusBar = BaseActivity.getStatusBarHeight(screen);
        // At density 3 the 44 dp title bar is 132 px. The header inset is the status bar in dp,
        // rounded up, plus 44. For a 73 px status bar the padding is 205 px and the inset is
        // ceil(24.33) + 44 = 69 dp.
        assertEquals(statusBar + 132, refresh.getPaddingTop());
        assertEquals((float) Math.ceil(statusBar / 3f) + 44, inset(refresh, "headerInsetStart"), 0);

        screen.initBottom(android.R.layout.simple_list_item_1);
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.activity_bottom)).getChildCount());
        // 135 px at density 3 is 45 dp, so the padding and the footer inset give the same bottom
        // bar height in two units.
        assertEquals(135, refresh.getPaddingBottom());
        assertEquals(45, inset(refresh, "footerInsetStart"), 0);
        screen.initRefreshInsetFooter(false);
        assertEquals(0, refresh.getPaddingBottom());
        assertEquals(0, inset(refresh, "footerInsetStart"), 0);
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    public void statusBarIsTransparentWithOnlyLightFlagToggled() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        int layout = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        View decor = screen.getWindow().getDecorView();
        assertEquals(Color.TRANSPARENT, screen.getWindow().getStatusBarColor());
        // The window must lay out under a transparent status bar with dark icons. Turning light
        // mode off must clear only the light flag and keep both layout flags.
        assertEquals(layout | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, decor.getSystemUiVisibility());
        screen.setStatusBarLightMode(screen.getWindow(), false);
        assertEquals(layout, decor.getSystemUiVisibility());

        Resources res = screen.getResources();
        int system = res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
        assertEquals(system, BaseActivity.getStatusBarHeight(screen));
        // Wraps the screen in Resources whose getIdentifier always gives 0, as if the platform had
        // no status_bar_height dimen. This makes getStatusBarHeight take its fallback, 72 px at
        // xxhdpi.
        Context without = new ContextWrapper(screen) {
            @Override
            public Resources getResources() {
                return new Resources(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration()) {
                    @Override
                    public int getIdentifier(String name, String defType, String defPackage) {
                        return 0;
                    }
                };
            }
        };
        assertEquals(72, BaseActivity.getStatusBarHeight(without));
    }

    @Test
    public void clicksAreDebounced() throws InterruptedException {
        Screen screen = Robolectric.setupActivity(Screen.class);
        View button = screen.findViewById(R.id.example_load);
        screen.calls.clear();
        button.performClick();
        button.performClick();
        assertEquals(Arrays.asList("widgetClick"), screen.calls);
        // The second immediate click falls inside the debounce window and is dropped. After a 450
        // ms sleep the window must have passed, so the next click counts again.
        Thread.sleep(450);
        button.performClick();
        assertEquals(Arrays.asList("widgetClick", "widgetClick"), screen.calls);
    }

    @Test
    public void startsAnotherScreen() {
        Screen screen = Robolectric.setupActivity(Screen.class);
        // The started intent must name ExampleActivity as its component, which the shadow exposes
        // as the next started activity.
        screen.startActivit(ExampleActivity.class);
        assertEquals(ExampleActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void keyboardIsHiddenOnPause() {
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen screen = controller.get();
        InputMethodManager imm = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(screen.findViewById(R.id.example_load), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        // Pausing must hide the soft keyboard that was shown for the button.
        controller.pause();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    /**
     * Feeds a vertical drag at x = 100 as a down, a midway move and an up, 50 ms apart, through
     * the activity's window so the view tree routes it. The SmartRefreshLayout stub decides using
     * only the down and up y values.
     */
    private static void pull(Activity activity, float fromY, float toY) {
        long down = SystemClock.uptimeMillis();
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    private static float inset(SmartRefreshLayout refresh, String name) throws Exception {
        // The stub keeps its insets only in private float fields with no getters, so they are read
        // by name; renaming a stub field breaks this.
        Field field = SmartRefreshLayout.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.getFloat(refresh);
    }
}
