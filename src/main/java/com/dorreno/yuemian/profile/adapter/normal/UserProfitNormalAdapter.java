/*
 * Binds one income-detail row per entry, filling date, chat count and voice and video call
 * minutes. The viewTag chosen at construction decides whether the second column shows income
 * amounts or a gift count.
 */
package com.dorreno.yuemian.profile.adapter.normal;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.normal.OverviewList;

/**
 * 我的收益详情
 */
public class UserProfitNormalAdapter extends BaseQuickAdapter<OverviewList.DataDTO, BaseViewHolder> {

    /**
     * Fixed per adapter. True shows total and gift income as amounts, while false shows the gift
     * count instead and never looks up item_allProfit.
     */
    private boolean viewTag = false ;

    public UserProfitNormalAdapter(int layoutResId,boolean viewTag) {
        super(layoutResId);
        this.viewTag=viewTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, OverviewList.DataDTO entity) {
        // A null entry leaves the recycled row's previous text in place.
        if (entity != null) {

            TextView date =helper.getView(R.id.item_data) ;
            TextView profitJinBi =helper.getView(R.id.item_profitJinBi) ;
            TextView profitText =helper.getView(R.id.item_profitText) ;
            TextView profitVoice =helper.getView(R.id.item_profitVoice) ;
            TextView profitVideo =helper.getView(R.id.item_profitVideo) ;

            if(viewTag){
                TextView allProfit =helper.getView(R.id.item_allProfit) ;
                // "%.2f" rounds to two decimals using the device's default locale, e.g. 12.5
                // becomes "12.50".
                allProfit.setText(""+String.format("%.2f",entity.getTotalIncome()));
                profitJinBi.setText(""+String.format("%.2f",entity.getGiftIncome()));
            }else{
                profitJinBi.setText(""+entity.getGiftNum());
            }

            date.setText(""+entity.getDate());
            profitText.setText(""+entity.getChatNum());
            profitVoice.setText(""+entity.getVoiceCallMinutes());
            profitVideo.setText(""+entity.getVideoCallMinutes());
        }
    }

}
