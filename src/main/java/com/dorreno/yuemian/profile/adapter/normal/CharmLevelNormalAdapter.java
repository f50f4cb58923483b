/*
 * Binds the charm-level list with one of two row layouts per entity type, and fills in only type-1
 * rows. For a type-1 row it sets a range label, a title, and a level image chosen from the row's
 * id; unlike the wealth variant, it sets no title background. Three public static helpers map
 * levels 1 through 11 to numbered artwork for other views: a title background, a head icon, and a
 * LinearLayout background. Each helper does nothing for a level outside that range.
 */
package com.dorreno.yuemian.profile.adapter.normal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 魅力等级
 */
public class CharmLevelNormalAdapter extends BaseMultiItemQuickAdapter<CharmLevelEntity, BaseViewHolder> {
    /**
     * The logger is kept per class, as in the other adapters.
     */
    private static final Logger log = LoggerFactory.getLogger(CharmLevelNormalAdapter.class);
    /**
     * Holds the context used by setLevelImage to load the numbered charm icons.
     */
    private final Context context;

    /**
     * The layouts must be registered in the constructor, before the list binds any rows, so each
     * entity's type resolves to a layout.
     */
    public CharmLevelNormalAdapter(Context context) {
        super();
        this.context = context;
        addItemType(0, R.layout.item_charm_level_one_normal);
        addItemType(1, R.layout.item_charm_level_normal);

    }

    /**
     * Type-0 rows are skipped, so the header layout keeps its inflated content.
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
        // The view lookups assume the type-1 layout has these ids and no title container, since no
        // background is set here.
        TextView tvLevelRange = helper.getView(R.id.tv_level_range);
        TextView tvLevelTitle = helper.getView(R.id.tv_level_title);
        ImageView ivLevel = helper.getView(R.id.iv_level);
        // Equal bounds give one level, for example min 7 and max 7 give "7级". Different bounds
        // give a range, for example min 4 and max 6 give "4-6级".
        if (item.getMax() == item.getMin()) {
            tvLevelRange.setText(item.getMin() + "级");
        } else {
            tvLevelRange.setText(item.getMin() + "-" + item.getMax() + "级");
        }
        tvLevelTitle.setText(item.getTitle());
        // The row id doubles as the level number when choosing the icon.
        int id = item.getId();
        //设置图片
        setLevelImage(context,id,ivLevel);
    }

    /**
     * Sets a numbered drawable resource as the background by resource id, rather than loading it
     * through the context; the context argument is not read. Levels 1 to 11 each have their own
     * drawable, and any other value changes nothing.
     */
    public static void setCharmLevelBackground(Context context,int level, RelativeLayout rlLevelTitle){
        if(level==1){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal1);
        }else if(level==2){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal2);
        }else if(level==3){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal3);
        }else if(level==4){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal4);
        }else if(level==5){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal5);
        }else if(level==6){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal6);
        }else if(level==7){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal7);
        }else if(level==8){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal8);
        }else if(level==9){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal9);
        }else if(level==10){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal10);
        }else if(level==11){
            rlLevelTitle.setBackgroundResource(R.drawable.page_charm_title_bg_normal11);
        }
    }


    /**
     * Maps levels 1 to 11 to the numbered charm icons for list rows. Any other level leaves the
     * image unchanged.
     */
    private void setLevelImage(Context context, int level, ImageView ivLevel){
        if(level==1){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv1));
        }else if(level==2){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv2));
        }else if(level==3){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv3));
        }else if(level==4){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv4));
        }else if(level==5){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv5));
        }else if(level==6){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv6));
        }else if(level==7){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv7));
        }else if(level==8){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv8));
        }else if(level==9){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv9));
        }else if(level==10){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv10));
        }else if(level==11){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv11));
        }
    }

    /**
     * Like setLevelImage but uses the ic_-prefixed icon set, and it is static so callers outside
     * the adapter can pass their own context and view. Levels outside 1 to 11 leave the view as it
     * is.
     */
    public static void setLevelImageHead(Context context, int level, ImageView ivLevel){
        if(level==1){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv1));
        }else if(level==2){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv2));
        }else if(level==3){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv3));
        }else if(level==4){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv4));
        }else if(level==5){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv5));
        }else if(level==6){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv6));
        }else if(level==7){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv7));
        }else if(level==8){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv8));
        }else if(level==9){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv9));
        }else if(level==10){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv10));
        }else if(level==11){
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_charm_iv11));
        }
    }

    /**
     * Sets the background of a LinearLayout from the numbered set by resource id, for levels 1 to
     * 11. The context argument is not used, and other levels keep the current background.
     */
    public static void setLevelBackgroundWo(Context context,int level, LinearLayout ll){
        if(level==1){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal1);
        }else if(level==2){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal2);
        }else if(level==3){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal3);
        }else if(level==4){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal4);
        }else if(level==5){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal5);
        }else if(level==6){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal6);
        }else if(level==7){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal7);
        }else if(level==8){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal8);
        }else if(level==9){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal9);
        }else if(level==10){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal10);
        }else if(level==11){
            ll.setBackgroundResource(R.drawable.page_wode_charm_bg_normal11);
        }
    }


}
