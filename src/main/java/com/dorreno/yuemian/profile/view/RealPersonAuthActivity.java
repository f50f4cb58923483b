/*
 * Runs the real-person check. The user first picks a reference photo, which is compressed to WebP,
 * previewed, and kept in `selected`. Submit requires that photo, then makes sure the camera
 * permission is granted and initialises the face SDK with random liveness actions. Once the SDK is
 * ready, the liveness capture screen is started for a result. onActivityResult passes the captured
 * result and `selected` on to LivenessResultActivity, and finishes this screen when that second
 * step returns OK.
 */
package com.dorreno.yuemian.profile.view;

import android.Manifest;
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
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.databinding.ActivityRealPersonAuthBinding;
import com.dorreno.yuemian.profile.presenter.RealPersonAuthPresenter;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealPersonAuthActivity extends BaseActivity<RealPersonAuthPresenter> {

    private ActivityRealPersonAuthBinding binding;

    private String selected; // the selected photo for comparison
    /**
     * Distinguishes the two screens started for result in onActivityResult: the liveness capture
     * and the comparison result.
     */
    private static final int REQUEST_CODE_CAPTURE_PHOTO = 1;
    private static final int REQUEST_CODE_LIVENESS_RESULT = 2;

    private static final Logger log = LoggerFactory.getLogger(RealPersonAuthActivity.class);

    @Override
    protected View getLayoutID() {
        // Listeners and title are set here because initData is empty on this screen.
        binding = ActivityRealPersonAuthBinding.inflate(getLayoutInflater());

        binding.realPersonTop.oneTitleReturn.setOnClickListener(this);
        binding.rlRealPersonBtn.setOnClickListener(this);
        binding.uploadContainer.setOnClickListener(this);

        binding.realPersonTop.tvOneTitle.setText("真人认证");

        return binding.getRoot();
    }

    @Override
    public RealPersonAuthPresenter getmPresenterInstance() {
        return new RealPersonAuthPresenter();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_real_person_btn) {
            // Submit is refused until a photo has been picked, because the comparison needs
            // `selected`.
            if (selected == null || selected.isEmpty()) {
                Toast.makeText(mContext, "请先选择一张照片", Toast.LENGTH_SHORT).show();
                return;
            }

            // Without the camera permission, the request flow takes over and returns early. SDK
            // initialisation then happens only in the grant callback. If the permission was
            // permanently denied, onForwardToSettings shows a dialog that can open the app
            // settings.
            if (!PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                PermissionX.init(this).permissions(Manifest.permission.CAMERA)
                        .onForwardToSettings((scope, deniedList) -> {
                            RequestPermissionDialog dialog = new RequestPermissionDialog(mContext,
                                    "使用相机权限被拒绝");
                            dialog.setDialogListener(new RequestPermissionDialog.OnClickListener() {
                                @Override
                                public void onPermissionSure() {
                                    // open app settings
                                    HelperUtils.gotoAppDetailIntent(RealPersonAuthActivity.this);
                                    dialog.dismiss();
                                }

                                @Override
                                public void onPermissionCancel() {
                                    dialog.dismiss();
                                }
                            });
                            dialog.setCancelable(false);
                            dialog.show();
                        }).request((allGranted, grantedList, deniedList) -> {
                    // A partial or full denial does nothing further; the user must tap submit
                    // again.
                    if (allGranted) {
                        initFaceSdk(view);
                    }
                });
                return;
            }

            // Disabled while the SDK initialises; both init callbacks re-enable it.
            view.setEnabled(false);
            initFaceSdk(view);
        } else if (id == R.id.upload_container) {
            selectPhoto(this);
        }
    }

    /**
     * Configures and initialises the face SDK, then starts liveness capture on success. Each
     * callback posts its work through runOnUiThread before touching views.
     */
    private void initFaceSdk(View btn) {
        // initialize face SDK
        FaceSDKManager faceSDKManager = FaceSDKManager.getInstance();
        final FaceConfig faceConfig = faceSDKManager.getFaceConfig();
        // Enables random liveness actions; the config object is fetched, changed and set back
        // before initialize.
        faceConfig.setLivenessRandom(true);
        faceSDKManager.setFaceConfig(faceConfig);
        faceSDKManager.initialize(mContext, "yuemian-face-android",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        runOnUiThread(() -> {
                            btn.setEnabled(true);
                            log.debug("FaceSDKManager 初始化成功");
                            // The capture result comes back in onActivityResult under
                            // REQUEST_CODE_CAPTURE_PHOTO.
                            MyFaceLivenessActivity.startForResult(RealPersonAuthActivity.this,
                                    REQUEST_CODE_CAPTURE_PHOTO);
                        });
                    }

                    @Override
                    public void initFailure(int errCode, String errMsg) {
                        runOnUiThread(() -> {
                            btn.setEnabled(true);
                            log.warn("FaceSDKManager 初始化失败: {}, {}", errCode, errMsg);
                            // The error code and message are shown to the user as well as logged.
                            String message = String.format(Locale.getDefault(),
                                    "FaceSDKManager 初始化失败: %d, %s", errCode, errMsg);
                            Toast.makeText(btn.getContext(),
                                    message, Toast.LENGTH_SHORT).show();
                        });
                    }
                });
    }

    private void selectPhoto(Context context) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }

        OnResultCallbackListener<LocalMedia> callback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // Single-selection mode, so the first element is the chosen photo.
                String uri = result.get(0).getPath();
                log.info("user selected {}", uri);

                // If the URI cannot be resolved to a file path, the raw picker path is used.
                String filePath = HelperUtils.getRealPathFromUri(context, Uri.parse(uri));
                if (TextUtils.isEmpty(filePath)) {
                    filePath = uri;
                }
                // Each pick overwrites the previous selection; the upload area stays enabled, so
                // the user can change the photo before submitting.
                RealPersonAuthActivity.this.selected = CompressUtils.compressToWebp(filePath);
                log.info("converted to webp at {}", RealPersonAuthActivity.this.selected);

                RoundedCornersTransformation transformation =
                        new RoundedCornersTransformation((int) dp2px(20), 0);
                Glide.with(context).load(RealPersonAuthActivity.this.selected)
                        .transform(transformation)
                        .into(RealPersonAuthActivity.this.binding.selectedPhotoPreview);

                RealPersonAuthActivity.this.binding.selectPhotoTip.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancel() {

            }
        };

        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                .forResult(callback);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture or a non-OK comparison leaves this screen open so the user can
        // retry.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_CAPTURE_PHOTO) {
            // `selected` still holds the photo picked before submit, because the submit check
            // refuses an empty selection.
            String uri = MyFaceLivenessActivity.extractResult(data);
            log.info("comparing selected {} and captured {}", selected, uri);
            LivenessResultActivity.start(this, selected, uri, REQUEST_CODE_LIVENESS_RESULT);
        } else if (requestCode == REQUEST_CODE_LIVENESS_RESULT) {
            // A successful comparison step closes the real-person screen as well.
            finish();
        }
    }

    /**
     * Nothing to release: this screen keeps no subscriptions or dialogs of its own.
     */
    @Override
    public void destroy() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Presenter errors are not shown on this screen.
     */
    @Override
    public void reponseError(String msg) {

    }
}
