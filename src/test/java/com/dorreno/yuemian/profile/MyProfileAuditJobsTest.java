/*
 * Exercises the audit family's own-profile screens through the UI and checks each change both on
 * screen and in the server's copy via me(). profileTab signs in with the normal-family flag false
 * and opens tab 3. editScreen builds on it, tapping the pen to reach the edit screen. From there
 * the tests open sub-screens, type or pick values and return with returnTo. These are helpers
 * shared from MyProfileEditJobsTest. setUp restores the seeded server state, so each phone's
 * starting city, nickname and gift totals are known.
 */
package com.dorreno.yuemian.profile;

import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.cropped;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.me;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.pick;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.pictureSelectorReturns;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.png;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.returnTo;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.tap;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.text;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.toast;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.view.CharmLevelActivity;
import com.dorreno.yuemian.profile.view.UpdateNicknameActivity;
import com.dorreno.yuemian.profile.view.UpdateProfileBgActivity;
import com.dorreno.yuemian.profile.view.UpdateSignActivity;
import com.dorreno.yuemian.profile.view.UpdateUserInfoActivity;
import com.dorreno.yuemian.profile.view.UpdateUserInfoAuditingActivity;
import com.dorreno.yuemian.profile.view.UpdateWechatNumActivity;
import com.dorreno.yuemian.profile.view.WealthLevelActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Own-profile jobs of the audit family ("auditing" package mode): Profile2Fragment and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileAuditJobsTest {

  @Before
  public void setUp() throws Exception {
    AppDriver.server();
    StubServer.reset();
    MyProfileEditJobsTest.pickerClockReset();
  }

  /**
   * The wait passes only when the header nickname equals the stored one, which shows that the
   * profile has loaded.
   */
  static Activity profileTab(String phone) throws Exception {
    Activity main = AppDriver.startSignedIn(phone, false);
    ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
    assertTrue(AppDriver.waitUntil(() -> text(main, R.id.pronew_nickname).equals(SharedUtil.getNickname()), 10000));
    return main;
  }

  static Activity editScreen(Activity main) throws Exception {
    tap(main, R.id.pronew_pen);
    Activity edit = AppDriver.next(main, 5000);
    // On failure the message names the activity that actually opened.
    assertTrue(String.valueOf(edit), edit instanceof UpdateUserInfoActivity);
    // Waits for the loaded nickname so that later taps act on filled-in rows.
    assertTrue(AppDriver.waitUntil(() -> text(edit, R.id.tv_update_nickname).equals(SharedUtil.getNickname()), 10000));
    return edit;
  }

  @Test
  public void summaryTabAndProfileFields() throws Exception {
    // This seeded user lives in 杭州, and the pager under the header has three tabs.
    Activity main = profileTab("13800000003");
    assertEquals("杭州", text(main, R.id.pronew_city));
    TabLayout tabs = main.findViewById(R.id.user_atlas_tab);
    assertEquals(3, tabs.getTabCount());

    Activity edit = editScreen(main);
    // Tapping the sex row only shows a toast; no picker opens.
    tap(edit, R.id.rl_update_sex);
    assertEquals("性别不可更改", toast());
    tap(edit, R.id.rl_update_affective);
    // Index 1 of the emotion picker is saved as "恋爱中". Index 0 of the weight picker is "30kg以下".
    pick(1);
    assertTrue(AppDriver.waitUntil(() -> "恋爱中".equals(me().getEmotionState()), 5000));
    tap(edit, R.id.rl_update_weight);
    pick(0);
    assertTrue(AppDriver.waitUntil(() -> "30kg以下".equals(me().getWeight()), 5000));
  }

  @Test
  public void nicknameSignatureAndWechatId() throws Exception {
    Activity edit = editScreen(profileTab("13800000007"));
    tap(edit, R.id.rl_update_nickname);
    Activity nick = AppDriver.next(edit, 5000);
    assertTrue(nick instanceof UpdateNicknameActivity);
    type(nick, R.id.et_update_name_input, "山野");
    // The counter reads "2/5" after the two characters typed.
    assertEquals("2/5", text(nick, R.id.tv_name_number));
    tap(nick, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(nick::isFinishing, 5000));
    // Brings the edit screen back after the sub-screen finished, so its row shows the new value.
    returnTo(edit, nick);
    assertEquals("山野", text(edit, R.id.tv_update_nickname));
    assertEquals("山野", me().getNickName());

    tap(edit, R.id.rl_update_sign);
    Activity sign = AppDriver.next(edit, 5000);
    assertTrue(sign instanceof UpdateSignActivity);
    // 61 characters are rejected with a toast naming the 60-character limit; a shorter signature
    // is then saved.
    type(sign, R.id.et_update_sign_input, "签".repeat(61));
    tap(sign, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(() -> "个性签名最多60个字".equals(toast()), 5000));
    type(sign, R.id.et_update_sign_input, "山里见");
    tap(sign, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(sign::isFinishing, 5000));
    returnTo(edit, sign);
    assertEquals("山里见", me().getSignature());

    tap(edit, R.id.rl_update_wechat_no);
    Activity wx = AppDriver.next(edit, 5000);
    assertTrue(wx instanceof UpdateWechatNumActivity);
    type(wx, R.id.et_update_name_input, "yuanshan_7");
    tap(wx, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(wx::isFinishing, 5000));
    returnTo(edit, wx);
    // Saving the WeChat ID is followed by UpdateUserInfoAuditingActivity opening from the edit
    // screen.
    assertTrue(AppDriver.next(edit, 5000) instanceof UpdateUserInfoAuditingActivity);
    assertEquals("yuanshan_7", me().getWxNum());
  }

  @Test
  public void changeProfileBackground() throws Exception {
    Activity main = profileTab("13800000002");
    tap(main, R.id.pro_new_big_head);
    Activity bg = AppDriver.next(main, 5000);
    assertTrue(bg instanceof UpdateProfileBgActivity);
    tap(bg, R.id.update_pro_bg_btn);
    // The picked image comes back cropped. On success the screen closes, a toast confirms, and the
    // server URL holds the backgroundPhoto path.
    pictureSelectorReturns(cropped(png("bg.png", 0xff8844aa)));
    assertTrue(AppDriver.waitUntil(bg::isFinishing, 10000));
    assertEquals("背景图片修改成功！", toast());
    assertTrue(me().getBackgroundPhoto().contains("/oss/backgroundPhoto/"));
  }

  @Test
  public void charmAndWealthLevels() throws Exception {
    // The gift is bought and sent before signing in, so the levels load with it already counted.
    AppDriver.gift(AppDriver.buy("13800000005", false, 2), "13800000001", 3); // a 52-gold gift
    Activity main = profileTab("13800000005"); // sent it, received none
    tap(main, R.id.ll_pronew_wealth);
    Activity wealth = AppDriver.next(main, 5000);
    assertTrue(wealth instanceof WealthLevelActivity);
    // Both level screens are started from main, and the wealth screen stays alive so that it can
    // be checked after the charm one.
    tap(main, R.id.ll_pronew_charm);
    Activity charm = AppDriver.next(main, 5000);
    assertTrue(charm instanceof CharmLevelActivity);
    assertTrue(AppDriver.waitUntil(() -> "萌新".equals(text(charm, R.id.tv_charm_title)), 5000));
    // He has received nothing, so charm is 0 at level 1, 50 short of the next level.
    assertEquals("0", text(charm, R.id.tv_charm_number));
    assertEquals("1", text(charm, R.id.tv_level_number));
    assertEquals("距离升级还差：50", text(charm, R.id.tv_level_difference));
    // After sending the 52-gold gift, he is expected to show wealth level 2 with the title 平民.
    assertTrue(AppDriver.waitUntil(() -> text(wealth, R.id.tv_level_number).equals("2"), 5000));
    assertTrue(AppDriver.waitUntil(() -> "平民".equals(text(wealth, R.id.tv_wealth_title)), 5000));
  }
}
