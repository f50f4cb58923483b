/*
 * Acts as the profile tab. It shows the user's avatar, name, ID, age, badges and shortcut entries,
 * and sends each tap to the matching screen. Each time the tab resumes, it asks the presenter for
 * the logged-in user using the stored access token. getLoginUserResponse then caches the returned
 * fields in SharedUtil, where other screens such as the promotion card read them, and refreshes
 * the header views. The returned data is also kept in a field, so the avatar tap can open the
 * user's detail page. Two settings from DefaultSelectedUtils decide which analysis label and
 * screen are used and whether the greeting entry is shown.
 */
package com.dorreno.yuemian.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.FragmentProfileBinding;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.profile.presenter.ProfilePresenter;
import com.dorreno.yuemian.profile.view.normal.AuthenticationCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.CharmLevelNormalActivity;
import com.dorreno.yuemian.profile.view.normal.MyDataAnalysisActivity;
import com.dorreno.yuemian.profile.view.normal.MyImageActivity;
import com.dorreno.yuemian.profile.view.normal.MyProfitActivity;
import com.dorreno.yuemian.profile.view.normal.MyVideoActivity;
import com.dorreno.yuemian.profile.view.normal.TaskCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.UpdateSettingHiNormalActivity;
import com.dorreno.yuemian.profile.view.normal.UserSettingNormalActivity;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.profile.view.normal.WealthLevelNormalActivity;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @Description 个人中心主页面
 */
public class ProfileFragment extends BaseFragment<ProfilePresenter> implements View.OnClickListener {

    private static final Logger log = LoggerFactory.getLogger(ProfileFragment.class);
    private FragmentProfileBinding binding;

    private LoginUserInfoBean.DataDTO data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every clickable entry shares this fragment's onClick, which tells them apart by view id.
        binding = FragmentProfileBinding.inflate(inflater, container, false);
        binding.pronewHead.setOnClickListener(this);
        binding.pronewSetting.setOnClickListener(this);
        binding.llPronewWallet.setOnClickListener(this);
        binding.llPronewAuth.setOnClickListener(this);
        binding.llPronewMoney.setOnClickListener(this);
        binding.llPronewCharm.setOnClickListener(this);
        binding.llPronewWealth.setOnClickListener(this);
        binding.tvIncomeAnalysis.setOnClickListener(this);
        binding.tvMyPhoto.setOnClickListener(this);
        binding.tvMyVedio.setOnClickListener(this);
        binding.constraintLayout.setOnClickListener(this);
        binding.pronewHead.setOnClickListener(this);
        binding.tvTaskCenter.setOnClickListener(this);
        binding.tvSayHi.setOnClickListener(this);
        //根据选择的类型显示收益分析或数据分析
        if (DefaultSelectedUtils.isAnalysis(getContext())) {
            binding.tvIncomeAnalysis.setText("收益分析");
        } else {
            binding.tvIncomeAnalysis.setText("数据分析");
        }
        //判断是否显示设置招呼语
        if (DefaultSelectedUtils.isShowSettingHiWord(getActivity())) {
            binding.tvSayHi.setVisibility(View.VISIBLE);
        } else {
            binding.tvSayHi.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public ProfilePresenter getmPresenterInstance() {
        return new ProfilePresenter();
    }

    @Override
    public void onResume() {
        // Requesting on every resume keeps the header current after the user edits the profile on
        // another screen and returns.
        super.onResume();
        //每次返回界面都获取用户信息
        mPresenter.getLoginUser(SharedUtil.getAccessToken());
    }

    /**
     * Error messages reported through this callback are shown to the user as short toasts.
     */
    public void reponseError(String error) {
        myToast(error);
    }

    /**
     * 封装的土丝方法
     *
     * @param msg
     */
    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }


    //获取个人信息的返回回调
    public void getLoginUserResponse(LoginUserInfoBean userInfoBean) {
        // A null response shows the generic content error and leaves both the cached values and
        // the data field unchanged.
        if (userInfoBean == null) {
            String string = getString(R.string.content_error);
            myToast(string);
            return;
        }
        //获取信息成功后将用户的基本信息保存起来
        data = userInfoBean.getData();
        LoginUserInfoBean.DataDTO.UserMessageDTO userMessage = data.getUserMessage();

        SharedUtil.setHeadImage(userMessage.getAvatarThumbnail());
        SharedUtil.setNickname(userMessage.getNickName());
        SharedUtil.setAge(userMessage.getBron());
        SharedUtil.setCity(userMessage.getUserCity());

        SharedUtil.setJob(userMessage.getJob());

        SharedUtil.setVipTime(userMessage.getVipTime());
        // Concatenating with an empty string turns the number into text, because the cache setters
        // take strings.
        SharedUtil.setAuthenticationtype("" + userMessage.getAuthenticationType());

        SharedUtil.setMessageFlag(userMessage.getMessageFlag());
        SharedUtil.setScoreFlag("" + userMessage.getScore());
        // Gold is stored with exactly two decimals, so a value of 12.5 is cached as "12.50" and a
        // value of 3 as "3.00".
        SharedUtil.setGoldFlag("" + String.format("%.2f", Double.valueOf(userMessage.getGold())));


        Glide.with(ProfileFragment.this).load(userMessage.getAvatar()).placeholder(R.mipmap.ic_person_deault_logo).error(R.mipmap.ic_person_deault_logo).into(binding.pronewHead);
        binding.pronewNickname.setText(userMessage.getNickName());
        binding.tvId.setText("ID:" + userMessage.getUserId());
        // The two badges are independent: type 2 shows the first, the authentication flag shows
        // the second, and a user can have both, one or neither.
        if (userMessage.getAuthenticationType() == 2) {
            binding.ivPronewReality.setVisibility(View.VISIBLE);
        } else {
            binding.ivPronewReality.setVisibility(View.GONE);
        }
        if (userMessage.isAuthentication()) {
            binding.ivPronewRealname.setVisibility(View.VISIBLE);
        } else {
            binding.ivPronewRealname.setVisibility(View.GONE);
        }
        // Sex 1 gets the task center entry with analysis hidden, and any other value gets the
        // reverse, overriding what the layout showed before data arrived.
        if (userMessage.getSex() == 1) {
            binding.tvTaskCenter.setVisibility(View.VISIBLE);
            binding.tvIncomeAnalysis.setVisibility(View.GONE);
        } else {
            binding.tvTaskCenter.setVisibility(View.GONE);
            binding.tvIncomeAnalysis.setVisibility(View.VISIBLE);
        }
        //显示年龄
        String age = "25岁";
        if (!TextUtils.isEmpty(userMessage.getBron())) {
            age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(userMessage.getBron())) + getString(R.string.year);
        }
        binding.tvDiscoverAge.setText(age);
        // Sex 1 uses the ic_nan icon with its matching badge background and text colour; every
        // other value uses the iv_nv set.
        if (userMessage.getSex() == 1) { //用户性别
            binding.ivDiscoverSex.setImageDrawable(getContext().getDrawable(R.mipmap.ic_nan));
            binding.rlDiscoverAge.setBackground(getContext().getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            binding.tvDiscoverAge.setTextColor(getContext().getColor(R.color.color_4885FF));
        } else {
            binding.ivDiscoverSex.setImageDrawable(getContext().getDrawable(R.mipmap.iv_nv));
            binding.rlDiscoverAge.setBackground(getContext().getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            binding.tvDiscoverAge.setTextColor(getContext().getColor(R.color.color_FF487C));
        }

    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The network check comes before any id test, so every entry, including settings, does
        // nothing but show the toast while offline.
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            myToast("网络连接失败");
            return;
        }
        if (i == R.id.pronew_setting) { //设置
            pushActivity(UserSettingNormalActivity.class);
        } else if (i == R.id.tv_task_center) { //任务中心
            pushActivity(TaskCenterNormalActivity.class);
        } else if (i == R.id.pronew_head || i == R.id.constraintLayout) { //个人详情
            // Before the first successful user response data is null, so tapping the avatar or
            // header area is ignored.
            if (data == null) {
                return;
            }
            // The tap is dropped whenever HelperUtils.isFastClick2 returns false, so repeated taps
            // do not open the detail page more than once.
            if (!HelperUtils.isFastClick2()) {
                return;
            }
            Intent intent = new Intent(getActivity(), PersonalCenterNormalActivity.class);
            // The user id is passed as a string, together with the fixed type value "Other".
            intent.putExtra("userId", data.getUserMessage().getUserId() + "");
            intent.putExtra("type", "Other");
            startActivity(intent);
        } else if (i == R.id.ll_pronew_wallet) { //我的钱包
            // requireActivity throws IllegalStateException when the fragment is not attached,
            // unlike getActivity, which the other branches use.
            Intent intent = new Intent(requireActivity(), MyWalletNewActivity.class);
            requireActivity().startActivity(intent);
        } else if (i == R.id.ll_pronew_auth) { //认证中心
            pushActivity(AuthenticationCenterNormalActivity.class);
        } else if (i == R.id.ll_pronew_money) { //代金券
            VoucherCenterNormalActivity.start(requireActivity());
        } else if (i == R.id.ll_pronew_charm) { //魅力等级

            pushActivity(CharmLevelNormalActivity.class);
        } else if (i == R.id.ll_pronew_wealth) { //财富等级
            pushActivity(WealthLevelNormalActivity.class);
        } else if (i == R.id.tv_income_analysis) { //收益 数据
            // The target screen is chosen by the same setting that set the label in onCreateView.
            if (DefaultSelectedUtils.isAnalysis(getContext())) {
                pushActivity(MyProfitActivity.class);
            } else {
                pushActivity(MyDataAnalysisActivity.class);
            }
        } else if (i == R.id.tv_my_photo) { //我的相册
            pushActivity(MyImageActivity.class);
        } else if (i == R.id.tv_my_vedio) { //我的视频
            pushActivity(MyVideoActivity.class);
        } else if (i == R.id.tv_say_hi) { //设置招呼语
            Intent intent = new Intent(getActivity(), UpdateSettingHiNormalActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Shared launcher for entries that need no extras: it starts the given activity class from the
     * host activity.
     */
    protected void pushActivity(Class<?> clss) {
        Intent intent2 = new Intent(getActivity(), clss);
        startActivity(intent2);
    }


}
