/*
 * Drives sign-in with a phone number and a password. Once the agreement flag is set and both
 * fields are filled, the login button shows a blocking waiting dialog, logs device details and
 * submits the credentials with push and device identifiers through the presenter.
 * numberLoginResponse then stores the tokens and requests the profile. getLoginUserResponse sends
 * flag 0 to ImproveInfoActivity and flags 1 to 3 to the chat login, which caches the profile and
 * opens MainActivity2 on a fresh task. Other buttons toggle password visibility and open
 * ForgetPwdActivity.
 */
package com.dorreno.yuemian.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jpush.android.api.JPushInterface;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.FragmentPwdLoginBinding;
import com.dorreno.yuemian.login.contract.PwdLoginContract;
import com.dorreno.yuemian.login.presenter.LoginPwdPresenter;
import com.dorreno.yuemian.login.widget.AccountCloseDialog;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.profile.view.normal.ClientServiceNormalActivity;
import com.dorreno.yuemian.utils.DeviceUUIDUtils;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as the view for LoginPwdPresenter, as the click listener for its three buttons, and as
 * the listener for the account-closed dialog's buttons.
 */
public class LoginPwdFragment extends BaseFragment<LoginPwdPresenter> implements PwdLoginContract.IView, AccountCloseDialog.OnClickListener,View.OnClickListener {

    public static LoginPwdFragment instance = null;
    private View view;
    private FragmentPwdLoginBinding binding;
    /**
     * Agreement state passed in through setIvCheck; login is refused until it is true.
     */
    private boolean isIvCheck = false;
    /**
     * A new dialog is created in each dialogShow, and dialogCancel dismisses the most recent one.
     */
    private WaitingDialog waitingDialog;
    private AccountCloseDialog accountCloseDialog;
    private static final Logger log = LoggerFactory.getLogger(LoginPwdFragment.class);
    /**
     * Optional view that is shaken when the agreement is unchecked; when it is null the animation
     * is skipped.
     */
    private View mLlTips;
    /**
     * Inflates the binding and sends the login, forgot-password and eye buttons to onClick.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPwdLoginBinding.inflate(inflater, container, false);
        binding.pwdLoginForgetpwd.setOnClickListener(this);
        binding.pwdLoginBtn.setOnClickListener(this);
        binding.pwdLoginEyes.setOnClickListener(this);

        return binding.getRoot();
    }


    @Override
    public LoginPwdPresenter getmPresenterInstance() {
        return new LoginPwdPresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pwd_login_btn:
                // Both inputs are read before the agreement check but are only used after it
                // passes.
                String number = binding.pwdLoginInputNumber.getText().toString().trim();
                String pwd = binding.pwdLoginInputPwd.getText().toString().trim();
                // With no agreement, the click ends here after a toast and a 700 ms shake played
                // twice (one repeat).
                if (!isIvCheck) {
                    I_Toast(getString(R.string.please_read_and_agree_irst));
                    if (mLlTips != null) {
                        YoYo.with(Techniques.Shake)
                                .duration(700)
                                .repeat(1)
                                .playOn(mLlTips);
                    }
                    return;
                }
                // Only emptiness is checked: if either field is empty, the one shared toast is
                // shown.
                if (!TextUtils.isEmpty(number) && !TextUtils.isEmpty(pwd)) {
                    dialogShow();

                    String regId = JPushInterface.getRegistrationID(getContext());
                    String uuID = DeviceUUIDUtils.getInstance().getUUID(getContext());
                    String androidId = DeviceUtil.getAndroidId(getContext());
                    String imeiId = DeviceUtil.getIMEI(getContext());
                    long version_code = DeviceUtil.getVersionCode(getContext());
                    String version_name = DeviceUtil.getVersionName(getContext());
                    String channelname = HelperUtils.getChannelName(getContext());
                    // Each device value is written to the log at error level before the request is
                    // sent.
                    log.error("------uuid-------" + uuID);
                    log.error("------androidId-------" + androidId);
                    log.error("------imei-------" + imeiId);
                    log.error("------versionCode-------" + version_code);
                    log.error("------versionName-------" + version_name);
                    log.error("------channelname-------" + channelname);
                    // The two leading literals are fixed arguments. Number and password follow,
                    // then the push registration id, the platform string, and the device and build
                    // identifiers.
                    mPresenter.pwdLogin("password", "password", number, pwd, regId, "android", uuID, version_code, version_name, channelname, imeiId, androidId);
                } else {
                    I_Toast(getString(R.string.enter_not_empty));
                }

                break;

            // While lockFlag is false, the password is masked. A tap shows plain text with the
            // eye-off icon and sets the flag; the next tap restores masking. Each input type
            // combines the variation with TYPE_CLASS_TEXT.
            case R.id.pwd_login_eyes:
                if (!lockFlag) {
                    binding.pwdLoginEyes.setImageResource(R.mipmap.pwd_login_eyes_off);
                    binding.pwdLoginInputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    lockFlag = true;
                } else {
                    binding.pwdLoginEyes.setImageResource(R.mipmap.pwd_login_eyes);
                    binding.pwdLoginInputPwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    lockFlag = false;
                }
                break;
            // Opens the password-recovery screen; this fragment stays in place beneath it.
            case R.id.pwd_login_forgetpwd:
                Intent intent2 = new Intent(getContext(), ForgetPwdActivity.class);
                startActivity(intent2);
                break;
        }

    }


    /**
     * Password-visibility state used only by the eye button. It starts false, and it is true after
     * an odd number of taps.
     */
    private boolean lockFlag = false;

    /**
     * Second login step: saves both tokens, then requests the profile with the access token. The
     * waiting dialog stays open meanwhile.
     */
    @Override
    public void numberLoginResponse(AuthTokenBean bean) {
        String access_token = bean.getData().getAccess_token();
        String refresh_token = bean.getData().getRefresh_token();
        SharedUtil.setAccessToken(access_token);
        SharedUtil.setRefreshToken(refresh_token);

        mPresenter.getLoginUser(access_token);
    }


    /**
     * Flag 0 stores only the user id and opens ImproveInfoActivity with the invite code. Flags 1,
     * 2 or 3 log into chat with the hx id. Any other value takes neither branch.
     */
    @Override
    public void getLoginUserResponse(LoginUserInfoBean bean) {
        LoginUserInfoBean.DataDTO.UserMessageDTO dto = bean.getData().getUserMessage();
        if (dto.getMessageFlag() == 0) {
            dialogCancel();
            SharedUtil.setUserId(dto.getUserId() + "");
            String inviteCode = bean.getData().getInviteCode();
            Intent intent = new Intent(getActivity(), ImproveInfoActivity.class);
            intent.putExtra("inviteCode", inviteCode);
            startActivity(intent);
        } else if (dto.getMessageFlag() == 1 || dto.getMessageFlag() == 2 || dto.getMessageFlag() == 3) {
            String userName = bean.getData().getHxId();
            loginIM(userName, dto);
        }
    }

    /**
     * Logs into chat with the hx id and a fixed password; onProgress only logs. onSuccess, and
     * onError with code 200, cache the profile and start MainActivity2 with NEW_TASK and
     * CLEAR_TASK, which drops the login screens. Any other code shows a toast.
     */
    private void loginIM(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO dto) {
        //登录环信 userName
        log.error("登录环信的userName " + userName);
        EMClient.getInstance().login(userName, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                dialogCancel();
                setUserPre(userName, dto);
                Intent intent = MainActivity2.starter(getActivity(), 0, SharedUtil.isNormalMode());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onProgress(int i, String s) {

                log.error("progress！" + s);

            }

            @Override
            public void onError(int i, String s) {
                log.error("登录聊天服务器失败！" + s + ",,code:" + i);
                dialogCancel();
                // Code 200 is handled exactly like onSuccess.
                if (i == 200) {
                    log.error("用户已经登录了 --登录聊天服务器成功！");
                    setUserPre(userName, dto);
                    Intent intent = MainActivity2.starter(getActivity(), 0, SharedUtil.isNormalMode());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                } else {
                    reponseError("登录失败" + s);
                }
            }
        });
    }

    /**
     * Caches the profile in order: loads the chat conversations, writes each field to SharedUtil,
     * inserts or updates the local EMMUser row for the hx id, and then installs the user provider.
     */
    private void setUserPre(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO dto) {
        //加载会话
        EMClient.getInstance().chatManager().loadAllConversations();
        log.error("登录聊天服务器成功！");
        log.error("{出生日期}---------" + dto.getBron());
        log.error("{会员}---------" + dto.getVipTime());

        //设置头像
        SharedUtil.setUserId(dto.getUserId() + "");
        SharedUtil.setHeadImage(dto.getAvatarThumbnail());
        SharedUtil.setNickname(dto.getNickName());
        SharedUtil.setAge(dto.getBron());
        SharedUtil.setCity(dto.getUserCity());
        SharedUtil.setJob(dto.getJob());
        SharedUtil.setVipTime(dto.getVipTime());
        SharedUtil.setAuthenticationtype(dto.getAuthenticationType() + "");
        SharedUtil.setPhoneNumber(dto.getPhoneNumber());
        SharedUtil.setMessageFlag(dto.getMessageFlag());
        SharedUtil.setGust(dto.isGuest());

        //1女 2 男 0未知
        if (dto.getSex() == 1) {
            SharedUtil.setGender("1");
        } else {
            SharedUtil.setGender("2");
        }

        SharedUtil.setImId(userName);
        // Whether a row already exists decides insert or update. Both build the same EMMUser, with
        // a fixed query suffix appended to the avatar URL.
        if (DaoManager.getInstance(getActivity()).queryUserByUserName(userName) == null) {
            EMMUser emmUser = new EMMUser(userName, dto.getNickName(), dto.getAvatar() + "?imageView2/1/w/200/h/200", dto.getUserCity());
            DaoManager.getInstance(getActivity()).insertUser(emmUser);
        } else {
            EMMUser emmUser = new EMMUser(userName, dto.getNickName(), dto.getAvatar() + "?imageView2/1/w/200/h/200", dto.getUserCity());
            DaoManager.getInstance(getActivity()).updateUser(emmUser);
        }

        //设置用户信息
        setUserProvider();
    }


    /**
     * Registers a provider that builds an EaseUser per username from the local EMMUser row, or
     * with the username alone when no row exists. The application context is captured once,
     * outside the lambda.
     */
    private void setUserProvider() {
        /* UserProvider */
        Context appContext = getActivity() != null ? getActivity().getApplicationContext() : null;
        EaseIM.getInstance().setUserProvider(username -> {
            EaseUser user = new EaseUser(username);
            EMMUser emmUser = DaoManager.getInstance(appContext).queryUserByUserName(username);
            if (emmUser != null) {
                user.setNickname(emmUser.getNickName());
                user.setAvatar(emmUser.getAvatar());

            }
            return user;
        });
    }


    /**
     * The dialog cannot be cancelled by an outside touch or by Back, so the user cannot act while
     * a request runs.
     */
    @Override
    public void dialogShow() {
        waitingDialog = new WaitingDialog(getContext());
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    @Override
    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    /**
     * Presenter callback for a closed account; it shows the account dialog.
     */
    @Override
    public void closeAccountResponse() {

        accountDialogShow();
    }

    /**
     * This fragment is the dialog's listener, so its buttons arrive at onCloseKnow and
     * onCloseChat.
     */
    public void accountDialogShow() {
        accountCloseDialog = new AccountCloseDialog(getContext());
        accountCloseDialog.setCanceledOnTouchOutside(false);
        accountCloseDialog.setDialogListener(this);
        accountCloseDialog.setCancelable(false);
        accountCloseDialog.show();
    }

    public void accountDialogCancel() {
        accountCloseDialog.dismiss();
    }

    @Override
    public void onCloseKnow() {
        accountDialogCancel();
    }

    /**
     * Opens customer service with type "ban", then dismisses the dialog.
     */
    @Override
    public void onCloseChat() {
        Intent intent = new Intent(getActivity(), ClientServiceNormalActivity.class);
        intent.putExtra("type", "ban");
        startActivity(intent);
        accountDialogCancel();
    }

    /**
     * Shows a short toast through the activity; the chat-login error path uses it.
     */
    public void reponseError(String text) {
        ToastUtil.showShort(getActivity(), text);
    }


    /**
     * Called by the host when the agreement state changes.
     */
    public void setIvCheck(boolean ivCheck) {
        isIvCheck = ivCheck;
    }

    private void I_Toast(String text) {
        ToastUtil.showShort(getContext(), text);
    }

    /**
     * Set by the host; see mLlTips.
     */
    public void setmLlTips(View mLlTips) {
        this.mLlTips = mLlTips;
    }
}
