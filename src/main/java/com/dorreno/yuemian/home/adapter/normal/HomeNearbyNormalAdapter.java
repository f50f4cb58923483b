/*
 * Binds user cards in a list with two row types, each with its own layout but the same filling
 * logic. convert picks the path from the holder's view type, and both paths call setBaseInfo.
 * setBaseInfo sets the avatar, nickname, signature, a summary line of age, distance and emotion
 * state, the greeting icon and two badges. The distance part appears only when
 * DefaultSelectedUtils.isShowCityOrDistance allows it. The greeting icon depends on comparing the
 * row's user with the id read from SharedUtil on every bind.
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
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;

import java.text.DecimalFormat;
import java.util.Date;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearbyNormalAdapter extends BaseMultiItemQuickAdapter<HomeUserEntity, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(HomeNearbyNormalAdapter.class);

    /**
     * Used both to start Glide loads and to read the year string resource; it is kept for the
     * adapter's whole life.
     */
    private final Context context;
    public HomeNearbyNormalAdapter(Context context) {
        this.context = context;
        // Type 0 rows inflate the normal layout and type 1 rows the VIP layout, so both layouts
        // must hold every view id that setBaseInfo looks up.
        addItemType(0, R.layout.item_home_user_normal);
        addItemType(1, R.layout.item_home_user_vip_normal);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserEntity item) {
        // A view type other than 0 or 1 matches no case and leaves the row unbound.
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
        //年龄、距离、情感状态
        TextView home_user_splicing = helper.getView(R.id.home_user_splicing);
        //签名
        TextView home_user_sign = helper.getView(R.id.home_user_sign);
        //在线布局
        LinearLayout line_online = helper.getView(R.id.line_online);
        // Every view state is set in both branches because rows are recycled; dropping an else
        // would leave a previous user's marker, badge or icon on a reused row.
        if (dataDTOBean.isOnline()) {
            line_online.setVisibility(View.VISIBLE);
        } else {
            line_online.setVisibility(View.GONE);
        }

        // The thumbnail wins, and the full avatar is used only when the thumbnail is null or
        // empty.
        String url = "";
        if (!TextUtils.isEmpty(dataDTOBean.getAvatarThumbnail())) {
            url = dataDTOBean.getAvatarThumbnail();
        } else {
            url = dataDTOBean.getAvatar();
        }
        // CenterCrop runs first so the image fills the view, then only the left corners are
        // rounded with radius 20 and no margin.
        RequestOptions requestCropOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        // The same default portrait is shown while the image loads and when the load fails.
        Glide.with(context).load(url).apply(requestCropOptions)
                .placeholder(R.mipmap.ic_person_deault_logo)//加载占位符图
                .error(R.mipmap.ic_person_deault_logo)//加载失败
                .into(home_user_head);

        home_user_name.setText(dataDTOBean.getNickname());
        home_user_sign.setText(dataDTOBean.getSignature());
        // The summary is built as age, then optionally " · " and the distance, then optionally a
        // space and the emotion state.
        StringBuilder foods = new StringBuilder();
        if (!TextUtils.isEmpty(dataDTOBean.getBron())) {
            Date date = HelperUtils.timeFormatToDate(dataDTOBean.getBron());
            String age = HelperUtils.getAgeFromDate(date);
            foods.append(age);
            foods.append(context.getString(R.string.year));
        } else {
            // Without a birth date a fixed 25-year text stands in for the computed age.
            foods.append("25岁");
        }
        //距离
        if (DefaultSelectedUtils.isShowCityOrDistance(context)){
            // A null distance adds nothing, not even the separator.
            if (dataDTOBean.getDistance() != null){
                String desText = "";
                // Above 1000 the value is divided by 1000.0 and shown with one decimal, so 1500
                // gives 1.5km and 1234 gives 1.2km; exactly 1000, or anything from 501 up to it,
                // shows the raw value plus m, and 500 or less shows <500m.
                if (dataDTOBean.getDistance()>1000){
                    desText = new DecimalFormat("#0.0").format(dataDTOBean.getDistance() / 1000.0) + "km";
                }else if(dataDTOBean.getDistance()<=500){
                    desText = "<500m";
                }else {
                    desText = dataDTOBean.getDistance() + "m";
                }
                foods.append(" · ");
                foods.append(desText);
            }
        }

        if (!TextUtils.isEmpty(dataDTOBean.getEmotionState())) {
            foods.append(" ");
            foods.append(dataDTOBean.getEmotionState());
        }
        home_user_splicing.setText(foods);
        String spId = SharedUtil.getUserId();
        // The row's id is turned into a string so that it can be compared with the stored id, so
        // an id of 42 becomes "42".
        String userId = dataDTOBean.getUserId() + "";
        // On the current user's own card the greeting button is hidden.
        if (spId.equals(userId)){
            iv_say_hi.setVisibility(View.GONE);
        }else{
            iv_say_hi.setVisibility(View.VISIBLE);
            // isGreetings picks between the ic_sixin and ic_dazhaohu images, and the image is set
            // on every bind so recycled rows never keep the old one.
            if (dataDTOBean.isGreetings()){
                iv_say_hi.setImageResource(R.mipmap.ic_sixin);
            }else {
                iv_say_hi.setImageResource(R.mipmap.ic_dazhaohu);
            }
        }
        //真实照片
        if (dataDTOBean.getAuthenticationType()==2){
            // The reality badge shows only when the authentication type is exactly 2; every other
            // value hides it.
            iv_home_user_reality.setVisibility(View.VISIBLE);
        }else {
            iv_home_user_reality.setVisibility(View.GONE);
        }
        //真实姓名
        if (dataDTOBean.isAuthentication()){
            // The name badge follows the separate isAuthentication flag, not the type checked
            // above.
            iv_home_user_name.setVisibility(View.VISIBLE);
        }else {
            iv_home_user_name.setVisibility(View.GONE);
        }
    }


}
