/*
 * Shows gift cells for the chat gift picker. Each ChatGiftCheckBean holds the gift data and a
 * selection flag. Every cell has two layouts, one for unselected and one for selected, and both
 * are filled with the same image and price. Changing the flag and rebinding therefore only
 * switches which layout is visible.
 */
package com.dorreno.yuemian.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ChatGiftCheckBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGiftAdapter extends BaseQuickAdapter<ChatGiftCheckBean, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(MessageChatGiftAdapter.class);
    private final Context context;


    public MessageChatGiftAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ChatGiftCheckBean item) {
        RelativeLayout rl_gift_notcheck = (RelativeLayout) helper.getView(R.id.rl_gift_notcheck);
        RelativeLayout rl_gift_check = (RelativeLayout) helper.getView(R.id.rl_gift_check);
        ImageView iv_gift_src = (ImageView) helper.getView(R.id.iv_gift_src);
        TextView tv_gift_content = (TextView) helper.getView(R.id.tv_gift_content);
        TextView tv_gift_coin = (TextView) helper.getView(R.id.tv_gift_coin);
        ImageView iv_gift_src2 = (ImageView) helper.getView(R.id.iv_gift_src2);
        TextView tv_gift_coin2 = (TextView) helper.getView(R.id.tv_gift_coin2);

        // Both layouts are set on every bind, so exactly one is visible even when a reused cell
        // last showed the other state.
        if (item.isCheck()){
            rl_gift_notcheck.setVisibility(View.GONE);
            rl_gift_check.setVisibility(View.VISIBLE);
        }else {
            rl_gift_notcheck.setVisibility(View.VISIBLE);
            rl_gift_check.setVisibility(View.GONE);
        }
        // The same gift photo goes into both image views, so whichever layout is visible is
        // complete.
        Glide.with(context).load(item.getDataDTO().getGiftPhoto()).into(iv_gift_src);
        Glide.with(context).load(item.getDataDTO().getGiftPhoto()).into(iv_gift_src2);
        tv_gift_content.setText(item.getDataDTO().getGiftName());
        // The price is followed by the coin unit "金币", e.g. 50 gives "50金币", and the same string
        // is used in both layouts.
        String price=item.getDataDTO().getGiftPrice()+"金币";

        tv_gift_coin.setText(price);
        tv_gift_coin2.setText(price);
    }



}
