package com.dorreno.yuemian.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Per-build switches, read from boolean meta-data in the manifest so each channel build can set
 * its own; a switch that is not declared takes the default given below.
 */
public class DefaultSelectedUtils {

    /** Consent is taken as given and the agreement boxes start ticked (default: ask). */
    public static boolean isDefaultCheck(Context context) {
        return flag(context, "DEFAULT_CHECK", false);
    }

    /** Cities and distances of other users are shown. */
    public static boolean isShowCityOrDistance(Context context) {
        return flag(context, "SHOW_CITY_OR_DISTANCE", true);
    }

    /** Tapping the wealth or charm level opens its explanation dialog. */
    public static boolean showWealthCharm(Context context) {
        return flag(context, "SHOW_WEALTH_CHARM", true);
    }

    /** The profile offers the own revenue analysis; otherwise the guild data analysis. */
    public static boolean isAnalysis(Context context) {
        return flag(context, "REVENUE_ANALYSIS", true);
    }

    /** The profile shows the greeting setting. */
    public static boolean isShowSettingHiWord(Context context) {
        return flag(context, "SHOW_SETTING_HI_WORD", true);
    }

    /** The greeting setting offers a photo and a voice clip besides the text. */
    public static boolean showVoiceHi(Context context) {
        return flag(context, "SHOW_VOICE_HI", true);
    }

    private static boolean flag(Context context, String key, boolean def) {
        if (context == null) return def;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            return meta != null && meta.containsKey(key) ? meta.getBoolean(key, def) : def;
        } catch (PackageManager.NameNotFoundException e) {
            return def;
        }
    }
}
