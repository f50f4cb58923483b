/*
 * Shows a user's profile details: a row of info chips, display tags, verification status and
 * received gifts. The user detail arrives from outside through setUserDetail. If the view does not
 * exist yet, the detail is held in pendingDetail and applied in onCreateView. Gifts are requested
 * when the view is created unless the stored gender is "1", in which case the gift section is
 * hidden. Each section is backed by a list owned by the fragment, which its adapter reads; updates
 * clear and refill the list, then notify the adapter.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.GiftReceiverBean;
import com.dorreno.yuemian.bean.UserDetailInfoBean;
import com.dorreno.yuemian.databinding.FragmentMyInfomationBinding;
import com.dorreno.yuemian.home.adapter.PersonalCenterGiftAdapter;
import com.dorreno.yuemian.home.adapter.PersonalCenterTagAdapter;
import com.dorreno.yuemian.profile.adapter.UserInfoTagAdapter;
import com.dorreno.yuemian.profile.presenter.MyInfomationPresenter;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MyInformationFragment extends BaseFragment<MyInfomationPresenter> {
	private static final Logger log = LoggerFactory.getLogger(MyInformationFragment.class);

	private FragmentMyInfomationBinding binding;

	private int userId;
	private UserDetailInfoBean pendingDetail; // a detail that came before the page's view
	/**
	 * Chip texts in display order: gender with age first, then whichever optional fields are
	 * present.
	 */
	private final ArrayList<String> infoList = new ArrayList<>();
	private final ArrayList<String> selectList = new ArrayList<>();//标签
	private final ArrayList<GiftReceiverBean.DataDTO> giftList = new ArrayList<>();

	private UserInfoTagAdapter infoAdapter;
	private PersonalCenterTagAdapter adapter;
	private PersonalCenterGiftAdapter giftAdapter;

	public MyInformationFragment(int userId) {
		this.userId = userId;
		// Also kept in the arguments, which a fragment recreated by the system gets back.
		Bundle args = new Bundle();
		args.putInt("userId", userId);
		setArguments(args);
	}

	// Used when the system recreates the fragment; onCreateView reads the id from the arguments.
	public MyInformationFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		binding = FragmentMyInfomationBinding.inflate(inflater, container, false);
		userId = requireArguments().getInt("userId");
		initData();
		// Replays a detail that arrived while binding was null, now that the views exist.
		if (pendingDetail != null) setUserDetail(pendingDetail);
		return binding.getRoot();
	}

	private void initData() {
		// This branch hides the gift views without making a request, so giftReceivedResponse is
		// never called for it.
		if (SharedUtil.getGender().equals("1")) {
			binding.tvPersonalCenterGift.setVisibility(View.GONE);
			binding.personalCenterGiftRv.setVisibility(View.GONE);
		} else {
			mPresenter.giftReceived(SharedUtil.getAccessToken(), userId);
		}
		initAdapter();
	}

	/**
	 * The adapters are given the fragment's own lists, so clearing and refilling those lists and
	 * then notifying is enough to update each section. Info and tag chips flow left to right and
	 * wrap onto new rows; gifts use a five-column grid.
	 */
	private void initAdapter() {
		FlexboxLayoutManager infoLayoutManager = new FlexboxLayoutManager(getActivity());
		infoLayoutManager.setFlexDirection(FlexDirection.ROW);//主轴为水平方向，起点在左端
		infoLayoutManager.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
		binding.personalCenterInfoRv.setLayoutManager(infoLayoutManager);
		infoAdapter = new UserInfoTagAdapter(getActivity(), R.layout.item_personal_center_info_normal, infoList);
		binding.personalCenterInfoRv.setAdapter(infoAdapter);

		FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getActivity());
		flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);//主轴为水平方向，起点在左端
		flexboxLayoutManager.setFlexWrap(FlexWrap.WRAP);//按正常方向换行
		binding.personalCenterTagRv.setLayoutManager(flexboxLayoutManager);
		adapter = new PersonalCenterTagAdapter(getActivity(), R.layout.item_personal_center_tag_normal, selectList);
		binding.personalCenterTagRv.setAdapter(adapter);

		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
		gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.personalCenterGiftRv.setLayoutManager(gridLayoutManager);
		giftAdapter = new PersonalCenterGiftAdapter(getActivity(), R.layout.item_personal_center_gift, giftList);
		binding.personalCenterGiftRv.setAdapter(giftAdapter);
	}

	public void giftReceivedResponse(GiftReceiverBean responseBean) {
		// A null data list hides the gift section. A non-null list shows it, even when the list is
		// empty. An answer after the view is gone is dropped; the next view asks again.
		if (binding == null) return;
		// A null data list hides the gift section; a non-null list shows it, replaces giftList and
		// refreshes the adapter.
		if (responseBean.getData() != null) {
			binding.tvPersonalCenterGift.setVisibility(View.VISIBLE);
			binding.personalCenterGiftRv.setVisibility(View.VISIBLE);
			giftList.clear();
			giftList.addAll(responseBean.getData());
			giftAdapter.notifyDataSetChanged();
		} else {
			binding.tvPersonalCenterGift.setVisibility(View.GONE);
			binding.personalCenterGiftRv.setVisibility(View.GONE);
		}
	}

	/**
	 * Takes binding as set, so it is only called from setUserDetail after the null check there.
	 */
	public void initTagInformation(UserDetailInfoBean.DataDTO.UserMessageDTO userData) {
		selectList.clear();
		if (!TextUtils.isEmpty(userData.getDisplayTag())) {
			binding.personalCenterTagTip.setVisibility(View.VISIBLE);
			binding.personalCenterTagRv.setVisibility(View.VISIBLE);
			// The comma-separated string becomes one tag per piece: "a,b" gives two tags. An empty
			// string hides the tag section instead.
			String[] displayTags = userData.getDisplayTag().split(",");
			Collections.addAll(selectList, displayTags);
			adapter.notifyDataSetChanged();
		} else {
			binding.personalCenterTagTip.setVisibility(View.GONE);
			binding.personalCenterTagRv.setVisibility(View.GONE);
		}
	}

	public void initAuthenticationInformation(UserDetailInfoBean.DataDTO.UserMessageDTO userData) {
		// Only authentication type 2 shows the selected icon and verified text; any other value
		// shows the disabled state. The real-name row follows the boolean flag in the same way.
		if (userData.getAuthenticationType() == 2) {
			binding.ivPersonalAuth.setImageResource(R.mipmap.ic_zhenren_authentication_sel);
			binding.tvPersonalAuth.setText("真人已认证");
		} else {
			binding.ivPersonalAuth.setImageResource(R.mipmap.ic_zhenren_authentication_dis);
			binding.tvPersonalAuth.setText("真人未认证");
		}
		if (userData.isAuthentication()) {
			binding.ivPersonalRealname.setImageResource(R.mipmap.ic_real_name_authentication_sel);
			binding.tvPersonalRealname.setText("实名已认证");
		} else {
			binding.ivPersonalRealname.setImageResource(R.mipmap.ic_real_name_authentication_dis);
			binding.tvPersonalRealname.setText("实名未认证");
		}
	}

	/**
	 * 设置信息
	 */
	public void initInformation(UserDetailInfoBean.DataDTO.UserMessageDTO userData) {
		infoList.clear();
		// Sex 1 gives 男 and any other value gives 女. Age is computed from the birth string plus
		// the year suffix; without a birth string, a fixed "25岁" is shown.
		String gender = userData.getSex() == 1 ? "男" : "女";
		String age = "";
		if (!TextUtils.isEmpty(userData.getBron())) {
			age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(userData.getBron())) + getString(R.string.year);
		} else {
			age = "25岁";
		}
		infoList.add(gender + " " + age);

		if (!TextUtils.isEmpty(userData.getLastCity())) {
			infoList.add(userData.getLastCity());
		}
		// Height and weight are shown as bare numbers, and a null value skips its chip; null or
		// empty string fields are skipped the same way.
		if (userData.getHeight() != null) {
			infoList.add(userData.getHeight() + "");
		}
		if (userData.getWeight() != null) {
			infoList.add(userData.getWeight() + "");
		}
		if (!TextUtils.isEmpty(userData.getJob())) {
			infoList.add(userData.getJob());
		}
		if (!TextUtils.isEmpty(userData.getEmotionState())) {
			infoList.add(userData.getEmotionState());
		}
		if (!TextUtils.isEmpty(userData.getEducation())) {
			infoList.add(userData.getEducation());
		}
		if (!TextUtils.isEmpty(userData.getIncome())) {
			infoList.add(userData.getIncome());
		}
		infoAdapter.notifyDataSetChanged();
	}

	public void reponseError(String error) {
		myToast(error);
	}

	private void myToast(String error) {
		ToastUtil.showShort(getActivity(), error);
	}

	@Override
	public MyInfomationPresenter getmPresenterInstance() {
		return new MyInfomationPresenter();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		binding = null;
	}

	public void setUserDetail(UserDetailInfoBean data) {
		// Before the view exists, the detail is only stored; onCreateView applies it later.
		if (binding == null) {
			pendingDetail = data;
			return;
		}
		UserDetailInfoBean.DataDTO responseBean = data.getData();
		// If the detail has no data, the views are left unchanged; otherwise the info,
		// verification and tag sections are filled in that order.
		if (responseBean != null) {
			UserDetailInfoBean.DataDTO.UserMessageDTO userData = responseBean.getUserMessage();
			initInformation(userData);
			initAuthenticationInformation(userData);
			initTagInformation(userData);
		}
	}

	private void clickListener() {

	}
}
