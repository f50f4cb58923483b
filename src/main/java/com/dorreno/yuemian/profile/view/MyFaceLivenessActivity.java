/*
 * Runs the face liveness capture inherited from FaceLivenessActivity and turns its outcome into an
 * activity result. Callers start it with startForResult and read the result with extractResult,
 * and both use the KEY_RESULT extra. On success the highest-scoring cropped image is decoded from
 * Base64 and written as a WebP file in the cache directory, and its path is returned with
 * RESULT_OK. A failed decode or write ends with RESULT_CANCELED. A timeout status opens
 * TimeoutDialog, whose two actions either resume detection or close the screen.
 */
package com.dorreno.yuemian.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.baidu.idl.face.platform.utils.Base64Utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 功   能: 人脸活体识别
 */

public class MyFaceLivenessActivity extends FaceLivenessActivity implements TimeoutDialog.OnTimeoutDialogClickListener{
    private static final Logger log = LoggerFactory.getLogger(MyFaceLivenessActivity.class);//日志
    /**
     * Extra key shared by the result set in onLivenessCompletion and by extractResult.
     */
    private static final String KEY_RESULT = "result";//传递的内容
    private TimeoutDialog mTimeoutDialog;


    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MyFaceLivenessActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Returns null for a null intent or when no path was put, e.g. after a cancelled result.
     */
    public static String extractResult(Intent data) {
        if (data == null) {
            return null;
        }
        return data.getStringExtra(KEY_RESULT);
    }

    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> base64ImageMap, HashMap<String, ImageInfo> base64ImageCropMap, int score) {
        super.onLivenessCompletion(status, message, base64ImageMap, base64ImageCropMap, score);

        // Acts only when the status is OK and the inherited completion flag is set; apart from the
        // timeout, every other status is left to the base class.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            log.debug("liveness detection completed");
            Bitmap bestImage = getBestImage(base64ImageMap, base64ImageCropMap);

            if (bestImage == null) {
                Toast.makeText(this, "获取采集结果失败", Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }

            // 保存到缓存目录
            File file = new File(getCacheDir(), "liveness.webp");
            // The fixed file name means each run overwrites the last file, and try-with-resources
            // closes the stream even when writing fails.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bestImage.compress(Bitmap.CompressFormat.WEBP, 100, fos);
            } catch (IOException e) {
                Toast.makeText(this, "保存采集结果失败", Toast.LENGTH_SHORT).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
                return;
            }

            // The result holds the absolute file path, not the image data, so callers read the
            // file themselves.
            setResult(Activity.RESULT_OK, new Intent().putExtra(KEY_RESULT, file.getAbsolutePath()));
            finish();

        }

        else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout)
        {
            showMessageDialog();
        }
    }


    private void showMessageDialog() {

            // A new dialog is shown for each timeout, and neither the back key nor an outside
            // touch closes it, so the user must pick one of its actions.
            mTimeoutDialog = new TimeoutDialog(this);
            mTimeoutDialog.setDialogListener(this);
            mTimeoutDialog.setCanceledOnTouchOutside(false);
            mTimeoutDialog.setCancelable(false);
            mTimeoutDialog.show();
            mHasShownTimeoutDialog = true;
            // onPause is called directly to halt detection while the dialog is up; onRecollect
            // calls onResume to restart it.
            this.onPause();

    }

    //继续检测
    @Override
    public void onRecollect() {

        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
            mHasShownTimeoutDialog = false;
        }
        this.onResume();
    }

    //返回
    @Override
    public void onReturn() {

        if (mTimeoutDialog != null) {
            mTimeoutDialog.dismiss();
            mHasShownTimeoutDialog = false;
        }
        // Finishes without setting a result, so the caller receives the default cancelled result.
        this.finish();
    }



    private Bitmap getBestImage(HashMap<String, ImageInfo> images, HashMap<String, ImageInfo> cropImages) {
        String bestImage = null;

        // 原图按分值降序排序
        if (images != null && images.size() > 0) {
            List<java.util.Map.Entry<String, ImageInfo>> infoIds = new ArrayList<>(images.entrySet());
            infoIds.sort((o1, o2) -> {
                float qua1 = Float.valueOf(o1.getKey().split("_")[2]);
                float qua2 = Float.valueOf(o2.getKey().split("_")[2]);
                return Float.valueOf(qua2).compareTo(qua1);
            });
        }

        // 选取分值最高的小图
        if (cropImages != null && cropImages.size() > 0) {
            List<java.util.Map.Entry<String, ImageInfo>> lists = new ArrayList<>(cropImages.entrySet());
            // The score is the third underscore-separated field of each key, e.g. x_y_0.92 sorts
            // before x_y_0.85. A key with fewer fields or a non-numeric third field throws.
            lists.sort((o1, o2) -> {
                float qua1 = Float.valueOf(o1.getKey().split("_")[2]);
                float qua2 = Float.valueOf(o2.getKey().split("_")[2]);
                return Float.valueOf(qua2).compareTo(qua1);
            });

            // After the descending sort the first entry has the highest score, and only its Base64
            // text is kept.
            bestImage = lists.get(0).getValue().getBase64();
        }

        // This is null when no cropped images were given, and onLivenessCompletion treats that as
        // a failure.
        if (bestImage == null) {
            return null;
        }

        return base64ToBitmap(bestImage);
    }

    private Bitmap base64ToBitmap(String base64Data) {
        byte[] bytes = Base64Utils.decode(base64Data, 2);//NO_WRAP
        // BitmapFactory returns null for bytes it cannot decode, which also leads to the cancelled
        // path.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
