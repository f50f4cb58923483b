/*
 * Shows one user's gallery items in a three-column grid, with pull-to-refresh and load-more, and
 * opens a full-screen viewer on tap. The user id comes from the fragment arguments as a string and
 * is parsed to an int. Each request asks the presenter for one page of 20 with the fixed type
 * argument "0". Refresh resets pageNum to 0 and load-more increments it. getAtlasResponse clears
 * the list on page 0 and appends on later pages, while reponseError steps pageNum back after a
 * failure.
 */
package com.dorreno.yuemian.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.databinding.FragmentUserAllBinding;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;
import com.dorreno.yuemian.home.adapter.UserImageAdapter;
import com.dorreno.yuemian.home.presenter.UserAllPresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

public class UserAllFragment extends BaseFragment<UserAllPresenter> implements UserAllPresenter.View {
    private FragmentUserAllBinding binding;
    private UserImageAdapter adapter;
    private String access_token;
    private int userId;
    /**
     * Zero-based page index, shared by both refresh listeners and both presenter callbacks.
     */
    private Integer pageNum = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserAllBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        // The arguments must hold "userId" as a decimal integer string, or this throws. A null
        // arguments Bundle also throws here.
        userId = Integer.parseInt(getArguments().getString("userId"));
        pageNum = 0;
        mPresenter.getAtlas(access_token, userId, "0", pageNum, 20);
        initAdapter();
        ClickListener();
        setSmartRefresh();
        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.allAtlasRv.setLayoutManager(gridLayoutManager);

        adapter = new UserImageAdapter(getActivity(), R.layout.item_user_photo);
        binding.allAtlasRv.setAdapter(adapter);
    }

    private void ClickListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // The viewer gets every loaded item, not only the tapped one. With 12 tiles loaded, it
            // receives a list of 12.
            ArrayList<ImageSerializableBean2> bigPhotoUrlList = new ArrayList<>();
            for (int i = 0; i < adapter.getData().size(); i++) {
                Integer photoId = adapter.getData().get(i).getPhotoId();
                String photoPhoto = adapter.getData().get(i).getPhoto();
                // photoType 1 maps to "atlasImage" and any other value to "atlasVideo".
                String photoType = adapter.getData().get(i).getPhotoType() == 1 ? "atlasImage" : "atlasVideo";
                bigPhotoUrlList.add(new ImageSerializableBean2(photoId, photoType, photoPhoto));
            }
            Intent intent = new Intent(getActivity(), AtlasBigPhotoActivity.class);
            // The list is built in adapter order, so the tapped position is also the start index
            // in it. Tapping the fifth tile passes 4.
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", bigPhotoUrlList);
            startActivity(intent);
        });
    }



    private void setSmartRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));

        binding.refreshLayout.setOnRefreshListener(refreshlayout -> {
            // Refresh restarts at page 0 and ends the header animation after 1000 ms, without
            // waiting for the reply.
            pageNum = 0;
            mPresenter.getAtlas(access_token, userId, "0", pageNum, 20);
            refreshlayout.finishRefresh(1000);
        });

        binding.refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            // Incremented before the request; reponseError undoes this if the load fails.
            pageNum++;
            mPresenter.getAtlas(access_token, userId, "0", pageNum, 20);
            refreshlayout.finishLoadMore(1000);
        });


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public UserAllPresenter getmPresenterInstance() {
        return new UserAllPresenter();
    }

    @Override
    public void reponseError(String msg) {
        // Loading page 1 and failing returns pageNum to 0, so the next load-more asks for page 1
        // again.
        if (pageNum > 0) {
            pageNum--;
        }
        myToast(msg);
    }


    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }

    @Override
    public void getAtlasResponse(UserDepotBean userDepotBean) {
        if (pageNum == 0) {
            // Page 0 swaps in an empty list before adding, so a refresh never keeps the old items.
            adapter.setNewInstance(new ArrayList<UserDepotBean.DataDTO>());

        }
        // Null or empty data adds nothing. On a later page this leaves the list unchanged.
        if (userDepotBean.getData() != null) {
            if (userDepotBean.getData().size() > 0) {
                adapter.addData(userDepotBean.getData());
            }
        }

        // The whole grid is redrawn after every response, even when nothing was added.
        adapter.notifyDataSetChanged();
    }
}
