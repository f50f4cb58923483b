/*
 * Shows a list of images full-screen in a horizontal ViewPager2, one BigPhotoFragment per image,
 * and opens on the page given by the intent. initData reads the intent, builds every fragment,
 * then installs the adapter and the page listener, in that order, because the adapter takes the
 * finished fragment list. A text label shows the current position as "n/total" and is refreshed on
 * each page change.
 */
package com.dorreno.yuemian.discover.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.databinding.ActivityAtlasBigPhotoBinding;
import com.dorreno.yuemian.profile.view.BigPhotoFragment;
import com.dorreno.yuemian.profile.widget.MyFragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class AtlasBigPhotoActivity extends BaseActivity<EmptyPresenter> {
    private ActivityAtlasBigPhotoBinding binding;
    /**
     * Filled once in initData in the same order as beanList, so page i shows beanList.get(i).
     */
    private final List<BigPhotoFragment> phFragments = new ArrayList<>();
    /**
     * The launching intent must supply "ImageBean"; its list replaces this empty one, and size()
     * is called on it directly.
     */
    private List<ImageSerializableBean2> beanList = new ArrayList<>();
    /**
     * Zero-based index of the first page shown; it defaults to 0 when the extra is absent.
     */
    private int count;

    @Override
    protected View getLayoutID(){
        binding = ActivityAtlasBigPhotoBinding.inflate(getLayoutInflater());
        // The return button routes to this activity's onClick.
        binding.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData(){
        // The extra is cast without a check, so it must hold a serialized List of
        // ImageSerializableBean2.
        beanList = (List<ImageSerializableBean2>) getIntent().getSerializableExtra("ImageBean");
        count = getIntent().getIntExtra("count", 0);
        for (int i = 0; i < beanList.size(); i++) {
            BigPhotoFragment fragment = new BigPhotoFragment();
            Bundle bundle = new Bundle();
            // Each fragment reads its image through the "url" and "type" argument keys.
            bundle.putString("url", beanList.get(i).getPhoto());
            bundle.putString("type", beanList.get(i).getType());
            fragment.setArguments(bundle);
            phFragments.add(fragment);
        }
        setVpAdapter();
        PageChangeCallback();
    }

    private void setVpAdapter(){
        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        MyFragmentStateAdapter adapter = new MyFragmentStateAdapter(this, phFragments);
        binding.bigPhotoVp.setAdapter(adapter);
        // Passing false jumps straight to the page with no scroll animation; the adapter has to be
        // set first so the page exists.
        binding.bigPhotoVp.setCurrentItem(count, false);
        // Set by hand because the page listener is registered only afterwards; e.g. count 2 with 5
        // images shows "3/5".
        binding.bigPhotoTv.setText((count + 1) + "/" + beanList.size());
    }

    private void PageChangeCallback(){
        binding.bigPhotoVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position){
                super.onPageSelected(position);
                // Position is zero-based, so the first of 4 images reads "1/4".
                binding.bigPhotoTv.setText((position + 1) + "/" + beanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state){
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public EmptyPresenter getmPresenterInstance(){
        return new EmptyPresenter();
    }

    @Override
    public void onClick(View v){
        // Only the return button is handled; it closes the screen.
        if (v.getId() == R.id.one_title_return) {
            finish();
        }
    }

    @Override
    public void reponseError(String errorMessage){
    }

    @Override
    public void destroy(){
    }
}
