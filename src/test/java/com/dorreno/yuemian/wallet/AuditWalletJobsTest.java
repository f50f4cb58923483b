/*
 * Drives the audit-family wallet screens end to end under Robolectric against a stub server whose
 * data is reset before each test. Each test signs in a seeded man or woman and taps through the
 * "我的" tab. Purchases of VIP months or gold open a payment that fails on the device, so they only
 * take effect once Payments.confirm settles the last order the stub server recorded for that user.
 * Withdrawal and exchange tests check refusal toasts, then compare balances read from the server
 * with those on screen. After server state changes, the screen is closed and reopened so it loads
 * the new values; vipPage and page find a tab's fragment view by polling the fragment manager.
 */
package com.dorreno.yuemian.wallet;

import static com.dorreno.yuemian.wallet.WalletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MemberRechargeFragment;
import com.dorreno.yuemian.profile.view.MyWalletActivity;
import com.dorreno.yuemian.profile.view.RechargeListFragment;
import com.dorreno.yuemian.profile.view.ScoreCashFragment;
import com.dorreno.yuemian.profile.view.ScoreCoinsFragment;
import com.dorreno.yuemian.profile.view.ScoreDetailActivity;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.profile.widget.BindAlipayDialog;
import com.dorreno.yuemian.profile.widget.ChoosePaymentDialog;
import com.dorreno.yuemian.profile.widget.CoinExchangeDialog;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.Payments;
import stubserver.StubServer;

/** Wallet jobs of the audit family, its recharge center among them ("我的" tab of the audit main tabs). */
@RunWith(RobolectricTestRunner.class)
public class AuditWalletJobsTest {
  /** Seeded: a man without VIP or points; a woman (her points come from tasks the server rewards). */
  private static final String MAN = "13800000006", WOMAN = "13800000003";

  /**
   * Runs before every test so that orders, points and bindings from an earlier test cannot leak
   * in; the checks for no VIP time and zero points depend on the seeded state.
   */
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  @Test
  public void buyVipWithAlipayOrWechatStaysUnpaidUntilThePaymentIsConfirmed() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, false);
    int me = StubServer.userIdByPhone(MAN);
    // MAN is seeded without VIP, so any expiry seen later can only come from the order confirmed
    // in this test.
    assertEquals(null, me().getVipTime());
    View vip = vipPage(fromProfile(main, R.id.ll_pronew_money));
    // Three membership products are expected; the "3个月" product is chosen, and the payment dialog
    // prices it at ¥78.
    RecyclerView products = rows(vip, R.id.member_rv, 3);
    tapRow(products, rowWithText(products, "3个月"));
    vip.findViewById(R.id.purchase).performClick();
    Dialog pay = AppDriver.dialog();
    assertTrue(pay instanceof ChoosePaymentDialog && pay.isShowing());
    assertEquals("¥78", ((TextView) pay.findViewById(R.id.tv_pay_num)).getText().toString());
    // Alipay is chosen on purpose because the dialog defaults to WeChat Pay, which the second half
    // of this test exercises.
    pay.findViewById(R.id.rl_pay_alipay).performClick();
    // Toasts are cleared just before paying, so a toast left from earlier steps cannot satisfy the
    // wait below.
    ShadowToast.reset();
    pay.findViewById(R.id.tv_payment).performClick();
    String failed = vip.getContext().getString(R.string.payment_error);
    // The payment cannot complete inside the test, so the app shows payment_error; by then the
    // order already exists on the stub server, and lastOrderNo reads it back.
    assertTrue(AppDriver.waitUntil(() -> toast() != null && toast().startsWith(failed), 10000));
    String order = StubServer.lastOrderNo(me);
    assertNotNull(order);
    // A created but unconfirmed order grants nothing.
    assertEquals(null, me().getVipTime());

    // only the payment provider (played here by the test) can mark the order paid: 90 days of VIP
    assertTrue(Payments.confirm(order));
    // The membership page belongs to the recharge-center activity, so its context is used to leave
    // that screen; reopening it makes the page reload the member data.
    Activity voucher = (Activity) vip.getContext();
    voucher.findViewById(R.id.one_title_return).performClick();
    View vip2 = vipPage(fromProfile(main, R.id.ll_pronew_money));
    // Expected expiry is now plus 90 days: 90 × 86,400,000 ms = 7,776,000,000 ms, beyond the int
    // range, hence the long literal; only the yyyy-MM-dd date is compared.
    String until = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 90 * 86400_000L));
    // Waits up to 5 s for the reopened page to show the new expiry after its "到期时间: " label.
    assertTrue(AppDriver.waitUntil(() -> ((TextView) vip2.findViewById(R.id.tv_member_exptime)).getText().toString().equals("到期时间: " + until), 5000));
    assertEquals(View.VISIBLE, vip2.findViewById(R.id.iv_member_king).getVisibility());

    // WeChat Pay (the dialog's default): WeChat is not installed, the new order stays unpaid
    rows(vip2, R.id.member_rv, 3);
    vip2.findViewById(R.id.purchase).performClick();
    // Paying with the default WeChat option ends in the not-installed toast, yet the next
    // assertion shows that a new order number was still issued.
    assertTrue(tapForToast(AppDriver.dialog().findViewById(R.id.tv_payment), vip.getContext().getString(R.string.you_havent_installed_wechat)));
    assertNotEquals(order, StubServer.lastOrderNo(me));
    // The second, unpaid order leaves the expiry from the first confirmation unchanged; startsWith
    // allows a time part after the date.
    assertTrue(me().getVipTime().startsWith(until));
  }

  @Test
  public void rechargeGoldInTheAuditRechargeCenterStaysUnpaidUntilConfirmed() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, false);
    int me = StubServer.userIdByPhone(MAN);
    // The starting gold is read first, so the final check holds for any seeded balance.
    double before = StubServer.gold(me);
    Activity voucher = fromProfile(main, R.id.ll_pronew_money);
    assertTrue(voucher instanceof VoucherCenterActivity);
    View gold = page(voucher, RechargeListFragment.class);
    rows(gold, R.id.recharge_rv, 6);
    // Alipay is preselected on this page, so the recharge button goes straight to the failing
    // Alipay attempt.
    assertTrue(gold.findViewById(R.id.iv_pay_alipay).isSelected());
    ShadowToast.reset();
    gold.findViewById(R.id.rl_recharge_btn).performClick();
    String failed = voucher.getString(R.string.payment_error);
    assertTrue(AppDriver.waitUntil(() -> toast() != null && toast().startsWith(failed), 10000));
    // The 0.001 tolerance is needed because gold is compared as a double; an unpaid order must
    // leave it unchanged.
    assertEquals(before, StubServer.gold(me), 0.001);
    // the preselected third package: 680 gold
    assertTrue(Payments.confirm(StubServer.lastOrderNo(me)));
    // Confirming the order adds exactly the package's gold, so a balance of 100 would become 780.
    assertEquals(before + 680, StubServer.gold(me), 0.001);
  }

  @Test
  public void withdrawPointsToAlipay() throws Exception {
    Activity main = AppDriver.startSignedIn(WOMAN, false);
    // Points are granted directly because her seeded points depend on rewarded tasks; the score is
    // read afterwards so that it includes these 500.
    Payments.giveScore(StubServer.userIdByPhone(WOMAN), 500);
    double score = me().getScore();
    Activity wallet = fromProfile(main, R.id.ll_pronew_wallet);
    assertTrue(wallet instanceof MyWalletActivity);
    // The wallet shows the score in the double's string form, for example 500.0, which is why the
    // expected text is score + "".
    assertTrue(AppDriver.waitUntil(() -> text(wallet, R.id.tv_wallet_score).equals(score + ""), 5000));
    RecyclerView items = rows(page(wallet, ScoreCashFragment.class), R.id.score_cash_rv, 4);
    tapRow(items, rowWithText(items, "300积分"));
    Dialog bind = AppDriver.dialog();
    assertTrue(bind instanceof BindAlipayDialog && bind.isShowing());
    // The 300-point item is worth 30 in cash, the value the binding dialog shows before the
    // account is entered.
    assertEquals("30", ((TextView) bind.findViewById(R.id.tv_bind_cash)).getText().toString());
    ((TextView) bind.findViewById(R.id.ed_bindali_name)).setText("安然");
    ((TextView) bind.findViewById(R.id.ed_bindali_number)).setText("anran@example.com");
    assertTrue(tapForToast(bind.findViewById(R.id.bind_alipay_sure), "您的申请已经提交！请耐心等待。"));
    // Once the submission toast appears, both the screen and the server must show exactly 300
    // points fewer.
    assertTrue(AppDriver.waitUntil(() -> text(wallet, R.id.tv_wallet_score).equals((score - 300) + ""), 5000));
    assertEquals(score - 300, me().getScore(), 0.001);
  }

  @Test
  public void pointsWithdrawalRefusesAnEmptyBalanceTooFewPointsAndAMissingAccount() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, false);
    Activity wallet = fromProfile(main, R.id.ll_pronew_wallet);
    // MAN starts with 0 points, which the wallet shows as 0.0.
    assertTrue(AppDriver.waitUntil(() -> text(wallet, R.id.tv_wallet_score).equals("0.0"), 5000));
    RecyclerView items = rows(page(wallet, ScoreCashFragment.class), R.id.score_cash_rv, 4);
    ShadowToast.reset();
    tapRow(items, rowWithText(items, "300积分"));
    // With an empty balance the tap is refused at once with a toast, checked without waiting.
    assertEquals("您的积分余额不足！", toast());

    // with 100 points: the first-withdrawal-only item (10 points) once, then it is gone; 3000 points are too many
    Payments.giveScore(StubServer.userIdByPhone(MAN), 100);
    // The wallet is closed and reopened so that it loads the 100-point balance.
    wallet.findViewById(R.id.one_title_return).performClick();
    Activity wallet2 = fromProfile(main, R.id.ll_pronew_wallet);
    assertTrue(AppDriver.waitUntil(() -> text(wallet2, R.id.tv_wallet_score).equals("100.0"), 5000));
    RecyclerView items2 = rows(page(wallet2, ScoreCashFragment.class), R.id.score_cash_rv, 4);
    // The 3000-point item still opens the dialog although 100 points are too few; empty fields are
    // reported first, and the shortage only once both fields are filled.
    tapRow(items2, rowWithText(items2, "3000积分"));
    Dialog bind = AppDriver.dialog();
    assertTrue(tapForToast(bind.findViewById(R.id.bind_alipay_sure), "请填写支付宝账号和真实姓名"));
    ((TextView) bind.findViewById(R.id.ed_bindali_name)).setText("安然");
    ((TextView) bind.findViewById(R.id.ed_bindali_number)).setText("anran@example.com");
    assertTrue(tapForToast(bind.findViewById(R.id.bind_alipay_sure), "积分不足"));
    // The refused withdrawal leaves all 100 points in place.
    assertEquals(100, me().getScore(), 0.001);
    tapRow(items2, rowWithText(items2, "1元（首次兑换专用）"));
    // The fields are empty again for this item, so the missing-account toast comes before the
    // request can go through.
    assertTrue(tapForToast(AppDriver.dialog().findViewById(R.id.bind_alipay_sure), "请填写支付宝账号和真实姓名"));
    ((TextView) AppDriver.dialog().findViewById(R.id.ed_bindali_name)).setText("安然");
    ((TextView) AppDriver.dialog().findViewById(R.id.ed_bindali_number)).setText("anran@example.com");
    assertTrue(tapForToast(AppDriver.dialog().findViewById(R.id.bind_alipay_sure), "您的申请已经提交！请耐心等待。"));
    // After the first withdrawal succeeds, the list reloads without its first-withdrawal item,
    // going from 4 rows to 3.
    assertTrue(AppDriver.waitUntil(() -> items2.getAdapter().getItemCount() == 3, 5000));
    assertEquals(-1, rowWithText(items2, "1元（首次兑换专用）"));
    // 100 − 10 = 90 points remain.
    assertEquals(90, me().getScore(), 0.001);
  }

  @Test
  public void exchangePointsForGold() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, false);
    int me = StubServer.userIdByPhone(MAN);
    double gold = StubServer.gold(me);
    Activity wallet = fromProfile(main, R.id.ll_pronew_wallet);
    assertTrue(AppDriver.waitUntil(() -> text(wallet, R.id.tv_wallet_score).equals("0.0"), 5000));
    ((TabLayout) wallet.findViewById(R.id.wallet_tab)).getTabAt(1).view.performClick();
    RecyclerView items = rows(page(wallet, ScoreCoinsFragment.class), R.id.score_coin_rv, 4);
    ShadowToast.reset();
    tapRow(items, rowWithText(items, "100积分"));
    assertEquals("您的积分余额不足！", toast());

    // 150 points are enough for the 100-point item but not for the 500-point one.
    Payments.giveScore(me, 150);
    wallet.findViewById(R.id.one_title_return).performClick();
    Activity wallet2 = fromProfile(main, R.id.ll_pronew_wallet);
    assertTrue(AppDriver.waitUntil(() -> text(wallet2, R.id.tv_wallet_score).equals("150.0"), 5000));
    ((TabLayout) wallet2.findViewById(R.id.wallet_tab)).getTabAt(1).view.performClick();
    RecyclerView items2 = rows(page(wallet2, ScoreCoinsFragment.class), R.id.score_coin_rv, 4);
    tapRow(items2, rowWithText(items2, "500积分"));
    // The 500-point item opens its dialog, but confirming it is refused because 500 exceeds the
    // 150 available.
    assertTrue(tapForToast(AppDriver.dialog().findViewById(R.id.coin_exchange_sure), "积分不足"));
    tapRow(items2, rowWithText(items2, "100积分"));
    Dialog exchange = AppDriver.dialog();
    assertTrue(exchange instanceof CoinExchangeDialog && exchange.isShowing());
    // The 100-point item is worth 100 gold, one to one; the checks below match it: gold rises by
    // 100 and points fall from 150 to 50.
    assertEquals("100", ((TextView) exchange.findViewById(R.id.coin_exchange_gold)).getText().toString());
    assertTrue(tapForToast(exchange.findViewById(R.id.coin_exchange_sure), "金币兑换成功"));
    assertEquals(gold + 100, StubServer.gold(me), 0.001);
    assertEquals(50, me().getScore(), 0.001);
    assertTrue(AppDriver.waitUntil(() -> text(wallet2, R.id.tv_wallet_score).equals("50.0"), 5000));
  }

  @Test
  public void pointsHistoryListsEveryChange() throws Exception {
    // The gift gives her history a row that comes from another user, alongside the two grants
    // below.
    AppDriver.gift(AppDriver.buy(MAN, false, 2), WOMAN, 1); // 子墨 sends her a rose
    Activity main = AppDriver.startSignedIn(WOMAN, false);
    int me = StubServer.userIdByPhone(WOMAN);
    // Grants are made in order, 40 then 60; the assertions expect newest first, so +60.00 is row 0
    // and +40.00 is row 1.
    Payments.giveScore(me, 40);
    Payments.giveScore(me, 60);
    Activity wallet = fromProfile(main, R.id.ll_pronew_wallet);
    wallet.findViewById(R.id.tv_wallet_list).performClick();
    Activity history = opened(wallet);
    assertTrue(history instanceof ScoreDetailActivity);
    // The expected row count comes from scoreOrders for page 0 with the stored token, so the test
    // does not hard-code how many entries the seed and the gift produce.
    int all = IHttpClient.getInstance().getApi(ProfileApi.class).scoreOrders(SharedUtil.getAccessToken(), 0).blockingFirst().getData().size();
    RecyclerView rows = rows(history.getWindow().getDecorView(), R.id.score_detail_rv, all);
    assertEquals(all, rows.getAdapter().getItemCount());
    assertEquals(0, rowWithText(rows, "+60.00积分"));
    assertEquals(1, rowWithText(rows, "+40.00积分"));
    // the rose's row: his nickname is the highlighted part
    int rose = rowWithText(rows, "收到子墨的玫瑰");
    assertEquals("子墨", highlighted(rows.findViewHolderForAdapterPosition(rose).itemView, R.id.tv_score_tip));
  }

  /** Audit recharge center, "会员充值" tab: the membership page's view. */
  private static View vipPage(Activity voucher) {
    assertTrue(voucher instanceof VoucherCenterActivity);
    ((TabLayout) voucher.findViewById(R.id.voucher_tab)).getTabAt(1).view.performClick();
    // Tab 1 of the recharge center is clicked first, so page finds the membership fragment's view
    // once it is attached.
    return page(voucher, MemberRechargeFragment.class);
  }

  /**
   * Polls for up to 5 s until the activity's fragment manager holds a fragment of the given class
   * that has a view. A one-element array carries the view out of the lambda, which may only
   * capture effectively final locals. If several fragments match, the last one listed wins, and
   * the test fails if none appears in time.
   */
  private static View page(Activity screen, Class<? extends Fragment> cls) {
    View[] found = new View[1];
    assertTrue(AppDriver.waitUntil(() -> {
      for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments())
        if (cls.isInstance(f) && f.getView() != null) found[0] = f.getView();
      return found[0] != null;
    }, 5000));
    return found[0];
  }
}
