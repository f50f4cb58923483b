package com.dorreno.yuemian.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.contrarywind.view.WheelView;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.profile.view.UpdateUserInfoAuditingActivity;
import com.dorreno.yuemian.profile.view.UpdateUserSelectTagActivity;
import com.dorreno.yuemian.profile.view.normal.UpdateNicknameNormalActivity;
import com.dorreno.yuemian.profile.view.normal.UpdateSignNormalActivity;
import com.dorreno.yuemian.profile.view.normal.UpdateUserInfoNormalActivity;
import com.dorreno.yuemian.profile.view.normal.UpdateWechatNumNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Profile editing jobs of the normal family: the "我的资料" screen reached from the own page's edit button, and its sub-screens. */
@RunWith(RobolectricTestRunner.class)
public class MyProfileEditJobsTest {

  @Before
  public void setUp() throws Exception {
    AppDriver.server();
    StubServer.reset();
    pickerClockReset();
  }

  /** "我的" tab → own page → edit button; returns the edit screen once it has loaded the profile. */
  static Activity editScreen(String phone) throws Exception {
    Activity main = AppDriver.startSignedIn(phone, true);
    ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(3).view.performClick();
    assertTrue(AppDriver.waitUntil(() -> text(main, R.id.tv_id).startsWith("ID:"), 10000));
    tap(main, R.id.pronew_head);
    Activity own = AppDriver.next(main, 5000);
    assertTrue(AppDriver.waitUntil(() -> text(own, R.id.tv_name).equals(SharedUtil.getNickname()), 10000));
    tap(own, R.id.personal_center_bianji);
    Activity edit = AppDriver.next(own, 5000);
    assertTrue(String.valueOf(edit), edit instanceof UpdateUserInfoNormalActivity);
    assertTrue(AppDriver.waitUntil(() -> text(edit, R.id.tv_update_nickname).equals(SharedUtil.getNickname()), 10000));
    return edit;
  }

  static String text(Activity a, int id) {
    TextView v = a.findViewById(id);
    return v == null ? "" : v.getText().toString();
  }

  static void tap(Activity a, int id) {
    View v = a.findViewById(id);
    assertNotNull("no view " + a.getResources().getResourceEntryName(id), v);
    AppDriver.waitUntil(() -> false, 1050);   // a user's taps are more than the app's 1 s click guard apart
    v.performClick();
  }

  static void type(Activity a, int id, String s) {
    ((EditText) a.findViewById(id)).setText(s);
  }

  /** The child screen finished: hands its result to the parent as the system does. */
  static void returnTo(Activity parent, Activity child) {
    assertTrue(child.isFinishing());
    shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
  }

  /** Taps the list item at an adapter position, once the list has laid out its latest data. */
  static void tapItem(RecyclerView rv, int position) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
    assertNotNull("no item " + position, h);
    h.itemView.performClick();
  }

  static LoginUserInfoBean.DataDTO.UserMessageDTO me() {
    return IHttpClient.getInstance().getApi(LoginApi.class).getLoginUser(SharedUtil.getAccessToken()).blockingFirst().getData().getUserMessage();
  }

  static String toast() {
    return String.valueOf(ShadowToast.getTextOfLatestToast());
  }

  /** Picks the option at index in the bottom picker that is showing, and taps its finish button. */
  static void pick(int index) {
    Dialog d = AppDriver.dialog();
    assertTrue(d != null && d.isShowing());
    WheelView wheel = d.findViewById(R.id.options1);
    wheel.setCurrentItem(index);
    d.findViewById(R.id.tv_finish).performClick();
  }

  /** A small PNG of one colour, as a picked photo would be. */
  static File png(String name, int color) throws Exception {
    Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
    new Canvas(b).drawColor(color);
    File f = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), name);
    try (FileOutputStream out = new FileOutputStream(f)) {
      b.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    return f;
  }

  /**
   * PictureSelector ignores an open within 600 ms of the last one by SystemClock.elapsedRealtime, kept in a
   * static from 0; each test starts the fake clock afresh near 0, so the last open is put far in the past.
   */
  static void pickerClockReset() throws Exception {
    java.lang.reflect.Field f = com.luck.picture.lib.utils.DoubleUtils.class.getDeclaredField("lastClickTime");
    f.setAccessible(true);
    f.setLong(null, -3600_000L);
  }

  /** What PictureSelector hands to the listener the app gave to forResult. */
  static void pictureSelectorReturns(LocalMedia... media) {
    ArrayList<LocalMedia> list = new ArrayList<>();
    for (LocalMedia m : media) list.add(m);
    SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(list);
  }

  static LocalMedia cropped(File f) {
    LocalMedia m = new LocalMedia();
    m.setPath(f.getAbsolutePath());
    m.setRealPath(f.getAbsolutePath());
    m.setMimeType("image/png");
    m.setCut(true);
    m.setCutPath(f.getAbsolutePath());
    return m;
  }

  @Test
  public void editBasicFieldsAndAvatar() throws Exception {
    Activity edit = editScreen("13800000004");
    tap(edit, R.id.rl_update_job);
    pick(3); // the women's list: 护士, 模特, 空姐, 老师 ...
    assertTrue(AppDriver.waitUntil(() -> "老师".equals(me().getJob()), 5000));
    assertEquals("老师", text(edit, R.id.tv_update_job));
    tap(edit, R.id.rl_update_height);
    pick(25);
    assertTrue(AppDriver.waitUntil(() -> "175cm".equals(me().getHeight()), 5000));
    tap(edit, R.id.rl_update_education);
    pick(6);
    assertTrue(AppDriver.waitUntil(() -> "硕士".equals(me().getEducation()), 5000));

    tap(edit, R.id.rl_update_sex);
    assertEquals("性别不可更改", toast());

    String before = me().getAvatar();
    tap(edit, R.id.rl_update_head);
    pictureSelectorReturns(cropped(png("avatar.png", 0xff3366cc)));
    assertTrue(AppDriver.waitUntil(() -> !before.equals(me().getAvatar()), 10000));
    assertTrue(me().getAvatar().contains("/oss/avatar/"));
    // a woman's new avatar is reviewed: a second change on this screen is refused
    tap(edit, R.id.rl_update_head);
    assertEquals("头像正在审核中，暂不能修改~", toast());
  }

  @Test
  public void changeNickname() throws Exception {
    Activity edit = editScreen("13800000002");
    tap(edit, R.id.rl_update_nickname);
    Activity nick = AppDriver.next(edit, 5000);
    assertTrue(nick instanceof UpdateNicknameNormalActivity);
    type(nick, R.id.et_update_name_input, "  晴朗 ");
    assertEquals("5/5", text(nick, R.id.tv_name_number));
    tap(nick, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(nick::isFinishing, 5000));
    returnTo(edit, nick);
    assertEquals("晴朗", text(edit, R.id.tv_update_nickname));
    assertEquals("晴朗", me().getNickName());

    // an empty nickname: the server refuses it and the screen stays open, the name unchanged
    tap(edit, R.id.rl_update_nickname);
    Activity again = AppDriver.next(edit, 5000);
    type(again, R.id.et_update_name_input, "   ");
    tap(again, R.id.title_btn_complete);
    AppDriver.waitUntil(() -> false, 1500);
    assertFalse(again.isFinishing());
    assertEquals("晴朗", me().getNickName());
  }

  @Test
  public void editSignature() throws Exception {
    Activity edit = editScreen("13800000003");
    tap(edit, R.id.rl_update_sign);
    Activity sign = AppDriver.next(edit, 5000);
    assertTrue(sign instanceof UpdateSignNormalActivity);
    String tooLong = "很长的签名".repeat(13);
    type(sign, R.id.et_update_sign_input, tooLong);
    assertEquals("65/36", text(sign, R.id.tv_sign_number));
    tap(sign, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(() -> "个性签名最多60个字".equals(toast()), 5000));
    assertFalse(sign.isFinishing());

    type(sign, R.id.et_update_sign_input, "周末去爬山");
    tap(sign, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(sign::isFinishing, 5000));
    returnTo(edit, sign);
    assertEquals("周末去爬山", text(edit, R.id.tv_update_sign_content));
    assertEquals("周末去爬山", me().getSignature());
  }

  @Test
  public void setWechatIdGoesToReview() throws Exception {
    Activity edit = editScreen("13800000004");
    tap(edit, R.id.rl_update_wechat_no);
    Activity wx = AppDriver.next(edit, 5000);
    assertTrue(wx instanceof UpdateWechatNumNormalActivity);
    type(wx, R.id.et_update_name_input, " tangtang_99 ");
    tap(wx, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(wx::isFinishing, 5000));
    returnTo(edit, wx);
    assertTrue(edit.isFinishing());
    assertTrue(AppDriver.next(edit, 5000) instanceof UpdateUserInfoAuditingActivity);
    assertEquals("tangtang_99", me().getWxNum());
  }

  @Test
  public void chooseTagsAtMostSix() throws Exception {
    Activity edit = editScreen("13800000006"); // tags 美食,编程
    tap(edit, R.id.rl_update_mytag);
    Activity tags = AppDriver.next(edit, 5000);
    assertTrue(tags instanceof UpdateUserSelectTagActivity);
    assertEquals("我的标签(2/6)", text(tags, R.id.title_btn_title));
    RecyclerView rv = tags.findViewById(R.id.tag_select_rv);
    assertTrue(AppDriver.waitUntil(() -> rv.getAdapter().getItemCount() == 16 && rv.getChildCount() > 6, 5000));
    // 旅行, 摄影, 电影, 音乐 make six; a seventh is refused
    for (int i : new int[] {0, 1, 3, 4}) tapItem(rv, i);
    assertEquals("我的标签(6/6)", text(tags, R.id.title_btn_title));
    tapItem(rv, 5);
    assertEquals("最多选择6个标签", toast());
    tapItem(rv, 4); // unselect 音乐
    tap(tags, R.id.title_btn_complete);
    assertTrue(AppDriver.waitUntil(tags::isFinishing, 5000));
    returnTo(edit, tags);
    assertEquals("美食,编程,旅行,摄影,电影", me().getDisplayTag());
  }
}
