package com.dorreno.yuemian.message.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.bean.ConversationListBean;
import com.dorreno.yuemian.bean.HxIdOnLineBean;
import com.dorreno.yuemian.bean.ReadUserAvatarBean;
import com.dorreno.yuemian.bean.SystemCountBean;
import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.databinding.FragmentMessageNormalBinding;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.event.UnreadMessageCountEvent;
import com.dorreno.yuemian.message.adapter.CustomConversationAdapter;
import com.dorreno.yuemian.message.presenter.MessagePresenter;
import com.dorreno.yuemian.profile.view.normal.ClientServiceNormalActivity;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MessageFragment extends BaseFragment<MessagePresenter> implements View.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(MessageFragment.class);

    View mView=null;
    private CustomConversationAdapter adapter;
    List<ConversationListBean> conversationList = null;
    List<ConversationListBean> topConversation = null;
    List<ConversationListBean> allConversation = null;
    private PopupWindow popupWindow;
    private int deletePos;
    private String deleteId;
    private FragmentMessageNormalBinding binding;

    /**
     * Sorts in place, newest first: the larger getTime() comes before the smaller, and equal times
     * compare as 0 so the stable sort keeps their current order.
     */
    public static void sortIntMethod(List list) {
        Collections.sort(list, (Comparator<ConversationListBean>) (o, t1) -> {
            if (((ConversationListBean) o).getTime() < ((ConversationListBean) t1).getTime())
                return 1;
            else if (((ConversationListBean) o).getTime() == ((ConversationListBean) t1).getTime())
                return 0;
            return -1;
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered here and unregistered in onDetach, so events arrive only while the fragment
        // is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentMessageNormalBinding.inflate(inflater,container,false);
        binding.cardLookMe.setOnClickListener(this);
        binding.cardSameCity.setOnClickListener(this);
        binding.rlCustomerService.setOnClickListener(this);

        initAdapter();
        itemClickListener();
        setSmartRefresh();
        setUserProvider();
        initPopupWindow();
        getConversationData();
        return binding.getRoot();
    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        binding.customRv.setLayoutManager(linearLayoutManager);
        adapter = new CustomConversationAdapter(getActivity(), R.layout.item_custom_conversation_normal);
        binding.customRv.setAdapter(adapter);
    }

    /**
     * The row's peer id is read from the adapter at tap time, so it follows the list as last
     * rebuilt.
     */
    private void itemClickListener() {
        //点击item事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // No chat is opened while offline.
            if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                myToast("网络连接失败");
                return;
            }
            if (messageIsWaitingForReviewOrRejected()) return;
            // 1 为单聊
            ChatActivity.StartActivity(requireActivity(),this.adapter.getData().get(position).getHxId(), 1);
        });
        //长按事件
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            // The pressed row, its id and its position are kept in fields because the popup's
            // delete and pin buttons act on them later.
            mView=view;
            deleteId = this.adapter.getItem(position).getHxId();
            deletePos = position;
            TextView anchorView = view.findViewById(R.id.conversation_content);
            // The row stays highlighted while the popup is open. The dismiss listener sets it back
            // to white.
            mView.setBackgroundColor(getResources().getColor(R.color.color_F7F7FE));
            popupWindow.showAsDropDown(anchorView);
            if (popupWindow != null) {
                View contentView = popupWindow.getContentView();
                TextView tv_top = contentView.findViewById(R.id.message_top_list);
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(deleteId);
                // A conversation counts as pinned only when its ext field equals "top". The button
                // label shows the action that tapping it will take.
                if (conversation.getExtField().equals("top")) {
                    tv_top.setText("取消置顶");
                } else {
                    tv_top.setText("置顶聊天");
                }
            }
            return true;
        });
    }

    private void setSmartRefresh() {
        RefreshLayout refreshLayout = binding.refreshLayout;
        refreshLayout.setRefreshHeader(new ClassicsHeader(requireActivity()));
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshLayout2 -> {
            getConversationData();
            // The header closes 1000 ms later whether or not the reload has finished.
            refreshLayout2.finishRefresh(1000);
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageReceivedEvent event) {
        // Any received message rebuilds the whole list from the chat SDK.
        getConversationData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks for the system-message count on every resume, so the badge refreshes whenever the
        // fragment comes back into view.
        mPresenter.getSystemCount(SharedUtil.getAccessToken());
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    public void reponseError(String msg) {
        myToast(msg);
    }

    private void myToast(String msg) {
        ToastUtil.showShort(requireActivity(), msg);
    }

    @Override
    public MessagePresenter getmPresenterInstance() {
        return new MessagePresenter();
    }

    private void setUserProvider() {
        // EaseUI asks this provider for nickname and avatar. Users missing from the local DB come
        // back with only their username set.
        Context appContext = getActivity() != null ? getActivity().getApplicationContext() : null;
        EaseIM.getInstance().setUserProvider(username -> {
            EaseUser easeUser = new EaseUser(username);
            EMMUser emmUser = DaoManager.getInstance(appContext).queryUserByUserName(username);
            if (emmUser != null) {
                easeUser.setNickname(emmUser.getNickName());
                easeUser.setAvatar(emmUser.getAvatar());
            }
            return easeUser;
        });
    }

    private void getConversationData() {
        // 获取所有的会话
        Map<String, EMConversation> conversations = EMClient.getInstance().chatManager().getAllConversations();
        // With no conversations, the lists and the adapter keep what they held before.
        if (conversations.size() > 0) {
            // 所有的会话列表
            conversationList = new ArrayList<>();
            topConversation = new ArrayList<>();
            allConversation = new ArrayList<>();
            // 遍历所有会话
            for (String key : conversations.keySet()) {
                EMConversation emConversation = conversations.get(key);  // 获取会话
                int unreadMessageCount = emConversation.getUnreadMsgCount();  // 获取未读消息数
                EMMessage lastMessage = emConversation.getLastMessage();  // 获取最后一条消息

                // Conversations with no last message are left out of the list.
                if (lastMessage != null) {
                    long time = lastMessage.getMsgTime();  //获取最后一条消息的时间戳
                    EMMUser emmUser_local_db = DaoManager.getInstance(getActivity()).queryUserByUserName(key);  // 从数据库根据环信ID获取用户信息
                    ConversationListBean conversationListBean;
                    if (emmUser_local_db != null) {  // 用户信息不为空
                        String nickName = emmUser_local_db.getNickName();  // 获取对方昵称
                        String avatar = emmUser_local_db.getAvatar();  // 获取对方头像
                        String city = emmUser_local_db.getCity(); //获取对方的城市
                        conversationListBean = new ConversationListBean(key,nickName, avatar, city, unreadMessageCount, lastMessage, time);
                    } else {
                        // A peer not yet in the local DB is looked up from the message's ext data,
                        // which also stores it for next time.
                        conversationListBean = getUserInfoToDb(lastMessage, unreadMessageCount, time);
                    }
                    if (emConversation.getExtField().equals("top")) {
                        conversationListBean.setExtField("top");
                        topConversation.add(conversationListBean);
                    } else {
                        conversationList.add(conversationListBean);
                    }
                }
            }
            // Pinned conversations are listed first and the rest after them. Each group is sorted
            // newest first, for example pinned at 10 and 30, others at 20 and 40 give 30, 10, 40,
            // 20.
            sortIntMethod(topConversation);
            sortIntMethod(conversationList);
            allConversation.addAll(topConversation);
            allConversation.addAll(conversationList);
            adapter.setList(allConversation);

            ArrayList<String> hxIdList = new ArrayList<>();  //所有的环信id
            for (int i = 0; i < allConversation.size(); i++) {
                hxIdList.add(allConversation.get(i).getHxId());
            }
            // Online state arrives later in getHxIDStatues, which patches allConversation and sets
            // the list again.
            if (hxIdList.size() > 0) mPresenter.getHxIdIsOnline(SharedUtil.getAccessToken(), hxIdList);
            else {
                if (allConversation!=null)adapter.setList(allConversation);
            }
        }
    }

    /**
     * Builds the row from the sendUser and receiveUser JSON in the message ext. Both users are
     * written to the local DB, updated if already stored and inserted otherwise.
     */
    private ConversationListBean getUserInfoToDb(EMMessage lastMessage, int unreadMessageCount,
                                                 long time) {
        ConversationListBean conversationListBean = null;
        Map<String, Object> ext = lastMessage.ext();
        if (!ext.isEmpty()) {
            Map<String, String> sendUser;
            HashMap<String, String> sendUserMap = new HashMap<>();
            String sendUserStr = (String) ext.get("sendUser");
            log.error("------sendUserStr--------" + sendUserStr);
            // Gson is given a raw HashMap class, so the fields come back as a plain string-keyed
            // map.
            sendUser = new Gson().fromJson(sendUserStr, sendUserMap.getClass());

            String avatar = sendUser.get("avatarThumbnail");  //发送者头像
            String nickName = sendUser.get("nickName");  //发送者昵称
            String city = sendUser.get("city");  //发送者城市

            // 存储发送者的数据到数据库中
            String userName_from = lastMessage.getFrom();
            EMMUser emmUser = DaoManager.getInstance(requireActivity()).queryUserByUserName(userName_from);
            EMMUser EMMUser_from = new EMMUser(userName_from, nickName, avatar, city);
            if (emmUser != null) {
                DaoManager.getInstance(requireActivity()).updateUser(EMMUser_from);
            } else {
                DaoManager.getInstance(requireActivity()).insertUser(EMMUser_from);
            }

            Map<String, String> receiveUser;
            HashMap<String, String> receiveUserMap = new HashMap<>();
            String receiveUserStr = (String) ext.get("receiveUser");
            receiveUser = new Gson().fromJson(receiveUserStr, receiveUserMap.getClass());

            String avatar_receive = receiveUser.get("avatarThumbnail");  //接收者头像
            String nickName_receive = receiveUser.get("nickName");  //接收者昵称
            String city_receive = receiveUser.get("city");  //接收者城市

            // 存储接收者的数据到数据库中
            String userName_to = lastMessage.getTo();
            EMMUser EMMUser_to = DaoManager.getInstance(requireActivity()).queryUserByUserName(userName_to);
            EMMUser Send_emmUser = new EMMUser(userName_to, nickName_receive, avatar_receive, city_receive);
            if (EMMUser_to != null) {
                DaoManager.getInstance(requireActivity()).updateUser(Send_emmUser);
            } else {
                DaoManager.getInstance(requireActivity()).insertUser(Send_emmUser);
            }

            // The row belongs to the other party: the recipient when this device sent the last
            // message, the sender when it received it.
            if (lastMessage.direct() == EMMessage.Direct.SEND) {
                conversationListBean = new ConversationListBean(lastMessage.getTo(),
                        nickName_receive, avatar_receive, city_receive, unreadMessageCount, lastMessage, time);
            } else if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                conversationListBean = new ConversationListBean(lastMessage.getFrom(),
                        nickName, avatar, city, unreadMessageCount, lastMessage, time);
            }
        } else {  // 扩展字段为空
            // With no ext data, only the peer id is known. Name, avatar and city stay null.
            if (lastMessage.direct() == EMMessage.Direct.SEND) {
                conversationListBean = new ConversationListBean(lastMessage.getTo(), null, null, null, unreadMessageCount, lastMessage, time);
            } else if (lastMessage.direct() == EMMessage.Direct.RECEIVE) {
                conversationListBean = new ConversationListBean(lastMessage.getFrom(), null, null, null, unreadMessageCount, lastMessage, time);
            }
        }
        return conversationListBean;
    }

    private void initPopupWindow() {
        @SuppressLint("InflateParams") View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.popup_delete_conversion_list, null);
        //创建popWindow
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setContentView(inflate);
        // A transparent background combined with outside touches lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Not focusable, so the popup does not take focus away from the list.
        popupWindow.setFocusable(false);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onDismiss() {
               Log.i("whTest","onDismiss");
               if(mView!=null) mView.setBackgroundColor(getResources().getColor(R.color.white));
            }
        });

        TextView tvDelete = inflate.findViewById(R.id.message_delete_con_list);
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
                    myToast("网络连接失败");
                    return;
                }
                // Marked read before it is deleted. The event posted next lets unread counters
                // elsewhere recount.
                EMClient.getInstance().chatManager().getConversation(deleteId)
                        .markAllMessagesAsRead();  // 把一条会话置为已读
                EMClient.getInstance().chatManager().deleteConversation(deleteId, true);  // 删除一条会话
                EventBus.getDefault().post(new UnreadMessageCountEvent("1"));
                // Removes by the position saved at long press instead of reloading the list.
                adapter.removeAt(deletePos);
                popupWindow.dismiss();
            }
        });
        TextView tvTop = inflate.findViewById(R.id.message_top_list);  // 置顶聊天

        tvTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(deleteId);
                // Toggles the "top" marker, then rebuilds the list so the conversation moves into
                // or out of the pinned group.
                if (conversation.getExtField().equals("top")) {
                    conversation.setExtField("");
                } else {
                    conversation.setExtField("top");
                }
                getConversationData();
                popupWindow.dismiss();
            }
        });
    }

    public void getSystemCountResponse(SystemCountBean responseInfo) {
        if (responseInfo.getData() != null) {
            // The badge is shown only for a count above 0. A null or zero count hides it.
            if (responseInfo.getData() > 0) {
                binding.tvSameCityUnread.setVisibility(View.VISIBLE);
                binding.tvSameCityUnread.setText("" + responseInfo.getData());
            } else {
                binding.tvSameCityUnread.setVisibility(View.GONE);
            }
        } else {
            binding.tvSameCityUnread.setVisibility(View.GONE);
        }
    }

    public void readMyUserAvatarsResponse(ReadUserAvatarBean responseInfo) {

    }

    @Override
    public void onClick(View v) {
        // Every entry below needs the network, so an offline tap only shows a toast.
        if (!EaseCommonUtils.isNetWorkConnected(getActivity())) {
            myToast("网络连接失败");
            return;
        }
        int id = v.getId();
        if (id == R.id.card_same_city) {  //官方消息
            Intent intent = new Intent(requireActivity(), OfficialNewsActivity.class);
            requireActivity().startActivity(intent);
        } else if (id == R.id.card_look_me) {  //谁看过我
            Intent intent = new Intent(requireActivity(), LookMineActivity.class);
            requireActivity().startActivity(intent);
        } else if (id == R.id.rl_customer_service) {  //客服中心
            Intent intent = new Intent(requireActivity(), ClientServiceNormalActivity.class);
            // Marks the customer-service screen as opened from here with type "other".
            intent.putExtra("type", "other");
            requireActivity().startActivity(intent);
        }
    }

    public void getHxIDStatues(HxIdOnLineBean bean) {
        // Only hxIds present in the response are updated. Missing or null entries keep their
        // previous online flag.
        if (allConversation != null && bean != null && bean.getData() != null) {
            for (int i = 0; i < allConversation.size(); i++) {
                String hxId = allConversation.get(i).getHxId();
                if (!TextUtils.isEmpty(hxId)) {
                    Boolean aBoolean = bean.getData().get(hxId);
                    if (aBoolean != null) allConversation.get(i).setOnline(aBoolean);
                }
            }
            // Posted to the UI thread so the adapter is only changed there, whatever thread
            // delivers this callback.
            requireActivity().runOnUiThread(() -> adapter.setList(allConversation));
        }
    }

}
