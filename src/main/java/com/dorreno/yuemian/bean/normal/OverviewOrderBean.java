/*
 * Holds a status reply with a numeric code, a message, a success flag and a nested payload of
 * earnings and activity figures: a gold balance, daily and total income, an int date, and counts
 * of gifts, chats and voice and video call minutes. Every member is a plain field with a getter
 * and setter. Nothing is validated or computed, and callers reach the payload through getData.
 */
package com.dorreno.yuemian.bean.normal;

public class OverviewOrderBean {

    private int code;
    private String message;
    private boolean success;
    /**
     * Stays null until setData is called, so callers must check it before reading any payload
     * figure.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so a payload can be built on its own without an enclosing OverviewOrderBean.
     */
    public static class DataDTO {

        private double gold;
        private double dailyIncome;
        private double totalIncome;
        private int date;
        private int giftNum;
        private int chatNum;
        private int voiceCallMinutes;
        private int videoCallMinutes;

        public double getGold() {
            return gold;
        }

        public void setGold(double gold) {
            this.gold = gold;
        }

        public double getDailyIncome() {
            return dailyIncome;
        }

        /**
         * Takes an int although the field and its getter are double; the value is widened on
         * assignment, so passing 12 is stored and read back as 12.0. setTotalIncome below works
         * the same way.
         */
        public void setDailyIncome(int dailyIncome) {
            this.dailyIncome = dailyIncome;
        }

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(int totalIncome) {
            this.totalIncome = totalIncome;
        }

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public int getChatNum() {
            return chatNum;
        }

        public void setChatNum(int chatNum) {
            this.chatNum = chatNum;
        }

        public int getVoiceCallMinutes() {
            return voiceCallMinutes;
        }

        public void setVoiceCallMinutes(int voiceCallMinutes) {
            this.voiceCallMinutes = voiceCallMinutes;
        }

        public int getVideoCallMinutes() {
            return videoCallMinutes;
        }

        public void setVideoCallMinutes(int videoCallMinutes) {
            this.videoCallMinutes = videoCallMinutes;
        }
    }
}
