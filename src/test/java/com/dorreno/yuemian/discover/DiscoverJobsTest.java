/*
 * Runs the Discover scenarios of the normal family end to end under Robolectric against a stub
 * server. The account signs in with the second argument true and the Discover tab is opened. Each
 * test then acts on the feed, the post detail, the publish screen, the location screen or the
 * report screen. Results are checked on screen and, through the app's own DiscoverApi client, in
 * the server's data. The static helpers at the end drive views, the media picker and server reads,
 * and the audit-family tests reuse them; most idle the main looper so posted UI work has run
 * before the next read.
 */
package com.dorreno.yuemian.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.NewestDynamicEntity;
import com.dorreno.yuemian.audit.discover.view.Discover2Fragment;
import com.dorreno.yuemian.discover.view.DiscoverFragment;
import com.dorreno.yuemian.discover.view.normal.DiscoverReleaseNormalActivity;
import com.dorreno.yuemian.discover.view.normal.DynamicDetailNormalActivity;
import com.dorreno.yuemian.discover.view.normal.ReleaseSelectLocationBaiduNormalActivity;
import com.dorreno.yuemian.discover.view.normal.ReportOtherNormalActivity;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.utils.SharedUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Discover jobs of the normal family: the 发现 tab of the main tabs and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {
  static final String MAN = "13800000005"; // 阿杰
  /**
   * Toast shown when the app refuses a like or a report.
   */
  static final String CANNOT = "无法执行此操作";

  /**
   * Starts the stub server and resets it to its seed data before each test, so changes made by one
   * test never reach another.
   */
  @Before
  public void fresh() {
    AppDriver.server();
    StubServer.reset();
  }

  @Test
  public void feedListsPostsOpensDetailAndSaysWhenNoMore() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = openDiscover(main);
    // Eight posts are seeded; waiting on that count lets the first page load before rows are read.
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));
    // rl_waiting_recommend is gone once the feed has loaded posts.
    assertEquals(View.GONE, main.findViewById(R.id.rl_waiting_recommend).getVisibility());
    assertEquals("北辰", text(row(rv, 0), R.id.discover_name)); // newest first

    // the latest post of 小雨 (photo, liked by the viewer in the seed): its card, then its detail
    int pos = rowOf(rv, "小雨");
    View card = row(rv, pos);
    // The like count the card shows; the seed gives this post one like.
    assertEquals("1", text(card, R.id.tv_discover_praise));
    card.performClick();
    Activity detail = AppDriver.next(main, 5000);
    assertTrue(detail instanceof DynamicDetailNormalActivity);
    assertTrue(AppDriver.waitUntil(() -> "喜欢旅行和摄影".equals(text(detail, R.id.tv_dynamic_dt_content)), 5000));
    assertEquals("小雨", text(detail, R.id.discover_name));
    // The detail's like summary is the count followed by 赞过你.
    assertEquals("1赞过你", text(detail, R.id.tv_praise_size));
    assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_dynamic_dt_image).getVisibility());

    // the author's avatar on the card opens her page
    tap(row(rv, pos), R.id.discover_head);
    Activity page = AppDriver.next(main, 5000);
    assertTrue(String.valueOf(page), page instanceof PersonalCenterNormalActivity);
    // The page receives the author's server user id as a string extra, looked up here from the
    // seeded phone number.
    assertEquals("" + StubServer.userIdByPhone("13800000001"), page.getIntent().getStringExtra("userId"));

    // pulling up at the end of the list loads page 2, which is empty
    ShadowToast.reset();
    // Scrolling to the last of the eight rows puts the list at its end, so the upward pull loads
    // more instead of refreshing.
    rv.scrollToPosition(7);
    settle();
    pull(main.findViewById(R.id.refreshLayout), -200);
    // Page 2 comes back empty, so the app toasts and keeps the eight rows.
    assertTrue(AppDriver.waitUntil(() -> "没有更多了".equals(ShadowToast.getTextOfLatestToast()), 5000));
    assertEquals(8, rv.getAdapter().getItemCount());
  }

  @Test
  public void likeAndUnlikeInFeedAndDetail() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));

    int pos = rowOf(rv, "晴天"); // no likes yet
    // Id read before tapping, so later server checks follow the post and not the row.
    int bbsId = entity(rv, pos).getBbs().getBbsId();
    tap(row(rv, pos), R.id.ll_discover_praise);
    // Waits for the card's count to read 1, then the server must hold the like.
    assertTrue(AppDriver.waitUntil(() -> "1".equals(text(row(rv, pos), R.id.tv_discover_praise)), 5000));
    assertTrue(serverPost(bbsId).isPraiseFlag());

    tap(row(rv, pos), R.id.ll_discover_praise);
    // With no likes the label shows 点赞 instead of a count of 0.
    assertTrue(AppDriver.waitUntil(() -> "点赞".equals(text(row(rv, pos), R.id.tv_discover_praise)), 5000));
    assertFalse(serverPost(bbsId).isPraiseFlag());

    // in the detail: the like goes to the server and back to the feed's row
    row(rv, pos).performClick();
    Activity detail = AppDriver.next(main, 5000);
    assertTrue(AppDriver.waitUntil(() -> "点赞".equals(text(detail, R.id.tv_discover_praise)), 5000));
    detail.findViewById(R.id.ll_discover_praise).performClick();
    // After the detail's like, its summary reads 1赞过你 and its own count reads 1.
    assertTrue(AppDriver.waitUntil(() -> "1赞过你".equals(text(detail, R.id.tv_praise_size)), 5000));
    assertEquals("1", text(detail, R.id.tv_discover_praise));
    assertTrue(serverPost(bbsId).isPraiseFlag());
    // The feed row behind the detail shows the like too.
    assertTrue(AppDriver.waitUntil(() -> "1".equals(text(row(rv, pos), R.id.tv_discover_praise)), 5000));
  }

  @Test
  public void likingOrReportingAPostOfTheSameSexOrOnesOwnIsRefused() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));

    int other = rowOf(rv, "北辰"); // another man
    int bbsId = entity(rv, other).getBbs().getBbsId();
    ShadowToast.reset();
    // Both the like and the report of that post are refused with the same toast.
    tap(row(rv, other), R.id.ll_discover_praise);
    assertEquals(CANNOT, ShadowToast.getTextOfLatestToast());
    ShadowToast.reset();
    tap(row(rv, other), R.id.ll_discover_report);
    assertEquals(CANNOT, ShadowToast.getTextOfLatestToast());
    // The refused report tap started no report screen.
    assertNull(shadowOf(main).getNextStartedActivity());
    // A 300 ms pause, so any like request sent anyway would have reached the server before it is
    // checked.
    AppDriver.waitUntil(() -> false, 300);
    assertFalse(serverPost(bbsId).isPraiseFlag());

    // one's own post: no report entry, and the like is refused in the detail
    int own = rowOf(rv, "阿杰");
    // An own post hides the report entry on its card.
    assertEquals(View.GONE, row(rv, own).findViewById(R.id.ll_discover_report).getVisibility());
    row(rv, own).performClick();
    Activity detail = AppDriver.next(main, 5000);
    assertTrue(AppDriver.waitUntil(() -> "认真生活".equals(text(detail, R.id.tv_dynamic_dt_content)), 5000));
    ShadowToast.reset();
    detail.findViewById(R.id.ll_discover_praise).performClick();
    assertEquals(CANNOT, ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void publishTextWithPhotosUploadsThemAndTheFeedShowsThePost() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));
    main.findViewById(R.id.dis_btn).performClick();
    Activity release = AppDriver.next(main, 5000);
    assertTrue(release instanceof DiscoverReleaseNormalActivity);

    // nothing written or picked
    ShadowToast.reset();
    release.findViewById(R.id.title_btn_complete).performClick();
    // Publishing with no text and no media is refused.
    assertEquals("发表的内容不能为空", ShadowToast.getTextOfLatestToast());

    ((EditText) release.findViewById(R.id.ed_release_content)).setText("周末去爬山");
    // 5 characters typed, out of the 140 the counter shows.
    assertEquals("5/140", text(release, R.id.release_tv_size));
    pick(release, R.id.iv_release_select, image("a.png", 300, 200), image("b.png", 100, 100));
    RecyclerView grid = release.findViewById(R.id.release_rv);
    assertEquals(3, grid.getAdapter().getItemCount()); // two photos and the add tile
    // Removing the second photo leaves one photo and the add tile.
    row(grid, 1).findViewById(R.id.item_media_delete).performClick();
    assertEquals(2, grid.getAdapter().getItemCount());
    // the add tile now offers images only, as many as are left of nine
    pick(row(grid, 1), image("c.png", 120, 90));
    assertEquals(SelectMimeType.ofImage(), SelectorProviders.getInstance().getSelectorConfig().chooseMode);
    // The picker config now allows images only, and 8 more: nine less the one photo still in the
    // grid.
    assertEquals(8, SelectorProviders.getInstance().getSelectorConfig().maxSelectNum);
    // With c.png added, the grid again holds two photos and the add tile.
    assertEquals(3, grid.getAdapter().getItemCount());
    release.findViewById(R.id.title_btn_complete).performClick();
    assertTrue(AppDriver.waitUntil(release::isFinishing, 10000));

    BbsNewestDynamicBean.DataDTO post = serverFeed().get(0);
    assertEquals("周末去爬山", post.getBbs().getText());
    // The post has the two photos left after the removal.
    assertEquals(2, post.getPhoto().size());
    // Accessory type 1 marks an image here; the video test expects 2.
    assertEquals(1, post.getPhoto().get(0).getAccessoryType());
    // the uploaded bytes are served back at the post's address
    assertTrue(fetch(post.getPhoto().get(0).getPhoto()).length > 0);
    // the feed reloads on the release event
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 9, 5000));
    assertEquals("周末去爬山", text(row(rv, 0), R.id.tv_discover_content));
    assertEquals(2, rv.getAdapter().getItemViewType(0)); // the grid card
    row(rv, 0).performClick();
    Activity detail = AppDriver.next(main, 5000);
    RecyclerView photos = detail.findViewById(R.id.dynamic_dt_rv);
    // The photo grid gets its adapter only after the detail has loaded the post.
    assertTrue(AppDriver.waitUntil(() -> photos.getAdapter() != null, 5000));
    assertEquals(View.VISIBLE, photos.getVisibility());
    // With several photos the grid is shown and the single-image view hidden.
    assertEquals(View.GONE, detail.findViewById(R.id.ll_dynamic_dt_image).getVisibility());
    assertEquals(2, photos.getAdapter().getItemCount());
  }

  @Test
  public void publishVideoWithoutTextAndEntryBlockedWhileProfileUnderReview() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));

    SharedUtil.setMessageFlag(2); // profile under review
    ShadowToast.reset();
    main.findViewById(R.id.dis_btn).performClick();
    assertEquals("资料审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
    // No publish screen is started while the flag is 2.
    assertNull(shadowOf(main).getNextStartedActivity());
    // Flag 1 lets the next tap open the publish screen.
    SharedUtil.setMessageFlag(1);

    main.findViewById(R.id.dis_btn).performClick();
    Activity release = AppDriver.next(main, 5000);
    // A 4096-byte file in the cache dir, picked below with the video/mp4 type.
    File video = file("clip.mp4", new byte[4096]);
    pick(release, R.id.iv_release_select, LocalMedia.generateLocalMedia(video.getAbsolutePath(), "video/mp4"));
    RecyclerView grid = release.findViewById(R.id.release_rv);
    assertEquals(1, grid.getAdapter().getItemCount()); // a video gets no add tile
    release.findViewById(R.id.title_btn_complete).performClick();
    assertTrue(AppDriver.waitUntil(release::isFinishing, 10000));

    BbsNewestDynamicBean.DataDTO post = serverFeed().get(0);
    assertEquals(1, post.getPhoto().size());
    assertEquals(2, post.getPhoto().get(0).getAccessoryType());
    // The served file has all 4096 bytes, so the video was uploaded whole.
    assertEquals(4096, fetch(post.getPhoto().get(0).getPhoto()).length);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 9, 5000));
    assertEquals(4, rv.getAdapter().getItemViewType(0)); // the video card
  }

  @Test
  public void tagALocationOnAPost() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));
    main.findViewById(R.id.dis_btn).performClick();
    Activity release = AppDriver.next(main, 5000);
    // Location permission is granted before the tap, after which the screen starts the location
    // picker for a result.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    release.findViewById(R.id.rl_release_location).performClick();
    // Robolectric only records an activity started for a result; the location screen is then
    // launched by hand with that intent.
    Intent asked = shadowOf(release).getNextStartedActivityForResult().intent;
    assertEquals(ReleaseSelectLocationBaiduNormalActivity.class.getName(), asked.getComponent().getClassName());
    Activity map = AppDriver.launch(ReleaseSelectLocationBaiduNormalActivity.class, asked);
    RecyclerView places = map.findViewById(R.id.location_rv);
    // Waits until more than one place is listed, since row 1 is chosen below.
    assertTrue(AppDriver.waitUntil(() -> places.getAdapter().getItemCount() > 1, 5000));

    // done without choosing a place
    ShadowToast.reset();
    map.findViewById(R.id.title_btn_complete).performClick();
    assertEquals("您还没有选择位置", ShadowToast.getTextOfLatestToast());
    assertFalse(map.isFinishing());

    // Choosing row 1 and then tapping complete finishes the screen with a result.
    row(places, 1).performClick();
    map.findViewById(R.id.title_btn_complete).performClick();
    assertTrue(map.isFinishing());
    Intent result = shadowOf(map).getResultIntent();
    String name = result.getStringExtra("Name");
    // The result is handed back to the publish screen by hand, with the location screen's code and
    // intent.
    shadowOf(release).receiveResult(asked, shadowOf(map).getResultCode(), result);
    // The publish screen shows the chosen place's Name extra.
    assertEquals(name, text(release, R.id.tv_release_location));

    ((EditText) release.findViewById(R.id.ed_release_content)).setText("打卡");
    release.findViewById(R.id.title_btn_complete).performClick();
    assertTrue(AppDriver.waitUntil(release::isFinishing, 10000));
    BbsNewestDynamicBean.DataDTO post = serverFeed().get(0);
    assertEquals("打卡", post.getBbs().getText());
    // The post's city on the server is the City extra of the result.
    assertEquals(result.getStringExtra("City"), post.getBbs().getCity());
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 9, 5000));
    // The feed card's line ends with 发布于 and that city.
    assertTrue(text(row(rv, 0), R.id.discover_splicing).endsWith("发布于" + post.getBbs().getCity()));
  }

  @Test
  public void deleteOwnPostFromFeedAndFromDetail() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    // a second own post, so one can go from the feed and one from the detail
    IHttpClient.getInstance().getApi(DiscoverApi.class).bbsIssue(SharedUtil.getAccessToken(),
        new com.dorreno.yuemian.bean.ReleaseBodyBean("第二条", null, null, 0.0, 0.0, 0.0)).blockingFirst();
    // The second own post, made through the API before the tab opens, is why the first load shows
    // nine.
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 9, 10000));

    int pos = rowOf(rv, "阿杰");
    // first is the id of the own post listed first, the one deleted from the feed.
    int first = entity(rv, pos).getBbs().getBbsId();
    SharedUtil.setMessageFlag(3); // profile rejected: no deleting
    // The dialog held before the tap; finding the same one after it means no delete prompt opened.
    Dialog before = AppDriver.dialog();
    tap(row(rv, pos), R.id.iv_discover_delete);
    assertEquals("请先完善个人资料", ShadowToast.getTextOfLatestToast());
    assertTrue(before == AppDriver.dialog());
    SharedUtil.setMessageFlag(1);

    tap(row(rv, pos), R.id.iv_discover_delete);
    Dialog ask = AppDriver.dialog();
    assertTrue(ask.isShowing());
    // Cancel closes the prompt and keeps all nine rows.
    AppDriver.tapInDialog("取消");
    assertFalse(ask.isShowing());
    assertEquals(9, rv.getAdapter().getItemCount());

    tap(row(rv, pos), R.id.iv_discover_delete);
    AppDriver.tapInDialog("删除");
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 5000));
    assertFalse(serverIds().contains(first));

    // After the first delete, rowOf finds the remaining own post.
    int second = rowOf(rv, "阿杰");
    int bbsId = entity(rv, second).getBbs().getBbsId();
    row(rv, second).performClick();
    Activity detail = AppDriver.next(main, 5000);
    // The detail shows its delete icon only once the post has loaded.
    assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.iv_discover_delete).getVisibility() == View.VISIBLE, 5000));
    detail.findViewById(R.id.iv_discover_delete).performClick();
    AppDriver.tapInDialog("删除");
    assertTrue(AppDriver.waitUntil(detail::isFinishing, 5000));
    assertFalse(serverIds().contains(bbsId));
    // Seven rows: nine less the two own posts.
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 7, 5000));
  }

  @Test
  public void reportAPostFromFeedAndFromDetail() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));

    int pos = rowOf(rv, "糖糖");
    tap(row(rv, pos), R.id.ll_discover_report);
    Activity report = AppDriver.next(main, 5000);
    assertTrue(report instanceof ReportOtherNormalActivity);
    report.findViewById(R.id.report_iv_3).performClick();
    ((EditText) report.findViewById(R.id.ed_report_content)).setText("广告");
    report.findViewById(R.id.report_btn).performClick();
    assertTrue(AppDriver.waitUntil(report::isFinishing, 5000));
    assertEquals("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~", ShadowToast.getTextOfLatestToast());

    // from the detail, with two photos as evidence (uploaded first): one report holding both
    row(rv, rowOf(rv, "小雨")).performClick();
    Activity detail = AppDriver.next(main, 5000);
    // Waits until the detail has loaded the post by that nickname and shows its report entry.
    assertTrue(AppDriver.waitUntil(() -> detail.findViewById(R.id.ll_discover_report).getVisibility() == View.VISIBLE
        && "小雨".equals(text(detail, R.id.discover_name)), 5000));
    detail.findViewById(R.id.ll_discover_report).performClick();
    Activity report2 = AppDriver.next(detail, 5000);
    pick(report2, R.id.iv_release_select, image("proof.png", 120, 80), image("proof2.png", 90, 60));
    ShadowToast.reset();
    report2.findViewById(R.id.report_btn).performClick();
    assertTrue(AppDriver.waitUntil(report2::isFinishing, 10000));
    assertEquals("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~", ShadowToast.getTextOfLatestToast());
    // A 500 ms pause, so the report's request reaches the stub server.
    AppDriver.waitUntil(() -> false, 500);
    // Two reports now, the feed's first, so the detail's is at index 1.
    assertEquals(2, StubServer.reportMedia().size());
    List<String> urls = StubServer.reportMedia().get(1);
    assertEquals(2, urls.size());
    // Two distinct URLs: each evidence photo was uploaded separately.
    assertEquals(2, urls.stream().distinct().count());
  }

  @Test
  public void likingOrDeletingAPostAlreadyGoneShowsTheServersMessage() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));
    int own = rowOf(rv, "阿杰");
    // deleted meanwhile on another device
    DiscoverApi api = IHttpClient.getInstance().getApi(DiscoverApi.class);
    // The post is deleted on the server while the feed still lists it.
    api.deleteDynamic(SharedUtil.getAccessToken(), "" + entity(rv, own).getBbs().getBbsId()).blockingFirst();

    ShadowToast.reset();
    tap(row(rv, own), R.id.ll_discover_praise);
    assertTrue(AppDriver.waitUntil(() -> "动态不存在或已删除".equals(ShadowToast.getTextOfLatestToast()), 5000));
    // The failed like leaves the label at 点赞.
    assertEquals("点赞", text(row(rv, own), R.id.tv_discover_praise));
    ShadowToast.reset();
    tap(row(rv, own), R.id.iv_discover_delete);
    AppDriver.tapInDialog("删除");
    assertTrue(AppDriver.waitUntil(() -> "动态不存在或已删除".equals(ShadowToast.getTextOfLatestToast()), 5000));
    // The failed delete leaves all eight rows in the list.
    assertEquals(8, rv.getAdapter().getItemCount());
  }

  // ------------------------------------------------------------------ helpers

  /** Taps the 发现 tab and returns the feed list of the fragment it shows. */
  static RecyclerView openDiscover(Activity main) {
    TabLayout tabs = main.findViewById(R.id.tabLayout);
    // Index 1 is the 发现 tab; settle lets the fragment transaction and the first layout run.
    tabs.getTabAt(1).view.performClick();
    settle();
    // Both fragment classes are accepted, so the normal and audit tests share this helper; a
    // fragment without a view yet is passed over.
    for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
      if ((f instanceof DiscoverFragment || f instanceof Discover2Fragment) && f.getView() != null) {
        return f.getView().findViewById(R.id.discover_rv);
      }
    }
    throw new AssertionError("发现 tab not shown");
  }

  /** Drags a finger across the view by dy: up (dy < 0) at the list's end loads more, down at its top refreshes. */
  static void pull(View v, float dy) {
    // All three events share one down time and are spaced 50 ms apart, from the view's centre: the
    // move goes halfway and the release the full dy.
    long t = android.os.SystemClock.uptimeMillis();
    float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
  }

  static void settle() {
    // Runs the main looper's tasks, including ones posted with delays, up to 500 ms ahead on
    // Robolectric's clock.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
  }

  /** The item view at a position, scrolled into view and laid out. */
  static View row(RecyclerView rv, int pos) {
    settle();
    RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
    // A row off screen has no view holder, so the list is scrolled to it and laid out again; if it
    // is still missing, the assertion fails.
    if (h == null) {
      rv.scrollToPosition(pos);
      settle();
      h = rv.findViewHolderForAdapterPosition(pos);
    }
    assertNotNull("row " + pos, h);
    return h.itemView;
  }

  static BbsNewestDynamicBean.DataDTO entity(RecyclerView rv, int pos) {
    // Reads the bean behind a feed row, assuming the feed's adapter is a BaseQuickAdapter whose
    // items are NewestDynamicEntity.
    return ((NewestDynamicEntity) ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(pos)).getDataDTO();
  }

  static int rowOf(RecyclerView rv, String nickname) {
    // Returns the first row by that nickname, which in a newest-first feed is that author's latest
    // post; fails if none is listed.
    for (int i = 0; i < rv.getAdapter().getItemCount(); i++) if (nickname.equals(entity(rv, i).getNickname())) return i;
    throw new AssertionError("no post of " + nickname);
  }

  /** Taps a child view of a card, a while after the last tap (the feed drops taps within a second of the last one). */
  static void tap(View card, int id) throws Exception {
    // Clears the static timestamp of the last accepted tap through reflection, so the tap below is
    // not dropped as a repeat.
    java.lang.reflect.Field last = com.dorreno.yuemian.utils.HelperUtils.class.getDeclaredField("lastClickTime2");
    last.setAccessible(true);
    last.setLong(null, 0L);
    card.findViewById(id).performClick();
    settle();
  }

  static String text(View root, int id) {
    // String.valueOf turns the CharSequence into a String, giving null text as "null".
    return String.valueOf(((TextView) root.findViewById(id)).getText());
  }

  static String text(Activity a, int id) {
    // Searches the whole window, so views inside the activity's fragments are found too.
    return text(a.getWindow().getDecorView(), id);
  }

  /** Taps the add button of the screen (see below). */
  static void pick(Activity screen, int addButton, LocalMedia... media) throws Exception {
    pick(screen.findViewById(addButton), media);
  }

  /** Taps the view that opens the picker, checks it opens and hands the app the media as the picker's result listener would. */
  static void pick(View add, LocalMedia... media) throws Exception {
    Activity screen = (Activity) add.getContext();
    // the picker drops a second open within 600 ms of its clock, which restarts with each test
    java.lang.reflect.Field last = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
    last.setAccessible(true);
    last.setLong(null, 0L);
    add.performClick();
    // The picker's activity is only recorded, never run; the check just confirms the tap would
    // open it.
    Intent picker = shadowOf(screen).getNextStartedActivity();
    assertTrue(String.valueOf(picker), picker != null && picker.getComponent().getClassName().startsWith("com.luck.picture.lib"));
    // List.of copies the varargs into a fixed list, and the ArrayList makes it mutable for the
    // app.
    ArrayList<LocalMedia> list = new ArrayList<>(List.of(media));
    // Delivers the media straight to the result listener the app set on the selector config when
    // it opened the picker.
    SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
    settle();
  }

  static LocalMedia image(String name, int w, int h) throws Exception {
    // A w by h bitmap filled with one colour and written as a PNG to the cache dir, so the file
    // holds real image bytes of those sizes.
    Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
    b.eraseColor(0xff3366cc);
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return LocalMedia.generateLocalMedia(f.getAbsolutePath(), "image/png");
  }

  static File file(String name, byte[] bytes) throws Exception {
    // Fills the given array in place with a byte pattern that varies by index, then writes it to
    // the cache dir.
    for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31);
    File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(f)) {
      out.write(bytes);
    }
    return f;
  }

  static List<BbsNewestDynamicBean.DataDTO> serverFeed() {
    // Asks the server, with the signed-in token, for the first 50 feed posts, enough to hold every
    // post these tests create.
    return IHttpClient.getInstance().getApi(DiscoverApi.class).bbsNewestDynamic(SharedUtil.getAccessToken(), 0, 50).blockingFirst().getData();
  }

  static BbsNewestDynamicBean.DataDTO serverPost(int bbsId) {
    // Fails when the post is missing from that list.
    for (BbsNewestDynamicBean.DataDTO d : serverFeed()) if (d.getBbs().getBbsId() == bbsId) return d;
    throw new AssertionError("post " + bbsId + " not on the server");
  }

  static List<Integer> serverIds() {
    List<Integer> ids = new ArrayList<>();
    // Ids of every post in the server's feed, used to show a deleted post is gone.
    for (BbsNewestDynamicBean.DataDTO d : serverFeed()) ids.add(d.getBbs().getBbsId());
    return ids;
  }

  static byte[] fetch(String url) throws Exception {
    // Reads every byte served at the URL.
    try (java.io.InputStream in = new java.net.URL(url).openStream()) {
      return in.readAllBytes();
    }
  }
}
