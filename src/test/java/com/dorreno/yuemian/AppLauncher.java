package com.dorreno.yuemian;

import android.app.Activity;
import android.content.Intent;
import com.dorreno.yuemian.login.view.EntranceActivity;
import com.dorreno.yuemian.login.widget.PrivacyPolicyDialog;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: `mvn -B test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false` starts the stand-in
 * server and the manifest's launcher, plays the first launch (agrees to the privacy terms, then follows the
 * app's own start path) and writes a screenshot and view tree of each screen reached to target/screens/.
 * Not matched by surefire's default includes, so plain `mvn test` does not run it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
  @Test
  public void launch() throws Exception {
    AppDriver.server();
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    Activity screen = AppDriver.launch(EntranceActivity.class, intent);
    AppDriver.waitUntil(() -> AppDriver.dialog() instanceof PrivacyPolicyDialog, 3000);
    System.out.println("screen: " + AppDriver.screenshot(screen, "1-" + screen.getClass().getSimpleName()).getAbsolutePath());
    if (AppDriver.dialog() instanceof PrivacyPolicyDialog) {
      AppDriver.dialog().findViewById(R.id.sure_policy_btn).performClick();
    }
    for (int i = 2; i < 5 && (screen = AppDriver.next(screen, 10000)) != null; i++) {
      AppDriver.waitUntil(() -> false, 1500);
      System.out.println("screen: " + AppDriver.screenshot(screen, i + "-" + screen.getClass().getSimpleName()).getAbsolutePath());
    }
  }
}
