/*
 * Binds each string in the report screen's image list to a cell with a delete badge. The mode
 * comes from the mediaType field of the static ReportOtherNormalActivity.instance, which must
 * exist before any row binds. When mediaType is neither 1 nor 2, the cell is left untouched.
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
import com.dorreno.yuemian.discover.view.normal.ReportOtherNormalActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportImageNormalAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(ReportImageNormalAdapter.class);

    private final Context context;
    private final List<String> images1;

    /**
     * The list passed in is the initial data, and layoutResId is the cell layout used for every
     * row.
     */
    public ReportImageNormalAdapter(Context context, int layoutResId, List<String> images) {
        super(layoutResId, images);
        this.context = context;
        this.images1 = images;
    }

    @Override
    protected void convert(BaseViewHolder helper, String pickBean) {
        ImageView media_iv = helper.getView(R.id.item_report_src);
        ImageView mediaDelete_iv = helper.getView(R.id.item_report_delte);
        // Mode 1 allows the add tile only at the last position. There, the marker string "1008611"
        // hides the delete badge and shows the add-photo drawable, and any other string at any
        // position is loaded by Glide.
        if (ReportOtherNormalActivity.instance.mediaType == 1) {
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
        } else if (ReportOtherNormalActivity.instance.mediaType == 2) {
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
