/*
 * Replaces the user's profile background in three asynchronous steps. A picked and cropped image
 * is compressed to WebP and its Base64 MD5 is sent to the presenter for a pre-upload check. The
 * pre-upload result either returns upload credentials, so the file is put to OSS, or a ready URL.
 * Either way the URL ends up in headOssStr and is passed to updateBackgroundPhoto. A waiting
 * dialog opened at the start is dismissed on cancel, upload failure, error or the final response.
 * The fields compressStr, headOssStr and waitingDialog carry state across these callbacks.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.databinding.ActivityUpdateProfileBgBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.presenter.UpdateProfileBgPresenter;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UpdateProfileBgActivity extends BaseActivity<UpdateProfileBgPresenter> {
    private static final Logger log = LoggerFactory.getLogger(UpdateProfileBgActivity.class);
    private ActivityUpdateProfileBgBinding binding;
    /**
     * Image location from the launching intent, shown as the preview until a new image is picked.
     */
    private String path;
    private String access_token;
    /**
     * Path of the compressed WebP file. It is also the lookup key into the keys and urls maps of
     * the pre-upload result.
     */
    private String compressStr;
    /**
     * Replaced with a fresh dialog on each update tap, so dialogCancel dismisses only the latest
     * one.
     */
    private WaitingDialog waitingDialog;
    /**
     * URL of the uploaded background. It is only overwritten when a non-empty URL arrives, so
     * otherwise it keeps its previous value.
     */
    private String headOssStr;

    /**
     * Launches this screen with the current background path as the "path" extra, which initData
     * reads.
     */
    public static void startActivity(Context context, String path) {
        Intent intent = new Intent(context, UpdateProfileBgActivity.class);
        intent.putExtra("path", path);
        context.startActivity(intent);
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityUpdateProfileBgBinding.inflate(getLayoutInflater());
        // Listeners are attached here, right after inflation, instead of in initData.
        binding.turnProBg.setOnClickListener(this);
        binding.updateProBgBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        access_token = SharedUtil.getAccessToken();
        path = getIntent().getStringExtra("path");
        Glide.with(mContext).load(path).into(binding.ivProBg);
    }

    @Override
    public UpdateProfileBgPresenter getmPresenterInstance() {
        return new UpdateProfileBgPresenter();
    }


    @Override
    public void reponseError(String message) {
        if (waitingDialog.isShowing()) {
            dialogCancel();
        }
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.turn_pro_bg) {
            finish();
        } else if (i == R.id.update_pro_bg_btn) {
            // The dialog is shown before the picker opens and is non-cancelable. It stays up until
            // the picker is cancelled or the upload chain ends in dialogCancel.
            dialogShow();
            PictureSelectorUtils.getInstance().chooseImageCrop(this);

            PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
                @Override
                public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                    // Only the first selected item is used, and its cropped copy is used rather
                    // than the original.
                    String cutPath = result.get(0).getCutPath();
                    Glide.with(UpdateProfileBgActivity.this)
                            .load(cutPath)
                            .into(binding.ivProBg);
                    // If the cropped path resolves to a real file path, that path is used.
                    // Otherwise the cropped path itself is compressed.
                    String realPathFromUri = HelperUtils.getRealPathFromUri(mContext, Uri.parse(cutPath));
                    String photoPath = cutPath;
                    if (!TextUtils.isEmpty(realPathFromUri)) {
                        photoPath = realPathFromUri;
                    }
                    //压缩webp图片
                    compressStr = CompressUtils.compressCutToWebp(photoPath);
                    String md5Value = null;

                    try {
                        // If hashing fails, md5Value stays null and is still sent with the file
                        // entry.
                        md5Value = BinaryUtil.calculateBase64Md5(compressStr);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    List<OssPreUploadFileBean> list = new ArrayList<>();
                    list.add(new OssPreUploadFileBean(compressStr, md5Value));

                    // The presenter is expected to answer through ossPreUploadResponse, which
                    // looks up entries by compressStr.
                    mPresenter.ossPreUpload(access_token, "backgroundPhoto", list);
                }

                @Override
                public void onPicSelectorCancel() {
                    dialogCancel();
                }
            });
        }
    }

    public void dialogShow() {
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    /**
     * 关闭等待对话框
     */
    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    /**
     * Called with the pre-upload result. A non-empty keys map means the file must be uploaded:
     * keys gives its object name in the bucket, and the other fields give temporary OSS
     * credentials plus a server callback. Otherwise the file needs no upload and urls already
     * holds its address, keyed by the same compressed path.
     */
    public void ossPreUploadResponse(OssPreUploadResultBean bean) {
        Map<String, String> stringStringMap = new HashMap<>();
        Map<String, String> keys = bean.getKeys();
        Map<String, String> urls = bean.getUrls();
        if (keys != null && !keys.isEmpty()) {
            String fileName = keys.get(compressStr);
            String endPoint = bean.getEndpoint();
            String accessKeyId = bean.getAccessKeyId();
            String bucket = bean.getBucket();
            String accessKeySecret = bean.getAccessKeySecret();
            String securityToken = bean.getSecurityToken();
            String callbackUrl = bean.getCallbackUrl();
            String callbackBody = bean.getCallbackBody();
            String md5Value = null;
            try {
                // Recomputes the same Base64 MD5 of the compressed file for the put request.
                md5Value = BinaryUtil.calculateBase64Md5(compressStr);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // The shared client is reconfigured with the temporary credentials from this response
            // before every upload.
            MyOSSClient.getInstance().initConfig(mContext,
                    endPoint,
                    accessKeyId,
                    accessKeySecret,
                    securityToken);
            MyOSSClient.getInstance().putFileRequest(bucket,
                    fileName, compressStr, callbackUrl, callbackBody, md5Value, new MyOSSClient.PutObjectCallBack() {
                        @Override
                        public void putSuccessResponse(String json) {
                            Gson gson = new Gson();
                            // The callback body is parsed into an untyped map. Only url, warn,
                            // error, message and code are read from it.
                            Map map = gson.fromJson(json, new HashMap().getClass());
                            final String url = (String) map.get("url");
                            final String warn = (String) map.get("warn");
                            final String error = (String) map.get("error");
                            final String errorMessage = (String) map.get("message");
                            final String errorCode = (String) map.get("code");
                            if (!TextUtils.isEmpty(url)) {
                                headOssStr = url;
                                log.error("-------url----------" + url);
                            }
                            // The presenter call and toasts are posted to the main thread. The
                            // background update is requested even when warn, error or code are
                            // also present.
                            runOnUiThread(() -> {
                                mPresenter.updateBackgroundPhoto(access_token, headOssStr);
                                if (!TextUtils.isEmpty(warn)) {
                                    myToast(getString(R.string.male_failed_tips));
                                }
                                if (!TextUtils.isEmpty(error)) {
                                    myToast(getString(R.string.male_failed_tips));
                                }
                                if (!TextUtils.isEmpty(errorCode)) {
                                    // Only the code 500 gets a message toast: the server message
                                    // if present, otherwise a fixed fallback text.
                                    if (Integer.parseInt(errorCode)==500) {
                                        if (!TextUtils.isEmpty(errorMessage)) {
                                            myToast(errorMessage);
                                        }else {
                                            myToast("未知错误");
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void putFailureResponse() {
                            runOnUiThread(() -> {
                                // On upload failure the dialog is dismissed and the screen stays
                                // open, so the user can pick again.
                                dialogCancel();
                                myToast("图片上传失败！");
                            });
                        }
                    });
        } else {
            // No upload is needed, so the URL comes straight from urls for this compressed path.
            headOssStr = urls.get(compressStr);
            mPresenter.updateBackgroundPhoto(access_token, headOssStr);
        }
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * End of the chain: the dialog is closed and the screen finishes whatever the code. Only 200
     * is reported as success.
     */
    public void updateBgResponse(BaseResponseBean bean) {
        dialogCancel();
        if (bean.getCode().intValue() == 200) {
            myToast("背景图片修改成功！");
        } else {
            myToast("操作失败！");
        }
        finish();
    }




    @Override
    public void destroy() {

    }
}
