/*
 * Runs a report screen where the user picks one of six reasons, may type a description, and may
 * attach images or a video before submitting. Picker results fill both the grid adapter and
 * mediaList. submit either sends the report at once or asks the presenter for upload parameters.
 * ossPreUploadResponse then uploads each file to OSS and sends the report once every upload has
 * answered with success. submit sets text and describe, and those later callbacks read them, so
 * submit must run before they do.
 */
package com.dorreno.yuemian.discover.view.normal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.ReportBodyBean;
import com.dorreno.yuemian.databinding.ActivityReportOtherNormalBinding;
import com.dorreno.yuemian.discover.adapter.normal.ReportImageNormalAdapter;
import com.dorreno.yuemian.discover.presenter.ReportOtherNormalPresenter;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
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

public class ReportOtherNormalActivity extends BaseNormalActivity<ReportOtherNormalPresenter> {
    private static final Logger log = LoggerFactory.getLogger(ReportOtherNormalActivity.class);

    /**
     * Static handle to the live screen. It is set in initData and cleared in destroy only while it
     * still points at this object, so a newer instance is not wiped.
     */
    public static ReportOtherNormalActivity instance = null;
    private ActivityReportOtherNormalBinding binding;
    private WaitingDialog waitingDialog;
    /**
     * Backing list of the grid adapter. It holds file paths plus at most one "1008611" sentinel
     * entry, which is always appended last and acts as the add slot.
     */
    private final List<String> photoList = new ArrayList<>();
    /**
     * Chosen file paths without the sentinel. submit reads this list, so it must stay in step with
     * the grid whenever items are added or deleted.
     */
    private final List<String> mediaList = new ArrayList<>();
    /**
     * 0 before anything is picked, 1 after images, 2 after a video. It is taken from the first
     * picked item's MIME type and decides the preview label, whether the add slot returns, and the
     * upload model type.
     */
    public int mediaType = 0;
    private ReportImageNormalAdapter adapter;


    private String access_token;

    /**
     * Both come from string intent extras parsed to int in initData and are copied into every
     * ReportBodyBean.
     */
    private int type;
    private int informedId;

    /**
     * Index 1 to 6 of the chosen reason. It starts at 1, and submit maps it to
     * reportTv1..reportTv6 to get the reason text.
     */
    private int selectText = 1;
    /**
     * Written in submit and read again in the asynchronous upload callbacks when the report body
     * is built.
     */
    private String describe = null;
    private String text = null;

    @Override
    protected View getLayoutID() {
        // Every other method reads binding, so it is created here. All the clickable views route
        // to this activity's onClick.
        binding = ActivityReportOtherNormalBinding.inflate(getLayoutInflater());
        binding.reportOtherTop.tvOneTitle.setText(getString(R.string.report));
        binding.reportOtherTop.icBack.setOnClickListener(this);

        binding.ivReleaseSelect.setOnClickListener(this);

        binding.reportIv1.setOnClickListener(this);
        binding.reportIv2.setOnClickListener(this);
        binding.reportIv3.setOnClickListener(this);
        binding.reportIv4.setOnClickListener(this);
        binding.reportIv5.setOnClickListener(this);
        binding.reportIv6.setOnClickListener(this);

        binding.reportBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        instance = this;
        access_token = SharedUtil.getAccessToken();
        // Integer.parseInt throws if either extra is absent or not numeric.
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        informedId = Integer.parseInt(getIntent().getStringExtra("informedId"));

        initAdapter();
        clickListener();

        // The large select button stays visible until the first picker result hides it and shows
        // the grid.
        binding.ivReleaseSelect.setVisibility(View.VISIBLE);
    }

    /**
     * 初始化适配资源器
     */
    private void initAdapter() {
        // Three columns, which matches the three-item cap enforced by the pick counts below.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.reportRv.setLayoutManager(gridLayoutManager);
        adapter = new ReportImageNormalAdapter(mContext, R.layout.item_report_image, photoList);
        binding.reportRv.setAdapter(adapter);
    }

    private void clickListener() {
        /**
         * 加号或预览点击事件
         * */
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // With images, only a tap on the last cell can hit the sentinel. Any other tap, or a
            // last cell holding a real path, opens the preview at that position.
            if (mediaType == 1) {
                if (position == adapter.getData().size() - 1) {
                    if (adapter.getData().get(position).equals("1008611")) {
                        if (adapter.getData().size() == 1) {
                            // Choose count is 3 minus the real items. For example, data [a, S] has
                            // size 2, so 3 - 2 + 1 = 2 more picks are allowed. With only the
                            // sentinel left, the picker also allows videos again.
                            postMediaFromLocal(3 - adapter.getData().size() + 1, "all");
                        } else {
                            postMediaFromLocal(3 - adapter.getData().size() + 1, "image");
                        }
                    } else {
                        postBigPhoto(position);
                    }
                } else {
                    postBigPhoto(position);
                }
            } else {
                // Covers no media yet or a video. A sentinel tap asks for 3 - size + 1 items of
                // any kind, so [S] gives 3.
                if (adapter.getData().get(position).equals("1008611")) {
                    postMediaFromLocal(3 - adapter.getData().size() + 1, "all");
                } else {
                    postBigPhoto(position);
                }
            }
        });

        adapter.addChildClickViewIds(R.id.item_report_delte);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_report_delte) {
                // The path is removed from mediaList first, because the adapter entry at position
                // is about to disappear.
                mediaList.remove(this.adapter.getData().get(position));
                this.adapter.getData().remove(position);
                // After any deletion the add slot comes back if it was missing. For example, [a,
                // b, c] becomes [a, c, S].
                if (!this.adapter.getData().contains("1008611")) {
                    this.adapter.addData("1008611");
                }
                this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * count is the tapped grid position. Because the sentinel is always last, removing it leaves
     * every real item at the same index it had in the grid.
     */
    private void postBigPhoto(int count) {
        ArrayList<ImageSerializableBean2> localData = new ArrayList<>();
        List<String> deleteData = new ArrayList<>(adapter.getData());
        deleteData.remove("1008611");
        for (int i = 0; i < deleteData.size(); i++) {
            String mediaUrl = deleteData.get(i);
            if (mediaType == 1) {
                // The label depends only on mediaType, so every entry in one preview is marked as
                // image or as video together.
                localData.add(new ImageSerializableBean2(0, "atlasImage", mediaUrl));
            } else {
                localData.add(new ImageSerializableBean2(0, "atlasVideo", mediaUrl));
            }
        }

        Intent intent = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
        intent.putExtra("count", count);
        intent.putExtra("ImageBean", localData);
        startActivity(intent);
    }


    /**
     * 从本地获取资源文件
     */
    private void postMediaFromLocal(int chooseCount, String type) {
        // "all" lets the picker return images or videos. Any other value restricts it to images
        // with compression.
        if (type.equals("all")) {
            PictureSelectorUtils.getInstance().chooseMediaAll(this, chooseCount);
        } else {
            PictureSelectorUtils.getInstance().chooseImageCompress(this, chooseCount);
        }

        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                // An empty result changes nothing. Otherwise the first item's MIME prefix sets the
                // type, for example "image/jpeg" gives "image" and mediaType 1. A prefix that is
                // neither leaves mediaType unchanged.
                if (result.size() > 0) {
                    String mimeType = result.get(0).getMimeType();
                    String[] type = mimeType.split("/");
                    if (type[0].equals("image")) {
                        mediaType = 1;
                    } else if (type[0].equals("video")) {
                        mediaType = 2;
                    }

                    // The sentinel is taken out before new paths are appended, so it can be
                    // re-added at the end afterwards.
                    adapter.getData().remove("1008611");
                    binding.ivReleaseSelect.setVisibility(View.GONE);
                    binding.reportRv.setVisibility(View.VISIBLE);
                    for (int i = 0; i < result.size(); i++) {
                        String cropPath = result.get(i).getPath();
                        //如果是content类型的uri做下转换
                        String realPathFromUri = HelperUtils.getRealPathFromUri(ReportOtherNormalActivity.this, Uri.parse(cropPath));
                        // The converted path is used only when the helper returns a non-empty
                        // string. Otherwise the picker's path is kept.
                        if (!TextUtils.isEmpty(realPathFromUri)) {
                            cropPath = realPathFromUri;
                        }
                        adapter.addData(cropPath);
                        mediaList.add(cropPath);
                    }
                    if (mediaType == 1) {
                        // Only images get an add slot back, and only while the grid holds fewer
                        // than 3 entries. A video never gets one.
                        if (adapter.getData().size() < 3) {
                            adapter.addData("1008611");
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }


    /**
     * Each call builds a fresh dialog that back presses and outside taps cannot close, so only
     * dialogCancel can remove it.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Assumes dialogShow ran earlier, since waitingDialog is null until then.
        waitingDialog.dismiss();
    }

    /**
     * 获取 presenter 的实例对象
     *
     * @return presenter
     */
    @Override
    public ReportOtherNormalPresenter getmPresenterInstance() {
        return new ReportOtherNormalPresenter();
    }

    /**
     * 自定义吐丝
     */
    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    /**
     * 联网请求失败或异常的回调
     */
    @Override
    public void reponseError(String message) {
        // Guarded so an error that arrives when no dialog is showing does not touch a null or
        // closed dialog.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        myToast(message);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        final ImageView reportIv1 = binding.reportIv1;
        final ImageView reportIv2 = binding.reportIv2;
        final ImageView reportIv3 = binding.reportIv3;
        final ImageView reportIv4 = binding.reportIv4;
        final ImageView reportIv5 = binding.reportIv5;
        final ImageView reportIv6 = binding.reportIv6;

        // Reason taps mark the tapped icon as checked and reset the other five to the plain
        // background. Only the last tap counts in selectText.
        switch (v.getId()) {
            case R.id.ic_back:
                finish();
                break;
            case R.id.report_iv_1:
                selectText = 1;
                reportIv1.setImageResource(R.mipmap.page_report_check_on);
                reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                break;
            case R.id.report_iv_2:
                selectText = 2;
                reportIv2.setImageResource(R.mipmap.page_report_check_on);
                reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                break;
            case R.id.report_iv_3:
                selectText = 3;
                reportIv3.setImageResource(R.mipmap.page_report_check_on);
                reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                break;
            case R.id.report_iv_4:
                selectText = 4;
                reportIv4.setImageResource(R.mipmap.page_report_check_on);
                reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                break;
            case R.id.report_iv_5:
                selectText = 5;
                reportIv5.setImageResource(R.mipmap.page_report_check_on);
                reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv6.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                break;
            case R.id.report_iv_6:
                selectText = 6;
                reportIv6.setImageResource(R.mipmap.page_report_check_on);
                reportIv1.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv2.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv3.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv4.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                reportIv5.setImageResource(R.drawable.rectangle_f0ecff_ra30);
                break;
            case R.id.report_btn:
                submit();
                break;
            case R.id.iv_release_select:
                // From the empty state the grid holds nothing, so 3 - 0 = 3 items may be picked.
                postMediaFromLocal(3 - adapter.getData().size(), "all");
                break;
            default:
                break;
        }
    }

    /**
     * 提交
     */
    private void submit() {
        // The dialog stays up through pre-upload, OSS upload and the report request. It is
        // dismissed in informReportResponse, reponseError, or when an upload fails.
        dialogShow();

        // selectText is always 1 to 6, so exactly one branch sets text.
        if (selectText == 1) {
            text = binding.reportTv1.getText().toString().trim();
        }
        if (selectText == 2) {
            text = binding.reportTv2.getText().toString().trim();
        }
        if (selectText == 3) {
            text = binding.reportTv3.getText().toString().trim();
        }
        if (selectText == 4) {
            text = binding.reportTv4.getText().toString().trim();
        }
        if (selectText == 5) {
            text = binding.reportTv5.getText().toString().trim();
        }
        if (selectText == 6) {
            text = binding.reportTv6.getText().toString().trim();
        }

        // describe is set only when the box holds non-blank text. Otherwise it is null.
        describe = null;
        if (!TextUtils.isEmpty(binding.edReportContent.getText().toString().trim())) {
            describe = binding.edReportContent.getText().toString().trim();
        }

        // Media takes the upload path. Without media the report goes straight out with a null file
        // list.
        if (mediaList.size() > 0) {
            List<OssPreUploadFileBean> ossPreUploadFileList = new ArrayList<>();
            String modelType = null;
            if (mediaType == 1) {
                modelType = "informPhoto";
                for (int i = 0; i < mediaList.size(); i++) {
                    try {
                        // Each image is converted to WebP and hashed as Base64 MD5. An image whose
                        // conversion or hashing throws is left out of the list, and the rest still
                        // go to pre-upload.
                        String compressPath = CompressUtils.compressToWebp(mediaList.get(i));
                        String md5Base64 = BinaryUtil.calculateBase64Md5(compressPath);
                        OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(compressPath,md5Base64);
                        ossPreUploadFileList.add(ossPreUploadFileBean);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else if (mediaType == 2) {
                modelType = "informVideo";
                try {
                    // Only the first path in mediaList is sent for a video. A hashing error ends
                    // submit here after closing the dialog.
                    String md5Base64 = BinaryUtil.calculateBase64Md5(mediaList.get(0));
                    OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(mediaList.get(0),md5Base64);
                    ossPreUploadFileList.add(ossPreUploadFileBean);
                } catch (IOException e) {
                    e.printStackTrace();
                    dialogCancel();
                    myToast("视频上传失败");
                    return;
                }
            }
            // modelType tells the request whether the files are photos or a video.
            mPresenter.ossPreUpload(access_token, modelType, ossPreUploadFileList);
        } else {
            ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, null,informedId, describe);
            mPresenter.informReport(access_token, reportBodyBean);
        }
    }

    /**
     * 获取OSS直传参数成功后回调
     */
    public void ossPreUploadResponse(OssPreUploadResultBean ossPreUploadResultBean) {
        // keys maps each local file path to its OSS object path. urls holds addresses that can go
        // into the report without an upload.
        Map<String, String> filesMap = ossPreUploadResultBean.getKeys();
        Map<String, String> urlMap = ossPreUploadResultBean.getUrls();
        // With no keys there is nothing to upload, so the report is sent at once with every
        // address from urls. If urls is also empty, the list is empty.
        if (filesMap == null || filesMap.isEmpty()) {
            List<String> ossPreUploadUrlList = new ArrayList<>();
            if (urlMap != null && !urlMap.isEmpty()) {
                for (String key : urlMap.keySet()) {
                    ossPreUploadUrlList.add(urlMap.get(key));
                }
            }
            ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, ossPreUploadUrlList,informedId, describe);
            mPresenter.informReport(access_token, reportBodyBean);
            return;
        }

        String endpoint = ossPreUploadResultBean.getEndpoint();
        String accessKeyId = ossPreUploadResultBean.getAccessKeyId();
        String bucketName = ossPreUploadResultBean.getBucket();
        String accessKeySecret = ossPreUploadResultBean.getAccessKeySecret();
        String securityToken = ossPreUploadResultBean.getSecurityToken();
        String putCallbackUrl = ossPreUploadResultBean.getCallbackUrl();
        String putCallbackBody = ossPreUploadResultBean.getCallbackBody();
        final List<String> ossPreUploadUrlList = new ArrayList<>();
        // A one-element array so the anonymous callbacks can update the shared success count.
        final int[] uploadedCount = {0};

        // The client is configured once with the returned endpoint and temporary credentials
        // before any upload starts.
        MyOSSClient.getInstance().initConfig(mContext, endpoint, accessKeyId, accessKeySecret, securityToken);
        for (String file : filesMap.keySet()) {
            String ossFilePath = filesMap.get(file);
            String md5Base64 = null;
            try {
                // If hashing fails, md5Base64 stays null and the upload is still attempted.
                md5Base64 = BinaryUtil.calculateBase64Md5(file);
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Each entry uploads the local file (the key) to its OSS path (the value), with the
            // server callback URL and body attached.
            MyOSSClient.getInstance().putFileRequest(bucketName, ossFilePath, file, putCallbackUrl, putCallbackBody, md5Base64, new MyOSSClient.PutObjectCallBack() {
                @Override
                public void putSuccessResponse(String url) {
                    Map<String, String> map = new HashMap<String, String>();
                    Gson gson = new Gson();
                    // The success payload is parsed as a JSON object, and its "url" field holds
                    // the stored file's address.
                    map = gson.fromJson(url, map.getClass());
                    url = map.get("url");
                    // The list and the counter are updated under one lock. Only the callback that
                    // raises the count to filesMap.size() continues. For example, with 3 files the
                    // first two successes return and the third sends the report.
                    synchronized (ossPreUploadUrlList) {
                        if (!TextUtils.isEmpty(url)) {
                            log.error("-------url----------" + url);
                            ossPreUploadUrlList.add(url);
                        }
                        if (++uploadedCount[0] < filesMap.size()) {
                            return;
                        }
                    }
                    // URLs the server already returned in urlMap are added after the uploaded ones.
                    if (urlMap != null && !urlMap.isEmpty()) {
                        for (String key : urlMap.keySet()) {
                            ossPreUploadUrlList.add(urlMap.get(key));
                        }
                    }
                    ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, ossPreUploadUrlList,informedId, describe);
                    mPresenter.informReport(access_token, reportBodyBean);
                }

                @Override
                public void putFailureResponse() {
                    // A failed upload does not add to the count, so the report is not sent in this
                    // round. The dialog is closed on the UI thread because this callback may run
                    // elsewhere.
                    runOnUiThread(() -> {
                        dialogCancel();
                        myToast("图片上传失败");
                    });
                }
            });
        }
    }

    /**
     * 信息举报成功后回调
     */
    public void informReportResponse(BaseResponseBean baseResponseBean) {
        // The dialog is closed before finish, and the toast uses mContext, which is still usable
        // here.
        dialogCancel();
        finish();
        myToast("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~");
    }

    @Override
    public void destroy() {
        // The check keeps a newer screen's reference when an older one is destroyed later.
        if (instance == this) {
            instance = null;
        }
    }


}
