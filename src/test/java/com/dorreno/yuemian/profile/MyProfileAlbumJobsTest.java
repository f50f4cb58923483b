/*
 * Drives the photo album and video jobs through the signed-in app's own screens, then checks the
 * result against the server's listing of the user's album. Each test opens the "我的" tab (tab 3)
 * and reaches a list. In the normal family it goes through a separate screen reached via open();
 * in the audit family it uses the pager inside the tab. Media is added by having the picture
 * selector return prepared LocalMedia items. Deletion goes through the big-picture viewer. The
 * expected counts rest on the stub server's seeded album, which setUp restores before every test.
 */
package com.dorreno.yuemian.profile;

import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.png;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.pictureSelectorReturns;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.tap;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.tapItem;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.BigPhotoDeleteActivity;
import com.dorreno.yuemian.profile.view.normal.BigPhotoDeleteNormalActivity;
import com.dorreno.yuemian.profile.view.normal.MyImageActivity;
import com.dorreno.yuemian.profile.view.normal.MyVideoActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/** The photo album and video jobs: the normal family's screens from the "我的" tab, and the audit family's album and video tabs. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileAlbumJobsTest {

  @Before
  public void setUp() throws Exception {
    // The server comes up before it is reset, so every test starts from the seeded users and
    // albums whatever earlier tests uploaded or deleted.
    AppDriver.server();
    StubServer.reset();
    MyProfileEditJobsTest.pickerClockReset();
  }

  /**
   * Signs in with the normal-family flag set, so the entry opens a separate screen. The activity
   * that the entry tap started is returned.
   */
  private static Activity open(String phone, int entry) throws Exception {
    Activity main = AppDriver.startSignedIn(phone, true);
    ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
    // The "ID:" line marks the tab's profile as loaded; only then is the entry tapped.
    assertTrue(AppDriver.waitUntil(() -> text(main, R.id.tv_id).startsWith("ID:"), 10000));
    tap(main, entry);
    return AppDriver.next(main, 5000);
  }

  /** My album items of a type ("1" photos, "2" videos) as the server lists them. */
  private static List<UserDepotBean.DataDTO> album(String type) {
    // Reads the album through the app's own API with the stored token and user id, so it checks
    // the server's copy, not the screen.
    List<UserDepotBean.DataDTO> list = IHttpClient.getInstance().getApi(ProfileApi.class)
        .userMapDepot(SharedUtil.getAccessToken(), Integer.valueOf(SharedUtil.getUserId()), type, 0, 20).blockingFirst().getData();
    return list == null ? List.of() : list; // an empty page comes as null
  }

  /** A short video file of the given length, as the picker returns it. */
  private static LocalMedia clip(long millis) throws IOException {
    // The bytes include System.nanoTime(), so each clip is a distinct file. The length is only the
    // duration set on the LocalMedia.
    File file = File.createTempFile("clip", ".mp4", RuntimeEnvironment.getApplication().getCacheDir());
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(("mp4 " + System.nanoTime()).getBytes());
    }
    LocalMedia m = new LocalMedia();
    m.setPath(file.getAbsolutePath());
    m.setMimeType("video/mp4");
    m.setDuration(millis);
    return m;
  }

  /**
   * Returns false if the count is not reached within 20 s, so callers wrap it in assertTrue.
   */
  private static boolean items(RecyclerView rv, int n) {
    return AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == n, 20000);
  }

  @Test
  public void managePhotoAlbum() throws Exception {
    Activity photos = open("13800000001", R.id.tv_my_photo);
    assertTrue(photos instanceof MyImageActivity);
    RecyclerView rv = photos.findViewById(R.id.fm_image_rc);
    // In edit mode the button label switches to 取消.
    assertTrue(items(rv, 3)); // the add tile and two seeded photos

    // edit mode: the add tile opens nothing; two photos picked and deleted at once
    tap(photos, R.id.tv_edit);
    assertEquals("取消", text(photos, R.id.tv_edit));
    while (shadowOf(photos).getNextStartedActivity() != null) ;
    // Position 0 is the add tile; in edit mode tapping it starts nothing.
    tapItem(rv, 0);
    assertNull(shadowOf(photos).getNextStartedActivity());
    // Both seeded photos are selected, then deleted in one step. Only the add tile stays, and the
    // label returns to 编辑.
    tapItem(rv, 1);
    tapItem(rv, 2);
    tap(photos, R.id.tv_del);
    assertTrue(items(rv, 1));
    assertEquals("编辑", text(photos, R.id.tv_edit));
    assertEquals(0, album("1").size());

    // Out of edit mode the add tile opens the picker. Two picked files bring the list back to 3
    // items and the server to 2 photos.
    tapItem(rv, 0);
    LocalMedia a = new LocalMedia(), b = new LocalMedia();
    a.setPath(png("a.png", 0xffcc3344).getAbsolutePath());
    b.setPath(png("b.png", 0xff3344cc).getAbsolutePath());
    pictureSelectorReturns(a, b);
    assertTrue(items(rv, 3));
    assertEquals(2, album("1").size());
    assertTrue(album("1").get(0).getPhoto().contains("/oss/albumPhoto/"));

    // Adapter position 1 is the first photo. The viewer shows "1/2" and after one delete shows
    // "1/1".
    tapItem(rv, 1);
    Activity big = AppDriver.next(photos, 5000);
    assertTrue(big instanceof BigPhotoDeleteNormalActivity);
    assertEquals("1/2", text(big, R.id.big_photo_tv));
    tap(big, R.id.rl_one_delete);
    assertTrue(AppDriver.waitUntil(() -> "1/1".equals(text(big, R.id.big_photo_tv)), 5000));
    assertEquals(1, album("1").size());
  }

  @Test
  public void manageVideos() throws Exception {
    // This user has no seeded videos, so the list holds only the add tile.
    Activity videos = open("13800000005", R.id.tv_my_vedio);
    assertTrue(videos instanceof MyVideoActivity);
    RecyclerView rv = videos.findViewById(R.id.fm_video_rc);
    assertTrue(items(rv, 1));

    tapItem(rv, 0);
    // A 12500 ms clip is stored with video time "13".
    pictureSelectorReturns(clip(12500));
    assertTrue(items(rv, 2));
    UserDepotBean.DataDTO video = album("2").get(0);
    assertTrue(video.getPhoto().contains("/oss/albumVideo/"));
    assertEquals("13", video.getVideoTime());

    tapItem(rv, 1);
    Activity big = AppDriver.next(videos, 5000);
    assertTrue(big instanceof BigPhotoDeleteNormalActivity);
    tap(big, R.id.rl_one_delete);
    // Deleting the only video closes the viewer instead of moving to another item.
    assertTrue(AppDriver.waitUntil(big::isFinishing, 5000)); // the last one gone, the viewer closes
    assertEquals(0, album("2").size());
  }

  @Test
  @Config(qualifiers = "w360dp-h1280dp") // room below the header for the album pager
  public void auditFamilyAlbumTab() throws Exception {
    // The normal-family flag is false, so the profile tab shows the audit family's pager rather
    // than separate screens.
    Activity main = AppDriver.startSignedIn("13800000008", false);
    ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
    assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.fm_image_rc) != null, 10000));
    RecyclerView rv = main.findViewById(R.id.fm_image_rc); // Profile2Fragment's first tab: MyImageFragment
    // Add tile plus two seeded photos; one more pick gives 4 items and 3 on the server.
    assertTrue(items(rv, 3));
    tapItem(rv, 0);
    LocalMedia c = new LocalMedia();
    c.setPath(png("c.png", 0xff44cc33).getAbsolutePath());
    pictureSelectorReturns(c);
    assertTrue(items(rv, 4));
    assertEquals(3, album("1").size());
  }

  @Test
  @Config(qualifiers = "w360dp-h1280dp")
  public void auditFamilyVideoTab() throws Exception {
    // Tab 1 of user_atlas_tab must be selected first; fm_video_rc appears only once that page is
    // shown.
    Activity main = AppDriver.startSignedIn("13800000005", false);
    ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
    assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.user_atlas_tab) != null, 10000));
    ((TabLayout) main.findViewById(R.id.user_atlas_tab)).getTabAt(1).select(); // Profile2Fragment's video tab
    assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.fm_video_rc) != null, 10000));
    RecyclerView rv = main.findViewById(R.id.fm_video_rc);
    assertTrue(items(rv, 1));
    tapItem(rv, 0);
    // An 8000 ms clip is stored as "8".
    pictureSelectorReturns(clip(8000));
    assertTrue(items(rv, 2));
    assertEquals("8", album("2").get(0).getVideoTime());

    tapItem(rv, 1);
    Activity big = AppDriver.next(main, 5000);
    // The audit family opens BigPhotoDeleteActivity, not the normal family's viewer.
    assertTrue(big instanceof BigPhotoDeleteActivity);
    tap(big, R.id.rl_one_delete);
    assertTrue(AppDriver.waitUntil(big::isFinishing, 5000));
    assertEquals(0, album("2").size());
  }
}
