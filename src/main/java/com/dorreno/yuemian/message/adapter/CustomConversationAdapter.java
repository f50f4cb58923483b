/*
 * Fills each row of the conversation list from a ConversationListBean. A row is highlighted when
 * pinned, and it shows an online badge, avatar, name, a city that depends on a display setting,
 * the chat time and an unread counter. The preview line depends on the current user's stored
 * gender and on who sent the last message. For that line, getEMMessageContent turns the last
 * chat-SDK message into a short label or a truncated text.
 */
package com.dorreno.yuemian.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ConversationListBean;
import com.dorreno.yuemian.utils.DefaultSelectedUtils;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomConversationAdapter extends BaseQuickAdapter<ConversationListBean, BaseViewHolder> {
    private static final Logger log = LoggerFactory.getLogger(CustomConversationAdapter.class);
    private final Context context;

    public CustomConversationAdapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ConversationListBean item) {
        ImageView imageView = (ImageView) helper.getView(R.id.conversation_head);
        TextView title = (TextView) helper.getView(R.id.conversation_name);
        TextView content = (TextView) helper.getView(R.id.conversation_content);
        TextView time = (TextView) helper.getView(R.id.conversation_time);
        TextView city = (TextView) helper.getView(R.id.conversation_city);
        TextView number = (TextView) helper.getView(R.id.unread_msg_number);
        RelativeLayout rl_conversation = (RelativeLayout) helper.getView(R.id.rl_conversation);

        // Only the exact ext value "top" gets the highlight colour; null, empty or any other value
        // stays white.
        if (TextUtils.isEmpty(item.getExtField())){
            rl_conversation.setBackgroundResource(R.color.white);
        }else{
            if (item.getExtField().equals("top")){
                rl_conversation.setBackgroundResource(R.color.color_fff0ecff);
            }else{
                rl_conversation.setBackgroundResource(R.color.white);
            }
        }

        ImageView  img_online=(ImageView)helper.getView(R.id.img_online);
        TextView   tv_online=(TextView)helper.getView(R.id.tv_online);
        // Both online views are set on every bind, because row views are reused and would
        // otherwise keep the previous row's visibility.
        if(item.isOnline()){
            img_online.setVisibility(View.VISIBLE);
            tv_online.setVisibility(View.VISIBLE);
        }else{
            img_online.setVisibility(View.GONE);
            tv_online.setVisibility(View.GONE);
        }

        //头像圆角
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(),new RoundedCorners(10));
        // The avatar load is skipped when the avatar is null; otherwise the default logo shows
        // while loading and on failure.
        if (item.getAvatar() != null) Glide.with(context).load(item.getAvatar())
                .placeholder(R.mipmap.ic_person_deault_logo)
                .error(R.mipmap.ic_person_deault_logo)
                .apply(options).into(imageView);

        // A null or empty nickname falls back to the chat id.
        if (!TextUtils.isEmpty(item.getNickName())) title.setText(item.getNickName());
        else title.setText(item.getHxId());

        // The city is shown only when the setting allows it and the city is non-empty; every other
        // case shows "未知" (unknown).
        if (DefaultSelectedUtils.isShowCityOrDistance(context)){
            if (!TextUtils.isEmpty(item.getCity())){
                city.setText(item.getCity());
            }else{
                city.setText("未知");
            }
        }else{
            city.setText("未知");
        }

        time.setText(HelperUtils.getNewChatTime(item.getTime()));

        // For gender "1", any unread count replaces the preview with a red "unread message"
        // notice; with none, the grey preview is shown. For other genders, the grey preview
        // appears only when the last message was sent by this user, and received messages show a
        // red coin prompt instead.
        if (SharedUtil.getGender().equals("1")){
            if (item.getUnCount() > 0){
                content.setTextColor(context.getColor(R.color.color_E43244));
                content.setText("您有一条未读消息");
            }else{
                content.setTextColor(context.getColor(R.color.color_ff8484a8));
                content.setText(getEMMessageContent(item.getLastMessage()));
            }
        }else{
            if (item.getLastMessage().direct() == EMMessage.Direct.SEND){
                content.setTextColor(context.getColor(R.color.color_ff8484a8));
                content.setText(getEMMessageContent(item.getLastMessage()));
            }else{
                content.setTextColor(context.getColor(R.color.color_E43244));
                content.setText("[回消息得金币]");
            }
        }

        // Zero or negative counts hide the badge; counts above 999 are capped, e.g. 1200 shows
        // "999+" and 42 shows "42".
        if (item.getUnCount() > 0) {
            number.setVisibility(View.VISIBLE);
            if(item.getUnCount()>999){
                number.setText("999+");
            }else{
                number.setText(item.getUnCount() + "");
            }
        } else {
            number.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a message type to preview text. Text is cut to 5 characters plus "***", e.g. "Hello
     * there" gives "Hello***". A text of 5 or fewer characters stays as is. Types not listed, and
     * custom messages with no known flag, return null.
     */
    private String getEMMessageContent(EMMessage lastMessage) {
        String content = null;
        EMMessage.Type type=lastMessage.getType();
        if(type== EMMessage.Type.TXT){
            EMTextMessageBody textMessageBody= (EMTextMessageBody) lastMessage.getBody();
            content= textMessageBody.getMessage();
            if(null!=content && content.length()>5){
                content=content.substring(0,5)+"***";
            }
        }else if(type== EMMessage.Type.IMAGE){
            content="[图片]";
        }else if(type== EMMessage.Type.VIDEO){
            content="[视频]";
        }else if(type== EMMessage.Type.VOICE){
            content="[语音]";
        }else if(type== EMMessage.Type.LOCATION){
            content="[地址信息]";
        }else if(type== EMMessage.Type.CUSTOM){
            // Custom messages carry their kind as boolean attributes, and a missing attribute
            // reads as false.
            boolean isVideo = lastMessage.getBooleanAttribute("yuemian_message_video", false);
            boolean isGift = lastMessage.getBooleanAttribute("yuemian_message_gift", false);
            boolean isVoice = lastMessage.getBooleanAttribute("yuemian_message_voice", false);
            boolean isTip = lastMessage.getBooleanAttribute("yuemian_message_tip", false);

            // When several flags are set, voice wins over video and video over gift.
            if (isVoice) {
                content="[语音通话]";
            }else if (isVideo) {
                content="[视频通话]";
            }else if (isGift) {
                content="[礼物]";
            }
            // The tip flag is checked separately, after the others, so it overrides any voice,
            // video or gift label.
            if (isTip) {
                content="[系统消息]";
            }
        }
        return content;
    }
}
