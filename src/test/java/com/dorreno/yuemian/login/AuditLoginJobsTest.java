/*
 * Tests the sign-in flows the app shows when the server reports package mode "auditing", ending on
 * the audit main tabs. Each test starts from freshDevice in that mode and calls settle afterwards.
 * Both tests go through toCodeLogin, which launches with the terms agreed, proves the join button
 * is refused until the agreement box is ticked, and returns the SMS-code sign-in screen. One test
 * registers a new number and completes the profile. The other resets a seeded account's password
 * and signs in with it.
 */
package com.dorreno.yuemian.login;

import static com.dorreno.yuemian.login.LoginTestSupport.freshDevice;
import static com.dorreno.yuemian.login.LoginTestSupport.launchAgreed;
import static com.dorreno.yuemian.login.LoginTestSupport.me;
import static com.dorreno.yuemian.login.LoginTestSupport.next;
import static com.dorreno.yuemian.login.LoginTestSupport.settle;
import static com.dorreno.yuemian.login.LoginTestSupport.str;
import static com.dorreno.yuemian.login.LoginTestSupport.tap;
import static com.dorreno.yuemian.login.LoginTestSupport.toast;
import static com.dorreno.yuemian.login.LoginTestSupport.toastSays;
import static com.dorreno.yuemian.login.LoginTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.Home2Fragment;
import com.dorreno.yuemian.audit.login.view.ForgetPwd2Activity;
import com.dorreno.yuemian.audit.login.view.ImproveInfo2Activity;
import com.dorreno.yuemian.audit.login.view.JoinYueMian2Activity;
import com.dorreno.yuemian.audit.login.view.NumberLogin2Activity;
import com.dorreno.yuemian.audit.login.view.PwdLogin2Activity;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.utils.SharedUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import stubserver.StubServer;

/** Sign-in jobs of the audit family (server package mode "auditing"), and the audit main tabs. */
@RunWith(RobolectricTestRunner.class)
public class AuditLoginJobsTest {
  @Before
  public void setUp() {
    freshDevice("auditing");
  }

  @After
  public void tearDown() {
    // @After runs even when a test fails, so settle is reached after every test.
    settle();
  }

  private static NumberLogin2Activity toCodeLogin() throws Exception {
    launchAgreed();
    JoinYueMian2Activity join = next(JoinYueMian2Activity.class);
    // The condition never holds, so this is a fixed 100 ms pause before the first tap on the join
    // screen.
    AppDriver.waitUntil(() -> false, 100);
    // The first tap has no agreement tick and must only toast. Ticking the box lets the second tap
    // go on to the code sign-in.
    tap(join, R.id.join_btn);
    assertEquals(str(R.string.please_read_and_agree_irst), toast());
    tap(join, R.id.rl_check_click);
    tap(join, R.id.join_btn);
    return next(NumberLogin2Activity.class);
  }

  /** Audit: the join screen falls back to the code sign-in; a new number registers and lands on the audit tabs. */
  @Test
  public void codeSignUpAndProfileCompletion() throws Exception {
    String phone = "13712345678";
    NumberLogin2Activity login = toCodeLogin();
    // A three-digit number is refused before any code is requested.
    type(login, R.id.number_input_number, "138");
    tap(login, R.id.number_send_code);
    assertEquals(str(R.string.please_enter_true_phone_number), toast());
    type(login, R.id.number_input_number, phone);
    tap(login, R.id.number_send_code);
    assertTrue(toastSays(str(R.string.send_code_success)));
    // The code is the one the stub server last recorded for this phone, so the test never needs a
    // real SMS.
    type(login, R.id.number_input_code, StubServer.lastSmsCode(phone));
    // The sign-in button checks the agreement again, separately from the join screen's box.
    tap(login, R.id.number_login_btn);
    assertEquals(str(R.string.please_read_and_agree_irst), toast());
    tap(login, R.id.number_login_check);
    tap(login, R.id.number_login_btn);

    ImproveInfo2Activity improve = next(ImproveInfo2Activity.class);
    tap(improve, R.id.rl_improve_random_name);
    TextView name = improve.findViewById(R.id.et_improve_name_input);
    // The random name arrives asynchronously, so the test waits for the field to fill.
    assertTrue(AppDriver.waitUntil(() -> name.length() > 0, 5000));
    // Completing without a birth date is refused first. Tapping the age row and pressing the
    // picker's finish button then accepts its preset date.
    tap(improve, R.id.rl_improve_btn);
    assertEquals("请选择您的出生日期", toast());
    tap(improve, R.id.rl_improve_age);
    AppDriver.dialog().findViewById(R.id.tv_finish).performClick();
    tap(improve, R.id.rl_improve_btn);

    MainActivity2 main = next(MainActivity2.class);
    // The default is true, so a false here proves the extra was set to false: the audit family.
    assertFalse(main.getIntent().getBooleanExtra("normal", true));
    LoginUserInfoBean.DataDTO.UserMessageDTO user = me().getUserMessage();
    assertEquals(StubServer.userIdByPhone(phone), user.getUserId());
    // No gender row is tapped in this flow, and the stored sex is 1.
    assertEquals(1, user.getSex());
    assertEquals(name.getText().toString(), user.getNickName());
    // messageFlag is 1 after the profile is completed. The guest and WeChat sign-ins in
    // LoginJobsTest see 0 before completion.
    assertEquals(1, user.getMessageFlag());
  }

  /** Audit: a forgotten password is reset by SMS, the old one is then refused and the new one signs in. */
  @Test
  public void passwordResetAndSignIn() throws Exception {
    // A seeded account whose old password, 123456, must be refused once the reset is done.
    String phone = "13800000003";
    NumberLogin2Activity code = toCodeLogin();
    tap(code, R.id.number_login_topwd);
    PwdLogin2Activity login = next(PwdLogin2Activity.class);
    tap(login, R.id.pwd_login_forgetpwd);
    ForgetPwd2Activity forget = next(ForgetPwd2Activity.class);
    tap(forget, R.id.forget_pwd_check);
    type(forget, R.id.forget_input_number, phone);
    tap(forget, R.id.forget_send_code);
    assertTrue(toastSays(str(R.string.send_code_success)));
    type(forget, R.id.forget_input_code, StubServer.lastSmsCode(phone));
    // The password length limit: five characters are refused and the eight-character one is
    // accepted.
    type(forget, R.id.forget_new_pwd, "12345");
    tap(forget, R.id.forget_confirm);
    assertEquals(str(R.string.pwd_the_least_6), toast());
    type(forget, R.id.forget_new_pwd, "newpass1");
    tap(forget, R.id.forget_confirm);
    assertTrue(toastSays(str(R.string.update_pwd_success_return)));
    // The reset screen finishes and hands back to the password sign-in screen, which the test
    // keeps using.
    assertTrue(forget.isFinishing());

    type(login, R.id.pwd_login_input_number, phone);
    type(login, R.id.pwd_login_input_pwd, "123456");
    tap(login, R.id.pwd_login_btn);
    // The password screen has its own agreement box, so the first tap is refused until
    // pwd_login_check is ticked.
    assertEquals(str(R.string.please_read_and_agree_irst), toast());
    tap(login, R.id.pwd_login_check);
    tap(login, R.id.pwd_login_btn);
    assertTrue(toastSays("账号或密码错误"));
    type(login, R.id.pwd_login_input_pwd, "newpass1");
    tap(login, R.id.pwd_login_btn);

    MainActivity2 main = next(MainActivity2.class);
    assertFalse(main.getIntent().getBooleanExtra("normal", true));
    // The first fragment of the audit main activity must be the audit home.
    assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0) instanceof Home2Fragment);
    assertEquals("安然", SharedUtil.getNickname());
    // The session stores the audit mode reported by the server together with the account's
    // nickname.
    assertEquals("auditMode", SharedUtil.getAuditmode());
  }
}
