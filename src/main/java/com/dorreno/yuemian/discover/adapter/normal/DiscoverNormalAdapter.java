/*
 * Renders a mixed feed of posts, choosing one of six row layouts from each entry's item type and
 * filling it from the entry's DataDTO. convert routes each row by view type to a per-type binder,
 * and each binder first calls setBaseInfo for the shared header and footer before filling its own
 * body. Image and video taps build a list of ImageSerializableBean2 and start
 * AtlasBigPhotoNormalActivity with the extras "count" and "ImageBean", so that activity must read
 * those same keys. The stored Context serves both Glide loads and activity starts.
 */
package com.dorreno.yuemian.discover.adapter.normal;

import android.content.Context;
import android.content.Intent;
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
import com.dorreno.yuemian.bean.BbsNewestDynamicBean.DataDTO;
import com.dorreno.yuemian.bean.ImageSerializableBean2;
import com.dorreno.yuemian.bean.NewestDynamicEntity;
import com.dorreno.yuemian.discover.adapter.NewestPhotoAdapter;
import com.dorreno.yuemian.discover.view.normal.AtlasBigPhotoNormalActivity;
import com.dorreno.yuemian.profile.widget.CircleImageView;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DiscoverNormalAdapter extends BaseMultiItemQuickAdapter<NewestDynamicEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(DiscoverNormalAdapter.class);
    private final Context context;

    /**
     * Each addItemType call ties a numeric item type to a row layout, and the numbers must match
     * what NewestDynamicEntity reports. Lookup is by type, so registration order does not matter,
     * which is why 3 can come last.
     */
    public DiscoverNormalAdapter(Context context) {
        super();
        this.context = context;
        //纯文字的
        addItemType(0, R.layout.item_dis_newest_no_image_normal);
        //只有一张图片
        addItemType(1, R.layout.item_dis_newest_one_normal);
        //多张图片
        addItemType(2, R.layout.item_dis_newest_more_image_normal);
        //视频
        addItemType(4, R.layout.item_dis_newest_video_normal);
        //访问名片
        addItemType(5, R.layout.item_dis_newest_visit_card_normal);
        //个性签名
        addItemType(3, R.layout.item_dis_newest_signature_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewestDynamicEntity bbsNewestEntity) {
        //data显示出来的数据
        switch (helper.getItemViewType()) {
            // A type that reaches default binds nothing, leaving the row as it was.
            case 0:
                initNoImageType(helper, bbsNewestEntity.getDataDTO());
                break;
            case 1:
                initOneImageType(helper, bbsNewestEntity.getDataDTO());
                break;
            case 2:
                initMoreImageType(helper, bbsNewestEntity.getDataDTO());
                break;
            case 4:
                initVideoType(helper, bbsNewestEntity.getDataDTO());
                break;
            case 5:
                initOneImageCardType(helper, bbsNewestEntity.getDataDTO());
                break;
            case 3:
                initSignatureType(helper, bbsNewestEntity.getDataDTO());
                break;
            default:
                break;
        }
    }

    //发布类型：个性签名
    private void initSignatureType(BaseViewHolder helper, DataDTO data) {
        // Unlike the media types, the text is set without touching visibility, so an empty text
        // leaves a blank view in place rather than hiding it.
        setBaseInfo(helper, data);
        TextView content_tv = helper.getView(R.id.tv_discover_content);
        content_tv.setText(data.getBbs().getText());
    }

    /**
     * 发布类型：没有图片
     */
    private void initNoImageType(BaseViewHolder helper, DataDTO data) {
        setBaseInfo(helper, data);
        TextView content_tv = helper.getView(R.id.tv_discover_content);
        content_tv.setText(data.getBbs().getText());
    }

    /**
     * 发布类型：视频
     */
    private void initVideoType(BaseViewHolder helper, DataDTO data) {
        setBaseInfo(helper, data);
        TextView content_tv = helper.getView(R.id.tv_discover_content);
        ImageView img_iv = helper.getView(R.id.iv_discover_content);
        // Empty text is hidden with GONE so the media sits right under the header. The VISIBLE
        // branch is also needed because rows are recycled and an earlier binding may have hidden
        // the view; the other media binders repeat this pattern.
        if (!TextUtils.isEmpty(data.getBbs().getText())) {
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(data.getBbs().getText());
        } else {
            content_tv.setVisibility(View.GONE);
        }
        // CenterCrop runs first, then RoundedCorners rounds the result with a 10-pixel radius.
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        // Only the first photo entry is read, so a video post is expected to carry at least one
        // entry in getPhoto(). Its cover is shown, with the head placeholder both while loading
        // and on error.
        Glide.with(context).load(data.getPhoto().get(0).getCover()).apply(options).placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder).into(img_iv);
        img_iv.setOnClickListener(v -> {
            // The tap hands the viewer a one-element list holding the first entry's getPhoto()
            // value tagged "atlasVideo", and count 0 points at that single element.
            List<ImageSerializableBean2> videoList = new ArrayList<>();
            videoList.add(new ImageSerializableBean2(0, "atlasVideo", data.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) videoList);
            context.startActivity(intent);
        });
    }

    /**
     * 发布类型：一张图片
     */
    private void initOneImageType(BaseViewHolder helper, DataDTO data) {
        setBaseInfo(helper, data);
        TextView content_tv = helper.getView(R.id.tv_discover_content);
        ImageView img_iv = helper.getView(R.id.iv_discover_content);
        if (!TextUtils.isEmpty(data.getBbs().getText())) {
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(data.getBbs().getText());
        } else {
            content_tv.setVisibility(View.GONE);
        }
        LinearLayout.LayoutParams imgcard_iv_params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 获得窗口信息
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // 窗口的宽度
        int screenWidth = metrics.widthPixels;
        // 窗口高度
        int screenHeight = metrics.heightPixels;
        // A getFirstPhotoSize value below 1 scales a fixed 650-pixel height: 0.6 gives 650 high by
        // 390 wide after the int cast. A value of 1 or more ignores the number and uses two thirds
        // of the screen width by a third of its height, e.g. 720 wide and 780 high on a 1080 x
        // 2340 screen. Null falls back to 450 wide by 650 high.
        if (data.getBbs().getFirstPhotoSize() != null) {
            if (data.getBbs().getFirstPhotoSize() < 1) {
                imgcard_iv_params.height = 650;
                imgcard_iv_params.width = (int) (650 * data.getBbs().getFirstPhotoSize());
            } else {
                int indexHeight = screenHeight / 3;
                imgcard_iv_params.width = screenWidth - (screenWidth / 3);
                imgcard_iv_params.height = indexHeight;
            }
        } else {
            imgcard_iv_params.width = 450;
            imgcard_iv_params.height = 650;
        }
        // New LayoutParams are applied on every bind, so a recycled row never keeps the size from
        // its previous post.
        img_iv.setLayoutParams(imgcard_iv_params);
        String cardImage = "";
        // The thumbnail is preferred for display and the full photo is used only when the
        // thumbnail is empty, but the viewer is always given the full getPhoto() value.
        if (!TextUtils.isEmpty(data.getPhoto().get(0).getPhotoThumbnail())) {
            cardImage = data.getPhoto().get(0).getPhotoThumbnail();
        } else {
            cardImage = data.getPhoto().get(0).getPhoto();
        }
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context).load(cardImage).apply(options).placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder).into(img_iv);
        img_iv.setOnClickListener(v -> {
            List<ImageSerializableBean2> dapters = new ArrayList<>();
            dapters.add(new ImageSerializableBean2(0, "atlasImage", data.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) dapters);
            context.startActivity(intent);
        });
    }

    /**
     * 发布类型：访问名片
     */
    private void initOneImageCardType(BaseViewHolder helper, DataDTO data) {
        // Binds like initOneImageType except that no LayoutParams are set, so the image keeps
        // whatever size the card layout declares.
        setBaseInfo(helper, data);
        TextView content_tv = helper.getView(R.id.tv_discover_content);
        ImageView img_iv = helper.getView(R.id.iv_discover_content);
        if (!TextUtils.isEmpty(data.getBbs().getText())) {
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(data.getBbs().getText());
        } else {
            content_tv.setVisibility(View.GONE);
        }
        String cardImage = "";
        if (!TextUtils.isEmpty(data.getPhoto().get(0).getPhotoThumbnail())) {
            cardImage = data.getPhoto().get(0).getPhotoThumbnail();
        } else {
            cardImage = data.getPhoto().get(0).getPhoto();
        }
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context).load(cardImage).apply(options).placeholder(R.mipmap.page_iv_head_placeholder).error(R.mipmap.page_iv_head_placeholder).into(img_iv);
        img_iv.setOnClickListener(v -> {
            List<ImageSerializableBean2> dapters = new ArrayList<>();
            dapters.add(new ImageSerializableBean2(0, "atlasImage", data.getPhoto().get(0).getPhoto()));
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", 0);
            intent.putExtra("ImageBean", (Serializable) dapters);
            context.startActivity(intent);
        });
    }

    /**
     * 发布类型：多张图片
     */
    private void initMoreImageType(BaseViewHolder helper, DataDTO data) {
        setBaseInfo(helper, data);
        RecyclerView img_rv = helper.getView(R.id.discover_rv);
        TextView content_tv = helper.getView(R.id.tv_discover_content);
        if (!TextUtils.isEmpty(data.getBbs().getText())) {
            content_tv.setVisibility(View.VISIBLE);
            content_tv.setText(data.getBbs().getText());
        } else {
            content_tv.setVisibility(View.GONE);
        }
        // imageList (display sources, thumbnail first) and dapters (full photos for the viewer)
        // are filled in the same loop. Index i in one therefore matches index i in the other,
        // which the click handler below relies on.
        List<String> imageList = new ArrayList<>();
        List<ImageSerializableBean2> dapters = new ArrayList<>();
        for (int i = 0; i < data.getPhoto().size(); i++) {
            String cardImage = "";
            if (!TextUtils.isEmpty(data.getPhoto().get(i).getPhotoThumbnail())) {
                cardImage = data.getPhoto().get(i).getPhotoThumbnail();
            } else {
                cardImage = data.getPhoto().get(i).getPhoto();
            }
            imageList.add(cardImage);
            dapters.add(new ImageSerializableBean2(0, "atlasImage", data.getPhoto().get(i).getPhoto()));
        }
        NewestPhotoAdapter photoAdapter;
        // More than four images switch to three columns and the normal2 cell layout, while one to
        // four use two columns. For example, 5 images lay out as rows of 3 and 2, and 4 images
        // form a 2 by 2 grid. A fresh layout manager and adapter are made on every bind, so the
        // nested list never shows the previous row's photos.
        if (imageList.size() > 4) {
            //3列
            GridLayoutManager gridManager = new GridLayoutManager(context, 3);
            gridManager.setOrientation(GridLayoutManager.VERTICAL);
            img_rv.setLayoutManager(gridManager);
            photoAdapter = new NewestPhotoAdapter(context, R.layout.item_newest_photo_normal2, imageList);
            img_rv.setAdapter(photoAdapter);
            photoAdapter.notifyDataSetChanged();
        } else {
            //2列
            GridLayoutManager gridManager = new GridLayoutManager(context, 2);
            gridManager.setOrientation(GridLayoutManager.VERTICAL);
            img_rv.setLayoutManager(gridManager);
            photoAdapter = new NewestPhotoAdapter(context, R.layout.item_newest_photo_normal, imageList);
            img_rv.setAdapter(photoAdapter);
            photoAdapter.notifyDataSetChanged();
        }
        // The tapped grid position is passed as count, so the viewer opens on that same photo
        // within the full dapters list.
        photoAdapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent(context, AtlasBigPhotoNormalActivity.class);
            intent.putExtra("count", position);
            intent.putExtra("ImageBean", (Serializable) dapters);
            context.startActivity(intent);
        });
    }

    /**
     * 设置头像，昵称，性别，年龄，认证字段，发布时间，点赞信息，是否显示私信图标，是否显示删除和举报
     */
    private void setBaseInfo(BaseViewHolder helper, DataDTO data) {
        // Every binder calls this method, so each registered row layout is expected to contain all
        // thirteen views looked up here.
        CircleImageView head_iv = helper.getView(R.id.discover_head);
        TextView name_tv = helper.getView(R.id.discover_name);
        ImageView sex_iv = helper.getView(R.id.iv_discover_sex);
        TextView age_tv = helper.getView(R.id.tv_discover_age);
        ImageView reality_iv = helper.getView(R.id.iv_discover_reality);
        ImageView name_iv = helper.getView(R.id.iv_discover_name);
        ImageView msg_iv = helper.getView(R.id.iv_discover_msg);
        LinearLayout msgdelete_iv = helper.getView(R.id.iv_discover_delete);
        ImageView praise_iv = helper.getView(R.id.iv_discover_praise);
        TextView praise_tv = helper.getView(R.id.tv_discover_praise);
        TextView splicing_tv = helper.getView(R.id.discover_splicing);
        RelativeLayout age_rl = helper.getView(R.id.rl_discover_age);
        LinearLayout msgReport_ll = helper.getView(R.id.ll_discover_report);
        //title设置（发布时间）
        String title = "";
        String head = "";
        // The avatar thumbnail is used when present, with the full avatar as fallback. The default
        // person logo covers both loading and a failed load.
        if (!TextUtils.isEmpty(data.getAvatarThumbnail())) {
            head = data.getAvatarThumbnail();
        } else {
            head = data.getAvatar();
        }
        RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(context).load(head).apply(options).placeholder(R.mipmap.ic_person_deault_logo).error(R.mipmap.ic_person_deault_logo).into(head_iv);
        name_tv.setText(data.getNickname());
        // A non-empty birthday string is parsed to a date and turned into an age by HelperUtils;
        // without a birthday the tag shows 25.
        if (!TextUtils.isEmpty(data.getBirthday())) {
            age_tv.setText("" + HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(data.getBirthday())));
        } else {
            age_tv.setText("25");
        }
        /**===================区分性别=================**/
        if (data.getBbs().getSex() == 1) {
            sex_iv.setImageDrawable(context.getDrawable(R.mipmap.ic_nan));
            age_rl.setBackground(context.getDrawable(R.drawable.rectangle_dbe7ff_ra11));
            age_tv.setTextColor(context.getColor(R.color.color_4885FF));
        } else {
            sex_iv.setImageDrawable(context.getDrawable(R.mipmap.iv_nv));
            age_rl.setBackground(context.getDrawable(R.drawable.rectangle_ffd5e0_ra11));
            age_tv.setTextColor(context.getColor(R.color.color_FF487C));
        }

        /**===================时间,城市设置=================**/
        if (data.getBbs().getCity() != null && !TextUtils.isEmpty(data.getBbs().getCity())) {
            title = data.getBbs().getCreatTime() + " " + context.getString(R.string.release_spot) + data.getBbs().getCity();
            splicing_tv.setText(title);
        } else {
            splicing_tv.setText(data.getBbs().getCreatTime());
        }
        /**===================点赞设置=================**/
        if (data.isPraiseFlag()) {
            praise_iv.setImageDrawable(context.getDrawable(R.mipmap.ic_dianzan_sel));
            praise_tv.setTextColor(context.getColor(R.color.color_8262FF));
        } else {
            praise_iv.setImageDrawable(context.getDrawable(R.mipmap.ic_dianzan_dis));
            praise_tv.setTextColor(context.getColor(R.color.color_ff8484a8));
        }
        // A count of 0 or less shows the word label instead of a number, e.g. 0 gives the label
        // and 3 gives "3".
        if (data.getBbs().getVoteCount() > 0) {
            praise_tv.setText(data.getBbs().getVoteCount() + "");
        } else {
            praise_tv.setText("点赞");
        }
        String selfId = SharedUtil.getUserId();
        // The poster id is turned into a string by concatenation so it can be compared with the
        // stored user id string, e.g. a numeric 42 becomes "42".
        String getUserId = data.getBbs().getUserId() + "";
        /**===================区分是不是自己发布的，以此设置私信图标和删除图标的显示隐藏=================**/
        if (selfId.equals(getUserId)) {
            msg_iv.setVisibility(View.GONE);
            msgdelete_iv.setVisibility(View.VISIBLE);
            msgReport_ll.setVisibility(View.GONE);
        } else {
            msg_iv.setVisibility(View.VISIBLE);
            msgdelete_iv.setVisibility(View.GONE);
            msgReport_ll.setVisibility(View.VISIBLE);
            /**===================区分招呼过没有招呼过=================**/
            if (data.isGreetings()) {
                msg_iv.setImageDrawable(context.getDrawable(R.mipmap.ic_sixin));
            } else {
                msg_iv.setImageDrawable(context.getDrawable(R.mipmap.ic_dazhaohu));
            }
        }
        /**===================认证类型为2时显示认证图标=================**/
        if (data.getBbs().getAuthenticationType() == 2) {
            reality_iv.setVisibility(View.VISIBLE);
        } else {
            reality_iv.setVisibility(View.GONE);
        }
        /**===================区分是否有实名认证=================**/
        if (data.isAuthentication()) {
            name_iv.setVisibility(View.VISIBLE);
        } else {
            name_iv.setVisibility(View.GONE);
        }
    }
}
