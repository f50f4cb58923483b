/*
 * Drives the signed-in app shell under Robolectric against StubServer, each test starting from a
 * fresh device in normal package mode. signedIn stores a session, reruns app start-up, lets
 * EntranceActivity pick the next screen and builds MainActivity2 from that intent. The tests then
 * feed chat messages through the chat SDK's receive path, broadcast push-open intents or spoil the
 * access token, and read the outcome from tab views, the notification manager, stored session
 * values and the next started activity. The main screen's controller is kept in a field so a test
 * can cycle that screen's lifecycle, and tearDown waits out requests still in flight.
 */
package com.dorreno.yuemian.login;

import static com.dorreno.yuemian.login.LoginTestSupport.freshDevice;
import static com.dorreno.yuemian.login.LoginTestSupport.next;
import static com.dorreno.yuemian.login.LoginTestSupport.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.CallReceiverBodyBean;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.NotifyPowerDialog;
import com.dorreno.yuemian.login.view.EntranceActivity;
import com.dorreno.yuemian.login.view.JoinYueMianActivity;
import com.dorreno.yuemian.message.view.OfficialNewsActivity;
import com.dorreno.yuemian.message.view.SetPermissionActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.MessageApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MyWalletActivity;
import com.dorreno.yuemian.profile.view.MyWalletNewActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import cn.jpush.android.api.JPushInterface;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** The app shell's jobs: the main tabs, the notification prompt, forced sign-out, pushes and chat notices. */
@RunWith(RobolectricTestRunner.class)
public class MainShellJobsTest {
  /**
   * Phone numbers of the users the tests sign in as and send from; StubServer.userIdByPhone maps
   * them to server user ids.
   */
  private static final String MAN = "13800000005", WOMAN = "13800000001";

  @Before
  public void setUp() {
    // freshDevice resets the server, signs the chat client out and clears static singletons and
    // the tap guard that an earlier test left behind.
    freshDevice("normal");
  }

  @After
  public void tearDown() {
    // Waits about a second so late answers land on this test's screens rather than the next
    // test's, as the main looper outlives the test.
    settle();
  }

  /**
   * Set by signedIn; signedOutWhenTheSessionCannotBeRenewed pauses and resumes the same screen
   * through it.
   */
  private ActivityController<MainActivity2> mainController;

  /** A saved session on a device that agreed to the terms: the app process starts, then the launcher. */
  private MainActivity2 signedIn(String phone, boolean normal) throws Exception {
    AppDriver.saveSession(phone, "123456", normal);
    // Running onCreate again performs app start-up with the saved session already in place, as a
    // new process would.
    RuntimeEnvironment.getApplication().onCreate();
    Activity entrance = AppDriver.launch(EntranceActivity.class, new Intent(Intent.ACTION_MAIN));
    Intent[] started = new Intent[1];
    // The one-element array lets the lambda hand back the intent it polled; the test fails if the
    // launcher starts nothing within 10 seconds.
    assertTrue(AppDriver.waitUntil(() -> (started[0] = shadowOf(entrance).getNextStartedActivity()) != null, 10000));
    assertEquals(MainActivity2.class.getName(), started[0].getComponent().getClassName());
    // Built from the launcher's own intent so its extras reach MainActivity2; setup takes it
    // through create, start and resume.
    mainController = Robolectric.buildActivity(MainActivity2.class, started[0]).setup();
    return mainController.get();
  }

  private static TabLayout tabs(Activity main) {
    return main.findViewById(R.id.tabLayout);
  }

  private static TextView redDot(Activity main, int tab) {
    // Each tab has a custom view whose redDot TextView shows that tab's unread count.
    return tabs(main).getTabAt(tab).getCustomView().findViewById(R.id.redDot);
  }

  /** The peer's text arrives through the chat SDK, with the sender's profile as the app's senders attach it. */
  private static EMMessage incoming(String fromPhone, String nick, EMMessage m) throws Exception {
    // Chat ids here are "ym" followed by the server's user id.
    m.setFrom("ym" + StubServer.userIdByPhone(fromPhone));
    Map<String, Object> from = new HashMap<>();
    from.put("avatarThumbnail", "");
    from.put("nickName", nick);
    from.put("city", "上海");
    // receiveUser copies the same map with only nickName replaced, since JSONObject.put overwrites
    // the key and returns the object.
    m.setAttribute("sendUser", new JSONObject(from));
    m.setAttribute("receiveUser", new JSONObject(from).put("nickName", "me"));
    // receive hands the message to the chat SDK as if it came from the network, so the app's
    // message listeners run.
    EMClient.getInstance().chatManager().receive(m);
    // Lets the listeners' posts to the main looper run before the caller checks the screen.
    AppDriver.waitUntil(() -> false, 50);
    return m;
  }

  private static EMMessage text(String body) {
    EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
    m.addBody(new EMTextMessageBody(body));
    return m;
  }

  /** The four tabs switch pages, and the Messages tab counts unread chats as they arrive. */
  @Test
  public void mainTabsWithUnreadCount() throws Exception {
    MainActivity2 main = signedIn(MAN, true);
    assertEquals(4, tabs(main).getTabCount());
    // Index 2 is the Messages tab; its dot stays invisible until something unread arrives.
    assertEquals("消息", tabs(main).getTabAt(2).getTag());
    assertEquals(View.INVISIBLE, redDot(main, 2).getVisibility());
    // Tapping a tab's view moves the ViewPager2 to that tab's index.
    tabs(main).getTabAt(1).view.performClick();
    assertEquals(1, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());

    incoming(WOMAN, "小雨", text("你好"));
    assertEquals(View.VISIBLE, redDot(main, 2).getVisibility());
    assertEquals("1", redDot(main, 2).getText().toString());
    // A chat from a second sender raises the count from "1" to "2".
    incoming("13800000002", "晴天", text("在吗"));
    assertEquals("2", redDot(main, 2).getText().toString());
    tabs(main).getTabAt(2).view.performClick();
    assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
  }

  /** With notifications off, the main tabs ask to turn them on; "sure" opens the system's notification settings. */
  @Test
  public void notificationPrompt() throws Exception {
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    // Disabled before the main screen starts, so its start-up check finds notifications off and
    // shows NotifyPowerDialog.
    shadowOf(nm).setNotificationsEnabled(false);
    MainActivity2 main = signedIn(MAN, true);
    Dialog prompt = AppDriver.dialog();
    assertTrue(prompt instanceof NotifyPowerDialog && prompt.isShowing());
    prompt.findViewById(R.id.notify_sure).performClick();
    Intent settings = shadowOf(main).getNextStartedActivity();
    // The system intent for this app's notification settings, which names the app in the
    // APP_PACKAGE extra.
    assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", settings.getAction());
    assertEquals(main.getPackageName(), settings.getStringExtra("android.provider.extra.APP_PACKAGE"));
    prompt.findViewById(R.id.notify_cancel).performClick();
    assertFalse(prompt.isShowing());
  }

  /**
   * An expired access token is renewed with the refresh token and the page still loads; once the server has
   * dropped the session, the next request (the app coming back to the front) signs the user out to the join screen.
   */
  @Test
  public void signedOutWhenTheSessionCannotBeRenewed() throws Exception {
    MainActivity2 main = signedIn(MAN, true);
    // Kept to detect renewal, which replaces the refresh token as well.
    String refresh = SharedUtil.getRefreshToken();
    // The server does not know this token, so the next request takes the renewal path.
    SharedUtil.setAccessToken("expired-token");
    // The page behind tab 3 makes a request; the app renews the session and retries it.
    tabs(main).getTabAt(3).view.performClick();
    assertTrue(AppDriver.waitUntil(() -> !SharedUtil.getRefreshToken().equals(refresh), 8000));
    assertNotEquals("expired-token", SharedUtil.getAccessToken());
    // Nothing was started: a renewed session keeps the user signed in.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

    // Ends the session on the server with the current token while the app's stored tokens stay as
    // they are.
    IHttpClient.getInstance().getApi(ProfileApi.class).loginOut(SharedUtil.getAccessToken()).blockingFirst();
    // Sending the screen to the back and bringing it forward makes the app issue a request that
    // can no longer be renewed.
    mainController.pause().stop();
    mainController.start().resume();
    Activity join = next(10000);
    assertEquals(JoinYueMianActivity.class, join.getClass());
    // Sign-out clears the stored access token and resets the audit mode to "normalMode".
    assertNull(SharedUtil.getAccessToken());
    assertEquals("normalMode", SharedUtil.getAuditmode());
  }

  /** Opens a push notification with these extras, as the push SDK reports it, and returns the screen it starts. */
  private static Intent openPush(String extras) {
    Context app = RuntimeEnvironment.getApplication();
    // Broadcasts the push SDK's receive action to this package only, with kind notification-opened
    // and the JSON extras the app's receiver uses to choose a screen.
    app.sendBroadcast(new Intent(JPushInterface.ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
        .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_NOTIFICATION_OPENED)
        .putExtra(JPushInterface.EXTRA_MESSAGE, "通知").putExtra(JPushInterface.EXTRA_EXTRA, extras));
    Intent[] started = new Intent[1];
    // The first screen the receiver starts within 5 seconds; the test fails if none appears.
    assertTrue(AppDriver.waitUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
    return started[0];
  }

  /** A push opens the screen its type names, by the app's family; anything else opens the main tabs. */
  @Test
  public void openingFromAPush() throws Exception {
    MainActivity2 main = signedIn(MAN, true);
    Intent news = openPush("{\"type\":\"official-message\"}");
    assertEquals(OfficialNewsActivity.class.getName(), news.getComponent().getClassName());
    AppDriver.launch(OfficialNewsActivity.class, news);
    int woman = StubServer.userIdByPhone(WOMAN);
    // The userId from the push JSON is passed on to the profile screen as a string extra.
    Intent user = openPush("{\"type\":\"user-detail\",\"userId\":\"" + woman + "\"}");
    assertEquals(PersonalCenterNormalActivity.class.getName(), user.getComponent().getClassName());
    assertEquals("" + woman, user.getStringExtra("userId"));
    assertEquals(MyWalletNewActivity.class.getName(), openPush("{\"type\":\"gold-wallet\"}").getComponent().getClassName());
    // "home", an unknown type and empty JSON all fall back to MainActivity2 with normal true and
    // FLAG_ACTIVITY_NEW_TASK, which a start from outside an activity needs.
    for (String other : new String[] {"{\"type\":\"home\"}", "{\"type\":\"no-such-type\"}", "{}"}) {
      Intent home = openPush(other);
      assertEquals(MainActivity2.class.getName(), home.getComponent().getClassName());
      assertTrue(other, home.getBooleanExtra("normal", false));
      assertTrue(other, (home.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
    // A bbs-list push opens the main tabs on page 1.
    assertEquals(1, openPush("{\"type\":\"bbs-list\"}").getIntExtra("page", 0));

    // Once audit mode is stored, score-wallet opens MyWalletActivity and the home fallback carries
    // normal false.
    SharedUtil.setAuditmode("auditMode");
    assertEquals(MyWalletActivity.class.getName(), openPush("{\"type\":\"score-wallet\"}").getComponent().getClassName());
    assertFalse(openPush("{\"type\":\"home\"}").getBooleanExtra("normal", true));
  }

  /**
   * A new chat message shows a notice titled with the sender's name that opens the Messages tab; a call invite
   * shows one too and brings up the incoming call (first the permission screen, as none is granted here).
   */
  @Test
  public void newMessageAndCallInviteNotices() throws Exception {
    signedIn(WOMAN, true);
    NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    incoming(MAN, "阿杰", text("晚上好"));
    List<Notification> shown = shadowOf(nm).getAllNotifications();
    // Exactly one notice: the text message from the single sender.
    assertEquals(1, shown.size());
    assertEquals("阿杰", shadowOf(shown.get(0)).getContentTitle().toString());
    assertEquals("您有最近消息", shadowOf(shown.get(0)).getContentText().toString());
    // The notice's PendingIntent opens the main tabs on page 2 (Messages) with normal true.
    Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
    assertEquals(MainActivity2.class.getName(), open.getComponent().getClassName());
    assertEquals(2, open.getIntExtra("page", 0));
    assertTrue(open.getBooleanExtra("normal", false));

    CallReceiverBodyBean body = new CallReceiverBodyBean(StubServer.userIdByPhone(WOMAN), "video");
    String his = AppDriver.buy("13800000006", false, 2); // a video minute costs 100 gold
    // AppDriver.buy returns the caller's token after funding him, and the server then opens a real
    // call and returns its id.
    int callId = IHttpClient.getInstance().getApi(MessageApi.class).getCallToken(his, body)
        .blockingFirst().getData().getCall();
    EMMessage invite = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
    invite.addBody(new EMCmdMessageBody("invite"));
    // These attributes are what the app's chat helper reads to treat a command message as a call
    // invite; callId travels as a string.
    invite.setAttribute("ym_cmd_type", "ym_cmd_type_call");
    invite.setAttribute("callType", "single_video_call");
    invite.setAttribute("callId", "" + callId);
    incoming("13800000006", "子墨", invite);
    // The invite adds a second notice beside the text message's.
    assertTrue(AppDriver.waitUntil(() -> shadowOf(nm).getAllNotifications().size() == 2, 5000));
    Activity call = next(8000);
    assertNotNull(call);
    // The permission screen comes first because no permission is granted here; it carries the call
    // id and caller's nickname.
    assertEquals(SetPermissionActivity.class, call.getClass());
    assertEquals("" + callId, call.getIntent().getStringExtra("callId"));
    assertEquals("子墨", call.getIntent().getStringExtra("nickName"));
  }
}
