/*
 * Drives another user's profile page in the app running under Robolectric, against a stub server
 * that each test reads and changes through the app's own HTTP API. openPage is the shared entry:
 * it taps the user's row in the home recommended list and waits until the page shows that name.
 * Each test then covers one feature: voice signature playback, the photo viewers, the posts tab,
 * reporting, blocking, the gift list and the level dialogs. Data a page must show is seeded before
 * openPage, because the page reads it while loading. Row, fragment and tap helpers come from
 * HomeJobsTest.
 */
package com.dorreno.yuemian.home;

import static com.dorreno.yuemian.home.HomeJobsTest.fragment;
import static com.dorreno.yuemian.home.HomeJobsTest.recommendList;
import static com.dorreno.yuemian.home.HomeJobsTest.row;
import static com.dorreno.yuemian.home.HomeJobsTest.tap;
import static com.dorreno.yuemian.home.HomeJobsTest.text;
import static com.dorreno.yuemian.AppDriver.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.dorreno.yuemian.discover.view.normal.DynamicDetailNormalActivity;
import com.dorreno.yuemian.discover.view.normal.ReportOtherNormalActivity;
import com.dorreno.yuemian.home.view.HomeRecommendFragment;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.CharmLeveDialog;
import com.dorreno.yuemian.home.weidget.ReportBlockNormalDialog;
import com.dorreno.yuemian.home.weidget.SureBlockDialog;
import com.dorreno.yuemian.home.weidget.WealthLeveDialog;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.DiscoverApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.MyDynamicFragment;
import com.dorreno.yuemian.profile.view.normal.BigPhotoDeleteNormalActivity;
import com.dorreno.yuemian.profile.view.normal.MyImageNormalFragment;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Jobs on another user's page of the normal family (PersonalCenterNormalActivity). */
@RunWith(RobolectricTestRunner.class)
public class ProfilePageJobsTest {
  /**
   * Phone numbers of seeded accounts. Which one signs in decides what the page shows: the levels
   * row is hidden for MAN's view of a woman and visible for XIAOYU's view of a man.
   */
  static final String MAN = "13800000006", XIAOYU = "13800000001";

  @Before
  public void setUp() {
    // The driver's server is set up first; the reset that follows puts the seeded data back, so
    // one test's likes, blocks and reports never reach the next test.
    AppDriver.server();
    StubServer.reset();
  }

  /** From the main tabs, the recommended row of that user opens the page; waits until it has loaded. */
  static Activity openPage(Activity main, String name) throws Exception {
    // The row is found by its nickname text in the recommended list, so the name must belong to a
    // user the list shows to the signed-in account.
    tap(row(recommendList(main), R.id.home_user_name, name));
    // AppDriver.next waits up to 3000 ms for the activity started from main.
    Activity page = AppDriver.next(main, 3000);
    // String.valueOf is the message, so a failure shows what opened instead, or null if nothing
    // did.
    assertTrue(String.valueOf(page), page instanceof PersonalCenterNormalActivity);
    // waitUntil returns a boolean rather than throwing, so the assertEquals after it is what turns
    // a timeout into a test failure.
    AppDriver.waitUntil(() -> text(page, R.id.tv_name).equals(name), 5000);
    assertEquals(name, text(page, R.id.tv_name));
    return page;
  }

  /**
   * Robolectric's drawable shadow keeps the resource id the drawable was inflated from. This lets
   * the voice test compare the play and pause icons by id.
   */
  static int drawableRes(ImageView v) {
    return shadowOf(v.getDrawable()).getCreatedFromResId();
  }

  /** The page shows her data and her voice signature, which plays and stops on taps. */
  @Test
  public void profilePageWithVoiceSignature() throws Exception {
    // The session is saved as XIAOYU so that the token read on the next line is hers and the voice
    // signature is stored on her account.
    AppDriver.saveSession(XIAOYU, "123456", true);
    // The voice URL points at the stub server with a length of 12. The page shows that length as
    // "12 \"".
    IHttpClient.getInstance().getApi(ProfileApi.class)
        .updateUserInfoVoice(SharedUtil.getAccessToken(), "voiceSignatures", StubServer.baseUrl() + "/voice/hello.aac", 12).blockingFirst();
    // startSignedIn then switches the session to MAN, who views her page.
    Activity page = openPage(AppDriver.startSignedIn(MAN, true), "小雨");
    assertEquals("喜欢旅行和摄影", text(page, R.id.tv_sign));
    assertTrue(text(page, R.id.tv_city_distance).startsWith("上海 · "));
    assertEquals(View.GONE, page.findViewById(R.id.ll_leve).getVisibility()); // a man does not see the levels
    View voice = page.findViewById(R.id.rl_personal_voice);
    assertEquals(View.VISIBLE, voice.getVisibility());
    assertEquals("12 \"", text(page, R.id.tv_personal_voice));
    // Robolectric's MediaPlayer shadow needs media info for a data source before it can be
    // prepared. This provider gives every source a 12000 ms duration and no preparation delay.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(12000, 0));
    // The first tap starts playback and shows the pause icon. The second tap stops it and brings
    // back the play icon.
    voice.performClick();
    assertEquals(R.mipmap.ic_zanting_voice, drawableRes(page.findViewById(R.id.iv_personal_voice)));
    voice.performClick();
    assertEquals(R.mipmap.ic_bofang, drawableRes(page.findViewById(R.id.iv_personal_voice)));
    RecyclerView info = page.findViewById(R.id.personal_center_info_rv);
    // A RecyclerView under Robolectric has no child views until it is measured and laid out.
    // withText searches those children, so both calls must come first.
    info.measure(0, 0);
    info.layout(0, 0, 1080, 1000);
    // The expected age comes from the app's own helper applied to the seeded birth date, so the
    // check does not change as the current date moves on.
    assertTrue(withText(info, "设计师") != null && withText(info, "女 " + HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate("1998-04-12")) + "岁") != null);
  }

  /** The avatar opens full-screen; the album tab lists her photos, a photo opens the viewer. */
  @Test
  public void photosFullScreen() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    Activity page = openPage(main, "小雨");
    page.findViewById(R.id.iv_personal_head).performClick();
    // The avatar opens a full-screen viewer whose "ImageBean" extra is a list holding exactly one
    // entry, the avatar URL.
    Activity big = AppDriver.next(page, 3000);
    assertTrue(String.valueOf(big), big instanceof AtlasBigPhotoNormalActivity);
    @SuppressWarnings("unchecked")
    List<ImageSerializableBean2> shown = (List<ImageSerializableBean2>) big.getIntent().getSerializableExtra("ImageBean");
    assertEquals(1, shown.size());
    assertTrue(shown.get(0).toString(), String.valueOf(shown.get(0).getPhoto()).contains("avatar"));

    // Tabs are picked by their label text inside the tab layout.
    withText(page.findViewById(R.id.user_atlas_tab), "相册").performClick();
    MyImageNormalFragment album = fragment(page, MyImageNormalFragment.class);
    RecyclerView photos = album.requireView().findViewById(R.id.fm_image_rc);
    // The album loads asynchronously. The wait is for her two seeded photos, and the assert after
    // it fails the test if they never arrive.
    AppDriver.waitUntil(() -> photos.getAdapter().getItemCount() == 2, 5000);
    assertEquals(2, photos.getAdapter().getItemCount());
    // Without this layout, findViewHolderForAdapterPosition would return null.
    photos.measure(0, 0);
    photos.layout(0, 0, 1080, 2000);
    photos.findViewHolderForAdapterPosition(1).itemView.performClick();
    Activity viewer = AppDriver.next(page, 3000);
    assertTrue(String.valueOf(viewer), viewer instanceof BigPhotoDeleteNormalActivity);
    // The "count" extra carries the tapped position: tapping adapter position 1 gives 1.
    assertEquals(1, viewer.getIntent().getIntExtra("count", -1));
  }

  /** The posts tab lists her post; a like reaches the server, the post opens its detail. */
  @Test
  public void userPostsTab() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    // Her server id is looked up before the page opens. It is used to query her posts directly
    // with MAN's token.
    int her = StubServer.userIdByPhone(XIAOYU);
    Activity page = openPage(main, "小雨");
    withText(page.findViewById(R.id.user_atlas_tab), "动态").performClick();
    MyDynamicFragment posts = fragment(page, MyDynamicFragment.class);
    RecyclerView rv = posts.requireView().findViewById(R.id.my_dynamic_rv);
    View post = row(rv, R.id.tv_discover_content, "喜欢旅行和摄影");
    // Exactly one post is expected, so a duplicated load would fail here.
    assertEquals(1, rv.getAdapter().getItemCount());
    post.findViewById(R.id.ll_discover_praise).performClick();
    DiscoverApi api = IHttpClient.getInstance().getApi(DiscoverApi.class);
    // The like is checked on the server, not on screen: her first post, fetched with the viewer's
    // token, must report praiseFlag true.
    AppDriver.waitUntil(() -> api.findUserDynamic(SharedUtil.getAccessToken(), her, 0, 10).blockingFirst().getData().get(0).isPraiseFlag(), 5000);
    assertTrue(api.findUserDynamic(SharedUtil.getAccessToken(), her, 0, 10).blockingFirst().getData().get(0).isPraiseFlag());
    // The row is looked up again by text rather than reusing post, because the adapter may have
    // rebound it after the like.
    row(rv, R.id.tv_discover_content, "喜欢旅行和摄影").performClick();
    Activity detail = AppDriver.next(page, 3000);
    assertTrue(String.valueOf(detail), detail instanceof DynamicDetailNormalActivity);
    // The detail opens with type "myDynamic" even though the post belongs to another user.
    assertEquals("myDynamic", detail.getIntent().getStringExtra("type"));

    // the system recreates her page (on turning the phone, say): her posts show again
    Activity turned = Robolectric.buildActivity(PersonalCenterNormalActivity.class, page.getIntent()).setup().recreate().get();
    row(fragment(turned, MyDynamicFragment.class).requireView().findViewById(R.id.my_dynamic_rv), R.id.tv_discover_content, "喜欢旅行和摄影");
  }

  /** "more" → report with the default reason, then with another reason and a description. */
  @Test
  public void reportUser() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    Activity page = openPage(main, "晴天");
    // A reason of 0 means no reason is tapped, so the report is sent with the default. The second
    // pass taps report_iv_4 and also types a description.
    for (int reason : new int[] {0, R.id.report_iv_4}) {
      // The page stays open across both passes, so the "more" dialog is opened again each time.
      page.findViewById(R.id.personal_center_more).performClick();
      Dialog more = AppDriver.dialog();
      assertTrue(more instanceof ReportBlockNormalDialog);
      more.findViewById(R.id.rl_report).performClick();
      Activity report = AppDriver.next(page, 3000);
      assertTrue(String.valueOf(report), report instanceof ReportOtherNormalActivity);
      // informedId is a string holding the server id of the account behind the opened page.
      assertEquals("" + StubServer.userIdByPhone("13800000002"), report.getIntent().getStringExtra("informedId"));
      if (reason != 0) {
        report.findViewById(reason).performClick();
        ((TextView) report.findViewById(R.id.ed_report_content)).setText("骗子，要我转账");
      }
      report.findViewById(R.id.report_btn).performClick();
      // Sending the report finishes the report screen and shows the submitted toast. Both are
      // checked on each pass.
      AppDriver.waitUntil(report::isFinishing, 5000);
      assertTrue(report.isFinishing());
      assertEquals("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~", ShadowToast.getTextOfLatestToast());
    }
  }

  /** "more" → block → confirm; she is on my block list and leaves my recommended list. */
  @Test
  public void blockUser() throws Exception {
    Activity main = AppDriver.startSignedIn(MAN, true);
    Activity page = openPage(main, "晴天");
    page.findViewById(R.id.personal_center_more).performClick();
    // The block row of the "more" dialog opens a second, confirming dialog. AppDriver.dialog()
    // then returns that one.
    AppDriver.dialog().findViewById(R.id.rl_block).performClick();
    Dialog sure = AppDriver.dialog();
    assertTrue(String.valueOf(sure), sure instanceof SureBlockDialog && sure.isShowing());
    sure.findViewById(R.id.sure_block_btn).performClick();
    AppDriver.waitUntil(() -> "该用户已拉黑".equals(ShadowToast.getTextOfLatestToast()), 5000);
    assertEquals("该用户已拉黑", ShadowToast.getTextOfLatestToast());
    // Because setUp reset the server, the block list starts empty and its first entry must be the
    // user just blocked.
    assertEquals("晴天", IHttpClient.getInstance().getApi(ProfileApi.class)
        .getBlockList(SharedUtil.getAccessToken(), 0, 10).blockingFirst().getData().get(0).getNickName());
    // The page is closed so the main tabs are in front again. Pulling the refresh layout by 600
    // then reloads the recommended list, which must settle at 3 rows without her.
    page.finish();
    RecyclerView rv = recommendList(main);
    HomeJobsTest.pull(fragment(main, HomeRecommendFragment.class).requireView().findViewById(R.id.refreshLayout), 600);
    AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 3, 5000);
    assertEquals(3, rv.getAdapter().getItemCount());
  }

  /** Gifts: a woman sees each gift he received once, also after going to the other tabs and back. */
  @Test
  public void giftsShowOnceAfterTabSwitch() throws Exception {
    // The token returned by buy is XIAOYU's. The two gift calls send to the account that openPage
    // reaches by its nickname, so the gift list should hold 2 entries.
    String token = AppDriver.buy(XIAOYU, false, 2);
    AppDriver.gift(token, "13800000005", 1);
    AppDriver.gift(token, "13800000005", 2);
    Activity page = openPage(AppDriver.startSignedIn(XIAOYU, true), "阿杰");
    RecyclerView gifts = page.findViewById(R.id.personal_center_gift_rv);
    // Here the wait's result is asserted directly, so a list that never reaches 2 fails at once.
    assertTrue(AppDriver.waitUntil(() -> gifts.getAdapter().getItemCount() == 2, 5000));
    for (String tab : new String[] {"动态", "相册", "资料"}) { // page by page, so 资料's view is dropped and made again
      withText(page.findViewById(R.id.user_atlas_tab), tab).performClick();
      // The condition never holds, so this is a fixed one-second wait that lets each tab change
      // settle.
      AppDriver.waitUntil(() -> false, 1000);
    }
    // The gift list is found again by id because the 资料 view was rebuilt. The test fails if
    // rebuilding it loaded the gifts a second time.
    assertEquals(2, ((RecyclerView) page.findViewById(R.id.personal_center_gift_rv)).getAdapter().getItemCount());
  }

  /** A woman sees a man's wealth and charm titles; each opens its level dialog. */
  @Test
  public void wealthAndCharmLevels() throws Exception {
    Activity main = AppDriver.startSignedIn(XIAOYU, true);
    Activity page = openPage(main, "阿杰");
    // Here the viewer is a woman looking at a man, so the levels row is shown.
    assertEquals(View.VISIBLE, page.findViewById(R.id.ll_leve).getVisibility());
    page.findViewById(R.id.rl_wealth).performClick();
    Dialog wealth = AppDriver.dialog();
    assertTrue(String.valueOf(wealth), wealth instanceof WealthLeveDialog && wealth.isShowing());
    // The dialog's level name must equal the title on the page. The non-empty check on the next
    // line stops the equality from passing on two empty texts.
    assertEquals(text(page, R.id.tv_wealth_title), ((TextView) wealth.findViewById(R.id.tv_level_name)).getText().toString());
    assertFalse(text(page, R.id.tv_wealth_title).isEmpty());
    // The wealth dialog is dismissed before the charm tap, so it is not left open when the charm
    // dialog is looked up.
    wealth.dismiss();
    page.findViewById(R.id.rl_charm).performClick();
    Dialog charm = AppDriver.dialog();
    assertTrue(String.valueOf(charm), charm instanceof CharmLeveDialog && charm.isShowing());
  }
}
