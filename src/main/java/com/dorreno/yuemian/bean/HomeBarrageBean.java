/*
 * Models a response that carries a code, a message, a success flag and a list of DataDTO barrage
 * entries. Each entry holds content, an avatar, the gift's sender and receiver with their ids and
 * nicknames, a gift photo, a barrage type, a skip type and a creation-time string.
 * HomeBarrageEntity wraps one DataDTO with a view type for a multi-type list. The constructors
 * here set only the list, and in each entry only content and avatar, so every other field stays 0,
 * false or null until a setter is called.
 */
package com.dorreno.yuemian.bean;

import java.util.List;

public class HomeBarrageBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * The list may be null. getData returns this same list object, so changes made through the
     * returned list show up in this bean.
     */
    private List<DataDTO> data;

    /**
     * Only data is set. code stays 0 and message stays null, and isSuccess returns false for an
     * instance built here unless setSuccess is called.
     */
    public HomeBarrageBean(List<DataDTO> data) {
        this.data = data;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One barrage line. The ids and both type fields are primitive ints, so an unset value reads
     * as 0, never null.
     */
    public static class DataDTO {

        private int barrageMessageId;
        private String barrageContent;
        private int userId;
        private String avatar;
        private int skipType;
        /**
         * The creation time is kept as a string and is not parsed here, so whatever format the
         * source supplies is kept unchanged.
         */
        private String createTime;
        private String sendGiftNickname;
        private String receiverGiftNickname;
        private int sendGiftUserId;
        private int receiverGiftUserId;
        private int barrageType;
        private String giftPhoto;

        /**
         * Sets only content and avatar. A gift line built this way has null nicknames and gift
         * photo and 0 for both user ids until their setters run.
         */
        public DataDTO(String barrageContent, String avatar) {
            this.barrageContent = barrageContent;
            this.avatar = avatar;
        }

        public int getSendGiftUserId() {
            return sendGiftUserId;
        }

        public void setSendGiftUserId(int sendGiftUserId) {
            this.sendGiftUserId = sendGiftUserId;
        }

        public int getReceiverGiftUserId() {
            return receiverGiftUserId;
        }

        public void setReceiverGiftUserId(int receiverGiftUserId) {
            this.receiverGiftUserId = receiverGiftUserId;
        }

        public String getSendGiftNickname() {
            return sendGiftNickname;
        }

        public void setSendGiftNickname(String sendGiftNickname) {
            this.sendGiftNickname = sendGiftNickname;
        }

        public String getReceiverGiftNickname() {
            return receiverGiftNickname;
        }

        public void setReceiverGiftNickname(String receiverGiftNickname) {
            this.receiverGiftNickname = receiverGiftNickname;
        }

        public String getGiftPhoto() {
            return giftPhoto;
        }

        public void setGiftPhoto(String giftPhoto) {
            this.giftPhoto = giftPhoto;
        }

        public int getBarrageType() {
            return barrageType;
        }

        public void setBarrageType(int barrageType) {
            this.barrageType = barrageType;
        }

        public int getBarrageMessageId() {
            return barrageMessageId;
        }

        public void setBarrageMessageId(int barrageMessageId) {
            this.barrageMessageId = barrageMessageId;
        }

        public String getBarrageContent() {
            return barrageContent;
        }

        public void setBarrageContent(String barrageContent) {
            this.barrageContent = barrageContent;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getSkipType() {
            return skipType;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
