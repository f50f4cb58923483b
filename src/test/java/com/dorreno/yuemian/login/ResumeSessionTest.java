package com.dorreno.yuemian.login;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.dorreno.yuemian.AppDriver;
import com.dorreno.yuemian.MainActivity2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResumeSessionTest {
  @Test
  public void savedSessionOpensTheMainTabs() throws Exception {
    Activity main = AppDriver.startSignedIn("13800000005", true);
    assertTrue(String.valueOf(main), main instanceof MainActivity2);
    AppDriver.screenshot(main, "main-normal");
  }
}
