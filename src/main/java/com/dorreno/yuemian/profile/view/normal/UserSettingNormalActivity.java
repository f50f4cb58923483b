/*
 * Runs the settings screen: initData wires every row to the single onClick dispatcher, which opens
 * sub-pages, clears the cache, toggles the stored advert flag, or starts one of two exit flows.
 * Logout goes through LoginOutDialog; guest users first get BindPhoneTipDialog, whose cancel
 * button opens that same logout dialog. Account cancellation goes through CancelAccountDialog,
 * whose onAccountCancel callback sends the unsubscribe request, and unsubscribeResponse then wipes
 * local data. Both exits clear SharedUtil, restart the login screen as a fresh task, delete the
 * push alias and log out of the chat helper, using the token read once in initData.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.login.view.JoinYueMian2Activity;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityUserSettingNormalBinding;
import com.dorreno.yuemian.easeim.DemoHelper;
import com.dorreno.yuemian.home.weidget.BindPhoneTipDialog;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.profile.presenter.normal.UserSettingNormalPresenter;
import com.dorreno.yuemian.profile.view.ChargesNormActivity;
import com.dorreno.yuemian.profile.widget.CancelAccountDialog;
import com.dorreno.yuemian.profile.widget.LoginOutDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingNormalActivity extends BaseNormalActivity<UserSettingNormalPresenter> implements CancelAccountDialog.OnStateClickListener, LoginOutDialog.OnStateClickListener {

    /**
     * Replaced by a new instance on every accountDialogShow; accountDialogCancel dismisses
     * whichever was created last, so it may only run after a show has set this field.
     */
    private CancelAccountDialog accountDialog;
    private LoginOutDialog outDialog;
    /**
     * Captured once in initData and reused for both the logout and unsubscribe requests, so it
     * keeps its value after SharedUtil.clear runs.
     */
    private String access_token;
    private static final Logger log = LoggerFactory.getLogger(UserSettingNormalActivity.class);
    private ActivityUserSettingNormalBinding binding;


    @Override
    protected View getLayoutID() {
        // Every other method reaches its views through this binding.
        binding = ActivityUserSettingNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void reponseError(String responseError) {

    }


    @Override
    public void destroy() {

    }

    @Override
    protected void initData() {
        // Read before any exit flow runs; later changes to the stored token are not seen by this
        // screen.
        access_token = SharedUtil.getAccessToken();
        binding.userSettingTop.tvOneTitle.setText(R.string.setting);
        binding.userSettingTop.icBack.setOnClickListener(this);
        binding.rlSettingCharges.setOnClickListener(this);
        binding.rlSettingUpdatePwd.setOnClickListener(this);
        binding.rlSettingMessagePush.setOnClickListener(this);
        binding.rlSettingCommonProblem.setOnClickListener(this);
        binding.rlSettingAboutUs.setOnClickListener(this);
        binding.rlSettingPrivacy.setOnClickListener(this);
        binding.rlSettingClear.setOnClickListener(this);
        binding.rlSettingUserAgreement.setOnClickListener(this);
        binding.rlSettingCancelAccount.setOnClickListener(this);
        binding.rlProfileBlacklist.setOnClickListener(this);
        binding.settingLoginOut.setOnClickListener(this);
        binding.ivCloseAdvert.setOnClickListener(this);
        // A non-empty stored flag means adverts are closed, shown as the selected state of the
        // toggle icon.
        String closeAdvert = SharedUtil.getCloseAdvert();
        binding.ivCloseAdvert.setSelected(!TextUtils.isEmpty(closeAdvert));
    }

    @Override
    public UserSettingNormalPresenter getmPresenterInstance() {
        return new UserSettingNormalPresenter();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ic_back) {
            finish();
        } else if (v.getId() == R.id.rl_setting_charges) {
            startActivity(ChargesNormActivity.class);
        } else if (v.getId() == R.id.rl_setting_update_pwd) {
            startActivity(UpdatePwdNormalActivity.class);
        } else if (v.getId() == R.id.rl_setting_message_push) {
            startActivity(MessagePushNormalActivity.class);
        } else if (v.getId() == R.id.rl_setting_common_problem) {
            // The common-questions page passes a fixed URL, while the privacy and agreement pages
            // take their HTML address from string resources; ShowHtmlActivity receives each
            // through the "strHtml" and "title" extras.
            Intent intent = new Intent(mContext, ShowHtmlActivity.class);
            intent.putExtra("strHtml", "https://www.sample-app.example/common_problem-mobile.html");
            intent.putExtra("title", "常见问题");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_setting_about_us) {
            startActivity(AboutUsNormalActivity.class);
        } else if (v.getId() == R.id.rl_setting_privacy) {
            Intent intent = new Intent(mContext, ShowHtmlActivity.class);
            intent.putExtra("strHtml", getResources().getString(R.string.privacy_policy_html));
            intent.putExtra("title", "用户隐私政策");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_setting_clear) {
            // If clearAllCache throws, an error toast shows instead of the success message.
            String totalCacheSize = null;
            try {
                // The returned text is put straight into the success toast as the size that was
                // freed.
                totalCacheSize = HelperUtils.clearAllCache(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                myToast(getString(R.string.content_error));
                return;
            }
            myToast("已经成功清理" + totalCacheSize + "缓存");
        } else if (v.getId() == R.id.rl_setting_user_agreement) {
            Intent intent = new Intent(mContext, ShowHtmlActivity.class);
            intent.putExtra("strHtml", getResources().getString(R.string.user_agreement_html));
            intent.putExtra("title", "用户使用协议");
            startActivity(intent);
        } else if (v.getId() == R.id.rl_setting_cancel_account) {
            accountDialogShow();
        } else if (v.getId() == R.id.rl_profile_blacklist) {
            startActivity(BlockListNormalActivity.class);
        } else if (v.getId() == R.id.setting_login_out) {
            // Guests see the bind-phone tip instead of the logout dialog; they can still log out
            // by choosing cancel in the tip.
            if(SharedUtil.isGust()){
                showBindPhoneTip();
            }else{
                outDialogShow();
            }
        } else if (v.getId() == R.id.iv_close_advert) {
            // Flips the stored flag and the icon together: selected becomes "" (read as not
            // selected on the next initData), unselected becomes "1"; the icon state is inverted
            // only after the flag is written.
            if (binding.ivCloseAdvert.isSelected()) {
                SharedUtil.setCloseAdvert("");
            } else {
                SharedUtil.setCloseAdvert("1");
            }
            binding.ivCloseAdvert.setSelected(!binding.ivCloseAdvert.isSelected());
        }
    }

    private void myToast(String str) {
        ToastUtil.showShort(mContext, str);
    }

    /**
     * Only an outside touch is blocked; setCancelable(true) still lets the back key close the
     * dialog without either callback.
     */
    public void accountDialogShow() {
        accountDialog = new CancelAccountDialog(mContext);
        accountDialog.setCanceledOnTouchOutside(false);
        accountDialog.setDialogListener(this);
        accountDialog.setCancelable(true);
        accountDialog.show();
    }

    public void accountDialogCancel() {
        accountDialog.dismiss();
    }

    public void outDialogShow() {
        outDialog = new LoginOutDialog(mContext);
        outDialog.setCanceledOnTouchOutside(false);
        outDialog.setDialogListener(this);
        outDialog.setCancelable(true);
        outDialog.show();
    }

    public void outDialogCancel() {
        outDialog.dismiss();
    }

    @Override
    public void onAccountSure() {
        accountDialogCancel();
    }

    @Override
    public void onAccountCancel() {
        // This callback sends the cancellation request. The dialog stays open until
        // unsubscribeResponse dismisses it.
        mPresenter.unsubscribe(access_token);
    }

    @Override
    public void onSure() {
        // The loginOut request is sent with the field token before SharedUtil.clear wipes local
        // storage, so clearing does not change the value sent.
        outDialogCancel();
        mPresenter.loginOut(access_token);
        SharedUtil.clear();
        Intent intent;
        if (SharedUtil.getAuditmode().equals("normalMode")) {
            intent = new Intent(mContext, JoinYueMianActivity.class);
        } else {
            intent = new Intent(mContext, JoinYueMian2Activity.class);
        }
        // NEW_TASK together with CLEAR_TASK drops this activity and the rest of its task, so Back
        // cannot return to settings after logout.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // Seconds since the epoch, narrowed to int, serve as the sequence number of the
        // deleteAlias request.
        int i = (int) (System.currentTimeMillis() / 1000);
        JPushInterface.deleteAlias(mContext, i);
        // Logout also resets the first-VIP value; the account-cancel path in unsubscribeResponse
        // does not.
        SharedUtil.setFirstvip(null);
        DemoHelper.getInstance().logout();

    }

    @Override
    public void onCancel() {
        outDialogCancel();
    }

    /**
     * Ignores the contents of the response bean. It closes the cancel dialog, then deletes each
     * chat conversation along with its stored messages before clearing local data and leaving for
     * the login screen.
     */
    public void unsubscribeResponse(BaseResponseBean baseResponseBean) {
        accountDialogCancel();
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        for (String key : conversations.keySet()) {
            EMClient.getInstance().chatManager().deleteConversation(key, true);
        }
        SharedUtil.clear();
        Intent intent;
        if (SharedUtil.getAuditmode().equals("normalMode")) {
            intent = new Intent(mContext, JoinYueMianActivity.class);
        } else {
            intent = new Intent(mContext, JoinYueMian2Activity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        int i = (int) (System.currentTimeMillis() / 1000);
        JPushInterface.deleteAlias(mContext, i);
        DemoHelper.getInstance().logout();
    }



    /**
     * Created lazily on the first guest logout tap and reused afterwards, so its listener is
     * attached only once.
     */
    private BindPhoneTipDialog bindPhoneTipDialog;
    public void showBindPhoneTip(){
        // Records when the tip was shown before the dialog appears, including when it is already
        // on screen.
        SharedUtil.setBindphoneTipTime(System.currentTimeMillis());
        Log.i("whTest","showBindPhoneTip");
        if(bindPhoneTipDialog==null){
            bindPhoneTipDialog = new BindPhoneTipDialog(this);
            bindPhoneTipDialog.setCanceledOnTouchOutside(false);
            bindPhoneTipDialog.setDialogListener(new BindPhoneTipDialog.OnStateClickListener() {
                @Override
                public void onBindPhoneSure() {
                    bindPhoneTipDialog.dismiss();
                    startActivity(new Intent(UserSettingNormalActivity.this, BindPhoneNormalActivity.class));
                }

                @Override
                public void onBindPhoneCancel() {
                    bindPhoneTipDialog.dismiss();
                    outDialogShow();
                }
            });
            bindPhoneTipDialog.setCancelable(true);
        }
        // Prevents a second show() when the tip is already visible, for example after repeated
        // taps.
        if(!bindPhoneTipDialog.isShowing()){
            bindPhoneTipDialog.show();
        }
    }
}
