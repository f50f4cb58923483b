/*
 * Adds tip messages to the chat list. When isForViewType accepts a message, getEaseChatRow creates
 * a ChatRowTip and createViewHolder wraps its view in a ChatTipViewHolder.
 */
package com.dorreno.yuemian.easeim.custom;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatTipAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ChatRowTip(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatTipViewHolder(view, itemClickListener);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // Only custom-type messages whose tip attribute is true match. Messages that lack the
        // attribute default to false and go to other delegates.
        return item.getType() == EMMessage.Type.CUSTOM && item.getBooleanAttribute(EaseImConstant.MESSAGE_NEW_TYPE_TIP,false);
    }
}
