/*
 * Binds each recharge option row: a selected or unselected background from the item's check flag,
 * the price and coin amount as text, and a preferential badge shown only for purchase-limited
 * offers. Both branches of each choice set a value, so a reused row never carries over state from
 * an earlier item.
 */
package com.dorreno.yuemian.profile.adapter.normal;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.GoldCommoditiesCheckBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 充值页面列表
 */
public class RechargeListNormalAdapter extends BaseQuickAdapter<GoldCommoditiesCheckBean, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(RechargeListNormalAdapter.class);
    /**
     * Used to load the selected and unselected background drawables.
     */
    private final Context context;

    public RechargeListNormalAdapter(Context context, int layoutResId, @Nullable List<GoldCommoditiesCheckBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GoldCommoditiesCheckBean item) {
        TextView buyGoldMoney = helper.getView(R.id.buy_gold_money);
        TextView tvGoldNumber = helper.getView(R.id.tv_gold_number);
        RelativeLayout rlPreferential = helper.getView(R.id.rl_preferential);
        RelativeLayout rlBuyGold = helper.getView(R.id.rl_buy_gold);
        // The check flag lives on the wrapper bean, not on the data DTO, so selection state can
        // change without touching the server data.
        if (item.isCheck()){
            rlBuyGold.setBackground(context.getDrawable(R.mipmap.ic_charge_sel));
        }else{
            rlBuyGold.setBackground(context.getDrawable(R.mipmap.ic_charge_dis));
        }

        // Concatenating with an empty string turns the number into text. A bare int passed to
        // setText would be read as a string resource id.
        buyGoldMoney.setText(item.getDataDTO().getPrice() + "");
        tvGoldNumber.setText(item.getDataDTO().getAmount() + "");
        // GONE, rather than INVISIBLE, removes the badge from layout so it takes no space when the
        // offer is not limited.
        if (item.getDataDTO().isPurchaseLimited()){
            rlPreferential.setVisibility(View.VISIBLE);
        }else {
            rlPreferential.setVisibility(View.GONE);
        }
    }
}
