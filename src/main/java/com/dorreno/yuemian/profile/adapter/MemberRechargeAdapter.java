/*
 * Binds membership purchase options to rows of a fixed layout. Each row shows the item's price and
 * title, and its background shows whether the item is checked. The checked flag is read from the
 * item on each bind, so which option is selected is tracked in the data list, not in the views.
 */
package com.dorreno.yuemian.profile.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.MallCommoditiesCheckBean;

import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MemberRechargeAdapter extends BaseQuickAdapter<MallCommoditiesCheckBean, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(MemberRechargeAdapter.class);

    /**
     * The four colors are set up here, but convert never applies them.
     */
    private final int colorTitleNormal = Color.parseColor("#D4BB9D");

    private final int colorPriceNormal = Color.parseColor("#FCE6BB");

    private final int colorTitleSelected = Color.parseColor("#333333");

    private final int colorPriceSelected = Color.parseColor("#573817");

    /**
     * The row layout is fixed, so callers pass only the list of options.
     */
    public MemberRechargeAdapter(List<MallCommoditiesCheckBean> data) {
        super(R.layout.item_member_buy_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MallCommoditiesCheckBean item) {

        TextView buyVipMoneyTv = helper.getView(R.id.buy_vip_money);
        TextView buyVipMoneyUnitTv = helper.getView(R.id.buy_vip_money_unit);
        TextView tv_vip_title = helper.getView(R.id.tv_vip_title);
        // The %d format needs an integral price. Formatting with the default locale writes the
        // digits the way the device's language does.
        buyVipMoneyTv.setText(String.format(Locale.getDefault(), "%d", item.getDataDTO().getPrice()));
        tv_vip_title.setText(item.getDataDTO().getTitle());
        View rl_buy_vip = helper.getView(R.id.rl_buy_vip);
        // Both branches set a background, so a recycled row never keeps the look of the row it
        // showed before.
        if (item.isCheck()) {
            rl_buy_vip.setBackgroundResource(R.mipmap.ic_charge_sel);
        } else {
             rl_buy_vip.setBackgroundResource(R.mipmap.ic_charge_dis);
        }
    }
}
