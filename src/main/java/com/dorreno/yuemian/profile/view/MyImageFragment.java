/*
 * Shows the signed-in user's photo album in a three-column grid and uploads new photos to it.
 * Album pages are requested through the presenter on resume, on pull-to-refresh and on load-more.
 * getAtlasResponse then rebuilds or extends the adapter, keeping a fixed first entry that opens
 * the picker. Picked images are compressed, hashed and sent to ossPreUpload; ossPreUploadResponse
 * puts each pending file to storage, and each put callback posts a numbered message to myHandler,
 * which calls approveAddPhoto when the last number arrives. mOosList, countFlag and mapAllSize
 * hold the state of one upload round, and approveAddPhotoResponse reloads page 0.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.databinding.FragmentMyImageBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.adapter.UserPhotoAdapter;
import com.dorreno.yuemian.profile.presenter.MyImagePresenter;
import com.dorreno.yuemian.profile.widget.UserImageErrorTipDialog;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人 - 图片
 */
public class MyImageFragment extends BaseFragment<MyImagePresenter> {
    private static final Logger log = LoggerFactory.getLogger(MyImageFragment.class);
    private FragmentMyImageBinding binding;
    private UserPhotoAdapter adapter;
    private String access_token;
    private int mUserId;
    /**
     * Collects the storage URLs registered in one upload round: those the server already had plus
     * each URL returned by a successful put. It also serves as the lock that guards countFlag.
     */
    private final List<String> mOosList = new ArrayList<>();
    /**
     * Number of files to put in the current round; the handler treats callback number mapAllSize -
     * 1 as the last one.
     */
    private int mapAllSize;
    private WaitingDialog waitingDialog;
    private UserImageErrorTipDialog tipDialog;
    /**
     * Zero-based page index sent to getAtlas; at 0 getAtlasResponse rebuilds the grid, and higher
     * values append to it.
     */
    private Integer pageNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyImageBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        // The stored user id must be a decimal string, otherwise parseInt throws a
        // NumberFormatException while the view is being created.
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        initAdapter();
        setSmartRefresh();
        clickListener();
        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.fmImageRc.setLayoutManager(layoutManager);
        adapter = new UserPhotoAdapter(getActivity(), R.layout.item_user_photo);
        binding.fmImageRc.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;

        //设置下拉刷新头和上拉加载底
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity())); // 设置下拉刷新使用的视图Header
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale)); // 设置刷新加载视图Footer

        // Refresh resets to page 0 so the response clears the grid; the spinner closes after a
        // fixed 1000 ms delay, not when the response arrives.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 0;
            mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
            refreshLayout1.finishRefresh(1000);
        });
        // Load-more advances the page before requesting it, so the first load-more asks for page
        // 1, with 20 items per page.
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            pageNum += 1;
            mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
            refreshLayout12.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Position 0 is the placeholder entry that getAtlasResponse always puts first, so
            // tapping it opens the picker instead of a photo.
            if (position == 0) {
                postUserImageFromLocal();
            } else {
                ArrayList<ImageSerializableBean> beanArrayList = new ArrayList<>();
                // Starting at 1 leaves out the placeholder, so the list index is the adapter
                // position minus one; tapping position 3 opens the viewer at index 2.
                for (int i = 1; i < adapter.getData().size(); i++) {
                    Integer paymentId = adapter.getData().get(i).getPhotoId();
                    String realaddress = adapter.getData().get(i).getPhoto();
                    beanArrayList.add(new ImageSerializableBean(paymentId, realaddress));
                }
                Intent intent = new Intent(getActivity(), BigPhotoDeleteActivity.class);
                intent.putExtra("count", position - 1);
                intent.putExtra("ImageBean", beanArrayList);
                intent.putExtra("type", "atlasImage");
                startActivity(intent);
            }
        });

        adapter.addChildClickViewIds(R.id.item_photo_fail);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.item_photo_fail) {
                // Tapping the failure marker shows that item's audit message in a dialog that back
                // presses and outside touches cannot close.
                failedTipShow(adapter.getData().get(position).getAuditMessage());
            }
        });
    }

    //===================loading===================
    public void dialogShow() {
        // A new dialog is created on every call and replaces the reference, so dialogCancel only
        // dismisses the most recent one.
        waitingDialog = new WaitingDialog(requireActivity());
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Requires an earlier dialogShow, because waitingDialog is null until the first call.
        waitingDialog.dismiss();
    }
    //===================loading===================

    //===================apply dialog===================
    public void failedTipShow(String errorStr) {
        tipDialog = new UserImageErrorTipDialog(requireActivity(), errorStr);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    public void failedTipCancel() {
        tipDialog.dismiss();
    }
    //===================apply dialog===================

    /**
     * 从本地选取图片 一次可以选取九张
     */
    private void postUserImageFromLocal() {
        final int REQUEST_MAX_COUNT = 9;
        // Up to nine images can be picked; the result callback is set on the picker singleton
        // right after the picker is launched.
        PictureSelectorUtils.getInstance().chooseImageCompress(requireActivity(), REQUEST_MAX_COUNT);
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> selectedPicList) {
                dialogShow();
                List<OssPreUploadFileBean> originsList = new ArrayList<>();
                for (int i = 0; i < selectedPicList.size(); i++) {
                    String path = selectedPicList.get(i).getPath();
                    // The picked path is parsed as a URI and resolved to a file path where
                    // possible; an empty result keeps the picked path.
                    String realPath = HelperUtils.getRealPathFromUri(requireActivity(), Uri.parse(path));
                    if (!TextUtils.isEmpty(realPath)) {
                        path = realPath;
                    }
                    //调整并压缩图片
                    String newPath = CompressUtils.compressToWebp(path);
                    // If hashing fails, the stack trace is printed and the file is still sent with
                    // a null MD5.
                    String contentMd5 = null;
                    try {
                        contentMd5 = BinaryUtil.calculateBase64Md5(newPath);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(newPath, contentMd5);
                    originsList.add(ossPreUploadFileBean);
                }
                // All picked files go to the server in one pre-upload request tagged albumPhoto;
                // ossPreUploadResponse handles the answer.
                mPresenter.ossPreUpload(access_token, "albumPhoto", originsList);
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, which also discards any load-more progress.
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
    }

    /**
     * hand message
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // obj is the zero-based callback number. With three files the numbers are 0, 1 and
                // 2, and only number 2 registers all URLs gathered so far.
                case 200:
                    int count = (int) msg.obj;
                    log.error("-------url----------" + count);
                    if (count == mapAllSize - 1) {
                        //oos文件上传完毕，调用接口上传图片
                        mPresenter.approveAddPhoto(access_token, mOosList);
                    }
                    break;
                case 404:
                    //这里要注意有些图片上传oss失败，图片流失了，所以调服务器接口上传所有oss成功图片,有失败图片直接移除
                    if ((int) msg.obj == mapAllSize - 1) {
                        mPresenter.approveAddPhoto(access_token, mOosList);
                    }
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only a dialog that is still showing is dismissed when the fragment is destroyed.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view can be destroyed while the fragment instance lives on, so the binding is
        // released here; any later use of binding would throw.
        binding = null;
    }

    @Override
    public MyImagePresenter getmPresenterInstance() {
        return new MyImagePresenter();
    }


    // =============================present success、error=============================
    public void reponseError(String errorStr) {
        myToast(errorStr);
    }

    private void myToast(String errorStr) {
        ToastUtil.showShort(getActivity(), errorStr);
    }

    //--------------------------获取用户相册信息接口返回结果--------------------------
    private int countFlag = 0;

    public void getAtlasResponse(UserDepotBean getAtlasBean) {
        // Page 0 replaces the adapter data with a new list that holds the fixed picker entry
        // first. Other pages append. A null or empty data list adds nothing, but the grid is still
        // refreshed.
        if (pageNum == 0) {
            List<UserDepotBean.DataDTO> newList = new ArrayList<>();
            adapter.setNewInstance(newList);
            adapter.addData(new UserDepotBean.DataDTO(-10010, "111111111111"));
        }
        if (getAtlasBean.getData() != null && getAtlasBean.getData().size() > 0) {
            adapter.addData(getAtlasBean.getData());
        }
        adapter.notifyDataSetChanged();
    }


    //--------------------------Oss上传接口返回结果--------------------------
    public void ossPreUploadResponse(OssPreUploadResultBean ossPreUploadResultBean) {
        Map<String, String> keysMap = ossPreUploadResultBean.getKeys();
        Map<String, String> urlsMap = ossPreUploadResultBean.getUrls();
        // A non-empty keysMap means some files still have to be put to storage. Otherwise every
        // file is already stored, and the URLs go straight to approveAddPhoto.
        if (keysMap != null && !keysMap.isEmpty()) {
            String endpoint = ossPreUploadResultBean.getEndpoint();
            String accessKeyId = ossPreUploadResultBean.getAccessKeyId();
            String bucket = ossPreUploadResultBean.getBucket();
            String accessKeySecret = ossPreUploadResultBean.getAccessKeySecret();
            String securityToken = ossPreUploadResultBean.getSecurityToken();
            String callbackUrl = ossPreUploadResultBean.getCallbackUrl();
            String callbackBody = ossPreUploadResultBean.getCallbackBody();
            // The round is reset before any put starts, so no callback can see counts or URLs left
            // over from an earlier round.
            mapAllSize = keysMap.size();
            mOosList.clear();
            countFlag = 0;

            //上传的图片追加到集合中
            if (urlsMap != null && !urlsMap.isEmpty()) {
                // URLs the server already holds are registered together with the new uploads.
                for (String md5 : urlsMap.keySet()) {
                    mOosList.add(urlsMap.get(md5));
                }
            }

            // The storage client is configured with the credentials from this response before any
            // put is issued.
            MyOSSClient.getInstance().initConfig(requireActivity(), endpoint, accessKeyId, accessKeySecret, securityToken);
            for (String md5 : keysMap.keySet()) {
                String contentMd5 = keysMap.get(md5);
                String newMd5 = null;
                try {
                    // Each key is hashed with the same call that hashed the file paths earlier.
                    // The key, its value and this hash go to putFileRequest with the bucket and
                    // callback settings.
                    newMd5 = BinaryUtil.calculateBase64Md5(md5);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                MyOSSClient.getInstance().putFileRequest(bucket, contentMd5, md5, callbackUrl, callbackBody, newMd5, new MyOSSClient.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String putResult) {
                        HashMap<String, String> resultHashMap = new HashMap<>();
                        // The put result is parsed as a JSON object into a string map. A missing
                        // url field adds nothing to mOosList, but the callback is still counted.
                        resultHashMap = new Gson().fromJson(putResult, resultHashMap.getClass());
                        String url = resultHashMap.get("url");
                        int count;
                        // Adding the URL and taking the next number happen under one lock, so
                        // concurrent callbacks each get a distinct number. Every success URL is in
                        // the list once the last number is issued.
                        synchronized (mOosList) {
                            if (!TextUtils.isEmpty(url)) {
                                log.error("-------url----------" + url);
                                mOosList.add(url);
                            }
                            count = countFlag++;
                        }
                        // The number is posted to myHandler, so the completion check runs on the
                        // looper of the thread that created the handler.
                        Message message = Message.obtain();
                        message.what = 200;
                        message.obj = count;
                        myHandler.sendMessage(message);
                    }

                    @Override
                    public void putFailureResponse() {
                        int count;
                        synchronized (mOosList) {
                            count = countFlag++;
                        }
                        // The toast, the dialog dismissal and the 404 message run on the UI
                        // thread; the waiting dialog closes on the first failure even while other
                        // puts continue.
                        requireActivity().runOnUiThread(() -> {
                            myToast("图片上传失败");
                            dialogCancel();
                            myHandler.sendMessage(myHandler.obtainMessage(404, count));
                        });
                    }
                });
            }
        } else {
            // No put is needed here, so the URLs the server returned are registered at once, even
            // when that list is empty.
            List<String> list = new ArrayList<>();
            //上传的图片追加到集合中
            if (urlsMap != null && !urlsMap.isEmpty()) {
                for (String md5 : urlsMap.keySet()) {
                    list.add(urlsMap.get(md5));
                }
            }
            //oos文件上传完毕，调用接口上传图片
            mPresenter.approveAddPhoto(access_token, list);
        }
    }

    //--------------------------发布图集接口返回结果--------------------------
    public void approveAddPhotoResponse(BaseResponseBean baseResponseBean) {
        // After registration the grid reloads from page 0 so the new photos appear.
        dialogCancel();
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
    }

    public void reponseAddPhotoError(String errorStr) {
        // A failed registration closes the waiting dialog and shows the server's message.
        dialogCancel();
        myToast(errorStr);
    }
    // =============================present success、error=============================
}
