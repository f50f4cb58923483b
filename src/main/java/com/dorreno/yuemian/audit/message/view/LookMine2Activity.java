/*
 * Shows who has viewed the current user as a paged, pull-to-refresh list, with a membership prompt
 * and a link to the membership purchase screen. getLayoutID inflates the binding and registers
 * click handlers. initData, which reads binding and so depends on getLayoutID having run first,
 * sets up the list, refresh handlers and styled tips, then requests page 0. Pages are fetched
 * through the presenter using pageNum and pageSize. Results come back in selectReadMyResponse,
 * which replaces or extends lookList. Failures go to reponseError, which rolls pageNum back.
 */
package com.dorreno.yuemian.audit.message.view;

import android.annotation.SuppressLint;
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
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.audit.message.persenter.LookMine2Presenter;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.SelectReadMyBean;
import com.dorreno.yuemian.databinding.ActivityLookMineBinding;
import com.dorreno.yuemian.message.adapter.LookMineAdapter;
import com.dorreno.yuemian.profile.view.VoucherCenterActivity;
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

public class LookMine2Activity extends BaseActivity<LookMine2Presenter> {
    private static final Logger log = LoggerFactory.getLogger(LookMine2Activity.class);
    private ActivityLookMineBinding binding;
    /**
     * Fixed page size sent with every request.
     */
    private final int pageSize = 10;
    private LookMineAdapter adapter;
    /**
     * Backing list for the adapter. Page 0 replaces its contents; later pages append to it.
     */
    private final List<SelectReadMyBean.DataDTO> lookList = new ArrayList<>();
    /**
     * Zero-based index of the page most recently requested. Refresh resets it, load-more
     * increments it, and a failed request decrements it.
     */
    private int pageNum = 0;
    private String accessToken;

    @Override
    protected View getLayoutID() {
        binding = ActivityLookMineBinding.inflate(getLayoutInflater());
        // Both views are routed to onClick below, which tells them apart by id.
        binding.officialNewsTop.oneTitleReturn.setOnClickListener(this);
        binding.rlLookBtn.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        binding.officialNewsTop.tvOneTitle.setText("谁看过我");
        accessToken = SharedUtil.getAccessToken();
        initAdapter();
        clickListener();
        setSmartRefresh();
        SpannableString ss = new SpannableString("哇~有3人默默关注我，对我感兴趣！");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF0000"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        // Indices 3 to 4 cover the single character "3" in the text, so only that digit is drawn
        // red, without an underline.
        ss.setSpan(clickableSpan, 3, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
        binding.tvLookTip1.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLookTip1.setText(ss);

        SpannableString ss2 = new SpannableString("开通【会员】查看所有访客信息");
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#F4B964"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        };
        // Indices 2 to 6 cover "【会员】", the four characters at positions 2–5, which are drawn in
        // the gold colour.
        ss2.setSpan(clickableSpan2, 2, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLookTip2.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvLookTip2.setText(ss2);

        // The non-member panel is hidden and the list shown unconditionally here.
        binding.llLookNotVip.setVisibility(View.GONE);
        binding.refreshLayout.setVisibility(View.VISIBLE);

        pageNum = 0;
        mPresenter.selectReadMy(accessToken, pageNum, pageSize);
    }

    private void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        binding.mineRv.setLayoutManager(llm);
        // The adapter is built over lookList, so the list must be filled and the adapter notified
        // rather than the adapter being replaced.
        adapter = new LookMineAdapter(mContext, R.layout.item_look_mine, lookList);
        binding.mineRv.setAdapter(adapter);
    }

    private void clickListener() {
        // The lambda parameter shadows the field, hence this.adapter below.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mContext, PersonalCenter2Activity.class);
            // Concatenation with "" turns the user id into a String extra whatever its declared
            // type.
            intent.putExtra("userId", "" + this.adapter.getData().get(position).getUserId());
            intent.putExtra("type", "Other");
            startActivity(intent);
        });
    }

    private void setSmartRefresh() {
        SmartRefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        refreshLayout.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setOnRefreshListener(refreshLayout2 -> {
            pageNum = 0;
            mPresenter.selectReadMy(accessToken, pageNum, pageSize);
            // Stops the header animation after 1000 ms, independent of when the response arrives.
            refreshLayout2.finishRefresh(1000);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout2 -> {
            // Example: after pages 0 and 1 have loaded, this requests page 2. If that fails,
            // reponseError returns pageNum to 1, so the next pull asks for page 2 again.
            pageNum++;
            mPresenter.selectReadMy(accessToken, pageNum, pageSize);
            refreshLayout2.finishLoadMore(1000);
        });
    }

    @Override
    public LookMine2Presenter getmPresenterInstance() {
        return new LookMine2Presenter();
    }

    @Override
    public void destroy() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void reponseError(String str) {
        // Only load-more failures are rolled back. A failed page 0 leaves pageNum at 0 rather than
        // going negative.
        if (pageNum > 0) {
            pageNum--;
        }
        myToast(str);
    }

    private void myToast(String str) {
        ToastUtil.showShort(mContext, str);
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.one_title_return:
                finish();
                break;
            case R.id.rl_look_btn:
                //开通会员
                VoucherCenterActivity.start(this, 1);
                break;
        }
    }

    /**
     * Page 0 clears lookList before adding, so a refresh replaces the list. Any other page
     * appends. A null data list leaves lookList unchanged apart from the page-0 clear, and the
     * adapter is still notified.
     */
    public void selectReadMyResponse(SelectReadMyBean data) {
        if (pageNum == 0) {
            lookList.clear();
        }
        if (data.getData() != null) {
            if (data.getData().size() > 0) {
                lookList.addAll(data.getData());
            }
            adapter.notifyDataSetChanged();
        }
        adapter.notifyDataSetChanged();
    }

}
