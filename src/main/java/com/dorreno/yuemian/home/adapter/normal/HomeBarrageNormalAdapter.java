/*
 * Renders the home-screen barrage feed, where each entry becomes one line of rich text built from
 * a HomeBarrageBean.DataDTO. The item type picks the template: 0 announces a gift and makes the
 * sender and receiver names clickable, 1 a membership recharge and 2 a VIP login. Each template
 * appends bracketed tags after its sentence, and images are then laid over those tags by character
 * offset. Every hard-coded length must therefore match the tag and template text exactly, or the
 * images and colors will land on the wrong characters.
 */
package com.dorreno.yuemian.home.adapter.normal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.baidu.idl.face.platform.utils.DensityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.HomeBarrageBean;
import com.dorreno.yuemian.bean.HomeBarrageEntity;
import com.dorreno.yuemian.home.view.PersonalCenterActivity;
import com.dorreno.yuemian.utils.MyImageSpan;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HomeBarrageNormalAdapter extends BaseMultiItemQuickAdapter<HomeBarrageEntity, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(HomeBarrageNormalAdapter.class);

    /**
     * Used for resources, for the dp-to-pixel conversion and for starting PersonalCenterActivity
     * when a name is tapped.
     */
    private final Context context;

    public HomeBarrageNormalAdapter(Context context) {
        this.context = context;
        // Types 1 and 2 share one layout and only type 0 uses the gift layout. Every layout must
        // contain a barrage_content TextView, because each binder looks it up.
        addItemType(0, R.layout.item_home_barrage_gift_normal);
        addItemType(1, R.layout.item_home_barrage_nomal);
        addItemType(2, R.layout.item_home_barrage_nomal);

    }

    @Override
    protected void convert(BaseViewHolder holder, HomeBarrageEntity entity) {
        //根据type 绑定不同的布局
        switch (holder.getItemViewType()) {
            case 0:
                initGiftType(holder, entity.getDataDTO());
                break;

            case 1:
                initRechargeType(holder, entity.getDataDTO());
                break;

            case 2:
                initVipLoginType(holder, entity.getDataDTO());
                break;

            // Any type other than 0, 1 or 2 binds nothing.
            default:
        }
    }

    /**
     * Builds the sentence as sender, 送给, receiver, the content inside 「」, and a fixed closing
     * phrase. Example with sender Ann, receiver Bo and content Rose: Ann spans 0 to 3, Bo spans 5
     * to 7 after the two-character 送给, and 「Rose」 spans 7 to 13 because the brackets add two
     * characters.
     */
    private void initGiftType(BaseViewHolder holder, HomeBarrageBean.DataDTO data) {
        TextView barrage_content = holder.getView(R.id.barrage_content);
        String sender = data.getSendGiftNickname();
        String receiver = data.getReceiverGiftNickname();
        String content = data.getBarrageContent();

        String originText = sender + "送给" + receiver + "「" + content + "」,赶紧去祝福他们吧！";

        // The four tags are 10, 10, 11 and 11 characters long, which are the widths passed to
        // setImageStyle below.
        String originImageText = originText + "[applause][applause][celebrate][celebrate]";

        //记录开始位置
        int startIndex = 0;

        //第一位置显示紫色
        int sendIndex = sender.length();
        //第一个按钮，紫色点击回调
        ClickableSpan firstClick = new ClickableSpan() {

            @Override
            public void onClick(View widget) {
                // Opens PersonalCenterActivity for the sender, passing the id as a string extra
                // along with type Other.
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                intent.putExtra("userId", "" + data.getSendGiftUserId());
                intent.putExtra("type", "Other");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Calling super first and then overriding color and underline replaces the default
                // link look with plain purple text.
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };

        //第二位置显示紫色
        int receiverIndexStart = sender.length() + 2;
        int receiverIndexEnd = sender.length() + 2 + receiver.length();

        //第二个按钮，紫色点击回调
        ClickableSpan secondClick = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, PersonalCenterActivity.class);
                // Same as the sender click, but with the receiver's id.
                intent.putExtra("userId", "" + data.getReceiverGiftUserId());
                intent.putExtra("type", "Other");
                context.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };

        //最后一位置显示粉色
        //记录开始位置
        int thridStartIndex = sender.length() + 2 + receiver.length();
        // The range covers the content plus its two corner brackets, so 「 and 」 are pink as well.
        int thridEndIndex = sender.length() + 2 + receiver.length() + content.length() + 2;
        //第三个位置，粉色，无点击事件
        ClickableSpan thridClcik = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#FF4986"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
            }
        };

        SpannableString spannableString = new SpannableString(originImageText);
        spannableString.setSpan(firstClick, startIndex, sendIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(secondClick, receiverIndexStart, receiverIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(thridClcik, thridStartIndex, thridEndIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the ClickableSpan callbacks never receive taps, and the names
        // would be colored but not clickable.
        barrage_content.setMovementMethod(LinkMovementMethod.getInstance());
        // With originText of length n, the images cover n to n+10, n+10 to n+20, n+20 to n+31 and
        // n+31 to n+42, which is exactly the tag block.
        SpannableString spannableStringImg = setImageStyle(spannableString,
                originText.length(),
                originText.length() + 10,
                originText.length() + 10,
                originText.length() + 10 + 10,
                originText.length() + 10 + 10,
                originText.length() + 10 + 10 + 11,
                originText.length() + 10 + 10 + 11,
                originText.length() + 10 + 10 + 11 + 11
        );

        barrage_content.setText(spannableStringImg);



    }

    /**
     * Example with content Li: Li is purple from 0 to 2, and 8 to 11 covers the space and 会员 after
     * 刚刚充值了. In the tag block each tag has a space on either side. Spans of 9, 9, 12, 12, 13 and
     * 13 characters each take one tag with its neighbouring spaces, adding up to the block's 68
     * characters.
     */
    private void initRechargeType(BaseViewHolder holder, HomeBarrageBean.DataDTO data) {
        TextView barrage_content = holder.getView(R.id.barrage_content);
        String content = data.getBarrageContent();
        String originText = content + " 刚刚充值了 会员 快去围观吧! ";

        String originImageText = originText + " [crown]  [crown]  [applause]  [applause]  [celebrate]  [celebrate] ";
        SpannableString spannableString = new SpannableString(originImageText);

        //记录开始位置
        int startIndex = 0;

        //第一位置显示紫色
        int sendIndex = content.length();
        //第一个按钮，紫色
        ClickableSpan sendClick = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View widget) {
            }
        };

        //第二位置显示紫色
        int receiverIndexStart = content.length() + 6;
        int receiverIndexEnd = content.length() + 9;
        //第二个按钮，紫色
        ClickableSpan clickListenerReceiver = new ClickableSpan() {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(View view) {
            }
        };
        // These two spans only color the text, since both onClick bodies are empty.
        spannableString.setSpan(sendClick, startIndex, sendIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickListenerReceiver, receiverIndexStart, receiverIndexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        barrage_content.setMovementMethod(LinkMovementMethod.getInstance());

        int firstCrownStart = originText.length();
        int firstCrownEnd = originText.length() + 9;
        int secondCrownStart = firstCrownEnd;
        int secondCrownEnd = secondCrownStart + 9;
        int firstImgStart = secondCrownEnd;
        int firstImgEnd = firstImgStart + 12;
        int secondImgStart = firstImgEnd;
        int secondImgEnd = secondImgStart + 12;
        //设置皇冠
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_crown);
        // ImageSpan sizes itself from the drawable's bounds, so they are set, 16 by 17 dp
        // converted to pixels, before the span is built.
        drawable.setBounds(0, 0, DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 17));
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, firstCrownStart, firstCrownEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置皇冠
        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.ic_crown);
        drawable1.setBounds(0, 0, DensityUtils.dip2px(context, 16), DensityUtils.dip2px(context, 17));
        ImageSpan imageSpan1 = new ImageSpan(drawable1);
        spannableString.setSpan(imageSpan1, secondCrownStart, secondCrownEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // The remaining four images start where the second crown ends and use the 12- and
        // 13-character widths that include the padding spaces.
        SpannableString spannableStringImg = setImageStyle(spannableString, firstImgStart, firstImgEnd, secondImgStart, secondImgEnd,
                secondImgEnd, secondImgEnd + 13, secondImgEnd + 13,
                secondImgEnd + 13 + 13);
        barrage_content.setText(spannableStringImg);
    }

    /**
     * Example with content Max: 欢迎, a space, VIP, a space and 会员 take indices 0 to 8, so VIP is
     * purple from 3 to 6 and Max from 9 to 12. userIndex marks VIP and vipIndex marks the nickname
     * start. Both are fixed by the template prefix, so editing that text means recomputing them.
     */
    private void initVipLoginType(BaseViewHolder holder, HomeBarrageBean.DataDTO data) {

        TextView barrage_content = holder.getView(R.id.barrage_content);
        String  content = data.getBarrageContent();
        String originText = "欢迎 VIP 会员"+ content+ "闪亮登场 ";

        String originImageText = originText + "[bling][bling][applause][applause][celebrate][celebrate]";
        //用户昵称的开始位置
        int vipIndex = 9;
        //"VIP"的位置
        int userIndex = 3;
        int userInfoEnd = 6;
        SpannableString spannableString = new SpannableString(originImageText);
        //第一个位置，紫色
        ClickableSpan userInfo = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };

        //第二位置显示紫色
        ClickableSpan vipSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#8C67FF"));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(userInfo, userIndex, userInfoEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(vipSpan, vipIndex, vipIndex+content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        barrage_content.setMovementMethod(LinkMovementMethod.getInstance());

        // Tag widths here are 7 for [bling], 10 for [applause] and 11 for [celebrate], with no
        // padding spaces.
        int firstCrownStart = originText.length();
        int firstCrownEnd = originText.length() + 7;
        int secondCrownStart = firstCrownEnd;
        int secondCrownEnd = secondCrownStart + 7;
        int firstImgStart = secondCrownEnd;
        int firstImgEnd = firstImgStart + 10;
        int secondImgStart = firstImgEnd;
        int secondImgEnd = secondImgStart + 10;
        //设置闪光图标
        Drawable drawable = context.getResources().getDrawable(R.mipmap.ic_bling);
        // The bounds start 4 dp in, which leaves a small gap before the 15 dp wide icon within its
        // span.
        drawable.setBounds(DensityUtils.dip2px(context, 4), 0, DensityUtils.dip2px(context, 19), DensityUtils.dip2px(context, 16));
        ImageSpan imageSpan = new ImageSpan(drawable);
        spannableString.setSpan(imageSpan, firstCrownStart, firstCrownEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //设置闪光图标

        Drawable drawable1 = context.getResources().getDrawable(R.mipmap.ic_bling);
        drawable1.setBounds(DensityUtils.dip2px(context, 4), 0, DensityUtils.dip2px(context, 19), DensityUtils.dip2px(context, 16));
        ImageSpan imageSpan1 = new ImageSpan(drawable1);
        spannableString.setSpan(imageSpan1, secondCrownStart, secondCrownEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        SpannableString spannableStringImg = setImageStyle(spannableString, firstImgStart, firstImgEnd, secondImgStart, secondImgEnd,
                secondImgEnd, secondImgEnd + 11, secondImgEnd + 11,
                secondImgEnd + 11 + 11);
        barrage_content.setText(spannableStringImg);

    }


    /**
     * 设置鼓掌和庆祝图片
     */
    public SpannableString setImageStyle(SpannableString spannableString, int imgFlagOneStart, int imgFlagOneEnd, int imgFlagTwoStart, int imgFlagTwoEnd,
                                         int imgFlagThridStart, int imgFlagThridEnd, int imgFlagFourStart, int imgFlagFourEnd) {
        //第一个鼓掌图片
        Drawable drawable21 = context.getResources().getDrawable(R.mipmap.ic_applause);
        // Takes four start and end pairs and lays two applause images and then two celebrate
        // images over them. It mutates the SpannableString it was given and returns that same
        // object. Every range must lie within the text, because setSpan throws
        // IndexOutOfBoundsException for offsets past its length.
        drawable21.setBounds(DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 2), DensityUtils.dip2px(context, 26), DensityUtils.dip2px(context, 19));
        MyImageSpan imageSpan21 = new MyImageSpan(drawable21);
        spannableString.setSpan(imageSpan21, imgFlagOneStart, imgFlagOneEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //第二个鼓掌图片

        Drawable drawable22 = context.getResources().getDrawable(R.mipmap.ic_applause);
        drawable22.setBounds(DensityUtils.dip2px(context, 4), DensityUtils.dip2px(context, 2), DensityUtils.dip2px(context, 26), DensityUtils.dip2px(context, 19));
        MyImageSpan imageSpan22 = new MyImageSpan(drawable22);
        spannableString.setSpan(imageSpan22, imgFlagTwoStart, imgFlagTwoEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //第一个庆祝图片
        Drawable drawable31 = context.getResources().getDrawable(R.mipmap.ic_celebrate);
        // Celebrate icons are 18 by 18 dp after the 4 dp left offset; the applause icons above are
        // 22 by 17 dp.
        drawable31.setBounds(DensityUtils.dip2px(context, 4), 0, DensityUtils.dip2px(context, 22), DensityUtils.dip2px(context, 18));
        MyImageSpan imageSpan31 = new MyImageSpan(drawable31);
        spannableString.setSpan(imageSpan31, imgFlagThridStart, imgFlagThridEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //第二个庆祝图片

        Drawable drawable32 = context.getResources().getDrawable(R.mipmap.ic_celebrate);
        drawable32.setBounds(DensityUtils.dip2px(context, 4), 0, DensityUtils.dip2px(context, 22), DensityUtils.dip2px(context, 18));
        MyImageSpan imageSpan32 = new MyImageSpan(drawable32);
        spannableString.setSpan(imageSpan32, imgFlagFourStart, imgFlagFourEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



        // This is the same object the caller passed in, now carrying the four image spans.
        return spannableString;

    }

}
