/*
 * Runs the login screen: a two-tab pager with the phone-code and password login fragments, an
 * agreement checkbox, a WeChat sign-in button and a guest button. Each path ends in a presenter
 * call. The public response methods then store the tokens and request the user profile through
 * mPresenter.getLoginUser. getLoginUserResponse either sends an incomplete profile to
 * ImproveInfoActivity, or logs into the IM service, saves the profile to SharedUtil and the local
 * user table, and opens the main screen. The checkbox state lives on binding.numberLoginCheck and
 * is copied into both fragments. A separate DialogActivity, opened by dialogShow and closed by
 * dialogCancel, serves as the busy indicator across these asynchronous steps.
 */
package com.dorreno.yuemian.login.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.wechat.Wechat;
import cn.jpush.android.api.JPushInterface;

import com.baidu.idl.face.platform.utils.DensityUtils;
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
import com.dorreno.yuemian.databinding.ActivityLoginNormalBinding;
import com.dorreno.yuemian.login.presenter.LoginPresenter;
import com.dorreno.yuemian.profile.view.PrivacyPolicyActivity;
import com.dorreno.yuemian.profile.view.UserAgreementActivity;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.DeviceUUIDUtils;
import com.dorreno.yuemian.utils.DeviceUtil;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.KeyboardUtils;
import com.dorreno.yuemian.utils.PayMentUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * mPresenter and mContext are inherited from BaseActivity, and getmPresenterInstance supplies the
 * LoginPresenter used as mPresenter.
 */
public class LoginActivity extends BaseActivity<LoginPresenter> implements View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(LoginActivity.class);
    private ActivityLoginNormalBinding binding;
    /**
     * Both fragments are built when the activity is constructed, so defaultCheck and onClick can
     * call setIvCheck on them at any time. These same instances go into viewList, so the pager
     * shows exactly these objects.
     */
    private LoginPhoneFragment loginPhoneFragment = new LoginPhoneFragment();
    private LoginPwdFragment loginPwdFragment = new LoginPwdFragment();

    @Override
    protected View getLayoutID() {
        // binding is assigned only here, and every other method dereferences it, so this must have
        // run before any of them. The four click listeners all route to this activity's onClick.
        binding = ActivityLoginNormalBinding.inflate(getLayoutInflater());
        binding.numberLoginCheck.setOnClickListener(this);
        binding.numberLoginReturn.setOnClickListener(this);
        binding.imgLogoWx.setOnClickListener(this);
        binding.tvLoginGuest.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // initView runs first so the fragments get the tips layout before anything else touches
        // them. defaultCheck runs last so it can push the initial checkbox state into the
        // fragments.
        initView();
        setRichText();
        defaultCheck();
    }

    @Override
    public LoginPresenter getmPresenterInstance() {
        return new LoginPresenter();
    }


    /**
     * titleList and viewList are parallel: index 0 is the phone tab and index 1 is the password
     * tab. Both adapters take their count from titleList, so the two lists must stay the same
     * length.
     */
    private ArrayList<String> titleList = new ArrayList<>();
    private ArrayList<Fragment> viewList = new ArrayList<>();

    public void initView() {
        // Both fragments receive the same tips row that the WeChat branch of onClick shakes when
        // the agreement is unchecked.
        loginPwdFragment.setmLlTips(binding.llLoginTips);
        loginPhoneFragment.setmLlTips(binding.llLoginTips);

        new LoginPwdFragment();
        // The titles read "phone login/register" and "password login". Their order must match the
        // fragments added to viewList below.
        titleList.add("手机号登录/注册");
        titleList.add("密码登录");


        viewList.add(this.loginPhoneFragment);
        viewList.add(this.loginPwdFragment);


        // getItem returns the prebuilt fragment at that position instead of creating a new one, so
        // the activity's references and the pager's pages are the same objects.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return viewList.get(position);
            }

            @Override
            public int getCount() {
                return titleList.size();
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return titleList.get(position);
            }
        };

        binding.myViewPager.setAdapter(adapter);

        //创建一个导航
        CommonNavigator commonNavigator = new CommonNavigator(this);
        //是否扩充使游标验证铺满屏幕屏幕
        commonNavigator.setAdjustMode(true);
        // The navigator builds one title per entry in titleList and a single line indicator, and
        // ViewPagerHelper later keeps it in step with the pager.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titleList == null ? 0 : titleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                //设置导航上的文字
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(getResources().getColor(R.color.color_ff8484a8));
                colorTransitionPagerTitleView.setSelectedColor(getResources().getColor(R.color.color_1E1A33));
                colorTransitionPagerTitleView.setText(titleList.get(index));
                colorTransitionPagerTitleView.setTextSize(18);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per title, so tapping the second title calls
                        // setCurrentItem(1) and shows the password fragment.
                        binding.myViewPager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //设置指示器游标
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                //游标宽度
                indicator.setLineWidth(DensityUtils.dip2px(context, 32));
                indicator.setLineHeight(DensityUtils.dip2px(context, 3));
                //游标颜色
                indicator.setColors(getResources().getColor(R.color.color_8262FF));
                //游标圆角
                indicator.setRoundRadius(DensityUtils.dip2px(context, 3));

                //是否参考文字模式来算宽度
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });

        binding.magicIndicator.setNavigator(commonNavigator);
        //关联ViewPager和导航
        ViewPagerHelper.bind(binding.magicIndicator, binding.myViewPager);
    }

    public void defaultCheck() {
        // When DefaultSelectedUtils reports true, the agreement starts selected in the activity
        // and in both fragments. Otherwise it keeps whatever state the layout gives it.
        boolean defaultCheck = DefaultSelectedUtils.isDefaultCheck(this);
        if (defaultCheck) {
            binding.numberLoginCheck.setSelected(true);
            if (loginPhoneFragment != null) {
                loginPhoneFragment.setIvCheck(true);
            }
            if (loginPwdFragment != null) {
                loginPwdFragment.setIvCheck(true);
            }
        }
    }

    @Override
    public void reponseError(final String msg) {
        // The toast is posted to the UI thread because this is called from SDK callbacks in this
        // file, such as the IM and JShare error handlers, which may run off the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtil.showShort(mContext, msg);
            }
        });

    }

    private void I_Toast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    private void setRichText() {
        // The two spans cover characters 20 up to 26 and 27 up to 33 of this string, end
        // exclusive. If the resource text or a translation shifts those words, these offsets must
        // change with it.
        String text = getString(R.string.page_numberlogin_privacy_clause);
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableUserAgreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(UserAgreementActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // updateDrawState recolours the link text and removes the default underline after
                // the superclass applies link styling.
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan clickPrivacyPolicy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                startActivity(PrivacyPolicyActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8262FF"));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableUserAgreement, 20, 26, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickPrivacyPolicy, 27, 33, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not deliver taps to the ClickableSpans,
        // and the two agreement pages would never open.
        binding.numberLoginPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        binding.numberLoginPrivacy.setText(spannableString);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.number_login_check:
                // The new selected state is copied into both fragments so the activity checkbox
                // and the fragments' own indicators always agree.
                binding.numberLoginCheck.setSelected(!binding.numberLoginCheck.isSelected());
                loginPhoneFragment.setIvCheck(binding.numberLoginCheck.isSelected());
                loginPwdFragment.setIvCheck(binding.numberLoginCheck.isSelected());
                break;
            case R.id.number_login_return:
                finish();
                break;
            case R.id.img_logo_wx:
                log.info("img_logo_wx:", "img_logo_wx");
                // WeChat login is blocked until the agreement is selected. The user gets a toast
                // and the tips row shakes for 700 ms, repeated once.
                if (!binding.numberLoginCheck.isSelected()) {
                    I_Toast(getString(R.string.please_read_and_agree_irst));
                    YoYo.with(Techniques.Shake).duration(700).repeat(1).playOn(binding.llLoginTips);
                } else {
                    // An existing WeChat authorization is removed first, and jgLoginWithWx only
                    // runs after removal completes, so every login goes through a fresh authorize
                    // call. A cancelled removal does nothing.
                    if (JShareInterface.isAuthorize(Wechat.Name)) {
                        JShareInterface.removeAuthorize(Wechat.Name, new AuthListener() {
                            @Override
                            public void onComplete(Platform platform, int i, BaseResponseInfo baseResponseInfo) {
                                jgLoginWithWx();
                            }

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                log.info("removeAuthorize onError:" + platform + ",errorCode:" + i1);
                                reponseError("授权失败");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
                    } else {
                        //先判断有没有微信
                        boolean flag = PayMentUtils.getInstance().isWXAppInstalledAndSupported(this);
                        // The installed-app check only runs when no authorization exists yet. The
                        // already-authorized branch above skips it.
                        if (flag) {
                            jgLoginWithWx();
                        } else {
                            ToastUtil.showShort(this, "请先安装微信");
                        }
                    }
                }
                break;
            case R.id.tv_login_guest://游客登录
                // The busy dialog opens before the guest request is sent. getLoginUserResponse or
                // loginIM closes it later through dialogCancel.
                dialogShow();
                String registrationID = JPushInterface.getRegistrationID(mContext);
                String uuid = DeviceUUIDUtils.getInstance().getUUID(mContext);
                String androidId = DeviceUtil.getAndroidId(mContext);
                String imei = DeviceUtil.getIMEI(mContext);
                long codeName = DeviceUtil.getVersionCode(mContext);
                String versionName = DeviceUtil.getVersionName(mContext);
                String deviceBrand = DeviceUtil.getDeviceBrand();
                String deviceModel = DeviceUtil.getDeviceModel();
                String systemVersion = DeviceUtil.getOSVersion();
                String channelName = HelperUtils.getChannelName(this);
                // Device and app details are sent with the "password" grant and the "guest" type.
                // The argument order is uuid, push registration id, platform, brand, model, OS
                // version, then app version name, version code and channel.
                mPresenter.guestLogin("password", "guest", uuid, registrationID, "android", deviceBrand, deviceModel, systemVersion, versionName, codeName, channelName);
                break;
        }
    }


    private void jgLoginWithWx() {
        // These three lines only log diagnostics about the JShare platform list and WeChat client
        // support before the authorize call.
        log.info("JShareInterface.getPlatformList()：" + JShareInterface.getPlatformList().size());
        log.info("JShareInterface.isClientValid()：" + JShareInterface.isClientValid(Wechat.Name));
        log.info("JShareInterface.isSupportAuthorize()：" + JShareInterface.isSupportAuthorize(Wechat.Name));
        JShareInterface.authorize(Wechat.Name, new AuthListener() {
            @Override
            public void onComplete(Platform platform, int action, BaseResponseInfo data) {

                log.info("onComplete:" + platform + ",action:" + action + ",data:" + data);
                // 1 = authorize action
                if (action == 1) {
                    // Only an AccessTokenInfo payload continues the login. Any other payload type,
                    // or an action other than 1, is silently ignored.
                    if (data instanceof AccessTokenInfo) {
                        AccessTokenInfo tokenInfo = (AccessTokenInfo) data;
                        String token = tokenInfo.getToken();
                        long expiration = tokenInfo.getExpiresIn();
                        String refresh_token = tokenInfo.getRefeshToken();
                        String openid = tokenInfo.getOpenid();
                        String originData = data.getOriginData();
                        String authInfo = "授权成功:" + data.toString();
                        log.info("openid:" + openid + ",expiration:" + expiration);
                        log.info("originData:" + originData);

                        String registrationID = JPushInterface.getRegistrationID(mContext);
                        String uuid = DeviceUUIDUtils.getInstance().getUUID(mContext);
                        // Despite its name, deviceModel holds the brand and deviceModel2 holds the
                        // model. They are passed in that order, matching the brand-then-model
                        // order of the guest login call.
                        String deviceModel = DeviceUtil.getDeviceBrand();
                        String deviceModel2 = DeviceUtil.getDeviceModel();
                        String systemVersion = DeviceUtil.getOSVersion();
                        String versionName = DeviceUtil.getVersionName(mContext);
                        int codeName = DeviceUtil.getVersionCode(mContext);
                        String channelName = HelperUtils.getChannelName(mContext);
                        // The WeChat openid and access token go to the presenter together with the
                        // same device details as the guest login. The result is expected to come
                        // back through jiWxLoginResponse.
                        mPresenter.getAccessTokenWx("password", "weixin_code", "YOUR_WECHAT_APP_ID", openid, token, registrationID, uuid, "android", deviceModel, deviceModel2, systemVersion, versionName, codeName, channelName);
                    }
                }
            }

            @Override
            public void onError(Platform platform, int action, int errorCode, Throwable error) {
                // Authorize errors and cancels are only logged. The user gets no toast, and no
                // busy dialog has been opened yet on this path, so none needs closing.
                log.info("onError:" + platform + ",action:" + action + ",errorCode:" + errorCode);
                log.info("error:" + error);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                log.info("onCancel:" + platform + ",action:" + action);
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // Any touch-down may dismiss the soft keyboard. The event is still passed to super, so
            // taps on fields and buttons keep working.
            KeyboardUtils.hideKeyboard(ev, getCurrentFocus(), this);
        }
        return super.dispatchTouchEvent(ev);
    }
    /**
     * Stores both tokens, requests the user profile, and opens the busy dialog. Unlike
     * numberLoginResponse, no expiry time is saved here.
     */
    public void jiWxLoginResponse(AuthTokenBean authTokenBean) {
            String access_token = authTokenBean.getData().getAccess_token();
            String refresh_token = authTokenBean.getData().getRefresh_token();
            SharedUtil.setAccessToken(access_token);
            SharedUtil.setRefreshToken(refresh_token);
            mPresenter.getLoginUser(access_token);
            dialogShow();
    }

    public void closeAccountResponse() {
        startActivity(new Intent(mContext,AccountCloseActivity.class));
    }

    public void dialogShow() {
        // The busy indicator is its own activity. dialogCancel closes it through the static
        // DialogActivity.instance, so it needs a DialogActivity to have been started and
        // registered first, or that field may be null.
        startActivity(new Intent(mContext,DialogActivity.class));
    }
    public void dialogCancel() {
        DialogActivity.instance.finish();
    }

    public void getLoginUserResponse(LoginUserInfoBean loginUserInfoBean) {
        // messageFlag 0 means an incomplete profile. The user id is saved, the invite code is
        // handed to ImproveInfoActivity, and this screen closes. Flags 1, 2 and 3 go on to IM
        // login. Any other value does nothing and leaves the busy dialog open.
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = loginUserInfoBean.getData().getUserMessage();
        if (userMessage.getMessageFlag() == 0){ // 未完善
           dialogCancel();
            SharedUtil.setUserId(""+userMessage.getUserId());
            String inviteCode = loginUserInfoBean.getData().getInviteCode();
            Intent intent = new Intent(mContext, ImproveInfoActivity.class);
            intent.putExtra("inviteCode",inviteCode);
            startActivity(intent);
            finish();
        }else if (userMessage.getMessageFlag() == 1 || userMessage.getMessageFlag() == 2 || userMessage.getMessageFlag() == 3){
            // 已完善 登录环信
            loginIM(""+loginUserInfoBean.getData().getHxId(),userMessage);
        }
    }

    private void loginIM(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        // call login method
        EMClient.getInstance().login(userName, "YOUR_IM_PASSWORD", new EMCallBack() {
            @Override
            public void onSuccess() {
                // On success the dialog closes and the profile is saved before the main screen
                // starts. NEW_TASK with CLEAR_TASK removes the login screens from the back stack.
                dialogCancel();
                setUserPre(userName, userMessage);
                Intent intent = MainActivity2.starter(mContext,0,SharedUtil.isNormalMode());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(final int code, final String message) {
                log.error("登录聊天服务器失败！" + message);
                    dialogCancel();
                    // 200: user already logged in
                    if (code==200){
                        log.error("用户已经登录了 --登录聊天服务器成功！");
                        setUserPre(userName, userMessage);
                        Intent intent = MainActivity2.starter(LoginActivity.this,0,SharedUtil.isNormalMode());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }else {
                        reponseError("登录失败" + message);
                    }

            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void setUserPre(String userName, LoginUserInfoBean.DataDTO.UserMessageDTO userMessage) {
        // Loads every stored IM conversation, then copies each profile field into SharedUtil.
        // Numeric fields such as height, weight and authentication type are stored as strings.
        EMClient.getInstance().chatManager().loadAllConversations();
        log.error("登录聊天服务器成功！");
        SharedUtil.setUserId(""+userMessage.getUserId());
        //头像
        SharedUtil.setHeadImage(userMessage.getAvatar());
        //昵称
        SharedUtil.setNickname(userMessage.getNickName());
        //年龄
        SharedUtil.setAge(userMessage.getBron());
        //城市
        SharedUtil.setCity(userMessage.getUserCity());
        //职业
        SharedUtil.setJob(userMessage.getJob());
        //身高
        SharedUtil.setHeight(""+userMessage.getHeight());
        //体重
        SharedUtil.setWeight(""+userMessage.getWeight());
        //会员时间
        SharedUtil.setVipTime(userMessage.getVipTime());
        //是否是游客
        SharedUtil.setGust(userMessage.isGuest());
        //认证状态
        SharedUtil.setAuthenticationtype(""+userMessage.getAuthenticationType());
        //性别
        if (userMessage.getSex() == 1) {
            SharedUtil.setGender("1");
        } else {
            SharedUtil.setGender("2");
        }
        SharedUtil.setImId(userName);

        // The local user table is upserted: a missing row is inserted, an existing one is
        // overwritten. Both branches build the same record, with a fixed size query suffix
        // (w/200/h/200) appended to the avatar URL.
        EMMUser emmUser = DaoManager.getInstance(mContext).queryUserByUserName(userName);
        if (emmUser == null) {
            EMMUser emmUser2 = new EMMUser(
                    userName,
                    userMessage.getNickName(),
                    userMessage.getAvatar() + "?imageView2/1/w/200/h/200",
                    userMessage.getUserCity()
            );
            DaoManager.getInstance(mContext).insertUser(emmUser2);
        } else {
            EMMUser emmUser2 = new EMMUser(
                    userName,
                    userMessage.getNickName(),
                    userMessage.getAvatar() + "?imageView2/1/w/200/h/200",
                    userMessage.getUserCity()
            );
            DaoManager.getInstance(mContext).updateUser(emmUser2);
        }
        // The provider is registered after the database write, so the current user's own lookup
        // already finds the new row.
        setUserProvider();
    }

    private void setUserProvider() {
        Context appContext = getApplicationContext();
        // For any user name, the provider fills nickname and avatar from the local table. A name
        // with no row yields an EaseUser carrying only the name. The lambda captures only the
        // application context, not this activity, which finishes right after login.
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

    public void numberLoginResponse(AuthTokenBean authTokenBean) {
        String access_token = authTokenBean.getData().getAccess_token();
        String refresh_token = authTokenBean.getData().getRefresh_token();
        int expires_in = authTokenBean.getData().getExpires_in();
        long currentTimeMsec = System.currentTimeMillis();
        // expires_in is in seconds and becomes an absolute millisecond timestamp. For example,
        // 7200 s at time 1,000,000 ms gives 1,000,000 + 7,200,000 = 8,200,000. The 1000L makes the
        // multiplication long, so large values do not overflow int.
        long expiredTimeMsec = currentTimeMsec + (expires_in * 1000L); // 单位为毫秒
        SharedUtil.setExpiresInTime(expiredTimeMsec+"");
        log.error("{exTime}---------" + expiredTimeMsec);

        SharedUtil.setAccessToken(access_token);
        SharedUtil.setRefreshToken(refresh_token);
        // This path does not open the busy dialog itself. The profile request still leads to
        // getLoginUserResponse, which calls dialogCancel.
        mPresenter.getLoginUser(access_token);
    }

    @Override
    public void destroy() {

    }
}
