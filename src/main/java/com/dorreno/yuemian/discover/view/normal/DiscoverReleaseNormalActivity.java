/*
 * Lets the user write a post, attach images or one video from a picker, pick a place, and publish.
 * Picked paths are kept in two places: mediaList and the adapter's grid. In the grid, a sentinel
 * "1008611" cell reopens the picker when tapped. Publishing goes through the presenter. Without
 * media it calls bbsIssue at once. With media it first calls ossPreUpload. ossPreUploadResponse
 * then uploads each file the server names to OSS and counts the finished uploads on myHandler
 * until all are done, then calls bbsIssue. bbsIssueResponse closes the spinner, posts a
 * ReleaseSuccessEvent on EventBus and finishes.
 */
package com.dorreno.yuemian.discover.view.normal;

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

import androidx.annotation.Nullable;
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
import com.dorreno.yuemian.bean.ReleaseBodyBean;
import com.dorreno.yuemian.databinding.ActivityDiscoverReleaseNormalBinding;
import com.dorreno.yuemian.discover.adapter.normal.DisReleaseMediaNormalAdapter;
import com.dorreno.yuemian.discover.presenter.DiscoverReleaseNormalPresenter;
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
import com.permissionx.guolindev.request.ForwardScope;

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
 * <p>
 * 文件描述：发布动态
 */
public class DiscoverReleaseNormalActivity extends BaseNormalActivity<DiscoverReleaseNormalPresenter> implements RequestPermissionDialog.OnClickListener {

    /**
     * Set to the running screen in initData. onDestroy clears it only if it still points at this
     * instance, so destroying an older instance never clears a newer one.
     */
    public static DiscoverReleaseNormalActivity instance = null;
    private static final Logger log = LoggerFactory.getLogger(DiscoverReleaseNormalActivity.class);
    private ActivityDiscoverReleaseNormalBinding binding;
    private DisReleaseMediaNormalAdapter adapter;

    /**
     * Real file paths of the chosen media, never including the sentinel. Publishing reads from
     * this list, not from the adapter.
     */
    private final List<String> mediaList = new ArrayList<>();
    /**
     * Collects the OSS URLs that go into the post; ossPreUploadResponse clears and refills it on
     * each submit.
     */
    private final List<String> mOosList = new ArrayList<>();
    private String content, access_token;
    /**
     * 0 before anything is picked, 1 after images, 2 after a video. It is set from the mime type
     * of the first picked item and chooses both the grid's click behaviour and the upload scene.
     */
    public int mediaType = 0;
    private String city, address;
    /**
     * firstPhotoSize is the first image's width divided by its height, so 1080 by 1920 gives
     * 0.5625. longitude and latitude stay 0.0 until a place is picked.
     */
    private Double longitude = 0.0, latitude = 0.0, firstPhotoSize = 0.0;

    private RequestPermissionDialog permissionDialog;

    private WaitingDialog waitingDialog;

    /**
     * Number of files the server asked to upload, taken from the size of the keys map; the handler
     * compares finished uploads against it.
     */
    private int mapAllSize;
    /**
     * Number of uploads finished, successful or not. It is only touched on the main thread.
     */
    private int doneCount = 0;
    /**
     * The no-argument Handler constructor binds to the creating thread's looper. This field is
     * initialised with the activity, so its messages are handled on the main thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Messages 200 and 404 each count one finished upload. bbsIssue runs once, when the
            // last of mapAllSize uploads has finished, with whatever URLs are in mOosList.
            switch (msg.what) {
                case 200:
                    doneCount++;
                    if (doneCount == mapAllSize) {
                        if (TextUtils.isEmpty(city)) {
                            ReleaseBodyBean bean = new ReleaseBodyBean(content, null, mOosList, longitude, latitude, firstPhotoSize);
                            mPresenter.bbsIssue(access_token, bean);

                        } else {
                            ReleaseBodyBean bean = new ReleaseBodyBean(content, city + "·" + address, mOosList, longitude, latitude, firstPhotoSize);
                            mPresenter.bbsIssue(access_token, bean);
                        }
                    }
                    break;
                case 404:
                    doneCount++;
                    if (doneCount == mapAllSize) {
                        if (TextUtils.isEmpty(city)) {
                            ReleaseBodyBean bean = new ReleaseBodyBean(content, null, mOosList, longitude, latitude, firstPhotoSize);
                            mPresenter.bbsIssue(access_token, bean);

                        } else {
                            ReleaseBodyBean bean = new ReleaseBodyBean(content, city + "·" + address, mOosList, longitude, latitude, firstPhotoSize);
                            mPresenter.bbsIssue(access_token, bean);
                        }
                    }
                    break;
            }
        }
    };
    /**
     * Counts successful uploads and travels as each message's obj; the handler never reads it.
     */
    private int countFlag = 0;


    public static void start(Context context) {
        Intent intent = new Intent(context, DiscoverReleaseNormalActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityDiscoverReleaseNormalBinding.inflate(getLayoutInflater());

        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlReleaseLocation.setOnClickListener(this);
        binding.ivReleaseSelect.setOnClickListener(this);
        binding.titleBtnComplete.setOnClickListener(this);

        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {

        instance = this;
        // The token read here is sent with every presenter call from this screen.
        access_token = SharedUtil.getAccessToken();
        initAdapter();
        clickListener();
        binding.ivReleaseSelect.setVisibility(View.VISIBLE);

        //监听输入框长度
        binding.edReleaseContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 140, so 23 characters read "23/140"; the text
                // itself is not limited here.
                binding.releaseTvSize.setText(s.length() + "/140");
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    private void initAdapter() {
        // Three-column vertical grid for the media thumbnails.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.releaseRv.setLayoutManager(layoutManager);
        adapter = new DisReleaseMediaNormalAdapter(mContext, R.layout.item_media_resources);
        binding.releaseRv.setAdapter(adapter);
    }

    private void clickListener() {
        // In image mode only the last cell can be the sentinel. Tapping it asks for 9 minus the
        // real cells: 4 images plus the sentinel give size 5, and 9 - 5 + 1 = 5. Any other cell
        // opens the viewer at that position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (mediaType == 1) {
                if (position == this.adapter.getData().size() - 1) {
                    if (this.adapter.getData().get(position).equals("1008611")) {

                        // A lone sentinel means nothing has been picked yet, so either images or a
                        // video may be chosen. Once images exist, only more images may be added.
                        if (this.adapter.getData().size() == 1) {
                            postMediaFromLocal(9 - this.adapter.getData().size() + 1, "all");

                        } else {
                            postMediaFromLocal(9 - this.adapter.getData().size() + 1, "image");

                        }
                    } else {
                        postBigPhoto(position);
                    }
                } else {
                    postBigPhoto(position);
                }
            } else {
                // Outside image mode, a tapped sentinel opens the full picker and any other cell
                // opens the viewer.
                if (this.adapter.getData().get(position).equals("1008611")) {
                    postMediaFromLocal(9 - this.adapter.getData().size() + 1, "all");

                } else {
                    postBigPhoto(position);
                }
            }

        });

        //点击条目中的删除按钮
        adapter.addChildClickViewIds(R.id.item_media_delete);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {

            if (view.getId() == R.id.item_media_delete) {
                // The path is read from the cell and removed from mediaList by value before the
                // cell itself is removed by index.
                mediaList.remove(this.adapter.getData().get(position));
                this.adapter.getData().remove(position);

                // After a deletion the sentinel is appended again if absent, so the user can pick
                // more; the contains check stops a second sentinel.
                if (!this.adapter.getData().contains("1008611")) {
                    this.adapter.addData("1008611");
                }

                this.adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 查看大图
     */
    private void postBigPhoto(int position) {
        log.error("--------点击查看大图--------" + position);

        List<ImageSerializableBean2> nowList = new ArrayList<>();
        // Works on a copy so that removing the sentinel leaves the adapter untouched. The tapped
        // position still matches because the sentinel is only ever appended last.
        List<String> list = new ArrayList<>(adapter.getData());
        list.remove("1008611");

        for (int i = 0; i < list.size(); i++) {

            String s = list.get(i);

            // Each entry is tagged "atlasImage" when mediaType is 1 and "atlasVideo" otherwise.
            // The viewer passes this tag on to BigPhotoFragment as its type.
            nowList.add(mediaType == 1 ? new ImageSerializableBean2(0, "atlasImage", s) :
                    new ImageSerializableBean2(0, "atlasVideo", s));
        }
        Intent intent = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
        intent.putExtra("count", position);
        intent.putExtra("ImageBean", (Serializable) nowList);
        startActivity(intent);
    }


    /**
     * 从本地相册中选择多媒体
     */
    private void postMediaFromLocal(int max, String type) {

        // "all" lets the picker offer images and videos; any other value uses the compressing
        // image picker with the same maximum.
        if (type.equals("all")) {//手机相册的全部元素
            PictureSelectorUtils.getInstance().chooseMediaAll(this, max);
        } else {
            PictureSelectorUtils.getInstance().chooseImageCompress(this, max);
        }

        // Registers the handler that merges this selection into the grid and mediaList.
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> localMediaList) {

                // An empty selection changes nothing.
                if (localMediaList.size() > 0) {
                    // The first item's mime type sets the mode for the whole selection. For
                    // example, "video/mp4" splits to "video" and sets mediaType to 2.
                    String type = localMediaList.get(0).getMimeType();
                    String[] split = type.split("/");

                    if (split[0].equals("image")) {//图片
                        mediaType = 1;
                        // Only the first image is measured, to fill firstPhotoSize.
                        getFirstSize(localMediaList.get(0).getPath());

                    } else if (split[0].equals("video")) {//视频
                        mediaType = 2;
                    }

                    // The sentinel is dropped before appending, so new paths follow the old ones
                    // and the sentinel can go back at the end.
                    adapter.getData().remove("1008611");

                    binding.ivReleaseSelect.setVisibility(View.GONE);
                    binding.releaseRv.setVisibility(View.VISIBLE);

                    for (int i = 0; i < localMediaList.size(); i++) {
                        String realPath = localMediaList.get(i).getPath();

                        // The picker path is parsed as a Uri and resolved to a file path. When
                        // HelperUtils returns an empty result, the picker's own path is kept.
                        String path = HelperUtils.getRealPathFromUri(DiscoverReleaseNormalActivity.this, Uri.parse(realPath));
                        if (!TextUtils.isEmpty(path)) realPath = path;

                        adapter.addData(realPath);
                        mediaList.add(realPath);
                    }

                    // Only image mode gets the sentinel back, and only while fewer than 9 cells
                    // are filled. After a video no sentinel is added.
                    if (mediaType == 1 && adapter.getData().size() < 9) {
                        adapter.addData("1008611");
                    }
                    adapter.notifyDataSetChanged();

                }

            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }


    private void getFirstSize(String path) {

        String picPath = HelperUtils.getRealPathFromUri(this, Uri.parse(path));
        if (!TextUtils.isEmpty(picPath)) path = picPath;

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and loads no
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);

        // The cast to double keeps the fraction; integer division of 1080 by 1920 would give 0.
        firstPhotoSize = options.outWidth / (double) options.outHeight;

        log.error("firstPhotoSize  Width == " + firstPhotoSize);
    }

    //提交转圈
    public void dialogShow() {
        // Each submit makes a new dialog that back presses and outside touches cannot close;
        // dialogCancel dismisses the most recently made one.
        waitingDialog = new WaitingDialog(mContext);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    //取消转圈
    public void dialogCancel() {
        waitingDialog.dismiss();
    }


    @Override
    public DiscoverReleaseNormalPresenter getmPresenterInstance() {
        return new DiscoverReleaseNormalPresenter();
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
        // Dismisses the spinner only when one exists and is showing, so errors raised before a
        // submit do not touch a null dialog.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    private void myToast(String message) {
        ToastUtil.showShort(mContext, message);
    }

    @SuppressLint({"NonConstantResourceId", "UseCompatLoadingForDrawables"})
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            finish();

        } else if (id == R.id.rl_release_location) {

            selectLocMap();

        } else if (id == R.id.iv_release_select) {
            // From the select button the maximum is 9 minus the current cells, which is 9 when the
            // grid is empty.
            postMediaFromLocal(9 - adapter.getData().size(), "all");

        } else if (id == R.id.title_btn_complete) {//提交
            publishedContent();

        }
    }

    /**
     * 选择地图位置
     */
    private void selectLocMap() {

        // With location permission, the place picker opens under request code 92, which
        // onActivityResult handles. Without it, PermissionX asks for the permission.
        if (HelperUtils.hasPermission(mContext, Manifest.permission.ACCESS_FINE_LOCATION)) {
            Intent intent = new Intent(mContext, ReleaseSelectLocationBaiduNormalActivity.class);
            startActivityForResult(intent, 92);

        } else {
            checkPermission2();
        }
    }

    /**
     * 发布内容
     */
    @SuppressLint("SetTextI18n")
    private void publishedContent() {
        content = binding.edReleaseContent.getText().toString();

        // A post needs text or media. When both are empty, it stops before the spinner appears.
        if (TextUtils.isEmpty(content) && mediaList.size() == 0) {
            myToast("发表的内容不能为空");
            return;
        }
        dialogShow();//转圈

        //判断是否需要向OSS预上传
        if (mediaList.size() > 0) {
            // One entry per file: the path to upload and its Base64 MD5.
            List<OssPreUploadFileBean> list = new ArrayList<>();

            switch (mediaType) {
                case 1:
                    // Images are compressed to WebP first, and the MD5 is taken from the
                    // compressed file. If compression throws, publishing stops and the user is told.
                    for (int i = 0; i < mediaList.size(); i++) {
                        try {
                            String compressImage = CompressUtils.compressToWebp(mediaList.get(i));
                            String md5 = BinaryUtil.calculateBase64Md5(compressImage);
                            list.add(new OssPreUploadFileBean(compressImage, md5));

                        } catch (IOException e) {
                            e.printStackTrace();
                            dialogCancel();
                            myToast("图片处理失败");
                            return;
                        }
                    }
                    // "postPhoto" is the scene name sent along with the compressed image list.
                    mPresenter.ossPreUpload(access_token, "postPhoto", list);
                    break;
                // A video post sends only the first path, hashed as it is without compression.
                case 2:
                    try {
                        String md5 = BinaryUtil.calculateBase64Md5(mediaList.get(0));
                        list.add(new OssPreUploadFileBean(mediaList.get(0), md5));

                    } catch (IOException e) {
                        e.printStackTrace();
                        dialogCancel();
                        myToast("视频读取失败");
                        return;
                    }
                    mPresenter.ossPreUpload(access_token, "postVideo", list);
                    break;
                default:
                    // With mediaType still 0, an empty list is sent with a null scene.
                    mPresenter.ossPreUpload(access_token, null, list);
                    break;
            }


        } else {
            // For a text-only post, the location is "city·address" only when a city was picked;
            // otherwise it is null.
            if (TextUtils.isEmpty(city)) {
                ReleaseBodyBean bean = new ReleaseBodyBean(content, null, null, longitude, latitude, firstPhotoSize);
                mPresenter.bbsIssue(access_token, bean);
            } else {
                ReleaseBodyBean bean = new ReleaseBodyBean(content, city + "·" + address, null, longitude, latitude, firstPhotoSize);
                mPresenter.bbsIssue(access_token, bean);
            }
        }
    }

    /**
     * 请求权限
     */
    private void checkPermission2() {

        // Only a denial forwarded to settings shows the explanation dialog; the explain and result
        // callbacks do nothing.
        PermissionX.init(this).permissions(Manifest.permission.ACCESS_FINE_LOCATION)
                .onExplainRequestReason((scope, deniedList, beforeRequest) -> {

                })
                .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                    initPermissionDialog();//权限被拒绝
                })
                .request((allGranted, grantedList, deniedList) -> {

                });
    }

    public void initPermissionDialog() {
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
        // Opens the app's system details page so the permission can be granted there, then closes
        // the dialog.
        HelperUtils.gotoAppDetailIntent(this);
        permissionDialogCancel();
    }

    @Override
    public void onPermissionCancel() {
        // Declining the dialog closes the whole release screen.
        finish();
    }

    /**
     * 文件预上传给OSS的OSS参数的回调接口
     */
    public void ossPreUploadResponse(OssPreUploadResultBean bean) {

        //待上传文件列表，键：待上传文件绝对路径 ； 值：待上传文件在OSS上的Key
        Map<String, String> keys = bean.getKeys();
        //待上传文件列表对应的路径列表，键：待上传文件绝对路径 ； 值：待上传文件在OSS上的路径
        Map<String, String> urls = bean.getUrls();

        // With no keys there is nothing to upload, so the values in urls go straight into the
        // post.
        if (keys == null || keys.isEmpty()) {//不需要向OSS预上传
            List<String> lists = new ArrayList<>();
            if (urls != null && !urls.isEmpty()) {

                for (String key : urls.keySet()) {
                    lists.add(urls.get(key));
                }
            }
            String location = TextUtils.isEmpty(city) ? null : city + "·" + address;
            ReleaseBodyBean mBodyBean = new ReleaseBodyBean(content, location, lists, longitude, latitude, firstPhotoSize);
            mPresenter.bbsIssue(access_token, mBodyBean);

            return;
        }
        String endpoint = bean.getEndpoint(); //OSS地址
        String keyId = bean.getAccessKeyId();
        String bucket = bean.getBucket();
        String secret = bean.getAccessKeySecret();
        String token = bean.getSecurityToken();
        String callbackUrl = bean.getCallbackUrl();
        String callbackBody = bean.getCallbackBody();

        // Counters and the URL list are reset before any upload starts, so an earlier submit does
        // not count toward this one.
        mapAllSize = keys.size();
        mOosList.clear();
        countFlag = 0;
        doneCount = 0;

        // URLs the server returned up front go in first. Uploaded URLs are appended later, in the
        // order their success callbacks run.
        if (urls != null && !urls.isEmpty()) {

            for (String key : urls.keySet()) {
                mOosList.add(urls.get(key));
            }
        }

        // The client is given the temporary credentials before any put request is made.
        MyOSSClient.getInstance().initConfig(mContext, endpoint, keyId, secret, token);

        // Each key is a local path and its value is the object key on OSS. The MD5 is taken from
        // the local file and stays null if the file cannot be read.
        for (String key : keys.keySet()) {
            String value = keys.get(key);
            String md5 = null; //文件预上传md5验证
            try {
                md5 = BinaryUtil.calculateBase64Md5(key);
            } catch (IOException e) {
                e.printStackTrace();
            }
            MyOSSClient.getInstance().putFileRequest(bucket,
                    value, key, callbackUrl, callbackBody, md5, new MyOSSClient.PutObjectCallBack() {
                        @Override
                        public void putSuccessResponse(String value) {
                            Map<String, String> maps = new HashMap<>();
                            Gson gson = new Gson();

                            // The success body is parsed as JSON into a raw Map to read its "url"
                            // field. An empty or missing url is skipped, but the upload is still
                            // counted as done.
                            String url = (String) gson.fromJson(value, maps.getClass()).get("url");//图片地址

                            if (!TextUtils.isEmpty(url)) {
                                log.error("-------url----------" + url);
                                mOosList.add(url);
                            }

                            // The handler runs on the main thread. After the last upload finishes
                            // it builds the post from mOosList.
                            Message message = Message.obtain();
                            message.what = 200;
                            // countFlag goes up after sending, so the first message carries 0.
                            message.obj = countFlag;
                            myHandler.sendMessage(message);
                            countFlag++;
                        }

                        @Override
                        public void putFailureResponse() {
                            // The failure path runs on the UI thread. It hides the spinner and
                            // then posts message 404, which counts toward issuing the post.
                            runOnUiThread(() -> {
                                dialogCancel();
                                myToast("图片上传失败");
                                myHandler.sendEmptyMessage(404);
                            });

                        }
                    });
        }
    }

    /**
     * 发布动态
     */
    public void bbsIssueResponse(BaseResponseBean bean) {
        dialogCancel();
        // Subscribers receive a ReleaseSuccessEvent built with "1" before this screen finishes.
        EventBus.getDefault().post(new ReleaseSuccessEvent("1"));
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 92:
                // The chosen place name arrives under "Name". An empty name keeps the earlier
                // location and label as they were.
                String name = data.getStringExtra("Name");
                if (!name.equals("")) {//如果选择了位置
                    address = data.getStringExtra("Name");
                    city = data.getStringExtra("City");
                    // Coordinates default to 0.0 when the extras are missing.
                    latitude = data.getDoubleExtra("Latitude", 0.0);
                    longitude = data.getDoubleExtra("Longitude", 0.0);
                    // Switches the icon and text colour to show that a place is set, and shows its
                    // name.
                    binding.ivReleaseLocation.setImageResource(R.mipmap.page_release_location_on);
                    binding.tvReleaseLocation.setTextColor(getColor(R.color.color_49d990));
                    binding.tvReleaseLocation.setText(name);
                }
                break;
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }


}
