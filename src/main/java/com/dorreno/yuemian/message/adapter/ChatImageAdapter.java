/*
 * Shows a grid of a user's photos and videos and opens a full-screen viewer when one is tapped.
 * convert picks one image per item: the thumbnail or full photo for type 1, or the cover with a
 * play badge for any other type. Glide loads that image center-cropped with rounded corners. The
 * click listener set here passes the whole list plus the tapped position, so the viewer can open
 * at the matching entry.
 */
package com.dorreno.yuemian.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.UserDepotBean;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatImageAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(ChatImageAdapter.class);
    private final Context context;

    public ChatImageAdapter(Context context, int layoutResId, @Nullable List<UserDepotBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        // The list is rebuilt from getData() on every tap, so it matches the adapter's current
        // items, one entry each and in the same order; that keeps "count" = position pointing at
        // the tapped item.
        setOnItemClickListener((adapter, view, position) -> {
            List<ImageSerializableBean2> imgUrls = new ArrayList<>();
            for (UserDepotBean.DataDTO dat : getData()) {
                // photoType 1 is tagged "atlasImage" and any other value "atlasVideo", and the
                // viewer gets the full photo value, not the thumbnail.
                imgUrls.add(new ImageSerializableBean2(0, dat.getPhotoType() == 1 ? "atlasImage" : "atlasVideo", dat.getPhoto()));
            }
            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", position);
            // The cast picks the Serializable overload of putExtra; ArrayList is serializable, so
            // the list can travel in the Intent.
            intent.putExtra("ImageBean", (Serializable)imgUrls);
            context.startActivity(intent);
        });
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView imageView = (ImageView) helper.getView(R.id.item_center_photo);
        ImageView playView = (ImageView) helper.getView(R.id.item_center_play);
        String imgUrl=null;
        if (item.getPhotoType() == 1) { //图片
            playView.setVisibility(View.GONE);
            // A null or empty thumbnail falls back to the full photo.
            if(!TextUtils.isEmpty(item.getPhotoThumbnail())){ //有缩率图
                imgUrl=item.getPhotoThumbnail();
            }else{
                imgUrl=item.getPhoto();
            }
        } else {
            // Every non-1 type is treated as video: the play badge is shown and the cover image is
            // loaded instead of the photo.
            playView.setVisibility(View.VISIBLE);
            imgUrl=item.getCover();//视频封面
        }

        // CenterCrop runs before RoundedCorners(20), so the corners are rounded on the cropped
        // image.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),new RoundedCorners(20));
        Glide.with(context)
                .load(imgUrl)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(imageView);
    }
}
