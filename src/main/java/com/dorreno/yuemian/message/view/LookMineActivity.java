/*
 * Shows a paged list of users who viewed the current user. initData sets up the adapter, item
 * clicks, pull-to-refresh and load-more, builds two styled tip texts, and requests page 0 through
 * LookMinePresenter; onResume requests page 0 again. selectReadMyResponse receives results and
 * replaces or appends to lookList. reponseError receives failures and rolls back the page counter.
 * pageNum is the cursor shared by the refresh listeners, the request calls and both callbacks.
 */
package com.dorreno.yuemian.message.view;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.SelectReadMyBean;
import com.dorreno.yuemian.databinding.ActivityLookMineNormalBinding;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.message.adapter.LookMineAdapter;
import com.dorreno.yuemian.message.presenter.LookMinePresenter;
import com.dorreno.yuemian.profile.view.normal.VoucherCenterNormalActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 谁看过我
 */
public class LookMineActivity extends BaseNormalActivity<LookMinePresenter> {
    private static final Logger log = LoggerFactory.getLogger(LookMineActivity.class);
    private ActivityLookMineNormalBinding binding;

    private String vipTime, accessToken;

    private LookMineAdapter adapter;
    /**
     * Each request asks for 10 rows. pageNum is zero-based, so 0 is the first page.
     */
    private final int pageSize = 10;
    private final List<SelectReadMyBean.DataDTO> lookList = new ArrayList<>();
    private int pageNum = 0;

    @Override
    protected View getLayoutID() {
        binding = ActivityLookMineNormalBinding.inflate(getLayoutInflater());
        binding.officialNewsTop.icBack.setOnClickListener(this);
        binding.rlLookBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.officialNewsTop.tvOneTitle.setText("谁看过我");
        accessToken = SharedUtil.getAccessToken();
        vipTime = SharedUtil.getVipTime();
        // initAdapter must run before clickListener, because clickListener attaches its listener
        // to the adapter created here.
        initAdapter();
        clickListener();
        setSmartRefresh();
        //非会员
        SpannableString spanStr = new SpannableString("哇~有3人默默关注我，对我感兴趣！");
        // The span range [3,4) colours only the character at index 3 (the digit "3") red, with no
        // underline. Tapping it does nothing.
        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0000"));
                ds.setUnderlineText(false);
            }
        }, 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what lets a ClickableSpan receive taps. Without it the span is
        // drawn in colour but cannot be clicked.
        binding.tvLookTip1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLookTip1.setText(spanStr);

        SpannableString spanStr2 = new SpannableString("开通【会员】查看所有访客信息");
        // The range [2,6) covers the four characters 【会员】, drawn in #F4B964 with no underline.
        spanStr2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {

            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F4B964"));
                ds.setUnderlineText(false);
            }
        }, 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLookTip2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLookTip2.setText(spanStr2);

        // The non-member panel is hidden and the list is shown without any condition being
        // checked.
        binding.llLookNotVip.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        //会员
        log.error("{-------}是会员了  ");
        pageNum = 0;
        mPresenter.selectReadMy(accessToken, pageNum, pageSize);
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.mineRv.setLayoutManager(manager);
        adapter = new LookMineAdapter(mContext, R.layout.item_look_mine, lookList);
        binding.mineRv.setAdapter(adapter);
    }

    private void clickListener() {
        adapter.setOnItemClickListener((adapter1, view, position) -> {//type:Me--個人詳情, Other--別人詳情
            if (HelperUtils.isFastClick2()) {
                Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                // The id is passed as a string, the same form ChatSettingActivity passes to this
                // profile screen.
                intent.putExtra("userId", "" + adapter.getData().get(position).getUserId());
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        });
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        ClassicsHeader header = new ClassicsHeader(this);
        refreshLayout.setRefreshHeader(header);
        BallPulseFooter footer = new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(footer);
        // Refresh resets to page 0, so the response clears the list before filling it.
        // finishRefresh(1_000) collapses the header after 1000 ms whether or not the response has
        // arrived.
        refreshLayout.setOnRefreshListener(refreshLayout1 -> {
            pageNum = 0;
            mPresenter.selectReadMy(accessToken, pageNum, pageSize);
            refreshLayout1.finishRefresh(1_000);
        });
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            // Load-more advances pageNum before the request. For example, after page 0 it asks for
            // page 1; if that fails, reponseError moves the counter back to 0, so the next
            // load-more asks for page 1 again.
            pageNum++;
            mPresenter.selectReadMy(accessToken, pageNum, pageSize);
            refreshLayout1.finishLoadMore(1_000);
        });
    }

    @Override
    public LookMinePresenter getmPresenterInstance() {
        return new LookMinePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //会员
        binding.llLookNotVip.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);
        log.error("{-------}是会员了  ");
        // Returning to the screen restarts at page 0, so any later pages that were already loaded
        // are replaced.
        pageNum = 0;
        mPresenter.selectReadMy(accessToken, pageNum, pageSize);
    }

    @Override
    public void reponseError(String msg) {
        // The counter is decremented only above 0, so a failed first-page load leaves pageNum at 0
        // instead of -1.
        if (pageNum > 0) {
            pageNum--;
        }
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_look_btn) {
            VoucherCenterNormalActivity.start(this);
        }
    }

    /**
     * A page-0 result replaces the list and later pages append to it. Null data leaves the list
     * unchanged, and an empty list appends nothing. lookList is the list handed to the adapter in
     * initAdapter, and it is edited here before notifyDataSetChanged.
     */
    public void selectReadMyResponse(SelectReadMyBean bean) {
        if (pageNum == 0) {
            lookList.clear();
        }
        if (bean.getData() != null) {
            if (bean.getData().size() > 0) {
                lookList.addAll(bean.getData());
            }
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void destroy() {

    }
}
