/*
 * Sets up the process when the app starts: it stores itself as a static instance, initialises
 * SharedUtil, then branches on a stored user-agreement value. If that value is empty, only the
 * Umeng pre-init runs and JCollection auth is switched off. Otherwise it creates a device UUID if
 * one is missing, then initialises Umeng, JVerification, DemoHelper, JShare and the Baidu map SDK,
 * and stores the MAC address. It also provides lazily created GlobalSettings and a cached check
 * for whether Espresso is on the classpath.
 */
package com.dorreno.yuemian;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.dorreno.yuemian.easeim.DemoHelper;
import com.dorreno.yuemian.utils.DeviceUUIDUtils;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.GlobalSettings;
import com.dorreno.yuemian.utils.SharedUtil;
import com.umeng.commonsdk.UMConfigure;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 自定义Application类
 */
public class MyApplication extends Application {
    private static final Logger log = LoggerFactory.getLogger(MyApplication.class);

    /**
     * Stays null until onCreate runs, so getApplication returns null if called earlier.
     */
    private static MyApplication instance = null;

    private GlobalSettings globalSettings;

    public static MyApplication getApplication() {
        return MyApplication.instance;
    }



    /**
     * Null until the first isRunningTest call, then fixed for the life of the process.
     */
    private static AtomicBoolean isRunningTest;

    /**
     * Synchronized so the lookup runs once; the result is true only when the Espresso class can be
     * loaded.
     */
    public static synchronized boolean isRunningTest() {
        if (null == isRunningTest) {
            try {
                Class.forName("androidx.test.espresso.Espresso");
                isRunningTest = new AtomicBoolean(true);
            } catch (ClassNotFoundException ex) {
                isRunningTest = new AtomicBoolean(false);
            }
        }

        return isRunningTest.get();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MyApplication.instance = this;
        // Must run before the SharedUtil reads just below.
        SharedUtil.init(this);
        if(TextUtils.isEmpty(SharedUtil.getUseragree())) {
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", null);
            JCollectionAuth.setAuth(this, false);
        }else{
            // Only writes a UUID when none is stored, so an existing ID survives restarts.
            if(TextUtils.isEmpty(SharedUtil.getUuid()))
                DeviceUUIDUtils.getInstance().setUUIDtoSp();
            log.error("------用户同意隐私政策-----");
            UMConfigure.preInit(this, "YOUR_UMENG_APPKEY", null);
            UMConfigure.init(this, "YOUR_UMENG_APPKEY", null, UMConfigure.DEVICE_TYPE_PHONE, null);
            JCollectionAuth.setAuth(this, true);
            JVerificationInterface.setDebugMode(false);
            // The callback only logs the result code and message, at error level.
            JVerificationInterface.init(this,5000, (code, msg) -> {
                log.error("------code------"+code);
                log.error("-----msg-------"+msg);
            });
            DemoHelper.getInstance().init(MyApplication.this);
            JShareInterface.setDebugMode(true);
            JShareInterface.init(this);
            SharedUtil.setMacid(DeviceUtil.getMacMoreThanM(this));
            // 用户已同意隐私政策
            SDKInitializer.setAgreePrivacy(this,true);
            SDKInitializer.initialize(this);
            SDKInitializer.setCoordType(CoordType.GCJ02);
            // The busy flag is reset to false on every launch that has a stored agreement.
            SharedUtil.setBusy(false);
        }
    }



    /**
     * Logs the value at info level and persists it through SharedUtil.
     */
    private static void saveOaid(@Nullable String oaid) {
        log.info("Umeng oaid = {}", oaid);
        SharedUtil.setOaid(oaid);
    }

    /**
     * Created on the first call and returned again on later calls.
     */
    public GlobalSettings getGlobalSettings() {
        if (null == globalSettings) {
            globalSettings = new GlobalSettings();
        }
        return globalSettings;
    }

}
