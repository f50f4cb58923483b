/*
 * Fills each row of a visitor list with the visitor's avatar, nickname and visit time, taken
 * straight from SelectReadMyBean.DataDTO.
 */
package com.dorreno.yuemian.message.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.SelectReadMyBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LookMineAdapter extends BaseQuickAdapter<SelectReadMyBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(LookMineAdapter.class);
    private final Context context;

    public LookMineAdapter(Context context, int layoutResId, @Nullable List<SelectReadMyBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SelectReadMyBean.DataDTO item) {
        ImageView imgHead = (ImageView) helper.getView(R.id.iv_look_head);
        TextView txtName = (TextView) helper.getView(R.id.tv_look_name);
        TextView txtTime = (TextView) helper.getView(R.id.tv_look_time);

        // The default person logo is shown while the avatar loads and when the load fails.
        Glide.with(context).load(item.getAvatar()).placeholder(R.mipmap.ic_person_deault_logo).error(R.mipmap.ic_person_deault_logo).into(imgHead);
        txtName.setText(item.getNickName());
        // The created time is shown as received, with no formatting here.
        txtTime.setText(item.getCreatedTime());

    }
}
