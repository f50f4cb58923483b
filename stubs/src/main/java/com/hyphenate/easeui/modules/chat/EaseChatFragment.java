// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// the chat fragment of one conversation (arguments "conversationId", "chatType"): its view is an
// EaseChatLayout. Subclasses override initView, the OnChatLayoutListener methods, onPreMenu (the
// long-press menu) and addMsgAttrsBeforeSend (which here simply allows every message).
package com.hyphenate.easeui.modules.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.constants.EaseConstant;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;

public class EaseChatFragment extends Fragment implements OnChatLayoutListener {
    private static final int REQUEST_CODE_LOCAL = 3;
    /** Extend-menu items {title, id name}; this fragment's ids are the app's item_extend_* ids. */
    private static final String[][] EXTEND_ITEMS = {
            {"拍照", "item_extend_take_photo"}, {"相册", "item_extend_picture"}, {"位置", "item_extend_location"},
            {"视频", "item_extend_video"}, {"语音通话", "item_extend_audio"}, {"视频通话", "item_extend_call_video"},
            {"礼物", "item_extend_gift"}};

    protected Context mContext;
    public EaseChatLayout chatLayout;
    protected String conversationId;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments();
        conversationId = args == null ? null : args.getString(EaseConstant.EXTRA_CONVERSATION_ID);
        chatLayout = new EaseChatLayout(inflater.getContext(), this, inputMenu());
        return chatLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        chatLayout.init(conversationId);
    }

    EaseChatInputMenu inputMenu() {
        return null;
    }

    String[][] extendMenuItems() {
        return EXTEND_ITEMS;
    }

    public void initView() {
        chatLayout.setOnChatLayoutListener(this);
        chatLayout.getChatInputMenu().setExtendMenuItems(extendMenuItems());
    }

    /** Called with each message before it is sent; only onAllowSend lets it go out. */
    public void addMsgAttrsBeforeSend(EMMessage message, OnHaveGoldCallBack callBack) {
        callBack.onAllowSend();
    }

    /** Called before the long-press menu of a message shows; hide items with findItemVisible. */
    public void onPreMenu(EasePopupWindowHelper helper, EMMessage message, View v) {
    }

    /** Opens the gallery; the chosen image is sent from onActivityResult. */
    protected void selectPicFromLocal() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCAL && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            chatLayout.sendImageMessage(data.getData());
        }
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return false;
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        return false;
    }

    @Override
    public void onUserAvatarClick(String username) {
    }

    @Override
    public void onUserAvatarLongClick(String username) {
    }

    @Override
    public void onChatExtendMenuItemClick(View view, int itemId) {
    }

    @Override
    public void onChatError(int code, String errorMsg) {
    }
}
