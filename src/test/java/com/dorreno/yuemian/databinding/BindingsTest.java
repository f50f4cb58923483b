/*
 * Lists the source directory of the binding classes and, for each file, calls the static
 * inflate(LayoutInflater, ViewGroup, boolean) of the class with that name. Inflation uses a
 * context wrapped in BaseAppTheme and a detached FrameLayout parent. Failures are collected rather
 * than thrown, so one run reports every binding that breaks.
 */
package com.dorreno.yuemian.databinding;

import static org.junit.Assert.assertTrue;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.dorreno.yuemian.R;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every binding class of the app inflates its layout: each view it binds is there, with the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

  @Test
  public void everyBindingInflatesItsLayout() throws Exception {
    ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.BaseAppTheme);
    LayoutInflater inflater = LayoutInflater.from(context);
    List<String> failures = new ArrayList<>();
    File[] files = new File("src/main/java/com/dorreno/yuemian/databinding").listFiles();
    for (File f : files) {
      String name = "com.dorreno.yuemian.databinding." + f.getName().replace(".java", "");
      try {
        Class.forName(name).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
            .invoke(null, inflater, new FrameLayout(context), false);
      } catch (Exception e) {
        // invoke wraps an exception thrown by inflate in InvocationTargetException, whose cause is
        // the real inflation error; a missing class or method has no cause and is kept as is.
        Throwable cause = e.getCause() != null ? e.getCause() : e;
        failures.add(name + ": " + cause);
      }
    }
    assertTrue(failures.size() + " of " + files.length + " failed:\n" + String.join("\n", failures), failures.isEmpty());
  }
}
