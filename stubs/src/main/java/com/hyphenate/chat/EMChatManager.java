// Stand-in for the chat SDK (com.hyphenate, native; can't run on the JVM): in-memory chat
// manager. Each logged-in user has own conversations; sending stores the message (command
// messages are not stored), marks it delivered and calls its status callback; receive() is the
// entry for incoming messages (tests, the stand-in backend) and notifies the listeners.
package com.hyphenate.chat;

import com.hyphenate.EMMessageListener;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final Map<String, Map<String, EMConversation>> conversationsByUser = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    private Map<String, EMConversation> conversations() {
        String user = EMClient.getInstance().getCurrentUser();
        return conversationsByUser.computeIfAbsent(user == null ? "" : user, u -> new LinkedHashMap<>());
    }

    /** Conversations are kept in memory for the whole run, so there is nothing to load. */
    public void loadAllConversations() {
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new HashMap<>(conversations());
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations().get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation conversation = conversations().get(id);
        if (conversation == null && createIfNotExists) {
            conversation = new EMConversation();
            conversations().put(id, conversation);
        }
        return conversation;
    }

    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations().remove(id) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int count = 0;
        for (EMConversation conversation : conversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    /** Stores a message locally without sending it. */
    public synchronized void saveMessage(EMMessage message) {
        getConversation(message.getUserName(), EMConversation.EMConversationType.Chat, true).insertMessage(message);
    }

    public void sendMessage(EMMessage message) {
        if (message.getFrom() == null) message.setFrom(EMClient.getInstance().getCurrentUser());
        if (message.getType() != EMMessage.Type.CMD) saveMessage(message);
        if (message.statusCallback != null) message.statusCallback.onSuccess();
    }

    /** Delivers an incoming message to the current user and notifies the listeners. */
    public void receive(EMMessage message) {
        if (message.getTo() == null) message.setTo(EMClient.getInstance().getCurrentUser());
        List<EMMessage> list = Collections.singletonList(message);
        if (message.getType() == EMMessage.Type.CMD) {
            for (EMMessageListener listener : listeners) listener.onCmdMessageReceived(list);
            return;
        }
        saveMessage(message);
        for (EMMessageListener listener : listeners) listener.onMessageReceived(list);
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
