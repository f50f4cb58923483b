/*
 * Shows each received gift on the profile page as its picture, its name and a count. Each bind
 * loads the gift photo through Glide and writes the two text fields. The rows share no state, so
 * they can bind in any order.
 */
package com.dorreno.yuemian.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.GiftReceiverBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人主页收到的礼物适配器
 */
public class PersonalCenterGiftAdapter extends BaseQuickAdapter<GiftReceiverBean.DataDTO,BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterGiftAdapter.class);

    private final Context context;

    public PersonalCenterGiftAdapter(Context context, int layoutResId, @Nullable List<GiftReceiverBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, GiftReceiverBean.DataDTO item) {
        ImageView iv_bg = helper.getView(R.id.iv_gift_src);
        TextView tv_name = helper.getView(R.id.tv_gift_content);
        TextView tv_number = helper.getView(R.id.tv_gift_number);
        Glide.with(context).load(item.getGiftPhoto()).into(iv_bg);
        tv_name.setText(item.getGiftName());
        // The count is prefixed with a lowercase x, so a gift number of 3 shows as x3.
        tv_number.setText("x"+item.getGiftNum());
    }
}
