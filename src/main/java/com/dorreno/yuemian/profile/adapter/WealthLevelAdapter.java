/*
 * Binds the wealth-level list, where each CharmLevelEntity picks one of two row layouts by its
 * item type. Only type-1 rows are filled in: a level range label, a title, and a title background
 * and level image, both chosen from the row's id. Type-0 rows show their layout as inflated, with
 * nothing bound. The two lookup helpers map ids 1 through 11 to numbered artwork, and
 * setLevelBackground is public and static so it can be called without an adapter instance.
 */
package com.dorreno.yuemian.profile.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.CharmLevelEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 财富等级
 */
public class WealthLevelAdapter extends BaseMultiItemQuickAdapter<CharmLevelEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(WealthLevelAdapter.class);
    /**
     * Needed to load drawables for the numbered backgrounds and images.
     */
    private final Context context;

    /**
     * Registers the layouts before any binding, so the base adapter can inflate the right one for
     * each entity's item type.
     */
    public WealthLevelAdapter(Context context) {
        super();
        this.context = context;
        addItemType(0, R.layout.item_charm_level_one);
        addItemType(1, R.layout.item_charm_level);

    }

    /**
     * Only type 1 is handled, so a type-0 row (the header layout) is left as inflated and gets no
     * data.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, CharmLevelEntity item) {
        switch(helper.getItemViewType()){
            case 1:
                initOtherType(helper, item.getDataDTO());
                break;
        }
    }

    /**
     * 初始化区域二
     */
    private void initOtherType(BaseViewHolder helper, CharmLevelBean.DataDTO item) {
        // All four views must exist in the type-1 layout, since each one is used below.
        TextView tvLevelRange = helper.getView(R.id.tv_level_range);
        RelativeLayout rlLevelTitle = helper.getView(R.id.rl_level_title);
        TextView tvLevelTitle = helper.getView(R.id.tv_level_title);
        ImageView ivLevel = helper.getView(R.id.iv_level);
        // A single-level band shows one number and a wider band shows both ends: min 3 and max 3
        // give "3级", while min 1 and max 5 give "1-5级".
        if (item.getMax() == item.getMin()) {
            tvLevelRange.setText(item.getMin() + "级");
        } else {
            tvLevelRange.setText(item.getMin() + "-" + item.getMax() + "级");
        }
        tvLevelTitle.setText(item.getTitle());
        // The id picks both the title background and the level image, so ids outside 1 to 11 get
        // neither.
        int id = item.getId();
        //设置背景
        setLevelBackground(context,id,rlLevelTitle);
        //设置图片
        setLevelImage(context,id,ivLevel);
    }

    /**
     * Each level from 1 to 11 maps to its own numbered background drawable, loaded through the
     * given context. Any other level leaves the layout's current background as it was.
     */
    public static void setLevelBackground(Context context, int level, RelativeLayout rlLevelTitle){
        if(level==1){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg1));
        }else if(level==2){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg2));
        }else if(level==3){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg3));
        }else if(level==4){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg4));
        }else if(level==5){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg5));
        }else if(level==6){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg6));
        }else if(level==7){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg7));
        }else if(level==8){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg8));
        }else if(level==9){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg9));
        }else if(level==10){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg10));
        }else if(level==11){
            rlLevelTitle.setBackground(context.getDrawable(R.mipmap.page_wealth_title_bg11));
        }
    }


    /**
     * Works like setLevelBackground, but sets the numbered level icon on the image view. A level
     * outside 1 to 11 keeps whatever drawable the view already holds.
     */
    private void setLevelImage(Context context, int level, ImageView ivLevel){
        if(level==1){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv1));
        }else if(level==2){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv2));
        }else if(level==3){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv3));
        }else if(level==4){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv4));
        }else if(level==5){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv5));
        }else if(level==6){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv6));
        }else if(level==7){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv7));
        }else if(level==8){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv8));
        }else if(level==9){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv9));
        }else if(level==10){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv10));
        }else if(level==11){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv11));
        }
    }
}
