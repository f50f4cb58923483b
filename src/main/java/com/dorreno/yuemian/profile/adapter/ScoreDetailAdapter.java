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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ScoreDetailBean;

import java.text.DecimalFormat;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Points history rows: description with its quoted part highlighted, time, and signed amount.
 */
public class ScoreDetailAdapter extends BaseQuickAdapter<ScoreDetailBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(ScoreDetailAdapter.class);
    private final Context context;

    public ScoreDetailAdapter(Context context, int layoutResId, List<ScoreDetailBean.DataDTO> mDataList) {
        super(layoutResId, mDataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreDetailBean.DataDTO item) {
        TextView tvScoreTip = helper.getView(R.id.tv_score_tip);
        TextView tvScoreTime = helper.getView(R.id.tv_score_time);
        TextView tvScorePoints = helper.getView(R.id.tv_score_points);

        int begin;
        int end;
        SpannableString message = null;
        begin = 0;
        end = 0;


        // A quoted description is split on its quotes, keeping trailing empty pieces, and the
        // first quoted part is highlighted.
        if (item.getDescription().contains("\"")) {
            String[] description = item.getDescription().split("\"", -1);// 截取响应的
            begin = description[0].trim().length();
            // end is begin plus the trimmed quoted part's length. For `Got "Bonus" today` the
            // pieces are "Got ", "Bonus", " today", begin is 3 and end is 3 + 5 = 8.
            end = begin + description[1].trim().length();// 截取的索引

            // The pieces are trimmed and joined without the quotes, giving "GotBonustoday", where
            // [3, 8) is "Bonus". The offsets are taken from the trimmed pieces, so they match the
            // joined text.
            StringBuilder descriptionSb = new StringBuilder();
            for (String s : description) {
                descriptionSb.append(s.trim());
            }
            message = new SpannableString(descriptionSb);
            message.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.parseColor("#EB6877"));
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View widget) {
                }

            }, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // message is set only when the first check passed, so both checks must stay the same.
        if (item.getDescription().contains("\"")) {
            tvScoreTip.setMovementMethod(LinkMovementMethod.getInstance());
            tvScoreTip.setText(message);

        } else {
            tvScoreTip.setText(item.getDescription());
        }
        tvScoreTime.setText(item.getCreatedTime());
        // Always two decimals: 5 prints "5.00", 0.5 prints "0.50".
        DecimalFormat df = new DecimalFormat("#0.00");
        // Orientation 1 shows as a deduction, 2 as a gain.
        if (item.getOrientation() == 1) {
            tvScorePoints.setText("-" + df.format(item.getAmount()) + "积分");
        } else if (item.getOrientation() == 2) {
            tvScorePoints.setText("+" + df.format(item.getAmount()) + "积分");
        } else {
            // Any other orientation clears the text so a recycled row shows no stale amount.
            tvScorePoints.setText(null);
        }

    }
}
