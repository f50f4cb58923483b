/*
 * Lets the user photograph or pick the portrait side of an ID card, reads the name and number from
 * it, and submits them for real-name review. A picked image is resolved to a file path, compressed
 * to WebP, previewed, and sent through one RxJava chain: a pre-upload request, then either a URL
 * the server already has or a direct OSS upload, then OCR, then the main thread. A successful OCR
 * result is kept in ocrResponse, which the submit button needs before it calls the presenter. The
 * presenter reports back through realNameVerifyResponse or reponseError. Each step that opens the
 * waiting dialog expects to close it again through dialogCancel.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.IdCardOcrRequest;
import com.dorreno.yuemian.bean.IdCardOcrResponse;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.RealNameVerifyBean;
import com.dorreno.yuemian.bean.RealNameVerifyBody;
import com.dorreno.yuemian.databinding.ActivityRealNameAuthNormalBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.presenter.normal.RealNameAuthNormalPresenter;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import lombok.NonNull;
import lombok.extern.slf4j.Slf4j;

import org.json.JSONObject;

@Slf4j
public class RealNameAuthNormalActivity extends BaseNormalActivity<RealNameAuthNormalPresenter> {
    /**
     * Assigned in getLayoutID, and every other method reaches the views through it, so the base
     * class must call getLayoutID before initData or any click.
     */
    private ActivityRealNameAuthNormalBinding binding;

    /**
     * Holds the upload and OCR chain so destroy can dispose it and stop its callbacks from
     * touching the views after the screen is gone.
     */
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * Read once in initData and used only for the final submission; the upload chain reads the
     * token again for each request.
     */
    private String accessToken;
    /**
     * Null until OCR accepts the photo and set back to null on any upload or OCR failure, so the
     * submit button can test it to know whether a valid card has been read.
     */
    private IdCardOcrResponse ocrResponse;
    /**
     * Replaced on each dialogShow, so dialogCancel dismisses the dialog opened most recently.
     */
    private WaitingDialog waitingDialog;

    @Override
    protected View getLayoutID() {
        binding = ActivityRealNameAuthNormalBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.realNameTop.tvOneTitle.setText("实名认证");
        binding.realNameTop.icBack.setOnClickListener(this);
        binding.rlNameBtn.setOnClickListener(this);

        accessToken = SharedUtil.getAccessToken();
        // The container is disabled while an upload runs, so a second pick cannot start a second
        // chain.
        binding.idCardContainer.setOnClickListener(v -> selectPhoto(this));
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
                        // Single-selection mode is set above, so index 0 holds the one chosen
                        // image.
                        var path = result.get(0).getPath();
                        log.info("user selected {}", path);

                        // The picker may return a content URI; this tries to turn it into a file
                        // path and keeps the raw path when that gives nothing.
                        var realPath = HelperUtils.getRealPathFromUri(context, Uri.parse(path));
                        if (TextUtils.isEmpty(realPath)) {
                            realPath = path;
                        }

                        // This WebP file is both previewed and uploaded, and its path is the key
                        // looked up in the pre-upload response maps.
                        var selected = CompressUtils.compressToWebp(realPath);
                        log.info("converted to webp at {}", selected);

                        var cornersTransformation = new RoundedCornersTransformation((int) dp2px(20), 0);
                        Glide.with(context)
                                .load(selected)
                                .transform(cornersTransformation)
                                .into(binding.idCard);
                        // The container stays disabled until the upload fails, when
                        // resetIdCardContainer enables it again.
                        binding.idCardContainer.setEnabled(false);
                        binding.uploadIdCardTip.setVisibility(View.INVISIBLE);

                        dialogShow();

                        // The dialog is opened before the upload starts so that the success and
                        // error handlers always have a dialog to dismiss.
                        uploadIdCard(selected);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    private void uploadIdCard(@NonNull String filepath) {
        String base64md5;
        try {
            // The Base64 MD5 of the file goes both into the pre-upload request and into the put
            // request so the stored file can be checked against it.
            base64md5 = BinaryUtil.calculateBase64Md5(filepath);
        } catch (IOException e) {
            // If the digest cannot be computed, nothing is sent: the container is enabled again
            // and the dialog closed.
            Toast.makeText(this, "上传文件失败: 文件 MD5 计算失败", Toast.LENGTH_SHORT).show();
            log.error("upload files failed", e);
            resetIdCardContainer();
            dialogCancel();
            return;
        }

        IHttpClient client = IHttpClient.getInstance();
        ProfileApi api = client.getApi(ProfileApi.class);
        // The file is registered under the "idCardPhoto" category with its path and digest; the
        // reply decides whether an upload is needed.
        disposable.add(api.ossPreUpload(SharedUtil.getAccessToken(),"idCardPhoto", Collections.singletonList(new OssPreUploadFileBean(filepath, base64md5)))
                .flatMap(ossPreUploadBean -> {
                    // A non-empty urls map means the server already has a URL for this file, so
                    // the upload is skipped. A map without an entry for this path makes
                    // requireNonNull throw, which ends in the error handler.
                    if (ossPreUploadBean.getUrls() != null && !ossPreUploadBean.getUrls().isEmpty()) {
                        return Observable.just(Objects.requireNonNull(ossPreUploadBean.getUrls().get(filepath)));
                    } else {
                        // Otherwise the OSS client is set up with the temporary credentials and
                        // the file is put synchronously; the callback URL and body make the
                        // storage service notify the server. retry(3) resubscribes up to three
                        // times, so there are at most four attempts, and each one runs initConfig
                        // and the put again.
                        return Observable.just(MyOSSClient.getInstance()).map(ossClient -> {
                            ossClient.initConfig(this,
                                    ossPreUploadBean.getEndpoint(),
                                    ossPreUploadBean.getAccessKeyId(),
                                    ossPreUploadBean.getAccessKeySecret(),
                                    ossPreUploadBean.getSecurityToken());

                            var key = ossPreUploadBean.getKeys().get(filepath);
                            var response = ossClient.putFileSyncRequest(ossPreUploadBean.getBucket(),
                                    key,
                                    filepath,
                                    ossPreUploadBean.getCallbackUrl(),
                                    ossPreUploadBean.getCallbackBody(),
                                    base64md5);

                            // A missing response is turned into an error so that the retry above
                            // is triggered.
                            if (response == null) {
                                throw new RuntimeException("上传文件失败: 服务器无响应");
                            }

                            // The callback reply is expected to be JSON with a "url" field;
                            // getString throws if the field is missing, and that failure is
                            // retried as well.
                            var responseJson = new JSONObject(response);
                            return responseJson.getString("url");
                        }).retry(3);
                    }
                })
                .flatMapSingle(url -> {
                    var request = new IdCardOcrRequest();
                    request.setUrl(url);
                    // The uploaded image URL is the only input to OCR.
                    return api.idCardOcr(SharedUtil.getAccessToken(), request);
                })
                .map(response -> {
                    // A successful response is still rejected unless data is present and isIdCard
                    // is true; a null flag counts as not an ID card. An unsuccessful response
                    // fails with the server's message.
                    if (response.isSuccess()) {
                        var data = response.getData();
                        if (data == null
                                || data.getIsIdCard() == null
                                || !data.getIsIdCard())
                            throw new RuntimeException("未识别到身份证人像面, 请更换照片或联系在线客服");

                        return data;
                    }

                    throw new RuntimeException(response.getMessage());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(idCardOcrResponse -> {
                    // Runs on the main thread; the result is stored for submission and its name
                    // and number fill the inputs.
                    this.ocrResponse = idCardOcrResponse;
                    binding.nameInput.setText(idCardOcrResponse.getName());
                    binding.numberInput.setText(idCardOcrResponse.getId());
                    binding.idCard.setEnabled(true);
                    dialogCancel();
                }, throwable -> {
                    // Any failure in the chain, retries included, clears the stored result so that
                    // an older OCR result cannot be submitted with a new photo.
                    this.ocrResponse = null;
                    resetIdCardContainer();
                    log.error("upload files failed", throwable);
                    Toast.makeText(this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    binding.idCard.setEnabled(true);
                    dialogCancel();
                }));
    }

    private void resetIdCardContainer() {
        binding.idCardContainer.setEnabled(true);
    }

    @Override
    public RealNameAuthNormalPresenter getmPresenterInstance() {
        return new RealNameAuthNormalPresenter();
    }

    @Override
    public void destroy() {
        // Clearing disposes the pending chain; the dialog is dismissed only if one exists and is
        // still showing.
        disposable.clear();
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    @Override
    public void reponseError(String msg) {
        // The presenter's error path closes an open dialog and shows the message as a toast.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * 网络请求时，显示的加载弹窗
     */
    public void dialogShow() {
        // The dialog cannot be dismissed by touch or back press, so it stays up until code calls
        // dialogCancel.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_name_btn) {
            // The request body is built from the stored OCR result, not from the text currently in
            // the name and number inputs.
            if (ocrResponse != null) {
                dialogShow();
                RealNameVerifyBody body = new RealNameVerifyBody(ocrResponse.getName(), ocrResponse.getId(), ocrResponse.getUrl());
                mPresenter.realNameVerify(accessToken, body);
            } else {
                Toast.makeText(mContext, "请先上传身份证人像面", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Called by the presenter on success: the dialog closes, a long toast says the submission is
     * awaiting review, and the screen finishes.
     */
    public void realNameVerifyResponse(RealNameVerifyBean realNameVerifyBean) {
        dialogCancel();
        Toast.makeText(mContext, "提交成功, 请耐心等待审核结果", Toast.LENGTH_LONG).show();
        finish();
    }
}
