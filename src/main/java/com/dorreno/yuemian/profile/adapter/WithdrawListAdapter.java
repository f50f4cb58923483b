package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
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
 * 提现页面列表
 */
public class WithdrawListAdapter extends BaseQuickAdapter<GoldOrdersBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(WithdrawListAdapter.class);
    private final Context context;

    public WithdrawListAdapter(Context context,int layoutResId, @Nullable List<GoldOrdersBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoldOrdersBean.DataDTO item) {
        TextView scoreTip = helper.getView(R.id.tv_score_tip);
        TextView scoreTime = helper.getView(R.id.tv_score_time);
        TextView tvScorePoints = helper.getView(R.id.tv_score_points);
        // The description must be non-null.
        String text=item.getDescription();
        if(text.contains("\"")){
            // Highlights the text between the first pair of double quotes. The description needs
            // text after the first quote. Split drops trailing empty pieces, and array[1]
            // must exist.
            String[] array=item.getDescription().split("\"");
            int start;
            int end;
            // Offsets index the trimmed, quote-free string built below, and they assume one space
            // before the quoted part. For example, a "bc" d (length 8) becomes "abcd"
            // with span 1 to 3. With a leading quote, no space after the closing quote is assumed:
            // "bc"d becomes "bcd" with span 0 to 2.
            if(array[0].length()==0){
                start=0;
                end=start+array[1].trim().length();
            }else{
                start=array[0].length()-1;
                end=start+array[1].trim().length();
            }

            // Every piece is trimmed and all quote marks are dropped, so the shown text is shorter
            // than the description.
            StringBuilder stringBuilder=new StringBuilder();
            for(String str:array){
                stringBuilder.append(str.trim());
            }

            //高亮引号内的文字
            SpannableString ss=new SpannableString(stringBuilder);
            // Clicking does nothing; the span only recolours the quoted text. The call to super
            // turns on the link underline, which is then switched off.
            ClickableSpan clickableSpan= new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                }
                //修改颜色的时候,改变画笔颜色
                @Override
                public void updateDrawState(@NonNull TextPaint tp) {
                    super.updateDrawState(tp);
                    tp.setColor(Color.parseColor("#E9432C"));
                    tp.setUnderlineText(false);
                }

            };
            ss.setSpan(clickableSpan,start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            scoreTip.setMovementMethod(LinkMovementMethod.getInstance());
            scoreTip.setText(ss);
        }else{
            scoreTip.setText(text);
        }

        scoreTime.setText(item.getCreatedTime());
        // Orientation 1 shows a red minus and 2 shows a plus, e.g. 12.5 becomes "-12.50". Any
        // other value shows empty text and keeps the previous text colour. The number is formatted
        // with the default locale.
        String amountStr = null;
        if (item.getOrientation() == 1){
            amountStr = "-"+String.format("%.2f",item.getAmount());
            tvScorePoints.setTextColor(context.getColor(R.color.color_FC1010));
        }else if (item.getOrientation() == 2){
            amountStr = "+"+String.format("%.2f",item.getAmount());
            tvScorePoints.setTextColor(context.getColor(R.color.color_7F5DFA));
        }
        tvScorePoints.setText(amountStr);
    }
}
