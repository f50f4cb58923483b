/*
 * Plays the side that is called: another account invites the signed-in user through invite, and
 * ringing() returns the receiver that shows the call window. Before each test, setUp resets
 * StubServer and enables calls. The tests answer or decline through the window's buttons and then
 * check the server through api() and the balances. They expect the caller to be billed on hang-up,
 * a refused call to stop taking token refreshes, and a callee short of gold to be stopped before
 * answering.
 */
package com.dorreno.yuemian.message;

import static com.dorreno.yuemian.message.MessageTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.message.view.ChatVideoCallReceiverActivity;
import com.dorreno.yuemian.message.widget.MaleCallNotGoldsDialog;
import com.dorreno.yuemian.message.widget.SentGiftNotGoldsDialog;
import com.dorreno.yuemian.utils.SharedUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.Payments;
import stubserver.StubServer;

/** Call jobs on the called side: answer or decline an incoming call, its controls, a gift during the call. */
@RunWith(RobolectricTestRunner.class)
public class IncomingCallJobsTest {
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
    allowCalls();
  }

  @Test
  public void answerVideoCallWithGift() throws Exception {
    AppDriver.buy(MAN, false, 2);
    start(WOMAN, true);
    double hisGold = StubServer.gold(id(MAN));
    // invite returns the server's call id, which is used below to poll whether the call is
    // connected.
    String callId = invite(MAN, "阿杰", WOMAN, "video");
    ChatVideoCallReceiverActivity call = ringing();
    View win = window(call);
    assertEquals("邀请你视频通话..", ((TextView) win.findViewById(R.id.tv_call_invite_tips)).getText().toString());
    assertEquals("阿杰", ((TextView) win.findViewById(R.id.tv_call_name)).getText().toString());
    AppDriver.waitUntil(() -> false, 1100); // she looks who it is before she answers
    win.findViewById(R.id.iv_not_answer_call_accept).performClick();
    String man = token(MAN);
    // Accepting marks the call connected for the man's token; remoteJoins afterwards brings the
    // caller into the window.
    assertTrue(AppDriver.waitUntil(() -> connected(man, callId), 5000));
    remoteJoins(call);
    AppDriver.waitUntil(() -> false, 200);
    assertEquals("与阿杰通话中...", ((TextView) win.findViewById(R.id.tv_call_nickname)).getText().toString());

    // a gift during the call: first with no gold, then after a top-up
    win.findViewById(R.id.rl_answer_call_gift).performClick();
    assertTrue(AppDriver.waitUntil(() -> win.findViewById(R.id.gift_dialog).getVisibility() == View.VISIBLE, 5000));
    layout(win);
    // She has no gold yet, so the rose at index 0 raises the 10-gold refusal dialog instead of
    // sending.
    all(win, R.id.rl_gift_give).get(0).performClick();
    assertTrue(AppDriver.dialog() instanceof SentGiftNotGoldsDialog);
    assertTrue(texts(AppDriver.dialog().getWindow().getDecorView()).contains("需要10金币"));
    AppDriver.dialog().dismiss();
    AppDriver.buy(WOMAN, false, 2);
    win.findViewById(R.id.rl_answer_call_gift).performClick();
    // After the top-up, the gift panel shows her balance of 300.0.
    assertTrue(AppDriver.waitUntil(() -> texts(win.findViewById(R.id.gift_dialog)).contains("|300.0|"), 5000));
    layout(win);
    all(win, R.id.rl_gift_give).get(0).performClick();
    // 300 less the 10-gold rose leaves 290.
    assertTrue(AppDriver.waitUntil(() -> StubServer.gold(id(WOMAN)) == 290, 5000));
    assertTrue(AppDriver.waitUntil(() -> win.findViewById(R.id.rl_show_gift).getVisibility() == View.VISIBLE, 5000));

    // video to voice, then hang up: he pays the minute
    win.findViewById(R.id.iv_answer_call_turn).performClick();
    assertEquals(View.VISIBLE, win.findViewById(R.id.rl_voice_bg).getVisibility());
    win.findViewById(R.id.iv_answer_call_refuse).performClick();
    assertTrue(shadowOf(call).isStoppedBySelf());
    assertFalse(windows(call).contains(win));
    // The man is billed 100 from the balance read before the invite, and any other amount fails
    // the exact comparison.
    assertTrue(AppDriver.waitUntil(() -> StubServer.gold(id(MAN)) == hisGold - 100, 5000));
  }

  @Test
  public void declineBusyAndNoGoldToAnswer() throws Exception {
    AppDriver.buy(MAN, false, 2);
    AppDriver.buy(MAN2, false, 2);
    start(WOMAN, true);
    String callId = invite(MAN, "阿杰", WOMAN, "voice");
    ChatVideoCallReceiverActivity call = ringing();
    View win = window(call);
    assertEquals("邀请你语音通话..", ((TextView) win.findViewById(R.id.tv_call_invite_tips)).getText().toString());
    win.findViewById(R.id.iv_not_answer_call_refuse).performClick();
    assertTrue(shadowOf(call).isStoppedBySelf());
    String man = token(MAN);
    // once refused, the call can no longer be connected or refreshed
    assertTrue(AppDriver.waitUntil(() -> api().callRefreshToken(man, callId).blockingFirst().getCode() != 200, 5000));

    // while she is in another call, a new invite gets no call window
    SharedUtil.setBusy(true);
    invite(MAN2, "子墨", WOMAN, "voice");
    // After a fixed 500 ms pause, no started service means that no call window opened.
    AppDriver.waitUntil(() -> false, 500);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    // Busy is cleared, so the last case rings as usual.
    SharedUtil.setBusy(false);

    // a man without gold left for even a minute cannot answer
    String poorMan = "13800000007";
    AppDriver.buy(poorMan, false, 2);
    session(poorMan, true);
    invite(WOMAN2, "安然", poorMan, "voice");
    // His balance is set to exactly 10 after the invite and before the ring, so the gold check
    // takes place when the call rings.
    Payments.giveGold(id(poorMan), 10 - StubServer.gold(id(poorMan)));
    // (he spent his gold between her dialling and the ring)
    ChatVideoCallReceiverActivity poor = ringing();
    assertTrue(AppDriver.waitUntil(() -> AppDriver.dialog() instanceof MaleCallNotGoldsDialog, 5000));
    // Cancelling the dialog shows the balance toast and stops the receiver service.
    AppDriver.dialog().findViewById(R.id.cancel).performClick();
    assertEquals("您的金币余额不足，不能接听电话", ShadowToast.getTextOfLatestToast());
    assertTrue(shadowOf(poor).isStoppedBySelf());
  }
}
