/*
 * Shows the signed-in user's videos in a three-column grid and uploads one picked video at a time.
 * Listing pages through getAtlas with type "2", and getAtlasResponse keeps a fixed first entry
 * that opens the picker. The picked video's rounded duration and hash are taken and sent to
 * ossPreUpload. ossPreUploadResponse then either puts the file to storage and registers the
 * returned URL, or registers a URL the server already holds, in both cases through
 * approveAddVideo. approveAddVideoResponse closes the waiting dialog and reloads page 0.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.AddVideoBodyBean;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.databinding.FragmentMyVideoBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.adapter.UserVideoAdapter;
import com.dorreno.yuemian.profile.presenter.MyVideoPresenter;
import com.dorreno.yuemian.profile.widget.UserImageErrorTipDialog;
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
 * 个人 - 视频
 */
public class MyVideoFragment extends BaseFragment<MyVideoPresenter> {
    private static final Logger log = LoggerFactory.getLogger(MyVideoFragment.class);
    private FragmentMyVideoBinding binding;
    private UserVideoAdapter adapter;
    private String access_token;
    private int mUserId;
    private WaitingDialog waitingDialog;
    private UserImageErrorTipDialog tipDialog;
    /**
     * Storage URL of the video currently being registered.
     */
    private String oosVideoStr;
    /**
     * Length of the last picked video after rounding, sent as a string with approveAddVideo.
     */
    private int duration = 0;
    /**
     * Zero-based page index for getAtlas; at 0 the grid is rebuilt, and higher values append to
     * it.
     */
    private Integer pageNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMyVideoBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        // The stored user id must be a decimal string, or parseInt throws while the view is being
        // created.
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        initAdapter();
        setSmartRefresh();
        clickListener();
        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.fmVideoRc.setLayoutManager(layoutManager);
        // The video grid reuses the photo item layout.
        adapter = new UserVideoAdapter(getActivity(), R.layout.item_user_photo);
        binding.fmVideoRc.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;

        //设置下拉刷新头和上拉加载底
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity())); // 设置下拉刷新使用的视图Header
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale)); // 设置刷新加载视图Footer

        // Refresh requests page 0 and closes the spinner after a fixed 1000 ms delay.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 0;
            mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
            refreshLayout1.finishRefresh(1000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // The page advances before the request, so the first load-more fetches page 1.
            pageNum += 1;
            mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
            refreshLayout12.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Position 0 is the placeholder entry added by getAtlasResponse and opens the video
            // picker.
            if (position == 0) {
                postUserVideoFromLocal();
            } else {
                // Items with photoFlag 2 only show a toast and never open the viewer. Other items
                // open it at position minus one, since the loop below leaves out the placeholder.
                if (adapter.getData().get(position).getPhotoFlag() == 2) {
                    myToast("该视频审核未通过");
                } else {
                    ArrayList<ImageSerializableBean> beanArrayList = new ArrayList<>();
                    for (int i = 1; i < adapter.getData().size(); i++) {
                        Integer paymentId = adapter.getData().get(i).getPhotoId();
                        String realaddress = adapter.getData().get(i).getPhoto();
                        beanArrayList.add(new ImageSerializableBean(paymentId, realaddress));
                    }
                    Intent intent = new Intent(getActivity(), BigPhotoDeleteActivity.class);
                    intent.putExtra("count", position - 1);
                    intent.putExtra("ImageBean", beanArrayList);
                    intent.putExtra("type", "atlasVideo");
                    startActivity(intent);
                }
            }
        });

        adapter.addChildClickViewIds(R.id.item_photo_fail);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (view.getId() == R.id.item_photo_fail) {
                // The audit message dialog opens only for items with photoFlag 2; other items
                // ignore taps on the marker.
                if (adapter.getData().get(position).getPhotoFlag() == 2) {
                    failedTipShow(adapter.getData().get(position).getAuditMessage());
                }
            }
        });
    }

    //===================loading===================
    public void dialogShow() {
        // Each call creates a new dialog and replaces the reference, so dialogCancel only
        // dismisses the latest one.
        waitingDialog = new WaitingDialog(requireActivity());
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Requires an earlier dialogShow, because waitingDialog is null until then.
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
     * 从本地选取一个视频并上传
     */
    private void postUserVideoFromLocal() {
        PictureSelectorUtils.getInstance().chooseVideo(requireActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> selectedPicList) {
                dialogShow();
                List<OssPreUploadFileBean> originsList = new ArrayList<>();
                // Only the first selected item is read.
                String path = selectedPicList.get(0).getPath();
                // The duration is divided by 1000 as a float and rounded, so 12600 becomes 12.6
                // and then 13.
                duration = Math.round(selectedPicList.get(0).getDuration() / (float) 1000);
                // The picked path is resolved to a file path where possible; an empty result keeps
                // the picked path.
                String realPath = HelperUtils.getRealPathFromUri(requireActivity(), Uri.parse(path));
                if (!TextUtils.isEmpty(realPath)) {
                    path = realPath;
                }
                String contentMd5 = null;
                try {
                    // The video is hashed as picked, without compression; a hashing failure leaves
                    // the MD5 null.
                    contentMd5 = BinaryUtil.calculateBase64Md5(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OssPreUploadFileBean ossPreUploadFileBean = new OssPreUploadFileBean(path, contentMd5);
                originsList.add(ossPreUploadFileBean);
                // The single file goes to the server in a pre-upload request tagged albumVideo.
                mPresenter.ossPreUpload(access_token, "albumVideo", originsList);
            }

            @Override
            public void onPicSelectorCancel() {
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 0, dropping load-more progress.
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
    }

    @Override
    public MyVideoPresenter getmPresenterInstance() {
        return new MyVideoPresenter();
    }

    // =============================present success、error=============================
    public void reponseError(String errorStr) {
        myToast(errorStr);
    }

    private void myToast(String errorStr) {
        ToastUtil.showShort(getActivity(), errorStr);
    }

    //--------------------------获取用户相册信息接口返回结果--------------------------
    public void getAtlasResponse(UserDepotBean getAtlasBean) {
        // Page 0 rebuilds the data with the picker entry first, and later pages append; a null or
        // empty data list only triggers a refresh.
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
        // A non-empty keysMap means the video still has to be put to storage. Otherwise the server
        // already holds it.
        if (keysMap != null && !keysMap.isEmpty()) {
            String endpoint = ossPreUploadResultBean.getEndpoint();
            String accessKeyId = ossPreUploadResultBean.getAccessKeyId();
            String bucket = ossPreUploadResultBean.getBucket();
            String accessKeySecret = ossPreUploadResultBean.getAccessKeySecret();
            String securityToken = ossPreUploadResultBean.getSecurityToken();
            String callbackUrl = ossPreUploadResultBean.getCallbackUrl();
            String callbackBody = ossPreUploadResultBean.getCallbackBody();

            // The storage client takes the credentials from this response before any put starts.
            MyOSSClient.getInstance().initConfig(requireActivity(), endpoint, accessKeyId, accessKeySecret, securityToken);
            // Each entry is put on its own. Every put that returns a URL registers that video, and
            // no count is kept across puts.
            for (String md5 : keysMap.keySet()) {
                String contentMd5 = keysMap.get(md5);
                String newMd5 = null;
                try {
                    // The key is hashed with the same call used on the file path earlier, and is
                    // passed to putFileRequest with its value and this hash.
                    newMd5 = BinaryUtil.calculateBase64Md5(md5);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                MyOSSClient.getInstance().putFileRequest(bucket, contentMd5, md5, callbackUrl, callbackBody, newMd5, new MyOSSClient.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String putResult) {
                        HashMap<String, String> resultHashMap = new HashMap<>();
                        // The put result is parsed as a JSON object into a string map; a missing
                        // or empty url field skips registration.
                        resultHashMap = new Gson().fromJson(putResult, resultHashMap.getClass());
                        String url = resultHashMap.get("url");
                        if (!TextUtils.isEmpty(url)) {
                            log.error("-------url----------" + url);
                            oosVideoStr = url;

                            //这里的视频上传流程和单独的上传OSS有区别
                            mPresenter.approveAddVideo(access_token, "" + duration, new AddVideoBodyBean(oosVideoStr));
                        }
                    }

                    @Override
                    public void putFailureResponse() {
                        // The toast and the dialog dismissal run on the UI thread.
                        requireActivity().runOnUiThread(() -> {
                            myToast("视频上传失败");
                            dialogCancel();
                        });
                    }
                });
            }
        } else {
            // The server already holds the video, so its first returned URL is registered. An
            // empty set ends the upload with a failure toast instead.
            List<String> list = new ArrayList<>();
            //已上传的视频追加到集合中
            if (urlsMap != null && !urlsMap.isEmpty()) {
                for (String md5 : urlsMap.keySet()) {
                    list.add(urlsMap.get(md5));
                }
            }
            if (list.isEmpty()) {
                myToast("视频上传失败");
                dialogCancel();
                return;
            }
            oosVideoStr = list.get(0);
            mPresenter.approveAddVideo(access_token, "" + duration, new AddVideoBodyBean(oosVideoStr));
        }
    }

    //--------------------------发布视频接口返回结果--------------------------
    public void approveAddVideoResponse(BaseResponseBean baseResponseBean) {
        // After registration the grid reloads from page 0 so the new video appears.
        dialogCancel();
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
    }

    public void reponseAddVideoError(String errorStr) {
        // A failed registration closes the waiting dialog and shows the server's message.
        dialogCancel();
        myToast(errorStr);
    }
    // =============================present success、error=============================
}
