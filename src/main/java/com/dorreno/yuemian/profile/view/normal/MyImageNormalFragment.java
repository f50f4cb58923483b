/*
 * Shows a user's album as a paged three-column photo grid and uploads new photos to it. Refresh,
 * load-more and onResume all call getAtlas, and getAtlasResponse fills the adapter. The upload
 * path runs from the picker callback to ossPreUpload, then ossPreUploadResponse, then one OSS put
 * per file. Each put's completion goes through myHandler, and the last completion triggers
 * approveAddPhoto. mOosList, countFlag and mapAllSize are reset by ossPreUploadResponse and shared
 * by the put callbacks and the handler; approveAddPhotoResponse then dismisses the waiting dialog
 * and reloads the first page.
 */
package com.dorreno.yuemian.profile.view.normal;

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
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.oss.common.utils.BinaryUtil;
import com.google.gson.Gson;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean;
import com.dorreno.yuemian.bean.OssPreUploadFileBean;
import com.dorreno.yuemian.bean.OssPreUploadResultBean;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.databinding.FragmentMyImageNormalBinding;
import com.dorreno.yuemian.login.widget.WaitingDialog;
import com.dorreno.yuemian.oss.MyOSSClient;
import com.dorreno.yuemian.profile.adapter.normal.UserPhotoNormalAdapter;
import com.dorreno.yuemian.profile.presenter.normal.MyImageNormalPresenter;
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

public class MyImageNormalFragment extends BaseFragment<MyImageNormalPresenter> {
	private static final Logger log = LoggerFactory.getLogger(MyImageNormalFragment.class);

	private FragmentMyImageNormalBinding binding;

	private String access_token;
	private UserPhotoNormalAdapter adapter;

	private UserImageErrorTipDialog tipDialog;
	private WaitingDialog waitingDialog;
	/**
	 * When type is 0, adapter position 0 holds a placeholder item, so every real photo sits one
	 * position later than its index in the photo list.
	 */
	private int type;//为0时首项为上传入口
	private int mUserId;
	/**
	 * Collects the URLs to submit: URLs the pre-upload reports as already stored, plus the url
	 * returned by each successful put.
	 */
	private final List<String> mOosList = new ArrayList<>();
	/**
	 * Number of files still to be put to OSS, taken from the keys map; it excludes the entries in
	 * the urls map.
	 */
	private int mapAllSize;
	private Integer pageNum = 0;

	/**
	 * Receives one message per finished put, with what set to 200 for success and 404 for failure,
	 * and obj set to the completion index taken from countFlag.
	 */
	Handler myHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 200:
					int url = (int) msg.obj;
					log.error("-------url----------" + url);
					// The last completion submits the list. For example, with three files
					// mapAllSize is 3, the indices run 0, 1, 2, and the message carrying 2 calls
					// approveAddPhoto.
					if (url == mapAllSize - 1) {
						mPresenter.approveAddPhoto(access_token, mOosList);
					}
					break;
				case 404:
					// A failed upload also counts toward completion; once the last upload has
					// finished, the urls gathered so far are submitted.
					if ((int) msg.obj == mapAllSize - 1) {
						mPresenter.approveAddPhoto(access_token, mOosList);
					}
			}
		}
	};
	/**
	 * Completion index for the current batch; ossPreUploadResponse resets it to 0 and each put
	 * callback reads it and then increments it.
	 */
	private int countFlag = 0;


	public MyImageNormalFragment(int type, int mUserId) {
		this.type = type;
		this.mUserId = mUserId;
		// Also kept in the arguments, which a fragment recreated by the system gets back.
		Bundle args = new Bundle();
		args.putInt("type", type);
		args.putInt("userId", mUserId);
		setArguments(args);
	}

	// Used when the system recreates the fragment; onCreateView reads type and id from the arguments.
	public MyImageNormalFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		binding = FragmentMyImageNormalBinding.inflate(inflater, container, false);
		// requireArguments throws when no arguments are set, so both constructors must leave the
		// bundle in place by the time the view is created.
		type = requireArguments().getInt("type");
		mUserId = requireArguments().getInt("userId");
		access_token = SharedUtil.getAccessToken();
		initAdapter();
		setSmartRefresh();
		clickListener();
		return binding.getRoot();
	}

	private void initAdapter() {
		GridLayoutManager normalLayoutManager = new GridLayoutManager(getActivity(), 3);
		normalLayoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.fmImageRc.setLayoutManager(normalLayoutManager);

		adapter = new UserPhotoNormalAdapter(getActivity(), R.layout.item_user_photo_normal, type);
		binding.fmImageRc.setAdapter(adapter);
	}

	/**
	 * Both gestures ask for 20 items with the "1" argument; refresh restarts at page 0, while
	 * load-more moves to the next page, which getAtlasResponse appends. The spinners stop after
	 * one second, whether or not the response has arrived.
	 */
	private void setSmartRefresh() {
		SmartRefreshLayout smartRefreshLayout = binding.refreshLayout;
		ClassicsHeader refreshHeader = new ClassicsHeader(requireActivity());
		BallPulseFooter refreshFooter = (BallPulseFooter) new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale);
		smartRefreshLayout.setRefreshHeader(refreshHeader);
		smartRefreshLayout.setRefreshFooter(refreshFooter);
		smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
			pageNum = 0;
			mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
			refreshLayout.finishRefresh(1000);
		});
		smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> {
			pageNum += 1;
			mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
			refreshLayout.finishLoadMore(1000);
		});
	}

	private void clickListener() {
		// For type 0 the photo list skips the placeholder and the start index is shifted down:
		// tapping position 3 opens the viewer at index 2. For other types every item is a photo
		// and the position is passed unchanged.
		adapter.setOnItemClickListener((adapter, view, position) -> {
			if (type == 0) {
				if (position == 0) {//上传
					postUserImageFromLocal();
				} else {//查看大图
					ArrayList<ImageSerializableBean> imageList = new ArrayList<>();
					for (int i = 1; i < this.adapter.getData().size(); i++) {
						Integer photoId = this.adapter.getData().get(i).getPhotoId();
						String photo = this.adapter.getData().get(i).getPhoto();
						imageList.add(new ImageSerializableBean(photoId, photo));
					}
					Intent intent = new Intent(getActivity(), BigPhotoDeleteNormalActivity.class);
					intent.putExtra("count", position - 1);
					intent.putExtra("ImageBean", imageList);
					intent.putExtra("type", "atlasImage");
					intent.putExtra("flag", type);
					startActivity(intent);
				}
			} else {//图集
				ArrayList<ImageSerializableBean> imageList = new ArrayList<>();
				for (int i = 0; i < this.adapter.getData().size(); i++) {
					Integer photoId = this.adapter.getData().get(i).getPhotoId();
					String photo = this.adapter.getData().get(i).getPhoto();
					imageList.add(new ImageSerializableBean(photoId, photo));
				}
				Intent intent = new Intent(getActivity(), BigPhotoDeleteNormalActivity.class);
				intent.putExtra("count", position);
				intent.putExtra("ImageBean", imageList);
				intent.putExtra("type", "atlasImage");
				intent.putExtra("flag", type);
				startActivity(intent);
			}
		});

		// The failure badge on an item opens a tip dialog that shows that item's audit message.
		adapter.addChildClickViewIds(R.id.item_photo_fail);
		adapter.setOnItemChildClickListener((adapter, view, position) -> {
			if (view.getId() == R.id.item_photo_fail) {
				failedTipShow(this.adapter.getData().get(position).getAuditMessage());
			}
		});
	}

	/**
	 * A new dialog replaces the field on each call, and it cannot be cancelled by touch or back,
	 * so it stays up until dialogCancel runs.
	 */
	public void dialogShow() {
		waitingDialog = new WaitingDialog(requireActivity());
		waitingDialog.setCanceledOnTouchOutside(false);
		waitingDialog.setCancelable(false);
		waitingDialog.show();
	}

	public void dialogCancel() {
		// Must only follow dialogShow, because waitingDialog stays null until the first call.
		waitingDialog.dismiss();
	}

	public void failedTipShow(String message) {
		tipDialog = new UserImageErrorTipDialog(requireActivity(), message);
		tipDialog.setCanceledOnTouchOutside(false);
		tipDialog.setCancelable(false);
		tipDialog.show();
	}

	public void failedTipCancel() {
		tipDialog.dismiss();
	}

	//选择本地图片
	private void postUserImageFromLocal() {
		// Allows up to 9 images; the callback is set on the shared picker utility and replaces any
		// callback set earlier.
		PictureSelectorUtils.getInstance().chooseImageCompress(requireActivity(), 9);
		PictureSelectorUtils.getInstance().setResultCallback(new PictureSelectorUtils.ResultCallback() {
			@Override
			public void onPicSelectorResult(ArrayList<LocalMedia> result) {
				// The waiting dialog shown here is closed by approveAddPhotoResponse, by
				// reponseAddPhotoError or by a failed put.
				dialogShow();
				List<OssPreUploadFileBean> ossPreUploadFileBeans = new ArrayList<>();
				for (int i = 0; i < result.size(); i++) {
					String compressPath = result.get(i).getPath();
					// A picker path that resolves to a real file path is replaced by that path;
					// otherwise the original string is kept.
					String path = HelperUtils.getRealPathFromUri(requireActivity(), Uri.parse(compressPath));
					if (!TextUtils.isEmpty(path)) {//图片实际地址
						compressPath = path;
					}
					String webpFilePath = CompressUtils.compressToWebp(compressPath);//压缩并转为webp格式
					// If hashing fails, fileMd5 stays null, but the file is still added to the
					// request.
					String fileMd5 = null;
					try {
						fileMd5 = BinaryUtil.calculateBase64Md5(webpFilePath);//计算webP格式文件MD5
					} catch (IOException e) {
						e.printStackTrace();
					}
					ossPreUploadFileBeans.add(new OssPreUploadFileBean(webpFilePath, fileMd5));
				}
				mPresenter.ossPreUpload(access_token, "albumPhoto", ossPreUploadFileBeans);
			}

			@Override
			public void onPicSelectorCancel() {

			}
		});
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each resume reloads the first page, so the grid is fetched again after returning from
		// the viewer activity.
		pageNum = 0;
		mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// A waiting dialog still showing when the fragment is destroyed is dismissed here.
		if (waitingDialog != null && waitingDialog.isShowing()) {
			dialogCancel();
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	@Override
	public MyImageNormalPresenter getmPresenterInstance() {
		return new MyImageNormalPresenter();
	}

	public void reponseError(String error) {
		myToast(error);
	}

	private void myToast(String error) {
		ToastUtil.showShort(getActivity(), error);
	}

	/**
	 * 获取图集接口
	 */
	public void getAtlasResponse(UserDepotBean responseBean) {
		// pageNum is read when the response arrives; on page 0 the list is replaced rather than
		// appended, and for type 0 the placeholder is added first so that the upload entry stays
		// at position 0.
		if (pageNum == 0) {
			adapter.setNewInstance(new ArrayList<>());
			if (type == 0) {
				adapter.addData(new UserDepotBean.DataDTO(-10010, "111111111111"));
			}
		}
		if (responseBean.getData() != null) {
			if (responseBean.getData().size() > 0) {
				adapter.addData(responseBean.getData());
			}
		}
		adapter.notifyDataSetChanged();
	}

	//阿里云OSS预上传
	public void ossPreUploadResponse(OssPreUploadResultBean responseBean) {
		// Each key is used as a local file path, which is hashed and passed to putFileRequest; its
		// value is the object name it is stored under. The values in urlsMap are URLs the server
		// already holds.
		Map<String, String> keysMap = responseBean.getKeys();
		Map<String, String> urlsMap = responseBean.getUrls();

		// With nothing left to put, the known URLs, possibly none, are submitted straight away; no
		// OSS client is configured and no handler message is sent.
		if (keysMap == null || keysMap.isEmpty()) {//没有图片需要再上传到OSS服务器
			List<String> list = new ArrayList<>();
			if (urlsMap != null && !urlsMap.isEmpty()) {
				for (String key : urlsMap.keySet()) {
					list.add(urlsMap.get(key));
				}
			}
			mPresenter.approveAddPhoto(access_token, list);
			return;
		}

		String endpoint = responseBean.getEndpoint();
		String accessKeyId = responseBean.getAccessKeyId();
		String bucketName = responseBean.getBucket();
		String accessKeySecret = responseBean.getAccessKeySecret();
		String securityToken = responseBean.getSecurityToken();
		String callbackUrl = responseBean.getCallbackUrl();
		String callbackBody = responseBean.getCallbackBody();
		// The batch state is reset before any put starts, so the callbacks count from 0 against
		// the new total.
		mapAllSize = keysMap.size();
		mOosList.clear();
		countFlag = 0;
		if (urlsMap != null && !urlsMap.isEmpty()) {
			for (String key : urlsMap.keySet()) {
				mOosList.add(urlsMap.get(key));
			}
		}

		// The OSS client is configured with the endpoint and temporary credentials from this
		// response before the puts below use it.
		MyOSSClient.getInstance().initConfig(requireActivity(), endpoint, accessKeyId, accessKeySecret, securityToken);

		//使用后端返回签名上传回调
		for (String key : keysMap.keySet()) {
			String fileName = keysMap.get(key);
			String fileMd5 = null;//计算原始文件MD5
			try {
				fileMd5 = BinaryUtil.calculateBase64Md5(key);
			} catch (IOException e) {
				e.printStackTrace();
			}

			MyOSSClient.getInstance().putFileRequest(bucketName, fileName, key, callbackUrl, callbackBody, fileMd5, new MyOSSClient.PutObjectCallBack() {//oss上传回调
				@Override
				public void putSuccessResponse(String result) {//成功
					// The callback result is parsed as JSON and its "url" field is taken. A result
					// without a url adds nothing to mOosList, but it still counts toward
					// completion.
					HashMap<String, String> map = new HashMap<>();
					Gson gson = new Gson();
					map = gson.fromJson(result, map.getClass());
					String resultUrl = map.get("url");
					if (!TextUtils.isEmpty(resultUrl)) {
						log.error("-------url----------" + resultUrl);
						mOosList.add(resultUrl);
					}
					Message msg = Message.obtain();
					msg.what = 200;
					// The message takes the current index, and only after sending is the counter
					// incremented.
					msg.obj = countFlag;
					myHandler.sendMessage(msg);
					countFlag += 1;
				}

				@Override
				public void putFailureResponse() {
					// Counted under the lock MyOSSClient holds around successes.
					Message msg = Message.obtain();
					msg.what = 404;
					synchronized (MyOSSClient.getInstance()) {
						msg.obj = countFlag;
						countFlag += 1;
					}
					// The toast, the dialog dismissal and the message are posted to the UI thread,
					// so the failure still counts toward the final submission.
					requireActivity().runOnUiThread(() -> {
						myToast("图片上传失败");
						dialogCancel();
						myHandler.sendMessage(msg);
					});
				}
			});
		}
	}

	public void approveAddPhotoResponse(BaseResponseBean responseBean) {
		// After a successful submit, the first page is reloaded so the new photos appear.
		dialogCancel();
		pageNum = 0;
		mPresenter.getAtlas(access_token, mUserId, "1", pageNum, 20);
	}

	public void reponseAddPhotoError(String error) {
		dialogCancel();
		myToast(error);
	}
}
