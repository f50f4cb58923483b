/*
 * Binds each ProvinceCheckBean to one row of a list, showing the province name from its AreaDTO. A
 * checked bean's row highlights its text and shows the selected_color layout. The list passed to
 * the constructor goes to the base adapter, which calls convert for each row it draws.
 */
package com.dorreno.yuemian.login.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ProvinceCheckBean;

import java.util.ArrayList;
import java.util.List;

public class ProvinceAdapter extends BaseQuickAdapter<ProvinceCheckBean, BaseViewHolder> {

    private List<ProvinceCheckBean> list = new ArrayList<>();
    private final Context context;

    public ProvinceAdapter(Context context, int layoutResId, List<ProvinceCheckBean> list) {
        super(layoutResId,list);
        this.context = context;
        this.list = list;
    }

    @Override
    protected void convert(BaseViewHolder holder, ProvinceCheckBean bean) {
        TextView item_procince = (TextView) holder.getView(R.id.item_procince);
        RelativeLayout relative_color = (RelativeLayout) holder.getView(R.id.selected_color);
        item_procince.setText(bean.getAreaDTO().getProvinceName());
        // Each branch resets both the text color and the selected_color layout, since a reused row
        // would otherwise keep the last bean's look. A checked bean gets color_F36B26 and a
        // visible layout; any other bean gets color_333333 and GONE.
        if (bean.isCheck()){
            item_procince.setTextColor(context.getResources().getColor(R.color.color_F36B26));
            relative_color.setVisibility(View.VISIBLE);
        } else {
            item_procince.setTextColor(context.getResources().getColor(R.color.color_333333));
            relative_color.setVisibility(View.GONE);
        }
    }
}
