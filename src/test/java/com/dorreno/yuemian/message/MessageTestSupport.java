package com.dorreno.yuemian.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.audit.message.view.Message2Fragment;
import com.dorreno.yuemian.bean.CallReceiverBodyBean;
import com.dorreno.yuemian.bean.CallTokenBean;
import com.dorreno.yuemian.bean.RefreshCallTokenBean;
import com.dorreno.yuemian.easeim.DemoHelper;
import com.dorreno.yuemian.easeim.EMMessageHelper;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.login.view.EntranceActivity;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.message.view.ChatVideoCallReceiverActivity;
import com.dorreno.yuemian.message.view.ChatVideoCallSentActivity;
import com.dorreno.yuemian.message.view.MessageFragment;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.MessageApi;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCmdMessageBody;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.permissionx.guolindev.request.PermissionBuilder;
import io.agora.rtc2.IRtcEngineEventHandler;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import stubserver.StubServer;

/** The user's moves in the message tab, the chat and the call windows, shared by this area's tests. */
final class MessageTestSupport {
  static final String MAN = "13800000005", MAN2 = "13800000006", WOMAN = "13800000001", WOMAN2 = "13800000003";
  /** An unverified woman (sex 2, authentication type 0). */
  static final String UNVERIFIED_WOMAN = "13800000002";

  private MessageTestSupport() {}

  static String hx(String phone) {
    return "ym" + StubServer.userIdByPhone(phone);
  }

  /** The other user's own sign-in, for what that side does through the server. */
  static String token(String phone) {
    return IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin("password", "password", phone, "123456", "", "android",
        "peer-device", 30L, "1.3.2", "default", "", "", "").blockingFirst().getData().getAccess_token();
  }

  static int id(String phone) {
    return StubServer.userIdByPhone(phone);
  }

  /** The peer's profile as the app's senders attach it to every message (sendUser / receiveUser). */
  static void addUsers(EMMessage m, String fromNick) {
    Map<String, Object> from = new HashMap<>();
    from.put("avatarThumbnail", "");
    from.put("nickName", fromNick);
    from.put("city", "上海");
    Map<String, Object> to = new HashMap<>(from);
    to.put("nickName", "me");
    m.setAttribute("sendUser", new JSONObject(from));
    m.setAttribute("receiveUser", new JSONObject(to));
  }

  /** The other user's text arrives through the chat SDK. */
  static EMMessage incoming(String fromPhone, String nick, String text) {
    EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
    m.addBody(new EMTextMessageBody(text));
    m.setFrom(hx(fromPhone));
    addUsers(m, nick);
    EMClient.getInstance().chatManager().receive(m);
    return m;
  }

  static MessageFragment messagesTab(Activity main) {
    return messagesTab(main, MessageFragment.class);
  }

  /** Taps the main screen's message tab and returns its fragment (MessageFragment, or Message2Fragment in the audit family). */
  static <T extends Fragment> T messagesTab(Activity main, Class<T> type) {
    TabLayout tabs = main.findViewById(R.id.tabLayout);
    tabs.getTabAt(2).view.performClick();
    AppDriver.waitUntil(() -> false, 300);
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments())
      if (type.isInstance(f)) return type.cast(f);
    throw new AssertionError("no message tab");
  }

  /** Audit family: the message tab, then the conversation with the peer whose message just arrived. */
  static Chat2Activity openAuditChat(String me, String peerPhone, String peerNick) throws Exception {
    Activity main = start(me, false);
    incoming(peerPhone, peerNick, "你好");
    RecyclerView rv = messagesTab(main, Message2Fragment.class).requireView().findViewById(R.id.custom_rv);
    assertEquals(peerNick, rowName(rv, 0));
    row(rv, 0).performClick();
    return (Chat2Activity) AppDriver.next(main, 5000);
  }

  static RecyclerView rows(MessageFragment f) {
    RecyclerView rv = f.requireView().findViewById(R.id.custom_rv);
    layout(rv);
    return rv;
  }

  static void layout(View v) {
    v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    v.layout(0, 0, 1080, 4000);
  }

  static View row(RecyclerView rv, int i) {
    layout(rv);
    return rv.findViewHolderForAdapterPosition(i).itemView;
  }

  static String rowName(RecyclerView rv, int i) {
    return ((TextView) row(rv, i).findViewById(R.id.conversation_name)).getText().toString();
  }

  /**
   * Signs in (a saved session) and starts the app from its launcher, as a process that starts with the
   * session and the privacy consent already saved: the application then sets up the chat SDK (DemoHelper)
   * before the launcher runs. The app's chat-message helper is a process-wide singleton holding the
   * first screen's context; it is dropped here so that this test's screens own it.
   */
  static Activity start(String phone, boolean normal) throws Exception {
    session(phone, normal);
    Field f = EMMessageHelper.class.getDeclaredField("mInstance");
    f.setAccessible(true);
    EMMessageHelper old = (EMMessageHelper) f.get(null);
    if (old != null) old.removeMessageListener();
    f.set(null, null);
    DemoHelper.getInstance().init(RuntimeEnvironment.getApplication());
    return AppDriver.next(AppDriver.launch(EntranceActivity.class, new Intent()), 10000);
  }

  /**
   * A saved session whose chat login is done, with no conversations left from earlier tests (the
   * in-memory chat client lives as long as the test JVM).
   */
  static void session(String phone, boolean normal) {
    AppDriver.saveSession(phone, "123456", normal);
    EMClient.getInstance().login(hx(phone), "", new EMCallBack() {
      @Override
      public void onSuccess() {}

      @Override
      public void onError(int code, String error) {
        throw new AssertionError(error);
      }
    });
    for (String peer : EMClient.getInstance().chatManager().getAllConversations().keySet())
      EMClient.getInstance().chatManager().deleteConversation(peer, true);
    // The permission library lets one request run at a time per process and keeps that flag in a static
    // field; a request no one answered in an earlier test (no user taps the system dialog) would
    // hold it for good. The location the home tab asks for is allowed, as by a user who once agreed.
    try {
      Field flow = PermissionBuilder.class.getDeclaredField("inRequestFlow");
      flow.setAccessible(true);
      flow.set(null, false);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
    grant(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
  }

  /** From the main tabs: the message tab, then the first conversation (the peer's message just arrived). */
  static ChatActivity openChat(String me, String peerPhone, String peerNick) throws Exception {
    Activity main = start(me, true);
    incoming(peerPhone, peerNick, "你好");
    row(rows(messagesTab(main)), 0).performClick();
    ChatActivity chat = (ChatActivity) AppDriver.next(main, 5000);
    TextView title = chat.findViewById(R.id.tv_chat_title);
    assertTrue(AppDriver.waitUntil(() -> peerNick.contentEquals(title.getText()), 5000));
    return chat;
  }

  static List<View> all(View root, int id) {
    List<View> out = new ArrayList<>();
    if (root.getId() == id) out.add(root);
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(all(((ViewGroup) root).getChildAt(i), id));
    return out;
  }

  static String texts(View root) {
    StringBuilder b = new StringBuilder();
    if (root instanceof TextView) b.append(((TextView) root).getText()).append('|');
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) b.append(texts(((ViewGroup) root).getChildAt(i)));
    return b.toString();
  }

  static View byText(View root, String text) {
    return AppDriver.withText(root, text);
  }

  static View findFirst(View root, Class<?> cls) {
    if (cls.isInstance(root)) return root;
    if (root instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
        View v = findFirst(((ViewGroup) root).getChildAt(i), cls);
        if (v != null) return v;
      }
    return null;
  }

  /** Types into the chat's input bar and taps 发送. */
  static void send(ChatActivity chat, String text) {
    View menu = chat.findViewById(R.id.layout_menu);
    ((EditText) findFirst(menu, EditText.class)).setText(text);
    byText(menu, "发送").performClick();
  }

  /** Opens the input bar's "+" menu and taps an item. */
  static void extendItem(ChatActivity chat, int itemId) {
    View menu = chat.findViewById(R.id.layout_menu);
    byText(menu, "+").performClick();
    menu.findViewById(itemId).performClick();
  }

  static List<EMMessage> sent(String peerHx) {
    List<EMMessage> out = new ArrayList<>();
    EMConversation c = EMClient.getInstance().chatManager().getConversation(peerHx);
    if (c != null) for (EMMessage m : c.getAllMessages()) if (m.direct() == EMMessage.Direct.SEND) out.add(m);
    return out;
  }

  static void grant(String... permissions) {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
  }

  static void deny(String... permissions) {
    shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permissions);
  }

  // ---------------------------------------------------------------- calls

  /** The user once allowed storage, microphone, camera and drawing over other apps. */
  static void allowCalls() {
    grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    ShadowSettings.setCanDrawOverlays(true);
  }

  static MessageApi api() {
    return IHttpClient.getInstance().getApi(MessageApi.class);
  }

  static List<View> windows(Service call) {
    return ((ShadowWindowManagerImpl) Shadow.extract(call.getSystemService(Context.WINDOW_SERVICE))).getViews();
  }

  /** The call window the service put on the screen (both call layouts hold rl_answer). */
  static View window(Service call) {
    View win = null;
    for (View v : windows(call)) if (v.findViewById(R.id.rl_answer) != null) win = v;
    return win;
  }

  static Intent nextService() {
    Intent[] next = new Intent[1];
    assertTrue(AppDriver.waitUntil(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null, 5000));
    return next[0];
  }

  /** What the RTC network tells the call when the other side has joined its channel. */
  static void remoteJoins(Object call) throws Exception {
    AppDriver.waitUntil(() -> false, 1100);   // the far end takes a moment to answer
    Field f = call.getClass().getDeclaredField("mRtcEventHandler");
    f.setAccessible(true);
    ((IRtcEngineEventHandler) f.get(call)).onUserJoined(4242, 0);
  }

  static void cmd(String fromPhone, String fromNick, String action, String callType, String callId) {
    EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.CMD);
    m.addBody(new EMCmdMessageBody(action));
    m.setFrom(hx(fromPhone));
    m.setAttribute(YueMianMsgUtils.CALL_TYPE, callType);
    m.setAttribute(YueMianMsgUtils.CALL_ID, callId);
    m.setAttribute(YueMianMsgUtils.YM_CMD_TYPE, YueMianMsgUtils.YM_CMD_TYPE_CALL);
    m.setAttribute(YueMianMsgUtils.CALL_REASON, 0);
    addUsers(m, fromNick);
    EMClient.getInstance().chatManager().receive(m);
  }

  static ChatVideoCallSentActivity dial(ChatActivity chat, int item) {
    extendItem(chat, item);
    return ring();
  }

  /** The call service the app started, brought up: it opens the call on the server and rings. */
  static ChatVideoCallSentActivity ring() {
    Intent svc = nextService();
    assertEquals(ChatVideoCallSentActivity.class.getName(), svc.getComponent().getClassName());
    ChatVideoCallSentActivity call = Robolectric.buildService(ChatVideoCallSentActivity.class, svc).create().startCommand(0, 1).get();
    assertTrue(AppDriver.waitUntil(() -> !SharedUtil.getCallId().isEmpty() && SharedUtil.isBusy(), 5000));
    return call;
  }

  static boolean connected(String peerToken, String callId) {
    RefreshCallTokenBean r = api().callRefreshToken(peerToken, callId).blockingFirst();
    return r.getData() != null && r.getData().getEndAt() != null;
  }

  /** He calls her: the server opens the call and his app sends her the invite over the chat SDK. */
  static String invite(String callerPhone, String callerNick, String calleePhone, String type) {
    CallTokenBean c = api().getCallToken(token(callerPhone), new CallReceiverBodyBean(id(calleePhone), type)).blockingFirst();
    assertEquals(200, (int) c.getCode());
    String callId = "" + c.getData().getCall();
    cmd(callerPhone, callerNick, YueMianMsgUtils.CALL_INVITE,
        type.equals("video") ? YueMianMsgUtils.SINGLE_VIDEO_CALL : YueMianMsgUtils.SINGLE_VOICE_CALL, callId);
    return callId;
  }

  static ChatVideoCallReceiverActivity ringing() {
    Intent svc = nextService();
    assertEquals(ChatVideoCallReceiverActivity.class.getName(), svc.getComponent().getClassName());
    return Robolectric.buildService(ChatVideoCallReceiverActivity.class, svc).create().startCommand(0, 1).get();
  }

}
