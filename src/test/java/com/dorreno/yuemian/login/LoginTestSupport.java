package com.dorreno.yuemian.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import java.lang.reflect.Field;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.easeim.EMMessageHelper;
import com.dorreno.yuemian.login.view.DialogActivity;
import com.dorreno.yuemian.login.view.EntranceActivity;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.login.view.LoginActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.hyphenate.chat.EMClient;
import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** The user's moves on the start and sign-in screens, shared by this area's tests. */
final class LoginTestSupport {
  private LoginTestSupport() {}

  /** A fresh device on the stand-in server in the given package mode, no one signed in. */
  static void freshDevice(String packageMode) {
    AppDriver.server();
    StubServer.reset();
    StubServer.setPackageMode(packageMode);
    if (EMClient.getInstance().isLoggedIn()) EMClient.getInstance().logout(false, null);
    resetTapGuard();
    freshAppSingletons();
  }

  /**
   * Robolectric keeps static state between tests while each test has its own app: screens of earlier tests stay
   * subscribed to the app's event bus, and the chat-message helper keeps the first main screen it was given. As
   * a new app process would, this test starts with neither.
   */
  static void freshAppSingletons() {
    try {
      Field bus = EventBus.class.getDeclaredField("defaultInstance");
      bus.setAccessible(true);
      bus.set(null, null);
      Field helper = EMMessageHelper.class.getDeclaredField("mInstance");
      helper.setAccessible(true);
      if (helper.get(null) != null) ((EMMessageHelper) helper.get(null)).removeMessageListener();
      helper.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * The fast-tap guard keeps the time of the last accepted tap in a static field, while Robolectric starts each
   * test's clock afresh: a stamp left by an earlier test would drop this test's taps.
   */
  static void resetTapGuard() {
    try {
      Field f = HelperUtils.class.getDeclaredField("lastClickTime2");
      f.setAccessible(true);
      f.setLong(null, 0L);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Lets the screens' requests in flight land before the test ends: Robolectric keeps the main looper between
   * tests, so a late answer would reach a screen of this test while the next one runs.
   */
  static void settle() {
    AppDriver.waitUntil(() -> false, 1000);
  }

  /** Launches the app from its launcher (the privacy terms agreed on an earlier launch). */
  static Activity launchAgreed() {
    SharedUtil.setFirstflag("1");
    SharedUtil.setUseragree("1");
    return AppDriver.launch(EntranceActivity.class, new Intent(Intent.ACTION_MAIN));
  }

  /**
   * Waits for the next screen any screen starts and brings it up. The app's loading screen
   * (DialogActivity) is brought up on the way, as the device would, and skipped.
   */
  static Activity next(long millis) throws Exception {
    long end = System.currentTimeMillis() + millis;
    while (System.currentTimeMillis() < end) {
      Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
      if (started != null) {
        Class<?> cls = Class.forName(started.getComponent().getClassName());
        Activity a = AppDriver.launch(cls.asSubclass(Activity.class), started);
        if (!(a instanceof DialogActivity)) return a;
        continue;
      }
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    return null;
  }

  static <T extends Activity> T next(Class<T> expected) throws Exception {
    Activity a = next(10000);
    assertNotNull("no screen after waiting for " + expected.getSimpleName(), a);
    assertEquals(expected, a.getClass());
    return expected.cast(a);
  }

  /** From the launcher to the join screen and, with the agreement ticked, on to the sign-in screen. */
  static LoginActivity toLoginScreen() throws Exception {
    launchAgreed();
    JoinYueMianActivity join = next(JoinYueMianActivity.class);
    AppDriver.waitUntil(() -> false, 100);
    join.findViewById(R.id.rl_check_click).performClick();
    join.findViewById(R.id.join_btn).performClick();
    return next(LoginActivity.class);
  }

  static void tap(Activity a, int id) {
    a.findViewById(id).performClick();
  }

  static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  static String toast() {
    return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
  }

  /** Waits until the latest toast says this. */
  static boolean toastSays(String text) {
    return AppDriver.waitUntil(() -> text.equals(toast()), 8000);
  }

  static String str(int id) {
    return RuntimeEnvironment.getApplication().getString(id);
  }

  /** The app drops a second tap on some buttons within a second of the last (HelperUtils.isFastClick2): the user waits. */
  static void pause() {
    AppDriver.waitUntil(() -> false, 1100);
  }

  static View byText(View root, String text) {
    return AppDriver.withText(root, text);
  }

  /** Taps the link over these words in a text with clickable spans. */
  static void tapLink(TextView view, String words) {
    Spanned text = (Spanned) view.getText();
    int at = text.toString().indexOf(words);
    ClickableSpan[] spans = text.getSpans(at, at + words.length(), ClickableSpan.class);
    spans[0].onClick(view);
  }

  /** The signed-in user as the server sees it, read with the token the app stored. */
  static LoginUserInfoBean.DataDTO me() {
    return IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(SharedUtil.getAccessToken()).blockingFirst().getData();
  }

  /** Signs a seeded user in through the app's API and returns the access token (for server-side set-up). */
  static String token(String phone, String password) {
    return IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin("password", "password", phone, password, "", "android",
        "setup", 30L, "1.3.2", "default", "", "", "").blockingFirst().getData().getAccess_token();
  }
}
