/*
 * Binds a user's photos to a grid in which position 0 is always an add tile. Every other row loads
 * its image with Glide and overlays a review-status label from the item's flag. The adapter starts
 * with no data, so the list has to be supplied through the base adapter before anything shows.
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserPhotoAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(UserPhotoAdapter.class);
    private final Context context;

    /**
     * No list is passed to the base class, so data is added later through the adapter's own
     * methods.
     */
    public UserPhotoAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView photoIv = helper.getView(R.id.item_photo_src);
        LinearLayout photoFailLy = helper.getView(R.id.item_photo_fail);
        ImageView photoFailTimeIv = helper.getView(R.id.iv_photo_fail);
        TextView photoFailTimeTv = helper.getView(R.id.tv_photo_fail);

        // Whatever item sits at position 0 is not shown; the add image takes its place.
        if (helper.getLayoutPosition() == 0) {

            photoFailLy.setVisibility(View.GONE);
            // Clearing first cancels any Glide load still pending for this reused view, so a late
            // image cannot replace the add icon.
            Glide.with(context).clear(photoIv);
            photoIv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_image_add_rectangle));
        } else {
            String imgUrl;
            // The thumbnail is used when present. Otherwise the full photo URL is loaded.
            if (!TextUtils.isEmpty(item.getPhotoThumbnail())) {
                imgUrl = item.getPhotoThumbnail();
            } else {
                imgUrl = item.getPhoto();
            }
            // The same placeholder shows while loading and when loading fails.
            Glide.with(context).load(imgUrl)
                    .placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder)
                    .into(photoIv);

            // Flag 0 shows the pending label without the icon. Flag 2 shows the rejected label
            // with the icon. Any other value hides the overlay.
            if (item.getPhotoFlag() == 0) {
                photoFailLy.setVisibility(View.VISIBLE);
                photoFailTimeIv.setVisibility(View.GONE);
                photoFailTimeTv.setText("审核中");
            } else if (item.getPhotoFlag() == 2) {
                photoFailLy.setVisibility(View.VISIBLE);
                photoFailTimeIv.setVisibility(View.VISIBLE);
                photoFailTimeTv.setText("未通过");
            } else {
                photoFailLy.setVisibility(View.GONE);
            }
        }
    }

}
