/*
 * Adds gift messages to the chat list. The list asks isForViewType about each message; on a match,
 * getEaseChatRow builds a ChatRowGift for the sent or received side, and createViewHolder wraps
 * that row's view in a ChatGiftViewHolder, which handles taps.
 */
package com.dorreno.yuemian.easeim.custom;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatGiftAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ChatRowGift(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatGiftViewHolder(view, itemClickListener);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Only custom-type messages whose gift attribute is true qualify. The false default means
        // a message without the attribute is left to the other delegates.
        return item.getType() == EMMessage.Type.CUSTOM && item.getBooleanAttribute(EaseImConstant.MESSAGE_NEW_TYPE_GIFT,false);
    }
}
