/*
 * Asks for storage, microphone and camera permissions through PermissionX, then checks the
 * draw-over-other-apps permission, and finally passes the extras it was started with to
 * startService in an intent that targets ChatVideoCallReceiverActivity. If the user denies a
 * runtime permission, the activity just finishes. If the overlay permission is missing, the system
 * settings screen opens, and onActivityResult checks the permission again before forwarding the
 * extras that were kept in bundleTemp.
 */
package com.dorreno.yuemian.message.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import com.permissionx.guolindev.PermissionX;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SetPermissionActivity extends AppCompatActivity {

    private final static Logger log = LoggerFactory.getLogger(SetPermissionActivity.class);

    private final static String[] REQUESTED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA
    };

    /**
     * Holds the extras while the overlay settings screen is open, so that onActivityResult can
     * forward them afterwards. It is set only on that path.
     */
    Bundle bundleTemp = null;

    /**
     * @param mContext
     * @param bundle   extras passed on to the started activity
     */

    public static void startActivity(Context mContext, Bundle bundle) {
        Intent intent = new Intent(mContext, SetPermissionActivity.class);
        intent.putExtras(bundle);
        // NEW_TASK lets mContext be a non-Activity context, such as a service or the application,
        // without the start call throwing.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        setPermission(bundle);
    }

    public void setPermission(Bundle bundle) {
        // Both the explain-reason callback and the forward-to-settings callback only call
        // finish(), so no rationale or settings prompt is shown. A denial ends the whole flow.
        PermissionX.init(this).permissions(REQUESTED_PERMISSIONS)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {
                    finish();
                })
                .onForwardToSettings((scope, deniedList) -> {
                    finish();

                })
                .request((allGranted, grantedList, deniedList) -> {
                    if (allGranted) {
                        canDrawOverlays(bundle);
                    } else {
                        finish();
                    }
                });
    }

    public void canDrawOverlays(Bundle bundle) {

        // When overlays are not allowed, the settings page for this package opens with request
        // code 0, and the flow continues in onActivityResult.
        if (!Settings.canDrawOverlays(this)) {
            bundleTemp = bundle;
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:"
                            + getPackageName()));
            startActivityForResult(intent, 0);
        } else {
            Intent intent = new Intent(getApplicationContext(), ChatVideoCallReceiverActivity.class);
            intent.putExtras(bundle);
            startService(intent);
            finish();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored because the overlay state is read again from Settings. If the
        // permission is still not granted, or bundleTemp is null, nothing happens and the activity
        // stays open.
        if (requestCode == 0) {
            if (Settings.canDrawOverlays(this) && bundleTemp != null) {
                Intent intent = new Intent(getApplicationContext(), ChatVideoCallReceiverActivity.class);
                intent.putExtras(bundleTemp);
                startService(intent);
                finish();
            }
        }
    }
}
