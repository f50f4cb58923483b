/*
 * Opens PictureSelector screens for picking or capturing images and videos and passes every
 * outcome to one shared ResultCallback. Each method builds its own request from the given Activity
 * and sets the media type, engines and limits. Each registers a listener whose onResult and
 * onCancel forward straight to mCallBack, so setResultCallback must be called before any of these
 * screens are opened. The callback gets the LocalMedia list as the library returns it, with no
 * filtering here.
 */
package com.dorreno.yuemian.utils;

import android.app.Activity;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.util.ArrayList;

/*图片选择*/

public class PictureSelectorUtils {

    private static final class InstanceHolder {
        private static final PictureSelectorUtils INSTANCE = new PictureSelectorUtils();
    }

    /**
     * Returns the one instance; every instance would share mCallBack anyway, because that field is
     * static.
     */
    public static PictureSelectorUtils getInstance() {
        return PictureSelectorUtils.InstanceHolder.INSTANCE;
    }

    /**
     * Each request reports through onPicSelectorResult with the chosen or captured media, or
     * through onPicSelectorCancel when the library reports a cancel.
     */
    public interface ResultCallback {
        void onPicSelectorResult(ArrayList<LocalMedia> result);

        void onPicSelectorCancel();
    }

    /**
     * Because this is static, one callback serves every request, and the callback set last
     * receives results, including results of requests opened before it was set.
     */
    private static ResultCallback mCallBack;

    /**
     * This instance method writes the static field, so calling it on any reference changes the
     * callback for all requests.
     */
    public void setResultCallback(ResultCallback resultCallback) {
        this.mCallBack = resultCallback;
    }

    /*普通系统图片选择*/
    public void chooseImage(Activity activity, int maxSelectNum) {
        // Opens the system gallery rather than the library's own picker, so no engines or
        // selection limits are set here, and the result comes back through forSystemResult.
        PictureSelector.create(activity)
                .openSystemGallery(SelectMimeType.ofImage())
                .forSystemResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /*图片选择压缩*/
    public void chooseImageCompress(Activity activity, int maxSelectNum) {
        // Uses the library's own gallery for images only, allows several picks up to maxSelectNum,
        // shows a camera entry and sets ImageCompressEngine as the compress engine.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)// 配置图片选择最多张数
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }


    /*图片选择裁剪*/
    public void chooseImageCrop(Activity activity) {
        // Allows one image at most and passes it through ImageCropEngine; no camera option is set,
        // so the library default applies.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setMaxSelectNum(1)
                .setCropEngine(new ImageCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /*视频选择*/
    public void chooseVideo(Activity activity){
        // Shows videos only, with no camera entry, and sets a 30-second recording limit.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(false)
                .setRecordVideoMaxSecond(30)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /*全媒体资源*/
    public void chooseMediaAll(Activity activity,int maxSelectNum){
        // Shows all media types with a camera entry; up to maxSelectNum items may be chosen, of
        // which at most one is a video, and recording stops at 30 seconds.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofAll())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setRecordVideoMaxSecond(30)
                .setRecordVideoMaxSecond(30)
                .setMaxSelectNum(maxSelectNum)
                .setMaxVideoSelectNum(1)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /*视频选择打开拍摄*/
    public void chooseVideoOpenCapture(Activity activity){
        // Shows videos only with a camera entry, and sets no recording or duration limit.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /*视频选择打开拍摄时长*/
    public void chooseVideoOpenCaptureTime(Activity activity,int time){
        // Works like chooseVideoOpenCapture, except that videos longer than time seconds cannot be
        // selected; with time 15, a 20-second clip is excluded.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideEngine.createGlideEngine())
                .isDisplayCamera(true)
                .setSelectMaxDurationSecond(time)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /*打开照相机拍摄图片*/
    public void openCameraImage(Activity activity){
        // Goes straight to the camera for a photo and skips the gallery; the result still arrives
        // as a list.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /*打开照相机拍摄图片裁剪*/
    public void openCameraImageCrop(Activity activity){
        // Works like openCameraImage, except that the photo is passed through ImageCropEngine.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofImage())
                .setCropEngine(new ImageCropEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }

    /*打开照相机视频*/
    public void openCameraVideo(Activity activity,int maxSecond){
        // Records a video with the camera, capped at maxSecond seconds.
        PictureSelector.create(activity)
                .openCamera(SelectMimeType.ofVideo())
                .setRecordVideoMaxSecond(maxSecond)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        mCallBack.onPicSelectorResult(result);
                    }

                    @Override
                    public void onCancel() {
                        mCallBack.onPicSelectorCancel();
                    }
                });
    }
}
