/*
 * Shows the signed-in user's photo album as a three-column grid, loaded 20 entries per page from
 * the presenter, with a leading entry that opens the image picker. Picked images are converted to
 * WebP and hashed, then sent for a pre-upload check. The reply lists files to put to OSS and URLs
 * already stored, and the gathered URLs are submitted once every put has reported back. An edit
 * mode lets entries be checked for deletion. After an upload or a delete the album is reloaded
 * from page 0.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.databinding.ActivityMyImageBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.adapter.normal.UserPhotoNormalAdapter;
import com.dorreno.yuemian.profile.presenter.MyImageActPresenter;
import com.dorreno.yuemian.profile.widget.UserImageErrorTipDialog;
import com.dorreno.yuemian.utils.CompressUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.PictureSelectorUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.SpacesItemDecoration;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyImageActivity extends BaseNormalActivity<MyImageActPresenter> {

	private UserPhotoNormalAdapter adapter;
	private ActivityMyImageBinding binding;
	private UserImageErrorTipDialog tipDialog;
	private WaitingDialog waitingDialog;
	private String access_token;
	private int mUserId;
	/**
	 * URLs to submit for approval: already-stored URLs from the pre-upload reply, plus one for
	 * each successful put that returns a non-empty url.
	 */
	private final List<String> mOosList = new ArrayList<>();

	/**
	 * Number of files this upload round must put, taken from the size of the keys map.
	 */
	private int mapAllSize;
	/**
	 * Index handed to the next put callback; the callback that receives mapAllSize - 1 triggers
	 * submission.
	 */
	private int countFlag = 0;



	/**
	 * Page requested last; 0 means the next response replaces the list instead of appending to it.
	 */
	private Integer pageNum = 0;

	@Override
	protected View getLayoutID() {
		binding = ActivityMyImageBinding.inflate(getLayoutInflater());
		binding.tvOneTitle.setText("我的相册");
		binding.tvEdit.setOnClickListener(MyImageActivity.this);
		binding.imgSelectAll.setOnClickListener(MyImageActivity.this);
		binding.tvDel.setOnClickListener(MyImageActivity.this);
		binding.tvSelectAll.setOnClickListener(MyImageActivity.this);
		return binding.getRoot();
	}

	@Override
	protected void initData() {
		access_token = SharedUtil.getAccessToken();
		// Integer.parseInt throws NumberFormatException if the stored user id is not numeric.
		mUserId = Integer.parseInt(SharedUtil.getUserId());
		// The adapter must exist before clickListener registers its listeners on it.
		initAdapter();
		setSmartRefresh();
		clickListener();
	}


	private void initAdapter() {
		GridLayoutManager manager = new GridLayoutManager(this, 3);
		binding.fmImageRc.setLayoutManager(manager);
		adapter = new UserPhotoNormalAdapter(this,R.layout.item_user_photo_normal,0);
		binding.fmImageRc.addItemDecoration(new SpacesItemDecoration(4, 2));
		binding.fmImageRc.setAdapter(adapter);
		binding.icBack.setOnClickListener(MyImageActivity.this);
	}


	private void setSmartRefresh() {
		SmartRefreshLayout refreshLayout = binding.refreshLayout;
		refreshLayout.setRefreshHeader(new ClassicsHeader(this));
		refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
		refreshLayout.setOnRefreshListener(refreshlayout -> {
			// Back to page 0 so getAtlasResponse rebuilds the list instead of appending.
			pageNum = 0;
			mPresenter.getAtlas(access_token, mUserId, "1",pageNum, 20);
			// Closes the header after 1000 ms without waiting for the response.
			refreshlayout.finishRefresh(1000);
		});
		refreshLayout.setOnLoadMoreListener(refreshlayout -> {
			// Requests the next page, which getAtlasResponse appends after the current entries.
			pageNum = pageNum+1;
			mPresenter.getAtlas(access_token, mUserId, "1",pageNum, 20);
			refreshlayout.finishLoadMore(1000);
		});
	}

	private void clickListener() {
		adapter.setOnItemClickListener((adapter, view, position) -> {
			// Position 0 is the leading entry that getAtlasResponse inserts, so tapping it opens
			// the picker, but only outside edit mode.
			if (position == 0){
				if (!this.adapter.isDeleteZT()) { //是否编辑状态.
					postUserImageFromLocal();
				}
			}else{ //已上传相册：预览-未编辑状态下->预览功能（初始位置从1开始），编辑状态下：选中图片.
				if (!this.adapter.isDeleteZT()) {//是否编辑状态.
					List<ImageSerializableBean> list = new ArrayList<>();
					// Starts at 1 to leave out the leading entry, so list indexes are one below
					// adapter positions; tapping position 3 opens the preview at count 2.
					for (int i = 1; i < this.adapter.getData().size(); i++) {
						Integer integer = this.adapter.getData().get(i).getPhotoId();
						String photo = this.adapter.getData().get(i).getPhoto();
						list.add(new ImageSerializableBean(integer,photo));
					}
					Intent intent = new Intent(this, BigPhotoDeleteNormalActivity.class);
					intent.putExtra("count", position - 1);
					intent.putExtra("ImageBean",(Serializable) list);
					intent.putExtra("type", "atlasImage");
					startActivity(intent);
				}else{
					// In edit mode a tap toggles the check that tv_del reads.
					boolean check = this.adapter.getData().get(position).isCheck();
					this.adapter.getData().get(position).setCheck(!check);
					this.adapter.notifyDataSetChanged();
				}
			}
		});

//审核失败相册 查看原因
		adapter.addChildClickViewIds(R.id.item_photo_fail);
		adapter.addChildClickViewIds(R.id.img_check);

		// Child views: the failure badge shows the audit message, and the check box toggles
		// selection in any mode.
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			switch (view.getId()) {
				case R.id.item_photo_fail:
					failedTipShow(this.adapter.getData().get(position).getAuditMessage());
					break;
				case R.id.img_check:{
					boolean check = this.adapter.getData().get(position).isCheck();
					this.adapter.getData().get(position).setCheck(!check);
					this.adapter.notifyDataSetChanged();
					break;
				}
				default:
					break;
			}
		});
	}

	public void dialogShow(){
		waitingDialog = new WaitingDialog(this);
		waitingDialog.setCanceledOnTouchOutside(false);
		waitingDialog.setCancelable(false);
		waitingDialog.show();
	}

	public void dialogCancel(){
		// Requires dialogShow to have run first, because waitingDialog is dereferenced without a
		// null check.
		waitingDialog.dismiss();
	}


//审核失败原因弹窗
	public void failedTipShow(String failedReason){
		tipDialog = new UserImageErrorTipDialog(this,failedReason);
		tipDialog.setCanceledOnTouchOutside(false);
		tipDialog.setCancelable(false);
		tipDialog.show();
	}
	public void failedTipCancel(){
		tipDialog.dismiss();
	}

	private void postUserImageFromLocal() {
		// Allows at most 9 images per pick; the result comes back through the callback registered
		// below.
		PictureSelectorUtils.getInstance()
				.chooseImageCompress(MyImageActivity.this, 9);
		PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
			@Override
			public void onPicSelectorResult(ArrayList<LocalMedia> result) {
				dialogShow();
				List<OssPreUploadFileBean> mSelsctPath = new ArrayList<>();
				for (int i = 0; i < result.size(); i++) {
					String compressPath = result.get(i).getPath();
					// Falls back to the picker's path when no real file path can be resolved from
					// the URI.
					String realPathFromUri = HelperUtils.getRealPathFromUri(getBaseContext(),
							Uri.parse(compressPath));
					if (!TextUtils.isEmpty(realPathFromUri)) {
						compressPath = realPathFromUri;
					}
					String webpPath = CompressUtils.compressToWebp(compressPath);

					// If hashing fails, md5 stays null and the file is still queued.
					String md5 = null;
					try {
						md5 = BinaryUtil.calculateBase64Md5(webpPath);
					} catch (IOException e) {
						e.printStackTrace();
					}
					mSelsctPath.add(new OssPreUploadFileBean(webpPath, md5));
				}
				// The presenter's reply arrives in ossPreUploadResponse; the waiting dialog stays
				// up until that flow ends.
				mPresenter.ossPreUpload(access_token,"albumPhoto", mSelsctPath);
			}

			@Override
			public void onPicSelectorCancel() {
			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads the first page every time the activity resumes, including after returning from
		// the preview screen.
		pageNum = 0;
		mPresenter.getAtlas(access_token, mUserId,"1", pageNum, 20);
	}

	@Override
	public void destroy() {
		// Dismisses only a dialog that was created and is still showing.
		if(waitingDialog!= null && waitingDialog.isShowing()){
			dialogCancel();
		}
	}

	@Override
	public MyImageActPresenter getmPresenterInstance() {
		return new MyImageActPresenter();
	}

	@Override
	public void reponseError(String errorType) {
		myToast(errorType);
	}

	private void myToast(String msg) {
		ToastUtil.showShort(this,msg);
	}

//获取相册数据.
	public void getAtlasResponse(UserDepotBean userDepotBean) {
		// A first-page response clears the list and puts the add-photo entry at index 0 before any
		// photos.
		if (pageNum == 0){
			adapter.setNewInstance(new ArrayList<>());
			adapter.addData(new UserDepotBean.DataDTO(-10010,"111111111111"));
		}
		// A null or empty page adds nothing, so the list stays as it was.
		if (userDepotBean.getData() != null && userDepotBean.getData().size() > 0){
			adapter.addData(userDepotBean.getData());
		}
		adapter.notifyDataSetChanged();
	}

	/**
	 * Counts finished puts: each message carries the index the put callback took, and only the
	 * last index submits mOosList.
	 */
	Handler myHandler = new Handler(){
		@Override
		public void handleMessage(@NonNull Message msg) {
			switch (msg.what){
				case 200:{
					int url = (int) msg.obj;
					log.error("-------url----------"+url);
					// With 3 keys, mapAllSize is 3 and callbacks carry 0, 1 and 2; the message
					// carrying 2 submits, whichever put finished last.
					if (url == mapAllSize -1 ){
						mPresenter.approveAddPhoto(access_token,mOosList);
					}
					break;
				}
				// A failed upload also counts toward completion. Once the last upload has
				// finished, the URLs gathered (already-uploaded ones plus any successes) are submitted.
				case 404:{
					if ((int) msg.obj == mapAllSize -1 ){
						mPresenter.approveAddPhoto(access_token,mOosList);
					}
					break;
				}
				default:
					break;
			}
		}
	};

	private static final Logger log = LoggerFactory.getLogger(MyImageActivity.class);

	public void ossPreUploadResponse(OssPreUploadResultBean ossPreUploadResultBean) {
		// keys maps each local file path to its object key and lists the files still to upload;
		// urls holds the files the server already has.
		Map<String, String> keys = ossPreUploadResultBean.getKeys();
		Map<String, String> urls = ossPreUploadResultBean.getUrls();
		if (keys != null && !keys.isEmpty()) {
			//用于OSSClient的初始化
			String endpoint = ossPreUploadResultBean.getEndpoint();
			String accessKeyId = ossPreUploadResultBean.getAccessKeyId();
			String bucket = ossPreUploadResultBean.getBucket();
			String accessKeySecret = ossPreUploadResultBean.getAccessKeySecret();
			String securityToken = ossPreUploadResultBean.getSecurityToken();
			//用于文件上传的参数
			String callbackUrl = ossPreUploadResultBean.getCallbackUrl();
			String callbackBody = ossPreUploadResultBean.getCallbackBody();

			 // Must be set before any put starts, since the handler compares against it.
			 mapAllSize = keys.size();

			mOosList.clear();
			// Resets the per-round state so counts and URLs from an earlier upload do not carry
			// over; the OSS client is then configured with this reply's credentials before any
			// put.
			countFlag = 0;//初始化赋值.
			//已上传文件
			if (urls != null && !urls.isEmpty()) {
				for (String key : urls.keySet()) {
					mOosList.add(urls.get(key));
				}
			}
			//初始化OSSClient
			MyOSSClient.getInstance().initConfig(this, endpoint, accessKeyId, accessKeySecret, securityToken);
			//上传文件到OSS
			for (String filePath : keys.keySet()) {
				//Object的完整路径
				String bObjectKey = keys.get(filePath);

				// The MD5 is computed again from the local path that served as the key, and a null
				// MD5 is passed on if hashing fails.
				String md5 = null;
				try {
					md5 = BinaryUtil.calculateBase64Md5(filePath);
				} catch (IOException e) {
					e.printStackTrace();
				}
				// One asynchronous put per key; each outcome, success or failure, takes one index
				// from countFlag.
				MyOSSClient.getInstance().putFileRequest(bucket, bObjectKey, filePath,
						callbackUrl, callbackBody, md5,
						new MyOSSClient.PutObjectCallBack() {
							@Override
							public void putSuccessResponse(String url) {
								HashMap<String, String> hashMap = new HashMap<>();
								Gson gson = new Gson();
								// The success body is parsed as JSON into a map, and only its
								// "url" field is used.
								hashMap = gson.fromJson(url, hashMap.getClass());
								String accessUrl = hashMap.get("url");	//返回可访问的图片url

								// A success without a url adds nothing to the list but still
								// counts toward completion.
								if (!TextUtils.isEmpty(accessUrl)){
									log.error("-------url----------"+accessUrl);
									mOosList.add(accessUrl);
								}
								Message msg = Message.obtain();
								msg.what = 200;
								// Reads the current index before incrementing, so the first
								// callback sends 0.
								msg.obj = countFlag;
								myHandler.sendMessage(msg);
								countFlag = countFlag +1;
							}

							@Override
							public void putFailureResponse() {
								// Counted under the same lock MyOSSClient holds around successes, so
								// a failure and a success never take the same index.
								Message msg = Message.obtain();
								msg.what = 404;
								synchronized (MyOSSClient.getInstance()) {
									msg.obj = countFlag;
									countFlag = countFlag +1;
								}
								// The toast, the dialog dismissal and the message are posted to
								// the UI thread.
								runOnUiThread(() -> {
									myToast("图片上传失败");
									dialogCancel();
									myHandler.sendMessage(msg);
								});
							}
						});
			}
		} else {
			//没有上传文件
			List<String> fileUrls = new ArrayList<>();
			// With no file to put, the URLs already stored are submitted straight away.
			if (urls != null && !urls.isEmpty()) {
				for (String key : urls.keySet()) {
					fileUrls.add(urls.get(key));
				}
			}
			mPresenter.approveAddPhoto(access_token,fileUrls);
		}
	}

	public void approveAddPhotoResponse(BaseResponseBean approveAddPhotoResultBean) {
		// Closes the upload dialog and reloads from page 0 so new photos appear.
		dialogCancel();
		pageNum = 0;
		mPresenter.getAtlas(access_token, mUserId,"1", pageNum, 20);
	}

	public void reponseAddPhotoError(String errorType) {
		dialogCancel();
		myToast(errorType);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.ic_back:
				finish();
				break;
			case R.id.img_select_all:
			case R.id.tv_select_all:{
				// Flips the select-all state and applies it to every entry, the leading entry
				// included.
				binding.imgSelectAll.setSelected(!binding.imgSelectAll.isSelected());
				List<UserDepotBean.DataDTO> data = adapter.getData();
				if (binding.imgSelectAll.isSelected()){
					for (int i = 0; i < data.size(); i++) {
						data.get(i).setCheck(true);
					}
				}else{
					for (int i = 0; i < data.size(); i++) {
						data.get(i).setCheck(false);
					}
				}
				adapter.replaceData(data);
				break; }
			case R.id.tv_del:{
				List<String> listId = new ArrayList<>();
				 listDel = new ArrayList<>();
				 list2 = adapter.getData();
				for (int i = 0; i < list2.size(); i++) {
					// Collects only checked entries whose photoId is above zero.
					if (list2.get(i).isCheck() && list2.get(i).getPhotoId()>0){
						listId.add(""+list2.get(i).getPhotoId());
						listDel.add(list2.get(i));
					}
				}
				String[] ids = listId.toArray(new String[listId.size()]);
				// Sends the ids as strings; the reply arrives in deleteAtlasResponse.
				mPresenter.deleteAtlas(access_token,ids);
				break;}
			case R.id.tv_edit:
				// Toggles edit mode, which changes the button text, shows or hides the delete bar,
				// and makes item taps check instead of preview.
				if (!adapter.isDeleteZT()) {
					adapter.setDeleteZT(true);
					binding.tvEdit.setText("取消");
					binding.lineDel.setVisibility(View.VISIBLE);
				}else{
					adapter.setDeleteZT(false);
					binding.tvEdit.setText("编辑");
					binding.lineDel.setVisibility(View.GONE);
				}
				adapter.notifyDataSetChanged();
				break;
				default:
					break;
		}
	}
	List<UserDepotBean.DataDTO> list2;
	List<UserDepotBean.DataDTO> listDel;

	public void deleteAtlasResponse(BaseResponseBean baseResponseBean) {
		// Reloads the first page and leaves edit mode after a delete.
		pageNum = 0;
		mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
		binding.refreshLayout.finishRefresh(1000);
		adapter.setDeleteZT(false);
		binding.tvEdit.setText("编辑");
		binding.lineDel.setVisibility(View.GONE);
	}
}
