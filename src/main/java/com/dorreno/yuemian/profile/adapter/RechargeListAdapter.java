/*
 * Binds gold-coin purchase options to rows. Each row shows price and amount, swaps its background
 * on the item's checked flag, and shows a first-purchase offer badge only for limited items.
 * Drawables are loaded through the context passed to the constructor.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.GoldCommoditiesCheckBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RechargeListAdapter extends BaseQuickAdapter<GoldCommoditiesCheckBean, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(RechargeListAdapter.class);
    private final Context context;

    /**
     * The context is kept because convert needs it to load the background drawables.
     */
    public RechargeListAdapter(Context context, int layoutResId, List<GoldCommoditiesCheckBean> mDataList) {
        super(layoutResId, mDataList);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoldCommoditiesCheckBean item) {
        TextView buyGoldMoneyDollarTv = helper.getView(R.id.buy_gold_money);
        TextView goldNumTv = helper.getView(R.id.tv_gold_number);
        RelativeLayout rl_preferential = helper.getView(R.id.rl_preferential);
        RelativeLayout rl_buy_gold = helper.getView(R.id.rl_buy_gold);
        if (item.isCheck()) {
            // Both states set the background explicitly, so a reused row does not carry over a
            // highlight.
            rl_buy_gold.setBackground(context.getDrawable(R.mipmap.ic_charge_sel));
        } else {
            rl_buy_gold.setBackground(context.getDrawable(R.mipmap.ic_charge_dis));
        }
        // Appending an empty string turns the value into text. setText then shows it as written,
        // instead of taking the int overload that looks up a string resource.
        buyGoldMoneyDollarTv.setText(item.getDataDTO().getPrice() + "");
        goldNumTv.setText(item.getDataDTO().getAmount() + "");

        // 是否为首次优惠
        if (item.getDataDTO().isPurchaseLimited()) {
            // Visibility is set in both branches, so the badge cannot stay visible on a reused
            // row.
            rl_preferential.setVisibility(View.VISIBLE);
        } else {
            rl_preferential.setVisibility(View.GONE);
        }

    }
}
