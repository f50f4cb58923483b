/*
 * Base for presenter-backed activities that use a white status bar with light-mode icons. onCreate
 * locks the screen to portrait, sets the subclass's view, creates and binds the presenter and runs
 * initData. It then colors the bar white and switches it to light mode through the status-bar
 * library. On destroy the subclass's destroy runs first and the presenter then cancels its
 * requests.
 */
package com.dorreno.yuemian.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.dorreno.yuemian.MyApplication;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.utils.SharedUtil;
import com.yc.statusbar.bar.StateAppBar;
import com.yc.statusbar.utils.StatusBarUtils;

public abstract class BaseNormalActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, View.OnClickListener {
    public P mPresenter;

    protected
    Context mContext = this;

    protected BaseNormalActivity() {
    }

    public static synchronized boolean isRunningTest() {
        return MyApplication.isRunningTest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getLayoutID must return a ready View, as it goes straight to setContentView.
        setContentView(getLayoutID());
        mContext = this;
        mPresenter = getmPresenterInstance();
        // Bound before initData, so subclass setup can call the presenter.
        mPresenter.bindView(this);
        initData();

        // The bar is always white in light mode here; isUseBlackStatusBarFontIcon is not read
        // during onCreate.
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtils.StatusBarLightMode(this);
    }

    protected abstract void initData();

    protected boolean isUseBlackStatusBarFontIcon() {
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Subclass cleanup runs before request cancelling, while the presenter is still usable.
        destroy();
        mPresenter.cancelAllRequest();
    }

    protected abstract View getLayoutID();


    public abstract P getmPresenterInstance();

    public abstract void reponseError(String msg);

    @Override
    public abstract void destroy();

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }


    protected void setStatusBarFontIconDark(boolean dark) {
        if (dark) {
            // Only true applies the full-screen layout and light status bar flags; false leaves
            // the window as it is.
            getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);      //黑色
        }
    }

    //audit
    protected boolean messageIsWaitingForReviewOrRejected(){
        // At most one toast is shown because the pending state is checked first; true tells the
        // caller to stop.
        if (SharedUtil.isMessageWaitingForReview()) {
            Toast.makeText(this, R.string.toast_plase_wait_until_profile_reviewed, Toast.LENGTH_SHORT).show();
            return true;
        }
        if (SharedUtil.isMessageRejected()) {
            Toast.makeText(this, R.string.toast_please_update_profile, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
    //dp转px
    protected double dp2px(double dp) {
        double scale = getResources().getDisplayMetrics().density;
        // Density-scaled and floored, e.g. 3 dp at density 1.5 gives 4.5, returned as 4.0.
        return Math.floor(dp * scale);
    }

}
