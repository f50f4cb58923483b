/*
 * Handles taps on gift bubbles. It keeps the base click handling and then writes an error-level
 * log entry when the tapped message is a custom message flagged as a gift.
 */
package com.dorreno.yuemian.easeim.custom;

import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatGiftViewHolder extends EaseChatRowViewHolder {

    private static final Logger log = LoggerFactory.getLogger(ChatGiftViewHolder.class);

    public ChatGiftViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        // The base handling runs first on every tap, so the gift check adds to it rather than
        // replacing it.
        super.onBubbleClick(message);
        if (message.getType() == EMMessage.Type.CUSTOM && message.getBooleanAttribute(EaseImConstant.MESSAGE_NEW_TYPE_GIFT,false)) {
            log.error("--------我点击的是礼物-----------");
        }
    }
}
