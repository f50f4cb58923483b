/*
 * Runs the About Us screen, which shows the app version and offers going back, rating the app in a
 * store, checking for updates and inviting friends. Inviting first checks that the share SDK has
 * platforms, then opens ChooseShareDialog2. That dialog's channel callbacks build share parameters
 * and pass them to the share SDK, and mPlatActionListener closes the dialog and reports the
 * result. Update checks go to the presenter, and a response that calls for an update opens
 * DownLoadDialog, which calls back into getPermission and OnDownCancel; storage permission
 * results, including the Android 11 return in onActivityResult, are routed back to that dialog.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.CheckVersion2Bean;
import com.dorreno.yuemian.bean.CheckVersionBean;
import com.dorreno.yuemian.databinding.ActivityAboutUsNormalBinding;
import com.dorreno.yuemian.login.widget.DownLoadDialog;
import com.dorreno.yuemian.profile.presenter.normal.AboutUsNormalPresenter;
import com.dorreno.yuemian.profile.widget.ChooseShareDialog2;
import com.dorreno.yuemian.utils.Base64Utils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;

import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AboutUsNormalActivity extends BaseNormalActivity<AboutUsNormalPresenter> implements ChooseShareDialog2.OnClickListener, DownLoadDialog.OnDownClickListener {
    private static final Logger log = LoggerFactory.getLogger(AboutUsNormalActivity.class);
    private ActivityAboutUsNormalBinding binding;
    /**
     * Created only by dialogShow; getPermission and onActivityResult run inside that dialog's flow
     * and expect it to exist.
     */
    private DownLoadDialog dialog;
    /**
     * Created by shareDialogShow and closed by the share listener on every outcome.
     */
    private ChooseShareDialog2 shareDialog;
    /**
     * Read once in initData; nickName goes into the share title and userId into the invite link.
     */
    private String nickName;
    private String userId;

    @Override
    protected View getLayoutID() {
        binding = ActivityAboutUsNormalBinding.inflate(getLayoutInflater());
        binding.aboutUsReturn.setOnClickListener(this);
        binding.rlAboutScore.setOnClickListener(this);
        binding.rlAboutCheckVersion.setOnClickListener(this);
        binding.aboutUsShare.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        nickName = SharedUtil.getNickname();
        userId = SharedUtil.getUserId();
        // 设置标题
        binding.tvOneTitle.setText(getString(R.string.about_us));
        // The text is the string resource followed by the version name from
        // HelperUtils.getVerName, the same value that CheckVersionResponse compares against.
        binding.tvAboutCurrentVersion.setText(getString(R.string.current_version) + HelperUtils.getVerName(mContext));
        //读取配置文件
        SharedUtil.getAuditmode();
        // The share button and its label are always made visible here.
        binding.aboutUsShare.setVisibility(View.VISIBLE);
        binding.aboutUsTv1.setVisibility(View.VISIBLE);
    }

    @Override
    public AboutUsNormalPresenter getmPresenterInstance() {
        return new AboutUsNormalPresenter();
    }

    @Override
    public void destroy() {
        // Only dismisses when an update dialog was created during this screen's life.
        if (dialog != null) {
            dialogCancel();
        }
    }

    public void myToast(String content) {
        ToastUtil.showShort(mContext, content);
    }

    /**
     * Rebuilt by setShareParams before every share, so each channel gets its own "from" value.
     */
    private ShareParams shareParams;
    /**
     * Every outcome, whether success, error or cancel, first closes the share dialog and then
     * shows a matching toast.
     */
    private final PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            shareDialogCancel();
            myToast(getString(R.string.share_success));
            log.error("分享成功");
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            log.error("分享失败:" + error.getMessage() + "---" + errorCode);
            shareDialogCancel();
            myToast(getString(R.string.share_failure));
        }

        @Override
        public void onCancel(Platform platform, int action) {
            log.error("分享取消:");
            shareDialogCancel();
            myToast(getString(R.string.cancel_sharing));
        }
    };

    private void setShareParams(String shareType) {
        //设置分享图片
        Drawable drawable = getDrawable(R.drawable.jpush_notification_icon);
        // The cast requires the drawable resource to be a BitmapDrawable; any other drawable type
        // would throw ClassCastException.
        Bitmap bmp = ((BitmapDrawable) drawable).getBitmap();
        // The user id is passed through Base64Utils.getBase64 and placed in the hash parameter,
        // and the channel name goes in the from parameter, for example "qq" for the QQ button.
        String encryptId = Base64Utils.getBase64(userId);
        String shareUrl = "https://www.invite.example/sign-up/?hash=" + encryptId + "&from=" + shareType;
        //设置分享参数
        shareParams = new ShareParams();
        shareParams.setTitle(nickName + getString(R.string.invite_join_the_heidong_with_name));
        shareParams.setText(getString(R.string.secret_high_value_tribal_app_you_can_make_appointment_with_name));
        shareParams.setShareType(3);
        shareParams.setUrl(shareUrl);
        shareParams.setImageData(bmp);
    }

    /**
     * 关闭分享弹窗
     */
    public void shareDialogCancel() {
        // Precondition: shareDialogShow has already run, since it is the only place the dialog is
        // created.
        shareDialog.cancel();
    }

    @Override
    public void reponseError(String message) {

    }


    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (resId == R.id.about_us_return) {
            //返回上一页
            finish();
        } else if (resId == R.id.rl_about_score) {
            //评分
            goToMarket();
        } else if (resId == R.id.rl_about_check_version) {
            //检查版本更新
            mPresenter.checkVersion2(mContext);
        } else if (resId == R.id.about_us_share) {
            //邀请好友
            // 配置文件判断
            if (JShareInterface.getPlatformList().size() > 0) {
                //设置分享弹窗
                shareDialogShow();
            } else {
                // Reached when the share SDK reports an empty platform list, so there would be no
                // channel to offer in the dialog.
                myToast(getString(R.string.configuration_content_error));
            }
        }
    }

    public void shareDialogShow() {
        // A new dialog is built on every tap and replaces the previous reference.
        shareDialog = new ChooseShareDialog2(this);
        shareDialog.show();
        // The listener is this activity, so picking a channel calls shareWechat,
        // shareWechatMoments, shareSinaWeibo or shareQQ.
        shareDialog.setDialogListener(this);
        // 设置弹窗外可点击
        shareDialog.setCanceledOnTouchOutside(true);
    }

    /**
     * 跳转到应用商店
     */
    private void goToMarket() {
        // Without a store app the user only gets a toast and nothing is launched.
        if (!HelperUtils.isMarketInstalled(mContext)) {
            myToast(getString(R.string.there_is_no_market_installed));
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.youyi.heidong");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity keeps startActivity from running when no app handles the market
            // link; any exception while building or starting the intent is caught and ignored, so
            // that case gives no feedback.
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 检查版本更新响应
     *
     * @param bean 版本信息
     */
    public void CheckVersionResponse(CheckVersionBean bean) {
        //获取当前版本
        if (!HelperUtils.getVerName(mContext).equals(bean.getData().getPackageName())) {
            // An update is offered whenever the installed version name differs from the server's
            // package name field, not only when it is older; isMust is passed on to the dialog
            // unchanged.
            dialogShow(bean.getData().getPackageUrl(), bean.getData().getIsMust());
        } else {
            myToast("已是最新版本");
        }
    }

    /**
     * 检查版本更新响应
     *
     * @param bean 版本信息
     */
    public void CheckVersion2Response(CheckVersion2Bean bean) {
        // Here the server decides: a true update flag opens the download dialog with the package
        // URL and the isMust value.
        if (bean.getData().getUpdateFlag()){
            dialogShow(bean.getData().getPackageUrl(), bean.getData().getIsMust());
        }else {
            myToast("已是最新版本");
        }
    }

    /**
     * 弹出应用下载弹窗
     *
     * @param packageUrl 下载地址
     * @param isMust     是否一定下载的版本
     */
    public void dialogShow(String packageUrl, String isMust) {
        dialog = new DownLoadDialog(mContext, packageUrl, isMust, this);
        // Tapping outside does not close this dialog.
        dialog.setCanceledOnTouchOutside(false);
        //对监听的接口进行实例化
        dialog.setDownClickListener(this);
        dialog.show();
        //禁止返回键
        dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                    // Back pressed on the dialog closes the whole activity and returns true so the
                    // event is consumed; any other key returns false and is handled normally.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        finish();
                        return true;
                    }
                    return false;
                }
        );
    }

    public void dialogCancel() {
        // Precondition: dialogShow has created the dialog.
        dialog.dismiss();
    }

    @Override
    public void OnDownCancel(String str) {
        //取消下载
        dialogCancel();
    }


    @Override
    public void getPermission() {
        //获取列表
        if (HelperUtils.verifyPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // If storage permission is already granted, the dialog starts the download at once.
            dialog.toDownLoad();
        } else {
            // Otherwise PermissionX requests it; the explain-reason and forward-to-settings
            // callbacks are empty.
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((ExplainScope scope, List<String> deniedList, boolean beforeRequest) -> {
                    })
                    .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    })
                    .request((boolean allGranted, List<String> grantedList, List<String> deniedList) -> {
                        // Only one permission is requested, so either it is granted and the
                        // download starts, or it is denied and the screen closes.
                        if (grantedList.size() > 0) {
                            dialog.toDownLoad();
                        }
                        if (deniedList.size() > 0) {
                            finish();
                        }
                    });
        }
    }

    /**
     * Android11后的返回
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        所携带的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 安卓11专属处理
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // For request code 1 on Android 11 and later, the dialog is refreshed whether or not
            // Environment.isExternalStorageManager now reports access; only the log line differs
            // between the branches.
            if (Environment.isExternalStorageManager()) {
                // 执行成功的操作
                log.error("执行获取权限成功的回调");
                //刷新dialog
                dialog.refreshDialog();
            } else {
                // 设置失败的操作
                dialog.refreshDialog();
            }
        }

    }

    /**
     * 分享渠道
     */
    @Override
    public void shareWechat() {
        // Each channel method rebuilds the share parameters with its own from value and then
        // shares through the named platform; the result comes back in mPlatActionListener.
        setShareParams("wechat");
        JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
    }

    @Override
    public void shareWechatMoments() {
        setShareParams("wechat-moments");
        JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
    }

    @Override
    public void shareSinaWeibo() {
        setShareParams("weibo");
        JShareInterface.share(SinaWeibo.Name, shareParams, mPlatActionListener);
    }

    @Override
    public void shareQQ() {
        setShareParams("qq");
        JShareInterface.share(QQ.Name, shareParams, mPlatActionListener);
    }

}
