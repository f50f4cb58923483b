/*
 * Binds each invitee row with the nickname, join time and avatar, and loads the avatar with Glide
 * from the item's URL into the row's ImageView.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.InviteesBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 被邀请人列表
 */

public class InvitePeopleNumberAdapter extends BaseQuickAdapter<InviteesBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(InvitePeopleNumberAdapter.class);
    /**
     * Passed to Glide.with, which decides what lifecycle the avatar loads follow.
     */
    private final Context context;

    public InvitePeopleNumberAdapter(Context context, int layoutResId, @Nullable List<InviteesBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InviteesBean.DataDTO item) {
        TextView nickName = helper.getView(R.id.item_number_name);
        TextView time = helper.getView(R.id.item_number_time);
        ImageView head = helper.getView(R.id.item_number_head);

        nickName.setText(item.getNickname());
        time.setText(item.getCreatedTime());
        // When the context is an Activity, Glide ties this load to that Activity's lifecycle, and
        // starting a new load into a reused view replaces the earlier request.
        Glide.with(context).load(item.getAvatar()).into(head);
    }
}
