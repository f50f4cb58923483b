/*
 * Binds recommended-user cards to rows, with a plain layout for item type 0 and a VIP layout for
 * type 1. Both types are filled by the same setBaseInfo, so the two layouts must share its view
 * ids. The card shows the avatar, a nickname styled by VIP status, the signature, and one summary
 * line of age plus the last city and emotion state when present. The greeting button is hidden on
 * the card matching the stored user id and otherwise takes a message or greet look from the
 * greetings flag. The two verification badges follow the data.
 */
package com.dorreno.yuemian.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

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

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeRecommendAdapter extends BaseMultiItemQuickAdapter<HomeUserEntity, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(HomeRecommendAdapter.class);

    private final Context context;

    public HomeRecommendAdapter(Context context) {
        this.context = context;
        // 加载不同UI资源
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
        // A non-empty thumbnail replaces the full avatar URL; an empty or failed load shows the
        // placeholder, since error uses the same image.
        if (!TextUtils.isEmpty(dataDTO.getAvatarThumbnail())) {
            userHeadUrl = dataDTO.getAvatarThumbnail();
        }
        // The crop happens before rounding, so the 20-pixel left-corner radius applies to the
        // final cropped image.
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
            // ContextCompat.getColor resolves the colour on every API level, whereas
            // Context.getColor needs API 23.
            userName.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        //个性签名
        userSign.setText(dataDTO.getSignature());

        //拼接字符串（年龄，城市，情感状态）
        String age = HelperUtils.getAgeFromDate(HelperUtils.timeFormatToDate(dataDTO.getBron()));

        // Example: age 25, last city C and state S give 25 and the year text, then · C, then S
        // after a space; with no city, the state follows the age with only a space.
        StringBuilder stringBuffer = new StringBuilder();
        //年龄
        stringBuffer.append(age).append(context.getString(R.string.year));

        if (!TextUtils.isEmpty(dataDTO.getLastCity())) {
            stringBuffer.append(" · ").append(dataDTO.getLastCity());
        }

        if (!TextUtils.isEmpty(dataDTO.getEmotionState())) {
            stringBuffer.append(" ").append(dataDTO.getEmotionState());
        }
        userSplicing.setText(stringBuffer);

        // 是否显示打招呼背景
        String userId = SharedUtil.getUserId();
        // Comparison is by String: the card's id is concatenated to text before equals, and a
        // match hides the greeting button on that card.
        if (userId.equals("" + dataDTO.getUserId())) {
            homeUserHelloMsg.setVisibility(View.GONE);
        } else {
            homeUserHelloMsg.setVisibility(View.VISIBLE);
            boolean greetings = dataDTO.isGreetings();
            // All three parts of the button are reset in each branch, so a recycled row never
            // mixes the message and greet looks.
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

        // Only authentication type 2 reveals the reality badge; setting both branches keeps
        // recycled rows from showing the previous item's badges.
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
