package com.dorreno.yuemian.easeim;

import android.content.Context;

import com.dorreno.yuemian.dao.DaoManager;
import com.dorreno.yuemian.dao.EMMUser;
import com.dorreno.yuemian.easeim.custom.ChatGiftAdapterDelegate;
import com.dorreno.yuemian.easeim.custom.ChatTipAdapterDelegate;
import com.dorreno.yuemian.easeim.custom.ChatVideoCallAdapterDelegate;
import com.dorreno.yuemian.easeim.custom.ChatVoiceCallAdapterDelegate;
import com.dorreno.yuemian.utils.SensitiveWordsUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.manager.EaseMessageTypeSetManager;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chat setup. init runs once consent is given (application start or the entrance screen): it
 * gives the chat UI a user provider that takes nicknames and avatars from the local user table,
 * registers the app's own chat rows, loads the stored conversations of a signed-in user and marks the chat SDK as ready.
 */
public class DemoHelper {
    private static final Logger log = LoggerFactory.getLogger(DemoHelper.class);
    private static final DemoHelper INSTANCE = new DemoHelper();

    /** True once init has run; screens only use the chat SDK after that. */
    public boolean isSDKInit;

    public static DemoHelper getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (isSDKInit) return;
        Context app = context.getApplicationContext();
        EaseIM.getInstance().setUserProvider(username -> {
            EaseUser user = new EaseUser(username);
            EMMUser stored = DaoManager.getInstance(app).queryUserByUserName(username);
            if (stored != null) {
                user.setNickname(stored.getNickName());
                user.setAvatar(stored.getAvatar());
            }
            return user;
        });
        // the app's own chat rows: gifts, tips and call records
        EaseMessageTypeSetManager.getInstance()
                .addMessageType(ChatGiftAdapterDelegate.class)
                .addMessageType(ChatTipAdapterDelegate.class)
                .addMessageType(ChatVoiceCallAdapterDelegate.class)
                .addMessageType(ChatVideoCallAdapterDelegate.class);
        // the word list the chat masks in outgoing text
        SensitiveWordsUtils.init(app);
        if (EMClient.getInstance().isLoggedIn()) {
            EMClient.getInstance().chatManager().loadAllConversations();
        }
        isSDKInit = true;
    }

    /** Signs out of the chat server, keeping the device bound for push. */
    public void logout() {
        EMClient.getInstance().logout(false, new EMCallBack() {
            @Override
            public void onSuccess() {
                log.info("chat logout done");
            }

            @Override
            public void onError(int code, String error) {
                log.error("chat logout failed: {} {}", code, error);
            }
        });
    }
}
