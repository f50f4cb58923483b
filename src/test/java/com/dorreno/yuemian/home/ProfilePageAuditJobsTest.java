/*
 * Checks actions on another user's page as reached through the audit home's barrage. Each test
 * first builds the page with xiaoyuFromBarrage, which signs the viewer in, then taps the page, its
 * dialogs or the screens it starts. Gold is read from StubServer before and after each action.
 * Block lists, likes and call state are read back through the app's APIs or SharedUtil, so the
 * checks cover what the server or app state holds, not only what the screen shows. The After hook
 * calls HomeAuditJobsTest.tearDown so the audit home's timer is removed after each test.
 */
package com.dorreno.yuemian.home;

import static com.dorreno.yuemian.home.HomeAuditJobsTest.BEICHEN;
import static com.dorreno.yuemian.home.HomeAuditJobsTest.XIAOYU;
import static com.dorreno.yuemian.home.HomeAuditJobsTest.ZIMO;
import static com.dorreno.yuemian.home.HomeAuditJobsTest.xiaoyuFromBarrage;
import static com.dorreno.yuemian.home.HomeJobsTest.row;
import static com.dorreno.yuemian.home.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import com.dorreno.yuemian.home.view.UserDynamicActivity;
import com.dorreno.yuemian.home.weidget.ChatUnlockWxDialog;
import com.dorreno.yuemian.home.weidget.ReportBlockDialog;
import com.dorreno.yuemian.home.weidget.SureBlockDialog;
import com.dorreno.yuemian.message.view.ChatVideoCallSentActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import stubserver.Payments;
import stubserver.StubServer;

/** Jobs on another user's page (PersonalCenterActivity), the page the audit home's gift barrage opens. */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageAuditJobsTest {
  /**
   * Resets the stub server before each test, so the gift, gold and block lists start from the
   * seed.
   */
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  /**
   * Without this the audit home opened by xiaoyuFromBarrage would keep polling into the next test.
   */
  @After
  public void closeHome() {
    HomeAuditJobsTest.tearDown();
  }

  /** A man pays 50 gold to see her WeChat ID, which then copies on a tap. */
  @Test
  public void unlockWeChat() throws Exception {
    AppDriver.buy(ZIMO, false, 2);
    Activity page = xiaoyuFromBarrage(ZIMO);
    int me = StubServer.userIdByPhone(ZIMO);
    // The balance is read after the page has loaded, so only the unlock's charge is compared
    // below.
    double gold = StubServer.gold(me);
    TextView wechat = page.findViewById(R.id.tv_personal_wechat);
    assertEquals("查看微信", wechat.getText().toString());
    wechat.performClick();
    AppDriver.waitUntil(() -> AppDriver.dialog() instanceof ChatUnlockWxDialog, 5000);
    Dialog dialog = AppDriver.dialog();
    // For a user without VIP the dialog shows its not-VIP section, whose button carries the
    // 50-gold price.
    assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_not_vip).getVisibility());
    TextView pay = dialog.findViewById(R.id.not_vip_gold);
    assertEquals("发起私聊 (50金币)", pay.getText().toString());
    pay.performClick();
    // The WeChat text changes only after the unlock request returns, so it is polled; it then
    // holds the id plus a copy hint on a second line.
    AppDriver.waitUntil(() -> wechat.getText().toString().startsWith("wx_"), 5000);
    assertEquals("wx_seed_1\n点击复制", wechat.getText().toString());
    assertEquals(gold - 50, StubServer.gold(me), 0.001);
    // Once unlocked, a tap copies instead of opening the dialog again, and the clipboard gets the
    // id without the hint line.
    wechat.performClick();
    assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    ClipboardManager clip = page.getSystemService(ClipboardManager.class);
    assertEquals("wx_seed_1", clip.getPrimaryClip().getItemAt(0).getText().toString());
  }

  /** He calls her from her page: the app first asks to show the call over other apps, then the call rings. */
  @Test
  public void callFromGiftPage() throws Exception {
    AppDriver.buy(ZIMO, false, 2);
    Activity page = xiaoyuFromBarrage(ZIMO);
    // Granting microphone and camera up front keeps the call flow from stopping on those runtime
    // permissions.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    page.findViewById(R.id.ll_personal_call).performClick();
    // Picks the voice call in the choice dialog by its label.
    AppDriver.tapInDialog("语音通话");
    // A one-element array lets the lambda store the request it found, because a lambda can capture
    // only effectively final locals.
    ShadowActivity.IntentForResult[] ask = new ShadowActivity.IntentForResult[1];
    assertTrue(AppDriver.waitUntil(() -> (ask[0] = shadowOf(page).getNextStartedActivityForResult()) != null, 5000));
    // The first screen started for a result is the system page for the overlay permission.
    assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, ask[0].intent.getAction());
    ShadowSettings.setCanDrawOverlays(true); // the user allows it and comes back
    // Feeding RESULT_OK back to the page is what makes it start the call component checked next.
    shadowOf(page).receiveResult(ask[0].intent, Activity.RESULT_OK, null);
    Intent svc = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    assertEquals(ChatVideoCallSentActivity.class.getName(), svc.getComponent().getClassName());
    // The component was started as a service, so Robolectric builds it with buildService and runs
    // create and one startCommand by hand.
    Robolectric.buildService(ChatVideoCallSentActivity.class, svc).create().startCommand(0, 1);
    // The call counts as placed once a call id is stored and the user is marked busy.
    assertTrue(AppDriver.waitUntil(() -> !SharedUtil.getCallId().isEmpty() && SharedUtil.isBusy(), 5000));
  }

  /** Refusal: 40 gold is not enough to unlock (50); the app sends the user to recharge. */
  @Test
  public void unlockWeChatWithoutEnoughGold() throws Exception {
    AppDriver.saveSession(BEICHEN, "123456", false);
    int me = StubServer.userIdByPhone(BEICHEN);
    // giveGold adds a delta, so 40 minus the current balance leaves exactly 40; for example, 100
    // gets -60. The session saved above is needed only to find the id.
    Payments.giveGold(me, 40 - StubServer.gold(me));
    Activity page = xiaoyuFromBarrage(BEICHEN);
    page.findViewById(R.id.tv_personal_wechat).performClick();
    AppDriver.waitUntil(() -> AppDriver.dialog() instanceof ChatUnlockWxDialog, 5000);
    AppDriver.dialog().findViewById(R.id.not_vip_gold).performClick();
    // The refusal shows a toast, opens the recharge screen, leaves the text unchanged and keeps
    // the balance at 40.
    assertEquals("金币不足, 请先充值", ShadowToast.getTextOfLatestToast());
    assertTrue(AppDriver.next(page, 3000) instanceof VoucherCenterActivity);
    assertEquals("查看微信", text(page, R.id.tv_personal_wechat));
    assertEquals(40, StubServer.gold(me), 0.001);
  }

  /** Refusals: on her own page (the gift's receiver) a user can neither report nor block herself. */
  @Test
  public void cannotReportOrBlockYourself() throws Exception {
    // The viewer is the gift's receiver, so the page opened is her own.
    Activity own = xiaoyuFromBarrage(XIAOYU);
    own.findViewById(R.id.personal_center_more).performClick();
    assertTrue(AppDriver.dialog() instanceof ReportBlockDialog);
    AppDriver.dialog().findViewById(R.id.rl_report).performClick();
    assertEquals("不能举报自己", ShadowToast.getTextOfLatestToast());
    own.findViewById(R.id.personal_center_more).performClick();
    AppDriver.dialog().findViewById(R.id.rl_block).performClick();
    assertEquals("不能拉黑自己", ShadowToast.getTextOfLatestToast());
    assertTrue(!AppDriver.dialog().isShowing()); // no confirmation is asked
    // Her block list on the server is still empty, so no block request was sent.
    assertEquals(0, IHttpClient.getInstance().getApi(ProfileApi.class).getBlockList(SharedUtil.getAccessToken(), 0, 10).blockingFirst().getData().size());
    // next returns null here because nothing was started within 300 ms.
    assertEquals(null, AppDriver.next(own, 300)); // and no report screen
  }

  /** Plain page: her post strip opens the photo full-screen; "latest posts" lists her posts, a like reaches the server. */
  @Test
  public void postsAndPhotoFromGiftPage() throws Exception {
    Activity page = xiaoyuFromBarrage(ZIMO);
    int her = StubServer.userIdByPhone(XIAOYU);
    RecyclerView strip = page.findViewById(R.id.personal_center_dy_rv);
    // The strip holds her one post, and the header count agrees with it.
    AppDriver.waitUntil(() -> strip.getAdapter().getItemCount() == 1, 5000);
    assertEquals("最新动态(1)", text(page, R.id.personal_center_dy_tv));
    // measure(0, 0) and a 1080 by 600 layout create the holder at position 0 so it can be clicked.
    strip.measure(0, 0);
    strip.layout(0, 0, 1080, 600);
    strip.findViewHolderForAdapterPosition(0).itemView.performClick();
    Activity big = AppDriver.next(page, 3000);
    assertTrue(String.valueOf(big), big instanceof AtlasBigPhotoActivity);
    // Back on the page, the strip's header row opens the full list of her posts.
    page.findViewById(R.id.rl_personal_center_dy).performClick();
    Activity posts = AppDriver.next(page, 3000);
    assertTrue(String.valueOf(posts), posts instanceof UserDynamicActivity);
    // The title sits inside the included top bar, so it is looked up within that bar.
    assertEquals("小雨的动态", ((TextView) posts.findViewById(R.id.user_dynamic_top).findViewById(R.id.tv_one_title)).getText().toString());
    RecyclerView rv = posts.findViewById(R.id.user_dynamic_rv);
    // row lays out the posts list and finds the post by its text; the tap then goes to that post's
    // like area.
    row(rv, R.id.tv_discover_content, "喜欢旅行和摄影").findViewById(R.id.ll_discover_praise).performClick();
    DiscoverApi api = IHttpClient.getInstance().getApi(DiscoverApi.class);
    // Polls her posts with the viewer's token until the first post's praise flag is set.
    AppDriver.waitUntil(() -> api.findUserDynamic(SharedUtil.getAccessToken(), her, 0, 10).blockingFirst().getData().get(0).isPraiseFlag(), 5000);
    assertTrue(api.findUserDynamic(SharedUtil.getAccessToken(), her, 0, 10).blockingFirst().getData().get(0).isPraiseFlag());
  }

  /** Plain page: report her with a reason and a description, then block her. */
  @Test
  public void reportAndBlockFromGiftPage() throws Exception {
    Activity page = xiaoyuFromBarrage(ZIMO);
    page.findViewById(R.id.personal_center_more).performClick();
    AppDriver.dialog().findViewById(R.id.rl_report).performClick();
    Activity report = AppDriver.next(page, 3000);
    assertTrue(String.valueOf(report), report instanceof ReportOtherActivity);
    // Picks a reason icon and fills in the description; the button sends both.
    report.findViewById(R.id.report_iv_2).performClick();
    ((TextView) report.findViewById(R.id.ed_report_content)).setText("头像不是本人");
    report.findViewById(R.id.report_btn).performClick();
    // The report screen finishes once submission completes, so waiting on isFinishing orders the
    // toast check after it.
    AppDriver.waitUntil(report::isFinishing, 5000);
    assertEquals("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~", ShadowToast.getTextOfLatestToast());

    page.findViewById(R.id.personal_center_more).performClick();
    AppDriver.dialog().findViewById(R.id.rl_block).performClick();
    // Unlike on one's own page, blocking here opens a confirmation, and only its confirm button
    // sends the request.
    assertTrue(AppDriver.dialog() instanceof SureBlockDialog);
    assertTrue(AppDriver.dialog().isShowing()); // the confirmation stays open
    AppDriver.dialog().findViewById(R.id.sure_block_btn).performClick();
    // The success toast is polled because it shows only after the block request returns.
    AppDriver.waitUntil(() -> "该用户已拉黑".equals(ShadowToast.getTextOfLatestToast()), 5000);
    // The viewer's block list on the server now starts with her.
    assertEquals("小雨", IHttpClient.getInstance().getApi(ProfileApi.class)
        .getBlockList(SharedUtil.getAccessToken(), 0, 10).blockingFirst().getData().get(0).getNickName());
  }
}
