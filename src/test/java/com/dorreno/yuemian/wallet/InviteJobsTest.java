/*
 * Exercises the invite and task-center screens of both app families against the reset stub server;
 * normal-family flows sign in with true and audit-family flows with false. The invite card test
 * reads the user's code from the profile API. It then decodes the card's QR image with ZXing
 * twice: once from the view and once from the saved file, whose path the media-scanner broadcast
 * gives. The invitee test signs up a guest with the woman's code through the login API, then
 * writes her token back so the app acts as her again before checking the invitee and income lists.
 * Task-center tests check who sees the entry and which tasks each list holds.
 */
package com.dorreno.yuemian.wallet;

import static com.dorreno.yuemian.wallet.WalletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import cn.jiguang.share.android.api.JShareInterface;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.InvoteUserActivity;
import com.dorreno.yuemian.profile.view.MyWalletNewActivity;
import com.dorreno.yuemian.profile.view.TaskCenterActivity;
import com.dorreno.yuemian.profile.view.normal.AboutUsNormalActivity;
import com.dorreno.yuemian.profile.view.normal.PopularizeCardNormalActivity;
import com.dorreno.yuemian.profile.view.normal.TaskCenterNormalActivity;
import com.dorreno.yuemian.profile.widget.ChooseShareDialog2;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import stubserver.StubServer;

/** Invite jobs: invite sharing and card, invitees and income (audit family), task centers. */
@RunWith(RobolectricTestRunner.class)
public class InviteJobsTest {
  /**
   * NEW_MAN is the same seeded number that the audit wallet tests use for a man without VIP or
   * points.
   */
  private static final String MAN = "13800000005", NEW_MAN = "13800000006", WOMAN = "13800000001";

  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  @Test
  public void shareInviteLinkSaysWhenTheSocialAppIsMissing() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    // MyApplication.onCreate inits JShare on a start after the privacy terms were agreed; the test's application
    // was created before the session (and the agreement) was stored
    JShareInterface.init(RuntimeEnvironment.getApplication());
    Activity settings = fromProfile(main, R.id.pronew_setting);
    settings.findViewById(R.id.rl_setting_about_us).performClick();
    Activity about = opened(settings);
    assertTrue(about instanceof AboutUsNormalActivity);
    // Both the WeChat and QQ channels are tried; each tap must end in share_failure and close the
    // dialog.
    for (int channel : new int[] {R.id.invite_wechat, R.id.invite_qq}) {
      // The share dialog is opened anew on each pass because the previous tap closed it.
      about.findViewById(R.id.about_us_share).performClick();
      Dialog share = AppDriver.dialog();
      assertTrue(share instanceof ChooseShareDialog2 && share.isShowing());
      assertTrue(tapForToast(share.findViewById(channel), about.getString(R.string.share_failure)));
      assertFalse(share.isShowing());
    }
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE) // the saved card is drawn from the screen's views
  public void inviteCardShowsMyCodeAsAQrCodeAndSavesIt() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    // The expected code is fetched from the profile API with the stored token, so the test does
    // not rely on a seeded code value.
    String code = IHttpClient.getInstance().getApi(ProfileApi.class).inviteCode(SharedUtil.getAccessToken()).blockingFirst().getData().getCode();
    Activity me = fromProfileWhenLoaded(main, R.id.pronew_head);
    me.findViewById(R.id.personal_center_bianji).performClick();
    Activity edit = opened(me);
    // The card is reached from the profile's edit screen.
    edit.findViewById(R.id.rl_update_ercode).performClick();
    Activity card = opened(edit);
    assertTrue(card instanceof PopularizeCardNormalActivity);
    ImageView qr = card.findViewById(R.id.iv_card_code);
    // the 600 x 600 code replaces the layout's placeholder picture
    assertTrue(AppDriver.waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) qr.getDrawable()).getBitmap().getWidth() == 600, 5000));
    // The QR text decoded from the on-screen bitmap must be the sign-up address followed by this
    // user's code.
    assertEquals("https://www.app.example/sign-up/?code=" + code, qrText(((BitmapDrawable) qr.getDrawable()).getBitmap()));

    // Storage permissions are granted before the save so that the app can write the picture.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    assertTrue(tapForToast(card.findViewById(R.id.rl_save_code), "保存成功"));
    // The last media-scanner broadcast names the saved file; reduce((x, y) -> y) keeps the newest
    // one if earlier saves also sent one.
    Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
        .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).reduce((x, y) -> y).orElse(null);
    assertNotNull(scan);
    // the saved picture is the whole card, QR code included
    Bitmap saved = BitmapFactory.decodeFile(scan.getData().getPath());
    assertEquals("https://www.app.example/sign-up/?code=" + code, qrText(saved));
  }

  /**
   * Copies every ARGB pixel into an int array, wraps it as an RGBLuminanceSource binarized by
   * HybridBinarizer, and returns the text QRCodeReader finds there. QRCodeReader throws when it
   * finds no readable code, which fails the calling test.
   */
  static String qrText(Bitmap b) throws Exception {
    int[] px = new int[b.getWidth() * b.getHeight()];
    b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
    return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
  }

  @Test
  public void inviteesAndTheIncomeTheyBring() throws Exception {
    Activity main = AppDriver.startSignedIn(WOMAN, false);
    String code = IHttpClient.getInstance().getApi(ProfileApi.class).inviteCode(SharedUtil.getAccessToken()).blockingFirst().getData().getCode();
    // Her token is saved here and written back after the guest's calls, so the app acts as her
    // again whatever those calls leave in SharedUtil.
    String token = SharedUtil.getAccessToken();
    // someone signs up with her invite code (a guest on another phone, who fills in the profile with the code)
    LoginApi api = IHttpClient.getInstance().getApi(LoginApi.class);
    AuthTokenBean guest = api.guestLogin("password", "guest", "friend-phone", "", "android", "robolectric", "robolectric", "15",
        "1.3.2", 30L, "default", "").blockingFirst();
    // Passing her invite code to completeUserInfo is what links the new user to her.
    api.completeUserInfo(guest.getData().getAccess_token(), "male", "", "小明", "1996-06-06", code, "", "上海").blockingFirst();
    // The invitee's id is kept so the profile screen opened from the list can be checked against
    // it.
    int friendId = api.getLoginUser(guest.getData().getAccess_token()).blockingFirst().getData().getUserMessage().getUserId();
    SharedUtil.setAccessToken(token);

    Activity invite = fromProfile(main, R.id.ll_pronew_invote);
    assertTrue(invite instanceof InvoteUserActivity);
    assertTrue(AppDriver.waitUntil(() -> text(invite, R.id.tv_invote_code).equals("我的邀请码：" + code), 5000));
    assertTrue(tapForToast(invite.findViewById(R.id.rl_invote_copy), "复制成功"));
    // The invitee list should hold one row, whose nickname is the one just registered.
    RecyclerView people = rows(invite.findViewById(R.id.invote_container), R.id.number_list_rv, 1);
    assertEquals(0, rowWithText(people, "小明"));
    assertTrue(AppDriver.waitUntil(() -> text(invite, R.id.tv_total_number).equals("1人"), 5000));
    // Tapping the row opens the invitee's profile screen, which receives the id as a String extra.
    tapRow(people, 0);
    Activity friend = opened(invite);
    assertTrue(friend instanceof PersonalCenter2Activity);
    assertEquals("" + friendId, friend.getIntent().getStringExtra("userId"));

    // The income tab swaps the money list into the same container.
    invite.findViewById(R.id.rl_invote_list).performClick();
    RecyclerView income = rows(invite.findViewById(R.id.invote_container), R.id.money_list_rv, 1);
    // One invitee brings 20 points, which matches the total of 20 checked below.
    assertEquals(0, rowWithText(income, "+20.0积分"));
    // his nickname is the highlighted part
    assertEquals(0, rowWithText(income, "邀请小明注册"));
    assertEquals("小明", highlighted(income.getChildAt(0), R.id.tv_list_tip));
    assertTrue(AppDriver.waitUntil(() -> text(invite, R.id.tv_total_points).equals("20"), 5000));
    invite.findViewById(R.id.ll_money_btn).performClick();
    assertTrue(opened(invite) instanceof MyWalletNewActivity);
  }

  @Test
  public void taskCenterShowsTodaysAndNewcomerTasksWithTheirState() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    Activity tasks = fromProfile(main, R.id.tv_task_center);
    assertTrue(tasks instanceof TaskCenterNormalActivity);
    // The normal task center puts all 16 tasks in one list.
    RecyclerView list = rows(tasks.getWindow().getDecorView(), R.id.task_rv1, 16);
    assertEquals(16, list.getAdapter().getItemCount());
    // The adapter position from rowWithText is used as a child index, which relies on all rows
    // being laid out from the first.
    View signature = list.getChildAt(rowWithText(list, "填写个性签名"));
    View voice = list.getChildAt(rowWithText(list, "录制语音签名"));
    // MAN is expected to have a signature already and no voice signature yet.
    assertEquals("已完成", ((android.widget.TextView) signature.findViewById(R.id.state_tv)).getText().toString());
    assertEquals("去完成", ((android.widget.TextView) voice.findViewById(R.id.state_tv)).getText().toString());
    assertEquals("奖励10金币", ((android.widget.TextView) voice.findViewById(R.id.gold_tv)).getText().toString());
  }

  @Test
  public void taskCenterIsOfferedToMenOnly() throws Exception {
    Activity main = AppDriver.startSignedIn(WOMAN, true);
    // For WOMAN the task-center shortcut on the main screen is hidden, and her profile offers
    // income analysis instead.
    assertEquals(View.GONE, main.findViewById(R.id.img_task_center).getVisibility());
    View profile = profileTab(main).getView();
    // The ID line appearing shows that the profile has loaded, so the visibility checks after it
    // see its final state.
    assertTrue(AppDriver.waitUntil(() -> text(main, R.id.tv_id).startsWith("ID:"), 5000));
    assertEquals(View.VISIBLE, profile.findViewById(R.id.tv_income_analysis).getVisibility());
    assertEquals(View.GONE, profile.findViewById(R.id.tv_task_center).getVisibility());

    // NEW_MAN, a man, sees the shortcut and the task-center row and not the income analysis.
    Activity main2 = AppDriver.startSignedIn(NEW_MAN, true);
    assertEquals(View.VISIBLE, main2.findViewById(R.id.img_task_center).getVisibility());
    main2.findViewById(R.id.img_task_center).performClick();
    assertTrue(opened(main2) instanceof TaskCenterNormalActivity);
    View profile2 = profileTab(main2).getView();
    assertTrue(AppDriver.waitUntil(() -> text(main2, R.id.tv_id).startsWith("ID:"), 5000));
    assertEquals(View.VISIBLE, profile2.findViewById(R.id.tv_task_center).getVisibility());
    assertEquals(View.GONE, profile2.findViewById(R.id.tv_income_analysis).getVisibility());
  }

  @Test
  public void auditTaskCenterListsUnfinishedNewcomerTasksAndTodaysTasks() throws Exception {
    Activity main = AppDriver.startSignedIn(NEW_MAN, false);
    Activity tasks = fromProfile(main, R.id.ll_pronew_strategy);
    assertTrue(tasks instanceof TaskCenterActivity);
    // The audit task center splits tasks into two lists, for which rows is given the counts 1 and
    // 8.
    RecyclerView todo = rows(tasks.getWindow().getDecorView(), R.id.task_rv1, 1);
    RecyclerView daily = rows(tasks.getWindow().getDecorView(), R.id.task_rv2, 8);
    assertTrue(rowWithText(todo, "完成真人认证") >= 0);
    // Avatar upload is missing from the newcomer list, while the real-person check is still
    // listed.
    assertEquals(-1, rowWithText(todo, "上传头像"));
    assertTrue(rowWithText(daily, "每日签到") >= 0);
  }

  /** The "我的" tab once it shows my profile, then the row with this id. */
  private static Activity fromProfileWhenLoaded(Activity main, int rowId) throws Exception {
    View profile = profileTab(main).getView();
    // Unlike fromProfile, this waits for the ID line so the profile data has loaded before the row
    // is clicked.
    assertTrue(AppDriver.waitUntil(() -> text(main, R.id.tv_id).startsWith("ID:"), 5000));
    profile.findViewById(rowId).performClick();
    return opened(main);
  }
}
