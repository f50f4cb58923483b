/*
 * Binds point-to-cash exchange options to rows. Each row shows the cash received, a description
 * that marks first-exchange-only offers, and the point cost with the 积分 suffix.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ScoreCashBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCashAdapter extends BaseQuickAdapter<ScoreCashBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(ScoreCashAdapter.class);

    /**
     * The context parameter is accepted but not stored.
     */
    public ScoreCashAdapter(Context context, int layoutResId, List<ScoreCashBean.DataDTO> mDataList) {
        super(layoutResId, mDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreCashBean.DataDTO item) {
        TextView tvCashMoney = helper.getView(R.id.tv_cash_money);
        TextView tvCashDescribe = helper.getView(R.id.tv_cash_describe);
        TextView tvCashScore = helper.getView(R.id.tv_cash_score);

        // The received value appears twice: bare in the amount view and with the 元 unit in the
        // description.
        tvCashMoney.setText(item.getReceive() + "");
        // Limited items get the first-exchange note after the amount. Other items show only the
        // amount and unit.
        if (item.isPurchaseLimited()) {
            tvCashDescribe.setText(item.getReceive() + "元（首次兑换专用）");
        } else {
            tvCashDescribe.setText(item.getReceive() + "元");
        }
        tvCashScore.setText(item.getCost() + "积分");
    }
}
