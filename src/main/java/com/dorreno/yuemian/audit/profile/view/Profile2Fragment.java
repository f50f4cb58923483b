/*
 * Shows the signed-in user's own profile screen: a header with background and avatar images,
 * nickname, sex icon, age and city, over a tab bar and pager with three child pages. onCreateView
 * reads the token, user id and gender from SharedUtil, routes the header views' clicks to onClick
 * and builds the pager. Each onResume asks the presenter for the login user, and
 * getLoginUserResponse fills the header from that bean. The binding lives only between
 * onCreateView and onDestroyView. mBgAvatar is written by the response and later read by the
 * background-image click.
 */
package com.dorreno.yuemian.audit.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayoutMediator;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.profile.persenter.Profile2Presenter;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.LoginUserInfoBean;
import com.dorreno.yuemian.databinding.FragmentProfile2Binding;
import com.dorreno.yuemian.profile.view.AuthenticationCenterActivity;
import com.dorreno.yuemian.profile.view.CharmLevelActivity;
import com.dorreno.yuemian.profile.view.InvoteUserActivity;
import com.dorreno.yuemian.profile.view.MyDynamicFragment;
import com.dorreno.yuemian.profile.view.MyImageFragment;
import com.dorreno.yuemian.profile.view.MyVideoFragment;
import com.dorreno.yuemian.profile.view.MyWalletActivity;
import com.dorreno.yuemian.profile.view.TaskCenterActivity;
import com.dorreno.yuemian.profile.view.UpdateProfileBgActivity;
import com.dorreno.yuemian.profile.view.UpdateUserInfoActivity;
import com.dorreno.yuemian.profile.view.UserSettingActivity;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
import com.dorreno.yuemian.profile.view.WealthLevelActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Profile2Fragment extends BaseFragment<Profile2Presenter> implements View.OnClickListener {

    /**
     * Tab labels in the same order as fragments, because the mediator labels tab i with
     * titles.get(i).
     */
    private ArrayList<String> titles;
    /**
     * Set in onCreateView and cleared in onDestroyView; getLoginUserResponse writes through it, so
     * it needs a live view.
     */
    private com.dorreno.yuemian.databinding.FragmentProfile2Binding binding;
    private ArrayList<Fragment> fragments;
    /**
     * Read once when the view is created, then sent with every onResume request.
     */
    private String access_token;
    private int userId;
    private String gender;
    /**
     * URL of the image shown in the big header, which is the background photo or else the avatar;
     * it stays null until the first response arrives.
     */
    private String mBgAvatar;
    /**
     * Index of the last page selected in the pager, kept up to date by the page-change callback.
     */
    private int vpSelectPos;

    private static final Logger log = LoggerFactory.getLogger(Profile2Fragment.class);
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment hands the root back to the framework
        // itself.
        binding = FragmentProfile2Binding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        String id = SharedUtil.getUserId();
        // Integer.parseInt throws NumberFormatException if the stored id is null or not numeric,
        // which would fail view creation.
        userId = Integer.parseInt(id);
        gender = SharedUtil.getGender();
        // Every view registered here sends its clicks to onClick; pronewHead and pronewPen open
        // the same editor.
        binding.pronewHead.setOnClickListener(this);
        binding.pronewPen.setOnClickListener(this);
        binding.pronewSetting.setOnClickListener(this);
        binding.llPronewInvote.setOnClickListener(this);
        binding.llPronewWallet.setOnClickListener(this);
        binding.llPronewStrategy.setOnClickListener(this);
        binding.llPronewMoney.setOnClickListener(this);
        binding.proNewBigHead.setOnClickListener(this);
        binding.llPronewCharm.setOnClickListener(this);
        binding.llPronewWealth.setOnClickListener(this);

        // The pager is built inside onCreateView because it needs both the fresh binding and the
        // view lifecycle.
        setTabLayoutViewPager();
        return binding.getRoot();
    }

    /**
     * Builds the three pages in the order album, videos, dynamic, builds matching titles, then
     * connects the tab bar.
     */
    private void setTabLayoutViewPager() {
        fragments = new ArrayList<>();

        fragments.add(new MyImageFragment());
        fragments.add(new MyVideoFragment());
        // Only the dynamic page is given the user id, parsed again from the same stored string as
        // userId.
        fragments.add(new MyDynamicFragment(Integer.parseInt(SharedUtil.getUserId())));


        titles = new ArrayList<>();
        // getActivity() is used directly, so this runs only while the fragment is attached.
        titles.add(getActivity().getString(R.string.album));
        titles.add(getActivity().getString(R.string.videos));
        titles.add(getActivity().getString(R.string.dynamic));

        binding.myAtlasVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // The adapter is tied to this fragment, so its pages use the child fragment manager and
        // the view lifecycle, not the activity's.
        DemoCollectionAdapter demoCollectionAdapter = new DemoCollectionAdapter(getChildFragmentManager(), getViewLifecycleOwner().getLifecycle());

        binding.myAtlasVp2.setAdapter(demoCollectionAdapter);
        // attach() comes after setAdapter because TabLayoutMediator throws IllegalStateException
        // if the ViewPager2 has no adapter yet.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(
                binding.userAtlasTab, binding.myAtlasVp2,
                (tab, position) -> tab.setText(titles.get(position))
        );
        tabLayoutMediator.attach();
        // Only onPageSelected does work here, recording the index; the other two overrides just
        // call super.
        binding.myAtlasVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                log.error("zora    "+position);
                vpSelectPos=position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // A limit of 3 covers every other page in a three-page pager, so from position 0 both
        // pages 1 and 2 are kept created.
        binding.myAtlasVp2.setOffscreenPageLimit(3);
    }

    @Override
    public Profile2Presenter getmPresenterInstance() {
        // Returns a new presenter on each call; BaseFragment calls this from onAttach.
        return new Profile2Presenter();
    }

    /**
     * Inner class so it can read the outer fragments list; the item count is its size, 3 here, and
     * position i returns the already-built page at index i.
     */
    public class DemoCollectionAdapter extends FragmentStateAdapter {

        public DemoCollectionAdapter(FragmentActivity activity) {
            super(activity);
        }

        public DemoCollectionAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
            super(fragmentManager, lifecycle);
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the header is requested again each time the screen comes back
        // to the front.
        mPresenter.getLoginUser(access_token);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the old view tree, which the fragment may outlive.
        binding = null;
    }

    public void reponseError(String msg) {
        // Shows the presenter's error text as a short toast.
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(getActivity(), msg);
    }

    public void getLoginUserResponse(LoginUserInfoBean bean) {
        // A null bean only shows a content-error toast, and the header is left as it was.
        if (bean == null) {
            myToast(getString(R.string.content_error));
            return;
        }
        LoginUserInfoBean.DataDTO.UserMessageDTO message = bean.getData().getUserMessage();
        String bgAvatar = message.getBackgroundPhoto();
        // Empty or null background photo falls back to the avatar, e.g. backgroundPhoto "" with an
        // avatar URL puts the avatar in both images.
        if(TextUtils.isEmpty(bgAvatar)) bgAvatar = message.getAvatar();
        mBgAvatar = bgAvatar;
        // Both loads use the same placeholder while loading and on failure; this one is tied to
        // the activity, the next to the fragment.
        Glide.with(requireActivity()).load(bgAvatar).placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder).into(binding.proNewBigHead);
        Glide.with(this).load(message.getAvatar()).placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder).into(binding.pronewHead);
        binding.pronewNickname.setText(message.getNickName());
        // Only sex 1 shows the man icon; any other value, including 0, shows the woman icon.
        if (message.getSex() == 1) {
            binding.ivPronewAge.setImageResource(R.mipmap.page_profile_man);
        } else {
            binding.ivPronewAge.setImageResource(R.mipmap.page_profile_woman);
        }
        // The birth string is parsed to a date, turned into an age and given the year suffix, e.g.
        // an age of 25 gives "25" followed by that string.
        binding.pronewAge.setText(HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(message.getBron()))
                + getActivity().getString(R.string.year));
        // The city row is hidden with GONE when lastCity is null or empty, so it takes no space.
        if (!TextUtils.isEmpty(message.getLastCity())) {
            binding.llPronewCity.setVisibility(View.VISIBLE);
            binding.pronewCity.setText(message.getLastCity());
        } else {
            binding.llPronewCity.setVisibility(View.GONE);
        }

    }


    @Override
    public void onClick(View view) {
        // Only views registered with this listener reach this method.
        int id = view.getId();
        if (id == R.id.ll_pronew_strategy) {
            pushActivity(TaskCenterActivity.class);
        } else if (id == R.id.ll_pronew_wallet) {
            Intent walletIntent = new Intent(requireActivity(), MyWalletActivity.class);
            // The wallet screen gets the extra "type" with value "other".
            walletIntent.putExtra("type", "other");
            requireActivity().startActivity(walletIntent);
        } else if (id == R.id.ll_pronew_invote) {
            pushActivity(InvoteUserActivity.class);
        } else if (id == R.id.pronew_setting) {
            pushActivity(UserSettingActivity.class);
        } else if (id == R.id.pronew_head || id == R.id.pronew_pen) {
            pushActivity(UpdateUserInfoActivity.class);//编辑个人信息
        } else if (id == R.id.pro_new_big_head) {
            // mBgAvatar is still null if the user taps before the first response has arrived.
            UpdateProfileBgActivity.startActivity(getActivity(), mBgAvatar);
        } else if (id == R.id.ll_pronew_auth) {
            pushActivity(AuthenticationCenterActivity.class);
        } else if (id == R.id.ll_pronew_charm) {
            pushActivity(CharmLevelActivity.class);
        } else if (id == R.id.ll_pronew_wealth) {
            pushActivity(WealthLevelActivity.class);
        } else if (id == R.id.ll_pronew_money) {
            VoucherCenterActivity.start(requireActivity());
        }
    }

    protected void pushActivity(Class<?> cls) {
        // Uses getActivity() as the Intent context, so it needs the fragment to be attached.
        startActivity(new Intent(getActivity(), cls));
    }


}
