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
import com.dorreno.yuemian.bean.GoldOrdersBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 账户日志
 */
public class GoldOrderAdapter extends BaseQuickAdapter<GoldOrdersBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(GoldOrderAdapter.class);
    private final Context context;

    public GoldOrderAdapter(Context context, int layoutResId, @Nullable List<GoldOrdersBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldOrdersBean.DataDTO item) {
        TextView tvScoreTip = helper.getView(R.id.tv_score_tip);
        TextView tvScoreTime = helper.getView(R.id.tv_score_time);
        TextView tvScorePoints = helper.getView(R.id.tv_score_points);

        // 备注信息  引号中的昵称加上高亮样式
        String description = item.getDescription();
        // Expects one quoted nickname, so split gives prefix, nickname and maybe a suffix (split
        // drops an empty one). Fewer than two parts makes split[1] throw.
        if (description.contains("\"")) {
            String[] split = item.getDescription().split("\"");
            int start = 0, end = 0;
            if (split[0].length() == 0) {
                // Empty prefix: for "Bob" C, end = 3, which spans "Bob" in "BobC".
                end = split[1].trim().length();
            } else {
                // Assumes one space before the opening quote that trim removes. For A "Bob" C
                // split is "A ", "Bob", " C". start = 2-1 = 1 and end = 1+3 = 4,
                // which spans "Bob" in "ABobC".
                start = split[0].length() - 1;
                end = start + split[1].trim().length();
            }

            StringBuilder newText = new StringBuilder();
            for (String s : split) {
                // Trimming drops the quotes' neighbouring spaces, so the offsets above are
                // measured on this joined text.
                newText.append(s.trim());
            }
            SpannableString stringSpan = new SpannableString(newText);

            // 昵称高亮，点击无操作
            stringSpan.setSpan(new ClickableSpan() {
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

            tvScoreTip.setMovementMethod(LinkMovementMethod.getInstance()); //使可点击文字生效
            tvScoreTip.setText(stringSpan);
        } else {
            tvScoreTip.setText(description);
        }

        // 时间
        tvScoreTime.setText(item.getCreatedTime());

        // 分数  1、"-"  2、"+"
        String plus = null;
        if (item.getOrientation() == 1) {
            // Always two decimals, e.g. 3 becomes "-3.00". String.format uses the default locale,
            // so the decimal separator can differ.
            plus = "-" + String.format("%.2f", Double.valueOf(item.getAmount()));
            tvScorePoints.setTextColor(context.getColor(R.color.color_FC1010));
        } else if (item.getOrientation() == 2) {
            plus = "+" + String.format("%.2f", Double.valueOf(item.getAmount()));
            tvScorePoints.setTextColor(context.getColor(R.color.color_7F5DFA));
        }
        // With an orientation other than 1 or 2, plus stays null and the TextView shows empty
        // text.
        tvScorePoints.setText(plus);
    }
}
