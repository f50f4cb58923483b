/*
 * Runs the app's startup sequence: get privacy consent, start the third-party SDKs, ask the server
 * whether this version and channel run in normal or audit mode, check for an update, and then
 * route to the main screen or to one of two join screens. Each step starts from the callback of
 * the step before it: getPackageState leads to checkVersion2, which leads to the download dialog
 * or to checkLoginState. The mode is stored through SharedUtil and read back in checkLoginState to
 * choose the join screen. Every subscription is held in one CompositeDisposable that onDestroy
 * disposes.
 */
package com.dorreno.yuemian.login.view;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.baidu.mapapi.CoordType;
import com.baidu.mapapi.SDKInitializer;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.audit.login.view.JoinYueMian2Activity;
import com.dorreno.yuemian.base.BaseObserver;
import com.dorreno.yuemian.bean.CheckVersion2Bean;
import com.dorreno.yuemian.bean.ConfigPackageBean;
import com.dorreno.yuemian.easeim.DemoHelper;
import com.dorreno.yuemian.login.widget.DownLoadDialog;
import com.dorreno.yuemian.login.widget.PrivacyPolicyDialog;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.network.IHttpClient2;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.umeng.commonsdk.UMConfigure;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * App的启动页面
 */
public class EntranceActivity extends AppCompatActivity implements PrivacyPolicyDialog.OnClickListener, DownLoadDialog.OnDownClickListener {

    private static final Logger log = LoggerFactory.getLogger(EntranceActivity.class);

    /**
     * 隐私协议弹窗
     */
    private PrivacyPolicyDialog policyDialog;

    /**
     * 下载弹窗
     */
    private DownLoadDialog downLoadDialog;

    /**
     * 加载弹窗
     */
    private WaitingDialog waitingDialog;

    public PrivacyPolicyDialog getPolicyDialog() {
        return policyDialog;
    }

    /**
     * Holds both network requests and the delayed navigation, so disposing it in onDestroy stops
     * their callbacks from reaching a finished activity.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When default-check is on, consent counts as given: both flags are stored and the privacy
        // dialog is never shown.
        if (DefaultSelectedUtils.isDefaultCheck(this)){
            //初始化第三方
            SharedUtil.setFirstflag("1");
            SharedUtil.setUseragree("1");
            initThirdSDK();
            getPackageState();
        }else {
            isFirst();
        }
    }


    private void isFirst(){
        String firstFlag = SharedUtil.getFirstflag();
        String userAgree = SharedUtil.getUseragree();
        // If either flag is missing, consent was never recorded. The dialog is shown and startup
        // waits for onSure or onCancel.
        if (TextUtils.isEmpty(firstFlag) || TextUtils.isEmpty(userAgree)){
            showPrivacyPolicyDialog();
        }else {
            getPackageState();
        }
    }


    /**
     * Starts the screen without finishing this one; each caller calls finish itself.
     */
    protected void pushActivity(Class c) {
        Intent intent = new Intent(EntranceActivity.this, c);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Open dialogs are dismissed so none stays attached to the destroyed window; the waiting
        // dialog is dismissed only if it is still showing.
        if (downLoadDialog != null){
            dismissDownloadDialog();
        }
        if (policyDialog != null){
            dismissPrivacyPolicyDialog();
        }
        if (waitingDialog != null && waitingDialog.isShowing()){
            dialogCancel();
        }
        disposable.dispose();

    }

    public void onResponseError(String error) {
        ToastUtil.showShort(EntranceActivity.this, error);
    }

    private void showPrivacyPolicyDialog() {
        policyDialog = new PrivacyPolicyDialog(EntranceActivity.this);
        policyDialog.setCanceledOnTouchOutside(false);
        policyDialog.setDialogListener(EntranceActivity.this);
        policyDialog.show();
        // Back on the consent dialog finishes the activity instead of closing the dialog, so
        // startup cannot go on without a choice.
        policyDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            } else {
                return false;
            }
        });
    }

    private void dismissPrivacyPolicyDialog() {
        policyDialog.dismiss();
    }

    /**
     * 是否是审核模式的返回
     */
    private void onConfigPackageResponse(com.dorreno.yuemian.bean.ConfigPackageBean configPackageBean) {
        // With null data the chain stops here: no version check and no navigation follow.
        if (configPackageBean.getData() != null) {
            String data = configPackageBean.getData();
            log.error("是否是审核模式的返回 " + data);
            // A value other than "normal" or "auditing" leaves the stored mode as it was, but the
            // version check still runs.
            if (data.equals("normal")){
                //正常模式
                SharedUtil.setAuditmode("normalMode");
            }else if (data.equals("auditing")){
                //审核模式
                SharedUtil.setAuditmode("auditMode");
            }
            checkVersion2();
        }
    }

    private void onConfigPackageError(String error) {
        log.error("是否是审核模式的失败返回 " + error);
        // A failed mode request falls back to normal mode so that startup can go on to the version
        // check.
        SharedUtil.setAuditmode("normalMode");
        checkVersion2();
    }


    private void showDownloadDialog(String downLoadUrl,String isflag){
        // isflag is the server's isMust value; OnDownCancel treats "1" as a forced update and "0"
        // as an optional one.
        downLoadDialog = new DownLoadDialog(this,downLoadUrl,isflag,this);
        downLoadDialog.setCanceledOnTouchOutside(false);
        downLoadDialog.setDownClickListener(EntranceActivity.this);
        downLoadDialog.show();
        downLoadDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back on the update dialog finishes the activity, so a pending update cannot be
                // dismissed by going back.
                if(keyCode== KeyEvent.KEYCODE_BACK){
                    finish();
                    return true;
                }else {
                    return false;
                }
            }
        });
    }

    private void dismissDownloadDialog() {
        downLoadDialog.dismiss();
    }

    /**
     * 显示Dialog
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(EntranceActivity.this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * 取消Dialog
     */
    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    @Override
    public void OnDownCancel(String isflag) {
        dismissDownloadDialog();
        // For any isflag other than "1" or "0", only the dialog closes and startup goes no
        // further.
        if (isflag.equals("1")){
            //强制版本更新 取消时要关闭
            finish();
        }else if (isflag.equals("0")){
            //非强制版本更新 取消时要在走检测登录状态
            checkLoginState();
        }
    }

    @Override
    public void getPermission() {
        // If write permission is already granted, the download starts at once; otherwise
        // PermissionX asks for it and the result decides what happens.
        boolean verifyPermission = HelperUtils.verifyPermission(EntranceActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (verifyPermission){
            downLoadDialog.toDownLoad();
        }else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                        @Override
                        public void onExplainReason(@NotNull ExplainScope scope, @NotNull List<String> deniedList, boolean beforeRequest) {

                        }
                    })
                    .onForwardToSettings(new ForwardToSettingsCallback() {
                        @Override
                        public void onForwardToSettings(@NotNull ForwardScope scope, @NotNull List<String> deniedList) {

                        }
                    })
                    .request(new RequestCallback() {
                        @Override
                        public void onResult(boolean allGranted, @NotNull List<String> grantedList, @NotNull List<String> deniedList) {
                            // Only one permission is requested. If it is granted the download
                            // starts; if it is denied the startup screen closes.
                            if (grantedList.size()>0){
                                //存储权限获取成功下载 版本升级
                                downLoadDialog.toDownLoad();
                            }
                            if (deniedList.size()>0){
                                //存储权限获取失败的x
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled, and only on Android 11 (API 30) and later. There the
        // download dialog is refreshed whether or not isExternalStorageManager reports access.
        if (requestCode == 1) {              //   版本升级  30以上
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {   // >=11
                if (Environment.isExternalStorageManager()) {
                    //Android 11以上
                    log.error("执行获取权限成功的回调");
                }
                downLoadDialog.refreshDialog();
            }
        }
    }

    /**
     * 配置包状态
     * 是否是审核模式
     */
    private void getPackageState() {
        String packageName = HelperUtils.getChannelName(this);
        // The key sent is versionName + "_" + channel; for example, version 1.2.0 on channel
        // "official" gives "1.2.0_official".
        String packageNameAndVersion = HelperUtils.getVerName(this)+"_"+packageName;
        Observable<ConfigPackageBean> observable = IHttpClient2.getInstance().getApi(LoginApi.class).configPackage(packageNameAndVersion);
        BaseObserver observer = new BaseObserver<ConfigPackageBean>() {
            @Override
            public void onSuccess(ConfigPackageBean configPackageBean) {
                // Code 200 carries the mode. Code 4001 goes straight to the version check and
                // leaves the stored mode unchanged. Any other code falls back to normal mode
                // through onConfigPackageError.
                if (configPackageBean.getCode() == 200) {
                    onConfigPackageResponse(configPackageBean);
                } else if (configPackageBean.getCode() ==4001){
                    log.error("请求失败 ---权少参数");
                    checkVersion2();
                }else {
                    onConfigPackageError(configPackageBean.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                onConfigPackageError(error);
            }
        };
        // The request runs on the io scheduler and the observer is called on the main thread, so
        // its callbacks can show dialogs and start activities.
        disposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }


    /**
     * 初始化第三方
     */
    private void initThirdSDK() {
        log.error("----initThirdSDK-----");
        //IM初始化
        DemoHelper.getInstance().init(this);
        //百度地图初始化
        SDKInitializer.setAgreePrivacy(getApplicationContext(), true);
        SDKInitializer.initialize(getApplicationContext());
        SDKInitializer.setCoordType(CoordType.GCJ02);

        // The remaining SDKs start on a plain background thread, so startup does not wait for
        // them. getPackageState runs right after this method returns and may finish before they
        // do.
        new Thread(() -> {
            //友盟初始化
            UMConfigure.setLogEnabled(false);
            UMConfigure.init(this, "YOUR_UMENG_APP_KEY", null, UMConfigure.DEVICE_TYPE_PHONE, null);
            //极光校验初始化
            JCollectionAuth.setAuth(this,true);
            //开启debug模式，会发送大量log信息以供调试，方便排查出现的问题，请勿用于线上发布版本。
            JVerificationInterface.setDebugMode(false);
            // The callback only logs the result code and message; nothing in the startup chain
            // waits for it.
            JVerificationInterface.init(this, 5000, (code, message) -> {
                log.info("JVerificationInterface initialized {} {}", code, message);
            });
            //设置调试模式
            JShareInterface.setDebugMode(false);
            JShareInterface.init(this);

            //调试设置
            JPushInterface.setDebugMode(false);
            JPushInterface.init(this);
            String macMoreThanM = DeviceUtil.getMacMoreThanM(this);
            // Stored from the background thread, so a main-thread reader may see no MAC value
            // until this thread reaches here.
            SharedUtil.setMacid(macMoreThanM);

        }).start();
    }

    private static void saveOaid(final String oaid) {
        log.info("Umeng oaid = {}", oaid);
        SharedUtil.setOaid(oaid);
    }


    private void checkLoginState() {
        final String token = SharedUtil.getAccessToken();
        final String my_id = SharedUtil.getUserId();
        final String im_id = SharedUtil.getImId();
        // Read once, after the package-state step has stored the mode, and captured by both the IM
        // callbacks and the delayed navigation.
        boolean isNormalMode = SharedUtil.isNormalMode();
        // An automatic IM login is tried only when token, user id and IM id are all present;
        // otherwise the user goes to a join screen after a short delay.
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(my_id) && !TextUtils.isEmpty(im_id)) {
            EMClient.getInstance().login(im_id, "YOUR_IM_PASSWORD", new EMCallBack() {
                //回调
                @Override
                public void onSuccess() {
                    log.error("登录聊天服务器成功！");
                    EMClient.getInstance().chatManager().loadAllConversations();
                    MainActivity2.start(EntranceActivity.this, isNormalMode);
                    finish();
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    log.error("登录聊天服务器失败！");
                    // Error code 200 is treated as already logged in and takes the same path as
                    // success.
                    if (code == 200) {
                        log.error("用户已经登录了 --登录聊天服务器成功！");
                        EMClient.getInstance().chatManager().loadAllConversations();
                        MainActivity2.start(EntranceActivity.this, isNormalMode);
                        finish();
                    } else {
                        // The failure path is posted to the UI thread because it shows a toast. It
                        // then opens the join screen that matches the stored mode.
                        runOnUiThread(() -> {
                            onResponseError("登录失败！");
                            pushActivity(isNormalMode ? JoinYueMianActivity.class : JoinYueMian2Activity.class);
                            finish();
                        });
                    }
                }
            });
        } else {
            // 延迟500ms 加载欢迎动画
            disposable.add(Completable.complete()
                    .subscribeOn(Schedulers.io())
                    .delay(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // After the delay, normal mode opens JoinYueMianActivity and audit mode
                        // opens JoinYueMian2Activity. Because the subscription is in disposable, a
                        // destroyed activity skips this step.
                        if (isNormalMode) {
                            pushActivity(JoinYueMianActivity.class);
                        } else {
                            pushActivity(JoinYueMian2Activity.class);
                        }
                        finish();
                    }));
        }
    }

    private void onCheckVersionResponse2(CheckVersion2Bean checkVersion2Bean) {
        //获取更新版本app
        if (checkVersion2Bean.getData().getUpdateFlag()) {
            // When updateFlag is true, the download dialog gets the package URL and the isMust
            // flag; when it is false, startup goes straight to the login check.
            showDownloadDialog(checkVersion2Bean.getData().getPackageUrl(), checkVersion2Bean.getData().getIsMust());
        } else {
            checkLoginState();
        }
    }

    private void onCheckVersionError2() {
        // A failed version check does not block startup; it moves on to the login check.
        checkLoginState();
    }

    @Override
    public void onSure() {
        // Nothing in this class dismisses this loading dialog except onDestroy, so it stays over
        // the screen while startup runs.
        dialogShow();  //第一次进入app的loading
        SharedUtil.setFirstflag("1");
        //确认
        dismissPrivacyPolicyDialog();
        //初始化第三方
        initThirdSDK();
        getPackageState();
        // This flag is stored after the request starts. Both flags must be set for isFirst to skip
        // the dialog on the next launch.
        SharedUtil.setUseragree("1");
    }

    @Override
    public void onCancel() {
        //取消
        dismissPrivacyPolicyDialog();
        finish();
    }

    /**
     * 检测版本更新返回
     */
    private void checkVersion2() {
        long versionCode = DeviceUtil.getVersionCode(this);
        String versionName = DeviceUtil.getVersionName(this);
        String channelName = HelperUtils.getChannelName(this);
        // Version code, version name and channel are sent. The reply says whether an update exists
        // and whether it must be installed.
        Observable<CheckVersion2Bean> observable = IHttpClient2.getInstance().getApi(ProfileApi.class).versionDetection(versionCode, versionName, channelName);
        BaseObserver observer = new BaseObserver<CheckVersion2Bean>() {
            @Override
            public void onSuccess(CheckVersion2Bean checkVersionBean) {
                // Any code other than 200 is treated like a network error and moves on to the
                // login check.
                if (checkVersionBean.getCode() == 200) {
                    onCheckVersionResponse2(checkVersionBean);
                } else {
                    onCheckVersionError2();
                }
            }

            @Override
            public void onError(String error) {
                onCheckVersionError2();
            }
        };
        disposable.add(observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(observer));
    }
}
