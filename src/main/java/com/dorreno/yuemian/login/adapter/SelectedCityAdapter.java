/*
 * Fills one list row with the city name of each SelectedCityBean, with no selection state or
 * styling.
 */
package com.dorreno.yuemian.login.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.SelectedCityBean;

import java.util.ArrayList;
import java.util.List;

public class SelectedCityAdapter extends BaseQuickAdapter<SelectedCityBean, BaseViewHolder> {

    private List<SelectedCityBean> list = new ArrayList<>();
    private final Context context;

    public SelectedCityAdapter(Context context, int layoutResId, List<SelectedCityBean> list) {
        super(layoutResId,list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, SelectedCityBean bean) {
        // setText looks up item_selected_city in this row, so the layout id given to the
        // constructor must contain a view with that id.
        holder.setText(R.id.item_selected_city,bean.getCityName());
    }
}
