package com.dorreno.yuemian.audit.message.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.audit.message.adapter.CustomConversation2Adapter;
import com.dorreno.yuemian.audit.message.persenter.Message2Presenter;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.ConversationListBean;
import com.dorreno.yuemian.bean.ReadUserAvatarBean;
import com.dorreno.yuemian.bean.SystemCountBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.FragmentMessageBinding;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.event.UnreadMessageCountEvent;
import com.dorreno.yuemian.profile.view.ClientServiceActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Message tab. It lists local chat conversations sorted by last message time, plus the "who viewed
 * me" and system badges.
 */
public class Message2Fragment extends BaseFragment<Message2Presenter> implements View.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(Message2Fragment.class);
    private FragmentMessageBinding binding;
    private CustomConversation2Adapter adapter;
    private PopupWindow popupWindow;

    /**
     * 根据最后一条消息的时间排序
     */
    public static void sortIntMethod(List<ConversationListBean> list) {
        // Sorts newest first. For example, times 9 and 5 come out as 9, 5. Equal times return 0,
        // so their relative order is kept.
        Collections.sort(list, (o1, o2) -> {
            ConversationListBean s1 = o1;
            ConversationListBean s2 = o2;
            //按照时间降序排列
            return s1.getTime() < s2.getTime() ? 1 : (s1.getTime() == s2.getTime() ? 0 : -1);
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        //1.注册EventBus
        EventBus.getDefault().register(this);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMessageBinding.inflate(inflater, container, false);
        binding.cardLookMe.setOnClickListener(this);
        binding.cardSameCity.setOnClickListener(this);
        binding.rlCustomerService.setOnClickListener(this);
        accessToken = SharedUtil.getAccessToken();
        initAdapter();
        itemClickListener();
        setSmartRefresh();
        setUserProvider();
        initPopupWindow();
        getConversationData();
        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.customRv.setLayoutManager(llm);
        adapter = new CustomConversation2Adapter(getActivity(), R.layout.item_custom_conversation);
        binding.customRv.setAdapter(adapter);
    }

    private void itemClickListener() {
        // The lambda parameter shadows the field, so this.adapter is used to read the tapped
        // conversation's id.
        adapter.setOnItemClickListener((adapter, view, i) ->
                Chat2Activity.StartActivity(requireActivity(), this.adapter.getData().get(i).getHxId(), 1)

        );

        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            // Long-press stores the target id and position for the delete popup. The popup reads
            // them only after it is shown.
            deleteId = this.adapter.getItem(position).getHxId();
            deletePos = position;
            TextView name = view.findViewById(R.id.conversation_name);
            popupWindow.showAsDropDown(name);
            return true;
        });
    }

    private void setSmartRefresh() {
        RefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        //没有加载更多功能
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout2 -> {
            getConversationData();
            refreshLayout2.finishRefresh(1000);
        });
    }

    /**
     * Runs on the main thread. Every received or sent message rebuilds the full conversation list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent messageReceivedEvent) {
        //处理收到或者发送的消息
        getConversationData();
    }

    private String accessToken;

    @Override
    public void onResume() {
        super.onResume();
        // Both badge requests are sent again each time the fragment resumes.
        mPresenter.getSystemCount(accessToken);
        mPresenter.readMyUserAvatars(accessToken);
    }

    @Override
    public void onDetach() {
        //2.反注册EventBus
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    public void reponseError(String str) {
        myToast(str);
    }

    private void myToast(String str) {
        ToastUtil.showShort(requireActivity(), str);
    }

    @Override
    public Message2Presenter getmPresenterInstance() {
        return new Message2Presenter();
    }


    /**
     * 设置会话用户信息（昵称、头像）来源为本地数据库
     */
    private void setUserProvider() {
        // When the local database has no row for a name, the returned EaseUser carries only the
        // username, with no nickname or avatar.
        Context appContext = getActivity() != null ? getActivity().getApplicationContext() : null;
        EaseIM.getInstance().setUserProvider(username -> {
            EaseUser user = new EaseUser(username);
            EMMUser myUser = DaoManager.getInstance(appContext).queryUserByUserName(username);
            if (myUser != null) {
                user.setNickname(myUser.getNickName());
                user.setAvatar(myUser.getAvatar());
            }
            return user;
        });
    }


    private void getConversationData() {
        Map<String, EMConversation> allConversations = EMClient.getInstance().chatManager().getAllConversations();
        // The adapter is emptied first. When there are no conversations the list therefore shows
        // empty instead of keeping stale rows.
        adapter.setNewInstance(new ArrayList<>());

        if (allConversations.size() > 0) {
            List<ConversationListBean> list = new ArrayList<>();
            for (String key : allConversations.keySet()) {
                EMConversation conversation = allConversations.get(key);
                int unreadMsgCount = conversation.getUnreadMsgCount();
                EMMessage lastMessage = conversation.getLastMessage();
                // Conversations with no last message are skipped entirely.
                if (lastMessage != null) {
                    long time = lastMessage.getMsgTime();
                    //根据id查询数据库
                    EMMUser myUser = DaoManager.getInstance(getActivity()).queryUserByUserName(key);
                    // A stored user from the local database takes priority. Otherwise the profile
                    // is read from the last message's extension fields and saved.
                    if (myUser != null) {
                        ConversationListBean bean =
                                new ConversationListBean(key, myUser.getNickName(), myUser.getAvatar(), myUser.getCity(), unreadMsgCount, lastMessage, time);
                        list.add(bean);
                    } else {
                        ConversationListBean userInfoToDb = getUserInfoToDb(lastMessage, unreadMsgCount, time);
                        list.add(userInfoToDb);
                    }
                }
            }
            //排序
            sortIntMethod(list);
            adapter.addData(list);
        }
        requireActivity().runOnUiThread(() -> {
            adapter.notifyDataSetChanged();
        });

    }

    /**
     * Builds the list row from the "sendUser" and "receiveUser" JSON strings in the message
     * extension. Both users are inserted or updated in the local database as a side effect.
     */
    private ConversationListBean getUserInfoToDb(EMMessage lastMessage, int unreadMsgCount, long time) {
        Map<String, Object> map = lastMessage.ext();
        ConversationListBean bean = null;
        //存的有值
        if (!map.isEmpty()) {
            HashMap<String, String> hmCard = new HashMap<>();
            String sendUserStr = (String) map.get("sendUser");
            log.error("------sendUserStr--------" + sendUserStr);
            // Gson parses the JSON string into a map of string fields. Only avatarThumbnail,
            // nickName and city are read.
            Map<String, String> infoCard = new Gson().fromJson(sendUserStr, hmCard.getClass());
            String avatarThumbnail = infoCard.get("avatarThumbnail");
            String nickName = infoCard.get("nickName");
            String city = infoCard.get("city");

            //保存本地
            String userName = lastMessage.getFrom();
            EMMUser user1 = DaoManager.getInstance(requireActivity()).queryUserByUserName(userName);
            EMMUser myUser = new EMMUser(userName, nickName, avatarThumbnail, city);
            // Upsert: an existing row is updated and a new name is inserted.
            if (user1 != null) {
                DaoManager.getInstance(requireActivity()).updateUser(myUser);
            } else {
                DaoManager.getInstance(requireActivity()).insertUser(myUser);
            }

            HashMap<String, String> hmCard1 = new HashMap<>();
            String receiveUserStr = (String) map.get("receiveUser");
            Map<String, String> infoCard1 = new Gson().fromJson(receiveUserStr, hmCard1.getClass());
            String avatarThumbnail1 = infoCard1.get("avatarThumbnail");
            String nickName1 = infoCard1.get("nickName");
            String city1 = infoCard1.get("city");

            //保存本地
            String userName1 = lastMessage.getTo();

            EMMUser user2 = DaoManager.getInstance(requireActivity()).queryUserByUserName(userName1);
            EMMUser myUser2 = new EMMUser(userName1, nickName1, avatarThumbnail1, city1);
            if (user2 != null) {
                DaoManager.getInstance(requireActivity()).updateUser(myUser2);
            } else {
                DaoManager.getInstance(requireActivity()).insertUser(myUser2);
            }


            // The row shows the other party. For a sent message that is the recipient; for a
            // received message it is the sender.
            if (lastMessage.direct() == EMMessage.Direct.SEND) {
                bean = new ConversationListBean(lastMessage.getTo(), nickName1, avatarThumbnail1, city1, unreadMsgCount, lastMessage, time);
            } else if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                bean = new ConversationListBean(lastMessage.getFrom(), nickName, avatarThumbnail, city, unreadMsgCount, lastMessage, time);
            }
        } else {
            // 没值
            if (lastMessage.direct() == EMMessage.Direct.SEND) {
                bean = new ConversationListBean(lastMessage.getTo(), null, null, null, unreadMsgCount, lastMessage, time);

            } else if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                bean = new ConversationListBean(lastMessage.getFrom(), null, null, null, unreadMsgCount, lastMessage, time);

            }
        }
        // bean stays null when the direction is neither SEND nor RECEIVE.
        return bean;
    }


    private String deleteId;
    private int deletePos;

    private void initPopupWindow() {
        //声明一个popWindow
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_delete_conversion_list, null);
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //1.填充的view
        popupWindow.setContentView(contentView);
        //2.popWindow 背景
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        // Focusable is true, so a tap outside dismisses the popup instead of reaching the list
        // underneath.
        popupWindow.setOutsideTouchable(false);
        //是否能得到焦点 触摸事件（在点击外部）  点不到下层（true ）
        popupWindow.setFocusable(true);
        //3. 设置监听
        TextView deleteMessage = contentView.findViewById(R.id.message_delete_con_list);
        deleteMessage.setOnClickListener(v -> {
            EMConversation enc = EMClient.getInstance().chatManager().getConversation(deleteId);
            // Messages are marked read before the conversation is deleted. Passing true to
            // deleteConversation also removes its messages.
            enc.markAllMessagesAsRead();
            EMClient.getInstance().chatManager().deleteConversation(deleteId, true);

            // Notifies other subscribers that the unread total changed, so they can refresh their
            // badge.
            EventBus.getDefault().post(new UnreadMessageCountEvent("1"));
            adapter.removeAt(deletePos);
            popupWindow.dismiss();
        });
    }


    public void getSystemCountResponse(SystemCountBean data) {
        // The badge shows only for a positive count. Null or zero hides it.
        if (data.getData() != null) {
            if (data.getData() > 0) {
                binding.rlLookmeUnread2.setVisibility(View.VISIBLE);
                binding.tvSameCityUnread.setText("" + data.getData());
            } else {
                binding.rlLookmeUnread2.setVisibility(View.GONE);
            }
        } else {
            binding.rlLookmeUnread2.setVisibility(View.GONE);
        }
    }

    public void readMyUserAvatarsResponse(ReadUserAvatarBean data) {
        ImageView ivLookMe1 = binding.ivUnreadLook1;
        ImageView ivLookMe2 = binding.ivUnreadLook2;
        ImageView ivLookMe3 = binding.ivUnreadLook3;
        if (data.getData() != null && data.getData().getAvatar() != null) {
            // Only sizes 1, 2 and 3 change the views. An empty list or more than three avatars
            // leaves the previous visibility and images as they were.
            List<String> dataList = new ArrayList<>(data.getData().getAvatar());
            if (dataList.size() == 1) {
                ivLookMe1.setVisibility(View.VISIBLE);
                ivLookMe2.setVisibility(View.INVISIBLE);
                ivLookMe3.setVisibility(View.INVISIBLE);

                Glide.with(requireActivity()).load(dataList.get(0)).into(ivLookMe1);
            }
            if (dataList.size() == 2) {
                ivLookMe1.setVisibility(View.VISIBLE);
                ivLookMe2.setVisibility(View.VISIBLE);
                ivLookMe3.setVisibility(View.INVISIBLE);

                Glide.with(requireActivity()).load(dataList.get(0)).into(ivLookMe1);
                Glide.with(requireActivity()).load(dataList.get(1)).into(ivLookMe2);
            }

            if (dataList.size() == 3) {
                ivLookMe1.setVisibility(View.VISIBLE);
                ivLookMe2.setVisibility(View.VISIBLE);
                ivLookMe3.setVisibility(View.VISIBLE);

                Glide.with(requireActivity()).load(dataList.get(0)).into(ivLookMe1);
                Glide.with(requireActivity()).load(dataList.get(1)).into(ivLookMe2);
                Glide.with(requireActivity()).load(dataList.get(2)).into(ivLookMe3);
            }

        } else {
            // Unused slots use INVISIBLE rather than GONE, so the layout keeps its width.
            ivLookMe1.setVisibility(View.INVISIBLE);
            ivLookMe2.setVisibility(View.INVISIBLE);
            ivLookMe3.setVisibility(View.INVISIBLE);

        }
    }


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_same_city:
                //同城，官方
                Intent intent1 = new Intent(requireActivity(), OfficialNews2Activity.class);
                requireActivity().startActivity(intent1);
                break;
            case R.id.card_look_me:
                //谁查看过我
                Intent intent2 = new Intent(requireActivity(), LookMine2Activity.class);
                requireActivity().startActivity(intent2);
                break;
            case R.id.rl_customer_service:
                //联系客服
                Intent intent3 = new Intent(requireActivity(), ClientServiceActivity.class);
                intent3.putExtra("type", "other");
                requireActivity().startActivity(intent3);
                break;
        }
    }
}
