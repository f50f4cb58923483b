/*
 * Tests the normal-family verification center: its liveness, real-name and phone status labels,
 * and the flow behind each row, against the reset stub server. State is changed through the
 * profile API and StubServer (personVerified, setIdCardText, finishReviews); afterwards the center
 * is finished and reopened so that it reloads. The liveness flow stops at the face SDK's licence
 * failure, and the real-name flow fills name and number from the ID photo and submits them for
 * review. Phone binding starts from a guest session that startAsGuest stores before launching the
 * entrance screen. Refusals are checked by their toast text and by the server-side user state
 * staying unchanged.
 */
package com.dorreno.yuemian.wallet;

import static com.dorreno.yuemian.wallet.WalletDriver.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.AuthTokenBean;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.login.view.EntranceActivity;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.LoginApi;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.BindPhoneNormalActivity;
import com.dorreno.yuemian.profile.view.normal.RealNameAuthNormalActivity;
import com.dorreno.yuemian.profile.view.normal.RealPersonAuthNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubserver.StubServer;

/** Verification jobs of the normal family: the verification center from the "我的" tab and its flows. */
@RunWith(RobolectricTestRunner.class)
public class VerificationJobsTest {
  /** Seeded: 01 has passed both verifications, 06 neither. */
  private static final String VERIFIED = "13800000001", NEW_MAN = "13800000006";
  /**
   * A number that passes the check digit; another test uses the same digits with the final
   * character changed to 1 so that only the check fails.
   */
  private static final String ID_NUMBER = "11010519491231002X";

  @Before
  public void setUp() {
    AppDriver.server();
    StubServer.reset();
  }

  @Test
  public void verificationCenterShowsWhatIsDoneAndWhatIsPending() throws Exception {
    Activity center = authCenter(AppDriver.startSignedIn(VERIFIED, true));
    // For VERIFIED all three labels are hidden once the data loads; the test waits on one label
    // and then reads the other two directly.
    assertTrue(AppDriver.waitUntil(() -> center.findViewById(R.id.tv_auth_people).getVisibility() == View.INVISIBLE, 5000));
    assertEquals(View.INVISIBLE, center.findViewById(R.id.tv_auth_card).getVisibility());
    assertEquals(View.INVISIBLE, center.findViewById(R.id.tv_phone_num).getVisibility());

    Activity main = AppDriver.startSignedIn(NEW_MAN, true);
    Activity center2 = authCenter(main);
    assertTrue(AppDriver.waitUntil(() -> text(center2, R.id.tv_auth_people).equals("去认证"), 5000));
    assertEquals("去认证", text(center2, R.id.tv_auth_card));
    // His phone label is hidden as well; only the guest tests below expect "去认证" on the phone row.
    assertEquals(View.INVISIBLE, center2.findViewById(R.id.tv_phone_num).getVisibility());
    // a liveness check under review
    personVerified(false);
    // The center is finished and a new one opened so the pending review is loaded.
    center2.finish();
    Activity center3 = authCenter(main);
    assertTrue(AppDriver.waitUntil(() -> text(center3, R.id.tv_auth_people).equals("审核中"), 5000));
  }

  /** There is no face licence here, so the face SDK refuses to start; the app says so and opens no camera. */
  @Test
  public void livenessCheckIsRefusedWithoutAFaceLicence() throws Exception {
    Activity center = authCenter(AppDriver.startSignedIn(NEW_MAN, true));
    assertTrue(AppDriver.waitUntil(() -> text(center, R.id.tv_auth_people).equals("去认证"), 5000));
    center.findViewById(R.id.rl_auth_people).performClick();
    Activity person = opened(center);
    assertTrue(person instanceof RealPersonAuthNormalActivity);
    // Without a photo the check is refused before anything else.
    assertTrue(tapForToast(person.findViewById(R.id.rl_real_person_btn), "请先选择一张照片"));

    tapToOpenGallery(person.findViewById(R.id.upload_container));
    pickInGallery(person, photo("me", 0));
    // The select-photo hint hides once a gallery photo is picked.
    assertEquals(View.INVISIBLE, person.findViewById(R.id.select_photo_tip).getVisibility());
    // Camera permission is granted so that the tap gets past the permission step and reaches the
    // face SDK's start-up.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    View check = person.findViewById(R.id.rl_real_person_btn);
    // The toast quotes the SDK's initialisation failure; afterwards the button stays enabled and
    // no new screen starts.
    assertTrue(tapForToast(check, "FaceSDKManager 初始化失败: -1, licence check failed: no licence"));
    assertTrue(check.isEnabled());
    assertTrue(screensStarted(person).isEmpty());
    // The refused check leaves the user's authentication type at 0.
    assertEquals(0, me().getAuthenticationType());
  }

  @Test
  public void realNameCheckReadsTheIdCardAndGoesToReview() throws Exception {
    Activity main = AppDriver.startSignedIn(NEW_MAN, true);
    // Liveness is passed first because the real-name row refuses users without it, as the next
    // test shows.
    personVerified(true);
    // Sets the name and number the stub server returns for this user's ID photo, which the card
    // screen then fills into its fields.
    StubServer.setIdCardText(StubServer.userIdByPhone(NEW_MAN), "子墨", ID_NUMBER);
    Activity center = authCenter(main);
    assertTrue(AppDriver.waitUntil(() -> text(center, R.id.tv_auth_card).equals("去认证"), 5000));
    center.findViewById(R.id.rl_auth_card).performClick();
    Activity card = opened(center);
    assertTrue(card instanceof RealNameAuthNormalActivity);
    assertTrue(tapForToast(card.findViewById(R.id.rl_name_btn), "请先上传身份证人像面"));
    tapToOpenGallery(card.findViewById(R.id.id_card_container));
    pickInGallery(card, photo("id-card", 0xFF3366CC));
    // Waits up to 10 s for the number recognised from the ID photo.
    assertTrue(AppDriver.waitUntil(() -> text(card, R.id.number_input).equals(ID_NUMBER), 10000));
    assertEquals("子墨", text(card, R.id.name_input));
    // A valid submission closes the screen and leaves the server status at "auditing".
    assertTrue(tapForToast(card.findViewById(R.id.rl_name_btn), "提交成功, 请耐心等待审核结果"));
    assertTrue(card.isFinishing());
    assertEquals("auditing", me().getRealNameAuthStatus());

    center.finish();
    Activity center2 = authCenter(main);
    assertTrue(AppDriver.waitUntil(() -> text(center2, R.id.tv_auth_card).equals("审核中"), 5000));
    center2.findViewById(R.id.rl_auth_card).performClick();
    // While the review is pending, tapping the row opens nothing.
    assertTrue(screensStarted(center2).isEmpty());
    // Passing the pending reviews marks the user as authenticated.
    StubServer.finishReviews(true);
    assertTrue(me().isAuthentication());
  }

  @Test
  public void realNameCheckNeedsLivenessFirstAndARealIdNumber() throws Exception {
    Activity main = AppDriver.startSignedIn(NEW_MAN, true);
    Activity center = authCenter(main);
    assertTrue(AppDriver.waitUntil(() -> text(center, R.id.tv_auth_card).equals("去认证"), 5000));
    // Before liveness the real-name row is refused with a toast and nothing opens.
    assertTrue(tapForToast(center.findViewById(R.id.rl_auth_card), "未完成真人认证"));
    assertTrue(screensStarted(center).isEmpty());

    // after liveness: a card whose number fails the check digit
    personVerified(true);
    // This number is ID_NUMBER with its last character changed to 1, so only the check digit is
    // wrong.
    StubServer.setIdCardText(StubServer.userIdByPhone(NEW_MAN), "子墨", "110105194912310021");
    center.finish();
    Activity center2 = authCenter(main);
    // The people label hides once liveness has passed, which unlocks the card row.
    assertTrue(AppDriver.waitUntil(() -> center2.findViewById(R.id.tv_auth_people).getVisibility() == View.INVISIBLE, 5000));
    center2.findViewById(R.id.rl_auth_card).performClick();
    Activity card = opened(center2);
    tapToOpenGallery(card.findViewById(R.id.id_card_container));
    pickInGallery(card, photo("id-card", 0xFF3366CC));
    assertTrue(AppDriver.waitUntil(() -> text(card, R.id.number_input).equals("110105194912310021"), 10000));
    // The app rejects the number itself: the screen stays open and the server status remains
    // "unknown".
    assertTrue(tapForToast(card.findViewById(R.id.rl_name_btn), "请输入正确的身份证号"));
    assertFalse(card.isFinishing());
    assertEquals("unknown", me().getRealNameAuthStatus());
  }

  @Test
  public void guestBindsAPhoneNumber() throws Exception {
    Activity center = authCenter(startAsGuest());
    assertTrue(AppDriver.waitUntil(() -> text(center, R.id.tv_phone_num).equals("去认证"), 5000));
    center.findViewById(R.id.rl_phone_num).performClick();
    Activity bind = opened(center);
    assertTrue(bind instanceof BindPhoneNormalActivity);
    type(bind, R.id.ed_update_pwd_mumber, "13911112222");
    bind.findViewById(R.id.tv_update_pwd_send_code).performClick();
    // Waits for send_code_success so that the stub server has issued the code read next.
    assertTrue(AppDriver.waitUntil(() -> bind.getString(R.string.send_code_success).equals(toast()), 5000));
    type(bind, R.id.ed_update_pwd_code, StubServer.lastSmsCode("13911112222"));
    type(bind, R.id.ed_update_pwd_pwd, "654321");
    assertTrue(tapForToast(bind.findViewById(R.id.rl_update_pwd_btn), bind.getString(R.string.update_pwd_success_return)));
    assertTrue(bind.isFinishing());
    // The new number now maps to the guest's own user id, so the binding attached it to the
    // existing account.
    assertEquals(Integer.parseInt(SharedUtil.getUserId()), StubServer.userIdByPhone("13911112222"));
    assertFalse(SharedUtil.isGust());
    // Signing in with the bound number and the new password returns 200, which shows the password
    // was set too.
    assertEquals(200, (int) IHttpClient.getInstance().getApi(LoginApi.class).pwdLogin("password", "password", "13911112222", "654321",
        "", "android", "test-device", 30L, "1.3.2", "default", "", "", "").blockingFirst().getCode());
  }

  @Test
  public void bindingAPhoneNeedsNumberCodeAndPasswordAndAFreeNumber() throws Exception {
    Activity center = authCenter(startAsGuest());
    assertTrue(AppDriver.waitUntil(() -> text(center, R.id.tv_phone_num).equals("去认证"), 5000));
    center.findViewById(R.id.rl_phone_num).performClick();
    Activity bind = opened(center);
    View send = bind.findViewById(R.id.tv_update_pwd_send_code), confirm = bind.findViewById(R.id.rl_update_pwd_btn);
    // Both buttons refuse an empty number with number_not_empty.
    assertTrue(tapForToast(send, bind.getString(R.string.number_not_empty)));
    assertTrue(tapForToast(confirm, bind.getString(R.string.number_not_empty)));
    type(bind, R.id.ed_update_pwd_mumber, VERIFIED);
    // With a number but no code sent yet, confirm asks for the code to be sent.
    assertTrue(tapForToast(confirm, bind.getString(R.string.please_send_code_new)));
    assertTrue(tapForToast(send, bind.getString(R.string.send_code_success)));
    assertTrue(tapForToast(confirm, bind.getString(R.string.code_not_empty)));
    // The wrong code is whichever of 000000 and 111111 differs from the code just sent, so the
    // wrong-code path is hit on every run.
    type(bind, R.id.ed_update_pwd_code, "000000".equals(StubServer.lastSmsCode(VERIFIED)) ? "111111" : "000000");
    // An empty password is refused before the code is checked.
    assertTrue(tapForToast(confirm, bind.getString(R.string.password_not_empty)));
    type(bind, R.id.ed_update_pwd_pwd, "654321");
    assertTrue(tapForToast(confirm, "验证码错误"));
    // the right code, but the number belongs to another account
    type(bind, R.id.ed_update_pwd_code, StubServer.lastSmsCode(VERIFIED));
    // The number VERIFIED is already bound, so even the right code is refused, and the user stays
    // a guest on the same screen.
    assertTrue(tapForToast(confirm, "该手机号已被其他账号绑定"));
    assertFalse(bind.isFinishing());
    assertTrue(SharedUtil.isGust());
  }

  /** From the main tabs: "我的", then the verification center row. */
  private static Activity authCenter(Activity main) throws Exception {
    Activity center = fromProfile(main, R.id.ll_pronew_auth);
    assertTrue(center instanceof AuthenticationCenterNormalActivity);
    return center;
  }

  /** The signed-in user's liveness check, sent with a photo the server already has, under review or passed. */
  private static void personVerified(boolean passed) {
    // Submits the user's current avatar as the liveness photo through immortalApprove with the
    // stored token, and blocks until the reply arrives.
    IHttpClient.getInstance().getApi(ProfileApi.class).immortalApprove(SharedUtil.getAccessToken(), me().getAvatar()).blockingFirst();
    if (passed) StubServer.finishReviews(true);
  }

  /**
   * A visitor who signed in as a guest on this device and filled in the profile: the session is stored as the
   * app stores it after a sign-in (as AppDriver.saveSession does for a password sign-in), then the app starts.
   */
  private static Activity startAsGuest() throws Exception {
    // saveSession for NEW_MAN runs first; the SharedUtil setters below then replace its token, ids
    // and profile fields with the guest's.
    AppDriver.saveSession(NEW_MAN, "123456", true);
    LoginApi api = IHttpClient.getInstance().getApi(LoginApi.class);
    AuthTokenBean token = api.guestLogin("password", "guest", "guest-device-1", "", "android", "robolectric", "robolectric", "15",
        "1.3.2", 30L, "default", "").blockingFirst();
    String access = token.getData().getAccess_token();
    // The guest's profile is completed without an invite code.
    api.completeUserInfo(access, "male", "", "游客小王", "1995-05-05", "", "", "上海").blockingFirst();
    LoginUserInfoBean.DataDTO user = api.getLoginUser(access).blockingFirst().getData();
    LoginUserInfoBean.DataDTO.UserMessageDTO me = user.getUserMessage();
    SharedUtil.setAccessToken(access);
    SharedUtil.setRefreshToken(token.getData().getRefresh_token());
    SharedUtil.setUserId("" + me.getUserId());
    SharedUtil.setImId(user.getHxId());
    SharedUtil.setHeadImage(me.getAvatarThumbnail());
    SharedUtil.setNickname(me.getNickName());
    SharedUtil.setAge(me.getBron());
    SharedUtil.setCity(me.getUserCity());
    SharedUtil.setJob(me.getJob());
    SharedUtil.setVipTime(me.getVipTime());
    SharedUtil.setAuthenticationtype("" + me.getAuthenticationType());
    SharedUtil.setPhoneNumber(me.getPhoneNumber());
    SharedUtil.setMessageFlag(me.getMessageFlag());
    // The guest flag comes from the server's answer; the bind tests rely on it to check whether it
    // turns false after binding.
    SharedUtil.setGust(me.isGuest());
    SharedUtil.setGender("1");
    // Launches the entrance screen and hands it to AppDriver.next with a 10 s limit, whose result
    // is the screen the tests start from.
    return AppDriver.next(AppDriver.launch(EntranceActivity.class, new Intent()), 10000);
  }
}
