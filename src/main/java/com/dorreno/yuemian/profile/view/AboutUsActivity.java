/*
 * Shows the app's about screen with the installed version, and offers three actions: rate the app
 * in a market app, check for an update, and share an invitation link. Sharing starts when onClick
 * opens a ChooseShareDialog2. The share* callbacks build fresh ShareParams through setShareParams
 * and hand them to the share SDK together with mPlatActionListener, which closes the chooser and
 * reports the result. The update check ends in CheckVersionResponse or CheckVersion2Response.
 * Either may open a DownLoadDialog, whose callbacks cancel it or request storage permission before
 * downloading.
 */
package com.dorreno.yuemian.profile.view;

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

import androidx.annotation.Nullable;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.CheckVersion2Bean;
import com.dorreno.yuemian.bean.CheckVersionBean;
import com.dorreno.yuemian.databinding.ActivityAboutUsBinding;
import com.dorreno.yuemian.login.widget.DownLoadDialog;
import com.dorreno.yuemian.profile.presenter.AboutUsPresenter;
import com.dorreno.yuemian.profile.widget.ChooseShareDialog2;
import com.dorreno.yuemian.utils.Base64Utils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.permissionx.guolindev.PermissionX;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The activity is the listener for both of its dialogs: ChooseShareDialog2 calls the share*
 * methods, and DownLoadDialog calls OnDownCancel and getPermission.
 */
public class AboutUsActivity extends BaseActivity<AboutUsPresenter> implements
        ChooseShareDialog2.OnClickListener, DownLoadDialog.OnDownClickListener {
    private static final Logger log = LoggerFactory.getLogger(AboutUsActivity.class);
    private ActivityAboutUsBinding binding;
    //分享部分参数
    private String nickName, userId;
    /**
     * Rebuilt by setShareParams before every share, so it carries the from tag of the platform
     * picked last.
     */
    private ShareParams shareParams;
    /**
     * A new instance is created on every share click. shareDialogCancel dereferences it, so
     * shareDialogShow must have run first.
     */
    private ChooseShareDialog2 shareDialog;
    /**
     * Null until the first dialogShow, which is why destroy checks it before dismissing.
     */
    private DownLoadDialog dialog;

    @Override
    protected View getLayoutID() {
        binding = ActivityAboutUsBinding.inflate(getLayoutInflater());
        binding.aboutUsReturn.setOnClickListener(this);
        binding.rlAboutScore.setOnClickListener(this);
        binding.rlAboutCheckVersion.setOnClickListener(this);
        binding.aboutUsShare.setOnClickListener(this);
        return binding.getRoot();
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Values are read once here, so changes stored later are not reflected in shares made from
        // this screen.
        nickName = SharedUtil.getNickname();
        userId = SharedUtil.getUserId();
        binding.aboutUsTitle.setText(getString(R.string.about_us));
        // The label is the current_version string followed directly by the installed version name.
        binding.tvAboutCurrentVersion.setText(getString(R.string.current_version) + HelperUtils.getVerName(mContext));
        // Only the exact stored value "auditMode" counts as audit mode; either outcome leaves the
        // share button and its caption visible.
        boolean auditmode = "auditMode".equals(SharedUtil.getAuditmode());
        if (auditmode) {
            binding.aboutUsShare.setVisibility(View.VISIBLE);
            binding.aboutUsTv1.setVisibility(View.VISIBLE);
        } else {
            binding.aboutUsShare.setVisibility(View.VISIBLE);
            binding.aboutUsTv1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public AboutUsPresenter getmPresenterInstance() {
        return new AboutUsPresenter();
    }


    @Override
    public void destroy() {
        // dialogCancel calls dismiss on the field without checking it, so this guard covers
        // screens where no update dialog was ever shown.
        if (dialog != null) {
            dialogCancel();
        }
    }

    @Override
    public void reponseError(String errorMsg) {

    }

    /**
     * 吐司
     */
    public void myToast(String content) {
        ToastUtil.showShort(mContext, content);
    }

    /**
     * One listener serves every platform, and each callback closes the chooser before showing its
     * toast.
     */
    private final PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

            shareDialogCancel();

            myToast(getString(R.string.share_success));

            log.error("分享成功");

        }

        @Override
        public void onError(Platform platform, int i, int i1, Throwable throwable) {
            // The second int argument is logged next to the throwable message, to tell failures
            // apart in the log.
            log.error("分享失败:" + throwable.getMessage() + "---" + i1);

            shareDialogCancel();

            myToast(getString(R.string.share_failure));
        }

        @Override
        public void onCancel(Platform platform, int i) {
            log.error("分享取消:");

            shareDialogCancel();

            myToast(getString(R.string.cancel_sharing));
        }

    };

    private void setShareParams(String type) {
        // The cast needs this resource to decode as a bitmap drawable; a vector or shape drawable
        // would fail the cast.
        Drawable drawable = getDrawable(R.drawable.jpush_notification_icon);
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        // userId goes into the hash parameter as Base64, and type tags the source; for example,
        // setShareParams("qq") produces a link ending in "&from=qq".
        String encrypt = Base64Utils.getBase64(userId);
        String url = "https://www.share-site.example/sign-up/?hash=" + encrypt + "&from=" + type;
        shareParams = new ShareParams();
        // The title is the nickname followed by the invitation text; a null nickname would appear
        // as "null" through string concatenation.
        shareParams.setTitle(nickName + getString(R.string.invite_join_the_heidong_with_name));
        shareParams.setText(getString(R.string.secret_high_value_tribal_app_you_can_make_appointment_with_name));
        // SHARE_WEBPAGE sends a link card built from the title, text, URL and bitmap set here.
        shareParams.setShareType(Platform.SHARE_WEBPAGE);
        shareParams.setUrl(url);
        shareParams.setImageData(bitmap);
    }

    /**
     * 关闭分享视图
     */
    public void shareDialogCancel() {
        shareDialog.cancel();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.about_us_return) {
            this.finish();
        } else if (id == R.id.rl_about_score) {
            goToMarket();
        } else if (id == R.id.rl_about_check_version) {
            mPresenter.checkVersion2(mContext);
        } else if (id == R.id.about_us_share) {
            // An empty platform list from the share SDK means no platform is configured, so a
            // configuration-error toast appears instead of the chooser.
            if (JShareInterface.getPlatformList().size() > 0) shareDialogShow();
            else myToast(getString(R.string.configuration_content_error));
        }
    }

    /**
     * 显示分享视图
     */
    public void shareDialogShow() {
        shareDialog = new ChooseShareDialog2(this);
        shareDialog.show();
        // The listener routes the chooser's picks to this activity's share* methods.
        shareDialog.setDialogListener(this);
        shareDialog.setCanceledOnTouchOutside(true);
    }


    /**
     * 跳转到应用市场
     */
    private void goToMarket() {
        // The toast-and-return covers devices without a market app; resolveActivity below also
        // skips startActivity when nothing can handle the URI.
        if (!HelperUtils.isMarketInstalled(mContext)) {
            myToast(getString(R.string.there_is_no_market_installed));
            return;
        }
        try {
            Uri uri = Uri.parse("market://details?id=com.youyi.heidong");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(getPackageManager()) != null) {
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Any difference between the installed version name and the returned packageName field, in
     * either direction, opens the update dialog. For example, "1.2.0" against "1.3.0" shows the
     * dialog, while "1.3.0" against "1.3.0" shows the up-to-date toast.
     */
    public void CheckVersionResponse(CheckVersionBean checkVersionBean) {
        String verName = HelperUtils.getVerName(mContext);
        String packageName = checkVersionBean.getData().getPackageName();
        if (!verName.equals(packageName)) {
            String packageUrl = checkVersionBean.getData().getPackageUrl();
            dialogShow(packageUrl, checkVersionBean.getData().getIsMust());
        } else {
            myToast("已是最新版本");
        }
    }
    /**
     * Here the server's updateFlag alone decides whether to update; no local version comparison is
     * made.
     */
    public void CheckVersion2Response(CheckVersion2Bean checkVersion2Bean) {
        if (checkVersion2Bean.getData().getUpdateFlag()) {
            String packageUrl = checkVersion2Bean.getData().getPackageUrl();
            dialogShow(packageUrl, checkVersion2Bean.getData().getIsMust());
        } else {
            myToast("已是最新版本");
        }
    }

    /**
     * Each call replaces the dialog field, so dialogCancel and the download callbacks act on the
     * newest dialog. isMust is passed through to DownLoadDialog unchanged.
     */
    public void dialogShow(String downUrl, String isMust) {
        dialog = new DownLoadDialog(mContext, downUrl, isMust, this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setDownClickListener(this);
        dialog.show();
        // Back closes the whole activity rather than only the dialog, and returning true consumes
        // the key so the dialog does not handle it too.
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        });
    }

    /**
     * 关闭版本升级对话框
     */
    public void dialogCancel() {
        dialog.dismiss();
    }

    /**
     * 取消下载
     */
    @Override
    public void OnDownCancel(String url) {
        dialogCancel();
    }

    /**
     * 获取下载权限
     */
    @Override
    public void getPermission() {
        // If write permission is already held, the download starts at once; otherwise PermissionX
        // requests it and the result callback decides.
        if (HelperUtils.verifyPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            dialog.toDownLoad();
        } else {
            PermissionX.init(this)
                    .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    })
                    .onForwardToSettings((scope, deniedList) -> {
                    })
                    .request((allGranted, grantedList, deniedList) -> {
                        // The two checks are independent. With one permission requested, it lands
                        // in exactly one list: granted starts the download, denied finishes the
                        // activity.
                        if (grantedList.size() > 0) {
                            dialog.toDownLoad();
                        }
                        if (deniedList.size() > 0) {
                            finish();
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is only checked on Android R and later. The dialog is refreshed whether
        // or not all-files access was granted; only the log line differs.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                log.error("执行获取权限成功的回调");
                dialog.refreshDialog();
            } else {
                dialog.refreshDialog();
            }
        }
    }

    /**
     * 分享微信好友
     */
    @Override
    public void shareWechat() {
        // Each share* method rebuilds the params with its own from tag, then shares through the
        // common listener.
        setShareParams("wechat");
        JShareInterface.share(Wechat.Name, shareParams, mPlatActionListener);
    }

    /**
     * 分享微信朋友圈
     */
    @Override
    public void shareWechatMoments() {
        setShareParams("wechat-moments");
        JShareInterface.share(WechatMoments.Name, shareParams, mPlatActionListener);
    }

    /**
     * 分享新浪微博
     */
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
