/*
 * Runs the settings jobs of the audit family, where startSignedIn is given false and the audit
 * tabs open. start signs in, keeps the main activity in a field and lays out the home barrage by
 * hand. The shared helpers from SettingsJobsTest then open each settings screen from the profile
 * tab or the settings page, type into fields, log in or read push preferences. tearDown closes the
 * stored main activity after every test, whatever the outcome. Each test checks the screen's
 * toasts and views, and where it can, the server state through the API or a fresh login.
 */
package com.dorreno.yuemian.profile;

import static com.dorreno.yuemian.profile.SettingsJobsTest.fromProfileTab;
import static com.dorreno.yuemian.profile.SettingsJobsTest.fromSettings;
import static com.dorreno.yuemian.profile.SettingsJobsTest.layout;
import static com.dorreno.yuemian.profile.SettingsJobsTest.login;
import static com.dorreno.yuemian.profile.SettingsJobsTest.prefs;
import static com.dorreno.yuemian.profile.SettingsJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.audit.login.view.JoinYueMian2Activity;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.login.widget.DownLoadDialog;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.profile.view.AboutUsActivity;
import com.dorreno.yuemian.profile.view.BlockListActivity;
import com.dorreno.yuemian.profile.view.CommonProblemActivity;
import com.dorreno.yuemian.profile.view.MessagePushActivity;
import com.dorreno.yuemian.profile.view.UpdatePwdActivity;
import com.dorreno.yuemian.profile.widget.CancelAccountDialog;
import com.dorreno.yuemian.profile.widget.LoginOutDialog;
import com.dorreno.yuemian.utils.SharedUtil;
import com.hyphenate.chat.EMClient;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Settings jobs of the audit family (the server in "auditing" mode): "我的" tab → UserSettingActivity. */
@RunWith(RobolectricTestRunner.class)
public class SettingsAuditJobsTest {
  private static final String WOMAN = "13800000001", MAN = "13800000005";

  /**
   * Set by start and closed in tearDown; a test that never calls start leaves it null for close.
   */
  private Activity main;

  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  @After
  public void tearDown() {
    SettingsJobsTest.close(main);
  }

  /**
   * Signs in and starts the audit tabs. The home barrage measures its first row two seconds after its rows
   * arrive, and the host runs no layout pass by itself: the barrage is laid out (tall, as the home tests do)
   * once its rows are there.
   */
  private Activity start(String phone) throws Exception {
    main = AppDriver.startSignedIn(phone, false);
    RecyclerView barrage = main.findViewById(R.id.home_barrage_rv);
    // The result of waitUntil is ignored, so the barrage is still laid out if no rows come within
    // 3 s.
    AppDriver.waitUntil(() -> barrage.getAdapter() != null && barrage.getAdapter().getItemCount() > 0, 3000);
    // Exact specs of 1080 by 3000 pixels give the barrage a fixed, tall size without a layout pass
    // from the host.
    barrage.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    barrage.layout(0, 0, 1080, 3000);
    return main;
  }

  @Test
  public void changePasswordAfterTheMistakes() throws Exception {
    Activity screen = fromSettings(start(WOMAN), R.id.rl_setting_update_pwd);
    assertTrue(screen instanceof UpdatePwdActivity);
    View save = screen.findViewById(R.id.rl_update_pwd_btn);
    save.performClick();
    // Save checks run in order: a code must be requested, then entered, then a password given in
    // both fields, then the two must match.
    assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
    screen.findViewById(R.id.tv_update_pwd_send_code).performClick();
    assertTrue(AppDriver.waitUntil(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    save.performClick();
    assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
    type(screen, R.id.ed_update_pwd_code, StubServer.lastSmsCode(WOMAN));
    type(screen, R.id.ed_update_pwd_new_pwd, "abc12345");
    save.performClick();
    // The confirm field is still empty here, so the password check fails even though the new
    // password is typed.
    assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
    type(screen, R.id.ed_update_pwd_sure_pwd, "abc1234");
    save.performClick();
    assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
    type(screen, R.id.ed_update_pwd_sure_pwd, "abc12345");
    save.performClick();
    assertTrue(AppDriver.waitUntil(screen::isFinishing, 5000));
    assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    // login returns the HTTP status; 200 shows the new password is in force on the server.
    assertEquals(200, login(WOMAN, "abc12345"));
  }

  @Test
  public void pushPreferencesAreSavedOnTheServer() throws Exception {
    Activity screen = fromSettings(start(MAN), R.id.rl_setting_message_push);
    assertTrue(screen instanceof MessagePushActivity);
    View official = screen.findViewById(R.id.iv_mesh_official), sms = screen.findViewById(R.id.iv_mesh_sms);
    // Waits until the saved preferences have loaded and selected the official switch before
    // toggling.
    assertTrue(AppDriver.waitUntil(official::isSelected, 5000));
    official.performClick();
    sms.performClick();
    // The SMS switch maps to the note flag; turning off official messages and SMS leaves push
    // notices on.
    assertTrue(AppDriver.waitUntil(() -> !prefs().isNote(), 5000));
    assertFalse(prefs().isOfficialMessage());
    assertTrue(prefs().isPushInform());
  }

  @Test
  public void faqAndUpdateCheck() throws Exception {
    Activity main = start(MAN);
    Activity faq = fromSettings(main, R.id.rl_setting_common_problem);
    assertTrue(faq instanceof CommonProblemActivity);
    WebView web = faq.findViewById(R.id.problem_web);
    // The FAQ screen loads a web page whose path ends in the common-problem mobile page.
    assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/common_problem-mobile.html"));

    Activity about = fromSettings(main, R.id.rl_setting_about_us);
    assertTrue(about instanceof AboutUsActivity);
    about.findViewById(R.id.rl_about_check_version).performClick();
    assertTrue(AppDriver.waitUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000));
    // A version code of 999 is above the installed one, and the last argument marks the update as
    // forced.
    StubServer.setLatestVersion(999, "9.9.9", StubServer.baseUrl() + "/pkg/app.apk", true);
    about.findViewById(R.id.rl_about_check_version).performClick();
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof DownLoadDialog && AppDriver.dialog().isShowing(), 5000));
    // a forced update offers no cancel button
    assertEquals(View.VISIBLE, AppDriver.dialog().findViewById(R.id.ll_btn_must).getVisibility());
    assertEquals(View.GONE, AppDriver.dialog().findViewById(R.id.ll_btn_normal).getVisibility());
  }

  @Test
  public void clearCacheAndAdsToggle() throws Exception {
    Activity settings = fromProfileTab(start(MAN), R.id.pronew_setting);
    // The first clear empties whatever the start cached, so the second toast counts only the
    // 100-byte file.
    settings.findViewById(R.id.rl_setting_clear).performClick(); // whatever the start cached
    File junk = new File(settings.getCacheDir(), "junk.bin");
    try (FileOutputStream out = new FileOutputStream(junk)) {
      out.write(new byte[100]);
    }
    settings.findViewById(R.id.rl_setting_clear).performClick();
    assertEquals("已经成功清理100B缓存", ShadowToast.getTextOfLatestToast());
    assertFalse(junk.exists());
    View ads = settings.findViewById(R.id.iv_close_advert);
    ads.performClick();
    assertTrue(ads.isSelected());
    // The ads switch is stored in shared settings as "1" when selected.
    assertEquals("1", SharedUtil.getCloseAdvert());
  }

  @Test
  public void blacklistListsAndUnblocks() throws Exception {
    // A session for the man is saved so the API calls below use his token; the two blocks exist
    // before the app starts, so the list loads with 2 rows.
    AppDriver.saveSession(MAN, "123456", false);
    IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(SharedUtil.getAccessToken(), StubServer.userIdByPhone(WOMAN)).blockingFirst();
    IHttpClient.getInstance().getApi(HomeApi.class).disLikeUserId(SharedUtil.getAccessToken(), StubServer.userIdByPhone("13800000003")).blockingFirst();
    Activity screen = fromSettings(start(MAN), R.id.rl_profile_blacklist);
    assertTrue(screen instanceof BlockListActivity);
    RecyclerView rv = screen.findViewById(R.id.block_list_rv);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
    // Lays out the screen so view holders exist for the adapter positions.
    layout(screen);
    // Unblocking the second row leaves one row, the woman's, whose head opens her profile with her
    // ID as a string extra.
    rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_block_cancel).performClick();
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 1, 5000));
    layout(screen);
    rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_block_head).performClick();
    Activity profile = AppDriver.next(screen, 3000);
    assertTrue(profile instanceof PersonalCenter2Activity);
    assertEquals("" + StubServer.userIdByPhone(WOMAN), profile.getIntent().getStringExtra("userId"));
  }

  @Test
  public void logOutGoesToTheAuditJoinScreen() throws Exception {
    Activity settings = fromProfileTab(start(MAN), R.id.pronew_setting);
    settings.findViewById(R.id.setting_login_out).performClick();
    Dialog ask = AppDriver.dialog();
    assertTrue(ask instanceof LoginOutDialog);
    // Cancelling the logout dialog closes it and keeps the chat client signed in.
    ask.findViewById(R.id.dialog_cancel).performClick();
    assertFalse(ask.isShowing());
    assertTrue(EMClient.getInstance().isLoggedIn());
    settings.findViewById(R.id.setting_login_out).performClick();
    // Confirming logout opens the audit join screen, signs out of the chat client, clears the
    // token and keeps audit mode.
    AppDriver.dialog().findViewById(R.id.dialog_sure).performClick();
    assertTrue(AppDriver.next(settings, 3000) instanceof JoinYueMian2Activity);
    assertFalse(EMClient.getInstance().isLoggedIn());
    assertNull(SharedUtil.getAccessToken());
    assertEquals("auditMode", SharedUtil.getAuditmode());
  }

  @Test
  public void deleteAccount() throws Exception {
    Activity settings = fromProfileTab(start(MAN), R.id.pronew_setting);
    settings.findViewById(R.id.rl_setting_cancel_account).performClick();
    Dialog warn = AppDriver.dialog();
    assertTrue(warn instanceof CancelAccountDialog);
    // In this dialog the view with the cancel id confirms the deletion: the join screen follows,
    // and logging in again gets 403.
    warn.findViewById(R.id.dialog_cancel).performClick();
    // the join screen; a home-tab request that meets the closed account first makes the main screen open the normal one
    Activity join = AppDriver.next(settings, 5000);
    assertTrue(String.valueOf(join), join instanceof JoinYueMian2Activity || join instanceof JoinYueMianActivity);
    assertFalse(warn.isShowing());
    // The deleted account's old password now gets HTTP status 403.
    assertEquals(403, login(MAN, "123456"));
  }
}
