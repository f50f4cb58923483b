/*
 * Drives phone-plus-password login with the same chain as the SMS-code screen. pwdLogin reports to
 * numberLoginResponse, which stores the tokens and fetches the profile. getLoginUserResponse then
 * routes on the message flag, and loginIM signs in to the Hyphenate chat client before caching the
 * profile and opening the main screen in a cleared task. The only state beyond views and dialogs
 * is lockFlag, which tracks whether the password field shows plain text, and a failed chat login
 * here also calls DemoHelper's logout.
 */
package com.dorreno.yuemian.audit.login.view;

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
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.login.presenter.PwdLogin2Presenter;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.ActivityPwdLoginBinding;
import com.dorreno.yuemian.easeim.DemoHelper;
import com.dorreno.yuemian.login.widget.AccountCloseDialog;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.profile.view.PrivacyPolicyActivity;
import com.dorreno.yuemian.profile.view.UserAgreementActivity;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.DeviceUUIDUtils;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.KeyboardUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PwdLogin2Activity extends BaseActivity<PwdLogin2Presenter> implements AccountCloseDialog.OnClickListener {

    private AccountCloseDialog accountCloseDialog;
    /**
     * True while the password is shown as plain text. It starts false to match the field's masked
     * default and is flipped only by the eye button.
     */
    private boolean lockFlag = false;

    //AndroidX
    private ActivityPwdLoginBinding binding;
    private WaitingDialog waitingDialog;
    private static final Logger log = LoggerFactory.getLogger(PwdLogin2Activity.class);

    /**
     * Inflates the binding and sends clicks from seven views to onClick. setRichText later reads
     * binding.pwdLoginPrivacy, so this must run first.
     */
    @Override
    protected View getLayoutID() {
        //初始化视图绑定类
        binding = ActivityPwdLoginBinding.inflate(getLayoutInflater());

        //设置监听事件
        binding.pwdLoginReturn.setOnClickListener(this);//返回键
        binding.pwdLoginNotpwd.setOnClickListener(this);//返回键
        binding.pwdLoginPrivacy.setOnClickListener(this);//用户协议及隐私政策
        binding.pwdLoginForgetpwd.setOnClickListener(this);//忘记密码
        binding.pwdLoginBtn.setOnClickListener(this);//开始登录

        binding.pwdLoginCheck.setOnClickListener(this);//复选
        binding.pwdLoginEyes.setOnClickListener(this);//明文密码

        //返回根布局
        return binding.getRoot();
    }

    @Override
    public PwdLogin2Presenter getmPresenterInstance() {
        //初始化Presenter类
        return new PwdLogin2Presenter();
    }

    @Override
    protected void initData() {
        setRichText();
        if (DefaultSelectedUtils.isDefaultCheck(this)) binding.pwdLoginCheck.setSelected(true);
    }

    /**
     * Left empty because this screen starts no timer or other resource that needs cancelling.
     */
    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {
        // Posts to the UI thread so the chat-login error callback can report through it.
        runOnUiThread(()-> ToastUtil.showShort(mContext, msg));
    }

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
        //setSpan方法里面有一个参数,控制span的作用范围，主要有这几个常量：
        //Spanned.SPAN_INCLUSIVE_INCLUSIVE 包括两端
        //Spanned.SPAN_INCLUSIVE_EXCLUSIVE 包括start，不包括end
        //Spanned.SPAN_EXCLUSIVE_INCLUSIVE 不包括start，包括end
        //Spanned.SPAN_EXCLUSIVE_EXCLUSIVE 都不包括
        spannableString.setSpan(clickableSpanUser, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanPolicy, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //如果不设置这个方法,这个TextView是无法响应点击事件的
        binding.pwdLoginPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.pwdLoginPrivacy.setText(spannableString);
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            // The not-password option and the back button both just close this screen.
            case R.id.pwd_login_notpwd:
            case R.id.pwd_login_return: //返回键
                finish();
                break;
            case R.id.pwd_login_forgetpwd: //忘记密码
                startActivity(ForgetPwd2Activity.class);
                break;
            case R.id.pwd_login_btn: //登录
                //验证电话和密码信息
                String phone = binding.pwdLoginInputNumber.getText().toString().trim();
                String pwd = binding.pwdLoginInputPwd.getText().toString().trim();
                //判断是否选勾选用户协议及隐私政策
                if (!binding.pwdLoginCheck.isSelected()) {
                    myToast(this.getString(R.string.please_read_and_agree_irst));
                    // 执行的动画，当是Techniques.Shake就表示物体左右摇摆，repeat是表示重复，duration是表示时间
                    YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llPwdLoginTips);
                    return;
                }
                // Only emptiness is checked here; unlike the SMS screen, the phone format is not
                // validated before the request.
                if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(pwd)) {
                    myToast(this.getString(R.string.enter_not_empty));
                    return;
                }
                //动画效果
                dialogShow();
                //调用登陆接口
                String clientId = JPushInterface.getRegistrationID(mContext);//极光推送ID
                String identity = DeviceUUIDUtils.getInstance().getUUID(mContext);//设别id
                String androidId = DeviceUtil.getAndroidId(mContext);//Android id
                String imei = DeviceUtil.getIMEI(mContext);//imei
                long versionCode = DeviceUtil.getVersionCode(mContext);//版本号
                String versionName = DeviceUtil.getVersionName(mContext);//版本名称
                String channel = HelperUtils.getChannelName(this);
                // Passes "password" twice ahead of the user fields. The response arrives in
                // numberLoginResponse.
                mPresenter.pwdLogin("password", "password", phone, pwd, clientId, "android", identity, versionCode, versionName,channel,imei,androidId);
                break;
            case R.id.pwd_login_check: //是否勾选
                binding.pwdLoginCheck.setSelected(!binding.pwdLoginCheck.isSelected());
                break;
            case R.id.pwd_login_eyes: //密码是否明文开关
                // Toggles between masked and visible input and swaps the eye icon to match.
                if (lockFlag == false) {
                    binding.pwdLoginEyes.setImageResource(R.mipmap.pwd_login_eyes_off);
                    //切换为明文密码
                    binding.pwdLoginInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    lockFlag = true;
                }else {
                    //切换文本为默认状态 默认为密文输入
                    binding.pwdLoginEyes.setImageResource(R.mipmap.pwd_login_eyes);
                    //切换为密文密码
                    binding.pwdLoginInputPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    lockFlag = false;
                }
                break;
            default:
                break;
        }

    }

    public void numberLoginResponse(AuthTokenBean authTokenBean) {
        String access_token = authTokenBean.getData().getAccess_token();
        String refresh_token = authTokenBean.getData().getRefresh_token();
        int expires_in = authTokenBean.getData().getExpires_in();//表示过期时间 单位秒
        // Same conversion as the SMS screen: for example, expires_in 3600 at now = 500,000 ms
        // stores 500,000 + 3,600,000 = 4,100,000. Using 1000L keeps the product in long
        // arithmetic.
        long expiresInTime = System.currentTimeMillis() + expires_in * 1000L;//转换getExpiresInTime并保存
        SharedUtil.setExpiresInTime(expiresInTime + "");
        SharedUtil.setAccessToken(access_token);//token
        SharedUtil.setRefreshToken(refresh_token);//refresh_token
        //调用用户个人接口
        mPresenter.getLoginUser(access_token);
    }

    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        LoginUserInfoBean.DataDTO.UserMessageDTO messageDTO = loginUserInfoBean.getData().getUserMessage();
        // Flag 0 goes to profile completion with only the user id saved. Flags 1–3 go on to chat
        // login, and other values take neither branch.
        if (messageDTO.getMessageFlag() == 0) {
            dialogCancel();
            SharedUtil.setUserId(messageDTO.getUserId() + "");//用户id
            startActivity(ImproveInfo2Activity.class);
        }else if (messageDTO.getMessageFlag() == 1 || messageDTO.getMessageFlag() == 2 || messageDTO.getMessageFlag() == 3) {
            loginIM(loginUserInfoBean.getData().getHxId(), messageDTO);
        }
    }

    private void loginIM(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO messageDTO) {
        log.error("登录环信的userName " + userName);
        // Signs in to the chat client as the profile's hxId. The callback decides between caching
        // the profile and reporting an error.
        EMClient.getInstance().login(userName, "123456789", new EMCallBack() {
            @Override
            public void onSuccess() {
                dialogCancel();
                EMClient.getInstance().chatManager().loadAllConversations();
                log.error("登录聊天服务器成功！");
                log.error("{出生日期}---------" + messageDTO.getBron());
                log.error("{会员}---------" + messageDTO.getVipTime());
                //保存个人信息
                SharedUtil.setUserId(messageDTO.getUserId() + "");//用户id
                SharedUtil.setHeadImage(messageDTO.getAvatarThumbnail());//用户头像
                SharedUtil.setNickname(messageDTO.getNickName());//用户昵称
                SharedUtil.setAge(messageDTO.getBron());//生日
                SharedUtil.setCity(messageDTO.getUserCity());//城市
                SharedUtil.setJob(messageDTO.getJob());//职业
                SharedUtil.setVipTime(messageDTO.getVipTime());//会员到期时间
                SharedUtil.setAuthenticationtype(messageDTO.getAuthenticationType() + "");
                SharedUtil.setPhoneNumber(messageDTO.getPhoneNumber());//手机号码
                SharedUtil.setMessageFlag(messageDTO.getMessageFlag());
                // Sex 1 is stored as "1"; any other value is stored as "2".
                if (messageDTO.getSex() == 1) {
                    SharedUtil.setGender("1");//男
                }else {
                    SharedUtil.setGender("2");//女
                }
                SharedUtil.setImId(userName);

                // Clearing the task removes the login screens, so Back from the main screen cannot
                // return here.
                startActivity(MainActivity2.starter(mContext, 0, false).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

            }

            @Override
            public void onError(int code, String message) {
                //接收失败：
                dialogCancel();
                log.error("登录聊天服务器失败！" + message);
                reponseError("登录失败 " + message);
                // After reporting the error, calls DemoHelper's logout, a step the SMS-code screen
                // does not take.
                DemoHelper.getInstance().logout();
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    //创建dialog对象——显示等待效果
    public void dialogShow() {
        // Creates a fresh non-cancelable dialog on each login attempt so it stays up until
        // dialogCancel.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    //关闭dialog对象——注销等待效果
    public void dialogCancel() {
        // Dismisses the latest dialog from dialogShow, which must have run before this.
        waitingDialog.dismiss();
    }

    /**
     * Shows the account-closed dialog; both of its buttons only dismiss it.
     */
    public void closeAccountResponse() {
        accountDialogShow();
    }

    public void accountDialogShow() {
        accountCloseDialog = new AccountCloseDialog(mContext);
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

    @Override
    public void onCloseChat() {
        accountDialogCancel();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the keyboard for the focused view, then always passes the
        // event to super.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            KeyboardUtils.hideKeyboard(ev, view, this);
        }
        return super.dispatchTouchEvent(ev);
    }
}
