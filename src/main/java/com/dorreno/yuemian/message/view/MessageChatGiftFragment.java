/*
 * Shows a five-column grid of gifts passed in through the "gift" argument and lets the user select
 * one and send it. mFlag decides where a sent gift goes: 1 posts a SendGiftEvent on the EventBus,
 * and any other value calls ChatActivity.instance.sendGiftMessage. mFlag is set by the constructor
 * and carried across recreation through the saved instance state.
 */
package com.dorreno.yuemian.message.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ChatGiftCheckBean;
import com.dorreno.yuemian.databinding.FragmentMessageChatGiftBinding;
import com.dorreno.yuemian.easeim.event.SendGiftEvent;
import com.dorreno.yuemian.message.adapter.MessageChatGiftAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGiftFragment extends Fragment {
    private static final Logger log = LoggerFactory.getLogger(MessageChatGiftFragment.class);
    private FragmentMessageChatGiftBinding binding;
    private List<ChatGiftCheckBean> giftList = new ArrayList();// 礼物列表
    private MessageChatGiftAdapter adapter;
    private int mFlag = 0;

    public MessageChatGiftFragment() {
    }

    /**
     * This constructor only takes effect on first creation. Android recreates fragments through
     * the no-argument constructor, so onCreate restores mFlag from the saved bundle and falls back
     * to the current value.
     */
    public MessageChatGiftFragment(int flag) {
        mFlag = flag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mFlag = savedInstanceState.getInt("flag", mFlag);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("flag", mFlag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageChatGiftBinding.inflate(inflater, container, false);
        // Arguments must be present and must hold a Serializable list under "gift"; if
        // getArguments() returns null, this line throws.
        giftList = (List<ChatGiftCheckBean>) getArguments().getSerializable("gift");
        initAdapter();
        adapter.addData(giftList);
        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 5);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        binding.chatGiftRv.setLayoutManager(manager);
        adapter = new MessageChatGiftAdapter(getActivity(), R.layout.item_message_chat_gift);
        binding.chatGiftRv.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {//礼物选择事件
            // Selection is single-choice: every entry is replaced with a new ChatGiftCheckBean
            // that keeps the same DataDTO. Only the tapped position is marked checked. For
            // example, tapping position 2 of 5 leaves index 2 true and the other four false.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i == position) {
                    adapter.setData(i, new ChatGiftCheckBean(adapter.getData().get(i).getDataDTO(), true));
                } else {
                    adapter.setData(i, new ChatGiftCheckBean(adapter.getData().get(i).getDataDTO(), false));
                }
            }
            adapter.notifyDataSetChanged();
        });
        // Child-click callbacks fire only for view ids registered here, so the send button must be
        // added before its clicks are delivered.
        adapter.addChildClickViewIds(R.id.rl_gift_give);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {//礼物送出事件
            if (view.getId() == R.id.rl_gift_give) {
                // Sending uses the row whose send button was tapped, whether or not that row is
                // the selected one.
                int id = adapter.getData().get(position).getDataDTO().getId();
                String giftPhoto = adapter.getData().get(position).getDataDTO().getGiftPhoto();
                String giftName = adapter.getData().get(position).getDataDTO().getGiftName();
                int price = adapter.getData().get(position).getDataDTO().getGiftPrice();

                if (mFlag == 1) {
                    //动态评论送礼
                    EventBus.getDefault().post(new SendGiftEvent(id, giftName, giftPhoto, price));
                } else {
                    //聊天送礼
                    ChatActivity.instance.sendGiftMessage(id + "", giftName, giftPhoto, price);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is cleared because the fragment can outlive its view, and holding it would
        // keep the destroyed views alive.
        binding = null;
    }
}
