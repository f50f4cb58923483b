// Stand-in for the JPush SDK (not served; remote push service). There is no push server: init gives the device a
// registration id made on the device (kept in SharedPreferences "jpush_standin") and, when the id is new, reports it
// to the app's JPushMessageReceiver through a package-local broadcast (action ACTION_RECEIVE_MESSAGE); registration
// is skipped while JCollectionAuth forbids data collection. The same broadcast can carry a custom message or an
// opened notification to the receiver (see JPushMessageReceiver).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import cn.jiguang.api.utils.JCollectionAuth;

import java.util.UUID;

public class JPushInterface {
    /** Stand-in constants (the SDK's receiver action and the extras the stand-in receiver reads). */
    public static final String ACTION_RECEIVE_MESSAGE = "cn.jpush.android.intent.RECEIVE_MESSAGE";
    public static final String EXTRA_KIND = "cn.jpush.standin.KIND";
    public static final String KIND_REGISTER = "register";
    public static final String KIND_MESSAGE = "message";
    public static final String KIND_NOTIFICATION_OPENED = "notification_opened";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    private static final String PREFS = "jpush_standin";
    private static final String KEY_RID = "registration_id";
    private static final String KEY_ALIAS = "alias";
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
        if (!JCollectionAuth.getAuth()) {
            return;
        }
        Context app = context.getApplicationContext();
        SharedPreferences prefs = prefs(app);
        if (prefs.getString(KEY_RID, null) != null) {
            return;
        }
        String rid = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        prefs.edit().putString(KEY_RID, rid).apply();
        Intent intent = new Intent(ACTION_RECEIVE_MESSAGE).setPackage(app.getPackageName())
                .putExtra(EXTRA_KIND, KIND_REGISTER).putExtra(EXTRA_REGISTRATION_ID, rid);
        new Handler(Looper.getMainLooper()).post(() -> app.sendBroadcast(intent));
    }

    /** The id init gave this device, or "" before registration (as the SDK answers). */
    public static String getRegistrationID(Context context) {
        return prefs(context).getString(KEY_RID, "");
    }

    public static void deleteAlias(Context context, int sequence) {
        prefs(context).edit().remove(KEY_ALIAS).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
