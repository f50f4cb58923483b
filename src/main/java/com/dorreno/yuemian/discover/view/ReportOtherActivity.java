/*
 * Lets the user report the target given by informedId: pick one of six reasons, optionally type a
 * description, and optionally attach up to three images or one video before submitting. Chosen
 * media is tracked twice: mediaList holds the paths to upload, and the adapter's list drives the
 * grid and may also hold a placeholder entry for the add tile. With no media, submit sends the
 * report straight through the presenter. With media, it asks the presenter for upload targets, and
 * ossPreUploadResponse takes that result, uploads each file to OSS and sends the report once every
 * upload has succeeded. The waiting dialog opened in submit is closed by informReportResponse,
 * reponseError or an upload failure.
 */
package com.dorreno.yuemian.discover.view;

import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.ReportBodyBean;
import com.dorreno.yuemian.databinding.ActivityReportOtherBinding;
import com.dorreno.yuemian.discover.adapter.ReportImageAdapter;
import com.dorreno.yuemian.discover.presenter.ReportOtherPresenter;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportOtherActivity extends BaseActivity<ReportOtherPresenter> {
    private static final Logger log = LoggerFactory.getLogger(ReportOtherActivity.class);
    private WaitingDialog waitingDialog;
    private ActivityReportOtherBinding binding;
    /**
     * Set to the live screen in initData and cleared in onDestroy, so other code can reach the
     * current report screen.
     */
    public static ReportOtherActivity instance = null;

    //图集图片
    private final List<String> photoList = new ArrayList<>();
    private ReportImageAdapter adapter;
    //media
    private final List<String> mediaList = new ArrayList<>();
    /**
     * Stays 0 until the first selection, then is set from the first selected item's MIME type
     * only.
     */
    public int mediaType = 0; //媒体类型, 1-图片, 2-视频

    private String access_token;
    //选择的举报类别
    private int selectText = 1;
    //被举报对象id
    private int informedId;
    //举报类型
    private int type;
    /**
     * Filled in submit and read again in the asynchronous upload callbacks, so they must keep
     * their values until the report is sent.
     */
    private String describe = null;
    private String text = null;

    @Override
    protected View getLayoutID() {
        // Each clickable view is routed to onClick; the binding must exist before initData runs,
        // because initData and every handler read it.
        binding = ActivityReportOtherBinding.inflate(getLayoutInflater());
        binding.reportOtherTop.tvOneTitle.setText(getString(R.string.report));
        binding.reportOtherTop.oneTitleReturn.setOnClickListener(this);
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
        // The launching intent must carry both "type" and "informedId" as decimal strings, or
        // parseInt throws and the screen fails to start.
        type = Integer.parseInt(getIntent().getStringExtra("type"));
        informedId = Integer.parseInt(getIntent().getStringExtra("informedId"));
        initAdapter();
        clickListener();
        // This tile starts the first selection; it is hidden again once media has been picked.
        binding.ivReleaseSelect.setVisibility(View.VISIBLE);

        // The local text shadows the field of the same name, which stays untouched here.
        SpannableString text = new SpannableString(getString(R.string.you_have_paid_the_unlocking_private_chat_fee_within_72_hours));
        // Colors the characters from index 16 up to but not including 21; if the string is
        // shorter, setSpan throws IndexOutOfBoundsException.
        text.setSpan(new ForegroundColorSpan(getColor(R.color.color_7F5FFA)), 16, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.reportTips.setText(text);

    }


    private void initAdapter() {
        // Three columns, so three items fill one row.
        GridLayoutManager mLayoutManager = new GridLayoutManager(mContext, 3);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.reportRv.setLayoutManager(mLayoutManager);
        adapter = new ReportImageAdapter(mContext, R.layout.item_report_image, photoList);
        binding.reportRv.setAdapter(adapter);
    }

    private void clickListener() {
        //放大图片
        adapter.setOnItemClickListener((adapter, view, i) -> {
            if (mediaType == 1) {
                //发布图集
                if (i == adapter.getData().size() - 1) {
                    //点击的是添加按钮
                    if (adapter.getData().get(i).equals("1008611")) {
                        // Size 1 means only the placeholder is left, so nothing has been chosen
                        // yet and either images or a video may be picked (3 - 1 + 1 = 3).
                        if (adapter.getData().size() == 1) {
                            //第一次添加可以添加图片或视频
                            postMediaFromLocal((3 - adapter.getData().size() + 1), "all");
                        } else {
                            //第一次添加图片之后再多次添加只能添加图片
                            postMediaFromLocal((3 - adapter.getData().size() + 1), "image");
                        }
                    } else {
                        //点击的是图集
                        postBigPhoto(i);
                    }
                } else {
                    //点击的是图集
                    postBigPhoto(i);
                }
            } else {
                // After a video is chosen mediaType is 2; deleting it leaves only the placeholder,
                // whose tap opens the full picker for up to 3 items.
                if (adapter.getData().get(i).equals("1008611")) {
                    //点击的是添加按钮
                    postMediaFromLocal((3 - adapter.getData().size() + 1), "all");
                } else {
                    //点击的是图集
                    postBigPhoto(i);
                }
            }
        });

        // The delete icon must be registered before child clicks on it are delivered.
        adapter.addChildClickViewIds(R.id.item_report_delte);
        //item里面的控件
        adapter.setOnItemChildClickListener((adapter, view, i) -> {
            if (view.getId() == R.id.item_report_delte) {
                // mediaList is cleaned by value before the adapter entry is removed by index,
                // because the path is read from the adapter at that index. Example: [a, b, c] with
                // b deleted leaves [a, c, placeholder].
                mediaList.remove(this.adapter.getData().get(i));
                this.adapter.getData().remove(i);
                // The check stops a second placeholder being added when one is already shown.
                if (!this.adapter.getData().contains("1008611")) {
                    this.adapter.addData("1008611");
                }
                this.adapter.notifyDataSetChanged();
            }
        });
    }


    //放大图片查看
    private void postBigPhoto(int i) {
        ArrayList<ImageSerializableBean2> bigPhotoList = new ArrayList<>();
        // Works on a copy so the grid keeps its placeholder; the placeholder is always appended
        // last, so removing it leaves the index i of each media item unchanged.
        List<String> strings = new ArrayList<>(adapter.getData());
        strings.remove("1008611");
        for (int i1 = 0; i1 < strings.size(); i1++) {
            String url = strings.get(i1);
            // Every entry gets the same kind, chosen by mediaType, because a selection is either
            // all images or a single video.
            bigPhotoList.add(mediaType == 1 ? new ImageSerializableBean2(0, "atlasImage", url) : new ImageSerializableBean2(0, "atlasVideo", url));
        }
        Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
        intent.putExtra("count", i);
        intent.putExtra("ImageBean", bigPhotoList);
        startActivity(intent);
    }

    /**
     * 选择视频或图片/图片
     */
    private void postMediaFromLocal(int count, String choiceType) {
        // "all" opens the picker for images or videos; any other value opens the compressed
        // image-only picker.
        if (choiceType.equals("all")) {
            PictureSelectorUtils.getInstance().chooseMediaAll(this, count);
        } else {
            PictureSelectorUtils.getInstance().chooseImageCompress(this, count);
        }
        // The callback is set again on every call, so only the latest pick is handled.
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> selectedList) {
                // An empty result changes nothing, leaving the grid and mediaList as they were.
                if (selectedList.size() > 0) {
                    // Only the first item's MIME type is checked, and only the part before "/",
                    // such as "image" from "image/jpeg".
                    String[] split = selectedList.get(0).getMimeType().split("/");
                    if (split[0].equals("image")) {
                        //图集
                        mediaType = 1;
                    } else if (split[0].equals("video")) {
                        //视频
                        mediaType = 2;
                    }
                    // The placeholder is removed before new paths are appended, so that it can be
                    // re-added at the end.
                    adapter.getData().remove("1008611");
                    binding.ivReleaseSelect.setVisibility(View.GONE);
                    binding.reportRv.setVisibility(View.VISIBLE);
                    for (int m = 0; m < selectedList.size(); m++) {
                        String path = selectedList.get(m).getPath();
                        //尝试将uri转换为真实路径
                        String mediaPathFromUri = HelperUtils.getRealPathFromUri(ReportOtherActivity.this, Uri.parse(path));
                        if (!TextUtils.isEmpty(mediaPathFromUri)) {
                            path = mediaPathFromUri;
                        }
                        adapter.addData(path);
                        mediaList.add(path);
                    }
                    // Only image sets get the add-button entry back, and only while there are
                    // fewer than 3 entries; a video leaves no add tile.
                    if (mediaType == 1 && adapter.getData().size() < 3) {
                        adapter.addData("1008611");
                    }
                    adapter.notifyDataSetChanged(); //刷新适配器，重新加载view
                }
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }


    /**
     * 提交加载框
     **/
    public void dialogShow() {
        // A new dialog is built on each call. It cannot be dismissed by touch or back, so the user
        // waits for a result or an error.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        waitingDialog.dismiss();
    }


    @Override
    public ReportOtherPresenter getmPresenterInstance() {
        return new ReportOtherPresenter();
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void reponseError(String message) {
        // The check keeps a dialog that was never opened or is already closed from being dismissed
        // again.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
        myToast(message);
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference only if it still points here, so destroying an older screen
        // does not clear a newer one.
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Each reason tap records its number and turns on that row's check icon while turning off
        // the other five, so exactly one reason is shown as selected.
        ImageView reportIv1 = binding.reportIv1;
        ImageView reportIv2 = binding.reportIv2;
        ImageView reportIv3 = binding.reportIv3;
        ImageView reportIv4 = binding.reportIv4;
        ImageView reportIv5 = binding.reportIv5;
        ImageView reportIv6 = binding.reportIv6;
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();
        } else if (id == R.id.report_iv_1) {
            selectText = 1;
            reportIv1.setImageResource(R.mipmap.page_report_check_on);
            reportIv2.setImageResource(R.mipmap.page_report_check_off);
            reportIv3.setImageResource(R.mipmap.page_report_check_off);
            reportIv4.setImageResource(R.mipmap.page_report_check_off);
            reportIv5.setImageResource(R.mipmap.page_report_check_off);
            reportIv6.setImageResource(R.mipmap.page_report_check_off);

        } else if (id == R.id.report_iv_2) {
            selectText = 2;
            reportIv1.setImageResource(R.mipmap.page_report_check_off);
            reportIv2.setImageResource(R.mipmap.page_report_check_on);
            reportIv3.setImageResource(R.mipmap.page_report_check_off);
            reportIv4.setImageResource(R.mipmap.page_report_check_off);
            reportIv5.setImageResource(R.mipmap.page_report_check_off);
            reportIv6.setImageResource(R.mipmap.page_report_check_off);

        } else if (id == R.id.report_iv_3) {
            selectText = 3;
            reportIv1.setImageResource(R.mipmap.page_report_check_off);
            reportIv2.setImageResource(R.mipmap.page_report_check_off);
            reportIv3.setImageResource(R.mipmap.page_report_check_on);
            reportIv4.setImageResource(R.mipmap.page_report_check_off);
            reportIv5.setImageResource(R.mipmap.page_report_check_off);
            reportIv6.setImageResource(R.mipmap.page_report_check_off);

        } else if (id == R.id.report_iv_4) {
            selectText = 4;
            reportIv1.setImageResource(R.mipmap.page_report_check_off);
            reportIv2.setImageResource(R.mipmap.page_report_check_off);
            reportIv3.setImageResource(R.mipmap.page_report_check_off);
            reportIv4.setImageResource(R.mipmap.page_report_check_on);
            reportIv5.setImageResource(R.mipmap.page_report_check_off);
            reportIv6.setImageResource(R.mipmap.page_report_check_off);

        } else if (id == R.id.report_iv_5) {
            selectText = 5;
            reportIv1.setImageResource(R.mipmap.page_report_check_off);
            reportIv2.setImageResource(R.mipmap.page_report_check_off);
            reportIv3.setImageResource(R.mipmap.page_report_check_off);
            reportIv4.setImageResource(R.mipmap.page_report_check_off);
            reportIv5.setImageResource(R.mipmap.page_report_check_on);
            reportIv6.setImageResource(R.mipmap.page_report_check_off);

        } else if (id == R.id.report_iv_6) {
            selectText = 6;
            reportIv1.setImageResource(R.mipmap.page_report_check_off);
            reportIv2.setImageResource(R.mipmap.page_report_check_off);
            reportIv3.setImageResource(R.mipmap.page_report_check_off);
            reportIv4.setImageResource(R.mipmap.page_report_check_off);
            reportIv5.setImageResource(R.mipmap.page_report_check_off);
            reportIv6.setImageResource(R.mipmap.page_report_check_on);

        } else if (id == R.id.report_btn) {
            submit();

        } else if (id == R.id.iv_release_select) {
            // The tile is only visible while the grid is empty, so this normally asks for 3 - 0 =
            // 3 items.
            postMediaFromLocal(3 - adapter.getData().size(), "all");
        }
    }


    private void submit() {
        // The dialog opened here is closed in informReportResponse, reponseError, or when the
        // media cannot be prepared or uploaded.
        dialogShow();
        // The report text is the label shown next to the selected reason.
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
        // Reset on each submit so a description from an earlier attempt is not reused once the
        // field has been cleared.
        describe = null;
        if (!TextUtils.isEmpty(binding.edReportContent.getText().toString().trim())) {
            describe = binding.edReportContent.getText().toString().trim();
        }
        //如果本地存在图片或者视频
        if (mediaList.size() > 0) {
            List<OssPreUploadFileBean> fileBeans = new ArrayList<>();
            String fileType = null;
            // Each image is compressed to WebP first, and the md5 is taken from the compressed
            // file. An image whose compression throws is left out, and the rest are still sent.
            if (mediaType == 1) {
                //本地是图片
                for (int i = 0; i < mediaList.size(); i++) {
                    try {
                        String string = CompressUtils.compressToWebp(mediaList.get(i));
                        String md5Code = BinaryUtil.calculateBase64Md5(string);
                        fileBeans.add(new OssPreUploadFileBean(string, md5Code));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                fileType = "informPhoto";
            } else if (mediaType == 2) {
                try {
                    String md5Code = BinaryUtil.calculateBase64Md5(mediaList.get(0));
                    fileBeans.add(new OssPreUploadFileBean(mediaList.get(0), md5Code));
                } catch (IOException e) {
                    e.printStackTrace();
                    dialogCancel();
                    myToast("视频上传失败");
                    return;
                }
                fileType = "informVideo";
            }
            // fileType tells the server which kind of report media the files are.
            mPresenter.ossPreUpload(access_token, fileType, fileBeans);
        } else {
            // 直接提交
            ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, null, informedId, describe);
            mPresenter.informReport(access_token, reportBodyBean);
        }
    }

    public void ossPreUploadResponse(OssPreUploadResultBean bean) {

        Map<String, String> keys = bean.getKeys();
        Map<String, String> urls = bean.getUrls();
        // An empty key map means no file has to be uploaded; the report is built from the ready
        // urls alone, in the map's iteration order.
        if (keys == null || keys.isEmpty()) {
            //没有需要上传的文件, 直接使用已有的url
            List<String> oosList = new ArrayList<>();
            if (urls != null && !urls.isEmpty()) {
                for (String urlKey : urls.keySet()) {
                    oosList.add(urls.get(urlKey));
                }
            }
            ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, oosList, informedId, describe);
            mPresenter.informReport(access_token, reportBodyBean);
            return;
        }
        String endpoint = bean.getEndpoint();
        String accessKeyId = bean.getAccessKeyId();
        String bucket = bean.getBucket();
        String accessKeySecret = bean.getAccessKeySecret();
        String securityToken = bean.getSecurityToken();
        String callbackUrl = bean.getCallbackUrl();
        String callbackBody = bean.getCallbackBody();

        // Upload callbacks may come from other threads, so the list and counter must be
        // thread-safe.
        List<String> oosList = Collections.synchronizedList(new ArrayList<>());
        // Counts uploads still outstanding. A failed upload never decrements it, so in that case
        // the report is not sent.
        AtomicInteger pending = new AtomicInteger(keys.size());
        // The client is configured with the temporary credentials from this result before any put
        // request is made.
        MyOSSClient.getInstance().initConfig(mContext, endpoint, accessKeyId, accessKeySecret, securityToken);
        for (String key : keys.keySet()) {
            String pathName = keys.get(key);
            String md5Hex = null;
            try {
                // The md5 is taken of the map key, the same way submit hashes local file paths; if
                // it throws, null is passed on.
                md5Hex = BinaryUtil.calculateBase64Md5(key);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Every successful upload collects its url; the last one to succeed builds the report
            // and calls informReport once.
            MyOSSClient.getInstance().putFileRequest(bucket, pathName, key, callbackUrl, callbackBody, md5Hex, new MyOSSClient.PutObjectCallBack() {
                @Override
                public void putSuccessResponse(String serverData) {
                    Map<String, String> map = new HashMap<String, String>();
                    // The server reply is parsed as a JSON object, and only its "url" field is
                    // used.
                    Map<String, String> data = new Gson().fromJson(serverData, map.getClass());
                    String urlValue = data.get("url");
                    if (!TextUtils.isEmpty(urlValue)) {
                        log.error("-------url----------" + urlValue);
                        oosList.add(urlValue);
                    }
                    // Only the callback that brings the count to zero sends the report. Ready urls
                    // are appended after the uploaded ones. Example: 2 keys and 1 url give counts
                    // 1 then 0, and a list of 3 urls.
                    if (pending.decrementAndGet() == 0) {
                        if (urls != null && !urls.isEmpty()) {
                            for (String urlKey : urls.keySet()) {
                                oosList.add(urls.get(urlKey));
                            }
                        }
                        // A copy is sent so that later changes to the shared list cannot affect
                        // the body.
                        ReportBodyBean reportBodyBean = new ReportBodyBean(text, type, new ArrayList<>(oosList), informedId, describe);
                        mPresenter.informReport(access_token, reportBodyBean);
                    }
                }

                @Override
                public void putFailureResponse() {
                    // The failure callback may run off the main thread, so the toast is posted to
                    // the UI thread, where the waiting dialog is also closed.
                    runOnUiThread(() -> {
                        if (waitingDialog != null && waitingDialog.isShowing()) {
                            dialogCancel();
                        }
                        myToast("图片上传失败");
                    });
                }
            });
        }
    }

    public void informReportResponse(BaseResponseBean bean) {
        // Success closes the dialog from submit and finishes the screen, with a toast to confirm
        // the report was received.
        dialogCancel();
        finish();
        myToast("您的举报已提交成功，平台会在一个工作日审核，请耐心等待~");
    }
}
