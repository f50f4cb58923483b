// Stand-in for the Baidu Map SDK (not served; native): SDK start-up; records privacy consent.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
    private static boolean agreePrivacy;

    public static void setAgreePrivacy(Context context, boolean agree) {
        agreePrivacy = agree;
    }

    public static void initialize(Context context) {
        if (!agreePrivacy) {
            throw new IllegalStateException("Baidu map SDK: privacy policy not agreed before initialize");
        }
    }

    public static void setCoordType(CoordType type) {
    }
}
