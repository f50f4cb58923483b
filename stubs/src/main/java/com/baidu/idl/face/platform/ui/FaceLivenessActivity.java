// Stand-in for the Baidu face liveness SDK's capture screen (not served; native, needs a camera). When it comes
// to the foreground it "captures" a generated picture of a face instead of running the camera, Base64-encodes the
// full frame and the face crop into ImageInfo maps (keys "<kind>_<index>_<quality>") and reports
// onLivenessCompletion(FaceStatusNewEnum.OK, ...) to the subclass, as the SDK does after a passed liveness check.
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    private static final int QUALITY = 100;
    protected boolean mIsCompletion;
    protected boolean mHasShownTimeoutDialog;
    private boolean mCapturing;

    @Override
    protected void onResume() {
        super.onResume();
        if (!mIsCompletion && !mHasShownTimeoutDialog && !mCapturing) {
            mCapturing = true;
            new Handler(Looper.getMainLooper()).post(this::capture);
        }
    }

    private void capture() {
        mCapturing = false;
        if (isFinishing() || mIsCompletion) {
            return;
        }
        Bitmap frame = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        canvas.drawColor(Color.rgb(0xDD, 0xDD, 0xDD));
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0xF1, 0xC2, 0x9F));
        RectF face = new RectF(60, 70, 180, 240);
        canvas.drawOval(face, paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(95, 140, 8, paint);
        canvas.drawCircle(145, 140, 8, paint);
        canvas.drawRect(100, 195, 140, 202, paint);
        Bitmap crop = Bitmap.createBitmap(frame, (int) face.left, (int) face.top, (int) face.width(), (int) face.height());

        HashMap<String, ImageInfo> images = new HashMap<>();
        images.put("image_0_" + QUALITY, new ImageInfo(toBase64(frame)));
        HashMap<String, ImageInfo> crops = new HashMap<>();
        crops.put("crop_0_" + QUALITY, new ImageInfo(toBase64(crop)));
        onLivenessCompletion(FaceStatusNewEnum.OK, "liveness passed", images, crops, QUALITY);
    }

    private static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap,
                                     HashMap<String, ImageInfo> base64ImageCropMap, int score) {
        mIsCompletion = status == FaceStatusNewEnum.OK;
    }
}
