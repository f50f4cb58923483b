/*
 * Drives the normal-family home screen under Robolectric against the stub server to check what
 * greeting a listed user does to gold, to navigation and to dialogs. Each test starts from a reset
 * stub server and signs a user in through AppDriver. Rows are found with the shared HomeJobsTest
 * helpers, and balances are read straight from StubServer, so the app's reaction to each tap is
 * compared with the server's state. Greeting taps go through tap, which sleeps past the one-second
 * double-tap guard before clicking.
 */
package com.dorreno.yuemian.home;

import static com.dorreno.yuemian.home.HomeJobsTest.fragment;
import static com.dorreno.yuemian.home.HomeJobsTest.recommendList;
import static com.dorreno.yuemian.home.HomeJobsTest.row;
import static com.dorreno.yuemian.home.HomeJobsTest.search;
import static com.dorreno.yuemian.home.HomeJobsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.home.view.HomeFragment;
import com.dorreno.yuemian.home.weidget.GreetingNotGoldsDialog;
import com.dorreno.yuemian.home.weidget.PersonalNotAuthDialog;
import com.dorreno.yuemian.login.view.EntranceActivity;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.Payments;
import stubserver.StubServer;

/** Greeting a listed user in the normal family, with its gold and gender rules. */
@RunWith(RobolectricTestRunner.class)
public class GreetJobsTest {
  /**
   * Reuses the signed-in man from HomeJobsTest, so both classes act as the same seeded account.
   */
  static final String MAN = HomeJobsTest.MAN;

  /**
   * Runs before every test. AppDriver.server() comes first, and StubServer.reset() then clears
   * what the previous test left, so balances and greeting records start from the seed each time.
   */
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  /** A man greets a woman from the list (5 gold); the row then opens the chat. */
  @Test
  public void greetFromRecommendedList() throws Exception {
    AppDriver.buy(MAN, false, 2);
    Activity main = AppDriver.startSignedIn(MAN, true);
    int me = StubServer.userIdByPhone(MAN);
    RecyclerView rv = recommendList(main);
    // The balance is read before the tap, and the wait polls until it drops, because the
    // greeting's charge reaches the server after the click returns.
    double gold = StubServer.gold(me);
    tap(row(rv, R.id.home_user_name, "安然").findViewById(R.id.iv_say_hi));
    AppDriver.waitUntil(() -> StubServer.gold(me) < gold, 5000);
    // Asserts exactly 5 was taken, for example 100 becoming 95, so a double charge would fail
    // here.
    assertEquals(gold - 5, StubServer.gold(me), 0.001);
    AppDriver.waitUntil(() -> false, 1000); // the list ignores taps closer than a second apart
    // The second tap on the same already-greeted row opens the chat instead of charging again; the
    // final assertion shows the balance did not move.
    tap(row(rv, R.id.home_user_name, "安然").findViewById(R.id.iv_say_hi));
    Activity chat = AppDriver.next(main, 3000);
    assertTrue(String.valueOf(chat), chat instanceof ChatActivity);
    // The conversation id is "ym" followed by the server's user id of the greeted woman, so id 3
    // gives "ym3".
    assertEquals("ym" + StubServer.userIdByPhone("13800000003"), chat.getIntent().getStringExtra("conversationId"));
    assertEquals(gold - 5, StubServer.gold(me), 0.001);
  }

  /** Refusals: same gender (from search), not enough gold, and an unverified woman past her daily contacts. */
  @Test
  public void greetRefusals() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    int me = StubServer.userIdByPhone(MAN);
    fragment(main, HomeFragment.class).requireView().findViewById(R.id.img_search).performClick();
    Activity search = AppDriver.next(main, 3000);
    RecyclerView found = search.findViewById(R.id.list_rv);
    search(search, "北辰");
    double gold = StubServer.gold(me);
    // The searched user is a man, the same gender as the signed-in man, so the greeting is refused
    // with a toast and nothing is charged.
    tap(row(found, R.id.home_user_name, "北辰").findViewById(R.id.iv_say_hi));
    assertEquals("无法执行此操作", ShadowToast.getTextOfLatestToast());
    // Lets half a second of late server work run before the balance is compared, so a charge that
    // arrived late would still be caught.
    AppDriver.waitUntil(() -> false, 500);
    assertEquals(gold, StubServer.gold(me), 0.001);

    // giveGold adds a delta, so passing 3 minus the current balance sets it to exactly 3; for
    // example, a balance of 95 gets -92.
    Payments.giveGold(me, 3 - gold); // 3 gold left, a greeting costs 5
    tap(row(recommendList(main), R.id.home_user_name, "小雨").findViewById(R.id.iv_say_hi));
    // The shortage dialog appears only after a server round trip, so the test waits for it before
    // reading its text.
    AppDriver.waitUntil(() -> AppDriver.dialog() instanceof GreetingNotGoldsDialog, 5000);
    Dialog dialog = AppDriver.dialog();
    assertTrue(String.valueOf(dialog), dialog instanceof GreetingNotGoldsDialog && dialog.isShowing());
    // startsWith checks only the cost of 5 and the remaining 3, leaving the rest of the sentence
    // free.
    assertTrue(((TextView) dialog.findViewById(R.id.tv_coins_call_content)).getText().toString().startsWith("打招呼需要5金币，你当前剩余3"));
    dialog.findViewById(R.id.tv_coins_call_recharge).performClick();
    assertTrue(AppDriver.next(main, 3000) instanceof VoucherCenterNormalActivity);
    // Recharging only navigates to the voucher center; the balance stays at 3 because no greeting
    // was charged.
    assertEquals(3, StubServer.gold(me), 0.001);

    // an unverified woman may contact 3 new users a day; the 4th greeting asks her to verify
    AppDriver.saveSession("13800000002", "123456", true);
    HomeApi home = IHttpClient.getInstance().getApi(HomeApi.class);
    // Records contacts with three other users through the API, each waited on by blockingFirst, so
    // the greeting tapped in the UI is her fourth.
    for (String phone : new String[] {"13800000005", "13800000007", "13800000008"})
      home.unverifiedAstrict(SharedUtil.getAccessToken(), "1", "" + StubServer.userIdByPhone(phone)).blockingFirst();
    // Discards activity starts still queued on the man's main screen before the app is relaunched
    // for her.
    shadowOf(main).clearNextStartedActivities();
    Activity entrance = AppDriver.launch(EntranceActivity.class, new Intent());
    // The entrance screen moves on to her main tabs with the saved session; the 10000 ms wait
    // covers the sign-in round trips.
    Activity her = AppDriver.next(entrance, 10000);
    tap(row(recommendList(her), R.id.home_user_name, "子墨").findViewById(R.id.iv_say_hi));
    AppDriver.waitUntil(() -> AppDriver.dialog() instanceof PersonalNotAuthDialog, 5000);
    assertTrue(AppDriver.dialog() instanceof PersonalNotAuthDialog);
    // The dialog's verify button leads to the normal-family authentication center, not the audit
    // one.
    AppDriver.dialog().findViewById(R.id.ll_personal_to_auth).performClick();
    assertTrue(AppDriver.next(her, 3000) instanceof AuthenticationCenterNormalActivity);
  }
}
