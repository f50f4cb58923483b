/*
 * Chat settings screen for a one-to-one conversation. It shows the other user's avatar and name
 * and lets the user pin the chat, clear its history, report or block that user, or open their
 * profile. startActivity packs conversationId, userId, avatar and name into the intent, and
 * initData reads them back. Pin and clear act directly on the Hyphenate chat manager and post a
 * MessageReceivedEvent. Blocking first asks for confirmation in a SureBlockDialog and then calls
 * ChatSettingPresenter. disLikeUserIdResponse deletes the conversation and closes both this screen
 * and the chat screen.
 */
package com.dorreno.yuemian.message.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseActivity;
import com.dorreno.yuemian.bean.BaseResponseBean;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.databinding.ActivityChatSettingBinding;
import com.dorreno.yuemian.discover.view.normal.ReportOtherNormalActivity;
import com.dorreno.yuemian.event.MessageReceivedEvent;
import com.dorreno.yuemian.home.view.normal.PersonalCenterNormalActivity;
import com.dorreno.yuemian.home.weidget.SureBlockDialog;
import com.dorreno.yuemian.message.presenter.ChatSettingPresenter;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;
import com.dorreno.yuemian.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatSettingActivity extends BaseActivity<ChatSettingPresenter> implements SureBlockDialog.OnClickListener {
    private static final Logger log = LoggerFactory.getLogger(ChatSettingActivity.class);
    private ActivityChatSettingBinding binding;

    /**
     * userId is the other party and mUserId is the signed-in user from SharedUtil. Report and
     * block compare the two so the user cannot act on themselves.
     */
    private String conversationId, userId, mUserId, accessToken;//聊天的id
    private SureBlockDialog sureBlockDialog;

    /**
     * The bundle keys written here must match the getStringExtra keys read in initData, or those
     * fields arrive null.
     */
    public static void startActivity(Context context, String conversationId, String userId, String avatar, String name) {
        Bundle bundle = new Bundle();
        bundle.putString("conversationId", conversationId);
        bundle.putString("userId", userId);
        bundle.putString("avatar", avatar);
        bundle.putString("name", name);
        Intent intent = new Intent(context, ChatSettingActivity.class);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected View getLayoutID() {
        // Every tappable row registers this activity as its listener, and onClick dispatches on
        // the view id.
        binding = ActivityChatSettingBinding.inflate(getLayoutInflater());
        binding.chatSettingTop.oneTitleReturn.setOnClickListener(this);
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
        String avatar = getIntent().getStringExtra("avatar");//对方头像
        String name = getIntent().getStringExtra("name");//对方昵称
        mUserId = SharedUtil.getUserId();
        accessToken = SharedUtil.getAccessToken();

        // The avatar is center-cropped first and then given 10-pixel rounded corners. The corners
        // are rounded on the already-cropped bitmap.
        RequestOptions options = new RequestOptions()
                .transform(
                        new CenterCrop(),
                        new RoundedCorners(10)
                );
        Glide.with(mContext).load(avatar).apply(options).into(binding.settingHead);
        binding.settingName.setText(name);
        // The pin indicator is selected whenever the stored value is non-empty. onClick writes "1"
        // or "" so this check stays in step with the last tap.
        String top = SharedUtil.getChatSettingTop();
        binding.ivSettingTopping.setSelected(!TextUtils.isEmpty(top));
    }

    @Override
    public ChatSettingPresenter getmPresenterInstance() {
        return new ChatSettingPresenter();
    }

    @Override
    public void reponseError(String msg) {
        myToast(msg);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.one_title_return) {//返回
            finish();
        } else if (id == R.id.rl_setting_info) {//用户详情
            if (HelperUtils.isFastClick2()) {
                Intent intent = new Intent(mContext, PersonalCenterNormalActivity.class);
                intent.putExtra("userId", userId);
                intent.putExtra("type", "Other");
                startActivity(intent);
            }
        } else if (id == R.id.iv_setting_topping) {//置顶
            // The stored value and the selection state are flipped together. For example, if the
            // indicator is selected, the tap stores "" and then deselects it; if it is unselected,
            // the tap stores "1" and selects it.
            EMConversation conversation = EMClient.getInstance().chatManager().getConversation(conversationId);
            conversation.setExtField("top");
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
            if (binding.ivSettingTopping.isSelected()) {
                //置顶之前 取消置顶
                SharedUtil.setChatSettingTop("");
            } else {
                //置顶之后
                SharedUtil.setChatSettingTop("1");
            }
            binding.ivSettingTopping.setSelected(!binding.ivSettingTopping.isSelected());
        } else if (id == R.id.rl_setting_clear) {//清除聊天记录
            // Messages are marked read before the conversation is deleted with true, which also
            // removes its stored messages. Then this screen and Chat2Activity.instance are both
            // finished and the event is posted.
            EMConversation conversation1 = EMClient.getInstance().chatManager().getConversation(conversationId);
            conversation1.markAllMessagesAsRead();
            EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
            myToast("清除聊天记录成功");
            finish();
            Chat2Activity.instance.finish();
            EventBus.getDefault().post(new MessageReceivedEvent("1"));
        } else if (id == R.id.rl_setting_report) {//举报用户
            // The ids are compared as strings. userId must be non-null here, since equals is
            // called on it.
            if (!userId.equals(mUserId)) {
                Intent intent = new Intent(mContext, ReportOtherNormalActivity.class);
                intent.putExtra("type", "1");
                intent.putExtra("informedId", "" + userId);
                startActivity(intent);
            } else {
                myToast(getString(R.string.you_cant_report_yourself));
            }
        } else if (id == R.id.rl_setting_block) {//拉黑用户
            if (!userId.equals(mUserId)) {
                sureDialogShow();
            } else {
                myToast(getString(R.string.you_cant_pull_yourself_black));
            }
        }
    }

    private void myToast(String msg) {
        ToastUtil.showShort(mContext, msg);
    }

    public void sureDialogShow() {
        sureBlockDialog = new SureBlockDialog(mContext);
        sureBlockDialog.setCanceledOnTouchOutside(true);
        sureBlockDialog.setDialogListener(this);
        sureBlockDialog.show();
    }

    public void sureDialogCancel() {
        sureBlockDialog.dismiss();
    }

    @Override
    public void onSureBlock() {
        sureDialogCancel();
        // The dialog is dismissed before the request is sent. Integer.parseInt needs userId to be
        // a decimal integer string, so "1024" becomes 1024; anything else throws
        // NumberFormatException.
        mPresenter.disLikeUserId(accessToken, Integer.parseInt(userId));
    }

    /**
     * Does the same deletion as clear-history, without marking messages read, and closes both this
     * screen and the chat screen.
     */
    public void disLikeUserIdResponse(BaseResponseBean bean) {
        myToast("拉黑操作已成功");
        finish();
        EMClient.getInstance().chatManager().deleteConversation(conversationId, true);
        Chat2Activity.instance.finish();
    }

    @Override
    public void destroy() {

    }
}
