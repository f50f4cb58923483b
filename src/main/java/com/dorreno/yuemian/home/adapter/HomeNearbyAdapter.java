/*
 * Binds nearby-user cards to rows, with a plain layout for item type 0 and a VIP layout for type
 * 1. Both types run the same setBaseInfo, so the two layouts must share every view id it looks up.
 * setBaseInfo loads the avatar, styles the nickname by VIP status and builds one summary line of
 * age, optional distance and optional emotion state. It then sets the greeting button and the two
 * verification badges.
 */
package com.dorreno.yuemian.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.bean.HomeUserEntity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;

import java.text.DecimalFormat;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeNearbyAdapter extends BaseMultiItemQuickAdapter<HomeUserEntity, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(HomeNearbyAdapter.class);

    private final Context context;

    public HomeNearbyAdapter(Context context) {
        this.context = context;
        addItemType(0, R.layout.item_home_user);
        addItemType(1, R.layout.item_home_user_vip);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeUserEntity homeUserEntity) {
        switch (holder.getItemViewType()) {
            case 0: // 非VIP
                initNoVipType(holder, homeUserEntity.getDataDTO());
                break;
            case 1: // VIP
                initHaveVipType(holder, homeUserEntity.getDataDTO());
                break;
        }
    }

    private void initNoVipType(BaseViewHolder holder, HomeUserBaseBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
    }

    private void initHaveVipType(BaseViewHolder holder, HomeUserBaseBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);
    }

    private void setBaseInfo(BaseViewHolder holder, HomeUserBaseBean.DataDTO dataDTO) {
        ImageView userHead = holder.getView(R.id.home_user_head);
        TextView userName = holder.getView(R.id.home_user_name);
        ImageView userReality = holder.getView(R.id.iv_home_user_reality);
        ImageView userAuthentication = holder.getView(R.id.iv_home_user_name);
        RelativeLayout homeUserHelloMsg = holder.getView(R.id.rl_home_user_hellomsg);
        ImageView homeUserHelloMsgIv = holder.getView(R.id.iv_home_user_hellomsg);
        TextView homeUserHelloMsgTv = holder.getView(R.id.tv_home_user_hellomsg);
        TextView userSplicing = holder.getView(R.id.home_user_splicing);
        TextView userSign = holder.getView(R.id.home_user_sign);

        String userHeadUrl = dataDTO.getAvatar();
        // The thumbnail wins whenever it is non-empty; otherwise the full avatar is loaded, and an
        // empty or failing load ends on the placeholder image, which the error option also uses.
        if (!TextUtils.isEmpty(dataDTO.getAvatarThumbnail())) {
            userHeadUrl = dataDTO.getAvatarThumbnail();
        }
        // Center-crop runs first, so the 20-pixel radius, with no margin, is cut from the already
        // cropped bitmap and only the left corners are rounded.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        Glide.with(context)
                .load(userHeadUrl)
                .apply(options)
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(userHead);
        userName.setText(dataDTO.getNickname());
        //昵称设置
        if (dataDTO.isVip()) {
            HelperUtils.setTextViewStyles(userName);
        } else {
            userName.setTextColor(context.getColor(R.color.white));
        }
        //个性签名
        userSign.setText(dataDTO.getSignature());

        //拼接字符串（年龄，距离，情感状态）
        String age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(dataDTO.getBron()));

        // The line starts with the age worked out from the getBron date plus the year string; for
        // age 25, 1234 m and state S it reads 25 and the year text, then · 1.2km, then S after a
        // space.
        StringBuilder stringBuffer = new StringBuilder();
        //年龄
        stringBuffer.append(age).append(context.getString(R.string.year));

        if (dataDTO.getDistance() != null) {
            // 距离
            String distanceString = "";
            // 只有大于1000米的时候才会使用千米
            double distance = dataDTO.getDistance();
            // Above 1000 m the distance shows as kilometres to one decimal, so 1234 becomes 1.2km.
            // 500 m or less collapses to <500m, and anything above 500 up to exactly 1000 stays in
            // metres. DecimalFormat uses the default locale's decimal separator.
            if (distance > 1000) {
                DecimalFormat decimalFormat = new DecimalFormat("#0.0");
                String formattedDistance = decimalFormat.format(distance / 1000.0);
                distanceString = formattedDistance + "km";
            } else if (distance <= 500) {
                distanceString = "<500m";
            } else {
                // This prints the boxed distance's own string form rather than the unboxed double,
                // so its exact look depends on the type getDistance returns.
                distanceString = dataDTO.getDistance() + "m";
            }
            stringBuffer.append(" · ").append(distanceString);
        }

        if (!TextUtils.isEmpty(dataDTO.getEmotionState())) {
            stringBuffer.append(" ").append(dataDTO.getEmotionState());
        }
        userSplicing.setText(stringBuffer);

        // 是否显示打招呼背景
        String userId = SharedUtil.getUserId();
        // The id from SharedUtil.getUserId() is compared as a String with the card's id, turned
        // into one by concatenation; on a match the greeting button is hidden.
        if (userId.equals("" + dataDTO.getUserId())) {
            homeUserHelloMsg.setVisibility(View.GONE);
        } else {
            homeUserHelloMsg.setVisibility(View.VISIBLE);
            boolean greetings = dataDTO.isGreetings();
            // Background, icon and label are all set in both branches, so a recycled row never
            // keeps part of the other look.
            if (greetings) {
                // 渐变色需要替换对应文字和图标
                homeUserHelloMsg.setBackground(context.getDrawable(R.drawable.giadual_43bbf0_33dffd_ra30));
                homeUserHelloMsgIv.setImageResource(R.mipmap.page_personal_msg);
                homeUserHelloMsgTv.setText("私信");
            } else {
                homeUserHelloMsg.setBackground(context.getDrawable(R.drawable.giadual_99aff3_7f5dfa_ra30));
                homeUserHelloMsgIv.setImageResource(R.mipmap.page_personal_greet);
                homeUserHelloMsgTv.setText("打招呼");
            }
        }

        // Only authentication type 2 shows the reality badge. Each badge is set in both branches
        // because rows are recycled and would otherwise keep the visibility of the item shown
        // before.
        if (dataDTO.getAuthenticationType() == 2) {
            userReality.setVisibility(View.VISIBLE);
        } else {
            userReality.setVisibility(View.GONE);
        }
        if (dataDTO.isAuthentication()) {
            userAuthentication.setVisibility(View.VISIBLE);
        } else {
            userAuthentication.setVisibility(View.GONE);
        }
    }
}
