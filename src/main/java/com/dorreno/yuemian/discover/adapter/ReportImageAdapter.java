/*
 * Shows the picked images for a report plus an add tile, marked by a sentinel string. Real images
 * get a visible delete icon and are loaded with Glide; the add tile gets the add-photo drawable
 * and no delete icon. How a row is drawn depends on mediaType, read from the static
 * ReportOtherActivity.instance, so that instance must be set whenever rows bind.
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
import com.dorreno.yuemian.discover.view.ReportOtherActivity;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ReportImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(ReportImageAdapter.class);
    private final Context context;
    private final List<String> list;

    public ReportImageAdapter(Context context, int layoutResId, List<String> list) {
        super(layoutResId, list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, String url) {
        ImageView iv = holder.getView(R.id.item_report_src);
        ImageView delete = holder.getView(R.id.item_report_delte);
        // "1008611" 为添加按钮的占位项
        if (ReportOtherActivity.instance.mediaType == 1) {
            if (holder.getLayoutPosition() == getData().size() - 1) {
                // url.equals is called on the item, so list entries must be non-null.
                if (url.equals("1008611")) {
                    delete.setVisibility(View.GONE);
                    iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
                } else {
                    delete.setVisibility(View.VISIBLE);
                    Glide.with(context).load(url).into(iv);
                }
            } else {
                delete.setVisibility(View.VISIBLE);
                Glide.with(context).load(url).into(iv);
            }
        }else if (ReportOtherActivity.instance.mediaType == 2) {
            if (url.equals("1008611")) {
                delete.setVisibility(View.GONE);
                iv.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.page_release_add_photo_nomal));
            } else {
                delete.setVisibility(View.VISIBLE);
                Glide.with(context).load(url).into(iv);
            }
        }

    }
}
