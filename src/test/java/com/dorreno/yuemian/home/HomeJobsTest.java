package com.dorreno.yuemian.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.baidu.location.LocationClient;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.home.view.HomeFragment;
import com.dorreno.yuemian.home.view.HomeNearbyFragment;
import com.dorreno.yuemian.home.view.HomeRecommendFragment;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.view.normal.SearchActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.utils.SharedUtil;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubserver.StubServer;

/** Home jobs of the normal tab set (MainActivity2 with normal=true): the lists and search; greeting is in GreetJobsTest, the barrage in HomeAuditJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {
  static final String MAN = "13800000006"; // 子墨

  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  @SuppressWarnings("unchecked")
  static <T extends Fragment> T fragment(Activity a, Class<T> cls) {
    AppDriver.waitUntil(() -> find(a, cls) != null, 3000);
    T f = (T) find(a, cls);
    if (f == null) throw new AssertionError("no " + cls.getSimpleName());
    return f;
  }

  static Fragment find(Activity a, Class<?> cls) {
    return find(((FragmentActivity) a).getSupportFragmentManager(), cls);
  }

  /** Home's pages are child fragments of the home tab, so the search goes down the child managers. */
  static Fragment find(FragmentManager fm, Class<?> cls) {
    for (Fragment f : fm.getFragments()) {
      if (cls.isInstance(f)) return f;
      Fragment child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
      if (child != null) return child;
    }
    return null;
  }

  /** The list row whose name view shows the text (lays the list out tall enough to hold every row). */
  static View row(RecyclerView rv, int nameId, String name) {
    AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() > 0, 5000);
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 20000);
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
      RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(i);
      if (h != null && name.equals(((TextView) h.itemView.findViewById(nameId)).getText().toString())) return h.itemView;
    }
    throw new AssertionError("no row " + name);
  }

  /** A tap after the screens' one-second double-tap guard (HelperUtils.isFastClick2) has passed. */
  static void tap(View v) throws InterruptedException {
    Thread.sleep(1050);
    v.performClick();
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  static RecyclerView recommendList(Activity main) {
    RecyclerView rv = fragment(main, HomeRecommendFragment.class).requireView().findViewById(R.id.home_recommend_rv);
    AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() > 0, 5000);
    return rv;
  }

  /** The recommended list shows the women to a man; a row opens that user's profile page. */
  @Test
  public void recommendedUserOpensProfile() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = recommendList(main);
    assertEquals(4, rv.getAdapter().getItemCount());
    for (String name : new String[] {"小雨", "晴天"}) {
      tap(row(rv, R.id.home_user_name, name));
      Activity page = AppDriver.next(main, 3000);
      assertTrue(String.valueOf(page), page instanceof PersonalCenterNormalActivity);
      AppDriver.waitUntil(() -> text(page, R.id.tv_name).equals(name), 5000);
      assertEquals(name, text(page, R.id.tv_name));
      assertEquals("ID:" + StubServer.userIdByPhone(name.equals("小雨") ? "13800000001" : "13800000002"), text(page, R.id.tv_id));
      assertEquals(View.VISIBLE, page.findViewById(R.id.rl_personal_bottom).getVisibility());
    }
  }

  /** The nearby page reports the phone's position; after a pull to refresh the nearest users come first. */
  @Test
  public void nearbyUsersFollowReportedLocation() throws Exception {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationClient.setMockLocation(30.2741, 120.1551, "杭州");
    try {
      Activity main = AppDriver.startSignedIn(MAN, true);
      int me = StubServer.userIdByPhone(MAN);
      AppDriver.withText(fragment(main, HomeFragment.class).requireView(), "附近").performClick();
      HomeNearbyFragment nearby = fragment(main, HomeNearbyFragment.class);
      ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
      AppDriver.waitUntil(() -> "杭州".equals(api.getUserDetail(SharedUtil.getAccessToken(), me, "wealth,charm").blockingFirst().getData().getUserMessage().getLastCity()), 5000);
      assertEquals("杭州", api.getUserDetail(SharedUtil.getAccessToken(), me, "wealth,charm").blockingFirst().getData().getUserMessage().getLastCity());
      RecyclerView rv = nearby.requireView().findViewById(R.id.home_recommend_rv);
      assertTrue(firstName(rv).equals("小雨") || firstName(rv).equals("晴天")); // the list came before the fix: still Shanghai
      View refresh = nearby.requireView().findViewById(R.id.refreshLayout);
      pull(refresh, 600);
      AppDriver.waitUntil(() -> "安然".equals(firstName(rv)), 5000);
      assertEquals("安然", firstName(rv));
      // moved to Beijing: the next pull sends the new fix, the one after lists by it
      LocationClient.setMockLocation(39.9042, 116.4074, "北京");
      Thread.sleep(1050); // the location callback drops a fix within a second of the last one
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
      pull(refresh, 600);
      AppDriver.waitUntil(() -> "北京".equals(api.getUserDetail(SharedUtil.getAccessToken(), me, "wealth,charm").blockingFirst().getData().getUserMessage().getLastCity()), 5000);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
      pull(refresh, 600);
      AppDriver.waitUntil(() -> "糖糖".equals(firstName(rv)), 5000);
      assertEquals("糖糖", firstName(rv));
      tap(row(rv, R.id.home_user_name, "糖糖"));
      assertTrue(AppDriver.next(main, 3000) instanceof PersonalCenterNormalActivity);
    } finally {
      for (String k : new String[] {"baidu.standin.latitude", "baidu.standin.longitude", "baidu.standin.city"}) System.clearProperty(k);
    }
  }

  /** Search by part of a nickname (women and men alike), also after a load-more; a result opens the profile; no match empties the list. */
  @Test
  public void searchUsersByNickname() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    fragment(main, HomeFragment.class).requireView().findViewById(R.id.img_search).performClick();
    Activity search = AppDriver.next(main, 3000);
    assertTrue(String.valueOf(search), search instanceof SearchActivity);
    RecyclerView rv = search.findViewById(R.id.list_rv);
    search(search, "晴");
    row(rv, R.id.home_user_name, "晴天");
    assertEquals(1, rv.getAdapter().getItemCount());
    pull(search.findViewById(R.id.refreshLayout), -600); // load more (晴 has no second page)
    AppDriver.waitUntil(() -> false, 800);
    search(search, "北辰");
    row(rv, R.id.home_user_name, "北辰");
    assertEquals(1, rv.getAdapter().getItemCount());
    tap(row(rv, R.id.home_user_name, "北辰"));
    Activity page = AppDriver.next(search, 3000);
    assertTrue(String.valueOf(page), page instanceof PersonalCenterNormalActivity);
    assertEquals("" + StubServer.userIdByPhone("13800000008"), page.getIntent().getStringExtra("userId"));
    search(search, "没有这个人");
    AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 0, 3000);
    assertEquals(0, rv.getAdapter().getItemCount());
  }

  static void search(Activity search, String name) {
    EditText box = search.findViewById(R.id.et_search);
    box.requestFocus();
    shadowOf(search).setCurrentFocus(box); // Robolectric does not track the focus the keyboard works on
    box.setText(name);
    box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    AppDriver.waitUntil(() -> false, 800);
  }

  static String firstName(RecyclerView rv) {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
    rv.layout(0, 0, 1080, 20000);
    RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(0);
    return h == null ? null : ((TextView) h.itemView.findViewById(R.id.home_user_name)).getText().toString();
  }

  /** A finger pulled down (dy > 0) or up over the refresh layout. */
  static void pull(View layout, float dy) {
    long t = SystemClock.uptimeMillis();
    float y0 = dy > 0 ? 10 : 1000;
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, y0, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, y0 + dy / 2, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, y0 + dy, 0));
    layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, y0 + dy, 0));
  }
}
