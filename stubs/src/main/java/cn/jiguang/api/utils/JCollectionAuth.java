// Stand-in for JCore's JCollectionAuth (JIGUANG SDKs not served): records whether the user allowed the SDKs to
// collect device data; JPushInterface.init registers only when it is allowed.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    private static volatile boolean auth = true;

    public static void setAuth(Context context, boolean auth) {
        JCollectionAuth.auth = auth;
    }

    /** Stand-in accessor (not in the SDK) for the other JIGUANG stand-ins. */
    public static boolean getAuth() {
        return auth;
    }
}
