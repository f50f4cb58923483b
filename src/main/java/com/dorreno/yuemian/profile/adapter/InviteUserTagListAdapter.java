/*
 * Binds each tag string to one TextView and colors the number in it, such as a percentage, red.
 * The string is split around numbers, the piece lengths give the span's start and end, and a
 * ClickableSpan whose only job is to recolor draws that range.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Both the context and the logger are held but never read in the code shown here.
 */
public class InviteUserTagListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(InviteUserTagListAdapter.class);
    private final Context context;

    public InviteUserTagListAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView itemTipsTv = helper.getView(R.id.tv_invote_tip);

        // The pattern matches an integer or decimal with an optional percent sign. For "Earn 10%
        // of each recharge" it yields "Earn " and " of each recharge".
        String[] result = item.split("(\\d+\\.)?\\d+%?");

        // 获取其中的百分比
        // 百分比一个截取
        int begin = 0, end = 0;
        // One piece means the number ends the string, since split drops trailing empty pieces. For
        // "Share up to 30%" begin is 12 and end is 15. A string with no number is also one piece,
        // and that gives an empty span at its end.
        if (result.length==1){
            begin = result[0].length();
            end = item.length();
        }

        // 百分比两个截取
        if (result.length==2){
            // The number lies between the two pieces. In the example begin is 5 and end is 25 - 17
            // = 8, which covers "10%". With more than one number there are more pieces, begin and
            // end stay 0, and nothing is colored.
            begin = result[0].length();
           end = item.length()-result[1].length();
        }

        SpannableString upReferrer = new SpannableString(item);

        // 百分比变色
        upReferrer.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#E13822"));
                // Clearing the underline makes the span look like colored text rather than a link.
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {

            }
        }, begin, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod passes touches on the text to the span, whose click handler does
        // nothing.
        itemTipsTv.setMovementMethod(LinkMovementMethod.getInstance());
        itemTipsTv.setText(upReferrer);
    }
}
