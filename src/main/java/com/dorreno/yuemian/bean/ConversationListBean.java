/*
 * Gathers what one conversation row shows: the peer's hxId, nickname, avatar and city, an unread
 * count, the last EMMessage from the Hyphenate chat SDK and a time value. The constructor fills
 * those seven fields. extField and isOnline stay null and false until their setters are called.
 */
package com.dorreno.yuemian.bean;

import com.hyphenate.chat.EMMessage;

public class ConversationListBean {
    private String extField;
    private boolean isOnline;

    private String hxId;
    private String nickName;
    private String avatar;
    private String city;
    /**
     * The count is boxed and can be null, so unboxing a null getUnCount result into an int throws
     * a NullPointerException.
     */
    private Integer unCount;

    private EMMessage lastMessage;
    /**
     * This value is stored apart from lastMessage and is set only by the constructor or setTime,
     * so nothing here keeps it in step with that message's own timestamp.
     */
    private long time;

    public ConversationListBean(String hxId, String nickName, String avatar, String city, Integer unCount, EMMessage lastMessage, long time) {
        this.hxId = hxId;
        this.nickName = nickName;
        this.avatar = avatar;
        this.city = city;
        this.unCount = unCount;
        this.lastMessage = lastMessage;
        this.time = time;
    }

    public String getExtField() {
        return extField;
    }

    public void setExtField(String extField) {
        this.extField = extField;
    }

    public boolean isOnline() {
        return isOnline;
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public String getHxId() {
        return hxId;
    }

    public void setHxId(String hxId) {
        this.hxId = hxId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Integer getUnCount() {
        return unCount;
    }

    public void setUnCount(Integer unCount) {
        this.unCount = unCount;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
