// Stand-in for the app's modified chat UI kit (com.hyphenate.easeui; it runs on the native chat SDK):
// the chat screen body: the message list over the input menu (or over the menu the activity
// holds, for the normal fragment). It builds text, image, video, voice and location messages,
// hands each to the fragment's addMsgAttrsBeforeSend and sends it through the chat manager only
// on onAllowSend. It follows incoming messages of its conversation and shows the long-press
// menu (copy, delete, recall).
package com.hyphenate.easeui.modules.chat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMLocationMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVideoMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.interfaces.OnHaveGoldCallBack;
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener;
import com.hyphenate.easeui.modules.chat.interfaces.OnChatLayoutListener;
import com.hyphenate.easeui.modules.menu.EasePopupWindowHelper;

import java.io.File;
import java.util.List;

/**
 * Stacks the message list, which takes all spare height, over an input menu it either makes itself
 * or borrows, and becomes that menu's listener: sent text turns into a text message, while typing,
 * extend-menu, avatar and row clicks go on to the OnChatLayoutListener. init must run before any
 * send, since create addresses each message to the stored conversation id and the long-press
 * delete uses the loaded conversation. The chat-manager listener lives from attach to detach, and
 * a received batch refreshes the list once when any sender matches the conversation. Each send
 * passes through the fragment's addMsgAttrsBeforeSend and reaches the chat manager only on
 * onAllowSend. A voice file is sent only when the talk button is released after one whole second
 * or more and the recorder stopped cleanly; otherwise it is deleted.
 */
public class EaseChatLayout extends LinearLayout implements ChatInputMenuListener, MessageListItemClickListener {
    public static final int ERROR_VOICE_RECORD = 1;
    private final EaseChatFragment fragment;
    private final EaseChatMessageListLayout messageListLayout;
    private final EaseChatInputMenu inputMenu;
    private OnChatLayoutListener listener;
    private String conversationId;
    private EMConversation conversation;
    private MediaRecorder recorder;
    private File voiceFile;
    private long recordStart;

    private final EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.getUserName() != null && message.getUserName().equals(conversationId)) {
                    post(messageListLayout::refreshToLatest);
                    return;
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {
        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {
        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {
        }
    };

    /** inputMenu: the activity's menu to use, or null for one of its own under the list. */
    EaseChatLayout(Context context, EaseChatFragment fragment, EaseChatInputMenu inputMenu) {
        super(context);
        this.fragment = fragment;
        setOrientation(VERTICAL);
        messageListLayout = new EaseChatMessageListLayout(context);
        addView(messageListLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        if (inputMenu == null) {
            inputMenu = new EaseChatInputMenu(context);
            addView(inputMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        this.inputMenu = inputMenu;
        inputMenu.setChatInputMenuListener(this);
    }

    void init(String conversationId) {
        this.conversationId = conversationId;
        conversation = EMClient.getInstance().chatManager().getConversation(conversationId, EMConversation.EMConversationType.Chat, true);
        messageListLayout.init(conversation, this);
        messageListLayout.refreshToLatest();
    }

    void setOnChatLayoutListener(OnChatLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDetachedFromWindow();
    }

    public EaseChatMessageListLayout getChatMessageListLayout() {
        return messageListLayout;
    }

    public EaseChatInputMenu getChatInputMenu() {
        return inputMenu;
    }

    public void sendTextMessage(String content) {
        sendMessage(create(EMMessage.Type.TXT, new EMTextMessageBody(content)));
    }

    public void sendImageMessage(Uri imageUri) {
        sendMessage(create(EMMessage.Type.IMAGE, new EMImageMessageBody(imageUri)));
    }

    public void sendVideoMessage(Uri videoUri, int duration) {
        sendMessage(create(EMMessage.Type.VIDEO, new EMVideoMessageBody(videoUri, duration)));
    }

    public void sendLocationMessage(double latitude, double longitude, String address, String buildingName) {
        sendMessage(create(EMMessage.Type.LOCATION, new EMLocationMessageBody(address, latitude, longitude, buildingName)));
    }

    private EMMessage create(EMMessage.Type type, EMMessageBody body) {
        EMMessage message = EMMessage.createSendMessage(type);
        message.addBody(body);
        message.setTo(conversationId);
        message.setChatType(EMMessage.ChatType.Chat);
        return message;
    }

    /** The fragment adds its attributes and checks; the message is sent only on onAllowSend. */
    public void sendMessage(EMMessage message) {
        fragment.addMsgAttrsBeforeSend(message, new OnHaveGoldCallBack() {
            @Override
            public void onAllowSend() {
                EMClient.getInstance().chatManager().sendMessage(message);
                post(messageListLayout::refreshToLatest);
            }

            @Override
            public void onNotAllowSend() {
            }
        });
    }

    /** Hold to record a voice message: down starts, up sends it (1 s or longer), cancel drops it. */
    @Override
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startRecording();
                return true;
            case MotionEvent.ACTION_UP:
                stopRecording(true);
                return true;
            case MotionEvent.ACTION_CANCEL:
                stopRecording(false);
                return true;
            default:
                return true;
        }
    }

    private void startRecording() {
        voiceFile = new File(getContext().getCacheDir(), "voice_" + System.currentTimeMillis() + ".amr");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
            recordStart = System.currentTimeMillis();
        } catch (Exception e) {
            recorder.release();
            recorder = null;
            if (listener != null) listener.onChatError(ERROR_VOICE_RECORD, String.valueOf(e.getMessage()));
        }
    }

    private void stopRecording(boolean send) {
        if (recorder == null) return;
        int seconds = (int) ((System.currentTimeMillis() - recordStart) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            send = false;
        }
        recorder.release();
        recorder = null;
        if (send && seconds >= 1) {
            sendMessage(create(EMMessage.Type.VOICE, new EMVoiceMessageBody(Uri.fromFile(voiceFile), seconds)));
        } else {
            voiceFile.delete();
        }
    }

    @Override
    public void onSendMessage(String content) {
        sendTextMessage(content);
    }

    @Override
    public void onTyping(CharSequence s, int start, int before, int count) {
        if (listener != null) listener.onTextChanged(s, start, before, count);
    }

    @Override
    public void onChatExtendMenuItemClick(int itemId, View view) {
        if (listener != null) listener.onChatExtendMenuItemClick(view, itemId);
    }

    @Override
    public boolean onBubbleClick(EMMessage message) {
        return listener != null && listener.onBubbleClick(message);
    }

    @Override
    public boolean onBubbleLongClick(View v, EMMessage message) {
        if (listener != null && listener.onBubbleLongClick(v, message)) return true;
        EasePopupWindowHelper helper = new EasePopupWindowHelper(getContext());
        int copy = helper.addItem("action_chat_copy", "复制");
        int delete = helper.addItem("action_chat_delete", "删除");
        int recall = helper.addItem("action_chat_recall", "撤回");
        helper.findItemVisible(copy, message.getType() == EMMessage.Type.TXT);
        helper.findItemVisible(recall, message.direct() == EMMessage.Direct.SEND);
        fragment.onPreMenu(helper, message, v);
        helper.show(v, id -> {
            if (id == copy) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(null, ((EMTextMessageBody) message.getBody()).getMessage()));
            } else if (id == delete || id == recall) {
                // No server holds the peer's copy, so recalling removes the message like deleting.
                conversation.removeMessage(message.getMsgId());
                messageListLayout.refreshToLatest();
            }
        });
        return true;
    }

    @Override
    public void onUserAvatarClick(String username) {
        if (listener != null) listener.onUserAvatarClick(username);
    }

    @Override
    public void onUserAvatarLongClick(String username) {
        if (listener != null) listener.onUserAvatarLongClick(username);
    }
}
