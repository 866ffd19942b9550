/*
 * A template activity that first makes the status bar transparent and edge-to-edge with dark
 * icons, then places the subclass's content layout inside a shared base layout that holds a title
 * bar and a pull-to-refresh container. onCreate fixes the order: initParms, setContentView with
 * customBaseLayout and, only for the default base layout, content inflation, initRefresh and
 * initTitle, and finally the subclass's initView. Subclasses override the interface hooks to turn
 * on refresh or swap layouts. They wrap network calls in the tag-counted HttpDialog helpers and
 * receive clicks through widgetClick after a 400 ms debounce.
 */
package cn.selsatra.xiaoyinlibrary.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import cn.selsatra.xiaoyinlibrary.R;
import cn.selsatra.xiaoyinlibrary.base.dialog.HttpDialog;
import cn.selsatra.xiaoyinlibrary.interfac.LayoutManageInterface;
import cn.selsatra.xiaoyinlibrary.interfac.TitleRefreshManageInterface;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.FalsifyFooter;
import com.scwang.smartrefresh.layout.header.FalsifyHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wuhenzhizao.titlebar.utils.ScreenUtils;
import com.wuhenzhizao.titlebar.widget.CommonTitleBar;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        LayoutManageInterface,TitleRefreshManageInterface ,CommonTitleBar.OnTitleBarListener,
        OnRefreshLoadMoreListener {
    /**
     * Created on the first onShowDialog and released in onDestroy.
     */
    private HttpDialog httpDialog;
    protected abstract int getLayout();
    protected abstract void initView();
    public CommonTitleBar titleBar;
    public SmartRefreshLayout refresh;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // Keeps the soft keyboard closed when the activity opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Asks for dark status bar icons so they stay readable over the transparent bar; this only
        // takes effect on API 23 and above.
        setStatusBarLightMode(getWindow(),true);
        // Runs before setContentView, so subclasses can read intent extras or saved state before
        // any view exists.
        initParms(savedInstanceState);
        setContentView(customBaseLayout());
        // Only the default base layout has the container, refresh and title ids. With a custom
        // base layout all of this is skipped, and refresh and titleBar stay null.
        if (customBaseLayout() == R.layout.activity_base){
            FrameLayout flActivityContainer = findViewById(R.id.activity_container);
            // Because attachToRoot is true, the subclass layout becomes a child of the container.
            LayoutInflater.from(this).inflate(getLayout(),flActivityContainer,true);
            // Removes the window background, so only the layout's own backgrounds are drawn.
            getWindow().setBackgroundDrawable(null);
            // initRefresh has to run before initTitle, because initTitle calls
            // initRefreshInsetStart, which pads refresh.
            initRefresh();
            initTitle();

        }
        // Subclass setup runs last, after titleBar and refresh have been assigned.
        initView();
    }
    /**
     * 是否打开刷新
     * @return
     */
    @Override
    public boolean isOpenRefresh(){
        return false;
    };
    @Override
    public BaseActivity initRefresh(){
        refresh = findViewById(R.id.refresh);
        // When refresh is off, no listener is attached here, and the library's falsify header and
        // footer replace the defaults.
        if (isOpenRefresh()){
            refresh.setOnRefreshLoadMoreListener(this);
        }else {
            refresh.setRefreshHeader(new FalsifyHeader(this));
            refresh.setRefreshFooter(new FalsifyFooter(this));
        }
    return  this;
    };
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

    }
    private void initTitle() {
        // The refresh content is padded below the status bar and title only when a title layout
        // exists. If customTitleLayout returns 0, both the padding and the title inflation are
        // skipped, and titleBar stays null.
        initRefreshInsetStart(customTitleLayout()!=0);
        if (customTitleLayout() !=0){
            FrameLayout flActivityTitle = findViewById(R.id.activity_title);
            LayoutInflater.from(this).inflate(customTitleLayout(),flActivityTitle,true);
            // The inflated title layout must contain a view with the titlebar id.
            titleBar = findViewById(R.id.titlebar);
            titleBar.setListener(this);

        }
    }
    /**
     * Inflates a bottom layout into the activity_bottom container and reserves footer space for
     * it.
     */
    public  void initBottom(@LayoutRes int bottomRes){
        FrameLayout bottom = findViewById(R.id.activity_bottom);
        LayoutInflater.from(this).inflate(bottomRes, bottom, true);
        initRefreshInsetFooter(true);
    }

    /**
     * With true, the 45 dp bottom padding matches the footer inset of 45; with false, both return
     * to 0. The top padding is kept in both cases.
     */
    public void initRefreshInsetFooter(boolean isInset) {
        if (isInset) {
            //让尾布局沉浸在内容底部  并且不遮挡内容
            refresh.setPadding(0, refresh.getPaddingTop(), 0, ScreenUtils.dp2PxInt(this, 45));
            // Turning off clipping lets content scroll into the padded area instead of being cut
            // off at its edge.
            refresh.setClipChildren(false);
            refresh.setClipToPadding(false);
            //设置 Footer 为 沉浸 样式
            refresh.setFooterInsetStart(45);
        } else {
            //取消内容不遮挡刷新底部
            refresh.setPadding(0, refresh.getPaddingTop(), 0, 0);
            //设置 Footer 为 普通 样式
            refresh.setFooterInsetStart(0);
        }
    }
    @Override
    public void onClicked(View v, int action, String extra) {
        // Title bar action values 1 and 2 both lead to back navigation; any other action is
        // ignored.
        if (action == 2 || action == 1) {
            onBackPressed();
        }
    }

    @Override
    public int customBaseLayout() {
        return R.layout.activity_base;
    }
    @Override
    public int customTitleLayout() {
        return R.layout.layout_title_common;
    }
    /**
     * Needs titleBar to be set, so call it only after onCreate with a non-zero customTitleLayout.
     * Every call also resets the bar's background to transparent.
     */
    @Override
    public BaseActivity initTitle(String title) {
        titleBar.getCenterTextView().setText(title);
        titleBar.setBackgroundColor(Color.TRANSPARENT);
        return this;
    }
    @Override
    public BaseActivity initTitle(@StringRes  int title) {
        initTitle(getString(title));
        return this;
    }
    @Override
    public BaseActivity isShowTitleLeft(int leftType) {
        // leftType 0 hides the left text view; any other value shows it.
        titleBar.getLeftTextView().setVisibility(leftType==0?View.GONE:View.VISIBLE);
        return this;
    }
    /**
     * With true, the top padding is the status bar height plus 44 dp, and the header inset is the
     * same amount in dp. Example: a 72 px status bar at density 3 gives 72 + 132 = 204 px of
     * padding and a header inset of 24 + 44 = 68. With false, the existing padding is left
     * unchanged.
     */
    @Override
    public BaseActivity initRefreshInsetStart(boolean isInset) {
        if (!isInset) {
            //取消内容不遮挡刷新顶部
        } else {
            //让布局向下移一点，以免被状态栏遮挡
            refresh.setPadding(0,
                    getStatusBarHeight(this) + ScreenUtils.dp2PxInt(this, 44), 0,
                    refresh.getPaddingBottom());
            refresh.setClipChildren(false);
            refresh.setClipToPadding(false);
            //设置 Header 为 沉浸 样式
            refresh.setHeaderInsetStart(ScreenUtils.px2DpCeilInt(this, getStatusBarHeight(this)) + 44);
        }
        return this;
    }
    /**
     * Reads the platform status_bar_height dimension in pixels. If that resource id is missing, it
     * converts 24 dp using the system display metrics, which gives 72 px at density 3.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 24;
        int resId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resId > 0) {
            result = context.getResources().getDimensionPixelSize(resId);
        } else {
            result = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, result, Resources.getSystem().getDisplayMetrics());
        }
        return result;
    }





    public void initParms(Bundle savedInstanceState){}
    /**
     * Starts the given activity class with a plain explicit intent from this activity.
     */
    public void startActivit(Class<? extends Activity> clas) {
        startActivity(new Intent(this, clas));
    }
    /**
     * ===============================================================================
     *
     *          http Dialog 区域  +++++++++++++++++++++++++++++++++++++++++
     *
     * ===============================================================================
     */
    public void onHttpback(String tag)
    {
        // Success and error both release the same tag, so each onShowDialog(tag) must be matched
        // by one of them before the dialog closes.
        onDissDialog(tag);
    }
    public void onHttpError(String tag)
    {
        onDissDialog(tag);
    }
    public void onShowDialog(String tag)
    {
        if (null == httpDialog)
        {
            httpDialog = new HttpDialog(this);
        }
        httpDialog.showProgressDialog(tag);
    }
    public void onDissDialog(String tag)
    {
        if (null != httpDialog)
        {
            httpDialog.cancelProgressDialog(tag);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // After dialogDestory, httpDialog still refers to the same HttpDialog, whose progress
        // dialog is now null.
        if (null != httpDialog)
        {
            httpDialog.dialogDestory();
        }
    }

    /**
     * ===============================================================================
     *
     *          公共 重载方法   点击处理
     *
     * ===============================================================================
     */
    public void widgetClick(View v){}
    /**
     * Time in ms of the last accepted click. Starting at 0 lets the first click through.
     */
    long lastClick=0;

    @Override
    public void onClick(View v) {
        if(fastClick()){
            widgetClick(v);
        }
    }
    /**
     * Returns true and records the time only when more than 400 ms have passed since the last
     * accepted click. Rejected clicks do not restart the timer: clicks at 1000, 1300 and 1500
     * pass, fail and pass (1500 - 1000 = 500).
     */
    public boolean fastClick(){
        if(System.currentTimeMillis()- lastClick>400){
            lastClick = System.currentTimeMillis();
            return true;
        }
        return false;
    }
    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onPause() {
        super.onPause();
        // Closes the keyboard whenever the activity leaves the foreground.
        hideInput();
    }
    //隐藏软键盘
    protected void hideInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // peekDecorView returns null if the decor has not been created yet, and then hiding is
        // skipped.
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * 设置状态栏字体图标为深色
     *
     * @param window
     * @param darkmode 是否为黑色字体
     */
    public  void setStatusBarLightMode(@NonNull Window window , boolean darkmode) {
            // Below API 23 nothing changes. Otherwise only the light-status-bar bit is set or
            // cleared, and the other visibility flags are kept by a read-modify-write.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                View decor = window.getDecorView();
                if (decor != null) {
                    int ui = decor.getSystemUiVisibility();
                    if (darkmode) {
                        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                        ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    } else {
                        ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    }
                    decor.setSystemUiVisibility(ui);
                }
            }
    }
}
