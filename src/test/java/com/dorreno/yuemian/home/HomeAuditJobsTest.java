/*
 * Exercises the audit-family home screens. start signs a user in with the normal flag off and
 * keeps the resulting activity in a static field; tearDown later removes the Home2Fragment found
 * there so its polling timer stops before the next test. barrage lays out the barrage list so its
 * rows exist, and tapName fires the clickable span of a name inside a gift line. xiaoyuFromBarrage
 * combines these into a ready profile page that ProfilePageAuditJobsTest also uses. Server state
 * is read back through the app's API interfaces with the stored access token, or through
 * StubServer, to confirm what the screens sent.
 */
package com.dorreno.yuemian.home;

import static com.dorreno.yuemian.home.HomeJobsTest.fragment;
import static com.dorreno.yuemian.home.HomeJobsTest.row;
import static com.dorreno.yuemian.home.HomeJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.location.LocationClient;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.Home2Fragment;
import com.dorreno.yuemian.audit.home.view.HomeNearby2Fragment;
import com.dorreno.yuemian.audit.home.view.HomeRecommend2Fragment;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.bean.HomeBarrageBean;
import com.dorreno.yuemian.home.view.PersonalCenterActivity;
import com.dorreno.yuemian.home.view.UserAllAtlasActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.HomeApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.utils.SharedUtil;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Home jobs of the audit family (MainActivity2 with normal=false, server mode "auditing"): the lists, greeting and the barrage, with the user page PersonalCenter2Activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeAuditJobsTest {
  /**
   * Phones of seeded accounts, shared with ProfilePageAuditJobsTest; StubServer.userIdByPhone
   * turns them into server ids.
   */
  static final String AJIE = "13800000005", ZIMO = "13800000006", BEICHEN = "13800000008", XIAOYU = "13800000001";

  /**
   * Static so that tearDown, which ProfilePageAuditJobsTest also calls, can reach whichever
   * activity start opened last.
   */
  static Activity main; // the main tabs of the running test

  static Activity start(String phone) throws Exception {
    // Assigning and returning in one expression records every audit sign-in for tearDown; the
    // false argument selects the audit family.
    return main = AppDriver.startSignedIn(phone, false);
  }

  /**
   * Resets the stub server before every test, so seeded users, gold and barrage lines start fresh.
   */
  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  /** Closes the audit home, whose timer would otherwise keep polling the server in later tests. */
  @After
  public void closeHome() {
    tearDown();
  }

  static void tearDown() {
    // Nothing to close when the test never called start, or when tearDown has already run.
    if (main == null) return;
    // Uses the recursive find rather than fragment, because fragment waits up to 3000 ms and
    // throws when the home is missing.
    Fragment home = HomeJobsTest.find(main, Home2Fragment.class);
    // commitNowAllowingStateLoss removes the fragment synchronously, even after the activity has
    // saved its state, so the timer is gone before the next test resets the server.
    if (home != null) ((FragmentActivity) main).getSupportFragmentManager().beginTransaction().remove(home).commitNowAllowingStateLoss();
    // Cleared so that a repeated call, or the next test, does not act on a stale activity.
    main = null;
  }

  static RecyclerView barrage(Activity main) {
    RecyclerView rv = fragment(main, Home2Fragment.class).requireView().findViewById(R.id.home_barrage_rv);
    // Waits for the first barrage data, then measures and lays the list out at 1080 by 3000 px so
    // RecyclerView binds child views. Without this layout getChildCount would be zero and tapName
    // would find nothing.
    AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() > 0, 5000);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 3000);
    return rv;
  }

  /** Taps the name in the barrage's gift line ("阿杰给小雨送了爱心"), as a finger on that clickable text. */
  static void tapName(RecyclerView barrage, String name) {
    // Only children that are laid out are searched, so barrage must have run first.
    for (int i = 0; i < barrage.getChildCount(); i++) {
      TextView line = barrage.getChildAt(i).findViewById(R.id.barrage_content);
      // Skips rows without a content view and lines that lack the gift marker 给, such as the VIP
      // entrance line.
      if (line == null || !line.getText().toString().contains("给")) continue;
      Spanned text = (Spanned) line.getText();
      for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class))
        if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().equals(name)) {
          span.onClick(line);
          return;
        }
    }
    // Reached when no gift line has a span covering exactly this name.
    throw new AssertionError("no name " + name + " in the barrage");
  }

  /** 阿杰 sends 小雨 a heart; from the audit home's barrage, the receiver's name opens her page (PersonalCenterActivity). */
  static Activity xiaoyuFromBarrage(String viewer) throws Exception {
    // The purchase and the gift both happen before start, so the first barrage fetch already
    // contains the gift line.
    AppDriver.gift(AppDriver.buy(AJIE, false, 2), XIAOYU, 3);
    Activity main = start(viewer);
    tapName(barrage(main), "小雨");
    Activity page = AppDriver.next(main, 3000);
    assertTrue(String.valueOf(page), page instanceof PersonalCenterActivity);
    // The title fills in only after the profile request returns, so it is polled before the
    // assertion.
    AppDriver.waitUntil(() -> text(page, R.id.tv_one_title).equals("小雨"), 5000);
    assertEquals("小雨", text(page, R.id.tv_one_title));
    return page;
  }

  /**
   * The barrage holds a VIP's two purchases and his entrance. Every two seconds it scrolls one line on, records the
   * line scrolled in as seen (the server stops sending it) and drops it; the VIP row opens the VIP's page.
   */
  @Test
  public void barrageScrollsAndOpensVipPage() throws Exception {
    // Two purchases plus the VIP sign-in announcement give the barrage three lines to start with.
    AppDriver.buy(AJIE, true, 1);
    AppDriver.buy(AJIE, true, 1);
    AppDriver.saveSession(AJIE, "123456", false); // a VIP signing in is announced
    Activity main = start(ZIMO);
    RecyclerView rv = barrage(main);
    HomeApi api = IHttpClient.getInstance().getApi(HomeApi.class);
    // Sleeps just over one two-second step, then waits for the count to fall from three to one,
    // meaning both purchase lines scrolled out and were dropped.
    Thread.sleep(2100);
    AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 1, 5000);
    assertEquals(1, rv.getAdapter().getItemCount());
    // Fetching the barrage again shows which lines the server still treats as unseen: only the
    // entrance line should remain.
    List<HomeBarrageBean.DataDTO> unseen = api.getHomeBarrage(SharedUtil.getAccessToken()).blockingFirst().getData();
    assertEquals(1, unseen.size());
    assertEquals(1, unseen.get(0).getBarrageType()); // both purchase lines were seen
    // Lays the list out again because the adapter changed since barrage ran; otherwise position 0
    // might have no view holder.
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 3000);
    RecyclerView.ViewHolder vipRow = rv.findViewHolderForAdapterPosition(0);
    assertEquals("欢迎VIP会员阿杰登场", ((TextView) vipRow.itemView.findViewById(R.id.barrage_content)).getText().toString());
    vipRow.itemView.performClick();
    Activity vip = AppDriver.next(main, 3000);
    assertTrue(String.valueOf(vip), vip instanceof PersonalCenter2Activity);
    AppDriver.waitUntil(() -> text(vip, R.id.tv_one_title).equals("阿杰"), 5000);
    assertEquals("阿杰", text(vip, R.id.tv_one_title));
  }

  /** Audit: greet a recommended woman, open her page, and her fourth album item opens all albums. */
  @Test
  public void recommendGreetAndAllAlbums() throws Exception {
    AppDriver.buy(ZIMO, false, 2);
    AppDriver.saveSession(XIAOYU, "123456", false);
    // Adds two photos under her session; the sign-in through start below replaces that session
    // with the viewer's.
    IHttpClient.getInstance().getApi(ProfileApi.class).approveAddPhoto(SharedUtil.getAccessToken(),
        List.of(StubServer.baseUrl() + "/seed/p3.png", StubServer.baseUrl() + "/seed/p4.png")).blockingFirst();
    Activity main = start(ZIMO);
    int me = StubServer.userIdByPhone(ZIMO);
    RecyclerView rv = fragment(main, HomeRecommend2Fragment.class).requireView().findViewById(R.id.home_recommend_rv);
    double gold = StubServer.gold(me);
    // Greets through the row's hello area rather than the row itself, and the charge is checked on
    // the server as in the normal family.
    row(rv, R.id.home_user_name, "小雨").findViewById(R.id.rl_home_user_hellomsg).performClick();
    AppDriver.waitUntil(() -> StubServer.gold(me) < gold, 5000);
    assertEquals(gold - 5, StubServer.gold(me), 0.001);
    row(rv, R.id.home_user_name, "小雨").performClick();
    Activity page = AppDriver.next(main, 3000);
    assertTrue(String.valueOf(page), page instanceof PersonalCenter2Activity);
    AppDriver.waitUntil(() -> text(page, R.id.tv_one_title).equals("小雨"), 5000);
    assertEquals("私信", text(page, R.id.tv_personal_hellomsg)); // already greeted
    RecyclerView atlas = page.findViewById(R.id.personal_video_rv);
    AppDriver.waitUntil(() -> atlas.getAdapter().getItemCount() == 3, 5000);
    // measure(0, 0) passes unspecified specs, and the 1080 by 1000 layout then creates holders for
    // all three items, so position 2 exists.
    atlas.measure(0, 0);
    atlas.layout(0, 0, 1080, 1000);
    atlas.findViewHolderForAdapterPosition(2).itemView.performClick();
    Activity all = AppDriver.next(page, 3000);
    assertTrue(String.valueOf(all), all instanceof UserAllAtlasActivity);
    // The all-albums screen receives the viewed user's server id as a string extra.
    assertEquals("" + StubServer.userIdByPhone(XIAOYU), all.getIntent().getStringExtra("userId"));
  }

  /** Audit: the nearby page sends the phone's position to the server. */
  @Test
  public void nearbyReportsLocation() throws Exception {
    // The permission and the mock fix are set before start, so the nearby page can report a
    // position as soon as it loads.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationClient.setMockLocation(30.2741, 120.1551, "杭州");
    try {
      Activity main = start(ZIMO);
      int me = StubServer.userIdByPhone(ZIMO);
      fragment(main, Home2Fragment.class).requireView().findViewById(R.id.rl_home_nearby).performClick();
      HomeNearby2Fragment nearby = fragment(main, HomeNearby2Fragment.class);
      RecyclerView rv = nearby.requireView().findViewById(R.id.home_recommend_rv);
      // Called only to wait until the nearby list has loaded and contains this user; the returned
      // row is not used.
      row(rv, R.id.home_user_name, "安然");
      ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
      // Polls the signed-in user's profile on the server until its last city equals the mock city.
      AppDriver.waitUntil(() -> "杭州".equals(api.getUserDetail(SharedUtil.getAccessToken(), me, "").blockingFirst().getData().getUserMessage().getLastCity()), 5000);
      assertEquals("杭州", api.getUserDetail(SharedUtil.getAccessToken(), me, "").blockingFirst().getData().getUserMessage().getLastCity());
      row(rv, R.id.home_user_name, "安然").performClick();
      assertTrue(AppDriver.next(main, 3000) instanceof PersonalCenter2Activity);
    } finally {
      // Runs even when an assertion fails, so later tests in the same JVM do not inherit this
      // test's fix.
      for (String k : new String[] {"baidu.standin.latitude", "baidu.standin.longitude", "baidu.standin.city"}) System.clearProperty(k);
    }
  }
}
