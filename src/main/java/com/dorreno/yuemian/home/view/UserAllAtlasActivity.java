/*
 * Shows one user's gallery in three tabs, each backed by its own fragment in a ViewPager2.
 * startActivity passes the user id as a string extra. initData copies it into a Bundle that all
 * three fragments receive, builds the fragment and title lists, and links the tabs to the pages.
 * The two lists are index-aligned, so tab n is labeled by titles[n] and shows fragments[n].
 */
package com.dorreno.yuemian.home.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.databinding.ActivityUserAllAtlasBinding;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserAllAtlasActivity extends BaseActivity<EmptyPresenter> {
    private static final Logger log = LoggerFactory.getLogger(UserAllAtlasActivity.class);
    private ArrayList<String> titles;
    private ArrayList<Fragment> fragments;
    private ActivityUserAllAtlasBinding binding;

    /**
     * userId must be a decimal integer string, since UserAllFragment parses it with
     * Integer.parseInt.
     */
    public static void startActivity(Context activity, String userId) {
        Intent intent = new Intent(activity, UserAllAtlasActivity.class);
        intent.putExtra("userId", userId);
        activity.startActivity(intent);
    }

    @Override
    protected View getLayoutID() {
        binding = ActivityUserAllAtlasBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        String userId = getIntent().getStringExtra("userId");

        binding.userAtlasTop.tvOneTitle.setText("Ta的图册");
        fragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);

        UserAllFragment allFrg = new UserAllFragment();
        UserImageFragment imageFrg = new UserImageFragment();
        UserVideoFragment videoFrg = new UserVideoFragment();
        // The same Bundle instance is set as the arguments of all three fragments.
        allFrg.setArguments(bundle);
        imageFrg.setArguments(bundle);
        videoFrg.setArguments(bundle);

        fragments.add(allFrg);
        fragments.add(imageFrg);
        fragments.add(videoFrg);

        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("照片");
        titles.add("视频");
        binding.myAtlasVp2.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        DemoCollectionAdapter adapter = new DemoCollectionAdapter(this);
        binding.myAtlasVp2.setAdapter(adapter);
        // Labels each tab from titles by position. attach runs after setAdapter, once the page
        // count is known.
        new TabLayoutMediator(binding.userAtlasTab, binding.myAtlasVp2, (tab, position) ->
                tab.setText(titles.get(position))
        ).attach();

        binding.myAtlasVp2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Logs the selected page index at error level. The other two overrides only call
                // super.
                log.error("lena    " + position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // With only three pages, a limit of 3 keeps every page created alongside the current one.
        binding.myAtlasVp2.setOffscreenPageLimit(3);
    }

    @Override
    public void reponseError(String msg) {

    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    /**
     * Hands out the prebuilt fragments from the list instead of creating new ones, and reports the
     * list size, three, as the page count.
     */
    public class DemoCollectionAdapter extends FragmentStateAdapter {
        public DemoCollectionAdapter(FragmentActivity fragActivity) {
            super(fragActivity);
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
    public void onClick(View view) {
        // The top bar's return button closes the screen.
        if (view.getId() == R.id.one_title_return) {
            finish();
        }
    }

    @Override
    public void destroy() {

    }
}
