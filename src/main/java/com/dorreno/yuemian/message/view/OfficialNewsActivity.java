/*
 * Shows system notifications as a list that grows upward, using the stored access token: initData
 * loads page 0 and each pull on the refresh header asks the presenter for the next page. Results
 * arrive in notificationSystemResponse, which gives each entry a view-type number from its type
 * string, inserts the batch at the top of the adapter and scrolls. pageNum is shared by the
 * refresh listener, the response handler and reponseError, which steps it back after a failed
 * request. Tapping an item opens a profile, a large image or video, or another screen, depending
 * on the entry's type.
 */
package com.dorreno.yuemian.message.view;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.NotificationSystemBean;
import com.dorreno.yuemian.bean.NotificationSystemEntity;
import com.dorreno.yuemian.databinding.ActivityOfficialNewsNormalBinding;
import com.dorreno.yuemian.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.message.adapter.OfficialNewsAdapter;
import com.dorreno.yuemian.message.presenter.OfficialNewsPresenter;
import com.dorreno.yuemian.profile.view.normal.UpdateUserInfoNormalActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OfficialNewsActivity extends BaseNormalActivity<OfficialNewsPresenter> {
    private static final Logger log = LoggerFactory.getLogger(OfficialNewsActivity.class);

    private ActivityOfficialNewsNormalBinding binding;
    private String accessToken;
    private OfficialNewsAdapter adapter;
    private final int pageSize = 10;
    /**
     * Index of the last page requested; it starts at 0 and rises by one for each pull-to-refresh.
     */
    private int pageNum = 0;

    @Override
    protected View getLayoutID() {
        binding = ActivityOfficialNewsNormalBinding.inflate(getLayoutInflater());
        // The activity itself handles the back icon's click; see onClick.
        binding.officialNewsTop.icBack.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.officialNewsTop.tvOneTitle.setText("系统消息");
        accessToken = SharedUtil.getAccessToken();
        initAdapter();
        clickListener();
        setSmartRefresh();
        // The count restarts at 0 here so the first page always scrolls to the newest item in
        // notificationSystemResponse.
        pageNum = 0;
        mPresenter.notificationSystem(accessToken, pageNum, pageSize);
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.newsListRv.setLayoutManager(linearLayoutManager);
        adapter = new OfficialNewsAdapter();
        binding.newsListRv.setAdapter(adapter);
    }

    private void clickListener() {
        //点击item事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // The lambda's own adapter parameter hides the field, so the field is reached through
            // this.adapter. Entries with a null type, or a type not listed below, do nothing when
            // tapped.
            String type = this.adapter.getData().get(position).getDataDTO().getType();
            if (type != null) {
                switch (type) {
                    case "check"://跳转个人中心
                        // The profile only opens when HelperUtils.isFastClick2() returns true.
                        if (HelperUtils.isFastClick2()) {
                            Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                            intent.putExtra("userId", "" + this.adapter.getData().get(position).getDataDTO().getVisitorId());
                            intent.putExtra("type", "Other");
                            startActivity(intent);
                        }
                        break;
                    case "picture"://跳转图片大图
                        List<ImageSerializableBean2> list = new ArrayList<>();
                        // The viewer gets a one-item list built from the thumbnail, with count 0
                        // as its starting value.
                        list.add(new ImageSerializableBean2(0, "atlasImage", this.adapter.getData().get(position).getDataDTO().getNotificationFileThumbnail()));
                        Intent intent = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
                        intent.putExtra("count", 0);
                        intent.putExtra("ImageBean", (Serializable) list);
                        startActivity(intent);
                        break;
                    case "video":
                        List<ImageSerializableBean2> list2 = new ArrayList<>();
                        // Same as the picture case, but it passes the full notification file
                        // tagged "atlasVideo".
                        list2.add(new ImageSerializableBean2(0, "atlasVideo", this.adapter.getData().get(position).getDataDTO().getNotificationFile()));
                        Intent intent2 = new Intent(mContext, AtlasBigPhotoNormalActivity.class);
                        intent2.putExtra("count", 0);
                        intent2.putExtra("ImageBean", (Serializable) list2);
                        startActivity(intent2);
                        break;
                    case "voice":
                        startActivity(UpdateUserInfoNormalActivity.class);
                        break;
                }
            }
        });
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        // Loading only works by pulling down; there is no load-more at the bottom.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout2 -> {
            // The page number rises before the request, so a failed pull is undone by
            // reponseError.
            pageNum++;
            mPresenter.notificationSystem(accessToken, pageNum, pageSize);
            // The header closes after 1000 ms whether or not the response has arrived yet.
            refreshLayout2.finishRefresh(1000);
        });
    }

    @Override
    public OfficialNewsPresenter getmPresenterInstance() {
        return new OfficialNewsPresenter();
    }

    @Override
    public void onClick(View v) {
        // Only the back icon is wired to this listener; any other id is ignored.
        if (v.getId() == R.id.ic_back) {
            finish();
        }
    }

    @Override
    public void reponseError(String msg) {
        // Step back so the page that failed is requested again on the next pull.
        if (pageNum > 0) pageNum--;
        log.warn("notificationSystem request failed: {}", msg);
    }

    @Override
    public void destroy() {

    }

    /**
     * A null data list leaves the adapter and scroll position unchanged.
     */
    public void notificationSystemResponse(NotificationSystemBean responseInfo) {
        if (responseInfo.getData() != null) {
            List<NotificationSystemEntity> responseSystemList = new ArrayList<>();
            for (int i = 0; i < responseInfo.getData().size(); i++) {
                // Each type gets a view-type number: register 1, check 2, picture 3, video 4,
                // voice 5. A non-null type outside these five is dropped from the batch.
                String type = responseInfo.getData().get(i).getType();
                if (type != null) {
                    switch (type) {
                        case "check":
                            responseSystemList.add(new NotificationSystemEntity(responseInfo.getData().get(i), 2));
                            break;
                        case "register":
                            responseSystemList.add(new NotificationSystemEntity(responseInfo.getData().get(i), 1));
                            break;
                        case "picture":
                            responseSystemList.add(new NotificationSystemEntity(responseInfo.getData().get(i), 3));
                            break;
                        case "video":
                            responseSystemList.add(new NotificationSystemEntity(responseInfo.getData().get(i), 4));
                            break;
                        case "voice":
                            responseSystemList.add(new NotificationSystemEntity(responseInfo.getData().get(i), 5));
                            break;
                    }
                } else {
                    // An entry with no type is still kept, with view type 0.
                    responseSystemList.add(new NotificationSystemEntity(responseInfo.getData().get(i), 0));
                }
            }
            // Reversing and then inserting at 0, 1, 2, and so on places the batch above the older
            // rows in reversed order. For example, a response of A, B, C ends up at the top as C,
            // B, A.
            Collections.reverse(responseSystemList);
            for (int i = 0; i < responseSystemList.size(); i++) {
                adapter.addData(i, responseSystemList.get(i));
            }
            adapter.notifyDataSetChanged();
            // On the first page the list jumps to its last row, so the view starts at the bottom.
            if (pageNum == 0) binding.newsListRv.scrollToPosition(adapter.getData().size() - 1);
            else {
                // For later pages the target is size minus pageNum times 10, plus 4. With two full
                // pages loaded (size 20, pageNum 1) it scrolls to position 14.
                binding.newsListRv.scrollToPosition(adapter.getData().size() - pageNum * 10 + 4);
            }
        }
    }
}
