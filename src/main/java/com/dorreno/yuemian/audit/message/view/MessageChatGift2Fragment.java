/*
 * Shows a five-column grid of gifts taken from the "gift" fragment argument, with single selection
 * and a send action. Tapping a cell rebuilds every entry so that only the tapped one is marked
 * checked. Tapping a cell's give button passes that gift's id, name, photo and price to the static
 * Chat2Activity.instance, which sends the gift message. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.dorreno.yuemian.audit.message.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorreno.yuemian.R;
import com.dorreno.yuemian.bean.ChatGiftCheckBean;
import com.dorreno.yuemian.databinding.FragmentMessageChatGiftBinding;
import com.dorreno.yuemian.message.adapter.MessageChatGiftAdapter;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageChatGift2Fragment extends Fragment {
    private static final Logger log = LoggerFactory.getLogger(MessageChatGift2Fragment.class);
    private FragmentMessageChatGiftBinding binding;
    private List<ChatGiftCheckBean> giftList = new ArrayList<>();
    private MessageChatGiftAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageChatGiftBinding.inflate(inflater, container, false);

        // getArguments() returns null when no arguments were set, so the fragment must be created
        // with a Bundle holding a serializable gift list under "gift".
        giftList = (List<ChatGiftCheckBean>) getArguments().getSerializable("gift");
        initAdapter();
        // Runs after initAdapter because the adapter is only created there.
        adapter.addData(giftList);
        return binding.getRoot();
    }

    private void initAdapter() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.chatGiftRv.setLayoutManager(gridLayoutManager);
        adapter = new MessageChatGiftAdapter(getActivity(), R.layout.item_message_chat_gift);
        binding.chatGiftRv.setAdapter(adapter);

        adapter.setOnItemClickListener((adapter2, view, position) -> {
            // Each entry is replaced by a new ChatGiftCheckBean with the same DTO, so only
            // position carries true. Example: with three gifts and a tap on position 1, the flags
            // become false, true, false.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (i == position) {
                    adapter.setData(i, new ChatGiftCheckBean(adapter.getData().get(i).getDataDTO(), true));
                } else {
                    adapter.setData(i, new ChatGiftCheckBean(adapter.getData().get(i).getDataDTO(), false));
                }
            }
            adapter.notifyDataSetChanged();
        });

        // Registers the give button so that its clicks reach the child-click listener below.
        adapter.addChildClickViewIds(R.id.rl_gift_give);
        adapter.setOnItemChildClickListener((adapter12, view, position) -> {
            if (view.getId() == R.id.rl_gift_give) {
                int id = adapter.getData().get(position).getDataDTO().getId();
                String giftPhoto = adapter.getData().get(position).getDataDTO().getGiftPhoto();
                String giftName = adapter.getData().get(position).getDataDTO().getGiftName();
                int giftPrice = adapter.getData().get(position).getDataDTO().getGiftPrice();
                // Requires Chat2Activity.instance to be set. The numeric id is sent as a String.
                Chat2Activity.instance.sendGiftMessage("" + id, giftName, giftPhoto, giftPrice);

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view reference once the view is destroyed. onCreateView inflates a new binding
        // each time.
        binding = null;
    }
}
