/*
 * Tests the voice signature recorder, reached from the edit screen in both the normal and the
 * audit families. The Microphone shadow replaces MediaRecorder so that stopping a recording leaves
 * a real file to upload. hold presses and releases the record button with real waiting, and
 * records the held time in heldMillis. microphoneReady's media info provider reads that field, so
 * a played clip lasts as long as the hold. The greeting tests reuse microphoneReady, hold and this
 * shadow as well.
 */
package com.dorreno.yuemian.profile;

import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.editScreen;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.me;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.tap;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.text;
import static com.dorreno.yuemian.profile.MyProfileEditJobsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.profile.view.UpdateRecordVoiceActivity;
import com.dorreno.yuemian.profile.view.normal.UpdateRecordVoiceNormalActivity;
import java.io.FileOutputStream;
import java.io.IOException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import stubserver.StubServer;

/** Recording the voice signature (press and hold) from the edit screen, normal and audit families. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MyProfileVoiceJobsTest.Microphone.class)
public class MyProfileVoiceJobsTest {

  /** The microphone: a recorder that leaves a small file of its own at the output path when stopped. */
  @Implements(MediaRecorder.class)
  public static class Microphone extends ShadowMediaRecorder {
    @Implementation
    @Override
    protected void stop() {
      // The nanoTime in the written text gives each recording different contents.
      super.stop();
      try (FileOutputStream out = new FileOutputStream(getOutputPath())) {
        out.write(("m4a " + System.nanoTime()).getBytes());
      } catch (IOException e) {
        // stop() cannot declare IOException, so a write failure is rethrown unchecked and the test
        // fails.
        throw new IllegalStateException(e);
      }
    }
  }

  /**
   * Written by hold and read by the media info provider each time a clip is prepared, so the
   * latest hold decides the clip length.
   */
  private static int heldMillis;

  @Before
  public void setUp() throws Exception {
    AppDriver.server();
    StubServer.reset();
    microphoneReady();
  }

  /** Recording and storage allowed; a recording plays for as long as the button was held. */
  static void microphoneReady() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // MediaInfo takes the duration and a preparation delay of zero; the lambda reads heldMillis
    // when it is called, not when it is registered.
    ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(heldMillis, 0));
  }

  /** Presses the record button, holds it for the given real time while the app counts seconds, and lets go. */
  static void hold(Activity a, int id, int millis) {
    View v = a.findViewById(id);
    long t = SystemClock.uptimeMillis();
    // Both events share the down time t; the release is stamped t + millis so its timing matches
    // the pause between them.
    v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
    // Set before the wait so the clip length is known by the time the app handles the release.
    heldMillis = millis;
    AppDriver.waitUntil(() -> false, millis);
    v.dispatchTouchEvent(MotionEvent.obtain(t, t + millis, MotionEvent.ACTION_UP, 5, 5, 0));
    // Gives the app 100 ms to react to the release before the caller checks toasts or views.
    AppDriver.waitUntil(() -> false, 100);
  }

  @Test
  public void recordVoiceSignature() throws Exception {
    Activity edit = editScreen("13800000001");
    assertEquals("去录制", text(edit, R.id.tv_update_voice));
    tap(edit, R.id.rl_update_voice);
    Activity rec = AppDriver.next(edit, 5000);
    assertTrue(rec instanceof UpdateRecordVoiceNormalActivity);
    // Waits until the text to read aloud has loaded; it contains the full-stop character.
    assertTrue(AppDriver.waitUntil(() -> text(rec, R.id.tv_voice_content).contains("。"), 5000));

    // A 1000 ms hold is under the four-second minimum, and saving with no accepted recording is
    // refused with an empty-content toast.
    hold(rec, R.id.iv_voice_record, 1000);
    assertEquals("录制的语音必须大于4S!", toast());
    tap(rec, R.id.iv_voice_save);
    assertEquals("内容不能为空", toast());

    hold(rec, R.id.iv_voice_record, 4500);
    assertEquals(View.GONE, rec.findViewById(R.id.iv_voice_record).getVisibility()); // play, again and save remain
    tap(rec, R.id.iv_voice_save);
    assertTrue(AppDriver.waitUntil(rec::isFinishing, 10000));
    assertEquals("设置成功", toast());
    assertTrue(me().getVoiceSignatures().contains("/oss/voice/"));
  }

  @Test
  public void auditRecordVoiceSignature() throws Exception {
    // The audit family opens its edit screen through the audit test helpers instead of the normal
    // editScreen.
    Activity edit = MyProfileAuditJobsTest.editScreen(MyProfileAuditJobsTest.profileTab("13800000003"));
    tap(edit, R.id.rl_update_voice);
    Activity rec = AppDriver.next(edit, 5000);
    assertTrue(rec instanceof UpdateRecordVoiceActivity);
    hold(rec, R.id.iv_voice_record, 1000);
    assertEquals("录制的语音必须大于4S!", toast());
    hold(rec, R.id.iv_voice_record, 4500);
    tap(rec, R.id.iv_voice_save);
    assertTrue(AppDriver.waitUntil(rec::isFinishing, 10000));
    assertEquals("设置成功", toast());
    assertTrue(me().getVoiceSignatures().contains("/oss/voice/"));
  }
}
