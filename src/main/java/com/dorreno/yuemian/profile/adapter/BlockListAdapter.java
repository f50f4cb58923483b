/*
 * Binds each blocked user's avatar and nickname into a row of the layout passed to the
 * constructor.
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
import com.dorreno.yuemian.bean.BlockListBean;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 黑名单
 */

public class BlockListAdapter extends BaseQuickAdapter<BlockListBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(BlockListAdapter.class);
    private final Context context;
    private List<BlockListBean.DataDTO> list = new ArrayList<>();

    public BlockListAdapter(Context context, int layoutResId, @Nullable List<BlockListBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        // Points at the same list object the base adapter was given, replacing the empty default
        // list; it becomes null when data is null.
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, BlockListBean.DataDTO item) {
        ImageView head = helper.getView(R.id.item_block_head);
        TextView nickName = helper.getView(R.id.item_block_name);

        // Glide loads the avatar URL asynchronously. Starting a new load into the same recycled
        // ImageView replaces any earlier request for that view.
        Glide.with(context).load(item.getAvatar()).into(head);
        nickName.setText(item.getNickName());

    }
}
