/*
 * Checks that resources linked from src/main/res carry the ids of the R class the tests compile
 * against. For each static field of each nested type of R, it looks the name up in the app package
 * through Resources.getIdentifier. A linked name must match the field in both id and entry name.
 * Unlinked names are skipped, except in the id type, and the final count stops the test passing on
 * an R it barely walked.
 */
package com.dorreno.yuemian;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** aapt linked src/main/res with the ids of the hand-kept R.java: each written resource has its R.java id. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

  @Test
  public void writtenResourcesHaveTheIdsOfRJava() throws Exception {
    Resources res = RuntimeEnvironment.getApplication().getResources();
    int checked = 0;
    for (Class<?> type : R.class.getDeclaredClasses()) {
      String typeName = type.getSimpleName();
      // styleable entries are int arrays and attribute indices, not resource ids, so they cannot
      // be looked up by name.
      if (typeName.equals("styleable")) continue;
      for (Field f : type.getDeclaredFields()) {
        if (!Modifier.isStatic(f.getModifiers())) continue;
        int linked = res.getIdentifier(f.getName(), typeName, "com.dorreno.yuemian");
        if (linked == 0) {   // not written: a library resource may fill that slot
          assertTrue("id " + f.getName() + " must always be declared", !typeName.equals("id"));
          continue;
        }
        assertEquals(typeName + "/" + f.getName(), f.getInt(null), linked);
        assertEquals(typeName, f.getName(), res.getResourceEntryName(linked));
        checked++;
      }
    }
    assertEquals("YueMian", res.getString(R.string.app_name));
    assertEquals("DefaultDialog", res.getResourceEntryName(R.style.DefaultDialog));
    assertEquals("Theme.MaterialComponents.Light.NoActionBar",
        res.getResourceEntryName(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar));
    assertTrue(checked > 1000);
  }
}
