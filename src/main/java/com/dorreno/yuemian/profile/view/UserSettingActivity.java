/*
 * Settings hub that routes taps to sub-screens, cache clearing, an advert on/off toggle, logout
 * and account cancellation. onClick dispatches by view id; logout and cancellation each open a
 * dialog whose callbacks come back to this activity. Logout (onSure) calls the presenter's
 * loginOut and signs out of the chat client at once. Account cancellation runs unsubscribe, and
 * unsubscribeResponse deletes local conversations before doing the same sign-out. On success, both
 * sign-outs clear stored data and start a join screen in a fresh task.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.JPushInterface;

import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.login.view.JoinYueMian2Activity;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityUserSettingBinding;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.profile.presenter.UserSettingPresenter;
import com.dorreno.yuemian.profile.widget.CancelAccountDialog;
import com.dorreno.yuemian.profile.widget.LoginOutDialog;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSettingActivity extends BaseActivity<UserSettingPresenter>
        implements CancelAccountDialog.OnStateClickListener, LoginOutDialog.OnStateClickListener{

    private static final Logger log =
            LoggerFactory.getLogger(UserSettingActivity.class);

    /**
     * Each show method builds a new dialog and stores it here so the matching cancel method can
     * dismiss it.
     */
    private CancelAccountDialog accountDialog;
    private LoginOutDialog outDialog;
    private ActivityUserSettingBinding binding;

    private String access_token;

    @Override
    protected View getLayoutID() {
        binding = ActivityUserSettingBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        access_token = SharedUtil.getAccessToken();
        binding.userSettingTop.tvOneTitle.setText(R.string.setting);
        binding.userSettingTop.oneTitleReturn.setOnClickListener(this);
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
        // Any non-empty stored value shows the toggle as selected.
        String closeAdvert = SharedUtil.getCloseAdvert();
        binding.ivCloseAdvert.setSelected(!TextUtils.isEmpty(closeAdvert));
    }

    @Override
    public UserSettingPresenter getmPresenterInstance() {
        return new UserSettingPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.one_title_return) {
            finish();
        } else if (i == R.id.rl_setting_charges) {
            startActivity(ChargesNormActivity.class);
        } else if (i == R.id.rl_setting_update_pwd) {
            startActivity(UpdatePwdActivity.class);
        } else if (i == R.id.rl_setting_message_push) {
            startActivity(MessagePushActivity.class);
        } else if (i == R.id.rl_setting_common_problem) {
            startActivity(CommonProblemActivity.class);
        } else if (i == R.id.rl_setting_about_us) {
            startActivity(AboutUsActivity.class);
        } else if (i == R.id.rl_setting_privacy) {
            startActivity(PrivacyPolicyActivity.class);
        } else if (i == R.id.rl_setting_clear) {
            // If clearing throws, an error toast shows instead of the success message.
            String cacheSize = null;
            try {
                cacheSize = HelperUtils.clearAllCache(mContext);
            } catch (Exception e) {
                e.printStackTrace();
                myToast(getString(R.string.content_error));
                return;
            }
            myToast("已经成功清理" + cacheSize + "缓存");
        } else if (i == R.id.rl_setting_user_agreement){
            startActivity(UserAgreementActivity.class);
        } else if (i == R.id.rl_setting_cancel_account){
            accountDialogShow();
        } else if (i == R.id.rl_profile_blacklist) {
            startActivity(BlockListActivity.class);
        } else if (i == R.id.setting_login_out) {
            outDialogShow();
        } else if (i == R.id.iv_close_advert) {
            if (binding.ivCloseAdvert.isSelected()) {
                // Selected maps to "" and unselected to "1"; flipping the view afterwards keeps it
                // consistent with how initData reads the stored value.
                SharedUtil.setCloseAdvert("");
            } else {
                SharedUtil.setCloseAdvert("1");
            }
            binding.ivCloseAdvert.setSelected(!binding.ivCloseAdvert.isSelected());
        }
    }

    private void myToast(String value) {
        ToastUtil.showShort(mContext, value);
    }

    @Override
    public void reponseError(String message) {

    }

    public void accountDialogShow(){
        // Touches outside do not close the dialog, but setCancelable(true) still lets the back key
        // dismiss it.
        accountDialog = new CancelAccountDialog(mContext);
        accountDialog.setCanceledOnTouchOutside(false);
        accountDialog.setDialogListener(this);
        accountDialog.setCancelable(true);
        accountDialog.show();
    }

    public void accountDialogCancel(){
        // Needs accountDialogShow to have run first; otherwise accountDialog is null.
        accountDialog.dismiss();
    }

    public void outDialogShow(){
        outDialog = new LoginOutDialog(mContext);
        outDialog.setCanceledOnTouchOutside(false);
        outDialog.setDialogListener(this);
        outDialog.setCancelable(true);
        outDialog.show();
    }

    public void outDialogCancel(){
        outDialog.dismiss();
    }

    @Override
    public void onAccountSure() {
        accountDialogCancel();
    }

    @Override
    public void onAccountCancel() {
        // The dialog stays open until unsubscribeResponse dismisses it after the server replies.
        mPresenter.unsubscribe(access_token);
    }

    @Override
    public void onSure() {
        outDialogCancel();
        // The server logout is fired without waiting for its reply, and the chat sign-out below
        // runs alongside it.
        mPresenter.loginOut(access_token);
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                Intent intent;
                SharedUtil.clear();
                // Audit mode is read after clear(), so the join screen chosen depends on what it
                // returns from cleared storage; "normalMode" picks JoinYueMianActivity.
                if (SharedUtil.getAuditmode().equals("normalMode")) {
                    intent = new Intent(mContext, JoinYueMianActivity.class);
                } else {
                    intent = new Intent(mContext, JoinYueMian2Activity.class);
                }
                // Clearing the task removes this settings screen and everything under it, so back
                // cannot return into the signed-out session.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                // Seconds since the epoch, cast to int, serve as the request's sequence number for
                // deleting the push alias.
                int i = (int) (System.currentTimeMillis() / 1000);
                JPushInterface.deleteAlias(mContext, i);

                // Only the logout path resets this value; the account-cancellation path does not.
                SharedUtil.setFirstvip(null);
            }

            @Override
            public void onError(int i, String s) {
                // On failure the user stays on this screen and the stored data is left untouched.
                myToast(getString(R.string.content_error));
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    @Override
    public void onCancel() {
        outDialogCancel();
    }

    public void unsubscribeResponse(BaseResponseBean bean) {
        accountDialogCancel();


        // 删除本地所有会话
        for (String s : EMClient.getInstance().chatManager().getAllConversations().keySet()) {
            // Passing true also deletes the stored messages of each conversation.
            EMClient.getInstance().chatManager().deleteConversation(s,true);
        }

        // Same sign-out steps as onSure, without the setFirstvip reset.
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                Intent intent;
                SharedUtil.clear();
                if (SharedUtil.getAuditmode().equals("normalMode")) {
                    intent = new Intent(mContext, JoinYueMianActivity.class);
                } else {
                    intent = new Intent(mContext, JoinYueMian2Activity.class);
                }
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                int i = (int) (System.currentTimeMillis() / 1000);
                JPushInterface.deleteAlias(mContext, i);
            }

            @Override
            public void onError(int i, String s) {
                myToast(getString(R.string.content_error));
            }

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }
}
