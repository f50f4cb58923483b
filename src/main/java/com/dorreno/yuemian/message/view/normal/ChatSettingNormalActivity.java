/*
 * Settings screen for one chat conversation. It shows the peer's avatar and name taken from the
 * intent extras. Pinning is stored in the chat SDK conversation's ext field as "top", and the pin
 * button's selected state mirrors that field. From here the user can also clear the chat, open the
 * peer's profile, report the peer, or block them. Blocking runs through SureBlockDialog, then the
 * presenter's disLikeUserId, then disLikeUserIdResponse. Both clearing and blocking delete the
 * conversation and finish this screen together with ChatActivity.instance.
 */
package com.dorreno.yuemian.message.view.normal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseNormalActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.databinding.ActivityChatSettingNormalBinding;
import com.dorreno.yuemian.discover.view.normal.ReportOtherNormalActivity;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.SureBlockDialog;
import com.dorreno.yuemian.message.presenter.normal.ChatSettingNormalPresenter;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatSettingNormalActivity extends BaseNormalActivity<ChatSettingNormalPresenter> implements SureBlockDialog.OnClickListener {

    private final static Logger log = LoggerFactory.getLogger(ChatSettingNormalActivity.class);
    private ActivityChatSettingNormalBinding binding;
    private String mUserId;
    private SureBlockDialog sureBlockDialog;
    private String userId;
    private String conversationId;
    private String accessToken;


    /**
     * The four keys put here are the ones initData reads back. No NEW_TASK flag is added, so
     * mContext should be an Activity.
     */
    public static void startActivity(Context mContext, String conversationId, String userId, String avatar, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        Intent intent = new Intent(mContext, ChatSettingNormalActivity.class);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    @Override
    protected View getLayoutID() {
        // The binding is created here, and initData and onClick both read it. Every tappable row
        // reports to this activity's onClick, which tells them apart by view id.
        binding = ActivityChatSettingNormalBinding.inflate(getLayoutInflater());
        binding.chatSettingTop.tvOneTitle.setText("");
        binding.chatSettingTop.icBack.setOnClickListener(this);
        binding.ivSettingTopping.setOnClickListener(this);
        binding.rlSettingClear.setOnClickListener(this);
        binding.rlSettingReport.setOnClickListener(this);
        binding.rlSettingBlock.setOnClickListener(this);
        binding.rlSettingInfo.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    protected void initData() {
        conversationId = getIntent().getStringExtra("conversationId");
        userId = getIntent().getStringExtra("userId");
        String avatar = getIntent().getStringExtra("avatar");
        String name = getIntent().getStringExtra("name");

        // mUserId is the logged-in user. The report and block branches compare it with the peer's
        // userId to refuse acting on oneself.
        mUserId = SharedUtil.getUserId();
        accessToken = SharedUtil.getAccessToken();
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(10));
        Glide.with(mContext).load(avatar)
                .apply(options)
                .placeholder(R.mipmap.ic_person_deault_logo)
                .error(R.mipmap.ic_person_deault_logo)
                .into(binding.settingHead);
        binding.settingName.setText(name);
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
        // Only the exact value "top" counts as pinned. Any other ext field value, including "",
        // shows the button as unselected.
        if (conversation.getExtField().equals("top")){
            binding.ivSettingTopping.setSelected(true);
        }else {
            binding.ivSettingTopping.setSelected(false);
        }
    }

    @Override
    public ChatSettingNormalPresenter getmPresenterInstance() {
        return new ChatSettingNormalPresenter();
    }

    @Override
    public void reponseError(String error) {
        myToast(error);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ic_back) {
            finish();
        } else if (id == R.id.rl_setting_info) {
            // When HelperUtils.isFastClick2() returns false, the tap is dropped and no profile
            // screen is opened.
            if (!HelperUtils.isFastClick2()){return;}
            Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
            intent.putExtra("userId", userId);
            intent.putExtra("type", "Other");
            startActivity(intent);
        } else if (id == R.id.iv_setting_topping) {
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            // The selected state decides the new value: a pinned chat is reset to "" and an
            // unpinned one is set to "top". The view is flipped only after the event is posted.
            if (binding.ivSettingTopping.isSelected()){
                conversation.setExtField("");
            }else {
                conversation.setExtField("top");
            }
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
            binding.ivSettingTopping.setSelected(!binding.ivSettingTopping.isSelected());
        } else if (id == R.id.rl_setting_clear) {
            // Messages are marked read before the conversation is deleted.
            EMClient.getInstance().chatManager().getConversation(conversationId).markAllMessagesAsRead();
            EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
            myToast("清除聊天记录成功");
            finish();
            // This also closes the chat screen behind this one, which relies on
            // ChatActivity.instance having been set.
            ChatActivity.instance.finish();
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
        } else if (id == R.id.rl_setting_report) {
            // Example: if both userId and mUserId are "57", the report screen is not opened and a
            // toast is shown instead.
            if (!userId.equals(mUserId)) {
                Intent intent1 = new Intent(mContext, ReportOtherNormalActivity.class);
                intent1.putExtra("type", "1");
                intent1.putExtra("informedId", userId + "");
                startActivity(intent1);
            } else {
                myToast(getString(R.string.you_cant_report_yourself));
            }
        } else if (id == R.id.rl_setting_block) {
            if (!userId.equals(mUserId)) {
                sureDialogShow();
            } else {
                myToast(getString(R.string.you_cant_pull_yourself_black));
            }
        }
    }

    private void myToast(String text) {
        ToastUtil.showShort(mContext, text);
    }

    @Override
    public void destroy() {
    }


    /**
     * A new dialog is built on every call and kept in sureBlockDialog, so that sureDialogCancel
     * can dismiss it. This activity receives its confirm callback.
     */
    public void sureDialogShow() {
        sureBlockDialog = new SureBlockDialog(mContext);
        sureBlockDialog.setCanceledOnTouchOutside(true);
        sureBlockDialog.setDialogListener(this);
        sureBlockDialog.show();
    }


    /**
     * Requires sureDialogShow to have run first, otherwise sureBlockDialog is null.
     */
    public void sureDialogCancel() {
        sureBlockDialog.dismiss();
    }


    //点击了确认按钮
    @Override
    public void onSureBlock() {
        // The dialog is dismissed before the request is sent. userId must be a decimal integer
        // string, for example "1024" becomes 1024; any other text makes Integer.parseInt throw
        // NumberFormatException.
        sureDialogCancel();
        mPresenter.disLikeUserId(accessToken, Integer.parseInt(userId));
    }

    /**
     * The response bean is not inspected, so any call to this method is treated as a successful
     * block. It deletes the conversation and closes this screen and the chat screen.
     */
    public void disLikeUserIdResponse(BaseResponseBean baseResponseBean) {
        myToast("拉黑操作已成功");
        finish();
        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
        ChatActivity.instance.finish();
    }
}
