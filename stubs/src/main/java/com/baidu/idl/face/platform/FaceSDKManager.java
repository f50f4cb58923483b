// Stand-in for the Baidu face liveness SDK (not served; native, offline licence file + camera): holds the face
// config; initialize succeeds when a licence id and licence file name are given (there is no licence file to check
// here) and fails with code -1 otherwise. The callback runs on the calling thread.
package com.baidu.idl.face.platform;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.idl.face.platform.listener.IInitCallback;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    private FaceSDKManager() {
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig faceConfig) {
        this.faceConfig = faceConfig;
    }

    public void initialize(Context context, String licenseId, String licenseFileName, IInitCallback callback) {
        if (context == null || TextUtils.isEmpty(licenseId) || TextUtils.isEmpty(licenseFileName)) {
            callback.initFailure(-1, "licence id or licence file name missing");
        } else {
            callback.initSuccess();
        }
    }
}
