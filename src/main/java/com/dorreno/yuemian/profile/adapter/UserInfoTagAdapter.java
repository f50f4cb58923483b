/*
 * Shows each tag string as plain text in one TextView per row.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserInfoTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(UserInfoTagAdapter.class);

    /**
     * The context parameter is accepted but not stored.
     */
    public UserInfoTagAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The text is set on every bind, so recycled rows always show their own tag.
        TextView tvHotTag = helper.getView(R.id.tv_hot_tag);
        tvHotTag.setText(item);
    }

}
