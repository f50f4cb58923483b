/*
 * Drives the custom greeting screen of the normal family and checks both what the screen shows and
 * what the stub server stores. profileTab signs in, opens the fourth tab and waits for the ID
 * line; greetingScreen then taps the say-hi entry and waits for the next activity. greeting()
 * reads the stored greeting back through the API with the saved access token, so each check
 * compares the server state and not only the views. The registered Microphone shadow and the setup
 * steps make recording and photo picking work under Robolectric.
 */
package com.dorreno.yuemian.profile;

import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.png;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.pictureSelectorReturns;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.tap;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.text;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.toast;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.type;
import static com.dorreno.yuemian.profile.MyProfileVoiceJobsTest.hold;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.MyGreetingText;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.UpdateSettingHiNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.entity.LocalMedia;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import stubserver.StubServer;

/** The custom greeting of the normal family (text, photo and a voice clip) set from the "我的" tab. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyProfileVoiceJobsTest.Microphone.class)
public class MyProfileGreetingJobsTest {

  @Before
  public void setUp() throws Exception {
    // The server is started before it is reset, so each test begins with fresh stub data.
    AppDriver.server();
    StubServer.reset();
    // The photo picker keeps its last-open time in a static field, so it is pushed far into the
    // past before each test, or the tap on the photo button could be ignored.
    MyProfileEditJobsTest.pickerClockReset();
    // Grants the recording and storage permissions and makes a played clip last as long as the
    // record button was held.
    MyProfileVoiceJobsTest.microphoneReady();
  }

  private static Activity profileTab(String phone) throws Exception {
    Activity main = AppDriver.startSignedIn(phone, true);
    ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
    assertTrue(AppDriver.waitUntil(() -> text(main, R.id.tv_id).startsWith("ID:"), 10000));
    return main;
  }

  private static Activity greetingScreen(Activity main) throws Exception {
    tap(main, R.id.tv_say_hi);
    Activity hi = AppDriver.next(main, 5000);
    assertTrue(String.valueOf(hi), hi instanceof UpdateSettingHiNormalActivity);
    // The condition is never true, so this always waits the full 300 ms.
    AppDriver.waitUntil(() -> false, 300); // the saved greeting (if any) arrives
    return hi;
  }

  private static MyGreetingText greeting() {
    // blockingFirst blocks until the API's first result; getData is null while no greeting is
    // stored, which the null checks below rely on.
    return IHttpClient.getInstance().getApi(ProfileApi.class).getMyGreetingText(SharedUtil.getAccessToken()).blockingFirst().getData();
  }

  @Test
  public void setGreetingWithPhotoAndVoice() throws Exception {
    Activity hi = greetingScreen(profileTab("13800000002"));
    type(hi, R.id.et_update_setting_hi_input, "你好呀，周末一起看展吗？");
    tap(hi, R.id.img_photo);
    LocalMedia photo = new LocalMedia();
    photo.setPath(png("hi.png", 0xff22aa66).getAbsolutePath());
    photo.setMimeType("image/png");
    // This calls the result listener held in the picker config, so it must come after the tap that
    // opens the picker for this screen.
    pictureSelectorReturns(photo);
    assertTrue(AppDriver.waitUntil(() -> hi.findViewById(R.id.img_close).getVisibility() == View.VISIBLE, 10000));

    // A 1000 ms hold is below the two-second minimum and is refused; the 2600 ms hold that follows
    // is accepted and shows the play row.
    hold(hi, R.id.iv_voice_record, 1000);
    assertEquals("录制的语音必须大于2S!", toast());
    hold(hi, R.id.iv_voice_record, 2600);
    assertEquals(View.VISIBLE, hi.findViewById(R.id.lin_play).getVisibility());
    tap(hi, R.id.title_btn_complete);
    // Completing before the recording is saved is refused, and nothing reaches the server yet.
    assertEquals("请先保存录音", toast());
    assertNull(greeting());

    tap(hi, R.id.iv_voice_save);
    assertTrue(AppDriver.waitUntil(() -> "录音已保存".equals(toast()), 10000));
    tap(hi, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(hi::isFinishing, 5000));
    assertEquals("设置成功.等待审核中", toast());
    MyGreetingText g = greeting();
    assertEquals("你好呀，周末一起看展吗？", g.getContent());
    assertTrue(g.getImage().contains("/oss/greetingImage/"));
    assertTrue(g.getAudio().contains("/oss/greetingAudio/"));
    // The 2600 ms hold is stored as 2 whole seconds.
    assertEquals(Integer.valueOf(2), g.getAudioDuration());
    assertEquals(MyGreetingText.Status.pending, g.getStatus());
  }

  @Test
  public void greetingUnderReviewIsLockedAndRejectedOneCanBeEdited() throws Exception {
    Activity main = profileTab("13800000003");
    Activity first = greetingScreen(main);
    // An empty submission is refused: the screen stays open, the button is enabled again and
    // nothing is stored.
    tap(first, R.id.title_btn_complete); // nothing typed: the server refuses an empty greeting
    AppDriver.waitUntil(() -> false, 500);
    assertFalse(first.isFinishing());
    assertTrue(first.findViewById(R.id.title_btn_complete).isEnabled());
    assertNull(greeting());
    type(first, R.id.et_update_setting_hi_input, "嗨");
    tap(first, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(first::isFinishing, 5000));

    // A greeting still under review opens read-only, with its input disabled and the complete
    // button hidden.
    Activity locked = greetingScreen(main);
    assertEquals("您的自定义招呼语正在审核中, 请耐心等待.", toast());
    assertFalse(locked.findViewById(R.id.et_update_setting_hi_input).isEnabled());
    assertEquals(View.INVISIBLE, locked.findViewById(R.id.title_btn_complete).getVisibility());

    // Passing false closes the pending reviews as rejected, so the next opening shows the
    // rejection and keeps the old text for editing.
    StubServer.finishReviews(false);
    Activity rejected = greetingScreen(main);
    assertEquals("您的自定义招呼语审核未通过, 请修改后重新提交.", toast());
    assertEquals("嗨", text(rejected, R.id.et_update_setting_hi_input));
    type(rejected, R.id.et_update_setting_hi_input, "嗨，认识一下");
    tap(rejected, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(rejected::isFinishing, 5000));
    assertEquals("嗨，认识一下", greeting().getContent());
  }
}
