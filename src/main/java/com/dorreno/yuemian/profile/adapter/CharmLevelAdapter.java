/*
 * Shows the charm level table as a list with two row types taken from each CharmLevelEntity. Type
 * 0 rows use their own layout and get no binding in convert. Type 1 rows get a level range, title,
 * background and level image from the entity's CharmLevelBean.DataDTO. The bean's id picks one of
 * eleven numbered backgrounds and eleven numbered images, so both always match the same level.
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
 * 魅力等级表
 */

public class CharmLevelAdapter extends BaseMultiItemQuickAdapter<CharmLevelEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(CharmLevelAdapter.class);
    /**
     * Used to resolve the background and image drawables for each row.
     */
    private final Context context;

    public CharmLevelAdapter(Context context) {
        this.context = context;
        // Maps item types 0 and 1 to their layouts; each entity's item type decides which layout a
        // row uses.
        addItemType(0, R.layout.item_charm_level_one); // 第一个item跟其他item的数据源不同，需要区分开
        addItemType(1, R.layout.item_charm_level);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CharmLevelEntity item) {
        // Only type 1 rows read getDataDTO; type 0 rows are left exactly as their layout inflates
        // them.
        if (helper.getItemViewType() == 1) {
            initOtherType(helper, item.getDataDTO());
        }
    }

    /**
     * The bean's fields go straight into the four views, and one id drives both the background and
     * the image.
     */
    private void initOtherType(BaseViewHolder helper, CharmLevelBean.DataDTO bean) {
        TextView charmLevel = helper.getView(R.id.tv_level_range); // 等级范围
        RelativeLayout charmBack = helper.getView(R.id.rl_level_title); // 魅力称号背景
        TextView charmTitle = helper.getView(R.id.tv_level_title); // 魅力称号
        ImageView charmLevelPic = helper.getView(R.id.iv_level); // 魅力等级对应图片

        // 等级范围
        if (bean.getMax() == bean.getMin()) {
            // When min equals max, for example both 5, the text reads 5级 instead of 5-5级.
            charmLevel.setText(bean.getMin() + "级");
        } else {
            // For min 1 and max 4, this reads 1-4级.
            charmLevel.setText(bean.getMin() + "-" + bean.getMax() + "级");
        }

        // 称号
        charmTitle.setText(bean.getTitle());

        // 对应的所有信息
        int id = bean.getId();
        // 魅力称号背景
        setCharmLevelBackground(context, id, charmBack);
        //魅力等级对应图片
        setLevelImage(context, id, charmLevelPic);
    }

    // 魅力称号背景
    public static void setCharmLevelBackground(Context context, int id, RelativeLayout charmBack) {
        // Maps id 1 to 11 onto page_charm_title_bg1 to bg11. Any other id sets nothing, so the
        // view keeps whatever background it already had.
        if (id == 1) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg1));
        } else if (id == 2) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg2));
        } else if (id == 3) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg3));
        } else if (id == 4) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg4));
        } else if (id == 5) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg5));
        } else if (id == 6) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg6));
        } else if (id == 7) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg7));
        } else if (id == 8) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg8));
        } else if (id == 9) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg9));
        } else if (id == 10) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg10));
        } else if (id == 11) {
            charmBack.setBackground(context.getDrawable(R.mipmap.page_charm_title_bg11));
        }
    }

    private void setLevelImage(Context context, int id, ImageView levelImage) {
        // Uses the same id mapping as the background, onto page_charm_iv1 to iv11. Ids outside 1
        // to 11 leave the current image in place.
        if (id == 1) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv1));
        } else if (id == 2) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv2));
        } else if (id == 3) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv3));
        } else if (id == 4) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv4));
        } else if (id == 5) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv5));
        } else if (id == 6) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv6));
        } else if (id == 7) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv7));
        } else if (id == 8) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv8));
        } else if (id == 9) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv9));
        } else if (id == 10) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv10));
        } else if (id == 11) {
            levelImage.setImageDrawable(context.getDrawable(R.mipmap.page_charm_iv11));
        }
    }

}
