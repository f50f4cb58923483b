/*
 * Base for a started, unbound service that can show a floating view. onStartCommand runs initUi
 * while floatView is null. initUi records the screen size, creates and binds the presenter, calls
 * getLayoutID and then initData with the intent. onDestroy runs subclass cleanup and cancels
 * requests only if flag is still true.
 */
package com.dorreno.yuemian.base;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public abstract class BaseService<P extends BasePresenter> extends Service implements BaseView, View.OnClickListener {


    /**
     * Nothing in this class assigns it; until it is non-null, every start with an intent runs
     * initUi again.
     */
    protected View floatView;
    protected int width;
    protected int height;

    private static final String TAG = "rfDevFloatingService";

    protected
    Context mContext = this;

    protected WindowManager windowManager;

    public P mPresenter;
    /**
     * Goes false only on the null-intent path, where no presenter was created.
     */
    boolean flag = true;

    protected BaseService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (flag) {
            destroy();
            mPresenter.cancelAllRequest();
        }

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // UI setup only runs while floatView is null. A null intent sets flag to false and stops
        // the service, so at onDestroy destroy and request cancelling are skipped, since no
        // presenter was created.
        if (floatView == null) {
            if (intent != null) {
                initUi(intent);
            } else {
                flag = false;
                stopSelf();
            }
        }
        // The default Service result asks the system to restart the service, and a restart can
        // bring the null intent handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    private void initUi(Intent intent) {
        //屏幕的高宽
        DisplayMetrics metrics = getApplicationContext().getResources().getDisplayMetrics();
        // Screen size in pixels, stored before subclass setup so initData can use it.
        width = metrics.widthPixels;
        height = metrics.heightPixels;

        mPresenter = getmPresenterInstance();
        mPresenter.bindView(this);

        // Returns nothing; subclasses build their view here as a side effect.
        getLayoutID();

        initData(intent);

    }

    protected abstract void initData(Intent intent);

    @Override
    public abstract void destroy();

    protected abstract void getLayoutID();


    public abstract P getmPresenterInstance();

    public abstract void reponseError(String msg);
}
