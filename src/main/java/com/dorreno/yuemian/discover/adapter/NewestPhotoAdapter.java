/*
 * Shows one image per URL string and serves as the cells of the feed's nested photo grid. Each URL
 * is loaded by Glide, center-cropped with 10 px rounded corners, with the same placeholder
 * drawable shown while loading and on failure.
 */
package com.dorreno.yuemian.discover.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NewestPhotoAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(NewestPhotoAdapter.class);
    private final Context context;

    public NewestPhotoAdapter(Context context, int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageView imageView = holder.getView(R.id.item_newest_photo);
        // Transformations apply in the order given: CenterCrop runs first, then RoundedCorners
        // cuts the corners of the cropped image.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context).load(url).apply(options)
                .placeholder(R.mipmap.page_iv_placeholder)
                .error(R.mipmap.page_iv_placeholder)
                .into(imageView);
    }
}
