/*
 * Binds barrage entries to list rows, picking one of three renderings from the row's view type:
 * type 0 uses the gift layout, while types 1 (recharge) and 2 (VIP entrance) share one layout.
 * Each rendering loads a picture with Glide into barrage_head, wraps the nickname in a fixed
 * sentence and paints that nickname yellow with no underline. Only the gift rendering makes names
 * tappable, opening PersonalCenterActivity for the sender or the receiver; the other two attach
 * spans whose click does nothing. Span offsets are computed from string lengths, so the fixed text
 * pieces and their order decide every position.
 */
package com.dorreno.yuemian.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.HomeBarrageBean;
import com.dorreno.yuemian.bean.HomeBarrageEntity;
import com.dorreno.yuemian.home.view.PersonalCenterActivity;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeBarrageAdapter extends BaseMultiItemQuickAdapter<HomeBarrageEntity, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(HomeBarrageAdapter.class);

    private final Context context;

    /**
     * Types 1 and 2 map to the same item_home_barrage layout, so both renderings look up
     * barrage_head and barrage_content in it, as the gift layout must too.
     */
    public HomeBarrageAdapter(Context context) {
        this.context = context;
        addItemType(0, R.layout.item_home_barrage_gift);
        addItemType(1, R.layout.item_home_barrage);
        addItemType(2, R.layout.item_home_barrage);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBarrageEntity homeBarrageEntity) {
        // Each case matches one addItemType registration above; a view type outside 0 to 2 falls
        // through the switch and binds nothing.
        switch (holder.getItemViewType()) {
            case 0: // 礼物
                initGiftType(holder, homeBarrageEntity.getDataDTO());
                break;
            case 1: // 充值
                initRechargeType(holder, homeBarrageEntity.getDataDTO());
                break;
            case 2: // VIP登场
                initVipLoginType(holder, homeBarrageEntity.getDataDTO());
                break;
        }
    }

    private void initGiftType(BaseViewHolder holder, HomeBarrageBean.DataDTO dataDTO) {
        ImageView giftHead = holder.getView(R.id.barrage_head);
        TextView giftText = holder.getView(R.id.barrage_content);
        // The gift row shows the gift's picture rather than an avatar; one placeholder image
        // covers both the loading time and a failed load.
        Glide.with(context).load(dataDTO.getGiftPhoto())
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(giftHead);
        String senderNickname = dataDTO.getSendGiftNickname();
        String receiverNickname = dataDTO.getReceiverGiftNickname();
        String barrageContent = dataDTO.getBarrageContent();
        // The offsets below assume exactly this order: sender, 给, receiver, 送了, content. Both
        // nicknames must be non-null, since their lengths are read.
        String text = senderNickname + "给" + receiverNickname+"送了"+barrageContent;
        int senderNameStart = 0;
        int senderNameEnd = senderNickname.length();
        // Example: sender Amy and receiver Bob give Amy给Bob送了…, so the sender span is 0 to 3 and
        // the receiver span 4 to 7, skipping the 给 at index 3.
        int receiverNameStart = senderNickname.length() + 1; // 注意加1是因为有"给"字符
        int receiverNameEnd = senderNickname.length() + 1 + receiverNickname.length();
        SpannableString spannableString = new SpannableString(text);
        // 创建送礼用户的点击事件
        ClickableSpan senderNameClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转到个人中心页面
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("userId", "" + dataDTO.getSendGiftUserId());
                intent.putExtra("type", "Other");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling first, so the colour and underline
                // settings that follow override it.
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFF600"));
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        // 创建收礼用户的点击事件
        ClickableSpan receiverNameClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // 跳转到个人中心页面
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("userId", "" + dataDTO.getReceiverGiftUserId());
                intent.putExtra("type", "Other");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFF600"));
                ds.setUnderlineText(false); // 去掉下划线
            }
        };
        // 设置送礼用户和收礼用户的点击事件
        spannableString.setSpan(senderNameClickableSpan, senderNameStart, senderNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(receiverNameClickableSpan, receiverNameStart, receiverNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文本内容
        giftText.setMovementMethod(LinkMovementMethod.getInstance());
        // Without the LinkMovementMethod installed just above, the TextView would not pass touches
        // to the ClickableSpans, and neither nickname would respond.
        giftText.setText(spannableString);
    }

    private void initRechargeType(BaseViewHolder holder, HomeBarrageBean.DataDTO dataDTO) {
        ImageView giftHead = holder.getView(R.id.barrage_head);
        TextView giftText = holder.getView(R.id.barrage_content);
        // Recharge and VIP-entrance rows load the user's avatar instead of a gift picture.
        Glide.with(context).load(dataDTO.getAvatar())
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(giftHead);
        String barrageContent = dataDTO.getBarrageContent();
        // barrageContent is placed first and styled as the name, so its span runs from 0 to its
        // length; for Amy the text is Amy充值了VIP and the span covers 0 to 3.
        String text = barrageContent + "充值了VIP";
        int userNameStart = 0;
        int userNameEnd = barrageContent.length();
        // 创建可点击的文本
        SpannableString spannableString = new SpannableString(text);
        // 创建用户昵称的样式
        ClickableSpan barrageContentClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFF600"));
                ds.setUnderlineText(false); // 去掉下划线
            }

            // The empty click means the span only styles the name; even with LinkMovementMethod
            // set below, tapping it does nothing.
            @Override
            public void onClick(View widget) {
                //不做跳转处理
            }
        };
        spannableString.setSpan(barrageContentClickableSpan, userNameStart, userNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // 设置文本内容
        giftText.setMovementMethod(LinkMovementMethod.getInstance());
        giftText.setText(spannableString);
    }

    private void initVipLoginType(BaseViewHolder holder, HomeBarrageBean.DataDTO dataDTO) {

        ImageView giftHead = holder.getView(R.id.barrage_head);
        TextView giftText = holder.getView(R.id.barrage_content);
        Glide.with(context).load(dataDTO.getAvatar())
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(giftHead);
        String barrageContent = dataDTO.getBarrageContent();
        String text = "欢迎VIP会员" + barrageContent + "登场";
        //"欢迎VIP会员"占7个字符长度
        int userNameStart = 7;
        // Example: Amy gives 欢迎VIP会员Amy登场 with the span 7 to 10; changing the prefix text means
        // changing both 7s as well.
        int userNameEnd = 7 + barrageContent.length();
        SpannableString spannableString = new SpannableString(text);
        // 创建用户昵称的样式
        ClickableSpan barrageContentClickableSpan = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FFF600"));
                ds.setUnderlineText(false); // 去掉下划线
            }

            @Override
            public void onClick(View widget) {
                //不做跳转处理
            }
        };
        spannableString.setSpan(barrageContentClickableSpan, userNameStart, userNameEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        giftText.setMovementMethod(LinkMovementMethod.getInstance());
        giftText.setText(spannableString);
    }
}
