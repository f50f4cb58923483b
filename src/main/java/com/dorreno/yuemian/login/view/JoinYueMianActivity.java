/*
 * Runs the app's entry login screen, offering carrier one-tap login through the JVerification SDK
 * with a fallback to a separate login screen. initData pre-fetches the phone number, and a tap on
 * the join button opens a styled authorization page once the agreement box is ticked; the token it
 * yields goes to the presenter. The presenter's token responses store the tokens and request the
 * user profile, and getLoginUserResponse then routes to profile completion or to the chat-server
 * login. A successful chat login caches the profile locally and opens the main screen in a fresh
 * task. The flags otherFlag, preFlag and verifyEnable are shared between the click handler and the
 * SDK callbacks.
 */
package com.dorreno.yuemian.login.view;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.ActivityJoinYueMianNormalBinding;
import com.dorreno.yuemian.easeim.DemoHelper;
import com.dorreno.yuemian.login.presenter.JoinYueMianPresenter;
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

public class JoinYueMianActivity extends BaseActivity<JoinYueMianPresenter> {

    /**
     * Assigned only in getLayoutID, so every other method that touches a view assumes the layout
     * was inflated first.
     */
    private ActivityJoinYueMianNormalBinding binding;

    /**
     * Stays false when the SDK failed to initialise, which sends the user to LoginActivity instead
     * of the authorization page.
     */
    private boolean verifyEnable;
    private static final Logger log = LoggerFactory.getLogger(JoinYueMianActivity.class);
    /**
     * Set when this screen is torn down or the user picks "other login", so the
     * authorization-failure callback does not open LoginActivity a second time.
     */
    private boolean otherFlag = false;
    /**
     * Written asynchronously by the preLogin callback; a tap before that callback arrives still
     * sees false and falls back to LoginActivity.
     */
    private boolean preFlag = false;

    /**
     * NEW_TASK together with CLEAR_TASK makes this the only activity in a fresh task, and NEW_TASK
     * also lets a non-activity context start it.
     */
    public static void startNewTask(Context context) {
        Intent i = new Intent(context, JoinYueMianActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(i);
    }

    @Override
    protected View getLayoutID() {
        // The root view and the binding come from the same inflation, and both click listeners
        // route to this activity's onClick.
        binding = ActivityJoinYueMianNormalBinding.inflate(getLayoutInflater());
        binding.joinBtn.setOnClickListener(this);
        binding.rlCheckClick.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        setRichText();
        // checkVerifyEnable is consulted only after a successful SDK init; otherwise verifyEnable
        // keeps its default.
        if (JVerificationInterface.isInitSuccess()) {
            verifyEnable = JVerificationInterface.checkVerifyEnable(this);
        } else {
            log.error("未完成初始化");
        }
        prefetchNumber();

        // Pre-ticks the agreement box when DefaultSelectedUtils says so; otherwise the user must
        // tick it through rl_check_click.
        if (DefaultSelectedUtils.isDefaultCheck(this)) {
            binding.joinCheck.setSelected(true);
        }
    }

    private void prefetchNumber() {
        // Asks the SDK to pre-fetch the number with a 3000 ms timeout; preFlag becomes true only
        // when the result code equals 7000, and any other code clears it.
        JVerificationInterface.preLogin(this, 3000, (i, s) -> {
            log.error("-------------[" + i + "]message=" + s);
            preFlag = i == 7000;
        });
    }


    private void setRichText() {
        // The span offsets below are fixed character positions in this string resource, so editing
        // its text means moving them too.
        SpannableString ss = new SpannableString(getString(R.string.page_join_agree_3_with_name));

        ClickableSpan ck1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Both links are drawn white without an underline, overriding the default link
                // style.
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan ck2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                startActivity(PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#ffffff"));
                ds.setUnderlineText(false);
            }
        };
        // Each range is end-exclusive: characters 6 to 11 open the user agreement and 13 to 18
        // open the privacy policy, and character 12 between them is not clickable.
        ss.setSpan(ck1, 6, 12, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ss.setSpan(ck2, 13, 19, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would draw the spans but ignore taps on them.
        binding.joinPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.joinPrivacy.setText(ss);
    }

    @Override
    public JoinYueMianPresenter getmPresenterInstance() {
        return new JoinYueMianPresenter();
    }

    @Override
    public void destroy() {
        otherFlag = true;
    }

    @Override
    public void reponseError(String msg) {
        // Posts to the UI thread because it is also called from the chat SDK's error callback.
        runOnUiThread(() -> {
            ToastUtil.showShort(mContext, msg);
        });
    }

    public void I_Toast(String text) {
        ToastUtil.showShort(mContext, text);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.join_btn) {
            // Blocks login until the agreement box is ticked, shaking the tips row twice (one
            // repeat, 700 ms each) as a hint.
            if (!binding.joinCheck.isSelected()){
                I_Toast(getString(R.string.please_read_and_agree_irst));
                YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llLoginTips);
                return;
            }
            // Logs out an existing chat session so the login that follows starts from a clean
            // state.
            if (EMClient.getInstance().isLoggedIn())
                DemoHelper.getInstance().logout();

            // One-tap login needs both a successful pre-fetch and a supported environment; if
            // either is missing the user goes to LoginActivity.
            if (preFlag) {
                if (!verifyEnable) {//检查当前号码认证环境是否支持
                    I_Toast("当前网络环境不支持认证");
                    startActivity(LoginActivity.class);
                } else {
                    pushAuthorize();
                }
            } else {
                startActivity(LoginActivity.class);
            }
        } else if (id == R.id.rl_check_click) {
            // The checkbox state lives in the view's selected flag, which this toggle flips.
            binding.joinCheck.setSelected(!binding.joinCheck.isSelected());
        }
    }

    private void pushAuthorize() {

        // The UI config must be in place before loginAuth, because the SDK builds the
        // authorization page from it.
        customUIStyle();

        LoginSettings loginSettings = new LoginSettings();
        // Auto-finish is off, so this code closes the page itself through finishCurrentActivity,
        // and the page times out after 15 * 1000 = 15000 ms.
        loginSettings.setAutoFinish(false);
        loginSettings.setTimeout(15 * 1000);
        loginSettings.setAuthPageEventListener(new AuthPageEventListener() {
            @Override
            public void onEvent(int cmd, String msg) {
                // SDK page event 8 opens the loading dialog, which dialogCancel closes later on
                // the profile or chat path.
                if (cmd == 8) {
                    dialogShow();
                }
            }
        });

        JVerificationInterface.loginAuth(this, loginSettings, (code, s, s1) -> {

            // On code 6000 the SDK token in s is sent to the presenter together with device and
            // app identifiers; the operator is only logged.
            if (code == 6000) {
                log.error("拉起授权页面code=" + code + " ,operator=" + s1);
                String RegistrationID = JPushInterface.getRegistrationID(mContext);
                String uuidCode = DeviceUUIDUtils.getInstance().getUUID(mContext);

                String android_id = DeviceUtil.getAndroidId(mContext);
                String IMEI = DeviceUtil.getIMEI(mContext);
                long versionCode = DeviceUtil.getVersionCode(mContext);
                String versionName = DeviceUtil.getVersionName(mContext);
                String channelName = HelperUtils.getChannelName(mContext);
                mPresenter.getAccessToken("password", "phone_token", s, RegistrationID, "android", uuidCode, versionCode, versionName, channelName, IMEI, android_id);
            } else if (code == 6001) {
                I_Toast("授权失败");
                if (!otherFlag) {
                    startActivity(LoginActivity.class);
                    finishCurrentActivity();
                }
            }
        });

    }

    private void customUIStyle() {

        // Inflated with no parent, so its layout params are set by hand; the margins are 28 dp on
        // each side and 253 dp from the top.
        LinearLayout statusBar = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.item_third_login_title, null);
        LinearLayout.LayoutParams statusBarParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        statusBarParams.setMargins(dp2Pix(JoinYueMianActivity.this, 28), dp2Pix(JoinYueMianActivity.this, 253), dp2Pix(JoinYueMianActivity.this, 28), 0);
        statusBarParams.resolveLayoutDirection(Gravity.RIGHT);
        statusBar.setLayoutParams(statusBarParams);

        TextView tv_tourist = statusBar.findViewById(R.id.tv_tourist);
        // The tourist link inside the header starts a guest login, showing the loading dialog
        // first and sending a separate set of device fields to the presenter.
        tv_tourist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogShow();
                String RegistrationID = JPushInterface.getRegistrationID(mContext);
                String uuidCode = DeviceUUIDUtils.getInstance().getUUID(mContext);

                String android_id = DeviceUtil.getAndroidId(mContext);
                String IMEI = DeviceUtil.getIMEI(mContext);
                long versionCode = DeviceUtil.getVersionCode(mContext);
                String versionName = DeviceUtil.getVersionName(mContext);

                String deviceBrand = DeviceUtil.getDeviceBrand();
                String deviceModel = DeviceUtil.getDeviceModel();
                String systemVersion = DeviceUtil.getOSVersion();
                String channelName = HelperUtils.getChannelName(JoinYueMianActivity.this);

                mPresenter.guestLogin("password", "guest", uuidCode, RegistrationID, "android",
                        deviceBrand, deviceModel, systemVersion, versionName, versionCode, channelName);
            }
        });

        // A code-built "other login" button, 260 by 46 dp, centred horizontally 563 dp from the
        // top of the authorization page.
        RelativeLayout.LayoutParams otherLoginBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherLoginBtnParams.setMargins(dp2Pix(JoinYueMianActivity.this, 50), dp2Pix(JoinYueMianActivity.this, 563), dp2Pix(JoinYueMianActivity.this, 50), dp2Pix(JoinYueMianActivity.this, 0));
        otherLoginBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);

        TextView otherLoginBtn = new TextView(this);
        otherLoginBtn.setText("其他方式登录");
        otherLoginBtn.setGravity(Gravity.CENTER);
        otherLoginBtn.setTextSize(18);
        otherLoginBtn.setTextColor(mContext.getColor(R.color.color_8262FF));
        otherLoginBtn.setHeight(dp2Pix(JoinYueMianActivity.this, 46));
        otherLoginBtn.setWidth(dp2Pix(JoinYueMianActivity.this, 260));
        Drawable drawable = AppCompatResources.getDrawable(JoinYueMianActivity.this, R.drawable.bg_other_login_normal);
        otherLoginBtn.setBackground(drawable);
        otherLoginBtn.setLayoutParams(otherLoginBtnParams);

        // Offsets and sizes in this builder are plain numbers passed to the SDK, while the custom
        // views above are positioned with pixel margins from dp2Pix.
        JVerificationInterface.setCustomUIWithConfig(new JVerifyUIConfig.Builder()
                .setStatusBarDarkMode(true)
                .setAuthBGImgPath("bg_third_login_normal")
                .setNavHidden(true)
                .setStatusBarTransparent(true)
                .setLogoHidden(false)
                .setLogoImgPath("page_jpush_logo_with_name_normal")
                .setLogoWidth(70)
                .setLogoHeight(117)
                .setLogoHidden(false)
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
                .addCustomView(statusBar, false, null)
                .addCustomView(otherLoginBtn, false, (context, view) -> {
                    // Sets otherFlag before the page is dismissed, so the 6001 branch of the
                    // loginAuth callback does not open LoginActivity again.
                    otherFlag = true;
                    startActivity(LoginActivity.class);
                    finishCurrentActivity();
                })
                .setPrivacyOffsetY(12)
                .build());
    }

    /**
     * Dismisses the SDK authorization page after a 1000 ms delay rather than finishing this
     * activity; the one-shot timer cancels itself and switches to the UI thread for the dismissal.
     */
    private void finishCurrentActivity() {
        Timer timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                runOnUiThread(() -> {
                    JVerificationInterface.dismissLoginAuthActivity();
                });
            }
        };
        timer.schedule(task, 1000);
    }

    /**
     * Stores the tokens and their absolute expiry, then asks the presenter for the user profile,
     * which is delivered to getLoginUserResponse.
     */
    public void jiLoginResponse(AuthTokenBean getAccessTokenBean) {

        String access_token = getAccessTokenBean.getData().getAccess_token();
        String refresh_token = getAccessTokenBean.getData().getRefresh_token();
        int expires_in = getAccessTokenBean.getData().getExpires_in();

        // The 1000L keeps the product in long arithmetic; for example expires_in = 7200 adds
        // 7,200,000 ms to the current time.
        long exTime = System.currentTimeMillis() + expires_in * 1000L;
        SharedUtil.setExpiresInTime(exTime + "");
        SharedUtil.setAccessToken(access_token);
        SharedUtil.setRefreshToken(refresh_token);

        mPresenter.getLoginUser(access_token);
    }

    public void closeAccountResponse() {
        startActivity(new Intent(mContext, AccountCloseActivity.class));
    }

    /**
     * Branches on messageFlag: 0 goes to profile completion with the invite code, 1 to 3 log in to
     * the chat server, and any other value does nothing, which leaves the loading dialog open.
     */
    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {

        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = loginUserInfoBean.getData().getUserMessage();

        //messageFlag=0 跳转到完善资料  messageFlag=1/2/3 登录环信
        if (userMessage.getMessageFlag() == 0) {
            dialogCancel();
            // The user id is saved here because this path skips setUserPre, which stores it on the
            // chat path.
            SharedUtil.setUserId("" + userMessage.getUserId());
            String inviteCode = loginUserInfoBean.getData().getInviteCode();
            Intent intent = new Intent(mContext, ImproveInfoActivity.class);
            intent.putExtra("inviteCode", inviteCode);
            startActivity(intent);
            finishCurrentActivity();
        } else if (userMessage.getMessageFlag() == 1 || userMessage.getMessageFlag() == 2 || userMessage.getMessageFlag() == 3) {
            String hxId = loginUserInfoBean.getData().getHxId();
            loginIM(hxId, userMessage);
        }

    }

    /**
     * Both success and error code 200 lead to the same result: cache the profile, open
     * MainActivity2 in a cleared task, and dismiss the authorization page.
     */
    private void loginIM(String hx_id, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {

        EMClient.getInstance().login(hx_id, "<IM_PASSWORD>", new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                dialogCancel();
                setUserPre(hx_id, userMessage);

                Intent intent = MainActivity2.starter(mContext, 0, SharedUtil.isNormalMode());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);

                finishCurrentActivity();
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(int code, String message) {
                log.error("登录聊天服务器失败！" + message);
                dialogCancel();
                // The code-200 case is treated as a success, so it repeats the onSuccess steps;
                // every other error only shows a toast.
                if (code == 200) {// 用户已登录
                    log.error("用户已经登录了 --登录聊天服务器成功！");
                    setUserPre(hx_id, userMessage);

                    Intent intent = MainActivity2.starter(mContext, 0, SharedUtil.isNormalMode());
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);

                    finishCurrentActivity();
                } else {
                    reponseError("登录失败" + message);
                }
            }
        });
    }

    /**
     * Loads conversations, copies the profile into SharedUtil, and then inserts or updates the
     * local user row keyed by the chat id.
     */
    private void setUserPre(String hx_id, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        EMClient.getInstance().chatManager().loadAllConversations();
        log.error("登录聊天服务器成功！");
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
        // Only sex == 1 maps to "1"; every other value, 0 included, is stored as "2".
        if (userMessage.getSex() == 1) {
            SharedUtil.setGender("1");
        } else {
            SharedUtil.setGender("2");
        }

        SharedUtil.setImId(hx_id);
        // Query-then-write keeps a single row per chat id: a missing row is inserted and an
        // existing row is updated with the same fields.
        if (DaoManager.getInstance(mContext).queryUserByUserName(hx_id) == null) {
            // The avatar URL gets image-resize query parameters for a 200 by 200 thumbnail, while
            // the SharedUtil head image uses the separate thumbnail field.
            EMMUser emmUser = new EMMUser(hx_id, userMessage.getNickName(), userMessage.getAvatar() + "?imageView2/1/w/200/h/200", userMessage.getUserCity());
            DaoManager.getInstance(mContext).insertUser(emmUser);
        } else {
            EMMUser emmUser = new EMMUser(hx_id, userMessage.getNickName(), userMessage.getAvatar() + "?imageView2/1/w/200/h/200", userMessage.getUserCity());
            DaoManager.getInstance(mContext).updateUser(emmUser);
        }

        setUserProvider();
    }

    private void setUserProvider() {
        // The lambda captures only the application context, so the provider does not reference
        // this activity after it closes.
        Context appContext = getApplicationContext();
        // The provider resolves nickname and avatar from the local database on each lookup;
        // unknown ids return a user holding only the username.
        EaseIM.getInstance().setUserProvider(username -> {

            EaseUser easeUser = new EaseUser(username);
            EMMUser emmUser = DaoManager.getInstance(appContext).queryUserByUserName(username);
            if (emmUser != null) {
                easeUser.setNickname(emmUser.getNickName());
                easeUser.setAvatar(emmUser.getAvatar());
            }
            return easeUser;
        });
    }

    /**
     * Rounds to the nearest pixel: 28 dp at density 3.0 gives 84 + 0.5 = 84.5, truncated to 84; if
     * reading the metrics throws, the dp value is returned unscaled.
     */
    private int dp2Pix(Context context, float dp) {
        try {
            float density = context.getResources().getDisplayMetrics().density;
            return (int) (dp * density + 0.5f);
        } catch (Exception e) {
            return (int) dp;
        }
    }

    /**
     * The loading indicator is a separate activity, so showing it means starting DialogActivity.
     */
    public void dialogShow() {
        startActivity(new Intent(mContext, DialogActivity.class));
    }

    public void dialogCancel() {
        // Closes the loading dialog through DialogActivity's static instance field.
        DialogActivity.instance.finish();
    }

    /**
     * Same steps as jiLoginResponse, with the expiry time also logged, and it ends in the same
     * profile request.
     */
    public void numberLoginResponse(AuthTokenBean body) {
        //保存本次登录返回的token
        String access_token = body.getData().getAccess_token();
        String refresh_token = body.getData().getRefresh_token();
        int expires_in = body.getData().getExpires_in();

        long exTime = System.currentTimeMillis() + expires_in * 1000L;
        SharedUtil.setExpiresInTime(exTime + "");
        log.error("{exTime}---------" + exTime);

        SharedUtil.setAccessToken(access_token);
        SharedUtil.setRefreshToken(refresh_token);

        mPresenter.getLoginUser(access_token);

    }
}
