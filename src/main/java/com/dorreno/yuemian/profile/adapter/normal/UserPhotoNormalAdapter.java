/*
 * Binds a user's photo gallery items into a grid row by row, loading each image through Glide with
 * center crop and 12-pixel rounded corners. The type passed to the constructor picks the mode.
 * With 0, layout position 0 becomes a fixed tile showing ic_tianjia, and every other row shows a
 * review-status overlay plus a check marker while delete mode is on. With any other value only the
 * image is loaded. The deleteZT flag is read during binding, so toggling it changes rows only as
 * they are bound again.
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

public class UserPhotoNormalAdapter extends BaseQuickAdapter<UserDepotBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(UserPhotoNormalAdapter.class);
    private final Context context;
    /**
     * 0自己点击进入的图集，1查看他人之图集
     */
    int type;

    /**
     * Delete-mode flag: when true, type 0 rows other than the first show img_check. Setting it
     * does not refresh the list, so the caller has to trigger a rebind for visible rows to change.
     */
    private boolean deleteZT = false;

    public boolean isDeleteZT() {
        return deleteZT;
    }

    public void setDeleteZT(boolean deleteZT) {
        this.deleteZT = deleteZT;
    }

    public UserPhotoNormalAdapter(Context context, int layoutResId, int type) {
        super(layoutResId);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDepotBean.DataDTO item) {
        ImageView ivPhoto = helper.getView(R.id.item_photo_src);
        RelativeLayout photoFail = helper.getView(R.id.item_photo_fail);
        ImageView photoFailIc = helper.getView(R.id.iv_photo_fail);
        TextView photoFailTv = helper.getView(R.id.tv_photo_fail);
        ImageView img_check = helper.getView(R.id.img_check);
        if (type == 0) {
            // Position 0 ignores its item's data. Clearing Glide first cancels any load still
            // attached to a recycled view, so a late image cannot replace the static tile
            // drawable.
            if (helper.getLayoutPosition() == 0) {
                photoFail.setVisibility(View.GONE);
                Glide.with(context).clear(ivPhoto);
                ivPhoto.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_tianjia));
                img_check.setVisibility(View.GONE);
            } else {

                // The selected state of img_check mirrors the item's check flag on every bind, so
                // the marker follows the data rather than the row the view showed before.
                if (item.isCheck()) {
                    img_check.setSelected(true);
                } else {
                    img_check.setSelected(false);
                }

                // Falls back to the full photo whenever the thumbnail is null or empty.
                String photo = !TextUtils.isEmpty(item.getPhotoThumbnail()) ? item.getPhotoThumbnail() : item.getPhoto();
                RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new MultiTransformation<>(
                        new CenterCrop(),
                        new RoundedCorners(12)));
                Glide.with(context).load(photo).apply(requestOptions1).placeholder(R.mipmap.ic_load_photo_fial)
                        .error(R.mipmap.ic_load_photo_fial).into(ivPhoto);

                // photoFlag 0 shows the "审核中" overlay with ic_shenhezhong in color_3CE795, and 2
                // shows "未通过" with page_failed_pass_red_small in color_FF4350. Every other value
                // hides the overlay.
                if (item.getPhotoFlag() == 0) {
                    photoFail.setVisibility(View.VISIBLE);
                    photoFailTv.setText("审核中");
                    photoFailIc.setImageResource(R.mipmap.ic_shenhezhong);
                    photoFailTv.setTextColor(context.getResources().getColor(R.color.color_3CE795));
                } else if (item.getPhotoFlag() == 2) {
                    photoFail.setVisibility(View.VISIBLE);
                    photoFailTv.setText("未通过");
                    photoFailIc.setImageResource(R.mipmap.page_failed_pass_red_small);
                    photoFailTv.setTextColor(context.getResources().getColor(R.color.color_FF4350));
                } else {
                    photoFail.setVisibility(View.GONE);
                }

                if (deleteZT) {
                    img_check.setVisibility(View.VISIBLE);
                } else {
                    img_check.setVisibility(View.GONE);
                }

            }
        } else {
            // Other viewers get only the image; the overlay and check views are not touched in
            // this branch.
            String photo = !TextUtils.isEmpty(item.getPhotoThumbnail()) ? item.getPhotoThumbnail() : item.getPhoto();
            RequestOptions requestOptions1 = RequestOptions.bitmapTransform(new MultiTransformation<>(
                    new CenterCrop(),
                    new RoundedCorners(12)));
            Glide.with(context).load(photo).apply(requestOptions1).placeholder(R.mipmap.ic_load_photo_fial)
                    .error(R.mipmap.ic_load_photo_fial).into(ivPhoto);
        }
    }
}
