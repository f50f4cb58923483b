/*
 * Exercises the jobs a signed-in user does inside a one-to-one chat. What was sent is read from
 * the peer's list of sent messages, and the cost from StubServer balances. setUp resets the server
 * before each test, so the balance each test reads at its start is fresh. Most tests buy gold,
 * open a chat with openChat, note the balance, act through the extend menu, the input bar or the
 * settings screen, and then wait for the count of sent messages to reach a set number. The cost
 * checks expect 2 gold per message and 10 for the rose, and a refusal dialog when the balance
 * falls short.
 */
package com.dorreno.yuemian.message;

import static com.dorreno.yuemian.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.message.view.ChatSendLocationBaiduActivity;
import com.dorreno.yuemian.message.view.LocationMarkerBaiduActivity;
import com.dorreno.yuemian.message.view.normal.ChatSettingNormalActivity;
import com.dorreno.yuemian.message.widget.MessageChatGiftDialog;
import com.dorreno.yuemian.message.widget.PermissionTextDialog;
import com.dorreno.yuemian.message.widget.SentGiftNotGoldsDialog;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.Payments;
import stubserver.StubServer;

/** Jobs in a chat: text, photos, voice and video, location, gifts, settings. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobsTest {
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  @Test
  public void chatWithText() throws Exception {
    AppDriver.buy(MAN, false, 2);
    ChatActivity chat = openChat(MAN, WOMAN, "小雨");
    double gold = StubServer.gold(id(MAN));
    send(chat, "周末有空吗");
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 1, 5000));
    send(chat, "加微信聊吧");
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 2, 5000));
    // A message of only spaces must not be sent; the fixed 300 ms pause below gives it time to
    // appear if it were.
    send(chat, "   ");
    AppDriver.waitUntil(() -> false, 300);
    List<EMMessage> out = sent(hx(WOMAN));
    assertEquals(2, out.size());
    assertEquals("周末有空吗", ((EMTextMessageBody) out.get(0).getBody()).getMessage());
    // The expected text has its opening words replaced by asterisks.
    assertEquals("**聊吧", ((EMTextMessageBody) out.get(1).getBody()).getMessage());
    // receiveUser carries the peer's name; the empty default makes a missing attribute fail the
    // contains check.
    assertTrue(out.get(0).getStringAttribute("receiveUser", "").contains("小雨"));
    // Two sent messages at 2 gold each give gold - 4, compared within 0.001.
    assertEquals(gold - 4, StubServer.gold(id(MAN)), 0.001);
  }

  @Test
  public void messagesRefusedWithoutGoldOrVerification() throws Exception {
    ChatActivity chat = openChat(MAN, WOMAN, "小雨");
    // Sets his balance to exactly 1 gold, below the 2 that the refusal dialog names.
    Payments.giveGold(id(MAN), 1 - StubServer.gold(id(MAN)));
    send(chat, "在吗");
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof SentGiftNotGoldsDialog && AppDriver.dialog().isShowing(), 5000));
    assertTrue(texts(AppDriver.dialog().getWindow().getDecorView()).contains("需要2金币"));
    assertTrue(sent(hx(WOMAN)).isEmpty());
    // The dialog's recharge button leads to the voucher center.
    AppDriver.dialog().findViewById(R.id.tv_coins_call_recharge).performClick();
    assertEquals(VoucherCenterNormalActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());

    // an unverified woman may write to three people a day; the fourth asks her to verify
    String[] men = {MAN, MAN2, "13800000007", "13800000008"};
    // One unverified woman writes once to each of four men in turn, so the daily count must carry
    // across the four chats opened in this test.
    session(UNVERIFIED_WOMAN, true);
    for (int i = 0; i < men.length; i++) {
      Intent intent = new Intent().putExtra("conversationId", hx(men[i])).putExtra("chatType", 1);
      ChatActivity c = AppDriver.launch(ChatActivity.class, intent);
      TextView title = c.findViewById(R.id.tv_chat_title);
      // The title fills in once the peer's details have loaded, and the message is sent only after
      // that.
      assertTrue(AppDriver.waitUntil(() -> title.getText().length() > 0, 5000));
      send(c, "你好");
      String peer = hx(men[i]);
      // Indexes 0 to 2 are the three allowed chats; index 3 is the fourth, which must raise
      // PersonalNotAuthDialog and send nothing.
      if (i < 3) {
        assertTrue(AppDriver.waitUntil(() -> sent(peer).size() == 1, 5000));
      } else {
        assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof PersonalNotAuthDialog && AppDriver.dialog().isShowing(), 5000));
        assertTrue(sent(peer).isEmpty());
      }
    }
  }

  @Test
  public void sendPhotoVoiceAndVideo() throws Exception {
    AppDriver.buy(MAN, false, 2);
    ChatActivity chat = openChat(MAN, WOMAN, "小雨");
    double gold = StubServer.gold(id(MAN));
    // without storage permission the album first explains why it is needed
    deny(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    // With storage denied, the album item shows PermissionTextDialog; the camera item shows the
    // same dialog for the camera.
    extendItem(chat, R.id.extend_item_picture);
    assertTrue(AppDriver.dialog() instanceof PermissionTextDialog);
    assertTrue(texts(AppDriver.dialog().getWindow().getDecorView()).contains("获取文件读写权限"));
    AppDriver.dialog().findViewById(R.id.permission_cancel).performClick();
    extendItem(chat, R.id.extend_item_take_picture);
    assertTrue(texts(AppDriver.dialog().getWindow().getDecorView()).contains("获取相机权限"));
    AppDriver.dialog().findViewById(R.id.permission_cancel).performClick();

    // Storage and microphone are granted, so the album and the hold-to-talk button can work below.
    grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO);
    extendItem(chat, R.id.extend_item_picture);
    Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    // Feeding the pick result back with an image content URI makes the chat send an IMAGE message.
    shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 1, 5000));
    assertEquals(EMMessage.Type.IMAGE, sent(hx(WOMAN)).get(0).getType());

    // hold to talk for a second and let go
    View talk = byText(chat.findViewById(R.id.layout_menu), "按住说话");
    // The down and up events carry the times 0 and 1100, and the real 1100 ms sleep between them
    // keeps the recording just over a second long.
    talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    Thread.sleep(1100);
    talk.dispatchTouchEvent(MotionEvent.obtain(0, 1100, MotionEvent.ACTION_UP, 0, 0, 0));
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 2, 5000));
    assertEquals(EMMessage.Type.VOICE, sent(hx(WOMAN)).get(1).getType());

    // a short video picked in the album
    extendItem(chat, R.id.extend_item_video);
    // The video is a 2048-byte file written to the cache dir, with a duration of 3000 ms set on
    // its LocalMedia.
    File video = new File(chat.getCacheDir(), "clip.mp4");
    Files.write(video.toPath(), new byte[2048]);
    LocalMedia media = new LocalMedia();
    media.setPath(video.getPath());
    media.setDuration(3000);
    // The selector's result callback is called directly with one item, as the album would call it
    // once a video is picked.
    SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 3, 5000));
    assertEquals(EMMessage.Type.VIDEO, sent(hx(WOMAN)).get(2).getType());
    // Three sent messages at 2 gold each give gold - 6.
    assertEquals(gold - 6, StubServer.gold(id(MAN)), 0.001);
  }

  @Test
  public void sendAndOpenLocation() throws Exception {
    AppDriver.buy(MAN, false, 2);
    ChatActivity chat = openChat(MAN, WOMAN, "小雨");
    // Location permission is granted first, so the extend item starts the picker for a result.
    grant(Manifest.permission.ACCESS_FINE_LOCATION);
    extendItem(chat, R.id.extend_item_location);
    Intent started = shadowOf(chat).getNextStartedActivityForResult().intent;
    assertEquals(ChatSendLocationBaiduActivity.class.getName(), started.getComponent().getClassName());
    ChatSendLocationBaiduActivity picker = AppDriver.launch(ChatSendLocationBaiduActivity.class, started);
    // The sure button is tapped on each poll until the picker finishes, for up to 5000 ms; a tap
    // that doesn't finish it is simply repeated.
    assertTrue(AppDriver.waitUntil(() -> {
      picker.findViewById(R.id.send_location_sure).performClick();
      return picker.isFinishing();
    }, 5000));
    // The picker's result intent goes back to the chat as an OK result for the request that the
    // chat started.
    shadowOf(chat).receiveResult(started, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 1, 5000));
    EMMessage loc = sent(hx(WOMAN)).get(0);
    assertEquals(EMMessage.Type.LOCATION, loc.getType());
    EMLocationMessageBody body = (EMLocationMessageBody) loc.getBody();
    assertFalse(body.getAddress().isEmpty());

    // the bubble opens the map at that point
    RecyclerView list = (RecyclerView) findFirst(chat.findViewById(R.id.container_chat), RecyclerView.class);
    layout(list);
    // The last row is the location bubble just sent. Its click starts LocationMarkerBaiduActivity
    // with the sent latitude in the lat extra.
    list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
    Intent map = shadowOf(chat).getNextStartedActivity();
    assertEquals(LocationMarkerBaiduActivity.class.getName(), map.getComponent().getClassName());
    assertEquals(body.getLatitude(), map.getDoubleExtra("lat", 0), 1e-9);
  }

  @Test
  public void sendGifts() throws Exception {
    AppDriver.buy(MAN, false, 2);
    ChatActivity chat = openChat(MAN, WOMAN, "小雨");
    double gold = StubServer.gold(id(MAN));
    extendItem(chat, R.id.extend_item_gift);
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof MessageChatGiftDialog, 5000));
    Dialog picker = AppDriver.dialog();
    // A fixed 300 ms pause and a layout pass let the dialog fill and measure its gift grid before
    // it is read.
    AppDriver.waitUntil(() -> false, 300);
    layout(picker.getWindow().getDecorView());
    // The picker shows the balance with two decimals, and the expected text is formatted the same
    // way.
    assertTrue(texts(picker.getWindow().getDecorView()).contains(String.format("%.2f", gold)));
    List<View> give = all(picker.getWindow().getDecorView(), R.id.rl_gift_give);
    // There are eight give buttons: index 0 is the rose at 10 gold, and index 7 is the rocket.
    assertEquals(8, give.size());
    give.get(0).performClick(); // 玫瑰, 10 gold
    assertTrue(AppDriver.waitUntil(() -> sent(hx(WOMAN)).size() == 1, 5000));
    EMMessage gift = sent(hx(WOMAN)).get(0);
    assertEquals("玫瑰", ((EMCustomMessageBody) gift.getBody()).getParams().get("giftName"));
    assertEquals(gold - 10, StubServer.gold(id(MAN)), 0.001);

    // the rocket costs more than is left
    extendItem(chat, R.id.extend_item_gift);
    // Waits for a new dialog instance, so the first picker can't pass for the second.
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof MessageChatGiftDialog && AppDriver.dialog() != picker, 5000));
    Dialog again = AppDriver.dialog();
    AppDriver.waitUntil(() -> false, 300);
    layout(again.getWindow().getDecorView());
    all(again.getWindow().getDecorView(), R.id.rl_gift_give).get(7).performClick();
    assertTrue(AppDriver.dialog() instanceof SentGiftNotGoldsDialog);
    // The rocket needs 2000 gold, more than the balance left, so no message goes out and the count
    // stays at 1.
    assertTrue(texts(AppDriver.dialog().getWindow().getDecorView()).contains("需要2000金币"));
    assertEquals(1, sent(hx(WOMAN)).size());
  }

  @Test
  public void pinAndClearFromChatSettings() throws Exception {
    ChatActivity chat = openChat(MAN, WOMAN, "小雨");
    chat.findViewById(R.id.rl_chat_more).performClick();
    Activity settings = AppDriver.next(chat, 5000);
    assertTrue(settings instanceof ChatSettingNormalActivity);
    // The topping switch toggles the conversation's ext field between top and an empty string.
    settings.findViewById(R.id.iv_setting_topping).performClick();
    assertEquals("top", EMClient.getInstance().chatManager().getConversation(hx(WOMAN)).getExtField());
    settings.findViewById(R.id.iv_setting_topping).performClick();
    assertEquals("", EMClient.getInstance().chatManager().getConversation(hx(WOMAN)).getExtField());
    settings.findViewById(R.id.rl_setting_clear).performClick();
    assertEquals("清除聊天记录成功", ShadowToast.getTextOfLatestToast());
    // Clearing the history removes the conversation, and both the settings screen and the chat
    // finish.
    assertNull(EMClient.getInstance().chatManager().getConversation(hx(WOMAN)));
    assertTrue(settings.isFinishing());
    assertTrue(chat.isFinishing());
  }
}
