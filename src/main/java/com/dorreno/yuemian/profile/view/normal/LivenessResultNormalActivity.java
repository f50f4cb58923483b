/*
 * Verifies the user by uploading two image files, one chosen by the user and one captured during
 * liveness detection, then asking the server to compare them and showing the outcome. start passes
 * both paths as extras and waits for a result. onCreate starts both uploads at once. Each upload
 * computes a Base64 MD5, requests upload details, and either takes a URL the server already has or
 * uploads through the OSS client. The shared uploaded map collects URLs by type on the main
 * thread, and only when both are present does onAllFilesUploaded request the comparison. All
 * subscriptions share one CompositeDisposable, which onDestroy disposes.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.LiveDetectionRequest;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.databinding.ActivityLivenessResultNormalBinding;
import com.dorreno.yuemian.network.IHttpClient;
import com.dorreno.yuemian.network.api.ProfileApi;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.utils.SharedUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LivenessResultNormalActivity extends AppCompatActivity {
    private static final Logger log = LoggerFactory.getLogger(LivenessResultNormalActivity.class);

    /**
     * Extra keys for the two local file paths passed by start.
     */
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_CAPTURED = "captured";
    /**
     * Type strings sent to ossPreUpload; they are also the keys of uploaded and what
     * onAllFilesUploaded reads back.
     */
    private static final String UPLOAD_SELECTED_PHOTO = "certificationPhoto";
    private static final String UPLOAD_CAPTURED_PHOTO = "collectImage";

    private ActivityLivenessResultNormalBinding binding;
    /**
     * URLs keyed by upload type, written only in main-thread callbacks, so the two parallel
     * uploads cannot write it at the same time; size 2 means both have finished.
     */
    private final Map<String, String> uploaded = new HashMap<>();
    private final CompositeDisposable disposable = new CompositeDisposable();

    /**
     * The caller receives RESULT_OK only when the comparison succeeds; every other exit returns
     * the activity's default result, RESULT_CANCELED.
     */
    public static void start(Activity activity, String selected, String captured, int requestCode) {
        Intent intent = new Intent(activity, LivenessResultNormalActivity.class);
        intent.putExtra(KEY_SELECTED, selected);
        intent.putExtra(KEY_CAPTURED, captured);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLivenessResultNormalBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.titleBar.tvOneTitle.setText("真人认证");

        // One listener closes the screen from both the back icon and the bottom button, whatever
        // text the button shows.
        View.OnClickListener finish = v -> finish();
        binding.titleBar.icBack.setOnClickListener(finish);
        binding.button.setOnClickListener(finish);

        binding.status.setText("正在验证, 请稍候");

        Intent intent = getIntent();
        String selected = intent.getStringExtra(KEY_SELECTED);
        String captured = intent.getStringExtra(KEY_CAPTURED);
        log.info("found selected {}", selected);
        log.info("found captured {}", captured);

        // A missing or empty path fails at once, with no network call.
        if (selected == null || selected.isEmpty() || captured == null || captured.isEmpty()) {
            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
            binding.status.setText("验证失败");
            binding.message.setText("请重新选择照片并进行活体检测");
            return;
        }

        binding.message.setText("正在上传文件");

        // Both uploads run concurrently; finishing order does not matter because results are
        // stored by type.
        disposable.add(fetchUploadCredential(UPLOAD_SELECTED_PHOTO, selected));
        disposable.add(fetchUploadCredential(UPLOAD_CAPTURED_PHOTO, captured));
    }

    /**
     * 根据文件内容计算 MD5 并向服务端请求 OSS 上传凭证，再使用凭证将文件上传到 OSS
     *
     * @param type 文件的种类, 选择的照片为 {@link #UPLOAD_SELECTED_PHOTO}, 检测照片为 {@link #UPLOAD_CAPTURED_PHOTO}
     * @param filePath 文件的路径
     */
    private Disposable fetchUploadCredential(String type, String filePath) {
        String md5;
        try {
            // The MD5 is computed before any request, sent with the path in the upload request,
            // and passed to the OSS put.
            md5 = BinaryUtil.calculateBase64Md5(filePath);
        } catch (IOException e) {
            Toast.makeText(this, "上传文件失败: 文件 MD5 计算失败", Toast.LENGTH_SHORT).show();
            log.error("upload files failed", e);

            binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
            binding.status.setText("验证失败");
            binding.message.setText("上传文件失败: 文件 MD5 计算失败");
            binding.button.setText("再来一次");
            binding.button.setVisibility(View.VISIBLE);

            // Returns an already-finished subscription so the caller can still add it; uploaded
            // can then never reach two entries, so no comparison starts.
            return Observable.empty()
                    .subscribe();
        }

        // The request has a single item, and the response's urls and keys maps are looked up by
        // this same filePath.
        List<OssPreUploadFileBean> items = Collections.singletonList(new OssPreUploadFileBean(filePath, md5));
        return IHttpClient.getInstance()
                .getApi(ProfileApi.class)
                .ossPreUpload(SharedUtil.getAccessToken(), type, items)
                .flatMap(bean -> {
                    // A non-empty urls map means the server already has the file, so no upload
                    // happens; requireNonNull turns a map without this path into an error for the
                    // error handler.
                    if (bean.getUrls() != null && !bean.getUrls().isEmpty()) {
                        return Observable.just(Objects.requireNonNull(bean.getUrls().get(filePath)));
                    }

                    // Otherwise the client is configured with the endpoint and credentials from
                    // the response, and the file is put synchronously under the key the server
                    // assigned.
                    return Observable.just(MyOSSClient.getInstance())
                            .map(client -> {
                                client.initConfig(
                                        this,
                                        bean.getEndpoint(),
                                        bean.getAccessKeyId(),
                                        bean.getAccessKeySecret(),
                                        bean.getSecurityToken()
                                );

                                String body = client.putFileSyncRequest(
                                        bean.getBucket(),
                                        bean.getKeys().get(filePath),
                                        filePath,
                                        bean.getCallbackUrl(),
                                        bean.getCallbackBody(),
                                        md5
                                );

                                // A null body becomes an error so that retry tries again; if all
                                // attempts fail, its message is what the error handler shows.
                                if (body == null) {
                                    throw new RuntimeException("上传文件失败: 服务器无响应");
                                }

                                // The callback response is parsed as JSON, and its url field
                                // becomes this upload's result.
                                return new JSONObject(body)
                                        .getString("url");
                            })
                            .retry(3);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(url -> {
                    uploaded.put(type, url);
                    // The first result to arrive leaves the map at size 1 and does nothing; the
                    // second makes it 2 and starts the comparison.
                    if (uploaded.size() == 2) {
                        onAllFilesUploaded();
                    }
                }, err -> {
                    log.error("upload files failed", err);

                    binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
                    binding.status.setText("验证失败");
                    binding.message.setText(err.getMessage());
                    binding.button.setText("再来一次");
                    binding.button.setVisibility(View.VISIBLE);
                });
    }

    /**
     * Sends both uploaded URLs for comparison; it runs only once both entries exist.
     */
    private void onAllFilesUploaded() {
        binding.message.setText("正在对比人像");

        LiveDetectionRequest req = new LiveDetectionRequest();
        req.setSelected(uploaded.get(UPLOAD_SELECTED_PHOTO));
        req.setCaptured(uploaded.get(UPLOAD_CAPTURED_PHOTO));

        disposable.add(IHttpClient.getInstance()
                .getApi(ProfileApi.class)
                .liveDetection2(SharedUtil.getAccessToken(), req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A failed comparison is thrown inside onNext, and RxJava routes that
                    // exception to the error consumer below, so both failure paths show the same
                    // screen.
                    if (bean.isSuccess()) {
                        binding.icon.setImageResource(R.mipmap.icon_liveness_detection_passed);
                        binding.status.setText("验证成功");
                        binding.message.setText("感谢您的信任与支持");
                        binding.button.setText("返回");
                        binding.button.setVisibility(View.VISIBLE);

                        // This is the only place that sets RESULT_OK.
                        setResult(RESULT_OK);
                    } else {
                        throw new RuntimeException(bean.getMessage());
                    }
                }, err -> {
                    log.error("face compare failed", err);

                    binding.icon.setImageResource(R.mipmap.icon_liveness_detection_rejected);
                    binding.status.setText("验证失败");
                    binding.message.setText(err.getMessage());
                    binding.button.setText("再来一次");
                    binding.button.setVisibility(View.VISIBLE);
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels pending uploads and the comparison, so no callback updates views after
        // the screen is destroyed.
        disposable.dispose();
        super.onDestroy();
    }
}
