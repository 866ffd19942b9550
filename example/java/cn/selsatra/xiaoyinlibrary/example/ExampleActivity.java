/*
 * Fills BaseActivity's hooks with the sample layout, the title "Example" and refresh turned on.
 * Its button's click shows the loading dialog under the key "example" until that key's request
 * ends.
 */
package cn.selsatra.xiaoyinlibrary.example;

import android.view.View;

import cn.selsatra.xiaoyinlibrary.R;
import cn.selsatra.xiaoyinlibrary.base.BaseActivity;

/**
 * A screen with a title, pull to refresh, and a button that shows the loading dialog.
 */
public class ExampleActivity extends BaseActivity {
    @Override
    protected int getLayout() {
        return R.layout.activity_example;
    }

    @Override
    protected void initView() {
        initTitle("Example");
        findViewById(R.id.example_load).setOnClickListener(this);
    }

    @Override
    public boolean isOpenRefresh() {
        return true;
    }

    @Override
    public void widgetClick(View v) {
        onShowDialog("example");
    }
}
