package com.dorreno.yuemian.login.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.dorreno.yuemian.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Version update: offers the update (a forced one, isflag "1", has no cancel button), downloads
 * the APK with a progress bar and then offers to install it. Cancel and the storage permission
 * step go to the listener; the listener calls toDownLoad once the permission is there.
 */
public class DownLoadDialog extends Dialog {
    private static final Logger log = LoggerFactory.getLogger(DownLoadDialog.class);
    /** Request code of the all-files access screen; the activity answers with refreshDialog. */
    private static final int REQUEST_ALL_FILES_ACCESS = 1;

    public interface OnDownClickListener {
        void OnDownCancel(String isflag);

        void getPermission();
    }

    private final Context mContext;
    private final String mUrl;
    private final String mIsflag;
    private OnDownClickListener mListener;
    /**
     * Bound to the main looper, so runnables posted from the download thread run on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Stays null until a download succeeds; install and refreshDialog check it before using it.
     */
    private File mApk;
    /**
     * Set by startDownload and cleared in onDownloadEnd, so a second call while a download runs
     * starts no extra thread.
     */
    private boolean downloading;

    public DownLoadDialog(@NonNull Context context, String url, String isflag, OnDownClickListener listener) {
        super(context, R.style.DefaultDialog);
        mContext = context;
        mUrl = url;
        mIsflag = isflag;
        mListener = listener;
    }

    /**
     * Replaces the listener given to the constructor.
     */
    public void setDownClickListener(OnDownClickListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_download);
        // Any isflag other than "1", including null, shows the normal button row with its cancel
        // button.
        boolean must = "1".equals(mIsflag);
        findViewById(R.id.ll_btn_must).setVisibility(must ? View.VISIBLE : View.GONE);
        findViewById(R.id.ll_btn_normal).setVisibility(must ? View.GONE : View.VISIBLE);
        View.OnClickListener sure = v -> {
            if (mListener != null) mListener.getPermission();
        };
        findViewById(R.id.tv_undown_sure).setOnClickListener(sure);
        findViewById(R.id.tv_undown_sure_1).setOnClickListener(sure);
        findViewById(R.id.tv_undown_cancel).setOnClickListener(v -> {
            // Passes isflag back so the listener can treat cancelling a forced update differently.
            if (mListener != null) mListener.OnDownCancel(mIsflag);
        });
        findViewById(R.id.tv_install).setOnClickListener(v -> install());
        showStep(R.id.ll_undown_load);
    }

    /**
     * Starts the download. From Android 11 on, all-files access is asked first (the APK goes to
     * the public Download folder); the activity then calls refreshDialog.
     */
    public void toDownLoad() {
        // If the context is not an Activity, the request screen cannot be started for a result, so
        // the download starts at once in a folder this app may write.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()
                && mContext instanceof Activity) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                    Uri.parse("package:" + mContext.getPackageName()));
            try {
                ((Activity) mContext).startActivityForResult(intent, REQUEST_ALL_FILES_ACCESS);
                // The download is deferred; refreshDialog is expected once the settings screen
                // returns.
                return;
            } catch (Exception e) {
                // If the settings screen cannot be opened, control falls through and downloads to
                // the folder canWritePublicDownloads allows.
                log.warn("all-files access screen not available", e);
            }
        }
        startDownload();
    }

    /** Back from the all-files access screen: downloads, to the public folder if access was given. */
    public void refreshDialog() {
        // An APK that is already downloaded skips straight to the install panel instead of
        // downloading again.
        if (mApk != null && mApk.exists()) showStep(R.id.ll_install);
        else startDownload();
    }

    private void startDownload() {
        if (downloading) return;
        downloading = true;
        showStep(R.id.ll_downing);
        setProgress(0);
        // Public Downloads is used only when writable; otherwise the app-specific Downloads folder
        // is used.
        File dir = canWritePublicDownloads()
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                : mContext.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir returns null when external storage is unavailable, so the internal
        // cache is the last fallback.
        if (dir == null) dir = mContext.getCacheDir();
        // The result of mkdirs is ignored; if the folder is missing, FileOutputStream throws and
        // the download ends as a failure.
        dir.mkdirs();
        // The same file name is used each time, so a new download overwrites the previous APK.
        File target = new File(dir, mContext.getPackageName() + "_update.apk");
        new Thread(() -> {
            boolean ok = false;
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(mUrl).build()).execute()) {
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    // contentLength is -1 when the server sends no length; then no intermediate
                    // progress is posted and the bar jumps to 100 at the end.
                    long total = body.contentLength();
                    long done = 0;
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(target)) {
                        byte[] buf = new byte[8192];
                        int n;
                        while ((n = in.read(buf)) > 0) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // Computed in long arithmetic, so done × 100 cannot overflow; for
                                // example, 3,000,000 of 12,000,000 bytes gives 25.
                                int percent = (int) (done * 100 / total);
                                mHandler.post(() -> setProgress(percent));
                            }
                        }
                    }
                    // Set only after the whole body has been copied and the streams closed; a
                    // non-success status or a null body leaves it false.
                    ok = true;
                }
            } catch (Exception e) {
                log.error("update download failed", e);
            }
            boolean success = ok;
            mHandler.post(() -> onDownloadEnd(success ? target : null));
        }).start();
    }

    private boolean canWritePublicDownloads() {
        // On API 29 this is false, so that version always uses the app-specific folder.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                : Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }

    private void onDownloadEnd(File apk) {
        // Cleared first so that a failed download can be retried through the confirm button.
        downloading = false;
        if (apk == null) {
            // On failure the offer panel comes back with an error message, and the confirm button
            // starts the flow again through the listener.
            showStep(R.id.ll_undown_load);
            ((TextView) findViewById(R.id.tv_undown_tips)).setText("下载失败，请检查网络后重试");
            return;
        }
        mApk = apk;
        setProgress(100);
        showStep(R.id.ll_install);
        // The installer opens automatically; the install button on this panel calls the same
        // method again.
        install();
    }

    /**
     * Looks up both views on every call and must run on the main thread, which the Handler posts
     * guarantee.
     */
    private void setProgress(int percent) {
        ((ProgressBar) findViewById(R.id.progress_bar)).setProgress(percent);
        ((TextView) findViewById(R.id.tv_down_tips)).setText("正在下载 " + percent + "%");
    }

    private void showStep(int stepId) {
        for (int id : new int[]{R.id.ll_undown_load, R.id.ll_downing, R.id.ll_install}) {
            findViewById(id).setVisibility(id == stepId ? View.VISIBLE : View.GONE);
        }
    }

    /** Hands the APK to the package installer through the app's file provider. */
    private void install() {
        if (mApk == null) return;
        try {
            // The authority must match a FileProvider declared by the app, and the file must lie
            // under a path it exposes; otherwise this throws and the catch shows the saved path.
            Uri uri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".fileprovider", mApk);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            // The read grant lets the installer open the content URI, and NEW_TASK is needed
            // because mContext may not be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mContext.startActivity(intent);
        } catch (Exception e) {
            log.error("cannot start the installer", e);
            Toast.makeText(mContext, "无法打开安装程序，安装包已保存在 " + mApk.getAbsolutePath(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        // The same full-width, centered window setup as AccountCloseDialog, applied after
        // super.show() so it overrides the theme.
        window.getDecorView().setPadding(40, 0, 40, 0);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
    }
}
