/*
 * Binds system notifications to the rows of a multi-type list. The constructor maps item types 0
 * to 5 to layouts, convert reads the holder's view type and hands the entity's DataDTO to the
 * matching init method, and every init method sets the row's time through setBaseInfo. Text,
 * picture, video and voice rows show the content text, and picture and video rows also load an
 * image with Glide. The check row colours the content inside a fixed sentence, and the register
 * row builds two fixed texts whose first words are links.
 */
package com.dorreno.yuemian.message.adapter;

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

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorreno.yuemian.MainActivity2;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.NotificationSystemBean;
import com.dorreno.yuemian.bean.NotificationSystemEntity;
import com.dorreno.yuemian.profile.view.normal.UpdateUserInfoNormalActivity;

import org.jetbrains.annotations.NotNull;

/**
 * System messages of the normal UI (OfficialNewsActivity), each drawn with one of six layouts
 * chosen by item type. Same rows as the audit UI's OfficialNews2Adapter; the links in the register
 * row open the normal UI's screens, and the context is the adapter's own
 * (getContext(), set once it is attached to its RecyclerView).
 */
public class OfficialNewsAdapter extends BaseMultiItemQuickAdapter<NotificationSystemEntity, BaseViewHolder> {

    /**
     * Each number must equal the item type the entities report, because the library inflates the
     * layout registered under it and convert switches on the same numbers.
     */
    public OfficialNewsAdapter() {
        addItemType(0, R.layout.item_official_text);
        addItemType(1, R.layout.item_official_register);
        addItemType(2, R.layout.item_official_check);
        addItemType(3, R.layout.item_official_picture);
        addItemType(4, R.layout.item_official_video);
        addItemType(5, R.layout.item_official_voice);

    }


    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, NotificationSystemEntity entity) {

        // The holder's view type is the item type its layout was registered under, so each init
        // method can rely on that layout's view IDs existing; types other than 0 to 5 fall through
        // the switch and get no binding.
        int type = baseViewHolder.getItemViewType();
        switch (type) {
            case 0:
                initOnlyType(baseViewHolder, entity.getDataDTO());//纯文本
                break;
            case 1:
                initRegisterType(baseViewHolder , entity.getDataDTO());//注册类型
                break;
            case 2:
                initCheckType(baseViewHolder , entity.getDataDTO());//查看资料
                break;
            case 3:
                initPictureType(baseViewHolder, entity.getDataDTO());//图片类型
                break;
            case 4:
                initVideoType(baseViewHolder, entity.getDataDTO());//视频类型
                break;
            case 5:
                initVoiceType(baseViewHolder, entity.getDataDTO());//音频
                break;
        }

    }

    //音频类型
    private void initVoiceType(BaseViewHolder holder, NotificationSystemBean.DataDTO dataDTO){

        // Voice rows get only the content text and the time here.
        TextView tip = holder.getView(R.id.tv_official_content);
        tip.setText(dataDTO.getContent());

        setBaseInfo(holder, dataDTO);

    }

    //视频类型
    private void initVideoType(BaseViewHolder holder, NotificationSystemBean.DataDTO dataDTO) {

        TextView tip = holder.getView(R.id.tv_official_content);
        tip.setText(dataDTO.getContent());
        setBaseInfo(holder, dataDTO);
        // Video rows load the cover URL, not the notification file, with the same placeholder
        // image while loading and on failure, and show the play icon over it.
        ImageView ivCover = holder.getView(R.id.iv_official_src);
        ImageView ivPlay = holder.getView(R.id.iv_official_play);
        Glide.with(getContext())
                .load(dataDTO.getCover())
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(ivCover);
        ivPlay.setVisibility(View.VISIBLE);

    }

    //图片类型
    private void initPictureType(BaseViewHolder holder, NotificationSystemBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);//初始化
        TextView tip = holder.getView(R.id.tv_official_content);
        tip.setText(dataDTO.getContent());
        ImageView ivCover = holder.getView(R.id.iv_official_src);
        // Picture rows load the thumbnail rather than the full file, with one placeholder for both
        // loading and error.
        Glide.with(getContext())
                .load(dataDTO.getNotificationFileThumbnail())
                .placeholder(R.mipmap.page_iv_head_placeholder)
                .error(R.mipmap.page_iv_head_placeholder)
                .into(ivCover);

    }

    //查看资料
    private void initCheckType(BaseViewHolder holder, NotificationSystemBean.DataDTO dataDTO) {
        setBaseInfo(holder, dataDTO);//初始化
        TextView tip = holder.getView(R.id.tv_official_name);
        // The length is taken before the fixed suffix is appended, so the span covers exactly the
        // content part: for content "Ann" the span runs over characters 0 to 3 and the suffix
        // stays plain. getContent() must not be null here, since length() is called on it.
        final int endLen = dataDTO.getContent().length();
        SpannableString spannableTip = new SpannableString(dataDTO.getContent() + "查看了你的资料，她对你很感兴趣哦~");
        spannableTip.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Colours the spanned part #87AAFB with no underline, replacing the link look
                // ClickableSpan would otherwise draw.
                ds.setColor(Color.parseColor("#87AAFB"));
                ds.setUnderlineText(false);
            }

            @Override
            public void onClick(@NonNull View widget) {
            }
        }, 0, endLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // A ClickableSpan only receives taps when its TextView uses LinkMovementMethod.
        tip.setMovementMethod(LinkMovementMethod.getInstance());
        tip.setText(spannableTip);

    }

    //注册类型
    private void initRegisterType(BaseViewHolder holder, NotificationSystemBean.DataDTO dataDTO) {

        TextView keepSearch = holder.getView(R.id.tv_register_tip1);
        TextView prefectInfo = holder.getView(R.id.tv_register_tip2);
        setBaseInfo(holder, dataDTO);

        // The span from 0 to 4 covers the first four characters, 搭讪恋爱, which form the link; the
        // rest of the sentence stays plain.
        SpannableString keepSpan = new SpannableString("搭讪恋爱，秒连同城有缘人");
        keepSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // CLEAR_TASK only takes effect together with NEW_TASK; together they drop the
                // activities of the current task so the main screen starts as the only one.
                getContext().startActivity(MainActivity2.starter(getContext(), 0, true)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#87AAFB"));
                ds.setUnderlineText(false);
            }
        }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        keepSearch.setMovementMethod(LinkMovementMethod.getInstance());
        keepSearch.setText(keepSpan);

        // Same 0 to 4 range: only 完善资料 is the link, and it opens UpdateUserInfoNormalActivity.
        SpannableString infoSpan = new SpannableString("完善资料，交友成功率提高300% ");
        infoSpan.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(getContext(), UpdateUserInfoNormalActivity.class);
                getContext().startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#87AAFB"));
                ds.setUnderlineText(false);
            }
        }, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        prefectInfo.setMovementMethod(LinkMovementMethod.getInstance());
        prefectInfo.setText(infoSpan);

    }

    //纯文字类型
    private void initOnlyType(BaseViewHolder holder, NotificationSystemBean.DataDTO dataDTO) {
        TextView tip = holder.getView(R.id.tv_official_text);
        tip.setText(dataDTO.getContent());
        setBaseInfo(holder, dataDTO);
    }

    //设置时间
    private void setBaseInfo(BaseViewHolder holder, NotificationSystemBean.DataDTO dataDTO) {
        // The time text is shown exactly as the DTO holds it, with no formatting.
        TextView time = holder.getView(R.id.tv_official_time);
        time.setText(dataDTO.getCreatedTime());
    }

}
