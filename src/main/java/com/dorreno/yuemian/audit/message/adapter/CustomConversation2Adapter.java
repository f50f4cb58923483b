/*
 * Fills one conversation row per list item with the avatar, display name, city, formatted time, a
 * one-line preview of the last message and an unread badge. The holder given to convert is reused
 * between items, so each view is set on every call, and the badge is hidden again when the count
 * is zero, so nothing carries over from an earlier item. The preview text comes from
 * getEMMessageContent. It maps the message type to body text or a bracketed label, and for custom
 * messages it checks a set of boolean attributes.
 */
package com.dorreno.yuemian.audit.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.dorreno.yuemian.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomConversation2Adapter extends BaseQuickAdapter<ConversationListBean, BaseViewHolder> {

    private static final Logger log = LoggerFactory.getLogger(CustomConversation2Adapter.class);
    /**
     * Used for every Glide load and to resolve the preview text color. The adapter keeps it for
     * its whole lifetime.
     */
    private final Context context;
    public CustomConversation2Adapter(Context context, int layoutResId) {
        super(layoutResId);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder holder, ConversationListBean conversationListBean) {
        ImageView headImage = holder.getView(R.id.conversation_head);
        TextView nicknameTv = holder.getView(R.id.conversation_name);
        TextView contentTv = holder.getView(R.id.conversation_content);
        TextView timeTv = holder.getView(R.id.conversation_time);
        TextView tvCity = holder.getView(R.id.conversation_city);
        TextView unreadTv = holder.getView(R.id.unread_msg_number);

        // The transforms run in order: the image is first cropped to fill the view, then its
        // corners are rounded with a radius of 10 pixels.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(10));

        // Only a null avatar falls back to the launcher icon. Any non-null value goes to Glide as
        // it is.
        if (conversationListBean.getAvatar() != null) {
            Glide.with(context).load(conversationListBean.getAvatar()).apply(options).into(headImage);
        } else {
            Glide.with(context).load(R.mipmap.ic_launcher).apply(options).into(headImage);
        }

        // A null or empty nickname falls back to the hxId, so the row still shows an identifier
        // for the other party.
        if (!TextUtils.isEmpty(conversationListBean.getNickName())) {
            nicknameTv.setText(conversationListBean.getNickName());
        } else {
            nicknameTv.setText(conversationListBean.getHxId());
        }

        // A missing or empty city shows a fixed placeholder label instead of a blank field.
        if (!TextUtils.isEmpty(conversationListBean.getCity())) {
            tvCity.setText(conversationListBean.getCity());
        } else {
            tvCity.setText("未知");
        }

        //消息时间
        timeTv.setText(HelperUtils.getNewChatTime(conversationListBean.getTime()));
        //会话内容
        contentTv.setTextColor(context.getColor(R.color.color_BEBEBE));
        // Message types that getEMMessageContent does not map give null, and TextView shows null
        // as empty text.
        contentTv.setText(getEMMessageContent(conversationListBean.getLastMessage()));
        //未读消息
        if (conversationListBean.getUnCount() > 0) {
            unreadTv.setVisibility(View.VISIBLE);
            // The badge is capped: a count of 1000 shows "999+", while 999 shows "999". Any count
            // from 1 to 999 shows as plain digits.
            if (conversationListBean.getUnCount() > 999) {
                unreadTv.setText("999+");
            } else {
                unreadTv.setText(conversationListBean.getUnCount() + "");
            }
        } else {
            // GONE removes the badge from the layout. It also clears a badge that was made visible
            // for an earlier item bound to this holder.
            unreadTv.setVisibility(View.GONE);
        }
    }

    /**
     * 获取消息内容
     * @param message EM消息实体类
     * @return 消息内容
     */
    private String getEMMessageContent(EMMessage message) {
        // Stays null when no branch below matches.
        String content = null;
        EMMessage.Type type = message.getType();
        if (type == EMMessage.Type.TXT) {
            // The cast relies on a TXT message always carrying an EMTextMessageBody. Only this
            // branch uses the real message text.
            EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
            content = textBody.getMessage();
        }else if (type == EMMessage.Type.IMAGE) {
            content = "[图片]";
        }else if (type == EMMessage.Type.VIDEO) {
            content = "[视频]";
        }else if (type == EMMessage.Type.VOICE) {
            content = "[语音]";
        }else if (type == EMMessage.Type.LOCATION) {
            content = "[地址信息]";
        }else if (type == EMMessage.Type.CUSTOM){
            // Each flag reads as false when the attribute is absent from the message.
            boolean video = message.getBooleanAttribute("yuemian_message_video", false);
            boolean gift = message.getBooleanAttribute("yuemian_message_gift", false);
            boolean voice = message.getBooleanAttribute("yuemian_message_voice", false);
            boolean tip = message.getBooleanAttribute("yuemian_message_tip", false);
            // The checks run in priority order: tip, then voice call, then video call, then gift.
            // For example, a custom message with both the voice and gift flags set shows the voice
            // call label. A custom message with none of the flags set returns null.
            if (tip){
                content = "[回消息得金币]";
            }else if (voice){
                content = "[语音通话]";
            }else if (video){
                content = "[视频通话]";
            }else if (gift){
                content = "[礼物]";
            }
        }
        return content;
    }
}
