package com.dorreno.yuemian.base;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.dorreno.yuemian.utils.StatusZDBarUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Base of the chat screens. Same setup order as BaseActivity, except that initData receives the
 * saved state, so a chat screen can tell a fresh start from a recreation (its chat fragment is
 * then restored by the fragment manager).
 */
public abstract class BaseChatActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView, View.OnClickListener {
    public P mPresenter;

    protected Context mContext = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(getLayoutID());
        mContext = this;
        mPresenter = getmPresenterInstance();
        mPresenter.bindView(this);
        initData(savedInstanceState);
        // chat screens follow MessageReceivedEvent (a call record was added: show the latest)
        EventBus.getDefault().register(this);

        StatusZDBarUtil.setColor(this, 0);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The subclass's destroy() runs before pending presenter requests are cancelled.
        destroy();
        mPresenter.cancelAllRequest();
    }

    protected abstract View getLayoutID();

    protected abstract void initData(Bundle savedInstanceState);

    public abstract P getmPresenterInstance();

    public abstract void reponseError(String msg);

    public abstract void destroy();

    protected void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }
}
