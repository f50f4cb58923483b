/*
 * Lists the user's own videos in a two-column grid with paging, an edit mode for multi-delete, and
 * an upload flow. Position 0 of the adapter is always a placeholder inserted on page 0, so clicks
 * there start an upload and real videos begin at index 1. Upload runs in order: the picker result
 * shows the waiting dialog and sends the file path with its MD5 to ossPreUpload;
 * ossPreUploadResponse either uses returned URLs directly or uploads to OSS; approveAddVideo then
 * registers the URL and its response reloads page 0. Shared fields pageNum, duration and
 * oosVideoStr carry state between these callbacks, and dialogCancel relies on dialogShow having
 * created waitingDialog.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.AddVideoBodyBean;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.databinding.ActivityMyVideoBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.adapter.normal.UserVideoNormalAdapter;
import com.dorreno.yuemian.profile.presenter.MyVideoActPresenter;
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
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/***
 * 我的视频
 */
public class MyVideoActivity extends BaseNormalActivity<MyVideoActPresenter> {
    private static final Logger log = LoggerFactory.getLogger(MyVideoActivity.class);

    private ActivityMyVideoBinding binding;
    private UserVideoNormalAdapter adapter;
    private String access_token;
    /**
     * Zero-based page index; page 0 rebuilds the list in getAtlasResponse, higher pages append to
     * it.
     */
    private Integer pageNum = 0;
    private int mUserId;
    private WaitingDialog waitingDialog;
    private UserImageErrorTipDialog tipDialog;
    /**
     * Length of the selected video in whole seconds, kept from the picker result until
     * approveAddVideo is called.
     */
    private int duration = 0;
    /**
     * URL of the uploaded video, set either from the pre-upload URLs or from the OSS callback.
     */
    private String oosVideoStr;

    /**
     * Snapshot of the items chosen for deletion and of the adapter list at delete time.
     */
    List<UserDepotBean.DataDTO> listDel;
    List<UserDepotBean.DataDTO> list2;

    @Override
    protected View getLayoutID() {
        binding = ActivityMyVideoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        access_token = SharedUtil.getAccessToken();
        // Requires the stored user id to be numeric; parseInt throws otherwise.
        mUserId = Integer.parseInt(SharedUtil.getUserId());
        binding.icBack.setOnClickListener(this);
        binding.tvOneTitle.setText("我的视频");
        binding.tvEdit.setOnClickListener(this);
        binding.imgSelectAll.setOnClickListener(this);
        binding.tvDel.setOnClickListener(this);
        binding.tvSelectAll.setOnClickListener(this);
        initAdapter();
        setSmartRefresh();
        clickListener();
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.fmVideoRc.setLayoutManager(gridLayoutManager);
        adapter = new UserVideoNormalAdapter(this, R.layout.item_user_vedio_normal, 0);
        binding.fmVideoRc.setAdapter(adapter);
    }

    private void setSmartRefresh() {
        SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
        ClassicsHeader header = new ClassicsHeader(this);
        smartRefreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale);
        smartRefreshLayout.setRefreshFooter(footer);
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // Resetting to page 0 makes getAtlasResponse clear the list and reinsert the
            // placeholder; 20 is the page size.
            pageNum = 0;
            mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
            refreshLayout.finishRefresh(1000);
        });
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // Load more asks for the next page, which getAtlasResponse appends without clearing.
            pageNum += 1;
            mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, i) -> {
            // Position 0 is the placeholder tile, so outside edit mode it opens the video picker;
            // in edit mode it does nothing.
            if (i == 0) {
                if (!this.adapter.isDeleteZT()) {
                    postUserVideoFromLocal();
                }
            } else {
                if (!this.adapter.isDeleteZT()) {
                    int photoFlag = this.adapter.getData().get(i).getPhotoFlag();
                    if (photoFlag == 2) {
                        myToast("该视频审核未通过");
                    } else {
                        List<ImageSerializableBean> list = new ArrayList<>();
                        // The preview list starts at index 1 to skip the placeholder, so adapter
                        // position i maps to preview index i - 1.
                        for (int s = 1; s < this.adapter.getData().size(); s++) {
                            Integer id = this.adapter.getData().get(s).getPhotoId();
                            String url = this.adapter.getData().get(s).getPhoto();
                            list.add(new ImageSerializableBean(id, url));
                        }
                        Intent intent = new Intent(this, BigPhotoDeleteNormalActivity.class);
                        // E.g. tapping adapter position 3 passes count 2, which is the same video
                        // in the list built above.
                        intent.putExtra("count", i - 1);
                        intent.putExtra("ImageBean", (Serializable) list);
                        intent.putExtra("type", "atlasVideo");
                        startActivity(intent);
                    }
                } else {
                    // In edit mode a tap toggles the item's check mark instead of opening the
                    // preview.
                    boolean isCheck = this.adapter.getData().get(i).isCheck();
                    this.adapter.getData().get(i).setCheck(!isCheck);
                    this.adapter.notifyDataSetChanged();
                }
            }
        });
        // Both child views must be registered for the child-click listener below to receive their
        // clicks.
        adapter.addChildClickViewIds(R.id.img_check);
        adapter.addChildClickViewIds(R.id.item_photo_fail);
        adapter.setOnItemChildClickListener((adapter1, view, i) -> {
            int ids = view.getId();
            if (ids == R.id.img_check) {
                boolean isCheck = this.adapter.getData().get(i).isCheck();
                this.adapter.getData().get(i).setCheck(!isCheck);
                this.adapter.notifyDataSetChanged();
            } else if (ids == R.id.item_photo_fail) {
                // The failure badge shows the audit message only outside edit mode; in edit mode
                // it toggles the check like the item itself.
                if (!this.adapter.isDeleteZT()) {
                    int photoFlag = this.adapter.getData().get(i).getPhotoFlag();
                    if (photoFlag == 2) {
                        String auditMessage = this.adapter.getData().get(i).getAuditMessage();
                        failedTipShow(auditMessage);
                    }
                } else {
                    boolean isCheck = this.adapter.getData().get(i).isCheck();
                    this.adapter.getData().get(i).setCheck(!isCheck);
                    this.adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.tv_edit) {
            // Toggling edit mode flips deleteZT, the button text and the delete bar together, then
            // redraws so items show or hide their check boxes.
            if (!this.adapter.isDeleteZT()) {
                this.adapter.setDeleteZT(true);
                binding.tvEdit.setText("取消");
                binding.lineDel.setVisibility(View.VISIBLE);
            } else {
                this.adapter.setDeleteZT(false);
                binding.tvEdit.setText("编辑");
                binding.lineDel.setVisibility(View.GONE);
            }
            this.adapter.notifyDataSetChanged();
        } else if (id == R.id.tv_select_all || id == R.id.img_select_all) {
            // Select-all flips the button's selected state and sets every item's check to match
            // it.
            binding.imgSelectAll.setSelected(!binding.imgSelectAll.isSelected());
            List<UserDepotBean.DataDTO> data = this.adapter.getData();
            if (binding.imgSelectAll.isSelected()) {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(true);
                }
            } else {
                for (int i = 0; i < data.size(); i++) {
                    data.get(i).setCheck(false);
                }
            }
            // replaceData is given the adapter's own list after the check flags were changed,
            // which redraws the grid.
            this.adapter.replaceData(data);
        } else if (id == R.id.tv_del) {
            List<String> videoIds = new ArrayList<>();
            listDel = new ArrayList<>();
            list2 = adapter.getData();
            for (int i = 0; i < list2.size(); i++) {
                // Only checked items with a positive photo id are sent for deletion.
                if (list2.get(i).isCheck() && list2.get(i).getPhotoId() > 0) {
                    videoIds.add(list2.get(i).getPhotoId() + "");
                    listDel.add(list2.get(i));
                }
            }
            String[] ids = videoIds.toArray(new String[videoIds.size()]); // 将list转为数组
            mPresenter.deleteAtlas(access_token, ids);
        }
    }

    /**
     * After a delete the list reloads from page 0 and edit mode is left.
     */
    public void deleteAtlasResponse(BaseResponseBean responseBean) {
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
        binding.refreshLayout.finishRefresh(1000);
        adapter.setDeleteZT(false);
        binding.tvEdit.setText("编辑");
        binding.lineDel.setVisibility(View.GONE);
    }

    public void dialogShow() {
        // A new non-cancellable dialog is created on each call, so it blocks input until
        // dialogCancel dismisses it.
        waitingDialog = new WaitingDialog(this);
        waitingDialog.setCanceledOnTouchOutside(false);
        waitingDialog.setCancelable(false);
        waitingDialog.show();
    }

    public void dialogCancel() {
        // Must follow dialogShow; waitingDialog is null until then.
        waitingDialog.dismiss();
    }

    public void failedTipShow(String auditMessage) {
        tipDialog = new UserImageErrorTipDialog(MyVideoActivity.this, auditMessage);
        tipDialog.setCanceledOnTouchOutside(false);
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    public void failedTipCancel() {
        tipDialog.dismiss();
    }

    private void postUserVideoFromLocal() {
        // The callback is registered right after launching the picker; only the first selected
        // file is used.
        PictureSelectorUtils.getInstance().chooseVideo(MyVideoActivity.this);
        PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
            @Override
            public void onPicSelectorResult(ArrayList<LocalMedia> list) {
                dialogShow();
                List<OssPreUploadFileBean> listPic = new ArrayList<>();
                String realPath = list.get(0).getPath();
                // Picker duration is in milliseconds and is rounded to seconds, e.g. 12,600 ms
                // gives 12.6 and then 13.
                duration = Math.round(list.get(0).getDuration() / 1000f);
                String realPathFromUri = HelperUtils.getRealPathFromUri(getBaseContext(), Uri.parse(realPath));
                // A content URI is resolved to a file path; if that yields nothing, the picker's
                // path is kept.
                realPath = TextUtils.isEmpty(realPathFromUri) ? realPath : realPathFromUri;
                String contentMd5 = null;
                try {
                    // If hashing fails, contentMd5 stays null and the pre-upload request is still
                    // sent.
                    contentMd5 = BinaryUtil.calculateBase64Md5(realPath);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                OssPreUploadFileBean ossPreUploadBean = new OssPreUploadFileBean(realPath, contentMd5);
                listPic.add(ossPreUploadBean);
                // The waiting dialog stays open until approveAddVideoResponse,
                // reponseAddVideoError or an upload failure dismisses it.
                mPresenter.ossPreUpload(access_token, "albumVideo", listPic);

            }

            @Override
            public void onPicSelectorCancel() {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        pageNum = 0;
        // Returning to this screen, e.g. from the preview, reloads page 0 so changes made there
        // show up.
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
    }

    @Override
    public MyVideoActPresenter getmPresenterInstance() {
        return new MyVideoActPresenter();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    @Override
    public void destroy() {
        if (waitingDialog != null && waitingDialog.isShowing()) {
            dialogCancel();
        }
    }

    private void myToast(String msg) {
        ToastUtil.showShort(this, msg);
    }

    public void getAtlasResponse(UserDepotBean depotBean) {
        // Page 0 clears the list and inserts the placeholder first, keeping it at position 0 for
        // the click handlers.
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
            UserDepotBean.DataDTO dataDTO = new UserDepotBean.DataDTO(-10010, "111111111111");
            adapter.addData(dataDTO);
        }
        if (depotBean.getData() != null && depotBean.getData().size() > 0) {
            adapter.addData(depotBean.getData());
        }
        adapter.notifyDataSetChanged();
    }


    public void ossPreUploadResponse(OssPreUploadResultBean responseBean) {
        Map<String, String> keys = responseBean.getKeys();
        Map<String, String> urls = responseBean.getUrls();

        // With no keys the server gives ready URLs and nothing is uploaded; no URLs at all ends
        // the flow with an error toast.
        if (keys==null || keys.isEmpty()){ // keys 为空时不上传，直接使用 urls 中的地址
            List<String> imgList = new ArrayList<>();
            if (urls != null && !urls.isEmpty()) {
                Set<String> Iteratorkey = urls.keySet();
                for (String key : Iteratorkey) {
                    String url = urls.get(key);
                    imgList.add(url);
                }
            }
            if (imgList.isEmpty()) {
                myToast("视频上传失败");
                dialogCancel();
                return;
            }
            // The first URL in the map's iteration order is registered as the video.
            oosVideoStr = imgList.get(0);
            mPresenter.approveAddVideo(access_token, duration + "", new AddVideoBodyBean(oosVideoStr));

        }else {
            String endpoint = responseBean.getEndpoint();
            String accessKeyId = responseBean.getAccessKeyId();
            String bucket = responseBean.getBucket();
            String accessKeySecret = responseBean.getAccessKeySecret();
            String securityToken = responseBean.getSecurityToken();
            String callbackUrl = responseBean.getCallbackUrl();
            String callbackBody = responseBean.getCallbackBody();
            // The OSS client is configured with the temporary credentials from this response
            // before any put request.
            MyOSSClient.getInstance().initConfig(this, endpoint, accessKeyId, accessKeySecret, securityToken);

            // Each key is used as the local file path to hash and upload, and its value as the
            // target object name.
            Set<String> IteratorKey = keys.keySet();
            for (String key : IteratorKey) {
                String object = keys.get(key);
                String contentMd5 = null;
                try {
                    contentMd5 = BinaryUtil.calculateBase64Md5(key);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                MyOSSClient.getInstance().putFileRequest(bucket, object, key, callbackUrl, callbackBody, contentMd5, new MyOSSClient.PutObjectCallBack() {
                    @Override
                    public void putSuccessResponse(String rsponse) {
                        HashMap<String, String> hashMap = new HashMap<>();
                        Gson gson = new Gson();
                        // The upload callback body is parsed as JSON into a map to read its "url"
                        // field.
                        hashMap = gson.fromJson(rsponse, hashMap.getClass());
                        String url = hashMap.get("url");
                        // An empty url skips registration, so approveAddVideo runs only with a
                        // real address.
                        if (!TextUtils.isEmpty(url)) {
                            log.error("-------url----------"+url);
                            oosVideoStr = url;
                            mPresenter.approveAddVideo(access_token, duration + "", new AddVideoBodyBean(oosVideoStr));
                        }
                    }

                    @Override
                    public void putFailureResponse() {
                        // Toast and dialog calls are posted to the UI thread from the upload
                        // failure callback.
                        MyVideoActivity.this.runOnUiThread(()->{
                            myToast("视频上传失败");
                            dialogCancel();
                        });
                    }
                });
            }
        }
    }

    public void approveAddVideoResponse(BaseResponseBean responseBean) {
        // Success closes the waiting dialog and reloads page 0 so the new video appears.
        dialogCancel();
        pageNum = 0;
        mPresenter.getAtlas(access_token, mUserId, "2", pageNum, 20);
    }

    public void reponseAddVideoError(String responseBean) {
        // On a registration error the dialog closes and the server message is shown.
        dialogCancel();
        myToast(responseBean);
    }
}
