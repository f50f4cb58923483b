/*
 * Shows the official notification feed in a list that grows upward, with each pull-down fetching
 * another page. initData resets the page counter and asks the presenter for page 0. Each
 * pull-to-refresh raises the counter and fetches again. notificationSystemResponse turns each
 * returned item into a list entry typed by its kind and inserts the batch at the top of the
 * adapter. reponseError rolls the counter back after a failed fetch. Tapping an entry opens a
 * photo viewer, a user's profile or the profile editor, depending on the item's type string.
 */
package com.dorreno.yuemian.audit.message.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.audit.message.adapter.OfficialNews2Adapter;
import com.dorreno.yuemian.audit.message.persenter.OfficialNews2Presenter;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.NotificationSystemBean;
import com.dorreno.yuemian.bean.NotificationSystemEntity;
import com.dorreno.yuemian.databinding.ActivityOfficialNewsBinding;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;
import com.dorreno.yuemian.profile.view.UpdateUserInfoActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @description: 官方消息
 */
public class OfficialNews2Activity extends BaseActivity<OfficialNews2Presenter> {
    private final static Logger log = LoggerFactory.getLogger(OfficialNews2Activity.class);

    /**
     * Set in getLayoutID; initData and every later method read its views through this field.
     */
    private ActivityOfficialNewsBinding binding;
    private OfficialNews2Adapter adapter;
    private String accessToken;

    /**
     * Page size and zero-based page index sent with every request; pageNum also drives the scroll
     * position after each response.
     */
    private final int pageSize=10;
    private int pageNum=0;

    @Override
    protected View getLayoutID() {
        // Besides inflating the layout, this wires the title bar's return button to onClick, which
        // finishes the activity.
        binding= ActivityOfficialNewsBinding.inflate(getLayoutInflater());
        binding.officialNewsTop.oneTitleReturn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.officialNewsTop.tvOneTitle.setText("官方消息");
        accessToken = SharedUtil.getAccessToken();
        // The adapter must exist before clickListener registers on it and before any response
        // arrives, because notificationSystemResponse adds into it.
        initAdapter();
        clickListener();
        setSmartRefresh();
        // Restarts paging at 0 so the first request fetches the newest page.
        pageNum=0;
        mPresenter.notificationSystem(accessToken,pageNum,pageSize);
    }

    @Override
    public OfficialNews2Presenter getmPresenterInstance() {
        return new OfficialNews2Presenter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        binding.newsListRv.setLayoutManager(layoutManager);
        adapter = new OfficialNews2Adapter(mContext);
        binding.newsListRv.setAdapter(adapter);
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Chooses the action from the tapped item's raw type string; a null type, or one not
            // matched below (such as "register"), does nothing.
            String type = this.adapter.getData().get(position).getDataDTO().getType();
            if (type != null) {
                switch (type) {
                    case "picture":
                        List<ImageSerializableBean2> atlasImageList = new ArrayList<>();
                        // The viewer gets a one-element list holding the notification's thumbnail,
                        // and "count" 0 opens it on that first element.
                        atlasImageList.add(new ImageSerializableBean2(0, "atlasImage", this.adapter.getData().get(position).getDataDTO().getNotificationFileThumbnail()));
                        Intent atlasIntent = new Intent(mContext, AtlasBigPhotoActivity.class);
                        atlasIntent.putExtra("count", 0);
                        atlasIntent.putExtra("ImageBean", (Serializable) atlasImageList);
                        startActivity(atlasIntent);
                        break;
                    case "check":
                        Intent checkIntent = new Intent(mContext, PersonalCenter2Activity.class);
                        // Appending "" passes the visitor id as a String extra.
                        checkIntent.putExtra("userId", this.adapter.getData().get(position).getDataDTO().getVisitorId()+"");
                        checkIntent.putExtra("type","Other"); //查看别人的介绍详情
                        startActivity(checkIntent);
                        break;
                    case "video":
                        List<ImageSerializableBean2> atlasVideoList = new ArrayList<>();
                        // Same viewer as the picture case, but it is handed the notification file
                        // instead of the thumbnail, tagged "atlasVideo".
                        atlasVideoList.add(new ImageSerializableBean2(0, "atlasVideo", this.adapter.getData().get(position).getDataDTO().getNotificationFile()));
                        Intent atlasVideoIntent = new Intent(mContext, AtlasBigPhotoActivity.class);
                        atlasVideoIntent.putExtra("count", 0);
                        atlasVideoIntent.putExtra("ImageBean", (Serializable) atlasVideoList);
                        startActivity(atlasVideoIntent);
                        break;
                    case "voice":
                        startActivity(UpdateUserInfoActivity.class);
                        break;
                }
            }
        });
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        ClassicsHeader mClassicsHeader = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(mClassicsHeader);
        // Only pull-down is active, so older pages are loaded by pulling from the top, not by
        // scrolling to the bottom.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener((refreshLayout1) -> {
            // Moves to the next page before the request; reponseError takes this step back if the
            // request fails.
            pageNum++;
            mPresenter.notificationSystem(accessToken,pageNum,pageSize);
            // Ends the refresh animation after a 1000 ms delay, whether or not the response has
            // come back yet.
            refreshLayout1.finishRefresh(1000);
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.one_title_return) {
            finish();
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public void reponseError(String errorMessage) {
        // Undoes the pull's increment so the next pull asks for the same page again; the guard
        // keeps pageNum from going below 0.
        if (pageNum > 0) pageNum--;
        log.warn("notificationSystem request failed: {}", errorMessage);
    }

    public void notificationSystemResponse(NotificationSystemBean notificationSystemBean) {
        // A response with null data changes nothing: no items are added and no scroll happens.
        if (notificationSystemBean.getData()==null){
            return;
        }
        List<NotificationSystemEntity> listData=new ArrayList<>();
        for (int i = 0; i < notificationSystemBean.getData().size(); i++) {
            String type = notificationSystemBean.getData().get(i).getType();
            if (type!=null){
                // Maps each type to a view kind: register 1, check 2, picture 3, video 4, voice 5.
                // A non-null type outside these five is dropped from the list.
                switch (type){
                    case "register":  //注册
                        listData.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),1));
                        break;
                    case "check":  //审核
                        listData.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),2));
                        break;
                    case "picture": //图片
                        listData.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),3));
                        break;
                    case "video": //视频
                        listData.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),4));
                        break;
                    case "voice":  // 语音
                        listData.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),5));
                        break;
                }
            }else {
                // Items with a null type become plain text entries, kind 0.
                listData.add(new NotificationSystemEntity(notificationSystemBean.getData().get(i),0));  //文本
            }
        }
        // Reversing and then inserting at indices 0..n-1 places the batch at the top in reversed
        // server order. For example, data [A,B,C] becomes [C,B,A] and ends up as C,B,A followed by
        // the existing rows.
        Collections.reverse(listData);

        for (int i = 0; i < listData.size(); i++) {
            adapter.addData(i,listData.get(i));
        }

        adapter.notifyDataSetChanged();
        if (pageNum==0){
            // On the first page, jumps to the last row, so the list opens at its bottom end.
            binding.newsListRv.scrollToPosition(adapter.getData().size() - 1);
        }else {
            // After an older page, the scroll target is computed from the page count. For example,
            // with 20 rows and pageNum 1 the target is 20 − 10 + 4 = 14.
            binding.newsListRv.scrollToPosition(adapter.getData().size() - pageNum * pageSize+4);
        }
    }

}
