/*
 * Covers the message tab and the screens it opens, both for the normal app and for the audit
 * screens whose classes carry a 2 in their names. Each test resets StubServer, signs in with start
 * or saveSession, and sets up data with helpers such as incoming and visits. It then reads the
 * rows of a RecyclerView and checks the intent that a tap starts. popupItem reads the long-press
 * menu of a conversation row. visits fetches another user's detail with the viewer's token, which
 * the server records as a profile view and turns into an official message.
 */
package com.dorreno.yuemian.message;

import static com.dorreno.yuemian.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.audit.message.view.LookMine2Activity;
import com.dorreno.yuemian.audit.message.view.Message2Fragment;
import com.dorreno.yuemian.audit.message.view.OfficialNews2Activity;
import com.dorreno.yuemian.audit.message.widget.MessageChatGift2Dialog;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.message.view.ChatSettingActivity;
import com.dorreno.yuemian.message.view.LookMineActivity;
import com.dorreno.yuemian.message.view.MessageFragment;
import com.dorreno.yuemian.message.view.OfficialNewsActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.ClientServiceNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.Payments;
import stubserver.StubServer;

/** Message jobs: the conversation list, who viewed me, official messages, customer service; audit list and chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  static View popupItem(int id) {
    // Takes the latest popup seen by the application shadow and fails unless it is showing, so a
    // menu that has closed can't be read.
    PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    assertTrue(popup.isShowing());
    return popup.getContentView().findViewById(id);
  }

  /** Another user opens her profile: the server records the visit and tells her. */
  static void visits(String viewerPhone, String viewedPhone) {
    String token = token(viewerPhone);
    // blockingFirst waits for the reply, so the visit is recorded before the test goes on.
    IHttpClient.getInstance().getApi(ProfileApi.class).getUserDetail(token, id(viewedPhone), "").blockingFirst();
  }

  @Test
  public void conversationListPinAndDelete() throws Exception {
    Activity main = start(MAN, true);
    incoming(WOMAN, "小雨", "你好");
    // A 5 ms sleep gives the second message a later time, which fixes the order with the newest
    // first: 安然 at row 0 and 小雨 at row 1.
    Thread.sleep(5);
    incoming(WOMAN2, "安然", "在吗");
    RecyclerView rv = rows(messagesTab(main));
    assertEquals(2, rv.getAdapter().getItemCount());
    assertEquals("安然", rowName(rv, 0));
    assertEquals("小雨", rowName(rv, 1));

    // pin the older one: it goes first; the menu then offers to unpin
    row(rv, 1).performLongClick();
    TextView top = (TextView) popupItem(R.id.message_top_list);
    assertEquals("置顶聊天", top.getText().toString());
    top.performClick();
    assertEquals("小雨", rowName(rv, 0));
    // Pinning stores top in the conversation's ext field and puts the conversation above the newer
    // one.
    assertEquals("top", EMClient.getInstance().chatManager().getConversation(hx(WOMAN)).getExtField());
    row(rv, 0).performLongClick();
    assertEquals("取消置顶", ((TextView) popupItem(R.id.message_top_list)).getText().toString());
    popupItem(R.id.message_top_list).performClick();
    // Once unpinned, the rows fall back to time order.
    assertEquals("安然", rowName(rv, 0));

    // delete one
    row(rv, 0).performLongClick();
    // Deleting row 0 removes 安然's conversation from the chat manager as well as from the list.
    popupItem(R.id.message_delete_con_list).performClick();
    assertEquals(1, rv.getAdapter().getItemCount());
    assertEquals("小雨", rowName(rv, 0));
    assertEquals(null, EMClient.getInstance().chatManager().getConversation(hx(WOMAN2)));

    // while his profile waits for review, no chat opens
    SharedUtil.setMessageFlag(2);
    // With message flag 2 the tap only shows the review toast and starts no activity.
    row(rv, 0).performClick();
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.toast_plase_wait_until_profile_reviewed), ShadowToast.getTextOfLatestToast());
    assertEquals(null, shadowOf(main).getNextStartedActivity());
  }

  @Test
  public void whoViewedMe() throws Exception {
    Activity main = start(WOMAN, true);
    // One new visit from MAN2, after which the list holds two viewers, 阿杰 and 子墨.
    visits(MAN2, WOMAN);
    messagesTab(main).requireView().findViewById(R.id.card_look_me).performClick();
    Activity look = AppDriver.next(main, 5000);
    assertTrue(look instanceof LookMineActivity);
    RecyclerView rv = look.findViewById(R.id.mine_rv);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
    layout(rv);
    List<String> names = new ArrayList<>();
    // The names are gathered first because the order of the rows isn't fixed; the tap below uses
    // the index found for 子墨.
    for (int i = 0; i < 2; i++) names.add(((TextView) row(rv, i).findViewById(R.id.tv_look_name)).getText().toString());
    assertTrue(names.toString(), names.contains("阿杰") && names.contains("子墨"));
    AppDriver.waitUntil(() -> false, 1000); // the list ignores taps closer than a second apart
    row(rv, names.indexOf("子墨")).performClick();
    Intent profile = shadowOf(look).getNextStartedActivity();
    assertEquals(PersonalCenterNormalActivity.class.getName(), profile.getComponent().getClassName());
    // The profile intent carries the viewer's numeric id, as a string, in userId.
    assertEquals("" + id(MAN2), profile.getStringExtra("userId"));
    // The button below the list leads to the voucher center.
    look.findViewById(R.id.rl_look_btn).performClick();
    assertEquals(VoucherCenterNormalActivity.class.getName(), shadowOf(look).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void officialMessagesAndCustomerService() throws Exception {
    Activity main = start(WOMAN, true);
    visits(MAN2, WOMAN);
    MessageFragment tab = messagesTab(main);
    TextView badge = tab.requireView().findViewById(R.id.tv_same_city_unread);
    // The badge must come to show 2 unread official messages after the visit.
    assertTrue(AppDriver.waitUntil(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText()), 5000));
    tab.requireView().findViewById(R.id.card_same_city).performClick();
    Activity news = AppDriver.next(main, 5000);
    assertTrue(news instanceof OfficialNewsActivity);
    RecyclerView rv = news.findViewById(R.id.news_list_rv);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
    int newest = -1;
    for (int i = 0; i < 2; i++)
      if (((TextView) row(rv, i).findViewById(R.id.tv_official_name)).getText().toString().startsWith("子墨查看了你的资料")) newest = i;
    assertTrue(newest >= 0);
    AppDriver.waitUntil(() -> false, 1000); // the list ignores taps closer than a second apart
    row(rv, newest).performClick();
    Intent profile = shadowOf(news).getNextStartedActivity();
    assertEquals(PersonalCenterNormalActivity.class.getName(), profile.getComponent().getClassName());
    assertEquals("" + id(MAN2), profile.getStringExtra("userId"));
    // read now: back on the tab the badge is gone
    tab.onResume();
    assertTrue(AppDriver.waitUntil(() -> badge.getVisibility() == View.GONE, 5000));

    tab.requireView().findViewById(R.id.rl_customer_service).performClick();
    Activity service = AppDriver.next(main, 5000);
    assertTrue(service instanceof ClientServiceNormalActivity);
    String url = shadowOf((WebView) service.findViewById(R.id.client_service_web)).getLastLoadedUrl();
    // The customer service URL carries her Hyphenate id as visitorid, followed by her gender, her
    // id and her name.
    assertTrue(url, url.contains("visitorid=" + hx(WOMAN)));
    assertTrue(url, url.contains(" - 女 -" + id(WOMAN) + "-小雨"));
  }

  @Test
  public void auditConversationAndChat() throws Exception {
    AppDriver.saveSession(MAN, "123456", false); // signing in pays today's task rewards
    Payments.giveGold(id(MAN), 10 - StubServer.gold(id(MAN))); // just the price of a rose
    Chat2Activity chat = openAuditChat(MAN, WOMAN, "小雨");
    double gold = StubServer.gold(id(MAN));
    EditText input = (EditText) findFirst(chat.getWindow().getDecorView(), EditText.class);
    input.setText("你好呀");
    byText(chat.getWindow().getDecorView(), "发送").performClick();
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 1, 5000));
    // Text in the audit chat costs nothing, so the balance is unchanged.
    assertEquals(gold, StubServer.gold(id(MAN)), 0.001);
    // The rose costs all the gold there is, and it is sent
    byText(chat.getWindow().getDecorView(), "+").performClick();
    // The + button opens the extend panel that holds the gift item.
    chat.findViewById(R.id.item_extend_gift).performClick();
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof MessageChatGift2Dialog, 5000));
    AppDriver.waitUntil(() -> false, 300);
    View gifts = AppDriver.dialog().getWindow().getDecorView();
    layout(gifts);
    // Index 0 is the rose; with exactly 10 gold it is sent and arrives as the second message.
    all(gifts, R.id.rl_gift_give).get(0).performClick();
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 2, 5000));
    assertEquals("玫瑰", ((EMCustomMessageBody) sent(hx(WOMAN)).get(1).getBody()).getParams().get("giftName"));
    // The chat settings clear the history and close the chat
    chat.findViewById(R.id.rl_chat_more).performClick();
    Activity settings = AppDriver.next(chat, 5000);
    assertTrue(settings instanceof ChatSettingActivity);
    // As in the normal settings, clearing removes the conversation and finishes both screens.
    settings.findViewById(R.id.rl_setting_clear).performClick();
    assertEquals("清除聊天记录成功", ShadowToast.getTextOfLatestToast());
    assertNull(EMClient.getInstance().chatManager().getConversation(hx(WOMAN)));
    assertTrue(settings.isFinishing());
    assertTrue(chat.isFinishing());
  }

  @Test
  public void auditWhoViewedMeAndOfficialMessages() throws Exception {
    // Signed in with false, so the main screen holds a Message2Fragment, which is fetched by its
    // class below.
    Activity main = start(WOMAN, false);
    visits(MAN2, WOMAN);
    Message2Fragment tab = messagesTab(main, Message2Fragment.class);
    tab.requireView().findViewById(R.id.card_look_me).performClick();
    Activity look = AppDriver.next(main, 5000);
    assertTrue(look instanceof LookMine2Activity);
    RecyclerView rv = look.findViewById(R.id.mine_rv);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 2, 5000));
    List<String> names = new ArrayList<>();
    for (int i = 0; i < 2; i++) names.add(((TextView) row(rv, i).findViewById(R.id.tv_look_name)).getText().toString());
    assertTrue(names.toString(), names.contains("阿杰") && names.contains("子墨"));
    // Unlike the normal list, this one is tapped with no one-second pause first.
    row(rv, names.indexOf("子墨")).performClick();
    Intent profile = shadowOf(look).getNextStartedActivity();
    // Audit rows open PersonalCenter2Activity rather than the normal profile.
    assertEquals(PersonalCenter2Activity.class.getName(), profile.getComponent().getClassName());
    assertEquals("" + id(MAN2), profile.getStringExtra("userId"));

    tab.requireView().findViewById(R.id.card_same_city).performClick();
    Activity news = AppDriver.next(main, 5000);
    assertTrue(news instanceof OfficialNews2Activity);
    RecyclerView list = news.findViewById(R.id.news_list_rv);
    assertTrue(AppDriver.waitUntil(() -> list.getAdapter().getItemCount() == 2, 5000));
    int newest = -1;
    for (int i = 0; i < 2; i++)
      if (((TextView) row(list, i).findViewById(R.id.tv_official_name)).getText().toString().startsWith("子墨查看了你的资料")) newest = i;
    assertTrue(newest >= 0);
    // The official message row also opens PersonalCenter2Activity, with MAN2's id.
    row(list, newest).performClick();
    profile = shadowOf(news).getNextStartedActivity();
    assertEquals(PersonalCenter2Activity.class.getName(), profile.getComponent().getClassName());
    assertEquals("" + id(MAN2), profile.getStringExtra("userId"));
  }
}
