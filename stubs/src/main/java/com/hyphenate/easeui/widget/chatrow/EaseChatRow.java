// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// one row of the message list. Subclasses inflate their layout into the row; a click on the row
// goes to the list's listener first and, when that does not handle it, to the row's view holder.
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;

public abstract class EaseChatRow extends LinearLayout {
    protected final LayoutInflater inflater;
    protected final boolean isSender;
    protected EMMessage message;
    protected MessageListItemClickListener itemClickListener;

    public EaseChatRow(Context context, boolean isSender) {
        super(context);
        this.isSender = isSender;
        this.inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        onInflateView();
        onFindViewById();
    }

    protected abstract void onInflateView();

    protected abstract void onFindViewById();

    protected abstract void onSetUpView();

    public void setUpView(EMMessage message, MessageListItemClickListener listener, EaseChatRowViewHolder holder) {
        this.message = message;
        this.itemClickListener = listener;
        onSetUpView();
        setOnClickListener(v -> {
            if (listener == null || !listener.onBubbleClick(message)) holder.onBubbleClick(message);
        });
        setOnLongClickListener(v -> listener != null && listener.onBubbleLongClick(v, message));
    }
}
