/*
 * Runs the ID-card step of real-name verification. The user picks one photo, which is compressed
 * to WebP and shown as a preview, and `uploadIdCard` then chains MD5 hashing, a pre-upload
 * request, an optional direct storage put, and OCR. A recognised card front is stored in
 * `ocrResponse` and fills the name and number fields. The submit button only sends a verify
 * request through the presenter once `ocrResponse` is set. A waiting dialog is shown before each
 * async step and dismissed when that step succeeds or fails.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.IdCardOcrRequest;
import com.dorreno.yuemian.bean.IdCardOcrResponse;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.RealNameVerifyBean;
import com.dorreno.yuemian.bean.RealNameVerifyBody;
import com.dorreno.yuemian.databinding.ActivityRealNameAuthBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.presenter.RealNameAuthPresenter;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.GlideEngine;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.ImageCompressEngine;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RealNameAuthActivity extends BaseActivity<RealNameAuthPresenter> {

    /**
     * Assigned in getLayoutID; every other method reaches its views through it, so the binding
     * must exist before any listener fires.
     */
    private ActivityRealNameAuthBinding binding;
    /**
     * Replaced with a new instance on every dialogShow, so dialogCancel always dismisses the most
     * recently shown dialog.
     */
    private WaitingDialog waitingDialog;
    /**
     * Holds the upload/OCR subscription so destroy can cancel it if the screen closes mid-request.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Non-null only after OCR confirmed an ID-card front; the error path resets it to null, and
     * onClick uses it to decide whether submit is allowed.
     */
    private IdCardOcrResponse ocrResponse;
    /**
     * Read once here and used for the verify request, while the upload pipeline reads the token
     * from SharedUtil again on each call.
     */
    private String accessToken;

    private static final Logger log = LoggerFactory.getLogger(RealNameAuthActivity.class);

    @Override
    protected View getLayoutID() {
        binding = ActivityRealNameAuthBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.realNameTop.tvOneTitle.setText("实名认证");

        binding.realNameTop.oneTitleReturn.setOnClickListener(this);

        binding.rlNameBtn.setOnClickListener(this);

        accessToken = SharedUtil.getAccessToken();

        // The container is disabled once a photo is chosen and is re-enabled only through
        // resetIdCardContainer on failure, so at most one upload is in flight per pick.
        binding.idCardContainer.setOnClickListener(view -> selectPhoto(this));
    }

    private void selectPhoto(Context context) {
        if (context == null) {
            throw new NullPointerException("context is marked non-null but is null");
        }

        OnResultCallbackListener<LocalMedia> callback = new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // The picker runs in single-selection mode, so the first element is the only
                // choice.
                String uri = result.get(0).getPath();
                log.info("user selected {}", uri);

                // When the URI cannot be resolved to a file path, the raw picker path is used
                // instead.
                String filePath = HelperUtils.getRealPathFromUri(context, Uri.parse(uri));
                if (TextUtils.isEmpty(filePath)) {
                    filePath = uri;
                }
                // Everything after this line (preview, MD5, upload) works on the compressed WebP
                // file, not the original.
                String selected = CompressUtils.compressToWebp(filePath);
                log.info("converted to webp at {}", selected);

                // Corner radius is 20dp converted to pixels, with a margin of 0.
                RoundedCornersTransformation transformation =
                        new RoundedCornersTransformation((int) dp2px(20), 0);
                Glide.with(context).load(selected)
                        .transform(transformation)
                        .into(binding.idCard);

                // Blocks further picks while the upload and OCR run.
                binding.idCardContainer.setEnabled(false);
                binding.uploadIdCardTip.setVisibility(View.INVISIBLE);

                dialogShow();
                uploadIdCard(selected);
            }

            @Override
            public void onCancel() {
            }
        };

        PictureSelector.create(context)
                .openGallery(SelectMimeType.ofImage())
                // single selection
                .setSelectionMode(SelectModeConfig.SINGLE)
                // whether to display the camera entry
                .isDisplayCamera(true)
                .setImageEngine(GlideEngine.createGlideEngine())
                .setCompressEngine(new ImageCompressEngine())
                // listener that handles the select result
                .forResult(callback);
    }

    /**
     * Hashes the file, asks the server how to store it, uploads it if needed, then runs OCR on the
     * resulting URL. Any exception in the chain reaches the single error handler, which re-enables
     * picking and shows the exception message.
     */
    private void uploadIdCard(String filepath) {
        if (filepath == null) {
            throw new NullPointerException("filepath is marked non-null but is null");
        }

        // Computed once and passed both to the pre-upload request and to the storage put; if
        // hashing fails, nothing goes to the network.
        String base64Md5;
        try {
            base64Md5 = BinaryUtil.calculateBase64Md5(filepath);
        } catch (IOException e) {
            Toast.makeText(this, "上传文件失败: 文件 MD5 计算失败", Toast.LENGTH_SHORT).show();
            log.error("upload files failed", e);
            resetIdCardContainer();
            dialogCancel();
            return;
        }

        ProfileApi api = IHttpClient.getInstance().getApi(ProfileApi.class);
        Disposable subscribe = api.ossPreUpload(SharedUtil.getAccessToken(), "idCardPhoto",
                        Collections.singletonList(new OssPreUploadFileBean(filepath, base64Md5)))
                .flatMap(bean -> {
                    // Null or empty `urls` means the response instead carries temporary storage
                    // credentials, a bucket, a per-file key and callback data. The file is then
                    // put synchronously and the URL read from the `url` field of the callback
                    // JSON. Otherwise the URL mapped to this file path is used directly.
                    if (bean.getUrls() == null || bean.getUrls().isEmpty()) {
                        // `retry(3)` resubscribes up to three more times on error, re-running
                        // initConfig and the put on each attempt.
                        return Observable.just(MyOSSClient.getInstance())
                                .map(client -> {
                                    client.initConfig(this, bean.getEndpoint(), bean.getAccessKeyId(),
                                            bean.getAccessKeySecret(), bean.getSecurityToken());
                                    // `keys` is looked up by the same local path that was sent in
                                    // the pre-upload bean.
                                    String resp = client.putFileSyncRequest(bean.getBucket(),
                                            bean.getKeys().get(filepath), filepath, bean.getCallbackUrl(),
                                            bean.getCallbackBody(), base64Md5);
                                    // A null response is turned into an exception, so it is
                                    // retried and then reported like any other failure.
                                    if (resp == null) {
                                        throw new RuntimeException("上传文件失败: 服务器无响应");
                                    }
                                    JSONObject json = new JSONObject(resp);
                                    return json.getString("url");
                                }).retry(3);
                    } else {
                        // A missing entry becomes a NullPointerException and is handled by the
                        // error callback.
                        return Observable.just(Objects.requireNonNull(bean.getUrls().get(filepath)));
                    }
                })
                .flatMapSingle(url -> {
                    IdCardOcrRequest request = new IdCardOcrRequest();
                    request.setUrl(url);
                    return api.idCardOcr(SharedUtil.getAccessToken(), request);
                })
                .map(resp -> {
                    // A failed OCR response throws with the server's message, which becomes the
                    // toast text.
                    if (!resp.isSuccess()) {
                        throw new RuntimeException(resp.getMessage());
                    }
                    IdCardOcrResponse data = resp.getData();
                    // A null `isIdCard` is treated the same as false.
                    if (data == null || data.getIsIdCard() == null || !data.getIsIdCard()) {
                        throw new RuntimeException("未识别到身份证人像面, 请更换照片或联系在线客服");
                    }
                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resp -> {
                    // The fields are filled on the main thread after observeOn; the user still
                    // sees the OCR values before submitting.
                    this.ocrResponse = resp;
                    binding.nameInput.setText(ocrResponse.getName());
                    binding.numberInput.setText(ocrResponse.getId());
                    binding.idCard.setEnabled(true);
                    dialogCancel();
                }, throwable -> {
                    // Clears any earlier result, so submit cannot go ahead with a previous card
                    // after a failed re-upload.
                    this.ocrResponse = null;
                    // Lets the user pick another photo; the tip stays hidden and the failed image
                    // stays in the preview.
                    resetIdCardContainer();
                    log.error("upload files failed", throwable);
                    Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.idCard.setEnabled(true);
                    dialogCancel();
                });

        disposable.add(subscribe);
    }

    private void resetIdCardContainer() {
        binding.idCardContainer.setEnabled(true);
    }

    @Override
    public RealNameAuthPresenter getmPresenterInstance() {
        return new RealNameAuthPresenter();
    }

    @Override
    public void destroy() {
        // `clear()` disposes the in-flight chain but keeps the container usable.
        disposable.clear();
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    @Override
    public void reponseError(String msg) {
        // Checking `isShowing` avoids dismissing a dialog that was never shown or is already gone.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        myToast(msg);
    }

    private void myToast(String s) {
        ToastUtil.showShort(mContext, s);
    }

    public void dialogShow () {
        // A fresh dialog is built on each call; it cannot be dismissed by touch or back, so only
        // dialogCancel closes it.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Assumes dialogShow has already run at least once.
        waitingDialog.dismiss();
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.rl_name_btn) {
            // The body uses the OCR name, id and url, not any text the user later edited in the
            // input fields.
            if (ocrResponse != null) {
                dialogShow();
                RealNameVerifyBody body = new RealNameVerifyBody(
                        ocrResponse.getName(),
                        ocrResponse.getId(),
                        ocrResponse.getUrl());
                // The dialog stays up until realNameVerifyResponse or reponseError dismisses it.
                mPresenter.realNameVerify(accessToken, body);
            } else {
                Toast.makeText(mContext, "请先上传身份证人像面", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * On success the screen closes after a long toast; the returned bean is not read.
     */
    public void realNameVerifyResponse(RealNameVerifyBean bean) {
        dialogCancel();
        Toast.makeText(mContext, "提交成功, 请耐心等待审核结果",
                Toast.LENGTH_LONG).show();
        finish();
    }
}
