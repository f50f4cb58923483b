/*
 * Binds user cards in a list with two row types, each with its own layout but identical filling.
 * convert chooses the path from the holder's view type, and both paths end in setBaseInfo.
 * setBaseInfo writes the avatar, nickname, signature, a summary line of age, last city and emotion
 * state, the greeting icon and two badges. The city appears whenever it is non-empty, with no
 * setting check. The greeting state depends on the id read from SharedUtil at each bind.
 */
package com.dorreno.yuemian.home.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.HomeUserEntity;
import com.dorreno.yuemian.profile.widget.CircleImageView;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeRecommendNormalAdapter extends BaseMultiItemQuickAdapter<HomeUserEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(HomeRecommendNormalAdapter.class);

    /**
     * Used for Glide loads and for the year string resource.
     */
    private final Context context;
    public HomeRecommendNormalAdapter(Context context) {
        this.context = context;
        // Both registered layouts need every view id that setBaseInfo fetches, since either row
        // type is bound through it.
        addItemType(0, R.layout.item_home_user_normal);
        addItemType(1, R.layout.item_home_user_vip_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserEntity item) {
        // Unregistered view types match no case and leave the row unfilled.
        switch (helper.getItemViewType()){
            case 0:
                initNoVipType(helper, item.getDataDTO());
                break;
            case 1:
                initHaveVipType(helper, item.getDataDTO());
                break;
        }
    }

    private void initNoVipType(BaseViewHolder helper, HomeUserBaseBean.DataDTO dataDTOBean){
        //基本信息
        setBaseInfo(helper, dataDTOBean);

    }

    private void initHaveVipType(BaseViewHolder helper, HomeUserBaseBean.DataDTO dataDTOBean){
        //基本信息
        setBaseInfo(helper, dataDTOBean);
    }

    //基本信息
    private void setBaseInfo(BaseViewHolder helper, HomeUserBaseBean.DataDTO dataDTOBean){
        //头像
        CircleImageView home_user_head = helper.getView(R.id.home_user_head);
        //昵称
        TextView home_user_name = helper.getView(R.id.home_user_name);
        //真实照片
        ImageView iv_home_user_reality = helper.getView(R.id.iv_home_user_reality);
        //真实姓名
        ImageView iv_home_user_name = helper.getView(R.id.iv_home_user_name);
        //打招呼
        ImageView iv_say_hi = helper.getView(R.id.iv_say_hi);
        //年龄、城市、情感状态
        TextView home_user_splicing = helper.getView(R.id.home_user_splicing);
        //签名
        TextView home_user_sign = helper.getView(R.id.home_user_sign);
        //在线布局
        LinearLayout line_online = helper.getView(R.id.line_online);
        // Each view is set in both branches so that a recycled row never shows the previous user's
        // state.
        if (dataDTOBean.isOnline()) {
            line_online.setVisibility(View.VISIBLE);
        } else {
            line_online.setVisibility(View.GONE);
        }

        // The thumbnail is used when it is non-empty; otherwise the full avatar is used.
        String url = "";
        if (!TextUtils.isEmpty(dataDTOBean.getAvatarThumbnail())) {
            url = dataDTOBean.getAvatarThumbnail();
        } else {
            url = dataDTOBean.getAvatar();
        }
        // Cropping fills the view first, then only the left corners are rounded with radius 20.
        RequestOptions requestCropOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        // One default portrait covers both the loading state and a failed load.
        Glide.with(context).load(url).apply(requestCropOptions)
                .placeholder(R.mipmap.ic_person_deault_logo)//加载占位符图
                .error(R.mipmap.ic_person_deault_logo)//加载失败
                .into(home_user_head);

        home_user_name.setText(dataDTOBean.getNickname());
        home_user_sign.setText(dataDTOBean.getSignature());
        // The summary joins age, then " · " and the city if present, then a space and the emotion
        // state if present. For example, with all three set the text is age, year suffix, " · ",
        // city, space, state.
        StringBuilder foods = new StringBuilder();
        if (!TextUtils.isEmpty(dataDTOBean.getBron())) {
            Date date = HelperUtils.timeFormatToDate(dataDTOBean.getBron());
            String age = HelperUtils.getAgeFromDate(date);
            foods.append(age);
            foods.append(context.getString(R.string.year));
        } else {
            // A missing birth date yields a fixed 25-year text.
            foods.append("25岁");
        }
        //城市
        if (!TextUtils.isEmpty(dataDTOBean.getLastCity())){
            // An empty or null city adds neither the separator nor any text.
            foods.append(" · ");
            foods.append(dataDTOBean.getLastCity());
        }
        if (!TextUtils.isEmpty(dataDTOBean.getEmotionState())) {
            foods.append(" ");
            foods.append(dataDTOBean.getEmotionState());
        }
        home_user_splicing.setText(foods);
        String spId = SharedUtil.getUserId();
        // The numeric id becomes a string for comparison with the stored id.
        String userId = dataDTOBean.getUserId() + "";
        // The greeting button is hidden only on the signed-in user's own card.
        if (spId.equals(userId)){
            iv_say_hi.setVisibility(View.GONE);
        }else{
            iv_say_hi.setVisibility(View.VISIBLE);
            // The image is chosen on each bind from isGreetings, so reused rows do not keep a
            // stale image.
            if (dataDTOBean.isGreetings()){
                iv_say_hi.setImageResource(R.mipmap.ic_sixin);
            }else {
                iv_say_hi.setImageResource(R.mipmap.ic_dazhaohu);
            }
        }
        //真实照片
        if (dataDTOBean.getAuthenticationType()==2){
            // Only an authentication type of exactly 2 shows the reality badge.
            iv_home_user_reality.setVisibility(View.VISIBLE);
        }else {
            iv_home_user_reality.setVisibility(View.GONE);
        }
        //真实姓名
        if (dataDTOBean.isAuthentication()){
            // The name badge depends on isAuthentication alone.
            iv_home_user_name.setVisibility(View.VISIBLE);
        }else {
            iv_home_user_name.setVisibility(View.GONE);
        }
    }
}
