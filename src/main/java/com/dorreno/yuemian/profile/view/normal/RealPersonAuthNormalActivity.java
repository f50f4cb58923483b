/*
 * Runs real-person verification: the user picks a reference photo, then the button checks camera
 * permission, sets up the face SDK and starts a liveness capture. The capture result comes back in
 * onActivityResult and is passed, together with the picked photo, to LivenessResultNormalActivity
 * for comparison. When that screen returns OK, this one finishes. The picked photo path in
 * selected is the state these steps share, so a photo must be picked before the button does
 * anything.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.databinding.ActivityRealPersonAuthNormalBinding;
import com.dorreno.yuemian.profile.presenter.normal.RealPersonAuthNormalPresenter;
import com.dorreno.yuemian.profile.view.MyFaceLivenessActivity;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.GlideEngine;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.ImageCompressEngine;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.permissionx.guolindev.PermissionX;

import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

@Slf4j
public class RealPersonAuthNormalActivity extends BaseNormalActivity<RealPersonAuthNormalPresenter> {
    /**
     * These two request codes tell apart the liveness capture result and the comparison result in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1;
    private static final int REQUEST_CODE_LIVENESS_RESULT = 2;

    private ActivityRealPersonAuthNormalBinding binding;

    /**
     * Path of the compressed WebP copy of the picked photo; it stays null until a pick succeeds,
     * and it is handed on to the comparison screen.
     */
    private String selected;

    @Override
    protected View getLayoutID() {

        // The click listeners are set here, with the binding, because initData is empty.
        binding = ActivityRealPersonAuthNormalBinding.inflate(getLayoutInflater());
        binding.realPersonTop.icBack.setOnClickListener(this);
        binding.rlRealPersonBtn.setOnClickListener(this);
        binding.uploadContainer.setOnClickListener(this);
        binding.realPersonTop.tvOneTitle.setText("真人认证");
        return binding.getRoot();
    }

    @Override
    protected void initData() {

    }

    @Override
    public RealPersonAuthNormalPresenter getmPresenterInstance() {
        return new RealPersonAuthNormalPresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String msg) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_real_person_btn) {
            // Without a picked photo the button only shows a toast; no permission or SDK work
            // starts.
            if (selected == null || selected.isEmpty()) {
                Toast.makeText(mContext, "请先选择一张照片", Toast.LENGTH_SHORT).show();
                return;
            }

            // 判断相机权限
            if (!PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                // When permission is missing, PermissionX asks for it. If the user must grant it
                // in settings, a dialog offers to open the app details page, and the SDK is set up
                // only when every requested permission is granted.
                PermissionX.init(this)
                        .permissions(Manifest.permission.CAMERA)
                        .onForwardToSettings((scope, deniedList) -> {
                            RequestPermissionDialog dialog = new RequestPermissionDialog(mContext, "使用相机权限被拒绝");
                            dialog.setDialogListener(new RequestPermissionDialog.OnClickListener() {
                                @Override
                                public void onPermissionSure() {
                                    HelperUtils.gotoAppDetailIntent(RealPersonAuthNormalActivity.this);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPermissionCancel() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        })
                        .request((allGranted, grantedList, deniedList) -> {
                            // 权限全部被允许后才初始化 SDK
                            if (allGranted) {
                                initFaceSdk(v);
                            }
                        });
            } else {
                // The button is disabled while the SDK starts up, and both init callbacks enable
                // it again, so repeated taps cannot start several initializations.
                v.setEnabled(false);
                initFaceSdk(v);
            }
        } else if (id == R.id.upload_container) {
            selectPhoto(this);
        }
    }

    private void initFaceSdk(View v) {
        FaceSDKManager faceSDKManager = FaceSDKManager.getInstance();

        // Random liveness actions are switched on in the SDK's current config, which is written
        // back before initialize so that it takes effect.
        FaceConfig faceConfig = faceSDKManager.getFaceConfig();
        faceConfig.setLivenessRandom(true);

        faceSDKManager.setFaceConfig(faceConfig);

        faceSDKManager.initialize(mContext, "YOUR_FACE_LICENSE_ID", "idl-license.face-android", new IInitCallback() {
            @Override
            public void initSuccess() {
                // Both callbacks move to the UI thread with runOnUiThread before they touch the
                // view or start an activity.
                runOnUiThread(() -> {
                    v.setEnabled(true);
                    log.debug("FaceSDKManager 初始化成功");
                    // The capture starts with REQUEST_CODE_CAPTURE_PHOTO, which sends its result
                    // to the first branch of onActivityResult.
                    MyFaceLivenessActivity.startForResult(RealPersonAuthNormalActivity.this, REQUEST_CODE_CAPTURE_PHOTO);
                });
            }

            @Override
            public void initFailure(int errCode, String msg) {
                runOnUiThread(() -> {
                    v.setEnabled(true);
                    log.warn("FaceSDKManager 初始化失败: {}, {}", errCode, msg);
                    // The toast shows the SDK's error code and message so the user can report the
                    // cause.
                    var text = String.format(Locale.getDefault(), "FaceSDKManager 初始化失败: %d, %s",
                            errCode, msg);
                    Toast.makeText(v.getContext(), text, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void selectPhoto(@NonNull Context context) {
        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // Single-selection mode means index 0 holds the only picked image; a
                        // content URI is resolved to a file path where possible.
                        var path = result.get(0).getPath();
                        log.info("user selected {}", path);

                        var realPath = HelperUtils.getRealPathFromUri(context, Uri.parse(path));
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = path;
                        }

                        // Storing the compressed path here is what unlocks the verify button.
                        selected = CompressUtils.compressToWebp(realPath);
                        log.info("converted to webp at {}", selected);

                        // 显示选择的相片
                        var cornersTransformation = new RoundedCornersTransformation((int) dp2px(20), 0);
                        Glide.with(context)
                                .load(selected)
                                .transform(cornersTransformation)
                                .into(binding.selectedPhotoPreview);
                        // The tip is hidden once the preview is loaded into its place.
                        binding.selectPhotoTip.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result that is not OK is ignored for both request codes, so a cancelled capture or
        // comparison leaves this screen open.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
            // The path extracted from the capture result is compared with the picked photo on the
            // result screen. Its OK result comes back under REQUEST_CODE_LIVENESS_RESULT and
            // closes this activity.
            var path = MyFaceLivenessActivity.extractResult(data);
            log.info("comparing selected {} and captured {}", selected, path);
            LivenessResultNormalActivity.start(this, selected, path, REQUEST_CODE_LIVENESS_RESULT);
        } else if (requestCode == REQUEST_CODE_LIVENESS_RESULT) {
            finish();
        }
    }
}
