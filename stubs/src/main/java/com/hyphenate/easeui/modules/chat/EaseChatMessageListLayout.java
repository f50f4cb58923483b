// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// the message list of one conversation: a RecyclerView (inside a plain frame where the kit has
// its pull-to-refresh) with an optional head view that scrolls with the messages; rows come from
// the registered delegates. The modified kit's members: setHeadView, the scroll listener (total
// scroll distance), getSrlRefresh, getRvList and the bubble foreground (a veil over received
// rows while enabled).
package com.hyphenate.easeui.modules.chat;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.delegate.EaseMessageAdapterDelegate;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

import java.util.ArrayList;
import java.util.List;

/**
 * Messages come straight from the conversation's full list, with no paging, and a head view, when
 * set, takes position 0. Each other row's view type is the index of the first delegate that
 * accepts the message times two, plus one for sent messages, so onCreateViewHolder can recover
 * both. The text size and avatar shape reach only EaseChatRowText rows. The veil is a white
 * foreground at 0xCC alpha, and the scroll callback reports RecyclerView's
 * computeVerticalScrollOffset.
 */
public class EaseChatMessageListLayout extends FrameLayout {
    private static final int TYPE_HEAD = -1;
    private final FrameLayout srlRefresh;
    private final RecyclerView rvList;
    private final List<EaseMessageAdapterDelegate<EMMessage, ?>> delegates = EaseMessageTypeSetManager.getInstance().createDelegates();
    private final MessageAdapter adapter = new MessageAdapter();
    private List<EMMessage> messages = new ArrayList<>();
    private EMConversation conversation;
    private MessageListItemClickListener itemClickListener;
    private OnMessageScrolledListener scrolledListener;
    private View headView;
    private int itemTextSize;
    private int avatarShapeType;
    private boolean bubbleForeground;

    public EaseChatMessageListLayout(Context context) {
        super(context);
        srlRefresh = new FrameLayout(context);
        rvList = new RecyclerView(context);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        rvList.setAdapter(adapter);
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (scrolledListener != null) scrolledListener.onScrolled(recyclerView.computeVerticalScrollOffset());
            }
        });
        srlRefresh.addView(rvList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(srlRefresh, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    void init(EMConversation conversation, MessageListItemClickListener itemClickListener) {
        this.conversation = conversation;
        this.itemClickListener = itemClickListener;
    }

    /** Reloads the conversation's messages, marks them read and scrolls to the newest. */
    public void refreshToLatest() {
        if (conversation == null) return;
        conversation.markAllMessagesAsRead();
        messages = conversation.getAllMessages();
        adapter.notifyDataSetChanged();
        if (adapter.getItemCount() > 0) rvList.scrollToPosition(adapter.getItemCount() - 1);
    }

    public void setHeadView(View headView) {
        this.headView = headView;
        adapter.notifyDataSetChanged();
    }

    public void setItemTextSize(int textSizePx) {
        this.itemTextSize = textSizePx;
        adapter.notifyDataSetChanged();
    }

    public void setAvatarShapeType(int shapeType) {
        this.avatarShapeType = shapeType;
        adapter.notifyDataSetChanged();
    }

    public void setOnMessageScrolledListener(OnMessageScrolledListener listener) {
        this.scrolledListener = listener;
    }

    public FrameLayout getSrlRefresh() {
        return srlRefresh;
    }

    public RecyclerView getRvList() {
        return rvList;
    }

    public void enableBubbleForeground(boolean enable) {
        this.bubbleForeground = enable;
        adapter.notifyDataSetChanged();
    }

    public interface OnMessageScrolledListener {
        void onScrolled(int distance);
    }

    private class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int offset() {
            return headView == null ? 0 : 1;
        }

        @Override
        public int getItemCount() {
            return messages.size() + offset();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < offset()) return TYPE_HEAD;
            int index = position - offset();
            EMMessage message = messages.get(index);
            int delegate = 0;
            while (!delegates.get(delegate).isForViewType(message, index)) delegate++;
            return delegate * 2 + (message.direct() == EMMessage.Direct.SEND ? 1 : 0);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEAD) {
                if (headView.getParent() != null) ((ViewGroup) headView.getParent()).removeView(headView);
                headView.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                return new RecyclerView.ViewHolder(headView) {
                };
            }
            return delegates.get(viewType / 2).onCreateViewHolder(parent, viewType % 2 == 1, itemClickListener);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (position < offset()) return;
            EMMessage message = messages.get(position - offset());
            if (holder.itemView instanceof EaseChatRowText) {
                ((EaseChatRowText) holder.itemView).setStyle(itemTextSize, avatarShapeType);
            }
            boolean veil = bubbleForeground && message.direct() == EMMessage.Direct.RECEIVE;
            holder.itemView.setForeground(veil ? new ColorDrawable(0xCCFFFFFF) : null);
            ((EaseChatRowViewHolder) holder).setData(message);
        }
    }
}
