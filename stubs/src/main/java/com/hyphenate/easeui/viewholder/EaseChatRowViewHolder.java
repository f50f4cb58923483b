// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// view holder of a chat row; subclasses add what a click on the row does.
package com.hyphenate.easeui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;

public class EaseChatRowViewHolder extends RecyclerView.ViewHolder {
    private final MessageListItemClickListener itemClickListener;

    public EaseChatRowViewHolder(@NonNull View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView);
        this.itemClickListener = itemClickListener;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public void setData(EMMessage message) {
        ((EaseChatRow) itemView).setUpView(message, itemClickListener, this);
    }

    /** Called for a click the list's listener did not handle; the kit itself does nothing more. */
    public void onBubbleClick(EMMessage message) {
    }
}
