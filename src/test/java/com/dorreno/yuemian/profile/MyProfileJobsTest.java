/*
 * Checks the "我的" tab of the normal family and the charm level screen it opens. profileTab signs
 * in, taps the fourth tab and waits until the ID line is filled, which marks the profile as
 * loaded. The tests then read the views directly, and AppDriver.next returns the activity that a
 * tap starts.
 */
package com.dorreno.yuemian.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.CharmLevelNormalActivity;
import com.google.android.material.tabs.TabLayout;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Jobs of the normal family: the "我的" tab and the charm level it opens. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileJobsTest {

  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  /** Signs in, opens the main tabs and taps the "我的" tab; returns the main tabs once the profile has loaded. */
  private static Activity profileTab(String phone) throws Exception {
    Activity main = AppDriver.startSignedIn(phone, true);
    TabLayout tabs = main.findViewById(R.id.tabLayout);
    tabs.getTabAt(3).view.performClick();
    // The view is checked for null because the tab's layout may not be there when polling starts.
    assertTrue(AppDriver.waitUntil(() -> {
      TextView id = main.findViewById(R.id.tv_id);
      return id != null && id.getText().toString().startsWith("ID:");
    }, 10000));
    return main;
  }

  /**
   * Unlike the edit tests' tap, this one clicks at once with no pause for the click guard; each
   * test here taps only once per screen.
   */
  private static void tap(Activity a, int id) {
    View v = a.findViewById(id);
    assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
    v.performClick();
  }

  @Test
  public void summaryTabShowsMyProfile() throws Exception {
    Activity main = profileTab("13800000001");
    AppDriver.screenshot(main, "profile-tab-woman");
    assertEquals("小雨", ((TextView) main.findViewById(R.id.pronew_nickname)).getText().toString());
    assertEquals("ID:" + StubServer.userIdByPhone("13800000001"), ((TextView) main.findViewById(R.id.tv_id)).getText().toString());
    // For this woman's account the task center is hidden, while income analysis and the greeting
    // entry are shown.
    assertEquals(View.GONE, main.findViewById(R.id.tv_task_center).getVisibility());
    assertEquals(View.VISIBLE, main.findViewById(R.id.tv_income_analysis).getVisibility());
    assertEquals(View.VISIBLE, main.findViewById(R.id.tv_say_hi).getVisibility());
    tap(main, R.id.pronew_head);
    Activity own = AppDriver.next(main, 5000);
    assertTrue(String.valueOf(own), own instanceof PersonalCenterNormalActivity);
  }

  @Test
  public void charmLevel() throws Exception {
    AppDriver.gift(AppDriver.buy("13800000005", false, 2), "13800000001", 3); // a 52-gold gift
    Activity main = profileTab("13800000001");
    tap(main, R.id.ll_pronew_charm);
    Activity charm = AppDriver.next(main, 5000);
    assertTrue(charm instanceof CharmLevelNormalActivity);
    // The title is polled because the level data arrives asynchronously; the number rows are set
    // by then.
    assertTrue(AppDriver.waitUntil(() -> "萌新".equals(text(charm, R.id.tv_wealth_title)), 5000));
    assertEquals("魅力值   52", text(charm, R.id.tv_wealth_number));
    assertEquals("等级     2", text(charm, R.id.tv_level_number));
    // With 52 charm at level 2, 148 remains, so the next level starts at 200.
    assertEquals("距离升级还差：148", text(charm, R.id.tv_level_difference));
    assertEquals(11, ((RecyclerView) charm.findViewById(R.id.charm_rv)).getAdapter().getItemCount());
  }

  private static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }
}
