/*
 * Fills each row of the profile tag list by placing its string into a single text view.
 */
package com.dorreno.yuemian.home.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人主页标签适配器
 */
public class PersonalCenterTagAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterTagAdapter.class);

    private final Context context;

    public PersonalCenterTagAdapter(Context context, int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is shown as given, with no trimming or formatting.
        TextView tv_content = helper.getView(R.id.tv_hot_tag);
        tv_content.setText(item);

    }
}
