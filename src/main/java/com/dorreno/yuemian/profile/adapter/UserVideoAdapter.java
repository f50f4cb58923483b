/*
 * Binds a user's videos to a grid in which position 0 is an add tile. Each other row shows a
 * thumbnail loaded with Glide, a formatted duration and either a review-status overlay or a play
 * icon. As with the photo grid, data is supplied after construction.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserVideoAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(UserVideoAdapter.class);
    private final Context context;

    /**
     * Like the photo adapter, this starts empty and its data is added later.
     */
    public UserVideoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView ivPhoto = helper.getView(R.id.item_photo_src);
        LinearLayout photoLl = helper.getView(R.id.item_photo_fail);
        ImageView photoFailTimeIv = helper.getView(R.id.iv_photo_fail);
        ImageView photoPlayIv = helper.getView(R.id.item_photo_play);
        TextView photoFailTimeTv = helper.getView(R.id.tv_photo_fail);
        TextView photoTimeTv = helper.getView(R.id.item_photo_time);


        // The add tile hides the status, duration and play views that a reused video row may have
        // left visible.
        if (helper.getLayoutPosition() == 0) {
            photoLl.setVisibility(View.GONE);
            photoTimeTv.setVisibility(View.GONE);
            photoPlayIv.setVisibility(View.GONE);
            // Clearing cancels any pending Glide load into this view, so the add icon is not
            // overwritten.
            Glide.with(context).clear(ivPhoto);
            ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_image_add_rectangle));
        } else {

            // An empty time hides the duration view so a recycled row shows no stale duration.
            if (!TextUtils.isEmpty(item.getVideoTime())){
                photoTimeTv.setVisibility(View.VISIBLE);
                // The time string is parsed as a whole number and multiplied by 1000 before
                // formatting, so "15" becomes 15000. Text that is not a number makes parseLong
                // throw.
                photoTimeTv.setText(HelperUtils.timeParse(Long.parseLong(item.getVideoTime())*1000));
            } else {
                photoTimeTv.setVisibility(View.GONE);
            }

            String imgUrl;
            // The thumbnail is preferred, with the full photo URL used as a fallback.
            if (!TextUtils.isEmpty(item.getPhotoThumbnail())) {
                imgUrl = item.getPhotoThumbnail();
            } else {
                imgUrl = item.getPhoto();
            }
            // The placeholder also stands in when loading fails.
            Glide.with(context).load(imgUrl)
                    .placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder)
                    .into(ivPhoto);

            // While the video is pending review (flag 0), the play icon is hidden and the status
            // label shows without the icon.
            if (item.getPhotoFlag() == 0) {
                photoLl.setVisibility(View.VISIBLE);
                photoFailTimeIv.setVisibility(View.GONE);
                photoPlayIv.setVisibility(View.GONE);
                photoFailTimeTv.setText("审核中");
            } else if (item.getPhotoFlag() == 2) {
                // Flag 2 shows the rejected label with its icon and also hides the play icon.
                photoLl.setVisibility(View.VISIBLE);
                photoFailTimeIv.setVisibility(View.VISIBLE);
                photoPlayIv.setVisibility(View.GONE);
                photoFailTimeTv.setText("未通过");
            } else {
                // For any other flag the overlay is hidden and the play icon is shown. This is the
                // only branch that shows the play icon.
                photoLl.setVisibility(View.GONE);
                photoPlayIv.setVisibility(View.VISIBLE);

            }

        }

    }

}
