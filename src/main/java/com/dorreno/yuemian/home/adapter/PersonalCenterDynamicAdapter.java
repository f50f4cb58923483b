/*
 * Binds the pictures attached to a dynamic post into rounded thumbnails on the profile page.
 * Accessory type 1 is shown as a photo, using its thumbnail or, when that is empty, the photo
 * itself. Any other type loads its cover image with a play icon on top. The same placeholder image
 * stands in while loading and on failure.
 */
package com.dorreno.yuemian.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.DynamicPreviewBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 个人主页动态图片适配器
 */
public class PersonalCenterDynamicAdapter extends BaseQuickAdapter<DynamicPreviewBean.DataDTO.BbsPhotoListDTO,BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(PersonalCenterDynamicAdapter.class);

    private final Context context;

    public PersonalCenterDynamicAdapter(Context context, int layoutResId, @Nullable List<DynamicPreviewBean.DataDTO.BbsPhotoListDTO> data) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, DynamicPreviewBean.DataDTO.BbsPhotoListDTO item) {
        ImageView iv_bg = helper.getView(R.id.item_center_photo);
        ImageView iv_play = helper.getView(R.id.item_center_play);
        String url;
        // Both branches set the play icon's visibility, so a holder reused from a row of the other
        // type shows the right state.
        if (item.getAccessoryType()==1){
            iv_play.setVisibility(View.GONE);
            if (TextUtils.isEmpty(item.getPhotoThumbnail())) {
                url = item.getPhoto();
            } else {
                url = item.getPhotoThumbnail();
            }
        }else {
            iv_play.setVisibility(View.VISIBLE);
            url = item.getCover();
        }
        // Corners are rounded to 10 px after the center-crop; the atlas grid uses 14.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context)
                .load(url)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(iv_bg);

    }
}
