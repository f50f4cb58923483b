/*
 * Shows a swipeable full-screen viewer for the images or videos passed in the intent, opening at a
 * chosen index. initData reads the "ImageBean" list and the "count" start index. It builds one
 * BigPhotoFragment per entry, with that entry's url and type as arguments. The fragments go to a
 * horizontal ViewPager2, and a "position/total" counter is kept in step with the selected page.
 */
package com.dorreno.yuemian.discover.view.normal;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.databinding.ActivityAtlasBigPhotoNormalBinding;
import com.dorreno.yuemian.profile.view.BigPhotoFragment;
import com.dorreno.yuemian.profile.widget.MyFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 文件描述：合集大图
 */
public class AtlasBigPhotoNormalActivity extends BaseNormalActivity<EmptyPresenter> {

    private ActivityAtlasBigPhotoNormalBinding binding;
    /**
     * Holds one fragment per bean, in the same order as beanList, so a pager position indexes both
     * lists.
     */
    private final List<BigPhotoFragment> phFragments = new ArrayList<>();
    private List<ImageSerializableBean2> beanList = new ArrayList<>();
    /**
     * Zero-based index of the page shown first; it is 0 when the caller sends no "count" extra.
     */
    private int count;

    @Override
    protected View getLayoutID() {
        binding = ActivityAtlasBigPhotoNormalBinding.inflate(getLayoutInflater());
        binding.bigPhotoTop.icBack.setOnClickListener(this);

        binding.bigPhotoTop.tvOneTitle.setText("查看详情");
        return binding.getRoot();
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void initData() {
        // Replaces the empty default list with the list the caller sent under "ImageBean".
        beanList = (List<ImageSerializableBean2>) getIntent().getSerializableExtra("ImageBean");
        count = getIntent().getIntExtra("count", 0);

        // The url and type of each bean travel to its fragment only through the argument Bundle.
        for (int i = 0; i < beanList.size(); i++) {
            BigPhotoFragment fragment = new BigPhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", beanList.get(i).getPhoto());
            bundle.putString("type", beanList.get(i).getType());
            fragment.setArguments(bundle);
            phFragments.add(fragment);

        }

        setVpAdapter();
        PageChangeCallback();
    }

    private void setVpAdapter() {

        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        MyFragmentStateAdapter adapter = new MyFragmentStateAdapter(this, phFragments);
        binding.bigPhotoVp.setAdapter(adapter);
        // Passing false jumps straight to the start page without a scroll animation. The counter
        // is one-based, so a count of 2 with five beans reads "3/5".
        binding.bigPhotoVp.setCurrentItem(count, false);
        binding.bigPhotoTv.setText((count + 1) + "/" + beanList.size());
    }

    private void PageChangeCallback() {
        binding.bigPhotoVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @SuppressLint("SetTextI18n")
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the counter one-based as the user swipes, so position 0 of 4 shows "1/4".
                binding.bigPhotoTv.setText((position + 1) + "/" + beanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void reponseError(String error) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the top bar's back icon is registered with this listener, in getLayoutID.
        if (id == R.id.ic_back) {
            finish();
        }
    }

}
