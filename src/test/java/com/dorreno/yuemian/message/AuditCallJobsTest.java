/*
 * Exercises calls in the audit family: an outgoing call started from a chat's "+" menu and
 * incoming calls raised by an invite. dial2 and ringing2 bring each call screen up and wait until
 * the app has stored the call; the tests then act as the peer through the server API and command
 * messages. They check screen text, the call record message last sent to the peer, the busy flag
 * and the closing toasts. setUp resets the server and enables calls before each test.
 */
package com.dorreno.yuemian.message;

import static com.dorreno.yuemian.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.audit.message.view.ChatVideoCallReceiver2Activity;
import com.dorreno.yuemian.audit.message.view.ChatVideoCallSent2Activity;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Call jobs in the audit family, where both call screens are full-screen activities. */
@RunWith(RobolectricTestRunner.class)
public class AuditCallJobsTest {
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
    allowCalls();
  }

  /** From the chat's "+" menu: the call screen opens the call on the server and rings. */
  static ChatVideoCallSent2Activity dial2(Chat2Activity chat, int item) throws Exception {
    // Cleared so the wait below sees the id of this call, not one left by an earlier call.
    SharedUtil.setCallId("");
    AppDriver.waitUntil(() -> false, 1000); // the chat loads her profile first
    // The "+" menu and its items are found from the chat window's decor view.
    View menu = chat.getWindow().getDecorView();
    byText(menu, "+").performClick();
    menu.findViewById(item).performClick();
    Activity call = AppDriver.next(chat, 5000);
    assertTrue(call instanceof ChatVideoCallSent2Activity);
    // Waits until the call screen has stored the call id from the server and marked the user busy.
    assertTrue(AppDriver.waitUntil(() -> !SharedUtil.getCallId().isEmpty() && SharedUtil.isBusy(), 5000));
    return (ChatVideoCallSent2Activity) call;
  }

  static String lastRecordState(String peerHx) {
    // The newest message sent to the peer is the call record; its custom body's callState param
    // holds how the call ended.
    EMMessage record = sent(peerHx).get(sent(peerHx).size() - 1);
    return ((EMCustomMessageBody) record.getBody()).getParams().get("callState");
  }

  @Test
  public void auditCallFromChat() throws Exception {
    // The caller is funded first so the server lets him open the call.
    AppDriver.buy(MAN, false, 2);
    Chat2Activity chat = openAuditChat(MAN, WOMAN, "小雨");
    ChatVideoCallSent2Activity call = dial2(chat, R.id.item_extend_audio);
    assertEquals("小雨", ((TextView) call.findViewById(R.id.tv_call_name)).getText().toString());
    String woman = token(WOMAN), callId = SharedUtil.getCallId();
    // Her side accepts on the server with the stored id parsed as an int; 200 means accepted.
    assertEquals(200, (int) api().incomingCall(woman, Integer.valueOf(callId)).blockingFirst().getCode());
    remoteJoins(call);
    AppDriver.waitUntil(() -> false, 200);
    // Once the peer has joined, the screen shows the in-call line with her name.
    assertEquals("与小雨通话中...", ((TextView) call.findViewById(R.id.tv_call_nickname)).getText().toString());
    call.findViewById(R.id.iv_answer_call_micro).performClick();
    assertEquals("麦克风已关", ((TextView) call.findViewById(R.id.tv_answer_call_micro)).getText().toString());
    call.findViewById(R.id.iv_answer_call_refuse).performClick();
    assertTrue(call.isFinishing());
    // Hanging up sends her a CALL_HANG_UP record and clears the busy flag.
    assertEquals(YueMianMsgUtils.CALL_HANG_UP, lastRecordState(hx(WOMAN)));
    assertFalse(SharedUtil.isBusy());
    api().callOnEnd(woman, callId).blockingFirst(); // her app ends the call on the server

    // a video call she refuses
    ChatVideoCallSent2Activity video = dial2(chat, R.id.item_extend_call_video);
    // Her refusal arrives as a command message carrying this call's id; the screen closes with a
    // toast and records the refusal.
    cmd(WOMAN, "小雨", YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE, YueMianMsgUtils.SINGLE_VIDEO_CALL, SharedUtil.getCallId());
    assertTrue(AppDriver.waitUntil(video::isFinishing, 5000));
    assertEquals("对方已拒绝", ShadowToast.getTextOfLatestToast());
    assertEquals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE, lastRecordState(hx(WOMAN)));
  }

  /** The incoming-call screen the chat helper opened, brought up. */
  static ActivityController<ChatVideoCallReceiver2Activity> ringing2(Activity main) {
    Intent[] started = new Intent[1];
    // Same polling as the main screen's start: the one-element array returns the intent, and the
    // test fails after 5 seconds without one.
    assertTrue(AppDriver.waitUntil(() -> (started[0] = shadowOf(main).getNextStartedActivity()) != null, 5000));
    assertEquals(ChatVideoCallReceiver2Activity.class.getName(), started[0].getComponent().getClassName());
    return Robolectric.buildActivity(ChatVideoCallReceiver2Activity.class, started[0]).setup();
  }

  @Test
  public void auditIncomingCall() throws Exception {
    AppDriver.buy(MAN, false, 2);
    AppDriver.buy(MAN2, false, 2);
    // Signed in with false, so invites open the audit family's ChatVideoCallReceiver2Activity.
    Activity main = start(WOMAN, false);
    String callId = invite(MAN, "阿杰", WOMAN, "voice");
    ActivityController<ChatVideoCallReceiver2Activity> first = ringing2(main);
    Activity ringing = first.get();
    assertEquals("邀请你语音通话..", ((TextView) ringing.findViewById(R.id.tv_call_invite_tips)).getText().toString());
    AppDriver.waitUntil(() -> false, 500);
    ringing.findViewById(R.id.iv_not_answer_call_accept).performClick();
    remoteJoins(ringing);
    AppDriver.waitUntil(() -> false, 200);
    // Accepting and the peer joining switch the screen to its answer panel.
    assertEquals(View.VISIBLE, ringing.findViewById(R.id.rl_answer).getVisibility());
    ringing.findViewById(R.id.iv_answer_call_micro).performClick();
    assertEquals("麦克风已关", ((TextView) ringing.findViewById(R.id.tv_answer_call_micro)).getText().toString());
    ringing.findViewById(R.id.iv_answer_call_refuse).performClick();
    assertTrue(ringing.isFinishing());
    // Destroying the first screen runs its teardown before the second call rings.
    first.pause().stop().destroy();
    api().callOnEnd(token(MAN), callId).blockingFirst(); // his app ends the call on the server

    // a call he cancels while it rings
    callId = invite(MAN2, "子墨", WOMAN, "video");
    Activity second = ringing2(main).get();
    assertEquals("邀请你视频通话..", ((TextView) second.findViewById(R.id.tv_call_invite_tips)).getText().toString());
    // His cancel reaches her as a command message with the same call id, closing the ringing
    // screen with a toast.
    cmd(MAN2, "子墨", YueMianMsgUtils.CALL_CANCEL, YueMianMsgUtils.SINGLE_VIDEO_CALL, callId);
    assertTrue(AppDriver.waitUntil(second::isFinishing, 5000));
    assertEquals("对方已取消！", ShadowToast.getTextOfLatestToast());
  }
}
