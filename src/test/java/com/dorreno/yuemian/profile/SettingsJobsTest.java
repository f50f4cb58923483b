/*
 * Drives the app's normal-mode "我的" tab and its settings screens through Robolectric, each test
 * checking what the screen shows against data read straight from the stub server through the app's
 * own API clients. Every test signs in through start, which keeps the main activity in a field so
 * tearDown can destroy it before the next test, while setUp resets the stub server first. The
 * helpers below reach a screen by tapping the profile tab (fromProfileTab) and optionally the
 * settings entry (fromSettings), and each returns the activity that the tap started. Screens load
 * asynchronously, so checks on loaded data poll with AppDriver.waitUntil instead of asserting at
 * once.
 */
package com.dorreno.yuemian.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.profile.view.Profile2Fragment;
import com.dorreno.yuemian.bean.FindPreferenceBean;
import com.dorreno.yuemian.bean.normal.OverviewOrderBean;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.BindPhoneTipDialog;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.login.widget.DownLoadDialog;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.IHttpClient2;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.ChargesNormActivity;
import com.dorreno.yuemian.profile.view.ProfileFragment;
import com.dorreno.yuemian.profile.view.UserSettingActivity;
import com.dorreno.yuemian.profile.view.normal.AboutUsNormalActivity;
import com.dorreno.yuemian.profile.view.normal.BindPhoneNormalActivity;
import com.dorreno.yuemian.profile.view.normal.BlockListNormalActivity;
import com.dorreno.yuemian.profile.view.normal.MessagePushNormalActivity;
import com.dorreno.yuemian.profile.view.normal.MyDataAnalysisActivity;
import com.dorreno.yuemian.profile.view.normal.MyProfitActivity;
import com.dorreno.yuemian.profile.view.normal.ShowHtmlActivity;
import com.dorreno.yuemian.profile.view.normal.UpdatePwdNormalActivity;
import com.dorreno.yuemian.profile.view.normal.UserSettingNormalActivity;
import com.dorreno.yuemian.profile.view.normal.WealthLevelNormalActivity;
import com.dorreno.yuemian.profile.widget.CancelAccountDialog;
import com.dorreno.yuemian.profile.widget.LoginOutDialog;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Settings jobs of the normal family: from the "我的" tab and its settings screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {
  /**
   * Phone numbers of two stub accounts; tests use one as sender or blocker and the other as
   * receiver, and login and SMS lookups go by these numbers.
   */
  private static final String WOMAN = "13800000001", MAN = "13800000005";

  /**
   * Set only by start; stays null when a test never signs in, which close allows for.
   */
  private Activity main;

  @Before
  public void setUp() {
    AppDriver.server();
    // Resets the stub's state after the driver's server call, so blocks, preferences, passwords
    // and gifts from one test do not reach the next.
    StubServer.reset();
  }

  @After
  public void tearDown() {
    close(main);
  }

  private Activity start(String phone) throws Exception {
    // Assigns the field as well as returning, so tearDown closes this activity even when a test
    // keeps its own local copy.
    return main = AppDriver.startSignedIn(phone, true);
  }

  @Test
  public void wealthLevelShowsMyValueLevelAndGroups() throws Exception {
    AppDriver.gift(AppDriver.buy(MAN, false, 2), WOMAN, 3); // he sends her a 52-gold gift today
    Activity screen = fromProfileTab(start(MAN), R.id.ll_pronew_wealth);
    assertTrue(screen instanceof WealthLevelNormalActivity);
    RecyclerView groups = screen.findViewById(R.id.wealth_rv);
    assertTrue(AppDriver.waitUntil(() -> groups.getAdapter().getItemCount() > 0, 5000));
    // Reads the wealth the screen should show from the server rather than hard-coding it, so the
    // texts below follow whatever the gift produced.
    int wealth = IHttpClient.getInstance().getApi(ProfileApi.class).getLoginUser(SharedUtil.getAccessToken(), "wealth")
        .blockingFirst().getData().getWealth().getValue().intValue();
    assertTrue(wealth > 0);
    assertEquals("财富值   " + wealth, text(screen, R.id.tv_wealth_number));
    assertEquals("等级     2", text(screen, R.id.tv_level_number));
    // The gap is derived from 200: a wealth of 52 would have to show "距离升级还差:148".
    assertEquals("距离升级还差:" + (200 - wealth), text(screen, R.id.tv_level_difference));
    assertEquals("平民", text(screen, R.id.tv_wealth_title));
    assertEquals(11, groups.getAdapter().getItemCount());
  }

  @Test
  public void incomeAnalysisShowsOverviewAndAChosenRange() throws Exception {
    AppDriver.gift(AppDriver.buy(MAN, false, 2), WOMAN, 3); // he sends her a 52-gold gift today
    // This local shadows the field, but start has already stored the same activity there for
    // tearDown.
    Activity main = start(WOMAN);
    Activity screen = fromProfileTab(main, R.id.tv_income_analysis);
    assertTrue(screen instanceof MyProfitActivity);
    // the gift the man sent her today is today's income
    OverviewOrderBean.DataDTO overview = IHttpClient.getInstance().getApi(ProfileApi.class)
        .getOverview(SharedUtil.getAccessToken()).blockingFirst().getData();
    assertTrue(overview.getDailyIncome() > 0);
    // Formats with two decimals to match the screen's text, so an income of 52 would be compared
    // as "52.00".
    String day = String.format("%.2f", overview.getDailyIncome());
    assertTrue(AppDriver.waitUntil(() -> text(screen, R.id.activity_dayProfit).equals(day), 5000));
    assertEquals(String.format("%.2f", overview.getGold()), text(screen, R.id.activity_allProfit));
    RecyclerView rows = screen.findViewById(R.id.fm_image_rc);
    // Eight rows cover a week ago through today inclusive, the default range before any date is
    // picked.
    assertTrue(AppDriver.waitUntil(() -> rows.getAdapter().getItemCount() == 8, 5000));
    // Locale.ROOT keeps the pattern's digits and separators fixed whatever the device locale,
    // matching the end date the screen fills in.
    String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date());
    assertEquals(today, text(screen, R.id.activity_endDate));

    screen.findViewById(R.id.ll_time).performClick();
    Dialog range = AppDriver.dialog();
    // Confirming with no dates set must be refused; the start date is checked before the end date,
    // as the two toasts show.
    range.findViewById(R.id.dialog_enter).performClick();
    assertEquals("请选择开始日期", ShadowToast.getTextOfLatestToast());
    // Months are zero-based in the picker, so month 0 is the one shown as 01 in the screen text.
    pickDate(range, R.id.dialog_startDate, 2024, 0, 5);
    range.findViewById(R.id.dialog_enter).performClick();
    assertEquals("请选择结束日期", ShadowToast.getTextOfLatestToast());
    pickDate(range, R.id.dialog_endDate, 2024, 0, 7);
    range.findViewById(R.id.dialog_enter).performClick();
    assertFalse(range.isShowing());
    assertTrue(AppDriver.waitUntil(() -> text(screen, R.id.activity_startDate).equals("2024-01-05"), 5000));
    assertEquals("2024-01-07", text(screen, R.id.activity_endDate));
    // A range from day 5 to day 7 inclusive gives 7 - 5 + 1 = 3 rows.
    assertEquals(3, rows.getAdapter().getItemCount());
  }

  @Test
  public void dataAnalysisWhenTheBuildChoosesIt() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    // Edits the package's stored meta-data before sign-in, so the app reads the changed flag when
    // the income entry is tapped.
    PackageInfo pkg = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
    // The meta-data bundle can be absent, so one is created before the flag is put.
    if (pkg.applicationInfo.metaData == null) pkg.applicationInfo.metaData = new Bundle();
    pkg.applicationInfo.metaData.putBoolean("REVENUE_ANALYSIS", false);
    AppDriver.gift(AppDriver.buy(MAN, false, 2), WOMAN, 3); // he sends her a 52-gold gift today
    Activity screen = fromProfileTab(start(WOMAN), R.id.tv_income_analysis);
    // With the flag false, the same income entry opens the data analysis screen instead of
    // MyProfitActivity.
    assertTrue(screen instanceof MyDataAnalysisActivity);
    assertEquals("数据分析", text(screen, R.id.tv_one_title));
    // today's gift from the man
    assertTrue(AppDriver.waitUntil(() -> text(screen, R.id.item_giftCount).equals("1"), 5000));
    // one row a day, from a week ago to today
    RecyclerView days = screen.findViewById(R.id.fm_image_rc);
    assertTrue(AppDriver.waitUntil(() -> days.getAdapter().getItemCount() == 8, 5000));
    assertEquals(View.VISIBLE, days.getVisibility());
  }

  @Test
  public void chargeStandardsShowThePrices() throws Exception {
    Activity screen = fromSettings(start(MAN), R.id.rl_setting_charges);
    assertTrue(screen instanceof ChargesNormActivity);
    // the server's prices: 2 per message, 40 per voice minute, 100 per video minute
    assertTrue(AppDriver.waitUntil(() -> text(screen, R.id.tv_price_msg).equals("2金币/条"), 5000));
    assertEquals("40金币/分钟", text(screen, R.id.tv_price_voice));
    assertEquals("100金币/分钟", text(screen, R.id.tv_price_video));
  }

  @Test
  public void changePasswordWithTheSmsCode() throws Exception {
    Activity screen = fromSettings(start(WOMAN), R.id.rl_setting_update_pwd);
    assertTrue(screen instanceof UpdatePwdNormalActivity);
    // The number field is filled in from the signed-in account's phone.
    assertEquals(WOMAN, text(screen, R.id.ed_update_pwd_mumber));
    screen.findViewById(R.id.tv_update_pwd_send_code).performClick();
    assertTrue(AppDriver.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    // Types the code the stub actually issued for this number, read back from the stub itself.
    type(screen, R.id.ed_update_pwd_code, StubServer.lastSmsCode(WOMAN));
    type(screen, R.id.ed_update_pwd_new_pwd, "abc12345");
    type(screen, R.id.ed_update_pwd_sure_pwd, "abc12345");
    screen.findViewById(R.id.rl_update_pwd_btn).performClick();
    assertTrue(AppDriver.waitUntil(screen::isFinishing, 5000));
    assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    // The server accepts the new password and refuses the old one, so the change reached the
    // server and not just the screen.
    assertEquals(200, login(WOMAN, "abc12345"));
    assertEquals(400, login(WOMAN, "123456"));
  }

  @Test
  public void changePasswordMistakesAreRefused() throws Exception {
    Activity screen = fromSettings(start(WOMAN), R.id.rl_setting_update_pwd);
    View save = screen.findViewById(R.id.rl_update_pwd_btn);
    // Each tap below adds one fix, so each toast shows the next rule in the screen's check order:
    // code requested, code filled, password filled, at least six characters, both entries equal,
    // then the server's code check.
    save.performClick();
    assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
    screen.findViewById(R.id.tv_update_pwd_send_code).performClick();
    assertTrue(AppDriver.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    save.performClick();
    assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    // Chooses a code that differs from the issued one, whatever the stub sent.
    type(screen, R.id.ed_update_pwd_code, "000000".equals(StubServer.lastSmsCode(WOMAN)) ? "111111" : "000000");
    save.performClick();
    assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    type(screen, R.id.ed_update_pwd_new_pwd, "abc");
    type(screen, R.id.ed_update_pwd_sure_pwd, "abc");
    save.performClick();
    assertEquals("密码至少6位", ShadowToast.getTextOfLatestToast());
    type(screen, R.id.ed_update_pwd_sure_pwd, "abc123456");
    type(screen, R.id.ed_update_pwd_new_pwd, "abc12345");
    save.performClick();
    assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    type(screen, R.id.ed_update_pwd_sure_pwd, "abc12345");
    save.performClick();
    // Only the server can judge the code, so this toast arrives asynchronously and is polled for.
    assertTrue(AppDriver.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()), 5000));
    assertFalse(screen.isFinishing());
    // The refused change leaves the old password working on the server.
    assertEquals(200, login(WOMAN, "123456"));
  }

  @Test
  public void pushPreferencesAreSavedOnTheServer() throws Exception {
    Activity screen = fromSettings(start(MAN), R.id.rl_setting_message_push);
    assertTrue(screen instanceof MessagePushNormalActivity);
    View sound = screen.findViewById(R.id.iv_mesh_sound), wechat = screen.findViewById(R.id.iv_mesh_wechat);
    // The sound switch starts selected once the server's preferences have loaded; tapping before
    // that could be overwritten by the load.
    assertTrue(AppDriver.waitUntil(sound::isSelected, 5000));
    sound.performClick();
    wechat.performClick();
    assertFalse(sound.isSelected());
    // Waits for the last tap to be saved, then reads the preferences once to check the earlier
    // change landed too and the untouched vibration setting stayed on.
    assertTrue(AppDriver.waitUntil(() -> !prefs().isWxMessage(), 5000));
    FindPreferenceBean.DataDTO p = prefs();
    assertFalse(p.isSound());
    assertTrue(p.isVibration());
    sound.performClick();
    assertTrue(AppDriver.waitUntil(() -> prefs().isSound(), 5000));
  }

  @Test
  public void faqOpensTheHelpPage() throws Exception {
    Activity screen = fromSettings(start(MAN), R.id.rl_setting_common_problem);
    assertTrue(screen instanceof ShowHtmlActivity);
    assertEquals("常见问题", text(screen, R.id.tv_one_title));
    WebView web = screen.findViewById(R.id.problem_web);
    // Only the path end is checked, so the base address the page is loaded from does not matter.
    assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/common_problem-mobile.html"));
  }

  @Test
  public void aboutChecksForUpdatesAndRating() throws Exception {
    Activity screen = fromSettings(start(MAN), R.id.rl_setting_about_us);
    assertTrue(screen instanceof AboutUsNormalActivity);
    screen.findViewById(R.id.rl_about_check_version).performClick();
    assertTrue(AppDriver.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
    // Publishes a newer version on the stub, so the next check finds an update instead of the
    // "latest version" toast.
    StubServer.setLatestVersion(999, "9.9.9", StubServer.baseUrl() + "/pkg/app.apk", false);
    screen.findViewById(R.id.rl_about_check_version).performClick();
    // Checks both type and visibility, since the latest dialog could still be an earlier one.
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof DownLoadDialog && AppDriver.dialog().isShowing(), 5000));
    Dialog update = AppDriver.dialog();
    assertEquals(View.VISIBLE, update.findViewById(R.id.ll_btn_normal).getVisibility());
    update.findViewById(R.id.tv_undown_cancel).performClick();
    assertFalse(update.isShowing());
    // rating needs an app store, and there is none on this device
    screen.findViewById(R.id.rl_about_score).performClick();
    assertEquals("未安装应用市场", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void clearCacheReportsTheFreedSize() throws Exception {
    Activity settings = fromProfileTab(start(MAN), R.id.pronew_setting);
    // Clearing once first means the next toast reports only the file written below.
    settings.findViewById(R.id.rl_setting_clear).performClick(); // whatever the start cached
    File junk = new File(settings.getCacheDir(), "junk.bin");
    try (FileOutputStream out = new FileOutputStream(junk)) {
      out.write(new byte[2048]);
    }
    settings.findViewById(R.id.rl_setting_clear).performClick();
    // 2048 bytes divided by 1024 gives the "2.0KB" in the toast.
    assertEquals("已经成功清理2.0KB缓存", ShadowToast.getTextOfLatestToast());
    assertFalse(junk.exists());
  }

  @Test
  public void blacklistListsAndUnblocks() throws Exception {
    // Stores a session before the screen is started, so the token is there for the direct block
    // calls that set up two blocked users.
    AppDriver.saveSession(MAN, "123456", true);
    HomeApi home = IHttpClient.getInstance().getApi(HomeApi.class);
    int a = StubServer.userIdByPhone(WOMAN), b = StubServer.userIdByPhone("13800000002");
    home.disLikeUserId(SharedUtil.getAccessToken(), a).blockingFirst();
    home.disLikeUserId(SharedUtil.getAccessToken(), b).blockingFirst();
    Activity screen = fromSettings(start(MAN), R.id.rl_profile_blacklist);
    assertTrue(screen instanceof BlockListNormalActivity);
    RecyclerView rv = screen.findViewById(R.id.block_list_rv);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
    // Rows only get view holders after a layout pass, and without one
    // findViewHolderForAdapterPosition returns null.
    layout(screen);
    rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_block_cancel).performClick();
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
    // The server's list shrinks too, so unblocking is not just a local removal.
    assertEquals(1, IHttpClient.getInstance().getApi(ProfileApi.class)
        .getBlockList(SharedUtil.getAccessToken(), 0, 10).blockingFirst().getData().size());
    layout(screen);
    rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_block_head).performClick();
    Activity profile = AppDriver.next(screen, 3000);
    assertTrue(profile instanceof PersonalCenterNormalActivity);
    // The remaining row belongs to the second blocked user, so the first row was the one
    // unblocked; the id is passed as a string extra.
    assertEquals("" + b, profile.getIntent().getStringExtra("userId"));
  }

  @Test
  public void closePersonalisedAdsToggles() throws Exception {
    Activity settings = fromProfileTab(start(MAN), R.id.pronew_setting);
    View toggle = settings.findViewById(R.id.iv_close_advert);
    assertFalse(toggle.isSelected());
    toggle.performClick();
    assertTrue(toggle.isSelected());
    // The choice is stored as "1" when on and as an empty string once turned off again.
    assertEquals("1", SharedUtil.getCloseAdvert());
    // a new settings screen shows the stored choice
    Activity again = AppDriver.launch(UserSettingNormalActivity.class, new Intent());
    assertTrue(again.findViewById(R.id.iv_close_advert).isSelected());
    again.findViewById(R.id.iv_close_advert).performClick();
    assertEquals("", SharedUtil.getCloseAdvert());
  }

  @Test
  public void logOutAfterConfirming() throws Exception {
    Activity settings = fromProfileTab(start(MAN), R.id.pronew_setting);
    // Kept before logging out so the old token can be tried against the server afterwards.
    String token = SharedUtil.getAccessToken();
    settings.findViewById(R.id.setting_login_out).performClick();
    Dialog ask = AppDriver.dialog();
    assertTrue(ask instanceof LoginOutDialog);
    ask.findViewById(R.id.dialog_cancel).performClick();
    assertFalse(ask.isShowing());
    assertEquals(token, SharedUtil.getAccessToken());
    // Cancelling leaves the session and starts no activity.
    assertNull(shadowOf(settings).getNextStartedActivity());

    settings.findViewById(R.id.setting_login_out).performClick();
    AppDriver.dialog().findViewById(R.id.dialog_sure).performClick();
    Activity join = AppDriver.next(settings, 3000);
    assertTrue(join instanceof JoinYueMianActivity);
    assertNull(SharedUtil.getAccessToken());
    // Logging out leaves the stored mode set to normal, besides dropping the token and the chat
    // login.
    assertEquals("normalMode", SharedUtil.getAuditmode());
    assertFalse(EMClient.getInstance().isLoggedIn());
    // The server rejects the old token once the logout has reached it, polled because the call may
    // finish after the screen change.
    assertTrue(AppDriver.waitUntil(() -> codeOfLoginUser(token) == 401, 5000));
  }

  @Test
  public void guestLogOutOffersBindingThePhoneFirst() throws Exception {
    Activity main = start(MAN);
    // Marks the signed-in account as a guest after sign-in, so the settings screen takes the guest
    // path on logout.
    SharedUtil.setGust(true); // as stored at sign-in for a guest account
    String token = SharedUtil.getAccessToken();
    Activity settings = fromProfileTab(main, R.id.pronew_setting);
    settings.findViewById(R.id.setting_login_out).performClick();
    Dialog tip = AppDriver.dialog();
    assertTrue(tip instanceof BindPhoneTipDialog);
    // Cancelling the bind tip goes on to the ordinary logout question instead of closing the flow.
    tip.findViewById(R.id.tv_cancle).performClick();
    assertFalse(tip.isShowing());
    Dialog ask = AppDriver.dialog();
    assertTrue(ask instanceof LoginOutDialog);
    assertTrue(ask.isShowing());
    ask.findViewById(R.id.dialog_cancel).performClick();
    settings.findViewById(R.id.setting_login_out).performClick();
    // A second tap shows the same tip instance again.
    assertTrue(tip.isShowing());
    tip.findViewById(R.id.tv_sure).performClick();
    assertTrue(AppDriver.next(settings, 3000) instanceof BindPhoneNormalActivity);
    // Choosing to bind the phone keeps the session.
    assertEquals(token, SharedUtil.getAccessToken());
  }

  @Test
  public void deleteAccountAfterTheWarning() throws Exception {
    Activity settings = fromProfileTab(start(WOMAN), R.id.pronew_setting);
    settings.findViewById(R.id.rl_setting_cancel_account).performClick();
    Dialog warn = AppDriver.dialog();
    assertTrue(warn instanceof CancelAccountDialog);
    // In this dialog the button ids are used the other way round from the logout dialog:
    // dialog_cancel is the one that deletes.
    warn.findViewById(R.id.dialog_sure).performClick(); // keep the account
    assertFalse(warn.isShowing());
    assertEquals(200, login(WOMAN, "123456"));

    // Read before deletion, because the deletion clears the stored session.
    String im = SharedUtil.getImId();
    // Saves a received text message locally, so there is a conversation that deleting the account
    // should remove.
    EMMessage hi = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
    hi.addBody(new EMTextMessageBody("你好"));
    hi.setFrom("ym" + StubServer.userIdByPhone(MAN));
    EMClient.getInstance().chatManager().saveMessage(hi);
    settings.findViewById(R.id.rl_setting_cancel_account).performClick();
    Dialog again = AppDriver.dialog();
    again.findViewById(R.id.dialog_cancel).performClick();
    Activity join = AppDriver.next(settings, 5000);
    assertTrue(join instanceof JoinYueMianActivity);
    assertFalse(again.isShowing());
    assertNull(SharedUtil.getAccessToken());
    // The deleted account can no longer log in; the test expects 403 instead of 200.
    assertEquals(403, login(WOMAN, "123456"));
    assertFalse(EMClient.getInstance().isLoggedIn());
    // Signs back in to the chat service with the saved id; the callbacks ignore the outcome and
    // the next check looks at local conversations only.
    EMClient.getInstance().login(im, "", new EMCallBack() {
      @Override public void onSuccess() {}
      @Override public void onError(int code, String error) {}
      @Override public void onProgress(int progress, String status) {}
    });
    assertTrue(EMClient.getInstance().chatManager().getAllConversations().isEmpty());
  }

  // ---------------------------------------------------------------- the user's moves

  /** Taps the "我的" tab of the main tabs, then the view with this id, and brings up the screen it opens. */
  static Activity fromProfileTab(Activity main, int id) throws Exception {
    // Index 3 is the tab that holds the profile screen.
    TabLayout tabs = main.findViewById(R.id.tabLayout);
    tabs.getTabAt(3).view.performClick();
    // A one-element array lets the polling lambda hand the found fragment back, since a captured
    // local must be effectively final.
    Fragment[] profile = new Fragment[1];
    assertTrue(AppDriver.waitUntil(() -> {
      for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
        if ((f instanceof ProfileFragment || f instanceof Profile2Fragment) && f.getView() != null) profile[0] = f;
      return profile[0] != null;
    }, 5000));
    profile[0].getView().findViewById(id).performClick();
    // Waits up to five seconds for the activity the tap starts, failing when none appears.
    Activity next = AppDriver.next(main, 5000);
    assertNotNull(next);
    return next;
  }

  /**
   * Opens settings from the profile tab, checks it is one of the two settings screens, then taps
   * the given entry and returns the screen that entry starts.
   */
  static Activity fromSettings(Activity main, int id) throws Exception {
    Activity settings = fromProfileTab(main, R.id.pronew_setting);
    assertTrue(settings instanceof UserSettingNormalActivity || settings instanceof UserSettingActivity);
    settings.findViewById(id).performClick();
    Activity next = AppDriver.next(settings, 5000);
    assertNotNull(next);
    return next;
  }

  /** Ends the main tabs, so their timers and event subscriptions don't reach the next test. */
  static void close(Activity main) {
    // Tests that never signed in leave nothing to close.
    if (main == null) return;
    Instrumentation in = new Instrumentation();
    // Calls pause, stop and destroy in lifecycle order, so the activity's own teardown runs as on
    // a device.
    in.callActivityOnPause(main);
    in.callActivityOnStop(main);
    in.callActivityOnDestroy(main);
    // A wait whose condition already holds, used here as after other steps, so work posted during
    // teardown gets its turn.
    AppDriver.waitUntil(() -> true, 0);
  }

  static String text(Activity screen, int id) {
    // Throws ClassCastException when the id is not a TextView, and NullPointerException when the
    // screen lacks it.
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  /**
   * Replaces whatever the field held, so later calls overwrite earlier ones, as the password
   * mistake test relies on.
   */
  static void type(Activity screen, int id, String value) {
    ((EditText) screen.findViewById(id)).setText(value);
  }

  /** A layout pass over the screen (the host runs none by itself), so list rows exist and can be tapped. */
  static void layout(Activity screen) {
    // Lays the whole window out at an exact 1080 by 1920.
    View root = screen.getWindow().getDecorView();
    // Two passes with a wait between, so work posted by the first pass has run before the second
    // lays out again.
    for (int i = 0; i < 2; i++) {
      root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
          View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
      root.layout(0, 0, 1080, 1920);
      AppDriver.waitUntil(() -> true, 0);
    }
  }

  /**
   * Opens the date picker behind the given field, sets the date and confirms it, so the range
   * dialog receives the date as from a tap.
   */
  static void pickDate(Dialog range, int field, int year, int month, int day) {
    range.findViewById(field).performClick();
    // Assumes the picker is the latest dialog the driver saw.
    DatePickerDialog picker = (DatePickerDialog) AppDriver.dialog();
    picker.updateDate(year, month, day);
    picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    AppDriver.waitUntil(() -> true, 0);
  }

  static int login(String phone, String password) {
    // Logs in by password with fixed device fields and returns only the server's code, used above
    // as 200, 400 or 403.
    return IHttpClient2.getInstance().getApi(LoginApi.class).pwdLogin("password", "password", phone, password, "",
        "android", "test-device", 30L, "1.3.2", "default", "", "", "").blockingFirst().getCode();
  }

  static int codeOfLoginUser(String token) {
    // Returns the server's code for a user lookup with this token, used above to see a logged-out
    // token refused with 401.
    return IHttpClient2.getInstance().getApi(LoginApi.class).getLoginUser(token).blockingFirst().getCode();
  }

  static FindPreferenceBean.DataDTO prefs() {
    // Reads the push preferences saved on the server for the current session, bypassing the
    // screen.
    return IHttpClient.getInstance().getApi(ProfileApi.class).findPreference(SharedUtil.getAccessToken()).blockingFirst().getData();
  }
}
