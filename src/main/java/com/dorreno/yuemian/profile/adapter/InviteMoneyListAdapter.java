/*
 * Binds score detail rows: a description, a time and a signed points amount. When the description
 * contains a double quote, it is split on quotes, rejoined with every part trimmed and the quotes
 * removed, and the text taken from between the first pair of quotes is coloured through a
 * ClickableSpan that does nothing on click. The amount gets a minus or plus sign from the
 * orientation field, followed by 积分.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ScoreDetailBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 积分明细
 */

public class InviteMoneyListAdapter extends BaseQuickAdapter<ScoreDetailBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(InviteMoneyListAdapter.class);
    private final Context context;

    public InviteMoneyListAdapter(Context context, int layoutResId, @Nullable List<ScoreDetailBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean.DataDTO item) {
        TextView tvListTip = helper.getView(R.id.tv_list_tip);
        TextView tvListTime = helper.getView(R.id.tv_list_time);
        TextView tvListPoints = helper.getView(R.id.tv_list_points);

        // 备注信息  引号中的昵称加上高亮样式
        String description = item.getDescription();
        // A single quote anywhere in the text selects the span path; text without one is shown as
        // it is.
        if (description.contains("\"")) {
            // Needs at least two parts after splitting on the quote, or split[1] throws.
            String[] split = item.getDescription().split("\"");
            // Offsets follow the trimmed prefix and nickname. For A
            // "Bob" C this gives start 1 and end 1+3 = 4, which spans "Bob" in "ABobC".
            int start = split[0].trim().length();
            int end = start + split[1].trim().length();

            // Every part is joined after trimming, so all quotes disappear even when there are
            // several quoted names, but only the first name is highlighted.
            StringBuilder newText = new StringBuilder();
            for (String s : split) {
                newText.append(s.trim());
            }
            // The span offsets index into this joined text, not into the original description.
            SpannableString stringSpan = new SpannableString(newText);

            // 昵称高亮，点击无操作
            stringSpan.setSpan(new ClickableSpan() {
                // Calls super first to get the default link styling, then replaces the colour and
                // removes the underline.
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#E9432C"));  //设置特殊文字颜色
                    ds.setUnderlineText(false); //去掉下划线
                }

                @Override
                public void onClick(@NonNull View v) {
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvListTip.setMovementMethod(LinkMovementMethod.getInstance()); //使可点击文字生效
            tvListTip.setText(stringSpan);
        } else {
            tvListTip.setText(description);
        }

        // 时间
        tvListTime.setText(item.getCreatedTime());

        // 分数  1、"-"  2、"+"
        if (item.getOrientation() == 1) {
            // For amount 20, orientation 1 shows -20积分 and orientation 2 shows +20积分. Any other
            // orientation sets no text.
            tvListPoints.setText("-" + item.getAmount() + "积分");
        } else if (item.getOrientation() == 2) {
            tvListPoints.setText("+" + item.getAmount() + "积分");
        }
    }
}
