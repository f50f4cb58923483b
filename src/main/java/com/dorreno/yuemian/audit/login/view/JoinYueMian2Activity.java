/*
 * Runs the login flow of the audit UI, from the entry screen to either profile completion or the
 * main screen. initData builds the agreement text, checks whether carrier verification is
 * available and starts a number prefetch whose result sets preFlag. The join button requires the
 * agreement checkbox, then uses preFlag and verifyEnable to choose between the carrier
 * authorisation page and the phone-code screen. A 6000 result sends the carrier token and device
 * details to the presenter; jiLoginResponse stores the tokens and their expiry and asks for the
 * user; getLoginUserResponse routes by messageFlag, and flags 1 to 3 go through the IM login. On
 * success that login saves the profile to SharedUtil and the local user table before the main
 * screen opens. A transparent DialogActivity serves as the waiting indicator between the tap on
 * the authorisation page and these results, and the login results close it.
 */
package com.dorreno.yuemian.audit.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.LoginSettings;
import cn.jpush.android.api.JPushInterface;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.login.presenter.JoinYueMian2Presenter;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.ActivityJoinYueMianBinding;
import com.dorreno.yuemian.easeim.DemoHelper;
import com.dorreno.yuemian.login.view.AccountCloseActivity;
import com.dorreno.yuemian.login.view.DialogActivity;
import com.dorreno.yuemian.profile.view.PrivacyPolicyActivity;
import com.dorreno.yuemian.profile.view.UserAgreementActivity;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.DeviceUUIDUtils;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.Timer;
import java.util.TimerTask;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry screen of the audit UI: one-key login through the carrier (JVerification) when the
 * number can be fetched, otherwise the phone-code login (NumberLogin2Activity). After the token the
 * logged-in user is loaded: an incomplete profile goes to ImproveInfo2Activity, anyone else logs
 * in to IM and opens the main screen.
 */
public class JoinYueMian2Activity extends BaseActivity<JoinYueMian2Presenter> {

    private static final Logger log = LoggerFactory.getLogger(JoinYueMian2Activity.class);

    private ActivityJoinYueMianBinding binding;
    /**
     * Stays false when the verification SDK has not finished initialising, and a tap then falls
     * back to the phone-code screen with a toast.
     */
    private boolean verifyEnable;
    /**
     * Set once another login way was chosen (or the screen is gone), so a late 6001 from the
     * authorisation page does not open the phone login a second time.
     */
    private boolean otherFlag = false;
    /**
     * True when the number prefetch succeeded (7000), so the authorisation page can be shown.
     */
    private boolean preFlag = false;

    @Override
    protected View getLayoutID() {
        binding = ActivityJoinYueMianBinding.inflate(getLayoutInflater());
        binding.joinBtn.setOnClickListener(this);
        binding.rlCheckClick.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setRichText();
        // The environment check only runs after a successful SDK init; otherwise only an error is
        // logged and verifyEnable keeps its default.
        if (JVerificationInterface.isInitSuccess()) {
            verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        } else {
            log.error("未完成初始化");
        }
        prefetchNumber();
        if (DefaultSelectedUtils.isDefaultCheck(this)) {
            binding.joinCheck.setSelected(true);
        }
    }

    private void prefetchNumber() {
        // The prefetch waits up to 3000 ms; until its callback arrives preFlag is still false, so
        // an early tap on the join button opens the phone-code screen.
        JVerificationInterface.preLogin(this, 3000, (i, s) -> {
            log.error("-------------[" + i + "]message=" + s);
            // Only code 7000 sets the flag; any other code, including a failure after an earlier
            // success, clears it again.
            preFlag = i == 7000;
        });
    }

    private void setRichText() {
        SpannableString ss = new SpannableString(getString(R.string.page_join_agree_3_with_name));
        ClickableSpan ck1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Both agreement links are drawn white and without underline; the span colour
                // replaces the TextView's link colour.
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan ck2 = new ClickableSpan() {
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
        // 《用户协议》 is characters 6-11 and 《隐私政策》 13-18 of the text.
        ss.setSpan(ck1, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(ck2, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpans, so
        // the two links would not open.
        binding.joinPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.joinPrivacy.setText(ss);
    }

    @Override
    public JoinYueMian2Presenter getmPresenterInstance() {
        return new JoinYueMian2Presenter();
    }

    @Override
    public void destroy() {
        // A 6001 that arrives after this screen is gone then no longer opens the phone-code
        // screen.
        otherFlag = true;
    }

    @Override
    public void reponseError(String msg) {
        // Posted to the UI thread because it is also called from the IM login callback in loginIM.
        runOnUiThread(() -> ToastUtil.showShort(mContext, msg));
    }

    private void I_Toast(String text) {
        ToastUtil.showShort(mContext, text);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.join_btn) {
            // The checkbox state lives in the view's selected flag, which rl_check_click toggles
            // and initData may preset.
            if (!binding.joinCheck.isSelected()) {
                I_Toast(getString(R.string.please_read_and_agree_irst));
                // Draws attention to the agreement tip: a 700 ms shake played once and repeated
                // once.
                YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llLoginTips);
                return;
            }
            // Any IM session left from an earlier account is closed before a new login starts.
            if (EMClient.getInstance().isLoggedIn())
                DemoHelper.getInstance().logout();

            // Both conditions must hold for one-key login: a prefetched number (preFlag) and an
            // environment that supports verification (verifyEnable).
            if (preFlag) {
                if (!verifyEnable) {//检查当前号码认证环境是否支持
                    I_Toast("当前网络环境不支持认证");
                    startActivity(NumberLogin2Activity.class);
                } else {
                    pushAuthorize();
                }
            } else {
                startActivity(NumberLogin2Activity.class);
            }
        } else if (id == R.id.rl_check_click) {
            binding.joinCheck.setSelected(!binding.joinCheck.isSelected());
        }
    }

    /**
     * Shows the carrier's authorisation page. 6000 hands the carrier token to the login call,
     * 6001 falls back to the phone login.
     */
    private void pushAuthorize() {
        customUIStyle();

        LoginSettings loginSettings = new LoginSettings();
        // The authorisation page stays open after a result; finishCurrentActivity closes it once
        // the next screen is up.
        loginSettings.setAutoFinish(false);
        // The authorisation request gives up after 15 * 1000 = 15000 ms.
        loginSettings.setTimeout(15 * 1000);
        // Event 8 is the login button on the authorisation page.
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                if (cmd == 8) {
                    dialogShow();
                }
            }
        });

        // On code 6000 the second argument s is the carrier token passed to the login call, and s1
        // is the operator, which is only logged.
        JVerificationInterface.loginAuth(this, loginSettings, (code, s, s1) -> {
            if (code == 6000) {
                log.error("拉起授权页面code=" + code + " ,operator=" + s1);
                // Push registration id, a device UUID, the Android id, the IMEI, the version and
                // the channel are gathered for the token request.
                String registrationID = JPushInterface.getRegistrationID(mContext);
                String uuidCode = DeviceUUIDUtils.getInstance().getUUID(mContext);
                String androidId = DeviceUtil.getAndroidId(mContext);
                String imei = DeviceUtil.getIMEI(mContext);
                long versionCode = DeviceUtil.getVersionCode(mContext);
                String versionName = DeviceUtil.getVersionName(mContext);
                String channelName = HelperUtils.getChannelName(mContext);
                // Positional, in LoginApi.jiGuangLogin's order: grant_type, login_type,
                // phoneToken, jiguang_id, platform, identification, build, version, channel,
                // imei, androidId.
                mPresenter.getAccessToken("password", "phone_token", s, registrationID, "android", uuidCode,
                        versionCode, versionName, channelName, imei, androidId);
            } else if (code == 6001) {
                I_Toast("授权失败");
                if (!otherFlag) {
                    startActivity(NumberLogin2Activity.class);
                    finishCurrentActivity();
                }
            }
        });
    }

    private void customUIStyle() {
        RelativeLayout.LayoutParams otherLoginBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The custom button sits 563 dp from the top with 50 dp side margins, converted with
        // dp2Pix for the screen density.
        otherLoginBtnParams.setMargins(dp2Pix(this, 50), dp2Pix(this, 563), dp2Pix(this, 50), 0);
        otherLoginBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        TextView otherLoginBtn = new TextView(this);
        otherLoginBtn.setText("其他方式登录");
        otherLoginBtn.setGravity(Gravity.CENTER);
        otherLoginBtn.setTextSize(18);
        otherLoginBtn.setTextColor(mContext.getColor(R.color.color_8262FF));
        otherLoginBtn.setHeight(dp2Pix(this, 46));
        otherLoginBtn.setWidth(dp2Pix(this, 260));
        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.bg_other_login_normal);
        otherLoginBtn.setBackground(drawable);
        otherLoginBtn.setLayoutParams(otherLoginBtnParams);

        // The authorisation page is styled through the SDK config: the image and logo values are
        // resource names, the offsets and sizes are in the SDK's units, the privacy box starts
        // unchecked, and a hint toast asks for consent when login is tapped without it.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setStatusBarDarkMode(true)
                .setAuthBGImgPath("bg_third_login_normal")
                .setNavHidden(true)
                .setStatusBarTransparent(true)
                .setLogoHidden(false)
                .setLogoImgPath("page_jpush_logo_with_name_normal")
                .setLogoWidth(70)
                .setLogoHeight(117)
                .setLogoOffsetY(87)
                .setNumberColor(0xff8262FF)
                .setNumberSize(30)
                .setNumFieldOffsetY(365)//号码框
                .setLogBtnText("一键登录/注册")
                .setLogBtnTextColor(0xFFFFFFFF)
                .setLogBtnTextSize(18)
                .setLogBtnWidth(260)
                .setLogBtnHeight(46)
                .setLogBtnOffsetY(483)//按钮
                .setLogBtnImgPath("bg_jpush_login_normal")
                .setPrivacyTextCenterGravity(true)
                .setSloganHidden(true)
                .setAppPrivacyOne("《用户协议》", getResources().getString(R.string.user_agreement_html))
                .setAppPrivacyTwo("《隐私政策》", getResources().getString(R.string.privacy_policy_html))
                .setPrivacyState(false)
                .setPrivacyCheckboxHidden(false)
                .setPrivacyTextSize(12)
                .setPrivacyCheckboxSize(13)
                .setPrivacyWithBookTitleMark(true)
                .setAppPrivacyColor(0xFF666666, 0xFF8262FF)
                .enableHintToast(true, Toast.makeText(mContext, "请点击同意协议", Toast.LENGTH_SHORT))
                .addCustomView(otherLoginBtn, false, (context, view) -> {
                    // Set first so that a 6001 arriving later does not open the phone-code screen
                    // a second time.
                    otherFlag = true;
                    startActivity(NumberLogin2Activity.class);
                    finishCurrentActivity();
                })
                .setPrivacyOffsetY(12)
                .build());
    }

    /**
     * Closes the authorisation page one second later, after the next screen has opened.
     */
    private void finishCurrentActivity() {
        // A new Timer is made for each call; run cancels it so its thread ends after the single
        // task.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                // The dismiss is posted back to the UI thread, since TimerTask runs on the timer's
                // own thread.
                runOnUiThread(JVerificationInterface::dismissLoginAuthActivity);
            }
        }, 1000);
    }

    public void jiLoginResponse(AuthTokenBean bean) {
        String access_token = bean.getData().getAccess_token();
        String refresh_token = bean.getData().getRefresh_token();
        int expires_in = bean.getData().getExpires_in();//单位秒
        // The seconds are widened to long before multiplying, so large values do not overflow int;
        // for example 7200 s gives now plus 7,200,000 ms.
        long exTime = System.currentTimeMillis() + expires_in * 1000L;
        SharedUtil.setExpiresInTime(exTime + "");
        SharedUtil.setAccessToken(access_token);
        SharedUtil.setRefreshToken(refresh_token);

        // The freshly stored token is passed directly to fetch the logged-in user's profile.
        mPresenter.getLoginUser(access_token);
    }

    public void closeAccountResponse() {
        // Opens the account-closed screen in front of this one without finishing it.
        startActivity(new Intent(mContext, AccountCloseActivity.class));
    }

    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = loginUserInfoBean.getData().getUserMessage();
        //messageFlag=0 跳转到完善资料  messageFlag=1/2/3 登录环信
        if (userMessage.getMessageFlag() == 0) {
            // This path skips the IM login, so the waiting screen is closed here.
            dialogCancel();
            // The user id is stored now because this path does not reach setUserPre.
            SharedUtil.setUserId("" + userMessage.getUserId());
            startActivity(ImproveInfo2Activity.class);
            finishCurrentActivity();
        } else if (userMessage.getMessageFlag() == 1 || userMessage.getMessageFlag() == 2 || userMessage.getMessageFlag() == 3) {
            loginIM(loginUserInfoBean.getData().getHxId(), userMessage);
        }
    }

    private void loginIM(String hx_id, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        EMClient.getInstance().login(hx_id, "123456789", new EMCallBack() {
            @Override
            public void onSuccess() {
                // The waiting screen closes first, then the profile is saved and the main screen
                // opens.
                dialogCancel();
                setUserPre(hx_id, userMessage);
                openMain();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                log.error("登录聊天服务器失败！" + message);
                // Closed on every error code, before the result is chosen.
                dialogCancel();
                if (code == 200) {// 用户已登录
                    setUserPre(hx_id, userMessage);
                    openMain();
                } else {
                    // Any other code leaves the user on this screen with a toast.
                    reponseError("登录失败" + message);
                }
            }
        });
    }

    private void openMain() {
        Intent intent = MainActivity2.starter(mContext, 0, SharedUtil.isNormalMode());
        // NEW_TASK with CLEAR_TASK starts a fresh task, so this screen and any earlier ones are no
        // longer on the back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finishCurrentActivity();
    }

    private void setUserPre(String hx_id, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        // Local conversations are loaded once here, right after the IM login.
        EMClient.getInstance().chatManager().loadAllConversations();
        SharedUtil.setUserId("" + userMessage.getUserId());
        SharedUtil.setHeadImage(userMessage.getAvatarThumbnail());
        SharedUtil.setNickname(userMessage.getNickName());
        SharedUtil.setAge(userMessage.getBron());
        SharedUtil.setCity(userMessage.getUserCity());
        SharedUtil.setJob(userMessage.getJob());
        SharedUtil.setVipTime(userMessage.getVipTime());
        SharedUtil.setAuthenticationtype("" + userMessage.getAuthenticationType());
        SharedUtil.setPhoneNumber(userMessage.getPhoneNumber());
        SharedUtil.setMessageFlag(userMessage.getMessageFlag());
        SharedUtil.setGust(userMessage.isGuest());
        // Only sex 1 maps to "1"; any other value, for example 0, is stored as "2".
        SharedUtil.setGender(userMessage.getSex() == 1 ? "1" : "2");
        SharedUtil.setImId(hx_id);

        // The local user row stores the full avatar URL with a fixed resize query appended, while
        // SharedUtil above keeps the thumbnail URL.
        EMMUser emmUser = new EMMUser(hx_id, userMessage.getNickName(), userMessage.getAvatar() + "?imageView2/1/w/200/h/200", userMessage.getUserCity());
        // Inserts the user on first login and updates the stored row afterwards, keyed by the IM
        // id.
        if (DaoManager.getInstance(mContext).queryUserByUserName(hx_id) == null) {
            DaoManager.getInstance(mContext).insertUser(emmUser);
        } else {
            DaoManager.getInstance(mContext).updateUser(emmUser);
        }

        // Chat screens look names and avatars up in the local user table.
        Context appContext = getApplicationContext();
        EaseIM.getInstance().setUserProvider(username -> {
            // Users missing from the local table still get an EaseUser with only the username set.
            EaseUser easeUser = new EaseUser(username);
            EMMUser user = DaoManager.getInstance(appContext).queryUserByUserName(username);
            if (user != null) {
                easeUser.setNickname(user.getNickName());
                easeUser.setAvatar(user.getAvatar());
            }
            return easeUser;
        });
    }

    private int dp2Pix(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel: 46 dp at density 2.75 is 126.5,
        // plus 0.5 gives 127.
        return (int) (dp * density + 0.5f);
    }

    /**
     * The waiting animation is a transparent activity, since it must show above the
     * authorisation page.
     */
    public void dialogShow() {
        startActivity(new Intent(mContext, DialogActivity.class));
    }

    public void dialogCancel() {
        // DialogActivity keeps a static instance; it is null when no waiting screen is showing, so
        // calling this twice is harmless.
        if (DialogActivity.instance != null) {
            DialogActivity.instance.finish();
        }
    }
}
