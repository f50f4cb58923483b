/*
 * Drives outgoing voice and video calls through the app's own screens under Robolectric, then
 * checks the result on StubServer and in the messages sent to the peer. Before each test, setUp
 * resets the server state and enables calls, so balances and call ids never carry from one test
 * into the next. A call is dialled from the chat's extend menu, from a call record row or from a
 * profile. The new call id is read back from SharedUtil, and the other side is played through
 * api() requests and cmd before the test checks the call window, the bill and the chat record.
 */
package com.dorreno.yuemian.message;

import static com.dorreno.yuemian.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.ChatCallSelectNormalDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotCoinsCallDialog;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.message.view.ChatVideoCallSentActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.Payments;
import stubserver.StubServer;

/** Call jobs on the calling side: voice and video calls from the chat, its call records and the profile, the gold check, refusals and cancelling, controls during a call. */
@RunWith(RobolectricTestRunner.class)
public class CallJobsTest {
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
    // Every test in this class dials a call, so calls are enabled once here for all of them.
    allowCalls();
  }

  @Test
  public void voiceCallFromChat() throws Exception {
    AppDriver.buy(MAN, false, 2);
    ChatActivity chat = openChat(MAN, WOMAN, "小雨");
    double gold = StubServer.gold(id(MAN));
    // Cleared before dialling, so the id read back after dial can only belong to this call and not
    // to an earlier one.
    SharedUtil.setCallId("");
    ChatVideoCallSentActivity call = dial(chat, R.id.extend_item_audio_call);
    View win = window(call);
    assertEquals("小雨", ((TextView) win.findViewById(R.id.tv_call_name)).getText().toString());
    // The id is numeric text; incomingCall below takes it as an Integer.
    String callId = SharedUtil.getCallId();
    String woman = token(WOMAN);
    // she sees it ringing, and answers
    assertEquals(200, (int) api().incomingCall(woman, Integer.valueOf(callId)).blockingFirst().getCode());
    // remoteJoins brings the callee into the window; the wait below then polls the server until it
    // reports the call connected for her token, for up to 5000 ms.
    remoteJoins(call);
    assertTrue(AppDriver.waitUntil(() -> connected(woman, callId), 5000));
    assertEquals("与小雨通话中...", ((TextView) win.findViewById(R.id.tv_call_nickname)).getText().toString());
    // mute and speaker
    win.findViewById(R.id.iv_answer_call_micro).performClick();
    assertEquals("麦克风已关", ((TextView) win.findViewById(R.id.tv_answer_call_micro)).getText().toString());
    win.findViewById(R.id.iv_answer_call_hf).performClick();
    assertEquals("扬声器已关", ((TextView) win.findViewById(R.id.tv_answer_call_hf)).getText().toString());
    // hang up: the window goes, the minute is billed and the record stays in the chat
    win.findViewById(R.id.iv_answer_call_refuse).performClick();
    assertTrue(shadowOf(call).isStoppedBySelf());
    assertFalse(windows(call).contains(win));
    // His balance must fall by exactly 40 from the value read before dialling. The comparison is
    // exact, so any other charge makes the wait fail after 5000 ms.
    assertTrue(AppDriver.waitUntil(() -> StubServer.gold(id(MAN)) == gold - 40, 5000));
    // The record is the last message sent to her Hyphenate id; its custom event and its callState
    // param mark a hung-up voice call.
    EMMessage record = sent(hx(WOMAN)).get(sent(hx(WOMAN)).size() - 1);
    assertEquals("voiceCall", ((EMCustomMessageBody) record.getBody()).event());
    assertEquals(YueMianMsgUtils.CALL_HANG_UP, ((EMCustomMessageBody) record.getBody()).getParams().get("callState"));
    // A hung-up call's row begins with the duration label.
    assertTrue(lastRowText(chat).startsWith("通话时长"));
  }

  /** The text of the newest row of the open chat (a call record shows its state). */
  static String lastRowText(ChatActivity chat) {
    // The chat's message list is the first RecyclerView under container_chat, and a layout pass
    // binds its rows before the last one is read.
    RecyclerView list = (RecyclerView) findFirst(chat.findViewById(R.id.container_chat), RecyclerView.class);
    layout(list);
    return ((TextView) lastRow(list).findViewById(R.id.tv_voice_state)).getText().toString();
  }

  /**
   * Scrolls to the last adapter position between two layout passes: the first gives the list its
   * size, the second binds the row scrolled to. findViewHolderForAdapterPosition returns null for
   * an unbound position, and the list must hold at least one row, or position -1 has no holder.
   */
  static View lastRow(RecyclerView list) {
    layout(list);
    list.scrollToPosition(list.getAdapter().getItemCount() - 1);
    layout(list);
    return list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView;
  }

  @Test
  public void callRefusalsAndCancel() throws Exception {
    ChatActivity chat = openChat(MAN, WOMAN, "小雨");
    // too little gold for a voice call: the app offers a top-up first
    Payments.giveGold(id(MAN), 30 - StubServer.gold(id(MAN)));
    extendItem(chat, R.id.extend_item_audio_call);
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof PersonalNotCoinsCallDialog, 5000));
    // No service was started, so the call was never placed while the top-up dialog showed.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    AppDriver.dialog().dismiss();

    // a call she refuses
    AppDriver.buy(MAN, false, 2);
    SharedUtil.setCallId("");
    ChatVideoCallSentActivity call = dial(chat, R.id.extend_item_audio_call);
    String callId = SharedUtil.getCallId();
    String woman = token(WOMAN);
    // She refuses on the server first, and then the refusal command reaches his app through cmd.
    assertEquals(200, (int) api().callOnRefused(woman, callId).blockingFirst().getCode());
    cmd(WOMAN, "小雨", YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE, YueMianMsgUtils.SINGLE_VOICE_CALL, callId);
    // A condition that never holds turns waitUntil into a fixed 200 ms pause for the command to be
    // handled.
    AppDriver.waitUntil(() -> false, 200);
    assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());
    assertTrue(shadowOf(call).isStoppedBySelf());
    assertFalse(SharedUtil.isBusy());

    // The expected text ends with two spaces and is compared exactly.
    assertEquals("对方已拒绝  ", lastRowText(chat));

    // tapping the record calls her again; this time he cancels while it rings
    SharedUtil.setCallId("");
    RecyclerView list = (RecyclerView) findFirst(chat.findViewById(R.id.container_chat), RecyclerView.class);
    // Tapping the refused call's record dials her again, so ring() returns the window of this
    // second call.
    lastRow(list).performClick();
    ChatVideoCallSentActivity second = ring();
    String secondId = SharedUtil.getCallId();
    window(second).findViewById(R.id.iv_call_refuse).performClick();
    assertTrue(shadowOf(second).isStoppedBySelf());
    // Once cancelled, the second call id stops getting a 200 from incomingCall; the check is
    // polled for up to 5000 ms.
    assertTrue(AppDriver.waitUntil(() -> api().incomingCall(woman, Integer.valueOf(secondId)).blockingFirst().getCode() != 200, 5000));
    EMMessage record = sent(hx(WOMAN)).get(sent(hx(WOMAN)).size() - 1);
    assertEquals(YueMianMsgUtils.CALL_CANCEL, ((EMCustomMessageBody) record.getBody()).getParams().get("callState"));
    assertEquals("已取消  ", lastRowText(chat));

    // the system restarts the call service without an intent: it stops itself
    ChatVideoCallSentActivity restarted = Robolectric.buildService(ChatVideoCallSentActivity.class).create().get();
    restarted.onStartCommand(null, 0, 1);
    assertTrue(shadowOf(restarted).isStoppedBySelf());
  }

  @Test
  public void videoCallFromProfile() throws Exception {
    AppDriver.buy(MAN, false, 2);
    // The roles are swapped: the woman is signed in, and the chat is with the man.
    ChatActivity chat = openChat(WOMAN, MAN, "阿杰");
    // a woman cannot call a woman
    Activity other = AppDriver.launch(PersonalCenterNormalActivity.class,
        new Intent().putExtra("userId", "" + id(WOMAN2)).putExtra("type", "Other"));
    // A one-second pause before the profile's call button is tapped.
    AppDriver.waitUntil(() -> false, 1000);
    other.findViewById(R.id.ll_personal_call).performClick();
    assertEquals(other.getString(R.string.operation_cannot_performed), ShadowToast.getTextOfLatestToast());

    // his profile from the chat header: call, video
    View avatar = findFirst(chat.findViewById(R.id.container_chat), RecyclerView.class).findViewById(R.id.avatar);
    avatar.performClick();
    Activity profile = AppDriver.next(chat, 5000);
    assertTrue(profile instanceof PersonalCenterNormalActivity);
    AppDriver.waitUntil(() -> false, 1000);
    SharedUtil.setCallId("");
    profile.findViewById(R.id.ll_personal_call).performClick();
    // On his profile the call button opens a dialog to choose voice or video rather than dialling
    // at once.
    assertTrue(AppDriver.dialog() instanceof ChatCallSelectNormalDialog);
    AppDriver.dialog().findViewById(R.id.rl_video_call).performClick();
    ChatVideoCallSentActivity call = ring();
    assertEquals("阿杰", ((TextView) window(call).findViewById(R.id.tv_call_name)).getText().toString());
    String callId = SharedUtil.getCallId();
    String man = token(MAN);
    // The server lists the call as incoming for him before the caller cancels it.
    assertEquals(200, (int) api().incomingCall(man, Integer.valueOf(callId)).blockingFirst().getCode());
    window(call).findViewById(R.id.iv_call_refuse).performClick();
    assertTrue(shadowOf(call).isStoppedBySelf());
  }
}
