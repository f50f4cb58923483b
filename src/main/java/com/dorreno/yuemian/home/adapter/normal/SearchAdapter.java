/*
 * Binds search results, one user per row, into a single layout chosen by the caller. convert fills
 * the avatar, nickname, signature, a summary of age, last city and emotion state, the greeting
 * icon and two badges. The greeting state compares each row's user id with the id held by
 * SharedUtil. Unlike the home adapters, rows have no view types and bind straight from the user
 * data.
 */
package com.dorreno.yuemian.home.adapter.normal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.HomeUserBaseBean;
import com.dorreno.yuemian.profile.widget.CircleImageView;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SearchAdapter extends BaseQuickAdapter<HomeUserBaseBean.DataDTO, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(SearchAdapter.class);
    /**
     * Used for Glide loads and the year string resource.
     */
    private final Context context;
    private List<HomeUserBaseBean.DataDTO> list = new ArrayList<>();
    /**
     * The layout id goes to the base adapter, so it must contain every view id that convert
     * fetches.
     */
    public SearchAdapter(Context context, int layoutResId, @Nullable List<HomeUserBaseBean.DataDTO> data) {
        super(layoutResId, data);
        this.context = context;
        // Stores the same list reference the caller passed, so a null argument leaves list null in
        // place of the initial empty ArrayList.
        this.list = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeUserBaseBean.DataDTO item) {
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
        // Both branches set visibility so that recycled rows lose the previous user's marker.
        if (item.isOnline()) {
            line_online.setVisibility(View.VISIBLE);
        } else {
            line_online.setVisibility(View.GONE);
        }

        String url = "";
        // A non-empty thumbnail is preferred over the full avatar.
        if (!TextUtils.isEmpty(item.getAvatarThumbnail())) {
            url = item.getAvatarThumbnail();
        } else {
            url = item.getAvatar();
        }
        // The image is center-cropped, then only its left corners are rounded with radius 20.
        RequestOptions requestCropOptions = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCornersTransformation(20, 0, RoundedCornersTransformation.CornerType.LEFT));
        // The default portrait is shown while loading and on failure.
        Glide.with(context).load(url).apply(requestCropOptions)
                .placeholder(R.mipmap.ic_person_deault_logo)//加载占位符图
                .error(R.mipmap.ic_person_deault_logo)//加载失败
                .into(home_user_head);

        home_user_name.setText(item.getNickname());
        home_user_sign.setText(item.getSignature());
        // Age comes first, then " · " and the city if it is non-empty, then a space and the
        // emotion state if it is non-empty.
        StringBuilder foods = new StringBuilder();
        if (!TextUtils.isEmpty(item.getBron())) {
            Date date = HelperUtils.timeFormatToDate(item.getBron());
            String age = HelperUtils.getAgeFromDate(date);
            foods.append(age);
            foods.append(context.getString(R.string.year));
        } else {
            // A missing birth date gives a fixed 25-year text.
            foods.append("25岁");
        }
        //城市
        if (!TextUtils.isEmpty(item.getLastCity())){
            foods.append(" · ");
            foods.append(item.getLastCity());
        }
        if (!TextUtils.isEmpty(item.getEmotionState())) {
            foods.append(" ");
            foods.append(item.getEmotionState());
        }
        home_user_splicing.setText(foods);
        String spId = SharedUtil.getUserId();
        // The user id is converted to a string, so 42 becomes "42" for the equals check below.
        String userId = item.getUserId() + "";
        // The greeting button is hidden on the searcher's own card.
        if (spId.equals(userId)){
            iv_say_hi.setVisibility(View.GONE);
        }else{
            iv_say_hi.setVisibility(View.VISIBLE);
            // isGreetings selects the icon on every bind, so reused rows never keep a previous
            // image.
            if (item.isGreetings()){
                iv_say_hi.setImageResource(R.mipmap.ic_sixin);
            }else {
                iv_say_hi.setImageResource(R.mipmap.ic_dazhaohu);
            }
        }
        //真实照片
        if (item.getAuthenticationType()==2){
            // The reality badge appears only for authentication type 2.
            iv_home_user_reality.setVisibility(View.VISIBLE);
        }else {
            iv_home_user_reality.setVisibility(View.GONE);
        }
        //真实姓名
        if (item.isAuthentication()){
            // The name badge follows the separate isAuthentication flag.
            iv_home_user_name.setVisibility(View.VISIBLE);
        }else {
            iv_home_user_name.setVisibility(View.GONE);
        }
    }
}
