/*
 * Runs the Discover scenarios of the audit family end to end under Robolectric. Each test signs in
 * with the second argument false, opens the Discover tab, and acts on the feed, the post detail,
 * the publish screen or the report screen. Results are checked both on screen and in the stub
 * server's data. The shared steps come from the static helpers of DiscoverJobsTest, so both
 * families drive the UI the same way.
 */
package com.dorreno.yuemian.discover;

import static com.dorreno.yuemian.discover.DiscoverJobsTest.entity;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.image;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.openDiscover;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.pick;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.pull;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.row;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.rowOf;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.serverFeed;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.serverIds;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.serverPost;
import static com.dorreno.yuemian.discover.DiscoverJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.discover.view.DynamicDetail2Activity;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.discover.view.DiscoverReleaseActivity;
import com.dorreno.yuemian.discover.view.ReportOtherActivity;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Discover jobs of the audit family: Discover2Fragment in the audit main tabs and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverAuditJobsTest {
  /**
   * Phone number the tests sign in with; posts under that account's nickname are its own.
   */
  static final String MAN = "13800000005"; // 阿杰

  /**
   * Starts the stub server and resets it to its seed before each test, so posts published, liked
   * or deleted in one test never reach the next.
   */
  @Before
  public void fresh() {
    AppDriver.server();
    StubServer.reset();
  }

  @Test
  public void feedLikesAnyPostButNotOnesOwnInDetail() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, false);
    RecyclerView rv = openDiscover(main);
    // Eight is the seed feed's size; waiting on it lets the first page load before any row is
    // read.
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));

    // no gender rule here: a man likes another man's post
    int pos = rowOf(rv, "北辰");
    int bbsId = entity(rv, pos).getBbs().getBbsId();
    row(rv, pos).findViewById(R.id.ll_discover_praise).performClick();
    // Waits for the card's count to read 1, then the server must hold the like too.
    assertTrue(AppDriver.waitUntil(() -> "1".equals(text(row(rv, pos), R.id.tv_discover_praise)), 5000));
    assertTrue(serverPost(bbsId).isPraiseFlag());

    // the detail of one's own post refuses the like
    row(rv, rowOf(rv, "阿杰")).performClick();
    Activity detail = AppDriver.next(main, 5000);
    assertTrue(detail instanceof DynamicDetail2Activity);
    assertTrue(AppDriver.waitUntil(() -> "认真生活".equals(text(detail, R.id.tv_dynamic_dt_content)), 5000));
    // The delete icon shows because the post is the signed-in account's own.
    assertEquals(View.VISIBLE, detail.findViewById(R.id.iv_dynamic_dt_delete).getVisibility());
    // Clearing toasts first ensures the one read next came from this tap.
    ShadowToast.reset();
    detail.findViewById(R.id.ll_dynamic_dt_praise).performClick();
    assertEquals("无法执行此操作", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void publishAPhotoPostThenDeleteIt() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, false);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 10000));
    main.findViewById(R.id.dis_btn).performClick();
    Activity release = AppDriver.next(main, 5000);
    assertTrue(release instanceof DiscoverReleaseActivity);

    ShadowToast.reset();
    release.findViewById(R.id.title_btn_complete).performClick();
    // Tapping complete with no text and no media is refused with a toast.
    assertEquals("发表的内容不能为空", ShadowToast.getTextOfLatestToast());

    ((EditText) release.findViewById(R.id.ed_release_content)).setText("海边");
    // Adds one 200 by 400 PNG through the picker helper, which hands the screen the picker's
    // result directly.
    pick(release, R.id.iv_release_select, image("sea.png", 200, 400));
    release.findViewById(R.id.title_btn_complete).performClick();
    assertTrue(AppDriver.waitUntil(release::isFinishing, 10000));
    BbsNewestDynamicBean.DataDTO post = serverFeed().get(0);
    assertEquals("海边", post.getBbs().getText());
    assertEquals(1, post.getPhoto().size());
    // 0.5 is the photo's width over its height, 200 / 400.
    assertEquals(0.5, post.getBbs().getFirstPhotoSize(), 0.01);
    assertNull(post.getBbs().getCity()); // no location was picked

    // back on the feed, pulling down shows it; then it is deleted from its card
    pull(main.findViewById(R.id.refreshLayout), 300);
    // Nine rows: the eight seeded posts plus the new one, listed first.
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 9, 5000));
    assertEquals("海边", text(row(rv, 0), R.id.tv_discover_content));
    row(rv, 0).findViewById(R.id.iv_discover_delete).performClick();
    AppDriver.tapInDialog("删除");
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 5000));
    // The post is gone from the server as well as from the list.
    assertFalse(serverIds().contains(post.getBbs().getBbsId()));
  }

  @Test
  public void reportAPostFromTheFeed() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, false);
    RecyclerView rv = openDiscover(main);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 8, 20000));
    row(rv, rowOf(rv, "安然")).findViewById(R.id.ll_discover_report).performClick();
    Activity report = AppDriver.next(main, 5000);
    assertTrue(report instanceof ReportOtherActivity);
    report.findViewById(R.id.report_iv_2).performClick();
    // Two different images as evidence, handed over through the picker helper.
    pick(report, R.id.iv_release_select, image("proof.png", 120, 80), image("proof2.png", 90, 60));
    report.findViewById(R.id.report_btn).performClick();
    assertTrue(AppDriver.waitUntil(report::isFinishing, 10000));
    assertEquals("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~", ShadowToast.getTextOfLatestToast());
    // one report holding both photos
    AppDriver.waitUntil(() -> false, 500);
    assertEquals(1, StubServer.reportMedia().size());
    List<String> urls = StubServer.reportMedia().get(0);
    assertEquals(2, urls.size());
    // Distinct URLs show each photo was uploaded on its own rather than one upload being reused.
    assertEquals(2, urls.stream().distinct().count());
  }
}
