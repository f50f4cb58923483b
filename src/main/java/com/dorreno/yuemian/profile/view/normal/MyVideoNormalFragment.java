/*
 * Shows a user's videos in a two-column paged grid and, when type is 0, lets the user pick a local
 * video and upload it. Every page load goes through the presenter's getAtlas using the shared
 * pageNum. getAtlasResponse clears the list on page 0, and in type 0 it puts a placeholder cell
 * first, so real videos start at position 1. An upload is a chain of calls: the picker callback
 * opens a waiting dialog, works out the duration and MD5, and calls ossPreUpload;
 * ossPreUploadResponse either puts the file to OSS with the returned credentials or takes a URL
 * the server already returned, then calls approveAddVideo. approveAddVideoResponse or
 * reponseAddVideoError closes the dialog.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.dorreno.yuemian.databinding.FragmentMyVideoNormalBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.adapter.normal.UserVideoNormalAdapter;
import com.dorreno.yuemian.profile.presenter.normal.MyVideoNormalPresenter;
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

@SuppressLint("NonConstantResourceId")
public class MyVideoNormalFragment extends BaseFragment<MyVideoNormalPresenter> {

    private static final Logger log = LoggerFactory.getLogger(MyVideoNormalFragment.class);

    private FragmentMyVideoNormalBinding binding;
    /**
     * Length of the picked video in whole seconds, kept from the picker callback until it is sent
     * as a string to approveAddVideo.
     */
    private int duration = 0;
    /**
     * URL of the uploaded video, set just before approveAddVideo is called with it.
     */
    private String oosVideoStr;

    /**
     * Zero-based page index shared by refresh, load-more, onResume and upload completion;
     * getAtlasResponse reads it to decide whether to clear the list, so it must be set before each
     * request is sent.
     */
    private Integer pageNum = 0;
    private String access_token;
    private UserVideoNormalAdapter adapter;

    /**
     * 0 adds the upload placeholder at position 0 and shifts every preview index by one; any other
     * value shows only the fetched videos.
     */
    private int type;
    private int mUserId;

    public MyVideoNormalFragment(int type, int userId) {
        this.type = type;
        this.mUserId = userId;
        // Also kept in the arguments, which a fragment recreated by the system gets back.
        Bundle args = new Bundle();
        args.putInt("type", type);
        args.putInt("userId", userId);
        setArguments(args);
    }

    // Used when the system recreates the fragment; onCreateView reads type and id from the arguments.
    public MyVideoNormalFragment() {
    }

    @SuppressLint("NotifyDataSetChanged")
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMyVideoNormalBinding.inflate(inflater, container, false);
        // requireArguments throws IllegalStateException when no arguments are set, so an instance
        // must come from the two-argument constructor or be restored by the system with its
        // arguments.
        type = requireArguments().getInt("type");
        mUserId = requireArguments().getInt("userId");

        access_token = SharedUtil.getAccessToken();

        initAdapter();
        setSmartRefresh();
        clickListener();
        return binding.getRoot();
    }

    private void initAdapter() {
        // Two columns per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.fmVideoRc.setLayoutManager(gridLayoutManager);

        adapter = new UserVideoNormalAdapter(getActivity(), R.layout.item_user_vedio_normal, type);
        binding.fmVideoRc.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;

        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        // Pull-to-refresh restarts at page 0; finishRefresh(1000) ends the spinner after one
        // second whether or not the response has arrived.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 0;
            mPresenter.getAtlas(access_token,mUserId, "2", pageNum, 20);
            refreshLayout1.finishRefresh(1000);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout12 -> {
            // The page is incremented before the request: after pages 0 and 1 have loaded, the
            // next call asks for page 2, 20 items per page.
            pageNum = pageNum + 1;
            mPresenter.getAtlas(access_token,mUserId, "2", pageNum, 20);
            refreshLayout12.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            if (type==0){
                // Position 0 is the placeholder cell, so tapping it starts a video pick instead of
                // a preview.
                if (position == 0) {
                    postUserVideoFromLocal();
                } else {
                    // A flag of 2 blocks the preview and shows a toast saying the video failed
                    // review.
                    if (adapter.getData().get(position).getPhotoFlag()==2){
                        myToast("该视频审核未通过");
                    }else {
                        ArrayList<ImageSerializableBean> list = new ArrayList<>();
                        // Starting at 1 skips the placeholder, so the list index is position - 1;
                        // tapping position 3 opens list index 2, which is the same video.
                        for (int i = 1; i < adapter.getData().size(); i++) {
                            Integer id = adapter.getData().get(i).getPhotoId();
                            String url = adapter.getData().get(i).getPhoto();
                            list.add(new ImageSerializableBean(id, url));
                        }

                        Intent intent = new Intent(getActivity(), BigPhotoDeleteNormalActivity.class);
                        intent.putExtra("count", (position - 1));
                        intent.putExtra("ImageBean", list);
                        intent.putExtra("type", "atlasVideo");
                        intent.putExtra("flag", type);
                        startActivity(intent);
                    }
                }
            }else {
                if (adapter.getData().get(position).getPhotoFlag()==2){
                    myToast("该视频审核未通过");
                }else {
                    ArrayList<ImageSerializableBean> list = new ArrayList<>();
                    // No placeholder in this mode, so the list index equals the adapter position.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        Integer id = adapter.getData().get(i).getPhotoId();
                        String url = adapter.getData().get(i).getPhoto();
                        list.add(new ImageSerializableBean(id, url));
                    }

                    Intent intent = new Intent(getActivity(), BigPhotoDeleteNormalActivity.class);
                    intent.putExtra("count", (position));
                    intent.putExtra("ImageBean", list);
                    intent.putExtra("type", "atlasVideo");
                    intent.putExtra("flag", type);
                    startActivity(intent);
                }
            }
        });

        // The child id must be registered, or the child click listener below never fires.
        adapter.addChildClickViewIds(R.id.item_photo_fail);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.item_photo_fail) {
                // The audit message dialog opens only for items with flag 2.
                if (this.adapter.getData().get(position).getPhotoFlag() == 2) {
                    failedTipShow(this.adapter.getData().get(position).getAuditMessage());
                }
            }
        });
    }

    private WaitingDialog waitingDialog;

    /**
     * Builds a new dialog on each call; dialogCancel dismisses only the most recent one and throws
     * NullPointerException if no dialog has been shown yet.
     */
    public void dialogShow() {
        waitingDialog = new WaitingDialog(requireActivity());
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        waitingDialog.dismiss();
    }

    private UserImageErrorTipDialog tipDialog;

    public void failedTipShow(String content) {
        tipDialog = new UserImageErrorTipDialog(requireActivity(), content);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();

    }

    public void failedTipCancel() {
        tipDialog.dismiss();
    }

    private void postUserVideoFromLocal() {
        // The result callback is set on the shared PictureSelectorUtils instance, so the selection
        // is delivered to this fragment's handler.
        PictureSelectorUtils.getInstance().chooseVideo(requireActivity());
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> results) {
                dialogShow();
                List<OssPreUploadFileBean> list = new ArrayList<>();

                // Only the first selected item is used; the duration arrives in milliseconds and
                // is rounded to seconds, for example 61500 ms becomes 61.5 and then 62.
                long duration1 = results.get(0).getDuration();
                duration = Math.round(duration1 / 1000f);
                String path = results.get(0).getPath();

                // A content URI is turned into a file path when one can be found; otherwise the
                // picker's path is kept.
                String realPathFromUri = HelperUtils.getRealPathFromUri(requireActivity(), Uri.parse(path));
                if (!TextUtils.isEmpty(realPathFromUri)) {
                    path = realPathFromUri;
                }

                // If the file cannot be read the MD5 stays null and the pre-upload request is
                // still sent.
                String md5 = null;
                try {
                    md5 = BinaryUtil.calculateBase64Md5(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OssPreUploadFileBean bean = new OssPreUploadFileBean(path, md5);
                list.add(bean);
                mPresenter.ossPreUpload(access_token, "albumVideo", list);
            }

            @Override
            public void onPicSelectorCancel() {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding so the view hierarchy is not held after the view is destroyed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 0 each time the fragment resumes, which also picks up deletions made
        // in the preview activity.
        pageNum = 0;
        mPresenter.getAtlas(access_token,mUserId, "2", pageNum, 20);
    }

    @NonNull
    @Override
    public MyVideoNormalPresenter getmPresenterInstance() {
        return new MyVideoNormalPresenter();
    }

    public void reponseError(String error) {
        myToast(error);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void getAtlasResponse(UserDepotBean bean) {
        // Page 0 replaces the whole list; later pages append to it.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
            if (type == 0) {
                // Placeholder item that fills position 0 and stands for the upload cell.
                adapter.addData(new UserDepotBean.DataDTO(-10010, "111111111111"));
            }
        }

        // A null or empty page adds nothing, but the adapter is still notified.
        if (bean.getData() != null && bean.getData().size() > 0) {
            adapter.addData(bean.getData());
        }

        adapter.notifyDataSetChanged();
    }

    public void ossPreUploadResponse(OssPreUploadResultBean resultBean) {
        Map<String, String> keys = resultBean.getKeys();
        Map<String, String> urls = resultBean.getUrls();

        // A non-empty keys map means the file has to be uploaded: each map key is a local file
        // path, which is hashed again here, and its value goes with it to putFileRequest.
        if (keys != null && !keys.isEmpty()) {
            String endpoint = resultBean.getEndpoint();
            String keyId = resultBean.getAccessKeyId();
            String bucket = resultBean.getBucket();
            String secret = resultBean.getAccessKeySecret();
            String token = resultBean.getSecurityToken();
            String callbackUrl = resultBean.getCallbackUrl();
            String callbackBody = resultBean.getCallbackBody();

            // The shared OSS client must be set up with these temporary credentials before any put
            // request.
            MyOSSClient.getInstance().initConfig(requireActivity(), endpoint, keyId, secret, token);

            // One put per entry; each successful put sends its own approveAddVideo request.
            for (String path : keys.keySet()) {
                String filePath = keys.get(path);
                //转成MD5码
                String md5 = null;
                try {
                    md5 = BinaryUtil.calculateBase64Md5(path);
                } catch (IOException e) {
                    e.printStackTrace();
                }

                MyOSSClient.getInstance().putFileRequest(bucket, filePath, path, callbackUrl, callbackBody, md5, new MyOSSClient.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String jsonStr) {
                        //解析json
                        HashMap<String, String> map = new HashMap<>();
                        Gson gson = new Gson();
                        // Parses the callback JSON into a map and reads its "url" field; only a
                        // non-empty URL moves on to approveAddVideo.
                        String url = (String) gson.fromJson(jsonStr, map.getClass()).get("url");

                        if (!TextUtils.isEmpty(url)) {
                            log.error("-------url----------" + url);
                            oosVideoStr = url;
                            mPresenter.approveAddVideo(access_token, duration + "", new AddVideoBodyBean(oosVideoStr));

                        }
                    }

                    @Override
                    public void putFailureResponse() {
                        // The failure callback wraps the toast and the dialog dismissal in
                        // runOnUiThread, so both happen on the main thread.
                        requireActivity().runOnUiThread(() -> {
                            myToast("视频上传失败");
                            dialogCancel();
                        });
                    }
                });
            }
        } else {
            // With no keys to upload, the video URL is taken from the values of the urls map, and
            // only the first value collected is used.
            List<String> url = new ArrayList<>();
            if (urls != null && !urls.isEmpty()) {
                for (String path1 : urls.keySet()) {
                    url.add(urls.get(path1));
                }
            }

            // Neither map gave a URL, so the chain stops here with a failure toast and the dialog
            // is closed.
            if (url.isEmpty()) {
                myToast("视频上传失败");
                dialogCancel();
                return;
            }
            oosVideoStr = url.get(0);
            mPresenter.approveAddVideo(access_token, duration + "", new AddVideoBodyBean(oosVideoStr));
        }
    }

    /**
     * After a successful add the list reloads from page 0, so the new video shows up.
     */
    public void approveAddVideoResponse(BaseResponseBean bean) {
        dialogCancel();
        pageNum = 0;
        mPresenter.getAtlas(access_token,mUserId, "2", pageNum, 20);
    }

    public void reponseAddVideoError(String error) {
        dialogCancel();
        myToast(error);
    }

}
