/*
 * Pages through photo or video items passed in the intent and deletes the visible one through the
 * presenter. initData creates one BigPhotoFragment per item, in list order, so beanList and
 * phFragments stay index-aligned and every removal must hit both. onClick stores the current page
 * in deletePos and sends the delete request. deleteAtlasResponse then removes that index, and
 * finishes the activity once the list is empty.
 */
package com.dorreno.yuemian.profile.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean;
import com.dorreno.yuemian.databinding.ActivityBigPhotoDeleteBinding;
import com.dorreno.yuemian.profile.presenter.BigPhotoDeletePresenter;
import com.dorreno.yuemian.profile.widget.MyFragmentStateAdapter;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 带删除功能的大图片显示
 */
public class BigPhotoDeleteActivity extends BaseActivity<BigPhotoDeletePresenter> {

    private ActivityBigPhotoDeleteBinding binding;
    /**
     * Parallel to beanList: fragment i shows item i.
     */
    private final List<BigPhotoFragment> phFragments = new ArrayList<>();
    private MyFragmentStateAdapter adapter;
    /**
     * count is the start index from the intent, defaulting to 0; currentPos tracks the page now
     * shown.
     */
    private int count, currentPos;
    private int deletePos; // index of the photo sent in the last delete request
    private List<ImageSerializableBean> beanList = new ArrayList<>();
    private String access_token;
    private String type;

    @Override
    protected View getLayoutID() {
        binding = ActivityBigPhotoDeleteBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlOneDelete.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        // The extras are: ImageBean, a serializable list of items; count, the page to open; and
        // type, which every fragment receives to choose image or video display.
        beanList = (List< ImageSerializableBean >) getIntent().getSerializableExtra("ImageBean");
        count = getIntent().getIntExtra("count", 0);
        type = getIntent().getStringExtra("type");
        access_token = SharedUtil.getAccessToken();

        for (int i = 0; i < beanList.size(); i++) {
            BigPhotoFragment bigPhotoFragment = new BigPhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", beanList.get(i).getPhoto());
            bundle.putString("type", type);
            bigPhotoFragment.setArguments(bundle);

            phFragments.add(bigPhotoFragment);
        }
        setVpAdapter();
        PageChangeCallback();
    }

    private void setVpAdapter() {
        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);//设置viewPager2的方向
        adapter = new MyFragmentStateAdapter(this, phFragments);
        binding.bigPhotoVp.setAdapter(adapter);
        // The jump is made without animation. For example, count 2 with 5 items opens the third
        // page, and the label reads "3/5".
        binding.bigPhotoVp.setCurrentItem(count, false);//设置当前页
        // Set here as well, so a delete pressed before any swipe targets the opening page.
        currentPos = count;
        binding.bigPhotoTv.setText(count + 1 + "/" + beanList.size());
    }

    private void PageChangeCallback() {
        binding.bigPhotoVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPos always follows the selected page; the delete click reads it.
                currentPos = position;
                binding.bigPhotoTv.setText(position + 1 + "/" + beanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }

    @Override
    public BigPhotoDeletePresenter getmPresenterInstance() {
        return new BigPhotoDeletePresenter();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String errorMsg) {

    }

    /**
     * Uses the index saved at click time, not currentPos, because the user may swipe while the
     * request is in flight. For example, with 4 items and page 1 deleted, the list drops to 3 and
     * the label becomes "2/3".
     */
    public void deleteAtlasResponse(BaseResponseBean baseResponseBean) {
        //删除当前页数
        beanList.remove(deletePos);
        if (beanList.size() == 0) {
            // When the last item is deleted the screen closes, so the fragment list and adapter
            // are left untouched.
            this.finish();
        } else {
            phFragments.remove(deletePos);
            // The whole adapter is refreshed after the fragment list shrinks, so the pager rebinds
            // to the shortened list.
            adapter.notifyDataSetChanged();
            binding.bigPhotoTv.setText(currentPos + 1 + "/" + beanList.size());
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {
            this.finish();
        } else if (id == R.id.rl_one_delete) {
            // Captured so the response removes the item that was actually sent.
            deletePos = currentPos;
            mPresenter.deleteAtlas(access_token, beanList.get(currentPos).getPhotoId());
        }
    }
}
