/*
 * Decides whether an image request tied to a Context may go ahead by finding the Activity behind
 * that Context and checking that it is neither finishing nor destroyed; a Context that leads to no
 * Activity is allowed.
 */
package com.dorreno.yuemian.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * 判断context所属的Activity是否已经销毁或者正在销毁
 */

public class ImageLoaderUtils {

    public static boolean assertValidRequest(Context context) {
        if (context instanceof Activity) {
            return !isDestroy((Activity) context);
        } else if (context instanceof ContextWrapper) {
            ContextWrapper contextWrapper = (ContextWrapper) context;
            // Only one wrapper level is unwrapped, so a base context that is itself a wrapper
            // around an Activity falls through to true.
            if (contextWrapper.getBaseContext() instanceof Activity) {
                Activity activity = (Activity) contextWrapper.getBaseContext();
                return !isDestroy(activity);
            }
        }
        return true;
    }

    private static boolean isDestroy(Activity mActivity) {
        if (mActivity == null) {
            return true;
        } else return mActivity.isFinishing() || mActivity.isDestroyed();
    }


}
