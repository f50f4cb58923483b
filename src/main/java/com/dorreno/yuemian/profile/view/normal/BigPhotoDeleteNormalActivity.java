/*
 * Shows a set of photos full screen in a horizontal ViewPager2, one BigPhotoFragment per photo,
 * and lets the user delete the one being viewed. The photo list, the starting index, a type string
 * and a flag all come from the launching Intent, and the flag value 1 hides the delete button. The
 * page callback keeps currentPos and the "n/total" counter in step with swiping. A delete click
 * records the index and sends the photo id to the presenter. When the presenter calls
 * deleteAtlasResponse, the photo and its fragment are dropped at that recorded index, or the
 * screen closes once no photos are left.
 */
package com.dorreno.yuemian.profile.view.normal;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.bean.ImageSerializableBean;
import com.dorreno.yuemian.databinding.ActivityBigPhotoDeleteNormalBinding;
import com.dorreno.yuemian.profile.presenter.normal.BigPhotoDeleteNormalPresenter;
import com.dorreno.yuemian.profile.view.BigPhotoFragment;
import com.dorreno.yuemian.profile.widget.MyFragmentStateAdapter;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

public class BigPhotoDeleteNormalActivity extends BaseNormalActivity<BigPhotoDeleteNormalPresenter> {
    private ActivityBigPhotoDeleteNormalBinding binding;
    /**
     * Kept index-for-index with beanList: fragment i shows beanList.get(i), so every removal must
     * hit both lists at the same position.
     */
    private final List<BigPhotoFragment> phFragments = new ArrayList<>();
    private MyFragmentStateAdapter adapter ;
    private List<ImageSerializableBean> beanList = new ArrayList<>();
    private int count;// 选中的位置 就是你点了哪一张 你的item是什么
    /**
     * Index of the page on screen; it is set once from count and afterwards only by
     * onPageSelected.
     */
    private int currentPos;
    private int deletePos; // index of the photo sent in the last delete request
    private String type;// 判断 是 视频封面  还是 其他

    private String access_token ;
    private int flag; // 判断是 投稿图集 还是修改头像图集



    @Override
    protected View getLayoutID() {
        binding = ActivityBigPhotoDeleteNormalBinding.inflate(getLayoutInflater());
        binding.oneTitleReturn.setOnClickListener(this);
        binding.rlOneDelete.setOnClickListener(this);

        return binding.getRoot();
    }

    @Override
    protected void initData() {

        // Unchecked cast of the serialized extra; this replaces the empty list the field started
        // with.
        beanList = (List<ImageSerializableBean>) getIntent().getSerializableExtra("ImageBean");
        count = getIntent().getIntExtra("count", 0);
        type = getIntent().getStringExtra("type");
        flag = getIntent().getIntExtra("flag",0);
        access_token = SharedUtil.getAccessToken();

        if (flag ==1){  //走修改头像图集
            binding.rlOneDelete.setVisibility(View.GONE);
        }

        // Each fragment gets the photo URL and the shared type through its arguments Bundle rather
        // than through setters.
        for (int i = 0; i < beanList.size(); i++) {
            BigPhotoFragment phFragment = new BigPhotoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("url", beanList.get(i).getPhoto());
            bundle.putString("type", type);
            phFragment.setArguments(bundle);
            phFragments.add(phFragment);
        }
        setVpAdapter();
        PageChangeCallback();
    }

    private void setVpAdapter() {
        binding.bigPhotoVp.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        adapter = new MyFragmentStateAdapter(BigPhotoDeleteNormalActivity.this, phFragments);
        binding.bigPhotoVp.setAdapter(adapter);
        // Jumps to the tapped photo without animation; currentPos is set by hand because the page
        // callback is only registered after this method returns.
        binding.bigPhotoVp.setCurrentItem(count, false);
        currentPos = count;
        // The counter is 1-based: count 2 in a list of 5 shows "3/5".
        binding.bigPhotoTv.setText((count + 1) + "/" + beanList.size());
    }

    /**
     * 设置 VP2 的切换监听
     */
    private void PageChangeCallback() {
        binding.bigPhotoVp.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // currentPos follows the visible page; the delete click reads it.
                currentPos = position;
                binding.bigPhotoTv.setText((position + 1) + "/" + beanList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
    }


    @Override
    public void destroy() {

    }

    @Override
    public BigPhotoDeleteNormalPresenter getmPresenterInstance() {
        return new BigPhotoDeleteNormalPresenter();
    }

    /**
     * Uses deletePos, not currentPos, because the user may swipe between sending the request and
     * getting this reply.
     */
    public void deleteAtlasResponse(BaseResponseBean mModel) {
        beanList.remove(deletePos);

        // beanList has already shrunk at this point, so deleting the last remaining photo closes
        // the screen instead of leaving an empty pager.
        if (beanList.size() == 0){
            finish();
        }else {
            // The fragment is removed only in this branch, which keeps the two lists aligned while
            // the pager is still on screen.
            phFragments.remove(deletePos);
            adapter.notifyDataSetChanged();
            binding.bigPhotoTv.setText((currentPos + 1) + "/" + beanList.size());
        }
    }



    @Override
    public void reponseError(String errorMsg) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.one_title_return : // 返回键
                finish();
                break;
            case R.id.rl_one_delete : // 删除
                // Snapshot of the page being deleted, read later by deleteAtlasResponse.
                deletePos = currentPos;
                mPresenter.deleteAtlas(access_token,beanList.get(currentPos).getPhotoId());
                break;
        }
    }
}
