// Stand-in for YCStatusBar (com.yc.statusbar, not served): dark status-bar icons and the status-bar height.
package com.yc.statusbar.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class StatusBarUtils {
    /** Switches the status bar to dark text/icons (for light backgrounds). */
    public static void StatusBarLightMode(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
