/*
 * Drives sign-in with a phone number and a one-time code. The send-code button starts a 60-second
 * countdown and asks the presenter for a code; the response stores msg_id. The login button checks
 * the input, shows a blocking waiting dialog and submits the phone, code, msg_id and device
 * details. The presenter then calls numberLoginResponse, which saves the tokens and requests the
 * profile. getLoginUserResponse either opens profile completion or logs into the chat client,
 * caches the profile and opens MainActivity2 on a fresh task. The host must pass in the agreement
 * state and the tips view through setIvCheck and setmLlTips.
 */
package com.dorreno.yuemian.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.dorreno.yuemian.bean.SendCodeBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.FragmentPhoneLoginBinding;
import com.dorreno.yuemian.login.contract.NumberLoginContract;
import com.dorreno.yuemian.login.presenter.LoginPhonePresenter;
import com.dorreno.yuemian.login.widget.AccountCloseDialog;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.profile.view.normal.ClientServiceNormalActivity;
import com.dorreno.yuemian.utils.CountDownTimerUtils2;
import com.dorreno.yuemian.utils.DeviceUUIDUtils;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PhoneFormatCheckUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Serves as the view for LoginPhonePresenter, as the click listener for both buttons, and as the
 * listener for the account-closed dialog's buttons.
 */
public class LoginPhoneFragment extends BaseFragment<LoginPhonePresenter> implements NumberLoginContract.IView, AccountCloseDialog.OnClickListener,View.OnClickListener {
    /**
     * Countdown shown on the send-code button. It is replaced on each accepted send and cancelled
     * in onDestroyView so it does not keep ticking against a destroyed view.
     */
    private CountDownTimerUtils2 mCountDownTimerUtils;

    public static LoginPhoneFragment instance = null;
    private FragmentPhoneLoginBinding binding;
    private View view;
    /**
     * Phone number last read from the input; each click of either button overwrites it.
     */
    private String phoneStr;
    private String codeStr;
    /**
     * Agreement state passed in through setIvCheck. Until it is true, login is refused with a
     * toast and a shake of mLlTips.
     */
    private boolean isIvCheck = false;
    /**
     * A new dialog is created in each dialogShow, and dialogCancel dismisses the most recent one.
     */
    private WaitingDialog waitingDialog;
    private AccountCloseDialog accountCloseDialog;
    /**
     * Message id from the last successful send-code response. It is null until then, and login
     * will not submit while it is null.
     */
    private String msg_id = null;
    /**
     * Optional view that is shaken as a hint when the agreement is unchecked; when it is null the
     * animation is skipped.
     */
    private View mLlTips;
    private static final Logger log = LoggerFactory.getLogger(LoginPhoneFragment.class);
    /**
     * Inflates the view binding and sends both button clicks to onClick, which reads the inputs
     * through the stored binding.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPhoneLoginBinding.inflate(inflater, container, false);
        binding.numberSendCode.setOnClickListener(this);
        binding.numberLoginBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public LoginPhonePresenter getmPresenterInstance() {
        return new LoginPhonePresenter();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Send-code path: an empty number shows a toast, a click that isFastClick2 rejects is
            // ignored without a message, and an illegal number shows a toast. Otherwise the
            // countdown starts before the request is sent, whatever the request's outcome.
            case R.id.number_send_code:
                phoneStr = binding.numberInputNumber.getText().toString().trim();
                if (!TextUtils.isEmpty(phoneStr)) {
                    if (HelperUtils.isFastClick2()) {
                        if (PhoneFormatCheckUtils.isPhoneLegal(phoneStr)) {
                            // 60000 ms in total with 1000 ms ticks gives 60 ticks, one per second.
                            mCountDownTimerUtils = new CountDownTimerUtils2(binding.numberSendCode, getContext(), 60000, 1000);
                            mCountDownTimerUtils.start();
                            mPresenter.sendCode(phoneStr);
                        } else {
                            I_Toast(getString(R.string.please_enter_true_phone_number));
                        }
                    }
                } else {
                    I_Toast(getString(R.string.enter_not_empty));
                }
                break;
            case R.id.number_login_btn:

                // The agreement check runs first, so no input is read or checked until the user
                // has agreed.
                if (!isIvCheck) {
                    I_Toast(getString(R.string.please_read_and_agree_irst));
                    if (mLlTips != null) {
                        YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(mLlTips);
                    }
                    return;
                }

                phoneStr = binding.numberInputNumber.getText().toString().trim();
                codeStr = binding.numberInputCode.getText().toString().trim();
                // Checks run in order and stop at the first failure: empty phone, bad phone
                // format, empty code, then a null msg_id (no code sent yet, or the send failed).
                if (TextUtils.isEmpty(phoneStr)) {
                    I_Toast(getString(R.string.enter_not_empty));
                } else if (!PhoneFormatCheckUtils.isPhoneLegal(phoneStr)) {
                    I_Toast(getString(R.string.please_enter_true_phone_number));
                } else if (TextUtils.isEmpty(codeStr)) {
                    I_Toast(getString(R.string.enter_not_empty));
                } else if (msg_id == null) {
                    I_Toast(getString(R.string.please_send_code_new));
                } else if (HelperUtils.isFastClick2()) {
                    // The waiting dialog appears before the device data is gathered and stays up
                    // until a response path calls dialogCancel.
                    dialogShow();

                    String regId = JPushInterface.getRegistrationID(getContext());
                    String uuID = DeviceUUIDUtils.getInstance().getUUID(getContext());
                    String androidId = DeviceUtil.getAndroidId(getContext());
                    String imeiId = DeviceUtil.getIMEI(getContext());
                    long version_code = DeviceUtil.getVersionCode(getContext());
                    String version_name = DeviceUtil.getVersionName(getContext());
                    String channelname = HelperUtils.getChannelName(getContext());
                    // The two leading literals are fixed arguments. Phone, code and msg_id follow,
                    // then the push registration id, the platform string, and the device and build
                    // identifiers.
                    mPresenter.numberLogin("password", "phone_code", phoneStr, codeStr, msg_id
                            , regId, "android", uuID, version_code, version_name, channelname, imeiId, androidId);
                }
                break;
        }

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
     * On success, keeps the msg_id that login needs, and a later successful send replaces it. On
     * failure, shows the server message; the "" prefix turns a null message into the text "null".
     */
    @Override
    public void sendCodeResponse(SendCodeBean bean) {
        if (bean.getSuccess()) {
            msg_id = bean.getData().getMsg_id();
            I_Toast(getString(R.string.send_code_success));
        } else {
            Toast.makeText(getContext(), "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
        }

    }


    /**
     * Branches on the message flag. Flag 0 stores only the user id and opens ImproveInfoActivity
     * with the invite code. Flags 1, 2 or 3 log into chat with the hx id. Any other value takes
     * neither branch.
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
     * Logs into the chat server with the hx id and a fixed password. onSuccess, and onError with
     * code 200, both dismiss the dialog, cache the profile through setUserPre and start
     * MainActivity2. Any other error code shows the message as a toast.
     */
    private void loginIM(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO dto) {
        //登录 聊天服务器
        EMClient.getInstance().login(userName, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                dialogCancel();
                setUserPre(userName, dto);
                Intent intent = MainActivity2.starter(getActivity(), 0, SharedUtil.isNormalMode());
                // NEW_TASK with CLEAR_TASK clears the existing task, so Back from the main screen
                // does not return to login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }

            @Override
            public void onError(int i, String s) {
                log.error("登录聊天服务器失败！" + s);
                dialogCancel();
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

            @Override
            public void onProgress(int i, String s) {

            }
        });
    }

    /**
     * Caches the profile in order: loads the chat conversations, writes each profile field to
     * SharedUtil, inserts or updates the local EMMUser row keyed by the hx id, and finally
     * installs the user provider.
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
     * Registers a provider that the chat UI calls per username. It copies nickname and avatar from
     * the local EMMUser row into an EaseUser, or returns an EaseUser with only the username when
     * no row exists. The application context is captured once, so the lambda does not hold the
     * activity.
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
     * Second login step: saves both tokens, then requests the profile with the access token. The
     * waiting dialog stays open through this request.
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
     * Presenter callback for a closed account; it shows the account dialog.
     */
    @Override
    public void closeAccountResponse() {
        accountDialogShow();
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
     * Shows a short toast through the activity; the chat-login error path uses it.
     */
    public void reponseError(String text) {
        ToastUtil.showShort(getActivity(), text);
    }

    /**
     * This fragment is the dialog's listener, so the dialog's buttons arrive at onCloseKnow and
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
     * Cancels the countdown and clears the field, so a new view starts without an old timer.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
    }

    /**
     * Set by the host; see mLlTips.
     */
    public void setmLlTips(View mLlTips) {
        this.mLlTips = mLlTips;
    }
}
