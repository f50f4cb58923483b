/*
 * Lets the user compose a post of text plus either images or a video, optionally tagged with a
 * picked location, and publishes it. Picked media appear in a three-column grid whose adapter data
 * mirrors mediaList, plus a marker entry "1008611" that acts as the add cell. Publishing with
 * media first asks the presenter for an upload plan. ossPreUploadResponse then either publishes at
 * once with URLs the server already has, or uploads each listed file to OSS and counts successes
 * through myHandler until the last one triggers bbsIssue. content, city, address, the coordinates
 * and firstPhotoSize are set earlier and only read when the final request body is built.
 */
package com.dorreno.yuemian.discover.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.ReleaseBodyBean;
import com.dorreno.yuemian.databinding.ActivityDiscoverReleaseBinding;
import com.dorreno.yuemian.discover.adapter.DisReleaseMediaAdapter;
import com.dorreno.yuemian.discover.presenter.DiscoverReleasePresenter;
import com.dorreno.yuemian.event.ReleaseSuccessEvent;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.widget.RequestPermissionDialog;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.permissionx.guolindev.PermissionX;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 发布动态(图集)界面
 */
public class DiscoverReleaseActivity extends BaseActivity<DiscoverReleasePresenter> implements RequestPermissionDialog.OnClickListener {

    private final static Logger log = LoggerFactory.getLogger(DiscoverReleaseActivity.class);
    private ActivityDiscoverReleaseBinding binding;
    private WaitingDialog waitingDialog;
    private RequestPermissionDialog permissionDialog;
    private DisReleaseMediaAdapter adapter;
    /**
     * Local paths of the chosen media in pick order; unlike the adapter data it never holds the
     * marker entry, and publishedContent reads only this list.
     */
    private final List<String> mediaList = new ArrayList<>();
    /**
     * Set from the MIME type of the first item of each picked batch; it decides grid click
     * behaviour, whether the add cell returns, and how publishing prepares files.
     */
    public int mediaType = 0; // 默认没添加选择照片or视频  1-图片  2-视频
    private String access_token;
    /**
     * Filled by onActivityResult from the location picker; while city is empty no place string is
     * sent with the post.
     */
    private String address = null, city = null;
    /**
     * Coordinates stay 0.0 unless a location is picked; firstPhotoSize is width divided by height
     * of the first image of the latest image batch, 0.0 if none.
     */
    private Double longitude = 0.0, latitude = 0.0, firstPhotoSize = 0.0;
    /**
     * Captured when publishing starts so the asynchronous responses build the body from the same
     * text.
     */
    private String content;

    /**
     * Number of files the server asked to upload; the handler publishes when a success index
     * reaches mapAllSize - 1, and a failure sets it to 0.
     */
    private int mapAllSize;
    /**
     * Final URL list for the post: URLs the server already had plus the URL returned for each
     * uploaded file.
     */
    private final List<String> mOosList = new ArrayList<>();

    // init instance
    public static DiscoverReleaseActivity instance = null;

    public static void start(Context context) {
        Intent starter = new Intent(context, DiscoverReleaseActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected View getLayoutID() {
        // 加载布局文件
        binding = ActivityDiscoverReleaseBinding.inflate(getLayoutInflater());
        // The activity itself listens to all four views; onClick dispatches by view id.
        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlReleaseLocation.setOnClickListener(this);
        binding.ivReleaseSelect.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // Cleared in onDestroy only while it still points at this activity.
        instance = this;
        // Read once here and passed to every presenter call below.
        access_token = SharedUtil.getAccessToken();
        // 初始化adapter
        initAdapter();
        // adapter item点击事件
        clickListener();
        // The large select icon is shown until the first pick, when it is hidden and the grid
        // shown instead.
        binding.ivReleaseSelect.setVisibility(View.VISIBLE);

        // 编辑框监听事件
        binding.edReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only displays the current length against a fixed 140, e.g. "25/140".
                binding.releaseTvSize.setText(s.length() + "/" + "140");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 初始化adapter
    private void initAdapter() {
        // Three columns per row for the media thumbnails.
        GridLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3);
        layoutManager1.setOrientation(GridLayoutManager.VERTICAL);
        binding.releaseRv.setLayoutManager(layoutManager1);
        adapter = new DisReleaseMediaAdapter(mContext, R.layout.item_media_resources);
        binding.releaseRv.setAdapter(adapter);
    }

    // adapter item点击事件
    private void clickListener() {
        // In image mode the marker can only be the last cell. Tapping it opens the picker for the
        // free slots, 9 - size + 1, because the marker occupies a cell: three images plus marker
        // gives 9 - 4 + 1 = 6. When the marker is the only cell, images or video may be chosen
        // again.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mediaType == 1) {
                // 判断条目是否以添加图片
                if (position == this.adapter.getData().size() - 1) {
                    if (this.adapter.getData().get(position).equals("1008611")) {
                        if (this.adapter.getData().size() == 1) {
                            // 添加图片或视频
                            postMediaFromLocal(9 - this.adapter.getData().size() + 1, "all");
                        } else {
                            // 添加图片
                            postMediaFromLocal(9 - this.adapter.getData().size() + 1, "image");
                        }
                    } else {
                        // 查看图片
                        postBigPhoto(position);
                    }
                } else {
                    // 查看图片
                    postBigPhoto(position);
                }
            } else {
                // 判断条目是否以添加
                if (this.adapter.getData().get(position).equals("1008611")) {
                    // 添加图片或视频
                    postMediaFromLocal(9 - this.adapter.getData().size() + 1, "all");
                } else {
                    // 查看视频
                    postBigPhoto(position);
                }
            }
        });

        // Child clicks on the delete button are only reported for ids registered here.
        adapter.addChildClickViewIds(R.id.item_media_delete);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.item_media_delete) {
                // The path is removed from mediaList by value and from the grid by position; the
                // marker is re-added if absent, and mediaType keeps its value.
                mediaList.remove(this.adapter.getData().get(position));
                this.adapter.getData().remove(position);
                if (!this.adapter.getData().contains("1008611")) {
                    this.adapter.addData("1008611");
                }
                // A full refresh follows because the data list was changed directly.
                this.adapter.notifyDataSetChanged();
            }
        });
    }

    // 查看图片和视频
    private void postBigPhoto(int position) {
        log.error("--------点击查看大图--------" + position);
        // 创建listBean
        List<ImageSerializableBean2> bigPhotoList = new ArrayList<>();
        // A copy, so dropping the marker leaves the grid untouched; the marker is always last, so
        // the clicked position still indexes the same item.
        List<String> tempList = new ArrayList<>(adapter.getData());
        tempList.remove("1008611");
        for (int i = 0; i < tempList.size(); i++) {
            String path = tempList.get(i);
            ImageSerializableBean2 imageBean;
            if (mediaType == 1) {
                // The tag tells the viewer to show images or videos according to mediaType.
                imageBean = new ImageSerializableBean2(0, "atlasImage", path);
            } else {
                imageBean = new ImageSerializableBean2(0, "atlasVideo", path);
            }
            bigPhotoList.add(imageBean);
        }
        Intent intent = new Intent(mContext, AtlasBigPhotoActivity.class);
        // "count" is the start index and "ImageBean" the list for the viewer.
        intent.putExtra("count", position);
        intent.putExtra("ImageBean", (Serializable) bigPhotoList);
        startActivity(intent);
    }

    // 相册选择图片or视频
    private void postMediaFromLocal(int selectNum, String msg) {
        // "all" opens the mixed image and video picker; anything else opens the compressing
        // image-only picker.
        if (msg.equals("all")) {
            // 从相册选取共享图片视频
            PictureSelectorUtils.getInstance().chooseMediaAll(this, selectNum);
        } else {
            // 从相册选取共享图片
            PictureSelectorUtils.getInstance().chooseImageCompress(this, selectNum);
        }
        // The callback is set after launching the picker and replaces any earlier one; it works on
        // the adapter state at the time the result arrives.
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> result) {
                if (result.size() > 0) {
                    // The batch type comes from the first item's MIME prefix, e.g. "image/jpeg"
                    // gives "image", and the whole batch is treated as that type.
                    String resultType = result.get(0).getMimeType().split("/")[0];
                    // 判断是否选择图片后选择视频
                    if (resultType.equals("image")) {
                        // 标记状态-图片
                        mediaType = 1;
                        // Only the first item of each image batch sets the ratio used in the post
                        // body.
                        getFirstSize(result.get(0).getPath());
                    } else if (resultType.equals("video")) {
                        // 标记状态-视频
                        mediaType = 2;
                    }
                    // 移除添加
                    adapter.getData().remove("1008611");
                    binding.ivReleaseSelect.setVisibility(View.GONE);
                    binding.releaseRv.setVisibility(View.VISIBLE);
                    String path;
                    for (int i = 0; i < result.size(); i++) {
                        path = result.get(i).getPath();
                        // 如果返回的是content类型,需要进行转换得到真实路径
                        String realPath = HelperUtils.getRealPathFromUri(DiscoverReleaseActivity.this, Uri.parse(path));
                        if (!TextUtils.isEmpty(realPath)) {
                            path = realPath;
                        }
                        adapter.addData(path);
                        mediaList.add(path);
                    }
                    // The add cell returns only in image mode with fewer than nine cells, e.g.
                    // nine images leave no add cell; video mode never gets one.
                    if (mediaType == 1) {
                        if (adapter.getData().size() < 9) {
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

    // 获取选中的第一张图片的宽高比
    private void getFirstSize(String path) {
        // Same URI resolution as in the picker callback, so a content URI still decodes from a
        // file path.
        String realPath = HelperUtils.getRealPathFromUri(DiscoverReleaseActivity.this, Uri.parse(path));
        if (!TextUtils.isEmpty(realPath)) {
            path = realPath;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Reads only the image header for its dimensions without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        double outHeight = options.outHeight;
        // outHeight is taken as double so the division is not integer: 1080 by 1920 gives 0.5625.
        firstPhotoSize = options.outWidth / outHeight;
        log.error("firstPhotoSize  Width == " + firstPhotoSize);
    }

    // 加载等待dialog
    public void dialogShow() {
        // A new dialog is made on each call and cannot be dismissed by the user, so it stays until
        // dialogCancel closes the latest one.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    // 取消等待dialog
    public void dialogCancel() {
        // Expects dialogShow to have run, since waitingDialog is otherwise null.
        waitingDialog.dismiss();
    }

    @Override
    public DiscoverReleasePresenter getmPresenterInstance() {
        // Supplies the presenter that BaseActivity stores as mPresenter.
        return new DiscoverReleasePresenter();
    }

    @Override
    public void reponseError(String message) {
        // Presenter errors show a toast and close the waiting dialog only if it is showing.
        myToast(message);
        // 判断加载tip是否显示
        if ((waitingDialog != null) && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onDestroy() {
        // Leaves instance alone if a newer activity has already replaced it.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            // 返回
            finish();
        } else if (id == R.id.rl_release_location) {
            // 选择地址
            selectLocMap();
        } else if (id == R.id.iv_release_select) {
            // 相册选择图片or视频
            postMediaFromLocal(9 - adapter.getData().size(), "all");
        } else if (id == R.id.title_btn_complete) {
            // 完成发布
            publishedContent();
        }
    }

    // 选择地址
    private void selectLocMap() {
        // Fine location must be granted before the map picker opens; its result returns under this
        // request code to onActivityResult.
        boolean hasStoragePermission = HelperUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION);
        if (hasStoragePermission) {
            Intent intent_location = new Intent(mContext, ReleaseSelectLocationBaiduActivity.class);
            startActivityForResult(intent_location, 0x005C);
        } else {
            checkPermission2();
        }
    }

    // 权限申请弹窗
    private void checkPermission2() {
        // The grant callbacks are empty, so after granting the user taps the location row again;
        // only the forward-to-settings case shows the explanation dialog.
        PermissionX.init(this).permissions(
                Manifest.permission.ACCESS_FINE_LOCATION
        ).onExplainRequestReason((scope, deniedList, beforeRequest) -> {
        }).onForwardToSettings((scope, deniedList) -> initPermissionDialog()).request((allGranted, grantedList, deniedList) -> {
        });
    }

    // 权限申请提示弹窗
    public void initPermissionDialog() {
        // Shown when the permission can only be granted from system settings.
        permissionDialog = new RequestPermissionDialog(this, "位置权限被拒绝");
        permissionDialog.setDialogListener(this);
        permissionDialog.show();
        permissionDialog.setCanceledOnTouchOutside(true);
    }

    public void permissionDialogCancel() {
        permissionDialog.dismiss();
    }

    @Override
    public void onPermissionSure() {
        // Opens this app's settings page, then closes the dialog.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        // Cancelling closes the whole release screen, not just the dialog.
        finish();
    }

    // 发布动态
    private void publishedContent() {
        content = binding.edReleaseContent.getText().toString();
        // A post needs text or at least one media item.
        if (TextUtils.isEmpty(content) && (mediaList.size() == 0)) {
            myToast("发表的内容不能为空");
            return;
        }
        // The dialog is shown before file work, and each early return below dismisses it again.
        dialogShow();
        if (mediaList.size() > 0) {
            List<OssPreUploadFileBean> imageList = new ArrayList<>();
            String modelType = null;
            if (mediaType == 1) {
                // Each image is compressed to WebP, and the Base64 MD5 of the compressed file is
                // sent with its path.
                for (int i = 0; i < mediaList.size(); i++) {
                    try {
                        // An image whose compression or MD5 fails stops the publish, and the
                        // user is told.
                        String compressPath = CompressUtils.compressToWebp(mediaList.get(i));
                        String contentMD5 = BinaryUtil.calculateBase64Md5(compressPath);
                        imageList.add(new OssPreUploadFileBean(compressPath, contentMD5));
                    } catch (IOException e) {
                        e.printStackTrace();
                        dialogCancel();
                        myToast("图片上传失败");
                        return;
                    }
                }
                // Tells the server which kind of media the upload plan is for.
                modelType = "postPhoto";
            } else if (mediaType == 2) {
                try {
                    // Video mode sends only the first path, uncompressed, with its MD5.
                    String contentMD5 = BinaryUtil.calculateBase64Md5(mediaList.get(0));
                    imageList.add(new OssPreUploadFileBean(mediaList.get(0), contentMD5));
                } catch (IOException e) {
                    e.printStackTrace();
                    dialogCancel();
                    myToast("视频读取失败");
                    return;
                }
                modelType = "postVideo";
            }
            // The answer arrives in ossPreUploadResponse, or in reponseError on failure.
            mPresenter.ossPreUpload(access_token, modelType, imageList);
        } else {
            // If no location was picked, no place is sent.
            ReleaseBodyBean bean = new ReleaseBodyBean(content, (TextUtils.isEmpty(city) ? null : city + "·" + address), null, longitude, latitude, firstPhotoSize);
            mPresenter.bbsIssue(access_token, bean);
        }
    }

    // 申请oos请求返回结果
    public void ossPreUploadResponse(OssPreUploadResultBean bean) {
        // 判断是否有需要上传的文件
        Map<String, String> keyMap = bean.getKeys();
        Map<String, String> urlMap = bean.getUrls();
        // With no keys nothing needs uploading, so the post uses the server's URLs directly, in
        // the map's iteration order.
        if ((keyMap == null) || keyMap.isEmpty()) {
            List<String> urlList = new ArrayList<>();
            if ((urlMap != null) && !urlMap.isEmpty()) {
                for (String key : urlMap.keySet()) {
                    urlList.add(urlMap.get(key));
                }
            }
            ReleaseBodyBean bean1 = new ReleaseBodyBean(content, (TextUtils.isEmpty(city) ? null : city + "·" + address), urlList, longitude, latitude, firstPhotoSize);
            mPresenter.bbsIssue(access_token, bean1);
        } else {
            // 获取上传配置
            String endpoint = bean.getEndpoint();
            String accessKeyId = bean.getAccessKeyId();
            String bucket = bean.getBucket();
            String accessKeySecret = bean.getAccessKeySecret();
            String securityToken = bean.getSecurityToken();
            String callbackUrl = bean.getCallbackUrl();
            String callbackBody = bean.getCallbackBody();

            // Fixed before any upload starts so the handler has the target count.
            mapAllSize = keyMap.size();
            // 清空集合，避免多次累加
            mOosList.clear();
            // Reset per attempt so indexes from a previous attempt do not carry over.
            countFlag = 0;
            // 将不用上传的图片url添加至集合中
            if ((urlMap != null) && !urlMap.isEmpty()) {
                for (String key : urlMap.keySet()) {
                    mOosList.add(urlMap.get(key));
                }
            }
            // 上传图片
            MyOSSClient.getInstance().initConfig(mContext, endpoint, accessKeyId, accessKeySecret, securityToken);
            // Each key is a local file path, hashed here and passed as the file to upload; if
            // hashing fails contentMD5 stays null and the upload still goes ahead.
            for (String key : keyMap.keySet()) {
                String contentMD5 = null;
                String value = keyMap.get(key);
                try {
                    contentMD5 = BinaryUtil.calculateBase64Md5(key);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                MyOSSClient.getInstance().putFileRequest(bucket, value, key, callbackUrl, callbackBody, contentMD5, new MyOSSClient.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String data) {
                        // The upload response is JSON; only its "url" field is used, and an empty
                        // url is not added but is still counted.
                        HashMap<String, String> map = new HashMap<>();
                        Gson gson = new Gson();
                        map = gson.fromJson(data, map.getClass());
                        // url
                        String url = map.get("url");
                        if (!TextUtils.isEmpty(url)) {
                            log.error("-------url----------" + url);
                            mOosList.add(url);
                        }
                        // 成功计数
                        Message msg = Message.obtain();
                        msg.what = 200;
                        msg.obj = countFlag;
                        myHandler.sendMessage(msg);
                        countFlag++;
                    }

                    @Override
                    public void putFailureResponse() {
                        // Failure work runs on the UI thread; the 404 message stops the handler
                        // from publishing this attempt.
                        runOnUiThread(() -> {
                            dialogCancel();
                            myToast("图片上传失败");
                            myHandler.sendEmptyMessage(404);
                        });
                    }
                });
            }
        }
    }

    /**
     * handler
     */
    @SuppressLint("HandlerLeak")
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // 图片上传计数-成功一张+1
                case 200:
                    // Example: with three uploads the messages carry 0, 1 and 2, and the one
                    // carrying 2 equals 3 - 1 and publishes with mOosList.
                    int count = (int) msg.obj;
                    // 如果上传成功的个数等于全部的个数，则图片都上传成功，可以发布动态
                    if (count == mapAllSize - 1) {
                        ReleaseBodyBean bean = new ReleaseBodyBean(content, (TextUtils.isEmpty(city) ? null : city + "·" + address), mOosList, longitude, latitude, firstPhotoSize);
                        mPresenter.bbsIssue(access_token, bean);
                    }
                    break;
                // 图片上传计数-失败
                case 404:
                    // After a failure the post is not published, and later successes of this
                    // attempt can no longer reach the count.
                    mapAllSize = 0;
                    break;
            }
        }
    };
    /**
     * Sequence number given to each success message; reset in ossPreUploadResponse.
     */
    private int countFlag = 0;

    // 发布动态
    public void bbsIssueResponse(BaseResponseBean bean) {
        // 取消加载tip
        dialogCancel();
        // Posts ReleaseSuccessEvent on the default EventBus for any subscribers, then closes the
        // screen.
        EventBus.getDefault().post(new ReleaseSuccessEvent("1"));
        finish();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the location picker's result with data is handled; a result with no intent is
        // ignored.
        if ((requestCode == 0x005C) && (intent != null)) {
            // 返回地址信息
            String select_location = intent.getStringExtra("Name");
            // An empty or missing name leaves any previously picked location in place.
            if (select_location != null && !select_location.equals("")) {
                address = intent.getStringExtra("Name");
                city = intent.getStringExtra("City");
                // Missing coordinate extras default to 0.0, the same as no location.
                latitude = intent.getDoubleExtra("Latitude", 0.0);
                longitude = intent.getDoubleExtra("Longitude", 0.0);
                // Icon and text colour switch to the selected state, and the label shows the place
                // name.
                binding.ivReleaseLocation.setImageResource(R.mipmap.page_release_location_on);
                binding.tvReleaseLocation.setTextColor(getColor(R.color.color_49d990));
                binding.tvReleaseLocation.setText(select_location);
            }
        }
    }
}
