/*
 * Handles taps on tip rows. It runs the base click handling first and then writes an error-level
 * log entry when the message is a custom one flagged as a tip.
 */
package com.dorreno.yuemian.easeim.custom;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatTipViewHolder extends EaseChatRowViewHolder {

    private static final Logger log = LoggerFactory.getLogger(ChatTipViewHolder.class);

    public ChatTipViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // Calling super unconditionally keeps the standard bubble click behaviour for every
        // message this holder shows.
        super.onBubbleClick(message);
        if (message.getType() == EMMessage.Type.CUSTOM && message.getBooleanAttribute(EaseImConstant.MESSAGE_NEW_TYPE_TIP,false)) {
            log.error("--------我点击的是礼物-----------");
        }
    }
}
