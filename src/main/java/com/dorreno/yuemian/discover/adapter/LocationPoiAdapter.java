/*
 * Lists location results, each showing a name and an address taken from the wrapped location bean.
 * An item whose check flag is set gets the accent title colour and a visible check mark; every
 * other item gets a grey title and no mark. Selection lives only in the items' check flags, so a
 * row changes only when it is rebound.
 */
package com.dorreno.yuemian.discover.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.LocationPoiCheckBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LocationPoiAdapter extends BaseQuickAdapter<LocationPoiCheckBean, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(LocationPoiAdapter.class);
    private final Context context;

    public LocationPoiAdapter(Context context, int layoutResId, List<LocationPoiCheckBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, LocationPoiCheckBean data) {
        TextView tvTitle = holder.getView(R.id.location_poi_title);
        TextView tvAddress = holder.getView(R.id.location_poi_address);
        ImageView check = holder.getView(R.id.location_poi_check);
        // Both branches set the colour and the visibility, so a recycled row drops the previous
        // item's selected look.
        if (data.isCheck()) {
            tvTitle.setTextColor(context.getColor(R.color.color_A892F9));
            check.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setTextColor(context.getColor(R.color.color_cccccc));
            check.setVisibility(View.GONE);
        }
        tvTitle.setText(data.getLocationPoiBean().getName());
        tvAddress.setText(data.getLocationPoiBean().getAddress());
    }
}
