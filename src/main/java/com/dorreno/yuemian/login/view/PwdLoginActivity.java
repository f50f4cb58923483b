/*
 * Drives the password login screen from tap to main screen. The login button checks that the
 * agreement is selected and both fields are filled, shows a waiting dialog, and passes the
 * credentials and device identifiers to the presenter's pwdLogin. Results come back through
 * numberLoginResponse, which stores the tokens and asks for the user's profile.
 * getLoginUserResponse then either opens ImproveInfoActivity or logs into the IM service, saves
 * the profile locally and opens the main screen in a fresh task. The waitingDialog field is shared
 * between dialogShow and dialogCancel, and closeAccountResponse shows the account-closed dialog,
 * whose buttons come back to this activity.
 */
package com.dorreno.yuemian.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import cn.jpush.android.api.JPushInterface;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.ActivityPwdLoginBinding;
import com.dorreno.yuemian.login.presenter.PwdLoginPresenter;
import com.dorreno.yuemian.login.widget.AccountCloseDialog;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.profile.view.PrivacyPolicyActivity;
import com.dorreno.yuemian.profile.view.UserAgreementActivity;
import com.dorreno.yuemian.profile.view.normal.ClientServiceNormalActivity;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.DeviceUUIDUtils;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.KeyboardUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 账号密码登录
 */
public class PwdLoginActivity extends BaseActivity<PwdLoginPresenter> implements AccountCloseDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(PwdLoginActivity.class);

    /**
     * Created in getLayoutID, so every view access in this class depends on that method having run
     * first.
     */
    private ActivityPwdLoginBinding binding;
    /**
     * Replaced on each dialogShow call; dialogCancel only dismisses the most recent instance.
     */
    private WaitingDialog waitingDialog;
    private AccountCloseDialog accountCloseDialog;
    /**
     * False while the password is masked; the eye button flips it after switching the input type.
     */
    private boolean lockFlag = false;

    @Override
    protected View getLayoutID() {
        binding = ActivityPwdLoginBinding.inflate(getLayoutInflater());

        // All seven controls share this activity's onClick, which tells them apart by view ID.
        binding.pwdLoginReturn.setOnClickListener(this);//返回键
        binding.pwdLoginNotpwd.setOnClickListener(this);//验证码登录
        binding.pwdLoginPrivacy.setOnClickListener(this);//用户协议及隐私政策
        binding.pwdLoginForgetpwd.setOnClickListener(this);//忘记密码
        binding.pwdLoginBtn.setOnClickListener(this);//开始登录
        binding.pwdLoginCheck.setOnClickListener(this);//复选
        binding.pwdLoginEyes.setOnClickListener(this);//明文密码

        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setRichText();
        // The agreement box is tracked through its selected state, not a checked state, and the
        // login button tests exactly that.
        if (DefaultSelectedUtils.isDefaultCheck(this)) binding.pwdLoginCheck.setSelected(true);
    }

    @Override
    public PwdLoginPresenter getmPresenterInstance() {
        return new PwdLoginPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {
        // runOnUiThread lets this be called from any thread, such as the IM login callback in
        // loginIM.
        runOnUiThread(() -> ToastUtil.showShort(mContext, msg));
    }

    /**
     * Unlike reponseError, this does not switch threads, so it is only used from click handling.
     */
    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    private void setRichText() {
        SpannableString spannableString = new SpannableString(getString(R.string.page_numberlogin_privacy_clause));
        //用户协议
        ClickableSpan clickableSpanUser = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };
        //隐私政策
        ClickableSpan clickableSpanPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };
        // The offsets 20 to 26 and 27 to 33 are fixed character positions in the resource text; if
        // that text changes length, the links cover the wrong characters, and setSpan throws if
        // the text is shorter than 33.
        spannableString.setSpan(clickableSpanUser, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPolicy, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, the ClickableSpans receive no clicks and the text is just
        // styled.
        binding.pwdLoginPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.pwdLoginPrivacy.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both the code-login link and the back button only finish this screen.
        if (id == R.id.pwd_login_notpwd || id == R.id.pwd_login_return) {
            finish();
        } else if (id == R.id.pwd_login_forgetpwd) {
            startActivity(ForgetPwdActivity.class);
        } else if (id == R.id.pwd_login_btn) {
            //判断是否勾选用户协议及隐私政策
            if (!binding.pwdLoginCheck.isSelected()) {
                myToast(getString(R.string.please_read_and_agree_irst));
                // The shake is played on the tips row so the user sees which control blocks the
                // login.
                YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llPwdLoginTips);
                return;
            }
            // Both values are trimmed, so input of only spaces counts as empty, and spaces around
            // the password are not sent.
            String phone = binding.pwdLoginInputNumber.getText().toString().trim();
            String pwd = binding.pwdLoginInputPwd.getText().toString().trim();
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                myToast(getString(R.string.enter_not_empty));
                return;
            }
            // The dialog is shown only after both checks pass, so the early returns above leave
            // nothing to dismiss.
            dialogShow();
            String clientId = JPushInterface.getRegistrationID(mContext);//极光推送ID
            String identity = DeviceUUIDUtils.getInstance().getUUID(mContext);//设备id
            String androidId = DeviceUtil.getAndroidId(mContext);
            String imei = DeviceUtil.getIMEI(mContext);
            long versionCode = DeviceUtil.getVersionCode(mContext);
            String versionName = DeviceUtil.getVersionName(mContext);
            String channel = HelperUtils.getChannelName(mContext);
            // Argument order must match pwdLogin's parameter list, because several adjacent
            // parameters are plain strings and the compiler cannot catch a swap.
            mPresenter.pwdLogin("password", "password", phone, pwd, clientId, "android", identity, versionCode, versionName, channel, imei, androidId);
        } else if (id == R.id.pwd_login_check) {
            // Toggles the agreement by flipping the selected state, which is the state the login
            // button checks.
            binding.pwdLoginCheck.setSelected(!binding.pwdLoginCheck.isSelected());
        } else if (id == R.id.pwd_login_eyes) {
            //密码明文/密文切换
            if (!lockFlag) {
                // With lockFlag false the password is currently masked, so the first tap shows
                // plain text and the eyes-off icon.
                binding.pwdLoginEyes.setImageResource(R.mipmap.pwd_login_eyes_off);
                binding.pwdLoginInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.pwdLoginEyes.setImageResource(R.mipmap.pwd_login_eyes);
                binding.pwdLoginInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            lockFlag = !lockFlag;
        }
    }

    /**
     * Receives the token response, stores the tokens and expiry, then requests the user profile
     * with the new access token.
     */
    public void numberLoginResponse(AuthTokenBean authTokenBean) {
        String access_token = authTokenBean.getData().getAccess_token();
        int expires_in = authTokenBean.getData().getExpires_in();//过期时间 单位秒
        // The expiry is kept as an absolute time in milliseconds, for example now plus 7200 s ×
        // 1000 = 7,200,000 ms. The 1000L makes the product a long, so large expires_in values do
        // not overflow int.
        SharedUtil.setExpiresInTime((System.currentTimeMillis() + expires_in * 1000L) + "");
        SharedUtil.setAccessToken(access_token);
        SharedUtil.setRefreshToken(authTokenBean.getData().getRefresh_token());
        //调用用户个人接口
        mPresenter.getLoginUser(access_token);
    }

    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        // Reads data and userMessage without null checks, so a response missing either one throws
        // here.
        LoginUserInfoBean.DataDTO.UserMessageDTO messageDTO = loginUserInfoBean.getData().getUserMessage();
        //messageFlag=0 跳转到完善资料  messageFlag=1/2/3 登录环信
        if (messageDTO.getMessageFlag() == 0) {
            // Flag 0 closes the dialog and stores only the user ID before opening the profile
            // form. This screen is not finished, so it stays on the back stack.
            dialogCancel();
            SharedUtil.setUserId(messageDTO.getUserId() + "");
            Intent intent = new Intent(mContext, ImproveInfoActivity.class);
            intent.putExtra("inviteCode", loginUserInfoBean.getData().getInviteCode());
            startActivity(intent);
        } else if (messageDTO.getMessageFlag() == 1 || messageDTO.getMessageFlag() == 2 || messageDTO.getMessageFlag() == 3) {
            // The hxId from the response is used as the IM user name, and the same user name is
            // later stored by setUserPre.
            loginIM(loginUserInfoBean.getData().getHxId(), messageDTO);
        }
    }

    private void loginIM(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO messageDTO) {
        // Success closes the dialog, saves the profile and opens the main screen, in that order,
        // so the main screen finds the profile already stored.
        EMClient.getInstance().login(userName, "IM_PASSWORD_PLACEHOLDER", new EMCallBack() {
            @Override
            public void onSuccess() {
                dialogCancel();
                setUserPre(userName, messageDTO);
                toMain();
            }

            @Override
            public void onError(int code, String message) {
                log.error("登录聊天服务器失败！" + message);
                dialogCancel();
                // This error code goes down the same path as onSuccess.
                if (code == 200) {// 用户已登录
                    setUserPre(userName, messageDTO);
                    toMain();
                } else {
                    // The waiting dialog was already dismissed above; reponseError shows the
                    // message on the UI thread.
                    reponseError("登录失败 " + message);
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void toMain() {
        Intent intent = MainActivity2.starter(mContext, 0, SharedUtil.isNormalMode());
        // NEW_TASK with CLEAR_TASK removes every activity in the task, including this one, so
        // pressing back on the main screen does not return to login.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    //保存个人信息
    private void setUserPre(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO dto) {
        // Conversations are loaded right after IM login, before the main screen opens.
        EMClient.getInstance().chatManager().loadAllConversations();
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
        // Only sex 1 is stored as "1"; every other value, including 0, is stored as "2".
        SharedUtil.setGender(dto.getSex() == 1 ? "1" : "2");
        SharedUtil.setImId(userName);

        // The database entry stores the full avatar URL with a fixed query suffix appended, while
        // SharedUtil above keeps the separate thumbnail field.
        EMMUser emmUser = new EMMUser(userName, dto.getNickName(), dto.getAvatar() + "?imageView2/1/w/200/h/200", dto.getUserCity());
        // Works as an upsert keyed by IM user name, so logging in again updates the row instead of
        // adding a second one.
        if (DaoManager.getInstance(mContext).queryUserByUserName(userName) == null) {
            DaoManager.getInstance(mContext).insertUser(emmUser);
        } else {
            DaoManager.getInstance(mContext).updateUser(emmUser);
        }
        // The provider below is held by EaseIM beyond this activity, so it captures the
        // application context instead of the activity.
        Context appContext = getApplicationContext();
        // The provider fills names and avatars from the local user table; a user name not in the
        // table gets an EaseUser with only the name set.
        EaseIM.getInstance().setUserProvider(username -> {
            EaseUser user = new EaseUser(username);
            EMMUser cached = DaoManager.getInstance(appContext).queryUserByUserName(username);
            if (cached != null) {
                user.setNickname(cached.getNickName());
                user.setAvatar(cached.getAvatar());
            }
            return user;
        });
    }

    //创建dialog对象——显示等待效果
    public void dialogShow() {
        // Not cancelable by touch or back, so the user cannot dismiss it while a request is
        // running; it is only closed through dialogCancel.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    //关闭dialog对象——注销等待效果
    public void dialogCancel() {
        // Does nothing if dialogShow never ran.
        if (waitingDialog != null) {
            waitingDialog.dismiss();
        }
    }

    public void closeAccountResponse() {
        // A new dialog is created on each call, with this activity as its listener, so onCloseKnow
        // and onCloseChat dismiss the dialog that was shown last.
        accountCloseDialog = new AccountCloseDialog(mContext);
        accountCloseDialog.setCanceledOnTouchOutside(false);
        accountCloseDialog.setDialogListener(this);
        accountCloseDialog.setCancelable(false);
        accountCloseDialog.show();
    }

    @Override
    public void onCloseKnow() {
        accountCloseDialog.dismiss();
    }

    @Override
    public void onCloseChat() {
        Intent intent = new Intent(mContext, ClientServiceNormalActivity.class);
        // Opens the customer service screen with type "ban", then dismisses the dialog; the screen
        // stays open under the new activity.
        intent.putExtra("type", "ban");
        startActivity(intent);
        accountCloseDialog.dismiss();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Hides the keyboard on each touch down but still dispatches the event, so the tap also
        // reaches the view it landed on.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
