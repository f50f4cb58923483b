/*
 * Renders each selected-media row as an image plus a delete button, branching on the mediaType
 * field of the static DiscoverReleaseActivity.instance, which must be set before any row binds. An
 * item equal to the literal "1008611" is drawn as the add-photo drawable with delete hidden. Any
 * other item is passed to Glide as an image source with delete shown. Items must be non-null,
 * since equals is called on them.
 */
package com.dorreno.yuemian.discover.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.discover.view.DiscoverReleaseActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisReleaseMediaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(DisReleaseMediaAdapter.class);
    private final Context context;


    public DisReleaseMediaAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        ImageView src = holder.getView(R.id.item_media_src);
        ImageView dele = holder.getView(R.id.item_media_delete);
        // 照片
        if (DiscoverReleaseActivity.instance.mediaType == 1){
            // With mediaType 1, the literal is checked only at the last data position. Earlier
            // positions always load through Glide with delete shown, even if they hold that
            // literal.
            if (holder.getLayoutPosition() == getData().size()-1){
                if (item.equals("1008611")) {
                    dele.setVisibility(View.GONE);
                    src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
                } else {
                    dele.setVisibility(View.VISIBLE);
                    Glide.with(context)
                            .load(item)
                            .into(src);
                }
            }else {
                dele.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item)
                        .into(src);

            }
            // 视频
        } else if (DiscoverReleaseActivity.instance.mediaType == 2) {
            // With mediaType 2, the literal is checked at every position. For any mediaType other
            // than 1 or 2, neither branch runs, so a recycled holder keeps its previous image and
            // delete visibility.
            if (item.equals("1008611")) {
                dele.setVisibility(View.GONE);
                src.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
            } else {
                dele.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(item)
                        .into(src);
            }
        }

    }

}
