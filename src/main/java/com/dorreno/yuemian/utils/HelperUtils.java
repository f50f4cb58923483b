package com.dorreno.yuemian.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.dorreno.yuemian.BuildConfig;
import com.dorreno.yuemian.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers shared by the screens: app info, permission and system checks, click guards,
 * date and duration formatting, files and bitmaps.
 */
public class HelperUtils {

    /** Manifest meta-data key that holds the distribution channel. */
    private static final String CHANNEL_KEY = "UMENG_CHANNEL";
    /** A guest sees the bind-phone reminder at most once per this many milliseconds. */
    private static final long BIND_PHONE_TIP_INTERVAL = 5 * 60 * 1000;
    private static final long CLICK_INTERVAL = 1000;

    // no click accepted yet: the first one always passes, however early the clock reads
    private static long lastClickTime2 = Long.MIN_VALUE / 2;
    private static long lastDoubleClickTime = Long.MIN_VALUE / 2;

    // ---------------------------------------------------------------- app info

    /** The channel from the manifest meta-data; the build flavor when none is declared. */
    public static String getChannelName(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get(CHANNEL_KEY) != null) {
                return String.valueOf(info.metaData.get(CHANNEL_KEY));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return BuildConfig.FLAVOR;
    }

    public static String getVerName(Context context) {
        return DeviceUtil.getVersionName(context);
    }

    /** Reads a text file from assets, e.g. title.json or area.json; null when it cannot be read. */
    public static String getJson(String fileName, Context context) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // ---------------------------------------------------------------- permissions and system state

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Only checks; asking for the permission is left to the caller. */
    public static boolean verifyPermission(Activity activity, String permission) {
        return activity != null && hasPermission(activity, permission);
    }

    public static boolean isNotificationEnabled(Activity activity) {
        return NotificationManagerCompat.from(activity).areNotificationsEnabled();
    }

    /** True when GPS or network location is switched on. */
    public static boolean isOPen(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    /** Opens this app's page in the system settings, where permissions can be granted. */
    public static void gotoAppDetailIntent(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    /** Whether the service with this class name is running in this app. */
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return false;
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(100);
        if (services == null) return false;
        for (ActivityManager.RunningServiceInfo info : services) {
            if (info.service.getClassName().equals(serviceName)) return true;
        }
        return false;
    }

    public static boolean isMarketInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    // ---------------------------------------------------------------- click guards

    /** True when at least a second has passed since the last accepted click (the click is accepted). */
    public static synchronized boolean isFastClick2() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime2 >= CLICK_INTERVAL) {
            lastClickTime2 = now;
            return true;
        }
        return false;
    }

    /** True when called again within a second of the previous accepted call: the caller drops it. */
    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        if (now - lastDoubleClickTime < CLICK_INTERVAL) return true;
        lastDoubleClickTime = now;
        return false;
    }

    // ---------------------------------------------------------------- bind-phone reminder

    /** Due when it was never shown or was last shown at least five minutes ago. */
    public static boolean canShowBindPhoneTip() {
        long last = SharedUtil.getBindPhoneTipTime();
        return last <= 0 || System.currentTimeMillis() - last >= BIND_PHONE_TIP_INTERVAL;
    }

    /** Milliseconds since the reminder was last shown; 0 when it never was. */
    public static long getTimeShowBindPhoneTip() {
        long last = SharedUtil.getBindPhoneTipTime();
        return last <= 0 ? 0 : Math.max(0, System.currentTimeMillis() - last);
    }

    // ---------------------------------------------------------------- dates and durations

    /** Parses a birthday in yyyy-MM-dd; null when empty or malformed. */
    public static Date timeFormatToDate(String time) {
        return parse(time, "yyyy-MM-dd");
    }

    /** Parses a server time such as a VIP expiry or a call end; null when empty or malformed. */
    public static Date ConverToDate(String time) {
        return parse(time, "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd");
    }

    private static Date parse(String time, String... patterns) {
        if (TextUtils.isEmpty(time)) return null;
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /** Full years from the birthday to today; "" when there is no birthday. */
    public static String getAgeFromDate(Date birthday) {
        if (birthday == null) return "";
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) age--;
        return String.valueOf(Math.max(age, 0));
    }

    /** Time of a chat message for the conversation list: today, yesterday, this year or older. */
    public static String getNewChatTime(long time) {
        Calendar now = Calendar.getInstance();
        Calendar msg = Calendar.getInstance();
        msg.setTimeInMillis(time);
        Date date = new Date(time);
        if (now.get(Calendar.YEAR) != msg.get(Calendar.YEAR)) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
        }
        int days = now.get(Calendar.DAY_OF_YEAR) - msg.get(Calendar.DAY_OF_YEAR);
        if (days == 0) return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        if (days == 1) return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
    }

    /** A duration in milliseconds as mm:ss, or HH:mm:ss from one hour on. */
    public static String timeParse(long duration) {
        long seconds = Math.max(duration, 0) / 1000;
        long h = seconds / 3600, m = seconds % 3600 / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.getDefault(), "%02d:%02d:%02d", h, m, s)
                : String.format(Locale.getDefault(), "%02d:%02d", m, s);
    }

    // ---------------------------------------------------------------- text

    /** Joins the items, each followed by a comma ("a,b,"); callers cut the last comma. */
    public static String ListToString(ArrayList<String> list) {
        StringBuilder sb = new StringBuilder();
        for (String s : list) sb.append(s).append(',');
        return sb.toString();
    }

    /** Gold gradient on the text, used for VIP nicknames. */
    public static void setTextViewStyles(TextView textView) {
        float width = textView.getPaint().measureText(textView.getText().toString());
        textView.getPaint().setShader(new LinearGradient(0, 0, width, 0,
                0xFFE5BC77, 0xFFE2C694, Shader.TileMode.CLAMP));
        textView.invalidate();
    }

    // ---------------------------------------------------------------- files and bitmaps

    /**
     * File path for a picked media Uri: the path itself for file Uris and plain paths; for content
     * Uris the media store's path, else a copy in the cache directory. Null when nothing readable.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        if (!ContentResolver.SCHEME_CONTENT.equals(scheme)) return null;
        ContentResolver resolver = context.getContentResolver();
        try (Cursor cursor = resolver.query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                String path = cursor.getString(0);
                if (!TextUtils.isEmpty(path) && new File(path).exists()) return path;
            }
        } catch (Exception ignored) {
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            if (in == null) return null;
            File out = new File(context.getCacheDir(), "pick_" + System.currentTimeMillis() + "_"
                    + String.valueOf(uri.getLastPathSegment()).replace('/', '_'));
            try (OutputStream os = new FileOutputStream(out)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) > 0) os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Draws the layout as it is now into a bitmap, measuring it first if it was never laid out. */
    public static Bitmap createBitmap(LinearLayout layout) {
        if (layout.getWidth() <= 0 || layout.getHeight() <= 0) {
            layout.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(layout.getWidth(), 1), Math.max(layout.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        layout.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Saves the bitmap as a JPEG in the app's pictures directory and returns the file; null when it cannot be written. */
    public static File saveBitmap(Bitmap bitmap) {
        Context context = MyApplication.getApplication();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = context.getFilesDir();
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        boolean saved = false;
        try (OutputStream os = new FileOutputStream(file)) {
            saved = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
        } catch (Exception e) {
            saved = false;
            e.printStackTrace();
        }
        if (!saved) {
            file.delete();
            return null;
        }
        return file;
    }

    /** Empties the cache directories and returns how much was freed, e.g. "1.5MB". */
    public static String clearAllCache(Context context) {
        long size = deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += deleteContents(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    private static long deleteContents(File dir) {
        long size = 0;
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return 0;
        for (File f : files) {
            if (f.isDirectory()) size += deleteContents(f);
            else size += f.length();
            f.delete();
        }
        return size;
    }

    private static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + "B";
        if (bytes < 1024 * 1024) return String.format(Locale.getDefault(), "%.1fKB", bytes / 1024f);
        if (bytes < 1024L * 1024 * 1024) return String.format(Locale.getDefault(), "%.1fMB", bytes / 1024f / 1024f);
        return String.format(Locale.getDefault(), "%.1fGB", bytes / 1024f / 1024f / 1024f);
    }
}
