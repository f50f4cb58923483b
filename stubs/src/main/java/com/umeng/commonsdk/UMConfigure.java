// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common; its obfuscated bytecode fails the JVM's
// verifier under Robolectric, and it reports to a remote analytics service): records the app key it was
// given and whether collection was switched on; nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static String appKey;
    private static boolean initialized;

    public static void preInit(Context context, String key, String channel) {
        appKey = key;
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
        appKey = key;
        initialized = true;
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
