/*
 * Shows a user's atlas entries fetched with type "1" in a three-column, paged, pull-to-refresh
 * grid. onCreateView reads userId from the arguments, requests page 0 of 20, then sets up the
 * adapter, click handling and refresh; the presenter answers through getAtlasResponse or
 * reponseError. pageNum decides whether a response replaces or extends the grid and is stepped
 * back when a request fails. Tapping a cell opens AtlasBigPhotoActivity with every loaded entry.
 */
package com.dorreno.yuemian.home.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.databinding.FragmentUserImageBinding;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;
import com.dorreno.yuemian.home.adapter.UserImageAdapter;
import com.dorreno.yuemian.home.presenter.UserImagePresenter;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserImageFragment extends BaseFragment<UserImagePresenter> {


    private static final Logger log = LoggerFactory.getLogger(UserImageFragment.class);

    private FragmentUserImageBinding binding;
    private UserImageAdapter adapter;
    /**
     * Zero-based page index, boxed but used like an int; 0 means the next response clears the grid
     * first.
     */
    private Integer pageNum = 0;
    private int userId;
    private String access_token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentUserImageBinding.inflate(inflater, container, false);
        access_token = SharedUtil.getAccessToken();
        // Throws if there are no arguments or "userId" is not a number.
        userId = Integer.parseInt(getArguments().getString("userId"));

        pageNum = 0;
        // The adapter is created just below, and getAtlasResponse needs it by the time it runs.
        mPresenter.getAtlas(access_token, userId, "1", pageNum, 20);


        initAdapter();

        ClickListener();

        setSmartRefresh();
        return binding.getRoot();
    }


    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        binding.allAtlasRv.setLayoutManager(gridLayoutManager);
        adapter = new UserImageAdapter(getActivity(), R.layout.item_user_photo);
        binding.allAtlasRv.setAdapter(adapter);
    }

    private void ClickListener() {
        // 查看大图
        adapter.setOnItemClickListener((adapter, view, i) -> {

            ArrayList<ImageSerializableBean2> mList = new ArrayList<>();
            // Sends every loaded entry, not only the tapped one, and count tells the viewer where
            // to start: tapping the third cell of 30 loaded sends 30 beans with count 2.
            for (int j = 0; j < UserImageFragment.this.adapter.getData().size(); j++) {
                Integer photoId = UserImageFragment.this.adapter.getData().get(j).getPhotoId();
                String photoUrl = UserImageFragment.this.adapter.getData().get(j).getPhoto();
                mList.add(new ImageSerializableBean2(photoId, "atlasImage", photoUrl));
            }

            Intent intent = new Intent(getActivity(), AtlasBigPhotoActivity.class);
            intent.putExtra("count", i);
            intent.putExtra("ImageBean", mList);
            startActivity(intent);
        });
    }

    private void setSmartRefresh() {
        binding.refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        binding.refreshLayout.setRefreshFooter(new BallPulseFooter(requireActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        // Refresh resets to page 0 so the response replaces the grid; the header closes after one
        // second regardless of the response.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageNum = 0;
            mPresenter.getAtlas(access_token, userId, "1", pageNum, 20);
            refreshLayout.finishRefresh(1000);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The page number grows before the request; reponseError steps it back if the request
            // fails.
            pageNum++;
            mPresenter.getAtlas(access_token, userId, "1", pageNum, 20);
            refreshLayout.finishLoadMore(1000);
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the destroyed view hierarchy is not kept by the fragment.
        binding = null;
    }

    @Override
    public UserImagePresenter getmPresenterInstance() {
        return new UserImagePresenter();
    }

    /**
     * Example: a failed load of page 3 turns pageNum from 3 back to 2, so the next load-more asks
     * for 3 again; at 0 it stays 0.
     */
    public void reponseError(String msg) {
        if (pageNum > 0) {
            pageNum--;
        }
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }

    /**
     * An empty or null page adds nothing but the grid is still refreshed, so page 0 with no data
     * leaves it empty.
     */
    public void getAtlasResponse(UserDepotBean bean) {
        if (pageNum == 0) {
            adapter.setNewInstance(new ArrayList<>());
        }
        if (bean.getData() != null && bean.getData().size() > 0) {
            adapter.addData(bean.getData());
        }
        adapter.notifyDataSetChanged();
    }
}
