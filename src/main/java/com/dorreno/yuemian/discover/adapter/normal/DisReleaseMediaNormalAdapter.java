/*
 * Binds each string in the release screen's media list to a thumbnail cell with a delete badge.
 * The branch taken depends on the mediaType field of the static
 * DiscoverReleaseNormalActivity.instance, so that activity must exist before any row binds. When
 * mediaType is neither 1 nor 2, neither view is touched and the cell keeps whatever its recycled
 * view last showed.
 */
package com.dorreno.yuemian.discover.adapter.normal;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.discover.view.normal.DiscoverReleaseNormalActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisReleaseMediaNormalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(DisReleaseMediaNormalAdapter.class);

    private final Context context;

    public DisReleaseMediaNormalAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String pickBean) {
        ImageView media_iv = helper.getView(R.id.item_media_src);
        ImageView mediaDelete_iv = helper.getView(R.id.item_media_delete);
        // In mode 1 only the last position may show the add tile. There, an entry equal to the
        // marker string "1008611" hides the delete badge and shows the add-photo drawable, while
        // every other entry at any position is loaded by Glide as an image source.
        if (DiscoverReleaseNormalActivity.instance.mediaType == 1) {
            //循环到最后一个
            if (helper.getLayoutPosition() == getData().size() - 1) {
                if (pickBean.equals("1008611")) {
                    mediaDelete_iv.setVisibility(View.GONE);
                    media_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
                } else {
                    mediaDelete_iv.setVisibility(View.VISIBLE);
                    Glide.with(context).load(pickBean).into(media_iv);
                }
            } else {
                mediaDelete_iv.setVisibility(View.VISIBLE);
                Glide.with(context).load(pickBean).into(media_iv);
            }
        } else if (DiscoverReleaseNormalActivity.instance.mediaType == 2) {
            if (pickBean.equals("1008611")) {
                mediaDelete_iv.setVisibility(View.GONE);
                media_iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
            } else {
                mediaDelete_iv.setVisibility(View.VISIBLE);
                Glide.with(context).load(pickBean).into(media_iv);
            }
        }
    }
}
