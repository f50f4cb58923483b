/*
 * Runs the normal family's start, sign-in and registration flows from the launcher activity under
 * Robolectric, against a stub server that holds the accounts and SMS codes. Each test begins from
 * freshDevice in "normal" mode. Tests either launch EntranceActivity themselves, to cover the
 * terms and update dialogs, or use helpers that start with the terms already agreed, such as
 * launchAgreed and toLoginScreen. Results are checked in three places: the activities and dialogs
 * that appear, the values SharedUtil keeps, and the server state read back through the app's API.
 * Tests that finish signed in call settle at the end.
 */
package com.dorreno.yuemian.login;

import static com.dorreno.yuemian.login.LoginTestSupport.byText;
import static com.dorreno.yuemian.login.LoginTestSupport.freshDevice;
import static com.dorreno.yuemian.login.LoginTestSupport.launchAgreed;
import static com.dorreno.yuemian.login.LoginTestSupport.me;
import static com.dorreno.yuemian.login.LoginTestSupport.next;
import static com.dorreno.yuemian.login.LoginTestSupport.pause;
import static com.dorreno.yuemian.login.LoginTestSupport.settle;
import static com.dorreno.yuemian.login.LoginTestSupport.str;
import static com.dorreno.yuemian.login.LoginTestSupport.tap;
import static com.dorreno.yuemian.login.LoginTestSupport.tapLink;
import static com.dorreno.yuemian.login.LoginTestSupport.toLoginScreen;
import static com.dorreno.yuemian.login.LoginTestSupport.toast;
import static com.dorreno.yuemian.login.LoginTestSupport.toastSays;
import static com.dorreno.yuemian.login.LoginTestSupport.token;
import static com.dorreno.yuemian.login.LoginTestSupport.type;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.login.view.AccountCloseActivity;
import com.dorreno.yuemian.login.view.EntranceActivity;
import com.dorreno.yuemian.login.view.ForgetPwdActivity;
import com.dorreno.yuemian.login.view.ImproveInfoActivity;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.login.view.LoginActivity;
import com.dorreno.yuemian.login.widget.AccountCloseDialog;
import com.dorreno.yuemian.login.widget.DownLoadDialog;
import com.dorreno.yuemian.login.widget.PrivacyPolicyDialog;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.PrivacyPolicyActivity;
import com.dorreno.yuemian.profile.view.UserAgreementActivity;
import com.dorreno.yuemian.profile.view.normal.ClientServiceNormalActivity;
import com.dorreno.yuemian.utils.DeviceUUIDUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.hyphenate.chat.EMClient;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import stubserver.StubServer;

/** Start, sign-in and registration jobs of the normal family, from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
  @Before
  public void setUp() {
    freshDevice("normal");
  }

  /** The first launch asks for the privacy terms; agreeing goes on to the join screen. */
  @Test
  public void privacyTermsOnFirstLaunch() throws Exception {
    // The launcher is started with an ACTION_MAIN intent, the way the home screen would start it.
    Activity entrance = AppDriver.launch(EntranceActivity.class, new Intent(Intent.ACTION_MAIN));
    Dialog terms = AppDriver.dialog();
    assertTrue(terms instanceof PrivacyPolicyDialog && terms.isShowing());
    // Tapping the link inside the terms text opens the agreement page while the terms dialog stays
    // up.
    tapLink(terms.findViewById(R.id.tv_dialog_policy), "《用户协议》");
    assertEquals(UserAgreementActivity.class, next(5000).getClass());

    // Agreeing closes the dialog, stores "1" as the user-agree flag and shows a waiting dialog
    // before the join screen. The entrance activity then finishes.
    terms.findViewById(R.id.sure_policy_btn).performClick();
    assertFalse(terms.isShowing());
    assertTrue(AppDriver.dialog() instanceof WaitingDialog);
    assertEquals("1", SharedUtil.getUseragree());
    next(JoinYueMianActivity.class);
    assertTrue(entrance.isFinishing());
  }

  /** Mistakes: declining the terms, or Back on them, closes the app and records nothing. */
  @Test
  public void decliningTheTermsClosesTheApp() {
    Activity entrance = AppDriver.launch(EntranceActivity.class, new Intent(Intent.ACTION_MAIN));
    // Cancelling finishes the entrance and leaves the user-agree flag null.
    AppDriver.dialog().findViewById(R.id.cancel_policy_btn).performClick();
    assertTrue(entrance.isFinishing());
    assertNull(SharedUtil.getUseragree());

    // Because nothing was stored, a second launch asks for the terms again. This time Back is sent
    // to the dialog itself.
    Activity again = AppDriver.launch(EntranceActivity.class, new Intent(Intent.ACTION_MAIN));
    AppDriver.dialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(again.isFinishing());
  }

  /** A saved session resumes into the main tabs of the server's family, signed in to chat. */
  @Test
  public void resumeSavedSession() throws Exception {
    // The second argument picks the server's family. true gives MainActivity2 with "normal" true
    // and page 0.
    Activity main = AppDriver.startSignedIn("13800000005", true);
    assertEquals(MainActivity2.class, main.getClass());
    assertTrue(main.getIntent().getBooleanExtra("normal", false));
    assertEquals(0, main.getIntent().getIntExtra("page", -1));
    // The chat client signs in as "ym" followed by the user's server id.
    assertEquals("ym" + StubServer.userIdByPhone("13800000005"), EMClient.getInstance().getCurrentUser());
    // settle runs between the two sessions so the first one's work does not run into the second.
    settle();

    // false gives the same MainActivity2 class, but with "normal" false.
    Activity audit = AppDriver.startSignedIn("13800000002", false);
    assertEquals(MainActivity2.class, audit.getClass());
    assertFalse(audit.getIntent().getBooleanExtra("normal", true));
    assertEquals("ym" + StubServer.userIdByPhone("13800000002"), EMClient.getInstance().getCurrentUser());
    settle();
  }

  /** An optional update can be put off (the start goes on); a forced one has no cancel and Back closes the app. */
  @Test
  public void updateOffer() throws Exception {
    // A version code of 999999 is above the app's, so an update is offered. The last argument is
    // false, so this update is optional.
    StubServer.setLatestVersion(999999, "9.9.9", StubServer.baseUrl() + "/app.apk", false);
    Activity entrance = launchAgreed();
    // The update check is asynchronous, so the test waits up to 8000 ms for the dialog.
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof DownLoadDialog, 8000));
    Dialog offer = AppDriver.dialog();
    assertEquals(View.VISIBLE, offer.findViewById(R.id.ll_btn_normal).getVisibility());
    // Cancelling the optional update lets the start go on to the join screen.
    offer.findViewById(R.id.tv_undown_cancel).performClick();
    next(JoinYueMianActivity.class);

    StubServer.setLatestVersion(999999, "9.9.9", StubServer.baseUrl() + "/app.apk", true);
    Activity forced = launchAgreed();
    // The dialog must be a new one, not the optional offer found earlier.
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof DownLoadDialog && AppDriver.dialog() != offer, 8000));
    Dialog must = AppDriver.dialog();
    // A forced update hides the normal button row and shows only the must row.
    assertEquals(View.GONE, must.findViewById(R.id.ll_btn_normal).getVisibility());
    assertEquals(View.VISIBLE, must.findViewById(R.id.ll_btn_must).getVisibility());
    must.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    assertTrue(forced.isFinishing());
    // Back on the forced dialog finishes the entrance and starts no activity. The first entrance,
    // which went on to the join screen, is finishing as well.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    assertTrue(entrance.isFinishing());
  }

  /** The update downloads the package the server offers and hands it to the installer through the app's file provider. */
  @Test
  public void updateDownloadsAndOpensTheInstaller() throws Exception {
    // The bytes are not a real package. The test only checks that the installer is handed these
    // exact bytes.
    byte[] apk = "PK-yuemian-9.9.9".getBytes(StandardCharsets.UTF_8);
    String url = StubServer.baseUrl() + "/oss/pkg/yuemian-9.9.9.apk";
    // The package is uploaded with an HTTP PUT to the stub server's file store, which must answer
    // 200 before the version points at it.
    HttpURLConnection put = (HttpURLConnection) new URL(url).openConnection(); // the release, on the server's file store
    put.setRequestMethod("PUT");
    put.setDoOutput(true);
    put.getOutputStream().write(apk);
    assertEquals(200, put.getResponseCode());
    StubServer.setLatestVersion(999999, "9.9.9", url, false);
    // The download needs write permission on external storage, which is granted here.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // the phone's shared storage, with its public folders (Download) in it
    ShadowEnvironment.addExternalDir("emulated/0");
    ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
    Activity entrance = launchAgreed();
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof DownLoadDialog, 8000));
    Dialog update = AppDriver.dialog();
    byText(update.getWindow().getDecorView(), "立即更新").performClick();
    // A one-element array holds the intent, because the lambda cannot assign a local variable. The
    // wait ends on the first activity started, the installer.
    Intent[] install = new Intent[1];
    assertTrue(AppDriver.waitUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 8000));
    // The progress text must read 100% once the installer is started.
    assertEquals("正在下载 100%", ((TextView) update.findViewById(R.id.tv_down_tips)).getText().toString());
    assertEquals(Intent.ACTION_VIEW, install[0].getAction());
    assertEquals("application/vnd.android.package-archive", install[0].getType());
    assertEquals("com.dorreno.yuemian.fileprovider", install[0].getData().getAuthority());
    // Reading the content URI through the resolver shows that the app's file provider serves the
    // downloaded file, byte for byte the same as the upload.
    try (InputStream in = entrance.getContentResolver().openInputStream(install[0].getData())) {
      assertArrayEquals(apk, in.readAllBytes());
    }
  }

  /** One-tap sign-in needs the agreement; with no carrier number here the app falls back to the sign-in screen. */
  @Test
  public void oneTapFallsBackToTheSignInScreen() throws Exception {
    launchAgreed();
    JoinYueMianActivity join = next(JoinYueMianActivity.class);
    AppDriver.waitUntil(() -> false, 100);
    tap(join, R.id.join_btn);
    assertEquals(str(R.string.please_read_and_agree_irst), toast());
    // The refused tap starts no activity, so there is nothing for next to find.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    tap(join, R.id.rl_check_click);
    tap(join, R.id.join_btn);
    next(LoginActivity.class);
  }

  /**
   * A new phone number signs up with an SMS code, completes the profile and lands on the main tabs;
   * the server then holds the new account with that profile.
   */
  @Test
  public void phoneCodeSignUpAndProfileCompletion() throws Exception {
    // A number with no account. userIdByPhone returns -1 for it until sign-up succeeds.
    String phone = "13912345678";
    LoginActivity login = toLoginScreen();
    // Sending a code with an empty number is refused without the agreement being ticked.
    tap(login, R.id.number_send_code);
    assertEquals(str(R.string.enter_not_empty), toast());
    // The sign-in button checks the agreement before anything else, even with both fields empty.
    tap(login, R.id.number_login_btn);
    assertEquals(str(R.string.please_read_and_agree_irst), toast());
    tap(login, R.id.number_login_check);
    // A seven-digit number fails the phone check.
    type(login, R.id.number_input_number, "1380013");
    type(login, R.id.number_input_code, "111111");
    tap(login, R.id.number_login_btn);
    assertEquals(str(R.string.please_enter_true_phone_number), toast());
    type(login, R.id.number_input_number, phone);
    // An empty code is refused before the server is asked.
    type(login, R.id.number_input_code, "");
    tap(login, R.id.number_login_btn);
    assertEquals(str(R.string.enter_not_empty), toast());
    // A code typed before any code was sent is refused with "please send a code".
    type(login, R.id.number_input_code, "111111");
    tap(login, R.id.number_login_btn);
    assertEquals(str(R.string.please_send_code_new), toast());
    tap(login, R.id.number_send_code);
    assertTrue(toastSays(str(R.string.send_code_success)));
    String code = StubServer.lastSmsCode(phone);
    // Picks a code that cannot be the real one: if the server sent 000000, 000001 is typed,
    // otherwise 000000.
    type(login, R.id.number_input_code, code.equals("000000") ? "000001" : "000000");
    pause();
    tap(login, R.id.number_login_btn);
    assertTrue(toastSays("验证码错误"));
    // A rejected code must not create the account.
    assertEquals(-1, StubServer.userIdByPhone(phone));
    type(login, R.id.number_input_code, code);
    pause();
    tap(login, R.id.number_login_btn);

    ImproveInfoActivity improve = next(ImproveInfoActivity.class);
    // Profile checks run in order: birth date first, then nickname.
    tap(improve, R.id.rl_improve_btn);
    assertEquals("请选择您的出生日期", toast());
    // Choosing woman is stored as sex 2.
    tap(improve, R.id.rl_improve_woman);
    tap(improve, R.id.rl_improve_age);
    AppDriver.dialog().findViewById(R.id.tv_finish).performClick();
    TextView age = improve.findViewById(R.id.tv_improve_age);
    // The picked date is shown as yyyy-MM-dd. The server's birth value must start with that same
    // text.
    assertTrue(age.getText().toString().matches("\\d{4}-\\d{2}-\\d{2}"));
    tap(improve, R.id.rl_improve_btn);
    assertEquals("请输入您的昵称", toast());
    tap(improve, R.id.rl_improve_random_name);
    TextView name = improve.findViewById(R.id.et_improve_name_input);
    assertTrue(AppDriver.waitUntil(() -> name.length() > 0, 5000));
    assertEquals("", ((TextView) improve.findViewById(R.id.et_improve_invote_code)).getText().toString()); // no inviter
    // The WeChat id field is filled but never asserted against the server.
    type(improve, R.id.et_improve_wechat_no, "wx_new_1");
    tap(improve, R.id.rl_improve_btn);

    MainActivity2 main = next(MainActivity2.class);
    assertTrue(main.getIntent().getBooleanExtra("normal", false));
    LoginUserInfoBean.DataDTO.UserMessageDTO user = me().getUserMessage();
    assertEquals(StubServer.userIdByPhone(phone), user.getUserId());
    assertEquals(2, user.getSex());
    assertEquals(name.getText().toString(), user.getNickName());
    assertEquals(age.getText().toString(), user.getBron().substring(0, 10));
    // messageFlag becomes 1 once the profile is complete. The WeChat and guest sign-ins see 0
    // before that.
    assertEquals(1, user.getMessageFlag());
    assertEquals("ym" + user.getUserId(), EMClient.getInstance().getCurrentUser());
    settle();
  }

  /** A seeded user signs in with phone and password (empty and wrong password refused) and lands on the main tabs. */
  @Test
  public void phonePasswordSignIn() throws Exception {
    LoginActivity login = toLoginScreen();
    // The password tab is found by its label text, not by an id.
    byText(login.getWindow().getDecorView(), "密码登录").performClick();
    // The agreement is ticked first, so the next refusal comes from the empty password.
    tap(login, R.id.number_login_check);
    type(login, R.id.pwd_login_input_number, "13800000006");
    tap(login, R.id.pwd_login_btn);
    assertEquals(str(R.string.enter_not_empty), toast());
    type(login, R.id.pwd_login_input_pwd, "654321");
    tap(login, R.id.pwd_login_btn);
    assertTrue(toastSays("账号或密码错误"));
    type(login, R.id.pwd_login_input_pwd, "123456");
    tap(login, R.id.pwd_login_btn);

    MainActivity2 main = next(MainActivity2.class);
    assertTrue(main.getIntent().getBooleanExtra("normal", false));
    // SharedUtil keeps the user id and gender as strings, so the id is compared as "" plus the
    // server id.
    assertEquals("" + StubServer.userIdByPhone("13800000006"), SharedUtil.getUserId());
    assertEquals("子墨", SharedUtil.getNickname());
    assertEquals("1", SharedUtil.getGender());
    settle();
  }

  /** WeChat sign-in needs the agreement and the WeChat app; the WeChat stand-in then signs a new user up. */
  @Test
  public void weChatSignIn() throws Exception {
    Activity entrance = AppDriver.launch(EntranceActivity.class, new Intent(Intent.ACTION_MAIN));
    // This test agrees to the terms itself and walks the join screen step by step instead of using
    // toLoginScreen.
    AppDriver.dialog().findViewById(R.id.sure_policy_btn).performClick();
    JoinYueMianActivity join = next(JoinYueMianActivity.class);
    tap(join, R.id.rl_check_click);
    tap(join, R.id.join_btn);
    LoginActivity login = next(LoginActivity.class);
    tap(login, R.id.img_logo_wx);
    // The agreement is checked before the app checks whether WeChat is installed.
    assertEquals(str(R.string.please_read_and_agree_irst), toast());
    tap(login, R.id.number_login_check);
    tap(login, R.id.img_logo_wx);
    assertEquals("请先安装微信", toast());

    // Registering a package with this name in Robolectric's package manager makes the app see
    // WeChat as installed.
    PackageInfo weChat = new PackageInfo();
    weChat.packageName = "com.tencent.mm";
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    tap(login, R.id.img_logo_wx);
    next(ImproveInfoActivity.class);
    LoginUserInfoBean.DataDTO.UserMessageDTO user = me().getUserMessage();
    // A new WeChat user lands on the profile screen with messageFlag 0 and isGuest false.
    assertEquals(0, user.getMessageFlag());
    assertFalse(user.isGuest());
    assertTrue(entrance.isFinishing());
  }

  /** A guest signs in without the agreement box, as a guest account of this device, and is asked for a profile. */
  @Test
  public void guestSignIn() throws Exception {
    LoginActivity login = toLoginScreen();
    // No agreement box is ticked before the guest tap, and the sign-in still goes through.
    tap(login, R.id.tv_login_guest);
    next(ImproveInfoActivity.class);
    LoginUserInfoBean.DataDTO.UserMessageDTO user = me().getUserMessage();
    // The account comes back marked as a guest, with messageFlag 0 until a profile is completed.
    assertTrue(user.isGuest());
    assertEquals(0, user.getMessageFlag());
  }

  /** A forgotten password is reset by SMS (agreement, phone, code and length checked); the new one signs in. */
  @Test
  public void forgottenPassword() throws Exception {
    String phone = "13800000007";
    LoginActivity login = toLoginScreen();
    byText(login.getWindow().getDecorView(), "密码登录").performClick();
    tap(login, R.id.pwd_login_forgetpwd);
    ForgetPwdActivity forget = next(ForgetPwdActivity.class);
    // The reset screen checks its own agreement box before any field.
    tap(forget, R.id.forget_confirm);
    assertEquals(str(R.string.please_read_and_agree_irst), toast());
    tap(forget, R.id.forget_pwd_check);
    // A ten-digit number is refused when asking for a code.
    type(forget, R.id.forget_input_number, "1380000000");
    tap(forget, R.id.forget_send_code);
    assertEquals(str(R.string.please_enter_true_phone_number), toast());
    type(forget, R.id.forget_input_number, phone);
    // With a typed code but none sent, the length check comes first: abc12 is refused. The
    // six-character abc123 then reaches the "send a code first" check.
    type(forget, R.id.forget_input_code, "123456");
    type(forget, R.id.forget_new_pwd, "abc12");
    tap(forget, R.id.forget_confirm);
    assertEquals(str(R.string.pwd_the_least_6), toast());
    type(forget, R.id.forget_new_pwd, "abc123");
    tap(forget, R.id.forget_confirm);
    assertEquals(str(R.string.please_send_code_new), toast());
    tap(forget, R.id.forget_send_code);
    assertTrue(toastSays(str(R.string.send_code_success)));
    type(forget, R.id.forget_input_code, StubServer.lastSmsCode(phone));
    tap(forget, R.id.forget_confirm);
    assertTrue(toastSays(str(R.string.update_pwd_success_return)));
    assertTrue(forget.isFinishing());

    // The sign-in screen's agreement box is separate from the reset screen's, so it is ticked
    // here.
    tap(login, R.id.number_login_check);
    type(login, R.id.pwd_login_input_number, phone);
    type(login, R.id.pwd_login_input_pwd, "123456");
    tap(login, R.id.pwd_login_btn);
    // The old password is refused after the reset and the new one signs in.
    assertTrue(toastSays("账号或密码错误"));
    type(login, R.id.pwd_login_input_pwd, "abc123");
    tap(login, R.id.pwd_login_btn);
    next(MainActivity2.class);
    settle();
  }

  /** The agreement links on the join screen open the user agreement and the privacy policy pages. */
  @Test
  public void agreementPages() throws Exception {
    launchAgreed();
    JoinYueMianActivity join = next(JoinYueMianActivity.class);
    TextView links = join.findViewById(R.id.join_privacy);
    tapLink(links, "《用户协议》");
    UserAgreementActivity agreement = next(UserAgreementActivity.class);
    // Each agreement page must load the URL held in its string resource into its WebView.
    assertEquals(str(R.string.user_agreement_html), shadowOf((WebView) agreement.findViewById(R.id.agreement_web)).getLastLoadedUrl());
    tapLink(links, "《隐私政策》");
    PrivacyPolicyActivity policy = next(PrivacyPolicyActivity.class);
    assertEquals(str(R.string.privacy_policy_html), shadowOf((WebView) policy.findViewById(R.id.policy_web)).getLastLoadedUrl());
  }

  /**
   * A closed account is refused. On the password tab a notice dialog offers support (type "ban"); a guest
   * sign-in of a closed guest account opens the notice screen.
   */
  @Test
  public void bannedAccountNotice() throws Exception {
    // The seeded account is closed through the API with its own token before the app tries to sign
    // in with it.
    IHttpClient.getInstance().getApi(ProfileApi.class).unsubscribe(token("13800000008", "123456")).blockingFirst();
    LoginActivity login = toLoginScreen();
    byText(login.getWindow().getDecorView(), "密码登录").performClick();
    tap(login, R.id.number_login_check);
    type(login, R.id.pwd_login_input_number, "13800000008");
    type(login, R.id.pwd_login_input_pwd, "123456");
    tap(login, R.id.pwd_login_btn);
    // The refusal arrives asynchronously as a notice dialog, so the test waits up to 8000 ms.
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof AccountCloseDialog, 8000));
    Dialog notice = AppDriver.dialog();
    // The message row dismisses the notice and opens support with type "ban".
    notice.findViewById(R.id.close_account_message).performClick();
    assertFalse(notice.isShowing());
    ClientServiceNormalActivity support = next(ClientServiceNormalActivity.class);
    assertEquals("ban", support.getIntent().getStringExtra("type"));

    // A guest account is created for this device's UUID, taken from the same helper the app uses,
    // and then closed. The app's guest sign-in from this device therefore reaches a closed
    // account.
    String device = DeviceUUIDUtils.getInstance().getUUID(login);
    String guest = IHttpClient.getInstance().getApi(LoginApi.class).guestLogin("password", "guest", device, "", "android",
        "b", "m", "15", "1.3.2", 30L, "default", "").blockingFirst().getData().getAccess_token();
    IHttpClient.getInstance().getApi(ProfileApi.class).unsubscribe(guest).blockingFirst();
    tap(login, R.id.tv_login_guest);
    // A closed guest account gets a full notice screen instead of the dialog. Its "know" button
    // finishes that screen.
    AccountCloseActivity closed = next(AccountCloseActivity.class);
    tap(closed, R.id.close_account_know);
    assertTrue(closed.isFinishing());
  }
}
