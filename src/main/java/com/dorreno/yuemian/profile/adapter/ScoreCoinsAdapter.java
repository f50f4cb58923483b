/*
 * Binds point-to-coin exchange options to rows, showing the coins received with the 金币 suffix and
 * the point cost with the 积分 suffix. It uses the same item type as the cash exchange list.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ScoreCashBean;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScoreCoinsAdapter extends BaseQuickAdapter<ScoreCashBean.DataDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(ScoreCoinsAdapter.class);

    /**
     * The context parameter is accepted but not stored.
     */
    public ScoreCoinsAdapter(Context context, int layoutResId, List<ScoreCashBean.DataDTO> mDataList) {
        super(layoutResId, mDataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScoreCashBean.DataDTO item) {
        ImageView ivScoreCoins = helper.getView(R.id.iv_score_coins);
        TextView tvCoinDescribe = helper.getView(R.id.tv_coin_describe);
        TextView tvCoinScore = helper.getView(R.id.tv_coin_score);

        // Unlike the cash list, there is no first-exchange note here, whatever the item's limited
        // flag says.
        tvCoinDescribe.setText(item.getReceive() + "金币");
        tvCoinScore.setText(item.getCost() + "积分");
    }
}
