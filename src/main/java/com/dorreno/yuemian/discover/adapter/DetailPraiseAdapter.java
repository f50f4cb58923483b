/*
 * Fills each praise-list row from a PraiseUserDTO. Glide loads the avatar thumbnail into
 * item_praise_head, and the nickname and creation time go into the two TextViews unchanged.
 */
package com.dorreno.yuemian.discover.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.DynamicDetailBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DetailPraiseAdapter extends BaseQuickAdapter<DynamicDetailBean.DataDTO.PraiseUserDTO, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(DetailPraiseAdapter.class);
    private final Context context;

    /**
     * layoutResId is the row layout, and it must contain the three ids that convert reads. The
     * context is kept for Glide requests.
     */
    public DetailPraiseAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, DynamicDetailBean.DataDTO.PraiseUserDTO item) {
        ImageView head = holder.getView(R.id.item_praise_head);
        TextView name = holder.getView(R.id.item_praise_name);
        TextView time = holder.getView(R.id.item_praise_time);
        // CenterCrop runs before RoundedCorners(10), so the image first fills the view's bounds
        // and then the cropped bitmap gets corners of radius 10 pixels. The placeholder and the
        // error image are both the default person logo, so a row that is still loading looks the
        // same as one whose load failed.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(10));

        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(item.getPraiseAvatarThumbnail())
                .apply(options)
                .placeholder(R.mipmap.ic_person_deault_logo))
                .error(R.mipmap.ic_person_deault_logo))
                .into(head);
        name.setText(item.getNickname());
        time.setText(item.getCreateTime());
    }

}
