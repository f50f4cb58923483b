/*
 * Binds selectable tags to pill-shaped rows. The checked flag on each item picks the background
 * drawable and text color, so selection lives in the data list.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserSelectTagCheckBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserSelectTagAdapter extends BaseQuickAdapter<UserSelectTagCheckBean, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(UserSelectTagAdapter.class);
    private final Context context;

    /**
     * The context is kept to resolve text colors in convert.
     */
    public UserSelectTagAdapter(Context context, int layoutResId, List<UserSelectTagCheckBean> mDataList) {
        super(layoutResId, mDataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserSelectTagCheckBean item) {
        RelativeLayout rlBg = helper.getView(R.id.rl_hot_tag_bg);
        TextView tvHotTag = helper.getView(R.id.tv_hot_tag);
        // The tag text comes from the item, not from a plain string as in the other tag list.
        tvHotTag.setText(item.getTag());

        // Both branches set the background and the color, so a reused row shows the current
        // selection. Context.getColor needs API level 23 or higher.
        if (item.isCheck()) {
            rlBg.setBackgroundResource(R.drawable.rectangle_f0ecff_ra30);
            tvHotTag.setTextColor(context.getColor(R.color.purple_500));
        } else {
            rlBg.setBackgroundResource(R.drawable.rectangle_f7f7fe_ra30);
            tvHotTag.setTextColor(context.getColor(R.color.color_cccccc));
        }

    }
}
