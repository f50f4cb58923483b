/*
 * Robolectric tests that act as a signed-in user of the normal family, going from the "我的" tab
 * into the gold wallet and then into recharge and withdrawal. They check each screen against two
 * sources: the stub server's own state, read through StubServer, and the app's ProfileApi. Each
 * test starts from a reset server. It reaches the wallet through WalletDriver.fromProfile and
 * reaches the withdrawal screen through the withdrawal helper at the end. Payments.confirm stands
 * in for the payment provider, the only way an order becomes paid.
 */
package com.dorreno.yuemian.wallet;

import static com.dorreno.yuemian.AppDriver.withText;
import static com.dorreno.yuemian.wallet.WalletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.GoldOrdersBean;
import com.dorreno.yuemian.bean.MallWithdrawBody;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.GoldWithdrawalActivity;
import com.dorreno.yuemian.profile.view.MyWalletNewActivity;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.profile.widget.PersonAuthDialog;
import com.dorreno.yuemian.utils.SharedUtil;
import java.util.List;
import java.util.Locale;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.Payments;
import stubserver.StubServer;

/** Wallet jobs of the normal family: the gold wallet from the "我的" tab, recharge and withdrawal. */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {
  /** Seeded men: 05 has passed both verifications, 06 neither. */
  private static final String MAN = "13800000005", NEW_MAN = "13800000006";

  /**
   * This runs before every test, so gold, orders, sessions and toasts left by an earlier test
   * cannot leak into the next one's expected numbers.
   */
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  @Test
  public void walletShowsGoldBalanceGoldHistoryAndWithdrawals() throws Exception {
    AppDriver.buy(MAN, false, 2);
    Activity main = AppDriver.startSignedIn(MAN, true);
    int me = StubServer.userIdByPhone(MAN);
    ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
    // This withdraws 150 gold straight through the API before the wallet opens. The wallet then
    // has one withdrawal, which should appear as "-150.00" both in the gold history and on the
    // withdrawal tab.
    api.goldMallWithdraw(SharedUtil.getAccessToken(), new MallWithdrawBody(150, "13900000000", "阿杰")).blockingFirst();

    Activity wallet = fromProfile(main, R.id.ll_pronew_wallet);
    assertTrue(wallet instanceof MyWalletNewActivity);
    // The expected label is the server's balance with two decimals in the default locale, as the
    // wallet formats it; for example, 1234.5 gold becomes "1234.50".
    String balance = String.format(Locale.getDefault(), "%.2f", StubServer.gold(me));
    assertTrue(AppDriver.waitUntil(() -> balance.equals(text(wallet, R.id.gold_coins_number)), 5000));

    // The expected row count comes from page 0 of the same API the app calls, so this test does
    // not depend on how many orders the seeding made.
    List<GoldOrdersBean.DataDTO> history = api.goldOrders(SharedUtil.getAccessToken(), 0).blockingFirst().getData();
    View pager = wallet.findViewById(R.id.my_viewPager);
    // Page 0 of the pager is the gold history. The list waits until it holds at least as many rows
    // as the API returned.
    RecyclerView goldRows = rows(((ViewGroup) pager).getChildAt(0), R.id.gold_coins_rv, history.size());
    assertEquals(history.size(), goldRows.getAdapter().getItemCount());
    assertTrue(rowWithText(goldRows, "-150.00") >= 0);
    assertTrue(rowWithText(goldRows, "充值300金币") >= 0);

    withText(wallet.findViewById(R.id.magic_indicator), "提现记录").performClick();
    // Page 1 is the withdrawal history. It reuses the id gold_coins_rv, so it must be searched
    // from its own page, not from the whole screen.
    View withdrawPage = ((ViewGroup) pager).getChildAt(1);
    RecyclerView withdrawRows = rows(withdrawPage, R.id.gold_coins_rv, 1);
    assertEquals(1, withdrawRows.getAdapter().getItemCount());
    assertTrue(rowWithText(withdrawRows, "-150.00") >= 0);
  }

  @Test
  public void rechargeGoldThroughAlipayOrWechatStaysUnpaidUntilThePaymentIsConfirmed() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    int me = StubServer.userIdByPhone(MAN);
    double before = StubServer.gold(me);
    Activity wallet = fromProfile(main, R.id.ll_pronew_wallet);
    wallet.findViewById(R.id.gold_coins_voucher).performClick();
    Activity voucher = opened(wallet);
    assertTrue(voucher instanceof VoucherCenterNormalActivity);
    // The recharge screen offers six packages at first, and Alipay is preselected.
    RecyclerView packages = rows(voucher.getWindow().getDecorView(), R.id.recharge_rv, 6);
    assertTrue(voucher.findViewById(R.id.iv_pay_alipay).isSelected());

    // the first-recharge package (100 gold for 6 yuan), paid with Alipay: its SDK answers "not paid"
    tapRow(packages, rowWithText(packages, "100"));
    // The toast is cleared first, so a toast from an earlier step cannot satisfy the wait below.
    ShadowToast.reset();
    voucher.findViewById(R.id.rl_recharge_btn).performClick();
    String failed = voucher.getString(R.string.payment_error);
    // The Alipay answer is "not paid", so the toast only has to start with the payment_error text.
    assertTrue(AppDriver.waitUntil(() -> toast() != null && toast().startsWith(failed), 10000));
    String order = StubServer.lastOrderNo(me);
    assertNotNull(order);
    // An order was created, but the gold has not changed, because the app's failed payment credits
    // nothing.
    assertEquals(before, StubServer.gold(me), 0.001);

    // only the payment provider (played here by the test) can mark the order paid
    assertTrue(Payments.confirm(order));
    // The confirmed order adds exactly the package's 100 gold.
    assertEquals(before + 100, StubServer.gold(me), 0.001);
    // Both screens are closed and the wallet is reopened, so its balance is loaded again after the
    // payment rather than kept from before.
    voucher.findViewById(R.id.one_title_return).performClick();
    wallet.findViewById(R.id.one_title_return).performClick();
    assertTrue(voucher.isFinishing() && wallet.isFinishing());
    Activity wallet2 = fromProfile(main, R.id.ll_pronew_wallet);
    String balance = String.format(Locale.getDefault(), "%.2f", before + 100);
    assertTrue(AppDriver.waitUntil(() -> balance.equals(text(wallet2, R.id.gold_coins_number)), 5000));

    // WeChat Pay: the package offered once is gone; WeChat is not installed, so the new order stays unpaid
    wallet2.findViewById(R.id.gold_coins_voucher).performClick();
    Activity voucher2 = opened(wallet2);
    // Only five packages remain, because the first-recharge package is offered only until one is
    // paid.
    RecyclerView left = rows(voucher2.getWindow().getDecorView(), R.id.recharge_rv, 5);
    assertEquals(5, left.getAdapter().getItemCount());
    assertEquals(-1, rowWithText(left, "100"));
    tapRow(left, rowWithText(left, "300"));
    voucher2.findViewById(R.id.rl_pay_wechat).performClick();
    assertTrue(voucher2.findViewById(R.id.iv_pay_wechat).isSelected());
    assertTrue(tapForToast(voucher2.findViewById(R.id.rl_recharge_btn), voucher2.getString(R.string.you_havent_installed_wechat)));
    // The WeChat attempt makes a new order number but leaves the gold at before + 100. The chosen
    // pay type is still stored as "wechat".
    assertNotEquals(order, StubServer.lastOrderNo(me));
    assertEquals(before + 100, StubServer.gold(me), 0.001);
    assertEquals("wechat", SharedUtil.getPayType());
  }

  @Test
  public void withdrawGoldToAlipay() throws Exception {
    AppDriver.buy(MAN, false, 2);
    Activity main = AppDriver.startSignedIn(MAN, true);
    int me = StubServer.userIdByPhone(MAN);
    double before = StubServer.gold(me);
    Activity wallet = fromProfile(main, R.id.ll_pronew_wallet);
    Activity withdraw = withdrawal(wallet);
    type(withdraw, R.id.ed_intput_num, "200");
    // The preview uses the 10:1 rate less a 0.9 share: 200 / 10 × 0.9 = 18.00 yuan.
    assertEquals("18.00", text(withdraw, R.id.tv_cash_rmb));
    type(withdraw, R.id.ed_bind_ali_name, "阿杰");
    type(withdraw, R.id.ed_bind_ali_number, "ajie@example.com");
    assertTrue(tapForToast(withdraw.findViewById(R.id.rl_withdraw_btn), "您的申请已经提交！请耐心等待。"));
    assertTrue(withdraw.isFinishing());
    // The full 200 gold leaves the balance, not the 18 yuan paid out, and exactly one withdraw
    // order is recorded.
    assertEquals(before - 200, StubServer.gold(me), 0.001);
    assertEquals(1, IHttpClient.getInstance().getApi(ProfileApi.class).goldWithdrawOrders(SharedUtil.getAccessToken(), 0).blockingFirst().getData().size());
  }

  @Test
  public void withdrawalRefusesMissingOrTooSmallAmountsAndMissingAccount() throws Exception {
    AppDriver.buy(MAN, false, 2);
    Activity main = AppDriver.startSignedIn(MAN, true);
    int me = StubServer.userIdByPhone(MAN);
    double before = StubServer.gold(me);
    Activity withdraw = withdrawal(fromProfile(main, R.id.ll_pronew_wallet));
    View submit = withdraw.findViewById(R.id.rl_withdraw_btn);
    // With nothing typed, the empty-amount check fires before any other check.
    assertTrue(tapForToast(submit, "提现金额不能为空"));
    // a lone "." is no number: no crash while typing it nor on 提现
    type(withdraw, R.id.ed_intput_num, ".");
    // A lone "." counts as an amount below the minimum rather than an empty one.
    assertTrue(tapForToast(submit, "提现金额需要大于10金币"));
    type(withdraw, R.id.ed_intput_num, "5");
    // Below the minimum, no yuan preview is shown.
    assertEquals("", text(withdraw, R.id.tv_cash_rmb));
    assertTrue(tapForToast(submit, "提现金额需要大于10金币"));
    // more than the balance is cut down to the balance
    type(withdraw, R.id.ed_intput_num, "99999");
    // The amount is cut to the balance and written as Java's double text; for example, a balance
    // of 500 gives "500.0".
    assertEquals(before + "", text(withdraw, R.id.ed_intput_num));
    // The preview for the cut amount follows the same formula; for example, 500 gold gives 500 /
    // 10 × 0.9 = "45.00".
    assertEquals(new java.text.DecimalFormat("#0.00").format(before / 10 * 0.9), text(withdraw, R.id.tv_cash_rmb));
    // The name is checked before the account, and both are checked only once the amount passes.
    assertTrue(tapForToast(submit, "姓名不能为空"));
    type(withdraw, R.id.ed_bind_ali_name, "阿杰");
    assertTrue(tapForToast(submit, "账号不能为空"));
    // the server's own minimum (100 gold) is above the app's (10)
    type(withdraw, R.id.ed_bind_ali_number, "ajie@example.com");
    // 50 gold passes the app's check of more than 10 but not the server's 100. The screen stays
    // open and no gold leaves.
    type(withdraw, R.id.ed_intput_num, "50");
    assertTrue(tapForToast(submit, "最低提现100金币"));
    assertFalse(withdraw.isFinishing());
    assertEquals(before, StubServer.gold(me), 0.001);
  }

  @Test
  public void withdrawalAsksAnUnverifiedUserToGetVerified() throws Exception {
    // NEW_MAN has passed neither verification. He is given purchases anyway, so the amount and
    // account checks pass and only verification blocks him.
    AppDriver.buy(NEW_MAN, false, 2);
    Activity main = AppDriver.startSignedIn(NEW_MAN, true);
    int me = StubServer.userIdByPhone(NEW_MAN);
    double before = StubServer.gold(me);
    Activity withdraw = withdrawal(fromProfile(main, R.id.ll_pronew_wallet));
    type(withdraw, R.id.ed_intput_num, "100");
    type(withdraw, R.id.ed_bind_ali_name, "子墨");
    type(withdraw, R.id.ed_bind_ali_number, "zimo@example.com");
    withdraw.findViewById(R.id.rl_withdraw_btn).performClick();
    // Instead of submitting, the screen shows PersonAuthDialog with the real-person tip.
    Dialog ask = AppDriver.dialog();
    assertTrue(ask instanceof PersonAuthDialog && ask.isShowing());
    assertEquals("未完成真人认证无法提现，请完成真人认证！", ((android.widget.TextView) ask.findViewById(R.id.tv_auth_tips)).getText().toString());
    // Confirming closes the dialog and opens the verification center, and the balance is
    // untouched.
    ask.findViewById(R.id.person_auth_sure).performClick();
    assertFalse(ask.isShowing());
    assertTrue(opened(withdraw) instanceof AuthenticationCenterNormalActivity);
    assertEquals(before, StubServer.gold(me), 0.001);
  }

  /** From the wallet, "我要提现": the withdrawal screen once it shows the balance and rules. */
  private static Activity withdrawal(Activity wallet) throws Exception {
    // Tapping "我要提现" opens GoldWithdrawalActivity.
    wallet.findViewById(R.id.gold_coins_withdrawal).performClick();
    Activity withdraw = opened(wallet);
    assertTrue(withdraw instanceof GoldWithdrawalActivity);
    // The wait ends once the tip shows the 10:1 rule, which means the screen has loaded the
    // balance and rules that the amount checks rely on.
    assertTrue(AppDriver.waitUntil(() -> text(withdraw, R.id.tv_gold_coins_tip).startsWith("金币兑换比例为【10:1】"), 5000));
    return withdraw;
  }
}
