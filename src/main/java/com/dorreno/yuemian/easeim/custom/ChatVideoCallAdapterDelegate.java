/*
 * Adds video call records to the chat list. isForViewType claims flagged custom messages,
 * getEaseChatRow builds a ChatRowVideoCall for the right side, and createViewHolder attaches a
 * ChatVideoCallViewHolder that can start a new call on tap.
 */
package com.dorreno.yuemian.easeim.custom;

import android.view.View;
import android.view.ViewGroup;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class ChatVideoCallAdapterDelegate extends EaseMessageAdapterDelegate<EMMessage, EaseChatRowViewHolder> {

    @Override
    protected EaseChatRow getEaseChatRow(ViewGroup parent, boolean isSender) {
        return new ChatRowVideoCall(parent.getContext(), isSender);
    }

    @Override
    protected EaseChatRowViewHolder createViewHolder(View view, MessageListItemClickListener itemClickListener) {
        return new ChatVideoCallViewHolder(view, itemClickListener);
    }

    @Override
    public boolean isForViewType(EMMessage item, int position) {
        // A message must be of custom type and carry the video attribute set to true. A missing
        // attribute reads as false, so such messages are not claimed here.
        return item.getType() == EMMessage.Type.CUSTOM && item.getBooleanAttribute(EaseImConstant.MESSAGE_NEW_TYPE_VIDEO,false);
    }
}
