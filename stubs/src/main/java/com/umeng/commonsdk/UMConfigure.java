// Stand-in for the Umeng analytics SDK (com.umeng.umsdk:common; its obfuscated bytecode fails the JVM's
// verifier under Robolectric, and it reports to a remote analytics service): accepts the calls, sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String key, String channel) {
    }

    public static void init(Context context, String key, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
