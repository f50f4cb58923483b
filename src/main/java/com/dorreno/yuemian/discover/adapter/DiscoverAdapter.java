/*
 * Binds a mixed feed of posts to six row layouts, one per view type registered in the constructor.
 * convert reads the holder's view type and passes the entry's DataDTO to one per-type method. Each
 * of those first calls setBaseInfo to fill the shared parts of the row (avatar, name, age, sex,
 * time and city, praise, message or delete button, badges) and then fills its own body. Images
 * load through Glide center-cropped with 10 px rounded corners. Tapping an image starts
 * AtlasBigPhotoActivity with a start index and a list of full-size photo URLs.
 */
package com.dorreno.yuemian.discover.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.BbsNewestDynamicBean;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.NewestDynamicEntity;
import com.dorreno.yuemian.discover.view.AtlasBigPhotoActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverAdapter extends BaseMultiItemQuickAdapter<NewestDynamicEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(DiscoverAdapter.class);
    /**
     * Held for the adapter's lifetime and used to read drawables, strings and display metrics, to
     * scope Glide requests and to start activities. Calling startActivity without a new-task flag
     * only works when this is an Activity context.
     */
    private final Context context;
    /**
     * 相片类型. 0：没有图片；1：一张图；2：更多图片  <br/>
     * 3: 个性签名  <br/>
     * 4: 视频贴  5：名片贴
     */

    public DiscoverAdapter(Context context) {
        this.context = context;
        // Each view type number is tied to a layout here. The type an entity reports must be one
        // of these six numbers, and convert's switch uses the same numbers to decide how to fill
        // that layout.
        addItemType(0, R.layout.item_dis_newest_no_image);
        addItemType(1, R.layout.item_dis_newest_one);
        addItemType(2, R.layout.item_dis_newest_more_image);
        addItemType(3, R.layout.item_dis_newest_signature);
        addItemType(4, R.layout.item_dis_newest_video);
        addItemType(5, R.layout.item_dis_newest_visit_card);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewestDynamicEntity entity) {
        // Switches on the holder's type rather than re-reading the entity, so the binding always
        // matches the layout that was inflated. The default branch leaves a row of any other type
        // unbound.
        switch (holder.getItemViewType()) {
            case 0:
                // 无图
                initNoImageType(holder, entity.getDataDTO());
                break;
            case 1:
                // 一张图
                initOneImageType(holder, entity.getDataDTO());
                break;
            case 2:
                // 更多图片
                initMoreImageType(holder, entity.getDataDTO());
                break;
            case 3:
                // 个性签名
                initSignatureType(holder, entity.getDataDTO());
                break;
            case 4:
                // 视频贴
                initVideoType(holder, entity.getDataDTO());
                break;
            case 5:
                // 名片贴
                initOneImageCardType(holder, entity.getDataDTO());
                break;
            default:
                break;
        }
    }

    /**
     * 初始化无图类型
     */
    private void initNoImageType(BaseViewHolder holder, BbsNewestDynamicBean.DataDTO dataDTO) {
        // Unlike the image types, the text view is never hidden here and is set even when the text
        // is empty.
        setBaseInfo(holder, dataDTO);
        TextView tvContent = holder.getView(R.id.tv_discover_content);
        tvContent.setText(dataDTO.getBbs().getText());
    }

    /**
     * 视频帖子
     */
    private void initVideoType(BaseViewHolder holder, BbsNewestDynamicBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
        TextView tvContent = holder.getView(R.id.tv_discover_content);
        ImageView ivContent = holder.getView(R.id.iv_discover_content);
        // 文字内容
        if (!TextUtils.isEmpty(dataDTO.getBbs().getText())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dataDTO.getBbs().getText());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // 设置固定宽高
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.width = 650;
        params.height = 650;
        ivContent.setLayoutParams(params);
        // 图片
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),new RoundedCorners(10));
        // Shows the cover frame of the first photo entry. get(0) is read without a size check, so
        // the post needs at least one photo entry.
        Glide.with(context).load(dataDTO.getPhoto().get(0).getCover())
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(ivContent);
        // The viewer gets a single entry tagged "atlasVideo" that holds the first entry's photo
        // field, with start index 0.
        ivContent.setOnClickListener(view -> {
            ArrayList<ImageSerializableBean2> list = new ArrayList<>();
            list.add(new ImageSerializableBean2(0,"atlasVideo",dataDTO.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", list);
            context.startActivity(intent);
        });
    }

    /**
     * 一张图片
     */
    private void initOneImageType(BaseViewHolder holder, BbsNewestDynamicBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
        TextView tvContent = holder.getView(R.id.tv_discover_content);
        ImageView ivContent = holder.getView(R.id.iv_discover_content);
        // 文字内容
        if (!TextUtils.isEmpty(dataDTO.getBbs().getText())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dataDTO.getBbs().getText());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // 按首图宽高比设置图片大小
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 屏幕宽高
        DisplayMetrics metric = context.getResources().getDisplayMetrics();
        int width = metric.widthPixels;
        int height = metric.heightPixels;
        // The code uses getFirstPhotoSize as a width-to-height ratio. Below 1 (portrait), the
        // height is pinned to 650 px and the width is scaled; for example, 0.75 gives (int)(650 *
        // 0.75) = 487 px wide.
        if (dataDTO.getBbs().getFirstPhotoSize() != null) {
            if (dataDTO.getBbs().getFirstPhotoSize() < 1) {
                // 高固定为650，宽按比例
                params.height = 650;
                params.width = (int) (650 * dataDTO.getBbs().getFirstPhotoSize());
            } else {
                // A ratio of 1 or more ignores the exact ratio and uses two thirds of the screen
                // width by one third of the screen height. For example, a 1080 x 2340 screen gives
                // 1080 - 360 = 720 wide and 780 high.
                params.width = width - width / 3;
                params.height = height / 3;
            }
        } else {
            // With no ratio, the box defaults to 450 wide by 650 high.
            params.height = 650;
            params.width = 450;
        }
        ivContent.setLayoutParams(params);
        // 图片
        String imageUrl = !TextUtils.isEmpty(dataDTO.getPhoto().get(0).getPhotoThumbnail()) ?
                dataDTO.getPhoto().get(0).getPhotoThumbnail() :
                dataDTO.getPhoto().get(0).getPhoto();
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),new RoundedCorners(10));
        Glide.with(context).load(imageUrl)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(ivContent);
        ivContent.setOnClickListener(view -> {
            ArrayList<ImageSerializableBean2> list = new ArrayList<>();
            // The single entry is tagged "atlasImage", and index 0 makes the viewer open on it.
            list.add(new ImageSerializableBean2(0,"atlasImage",dataDTO.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", list);
            context.startActivity(intent);
        });
    }

    /**
     * 名片贴
     */
    private void initOneImageCardType(BaseViewHolder holder, BbsNewestDynamicBean.DataDTO dataDTO) {
        // The body is the same as the one-image type but without resizing, so the image view keeps
        // the size given in its layout.
        setBaseInfo(holder, dataDTO);
        TextView tvContent = holder.getView(R.id.tv_discover_content);
        ImageView ivContent = holder.getView(R.id.iv_discover_content);
        // 文字内容
        if (!TextUtils.isEmpty(dataDTO.getBbs().getText())) {
            tvContent.setVisibility(View.VISIBLE);
            tvContent.setText(dataDTO.getBbs().getText());
        } else {
            tvContent.setVisibility(View.GONE);
        }
        // 图片
        String imageUrl = !TextUtils.isEmpty(dataDTO.getPhoto().get(0).getPhotoThumbnail()) ?
                dataDTO.getPhoto().get(0).getPhotoThumbnail() :
                dataDTO.getPhoto().get(0).getPhoto();
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),new RoundedCorners(10));
        Glide.with(context).load(imageUrl)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(ivContent);
        ivContent.setOnClickListener(view -> {
            ArrayList<ImageSerializableBean2> list = new ArrayList<>();
            list.add(new ImageSerializableBean2(0,"atlasImage",dataDTO.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", list);
            context.startActivity(intent);
        });
    }

    /**
     * 更多图片
     */
    private void initMoreImageType(BaseViewHolder holder, BbsNewestDynamicBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
        RecyclerView rv = holder.getView(R.id.discover_rv);
        // Two lists are built in the same order: thumbnails for the grid and full photos for the
        // viewer. Grid position i therefore opens photo i. An empty photo list gives an empty
        // grid.
        List<String> stringList = new ArrayList<>();
        ArrayList<ImageSerializableBean2> list = new ArrayList<>();
        for (int i = 0; i < dataDTO.getPhoto().size(); i++) {
            String thumbnail = !TextUtils.isEmpty(dataDTO.getPhoto().get(i).getPhotoThumbnail()) ?
                    dataDTO.getPhoto().get(i).getPhotoThumbnail() :
                    dataDTO.getPhoto().get(i).getPhoto();
            stringList.add(thumbnail);
            String big = dataDTO.getPhoto().get(i).getPhoto();
            list.add(new ImageSerializableBean2(0, "atlasImage", big));
        }
        // A new three-column grid manager and a new NewestPhotoAdapter are created on every bind.
        // A recycled row's nested list is therefore replaced, not updated.
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        manager.setOrientation(RecyclerView.VERTICAL);
        rv.setLayoutManager(manager);
        NewestPhotoAdapter adapter = new NewestPhotoAdapter(context, R.layout.item_newest_photo, stringList);
        rv.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // position is the tapped cell and becomes the viewer's start index. The lambda captures
        // this bind's list, so each row opens its own photos.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(context, AtlasBigPhotoActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", list);
            context.startActivity(intent);
        });
    }

    /**
     * 个性签名类型
     */
    private void initSignatureType(BaseViewHolder holder, BbsNewestDynamicBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
        TextView tvContent = holder.getView(R.id.tv_discover_sign);
        TextView tvTime = holder.getView(R.id.tv_dis_sign_time);
        tvContent.setText(dataDTO.getBbs().getText());
        // Appends a fixed tag to the creation time; the string is concatenated, so the time prints
        // even if it is null.
        tvTime.setText(dataDTO.getBbs().getCreatTime() + " #个性签名");
        // STROKE on the TextView's own Paint draws the time as outlined glyphs. It is set on every
        // bind of this type, so recycled signature rows keep the same look.
        tvTime.getPaint().setStyle(Paint.Style.STROKE);
    }


    /**
     * 设置基本信息
     */
    private void setBaseInfo(BaseViewHolder holder, BbsNewestDynamicBean.DataDTO dataDTO) {
        ImageView discoverHead = holder.getView(R.id.discover_head);
        TextView discoverName = holder.getView(R.id.discover_name);
        ImageView ivSex = holder.getView(R.id.iv_discover_sex);
        TextView tvAge = holder.getView(R.id.tv_discover_age);
        ImageView ivReal = holder.getView(R.id.iv_discover_reality);
        ImageView ivName = holder.getView(R.id.iv_discover_name);
        ImageView ivMsg = holder.getView(R.id.iv_discover_msg);
        ImageView ivDelete = holder.getView(R.id.iv_discover_delete);
        ImageView ivPraise = holder.getView(R.id.iv_discover_praise);
        TextView tvPraise = holder.getView(R.id.tv_discover_praise);
        TextView tvSplicing = holder.getView(R.id.discover_splicing);
        RelativeLayout rlAge = holder.getView(R.id.rl_discover_age);
        LinearLayout reportLayout = holder.getView(R.id.ll_discover_report);
        // 头像
        String avatarUrl = !TextUtils.isEmpty(dataDTO.getAvatarThumbnail()) ?
                dataDTO.getAvatarThumbnail() :
                dataDTO.getAvatar();
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),new RoundedCorners(10));
        Glide.with(context).load(avatarUrl)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(discoverHead);
        // 名字
        discoverName.setText(dataDTO.getNickname());
        // 年龄
        tvAge.setText("" + HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(dataDTO.getBirthday())));
        // 性别
        if (dataDTO.getBbs().getSex() == 1) {
            // 男
            ivSex.setImageDrawable(context.getDrawable(R.mipmap.page_dis_man));
            rlAge.setBackground(context.getDrawable(R.drawable.rectangle_86c7fc_ra30));
        } else {
            ivSex.setImageDrawable(context.getDrawable(R.mipmap.page_dis_woman));
            rlAge.setBackground(context.getDrawable(R.drawable.rectangle_f99ec7_ra30));
        }
        // 发布时间/地点
        String workAndCity = (dataDTO.getBbs().getCity() != null && !(dataDTO.getBbs().getCity()).equals("")) ?
                dataDTO.getBbs().getCreatTime() + " " + context.getString(R.string.release_spot) + dataDTO.getBbs().getCity() :
                dataDTO.getBbs().getCreatTime();
        tvSplicing.setText(workAndCity);
        // 点赞状态
        if (dataDTO.isPraiseFlag()) {
            // Both branches set a drawable, so a recycled row never keeps the previous post's
            // praise state.
            ivPraise.setImageDrawable(context.getDrawable(R.mipmap.page_dis_praise_on));
        } else {
            ivPraise.setImageDrawable(context.getDrawable(R.mipmap.page_dis_praise_off));
        }
        // 点赞数量
        if (dataDTO.getBbs().getVoteCount() > 0) {
            tvPraise.setText("" + dataDTO.getBbs().getVoteCount());
        } else {
            tvPraise.setText("点赞");
        }
        // 右上角按钮：自己的动态显示删除，他人的显示打招呼/消息
        if (SharedUtil.getUserId().equals("" + dataDTO.getBbs().getUserId())) {
            ivMsg.setVisibility(View.GONE);
            ivDelete.setVisibility(View.VISIBLE);
            ivDelete.setImageDrawable(context.getDrawable(R.mipmap.page_dis_delete));
            // 举报
            reportLayout.setVisibility(View.GONE);
        } else {
            ivMsg.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.GONE);
            // 举报
            reportLayout.setVisibility(View.VISIBLE);
            // isGreetings picks the message icon; otherwise the hello icon is shown.
            if (dataDTO.isGreetings()) {
                ivMsg.setImageDrawable(context.getDrawable(R.mipmap.page_dis_msg));
            } else {
                ivMsg.setImageDrawable(context.getDrawable(R.mipmap.page_dis_hello));
            }
        }
        // 是否为真实认证用户
        if (dataDTO.getBbs().getAuthenticationType() == 2) {
            ivReal.setVisibility(View.VISIBLE);
        } else {
            ivReal.setVisibility(View.GONE);
        }
        // 身份认证标识
        if (dataDTO.isAuthentication()) {
            ivName.setVisibility(View.VISIBLE);
        } else {
            ivName.setVisibility(View.GONE);
        }
    }

}
