/*
 * Base for presenter-backed activities. onCreate locks the screen to portrait, sets the view the
 * subclass builds, creates the presenter and binds this activity to it, runs initData and then
 * styles the status bar. On destroy the subclass's destroy runs before the presenter cancels its
 * requests. Subclasses supply the layout view, presenter, initData, reponseError and destroy.
 */
package com.dorreno.yuemian.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dorreno.yuemian.MyApplication;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.StatusZDBarUtil;

public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, View.OnClickListener {
    public P mPresenter;

    /**
     * Starts as this through the field initializer and is set to this again in onCreate.
     */
    protected
    Context mContext = this;

    protected BaseActivity() {
    }

    public static synchronized boolean isRunningTest() {
        // Synchronized on the class; it only delegates to MyApplication.
        return MyApplication.isRunningTest();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // getLayoutID returns a built View, not a resource id, so subclasses must create it before
        // setContentView.
        setContentView(getLayoutID());
        mContext = this;
        mPresenter = getmPresenterInstance();
        // The presenter is created and bound before initData, so subclass setup can already use
        // it.
        mPresenter.bindView(this);
        initData();

        StatusZDBarUtil.setColor(this,0);
        // Subclasses get dark status-bar icons unless they override isUseBlackStatusBarFontIcon to
        // return false.
        setStatusBarFontIconDark(isUseBlackStatusBarFontIcon());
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
            // Passing false changes nothing, so any flags set before stay in place.
            getWindow().getDecorView().setSystemUiVisibility
                    (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);      //黑色
        }
    }

    //audit
    protected boolean messageIsWaitingForReviewOrRejected(){
        // The pending-review check comes first, so at most one toast is shown; true means the
        // caller should stop.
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
        // Result is floored, e.g. 10 dp at density 2.75 gives 27.5, returned as 27.0.
        double scale = getResources().getDisplayMetrics().density;
        return Math.floor(dp * scale);
    }

}
