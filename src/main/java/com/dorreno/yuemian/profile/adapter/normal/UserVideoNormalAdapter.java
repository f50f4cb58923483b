/*
 * Binds a user's video gallery items into a grid, loading each cover (the thumbnail first,
 * otherwise the photo field) through Glide with center crop and 12-pixel rounded corners. With
 * type 0, layout position 0 becomes a fixed tile showing ic_tianjia2. Other rows show either a
 * review-status overlay or a play icon, plus a check marker while delete mode is on. With any
 * other type only the cover is loaded. deleteZT is read at bind time, so changing it needs a
 * rebind of visible rows before it shows.
 */
package com.dorreno.yuemian.profile.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.UserDepotBean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class UserVideoNormalAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(UserVideoNormalAdapter.class);
    private final Context context;
    /**
     * 0自己点击进入的图集，1查看他人之图集
     */
    int type;

    /**
     * Delete-mode flag for type 0 rows after the first; true makes img_check visible on the next
     * bind.
     */
    private boolean deleteZT = false;

    public boolean isDeleteZT() {
        return deleteZT;
    }

    public void setDeleteZT(boolean deleteZT) {
        this.deleteZT = deleteZT;
    }

    public UserVideoNormalAdapter(Context context, int layoutResId, int type) {
        super(layoutResId);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView ivPhoto = helper.getView(R.id.item_photo_src);
        RelativeLayout photo_fail = helper.getView(R.id.item_photo_fail);
        ImageView photoFailIc = helper.getView(R.id.iv_photo_fail);
        ImageView photo_play = helper.getView(R.id.item_photo_play);
        TextView photoFailTv = helper.getView(R.id.tv_photo_fail);
        ImageView img_check = helper.getView(R.id.img_check);
        if (type == 0) {
            // The first position ignores its item and hides the overlay and play icon. It also
            // clears Glide so a pending load on a recycled view cannot overwrite the tile
            // drawable.
            if (helper.getLayoutPosition() == 0) {
                photo_fail.setVisibility(View.GONE);
                photo_play.setVisibility(View.GONE);
                Glide.with(context).clear(ivPhoto);
                ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_tianjia2));
                img_check.setVisibility(View.GONE);

            } else {
                // img_check's selected state follows the item's check flag on every bind.
                if (item.isCheck()) {
                    img_check.setSelected(true);
                } else {
                    img_check.setSelected(false);
                }

                String photo = !TextUtils.isEmpty(item.getPhotoThumbnail()) ? item.getPhotoThumbnail() : item.getPhoto();

                RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(12)));
                // page_iv_head_placeholder shows while loading, and ic_load_vedio_fail shows when
                // the load fails or the source is null.
                Glide.with(context).load(photo).apply(requestOptions1).placeholder(R.mipmap.page_iv_head_placeholder)
                        .error(R.mipmap.ic_load_vedio_fail).into(ivPhoto);

                // photoFlag 0 shows "审核中" without the fail icon, and 2 shows "未通过" with it; both
                // hide the play icon. Every other value hides the overlay and shows the play icon,
                // so the play icon appears only on items in neither of these two states.
                if (item.getPhotoFlag() == 0) {
                    photo_fail.setVisibility(View.VISIBLE);
                    photoFailIc.setVisibility(View.GONE);
                    photo_play.setVisibility(View.GONE);
                    photoFailTv.setText("审核中");
                } else if (item.getPhotoFlag() == 2) {
                    photo_fail.setVisibility(View.VISIBLE);
                    photoFailIc.setVisibility(View.VISIBLE);
                    photo_play.setVisibility(View.GONE);
                    photoFailTv.setText("未通过");
                } else {
                    photo_fail.setVisibility(View.GONE);
                    photo_play.setVisibility(View.VISIBLE);

                }

                if (deleteZT) {
                    img_check.setVisibility(View.VISIBLE);
                } else {
                    img_check.setVisibility(View.GONE);
                }

            }
        } else {

            // Only the cover is bound here; the overlay, play and check views keep whatever the
            // layout or an earlier bind left.
            String photo = !TextUtils.isEmpty(item.getPhotoThumbnail()) ? item.getPhotoThumbnail() : item.getPhoto();

            RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new MultiTransformation<>(
                    new CenterCrop(),
                    new RoundedCorners(12)));
            Glide.with(context).load(photo).apply(requestOptions1).placeholder(R.mipmap.page_iv_head_placeholder)
                    .error(R.mipmap.ic_load_vedio_fail).into(ivPhoto);
        }
    }

}
