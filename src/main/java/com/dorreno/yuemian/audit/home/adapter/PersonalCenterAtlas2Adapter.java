/*
 * Binds each UserDepotBean.DataDTO photo entry to a cell. Each cell loads one image with Glide,
 * center-cropped and rounded, and shows or hides a dark mask layer. Whether the mask shows depends
 * on atlasSize, read from the static PersonalCenter2Activity.instance, so that activity instance
 * must exist and hold its count before items are bound.
 */
package com.dorreno.yuemian.audit.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.home.view.PersonalCenter2Activity;
import com.dorreno.yuemian.bean.UserDepotBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PersonalCenterAtlas2Adapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterAtlas2Adapter.class);
    /**
     * The Glide request for every bound image is scoped to this context.
     */
    private final Context context;

    public PersonalCenterAtlas2Adapter(Context context, int layoutResId, List<UserDepotBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, UserDepotBean.DataDTO dataDTO) {
        ImageView imageView = holder.getView(R.id.iv_atlas_src);
        RelativeLayout relativeLayout_mask = holder.getView(R.id.rl_mask_black);

        String url = "";
        // Prefers the thumbnail and falls back to the full photo only when the thumbnail is null
        // or empty, since TextUtils.isEmpty treats both the same.
        if (!TextUtils.isEmpty(dataDTO.getPhotoThumbnail())) {
            url = dataDTO.getPhotoThumbnail();
        } else {
            url = dataDTO.getPhoto();
        }
        // CenterCrop runs before RoundedCorners, so the corners are cut from the already cropped
        // image; the radius of 14 is in pixels.
        RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(14));
        // The same placeholder image covers both the loading period and a failed load.
        Glide.with(this.context).load(url)
                .apply(requestOptions)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder).into(imageView);

        // With more than three photos, the third item shows a dark overlay
        if(PersonalCenter2Activity.instance.atlasSize>3) {
            // Each branch sets visibility explicitly because view holders are reused. With
            // atlasSize 5, only layout position 2 becomes VISIBLE, and a reused holder bound at
            // position 0 is reset to GONE.
            if (holder.getLayoutPosition() == 2) {
                relativeLayout_mask.setVisibility(View.VISIBLE);
            } else {
                relativeLayout_mask.setVisibility(View.GONE);
            }
        }else{
            relativeLayout_mask.setVisibility(View.GONE);
        }
    }
}
