/*
 * Binds a user's gallery of photos and videos into grid cells. Photo type 1 loads its thumbnail,
 * or the full photo when no thumbnail exists, and hides the video overlays. Every other type loads
 * its cover image and shows a play icon, plus a formatted duration when one is present. No crop or
 * rounding is applied, and the constructor takes no initial list, so rows are supplied later
 * through the base adapter.
 */
package com.dorreno.yuemian.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 用户图库适配器
 */
public class UserImageAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO,BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(UserImageAdapter.class);

    private final Context context;

    public UserImageAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView iv_bg = helper.getView(R.id.item_photo_src);
        ImageView iv_play = helper.getView(R.id.item_photo_play);
        TextView tv_time = helper.getView(R.id.item_photo_time);
        String url;
        // Both overlays are set in each branch because reused holders keep the visibility of the
        // row they last showed.
        if (item.getPhotoType()==1){
            iv_play.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getPhotoThumbnail())) {
                url = item.getPhoto();
            } else {
                url = item.getPhotoThumbnail();
            }
        }else {
            iv_play.setVisibility(View.VISIBLE);
            tv_time.setVisibility(View.VISIBLE);

            // videoTime must be a plain integer string of seconds; it is scaled to milliseconds
            // before formatting, so "65" becomes 65000. Long.parseLong throws
            // NumberFormatException for any other text.
            if (!TextUtils.isEmpty(item.getVideoTime())) {
                tv_time.setText(HelperUtils.timeParse(Long.parseLong(item.getVideoTime()) * 1000));
            } else {
                // The branch above made the time visible; it is hidden again here, so a video with
                // no duration shows only the play icon.
                tv_time.setVisibility(View.GONE);
            }
            url = item.getCover();
        }
        Glide.with(context)
                .load(url)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(iv_bg);
    }
}
