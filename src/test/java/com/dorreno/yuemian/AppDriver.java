package com.dorreno.yuemian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.bean.PurchaseBeforeSendMsgBody;
import com.dorreno.yuemian.login.view.EntranceActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.MessageApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.utils.SharedUtil;
import com.hyphenate.chat.EMClient;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import stubserver.Payments;
import stubserver.StubServer;

/** Plays the user in tests and the start runner: the stand-in server, waiting on the app, following its screens. */
public final class AppDriver {
  private AppDriver() {}

  /** Starts the stand-in backend once per sandbox and points the app's base-URL setting at it. */
  public static synchronized String server() {
    if (System.getProperty("yuemian.api.url") == null || StubServer.port() <= 0) {
      StubServer.start();
      System.setProperty("yuemian.api.url", StubServer.baseUrl());
    }
    return StubServer.baseUrl();
  }

  /**
   * A saved session, as the app stores it after a password sign-in (the privacy terms already agreed):
   * the app's own start then resumes it. Seeded users sign in with phone 1380000000N and password 123456.
   */
  public static LoginUserInfoBean.DataDTO saveSession(String phone, String password, boolean normalMode) {
    server();
    if (EMClient.getInstance().isLoggedIn()) EMClient.getInstance().logout(false, null);
    SharedUtil.setFirstflag("1");
    SharedUtil.setUseragree("1");
    SharedUtil.setAuditmode(normalMode ? "normalMode" : "auditMode");
    StubServer.setPackageMode(normalMode ? "normal" : "auditing");
    LoginApi api = IHttpClient.getInstance().getApi(LoginApi.class);
    AuthTokenBean token = api.pwdLogin("password", "password", phone, password, "", "android", "test-device",
        30L, "1.3.2", "default", "", "", "").blockingFirst();
    SharedUtil.setAccessToken(token.getData().getAccess_token());
    SharedUtil.setRefreshToken(token.getData().getRefresh_token());
    SharedUtil.setExpiresInTime(System.currentTimeMillis() + token.getData().getExpires_in() * 1000L + "");
    LoginUserInfoBean.DataDTO user = api.getLoginUser(token.getData().getAccess_token()).blockingFirst().getData();
    LoginUserInfoBean.DataDTO.UserMessageDTO me = user.getUserMessage();
    SharedUtil.setUserId("" + me.getUserId());
    SharedUtil.setImId(user.getHxId());
    SharedUtil.setHeadImage(me.getAvatarThumbnail());
    SharedUtil.setNickname(me.getNickName());
    SharedUtil.setAge(me.getBron());
    SharedUtil.setCity(me.getUserCity());
    SharedUtil.setJob(me.getJob());
    SharedUtil.setVipTime(me.getVipTime());
    SharedUtil.setAuthenticationtype("" + me.getAuthenticationType());
    SharedUtil.setPhoneNumber(me.getPhoneNumber());
    SharedUtil.setMessageFlag(me.getMessageFlag());
    SharedUtil.setGust(me.isGuest());
    SharedUtil.setGender(me.getSex() == 1 ? "1" : "2");
    return user;
  }

  /**
   * The user buys through the app's Alipay order (gold: commodity 2 is 300, 3 is 680 gold; VIP: 1 is a month), and the
   * test, playing the payment provider, confirms the payment: the server credits what the order bought. Returns the
   * buyer's access token.
   */
  public static String buy(String phone, boolean vip, int commodityId) {
    server();
    if (SharedUtil.getAuditmode() == null) SharedUtil.setAuditmode("normalMode"); // read when the HTTP client is first built
    String token = IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin("password", "password", phone, "123456", "", "android",
        "test-device", 30L, "1.3.2", "default", "", "", "").blockingFirst().getData().getAccess_token();
    ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
    (vip ? api.getAlipayOrders(token, "" + commodityId, null) : api.getAlipayGoldOrders(token, "" + commodityId, null)).blockingFirst();
    if (!Payments.confirm(StubServer.lastOrderNo(StubServer.userIdByPhone(phone)))) throw new AssertionError("no order to pay");
    return token;
  }

  /** Sends a gift to the user with this phone through the purchase the chat's gift panel makes (sender's token). */
  public static void gift(String token, String to, int giftId) {
    IHttpClient.getInstance().getApi(MessageApi.class).purchaseBeforeSendMsg(token,
        new PurchaseBeforeSendMsgBody("ym" + StubServer.userIdByPhone(to), giftId)).blockingFirst();
  }

  /** Signs in (a saved session) and starts the app from its launcher; returns the main tabs it reaches. */
  public static Activity startSignedIn(String phone, boolean normalMode) throws Exception {
    saveSession(phone, "123456", normalMode);
    // screens that earlier steps started but nobody brought up are not this start's
    while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
    Activity entrance = launch(EntranceActivity.class, new Intent());
    return next(entrance, 10000);
  }

  /**
   * Runs the main looper (and the network threads' posts to it) until the condition holds; the app's clock
   * moves on as real time passes, so its frames, timers and double-tap guards behave as on a device.
   */
  public static boolean waitUntil(BooleanSupplier condition, long millis) {
    long end = System.nanoTime() / 1_000_000 + millis;
    while (true) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      if (condition.getAsBoolean()) return true;
      if (System.nanoTime() / 1_000_000 > end) return false;
      try {
        Thread.sleep(20);
      } catch (InterruptedException e) {
        return false;
      }
    }
  }

  public static <T extends Activity> T launch(Class<T> screen, Intent intent) {
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  /** Waits for the screen the activity starts next, and brings it up. */
  @SuppressWarnings("unchecked")
  public static Activity next(Activity from, long millis) throws ClassNotFoundException {
    Intent[] started = new Intent[1];
    // skips system intents (e.g. a permission request) that name no screen of the app
    if (!waitUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null
        && started[0].getComponent() != null, millis)) return null;
    Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(started[0].getComponent().getClassName());
    return launch(cls, started[0]);
  }

  public static Dialog dialog() {
    return ShadowDialog.getLatestDialog();
  }

  /** The view under v that shows exactly this text, or null. */
  public static View withText(View v, String text) {
    if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
    if (v instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        View found = withText(((ViewGroup) v).getChildAt(i), text);
        if (found != null) return found;
      }
    return null;
  }

  /** Taps the control of the dialog on top that is labelled with this text (the label, or the clickable row it sits in). */
  public static void tapInDialog(String label) {
    View v = withText(dialog().getWindow().getDecorView(), label);
    while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
    v.performClick();
  }

  /** Writes target/screens/NAME.png and NAME.txt (the view tree) of the activity and any dialog on top. */
  public static File screenshot(Activity activity, String name) throws Exception {
    File dir = new File("target/screens");
    dir.mkdirs();
    View root = activity.getWindow().getDecorView();
    Dialog dialog = dialog();
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    root.draw(canvas);
    try (PrintWriter w = new PrintWriter(new File(dir, name + ".txt"), "UTF-8")) {
      dump(root, "", w);
      if (dialog != null && dialog.isShowing()) {
        View top = dialog.getWindow().getDecorView();
        canvas.drawARGB(0x80, 0, 0, 0);
        canvas.translate((root.getWidth() - top.getWidth()) / 2f, (root.getHeight() - top.getHeight()) / 2f);
        top.draw(canvas);
        w.println("dialog " + dialog.getClass().getName());
        dump(top, "  ", w);
      }
    }
    File png = new File(dir, name + ".png");
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return png;
  }

  static void dump(View v, String indent, PrintWriter w) {
    String id = "";
    if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
      try {
        id = " id=" + v.getResources().getResourceEntryName(v.getId());
      } catch (Exception e) {
        id = " id=0x" + Integer.toHexString(v.getId());
      }
    }
    String text = v instanceof TextView ? " text=\"" + ((TextView) v).getText() + "\"" : "";
    String shown = v.getVisibility() == View.VISIBLE ? "" : " (hidden)";
    w.println(indent + v.getClass().getName() + id + " [" + v.getLeft() + "," + v.getTop() + " " + v.getWidth() + "x" + v.getHeight() + "]" + text + shown);
    if (v instanceof ViewGroup) {
      ViewGroup g = (ViewGroup) v;
      for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), indent + "  ", w);
    }
  }
}
