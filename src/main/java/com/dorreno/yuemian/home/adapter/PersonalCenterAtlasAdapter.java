/*
 * Binds a user's gallery entries into rounded image cells for the profile page, loading the
 * thumbnail URL when there is one and the full photo otherwise. Whether the black mask layer shows
 * depends on a count read from the static PersonalCenterActivity.instance. That activity must
 * therefore exist, with atlasSize already set, before any row binds.
 */
package com.dorreno.yuemian.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.home.view.PersonalCenterActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人主页图库适配器
 */
public class PersonalCenterAtlasAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO,BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterAtlasAdapter.class);

    private final Context context;

    /**
     * The layout id goes to the base adapter, which inflates it for each row. The context is kept
     * only to start Glide requests.
     */
    public PersonalCenterAtlasAdapter(Context context, int layoutResId, @Nullable List<UserDepotBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView iv_bg = helper.getView(R.id.iv_atlas_src);
        RelativeLayout rl_mask = helper.getView(R.id.rl_mask_black);
        String url;
        // TextUtils.isEmpty treats null and "" alike, so a missing thumbnail falls back to the
        // original photo URL.
        if (TextUtils.isEmpty(item.getPhotoThumbnail())) {
            url = item.getPhoto();
        } else {
            url = item.getPhotoThumbnail();
        }

        // Center-crop runs first and then the 14 px corner rounding, so the corners are cut from
        // the already cropped image.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(14));
        Glide.with(context)
                .load(url)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(iv_bg);
        //图片超过3张时，在第三张上显示遮罩
        if (PersonalCenterActivity.instance.atlasSize>3){
            // Example: with atlasSize 5, rows 0 to 2 bind and only position 2 shows the mask. With
            // atlasSize 3, every row takes the outer else branch. Each branch sets the visibility
            // because reused holders keep the previous row's state.
            if (helper.getLayoutPosition()==2){
                rl_mask.setVisibility(View.VISIBLE);
            }else {
                rl_mask.setVisibility(View.GONE);
            }
        }else {
            rl_mask.setVisibility(View.GONE);
        }

    }
}
