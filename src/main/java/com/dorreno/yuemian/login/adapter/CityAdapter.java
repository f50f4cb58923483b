/*
 * Binds each CityCheckBean to one row of a BaseQuickAdapter list. The row shows the city name
 * taken from the bean's MallCityListDTO and marks itself as picked or not from the bean's check
 * flag. The list given to the constructor goes to the base adapter, which calls convert for each
 * row it draws.
 */
package com.dorreno.yuemian.login.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.CityCheckBean;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends BaseQuickAdapter<CityCheckBean, BaseViewHolder> {

    private List<CityCheckBean> list = new ArrayList<>();
    private final Context context;

    public CityAdapter(Context context, int layoutResId, List<CityCheckBean> list) {
        super(layoutResId,list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityCheckBean bean) {
        TextView item_procince = (TextView) holder.getView(R.id.item_procince);
        ImageView item_city_check = (ImageView) holder.getView(R.id.item_city_check);
        item_procince.setText(bean.getMallCityListDTO().getCityName());
        // Both branches set the text color and the check icon, because rows are recycled and a row
        // keeps whatever the previous bean set. A checked bean gets color_F36B26 and a visible
        // icon; any other bean gets color_333333 and GONE.
        if (bean.isCheck()){
            item_procince.setTextColor(context.getResources().getColor(R.color.color_F36B26));
            item_city_check.setVisibility(View.VISIBLE);
        } else {
            item_procince.setTextColor(context.getResources().getColor(R.color.color_333333));
            item_city_check.setVisibility(View.GONE);
        }
    }
}
