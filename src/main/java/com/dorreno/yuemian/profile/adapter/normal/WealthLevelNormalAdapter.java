/*
 * Lists wealth levels using two row layouts, and also offers public static helpers that style
 * views for a level id without needing an adapter instance. Each entity's item type selects one of
 * the layouts registered in the constructor. Type 0 rows are inflated but receive no binding,
 * while type 1 rows get a level range, a title and an image through initOtherType. The four static
 * helpers share one mapping shape: ids 1 to 11 pick the matching numbered resource. Any other id
 * leaves the view exactly as it was, so a reused view keeps its previous resource.
 */
package com.dorreno.yuemian.profile.adapter.normal;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.CharmLevelBean;
import com.dorreno.yuemian.bean.CharmLevelEntity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WealthLevelNormalAdapter extends BaseMultiItemQuickAdapter<CharmLevelEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(WealthLevelNormalAdapter.class);
    /**
     * Passed to setLevelImage when type 1 rows are bound.
     */
    private final Context context;

    public WealthLevelNormalAdapter(Context context) {
        super();
        this.context = context;
        // Only item types 0 and 1 have layouts here. An entity's type must be one of them to get a
        // row view.
        addItemType(0, R.layout.item_charm_level_one_normal);
        addItemType(1, R.layout.item_charm_level_normal);
    }


    @Override
    protected void convert(BaseViewHolder helper, CharmLevelEntity item) {
        // Type 0 rows get nothing bound, so their content is whatever item_charm_level_one_normal
        // declares.
        if (helper.getItemViewType() == 1) {
            initOtherType(helper, item.getDataDTO());
        }
    }

    /**
     * 其余条数
     */
    private void initOtherType(BaseViewHolder helper, CharmLevelBean.DataDTO item) {
        TextView nowLevel = helper.getView(R.id.tv_level_range);
        TextView title = helper.getView(R.id.tv_level_title);
        ImageView ivLevel = helper.getView(R.id.iv_level);

        // A single-level band prints one number, e.g. min 5 and max 5 give "5级", while min 1 and
        // max 3 give "1-3级".
        if (item.getMax() == item.getMin()) {
            nowLevel.setText(item.getMin() + "级");
        } else {
            nowLevel.setText(item.getMin() + "-" + item.getMax() + "级");
        }
        title.setText(item.getTitle());
        // The band's id, not its min or max level, picks the image. Ids outside 1 to 11 leave
        // iv_level with the drawable from its previous bind.
        int id = item.getId();
        setLevelImage(context, id, ivLevel);

    }

    /**
     * Sets rl_level's background from the page_wealth_title_bg_normal series by id. For example,
     * id 4 gives page_wealth_title_bg_normal4, while id 0 or 12 changes nothing.
     */
    public static void setLevelBackground(Context context, int id, RelativeLayout rl_level) {
        if (id == 1) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal1);

        } else if (id == 2) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal2);

        } else if (id == 3) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal3);

        } else if (id == 4) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal4);

        } else if (id == 5) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal5);

        } else if (id == 6) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal6);

        } else if (id == 7) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal7);

        } else if (id == 8) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal8);

        } else if (id == 9) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal9);

        } else if (id == 10) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal10);

        } else if (id == 11) {
            rl_level.setBackgroundResource(R.drawable.page_wealth_title_bg_normal11);
        }
    }

    /**
     * Same id mapping as setLevelBackground, but applied to a LinearLayout using the
     * page_wode_wealth_bg_normal series. For example, id 7 selects page_wode_wealth_bg_normal7.
     */
    public static void setLevelBackgroundWo(Context context, int id, LinearLayout rl_level) {
        if (id == 1) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal1);

        } else if (id == 2) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal2);

        } else if (id == 3) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal3);

        } else if (id == 4) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal4);

        } else if (id == 5) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal5);

        } else if (id == 6) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal6);

        } else if (id == 7) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal7);

        } else if (id == 8) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal8);

        } else if (id == 9) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal9);

        } else if (id == 10) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal10);

        } else if (id == 11) {
            rl_level.setBackgroundResource(R.drawable.page_wode_wealth_bg_normal11);
        }
    }


    /**
     * Maps ids 1 to 11 to page_wealth_iv1 through page_wealth_iv11 through Context.getDrawable,
     * which needs API level 21 or higher. These are the same drawables the type 1 list rows show.
     */
    public static void setLevelImage(Context context, int id, ImageView ivLevel) {
        if (id == 1) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv1));
        } else if (id == 2) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv2));
        } else if (id == 3) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv3));
        } else if (id == 4) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv4));
        } else if (id == 5) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv5));
        } else if (id == 6) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv6));
        } else if (id == 7) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv7));
        } else if (id == 8) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv8));
        } else if (id == 9) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv9));
        } else if (id == 10) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv10));
        } else if (id == 11) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.page_wealth_iv11));
        }
    }

    /**
     * Same id scheme as setLevelImage, drawn from the ic_page_wealth_iv series instead; for
     * example, id 11 gives ic_page_wealth_iv11. Unmatched ids leave ivLevel as it is.
     */
    public static void setLevelImageHead(Context context, int id, ImageView ivLevel) {
        if (id == 1) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv1));
        } else if (id == 2) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv2));
        } else if (id == 3) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv3));
        } else if (id == 4) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv4));
        } else if (id == 5) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv5));
        } else if (id == 6) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv6));
        } else if (id == 7) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv7));
        } else if (id == 8) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv8));
        } else if (id == 9) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv9));
        } else if (id == 10) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv10));
        } else if (id == 11) {
            ivLevel.setImageDrawable(context.getDrawable(R.mipmap.ic_page_wealth_iv11));
        }
    }
}
