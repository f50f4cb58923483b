/*
 * Stores app and user settings as key-value pairs in one private preferences file named "yuemian",
 * through a single shared editor. init must run before any other method, since both static fields
 * stay null until then. Each typed put method writes and commits right away, and each get method
 * returns a fixed default when the key is absent: null for strings, -1 for int, long and float,
 * and false for booleans. The named getter and setter pairs wrap these with constant keys, and
 * clear wipes the file while keeping a few values.
 */
package com.dorreno.yuemian.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

/**
 * SharedPreferences工具类
 * 提供了常用的SharedPreferences的操作
 */
public class SharedUtil {

    /**
     * These strings are the keys on disk; changing one makes values stored under the old key
     * unreachable.
     */
    private static final String ACCESS_TOEKN = "access_token";
    private static final String REFRESH_TOKEN = "refresh_token";
    private static final String GUST_USER = "gust_user";
    private static final String USER_ID = "USERID";
    private static final String HEAD_IMAGE = "HEADIMAGE";
    private static final String NICKNAME = "NICKNAME";
    private static final String AGE = "AGE";
    private static final String CITY = "CITY";
    private static final String JOB = "JOB";
    private static final String HEIGHT = "HEIGHT";
    private static final String WEIGHT = "WEIGHT";
    private static final String VIP_TIME = "VIPTIME";
    private static final String GENDER = "GENDER";
    private static final String IM_ID = "IM_LOGIN_ID";
    private static final String WECHAT = "WECHAT";
    private static final String FIRSTFLAG = "FIRSTFLAG";
    private static final String AUDITMODE = "AUDITMODE";
    private static final String permission_location = "PERMISSION_LOCATION";
    private static final String WXTYPE = "WXTYPE";
    private static final String MACID = "MACID";
    private static final String USERAGREE = "USERAGREE";
    private static final String LATITUDE = "LATITUDE";
    private static final String LONGITUDE = "LONGITUDE";
    private static final String ADDRESS = "ADDRESS";
    private static final String UUID = "UUID";
    private static final String FIRSTVIP = "FIRSTVIP";
    private static final String AUTHENTICATIONTYPE = "AUTHENTICATIONTYPE";
    private static final String PHONENUMBER = "PHONENUMBER";
    private static final String PAYTYPE = "PAYTYPE";
    private static final String INVITE_CODE = "INVITE_CODE";
    private static final String BINDPHONE_TIP_TIME = "bind_phone_tip_time";
    private static final String CALLID = "CALL_ID";
    private static final String CLOSEADVERT = "CLOSEADVERT";
    private static final String EXPIRESINTIME = "EXPIRES_IN_TIME";
    private static final String CHATSETTINGTOP = "CHAT_SETTING_TOP";
    private static final String OAID = "OAID";
    //消息审核状态:2为审核中，3为审核未通过
    private static final String MESSAGE_FLAG = "MESSAGE_FLAG";
    //是否已完成信息完善
    private static final String SCORE_FLAG = "SCORE_FLAG";
    //单聊是否收费
    private static final String GOLD_FLAG = "GOLD_FLAG";
    //通话是否繁忙
    private static final String CALL_BUSY = "call_busy";

    /**
     * Both fields are set only by init and shared by every call afterwards.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;

    public static void init(@NonNull Context context) {
        // MODE_PRIVATE restricts the file to this app; calling init again rebinds both fields to
        // the same named file.
        sharedPreferences = context.getSharedPreferences("yuemian", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
    }

    public static void putString(@NonNull String key, String value) {
        editor.putString(key, value);
        // commit writes synchronously on the calling thread before returning; its boolean result
        // is not read.
        editor.commit();
    }

    public static String getString(@NonNull String key) {
        // Returns null when the key was never stored or was removed by clear.
        return sharedPreferences.getString(key, null);
    }

    public static void putInt(@NonNull String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(@NonNull String key) {
        // -1 marks an absent key, so a stored -1 cannot be told apart from no value.
        return sharedPreferences.getInt(key, -1);
    }

    public static void putBoolean(@NonNull String key, boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(@NonNull String key) {
        // Absent keys read as false, so "not stored" and "stored false" look the same.
        return sharedPreferences.getBoolean(key, false);
    }

    public static void putFloat(@NonNull String key, float value) {
        editor.putFloat(key, value);
        editor.commit();
    }

    public static float getFloat(@NonNull String key) {
        // Like getInt, -1 stands for an absent key.
        return sharedPreferences.getFloat(key, -1);
    }

    public static void putLong(@NonNull String key, long value) {
        editor.putLong(key, value);
        editor.commit();
    }

    public static long getLong(@NonNull String key) {
        // Like getInt, -1 stands for an absent key.
        return sharedPreferences.getLong(key, -1);
    }

    /*用户退出需要清除一些数据时候 修改使用*/
    public static void clear() {
        // The two values are read before clearing because editor.clear() would otherwise wipe
        // them.
        String auditmode = getAuditmode();
        String macid = getMacid();
        // The pending clear is applied by the first commit inside setFirstflag, and
        // SharedPreferences performs a clear before the puts of the same commit, so the four
        // values written next survive.
        editor.clear();
        // After clearing, first flag and user agreement are stored as "1" rather than left absent.
        setFirstflag("1");
        setUseragree("1");
        setAuditmode(auditmode);
        setMacid(macid);
        // The setters above have already committed, so this final commit has no pending change of
        // its own.
        editor.commit();
    }

    public static String getAccessToken() {
        return getString(ACCESS_TOEKN);
    }

    public static void setAccessToken(String accessToken) {
        putString(ACCESS_TOEKN, accessToken);
    }

    public static String getRefreshToken() {
        return getString(REFRESH_TOKEN);
    }

    public static void setRefreshToken(String refreshToken) {
        putString(REFRESH_TOKEN, refreshToken);
    }

    public static String getUserId() {
        return getString(USER_ID);
    }

    public static void setUserId(String userId) {
        putString(USER_ID, userId);
    }

    public static String getHeadImage() {
        return getString(HEAD_IMAGE);
    }

    public static void setHeadImage(String headImage) {
        putString(HEAD_IMAGE, headImage);
    }

    public static String getNickname() {
        return getString(NICKNAME);
    }

    public static void setNickname(String nickname) {
        putString(NICKNAME, nickname);
    }

    public static String getAge() {
        // Age, height, weight and similar fields are kept as strings, so callers parse them and
        // get null when unset.
        return getString(AGE);
    }

    public static void setAge(String age) {
        putString(AGE, age);
    }

    public static String getCity() {
        return getString(CITY);
    }

    public static void setCity(String city) {
        putString(CITY, city);
    }

    public static String getJob() {
        return getString(JOB);
    }

    public static void setJob(String job) {
        putString(JOB, job);
    }

    public static String getHeight() {
        return getString(HEIGHT);
    }

    public static void setHeight(String height) {
        putString(HEIGHT, height);
    }

    public static String getWeight() {
        return getString(WEIGHT);
    }

    public static void setWeight(String weight) {
        putString(WEIGHT, weight);
    }

    public static String getVipTime() {
        return getString(VIP_TIME);
    }

    public static void setVipTime(String vipTime) {
        putString(VIP_TIME, vipTime);
    }

    public static String getGender() {
        return getString(GENDER);
    }

    public static void setGender(String gender) {
        putString(GENDER, gender);
    }

    public static String getImId() {
        return getString(IM_ID);
    }

    public static void setImId(String imId) {
        putString(IM_ID, imId);
    }

    public static String getWechat() {
        return getString(WECHAT);
    }

    public static void setWechat(String wechat) {
        putString(WECHAT, wechat);
    }

    public static String getFirstflag() {
        return getString(FIRSTFLAG);
    }

    public static void setFirstflag(String firstflag) {
        putString(FIRSTFLAG, firstflag);
    }

    public static String getAuditmode() {
        return getString(AUDITMODE);
    }

    public static void setAuditmode(String auditmode) {
        putString(AUDITMODE, auditmode);
    }

    public static boolean isNormalMode() {
        // True only for the exact string "normalMode"; an unset audit mode (null) gives false.
        return "normalMode".equals(getString(AUDITMODE));
    }

    public static boolean hasQuestPermissionLocation(){
        // Returns the stored flag as is, false when it was never set.
        if (getBoolean(permission_location)) {
            return true;
        } else {
            return false;
        }
    }

    public static void setQuestPermissionLocation(boolean isQuest){
        putBoolean(permission_location, isQuest);
    }


    public static String getWxtype() {
        return getString(WXTYPE);
    }

    public static void setWxtype(String wxtype) {
        putString(WXTYPE, wxtype);
    }

    public static String getMacid() {
        // Together with the audit mode, this value is carried over by clear.
        return getString(MACID);
    }

    public static void setMacid(String macid) {
        putString(MACID, macid);
    }

    public static String getUseragree() {
        return getString(USERAGREE);
    }

    public static void setUseragree(String useragree) {
        putString(USERAGREE, useragree);
    }

    public static String getLatitude() {
        return getString(LATITUDE);
    }

    public static void setLatitude(String latitude) {
        putString(LATITUDE, latitude);
    }

    public static String getLongitude() {
        return getString(LONGITUDE);
    }

    public static void setLongitude(String longitude) {
        putString(LONGITUDE, longitude);
    }

    public static String getAddress() {
        return getString(ADDRESS);
    }

    public static void setAddress(String address) {
        putString(ADDRESS, address);
    }

    public static String getUuid() {
        return getString(UUID);
    }

    public static void setUuid(String uuid) {
        putString(UUID, uuid);
    }


    public static String getFirstvip() { return getString(FIRSTVIP); }

    public static void setFirstvip(String vip) {
        putString(FIRSTVIP, vip);
    }

    public static String getAuthenticationtype() {
        return getString(AUTHENTICATIONTYPE);
    }

    public static void setAuthenticationtype(String authenticationtype) {
        putString(AUTHENTICATIONTYPE, authenticationtype);
    }

    public static String getPhoneNumber() {
        return getString(PHONENUMBER);
    }

    public static void setPhoneNumber(String number) {
        putString(PHONENUMBER, number);
    }

    public static String getPayType() {
        return getString(PAYTYPE);
    }

    public static void setPayType(String type) {
        putString(PAYTYPE, type);
    }

    public static String getInviteCode() {
        return getString(INVITE_CODE);
    }

    public static void setInviteCode(String code) {
        putString(INVITE_CODE, code);
    }

    public static String getCloseAdvert() {
        return getString(CLOSEADVERT);
    }

    public static void setCloseAdvert(String key) {
        putString(CLOSEADVERT, key);
    }

    public static String getCallId() {
        return getString(CALLID);
    }

    public static void setCallId(String id) {
        putString(CALLID,id);
    }

    /**
     * The session id itself is the key, so these entries sit alongside the constant keys in the
     * same file and clear also removes them.
     */
    public static String getHxChatIdFlag(String sessionId) {
        return getString(sessionId);
    }

    public static void setHxChatIdFlag(String sessionId, String flag) {
        putString(sessionId, flag);
    }

    public static String getExpiresInTime() {
        return getString(EXPIRESINTIME);
    }

    public static void setExpiresInTime(String time) {
        putString(EXPIRESINTIME,time);
    }

    public static String getChatSettingTop() {
        return getString(CHATSETTINGTOP);
    }

    public static void setChatSettingTop(String time) {
        putString(CHATSETTINGTOP,time);
    }

    public static String getOaid() {
        return getString(OAID);
    }

    public static void setOaid(String oaid) {
        putString(OAID,oaid);
    }

    public static int getMessageFlag() {
        // Returns -1 when unset, so neither isMessageWaitingForReview nor isMessageRejected is
        // true then.
        return getInt(MESSAGE_FLAG);
    }

    public static void setMessageFlag(int messageFlag) {
        putInt(MESSAGE_FLAG,messageFlag);
    }

    public static String getScoreFlag() {
        return getString(SCORE_FLAG);
    }

    public static void setScoreFlag(String scoreFlag) {
        putString(SCORE_FLAG,scoreFlag);
    }

    public static String getGoldFlag() {
        return getString(GOLD_FLAG);
    }

    public static void setGoldFlag(String goldFlag) {
        putString(GOLD_FLAG, goldFlag);
    }

    public static boolean isMessageWaitingForReview(){
        // Per the field comment, 2 means the message is under review.
        return getMessageFlag() == 2;
    }

    public static boolean isMessageRejected(){
        // Per the field comment, 3 means the message failed review.
        return getMessageFlag() == 3;
    }

    public static long getBindPhoneTipTime() {
        // Returns -1 when no time was ever stored or after clear.
        return getLong(BINDPHONE_TIP_TIME);
    }

    public static void setBindphoneTipTime(long time) {
        putLong(BINDPHONE_TIP_TIME,time);
    }


    public static boolean isGust() {
        // False when unset, so after clear the user is not treated as a guest.
        return getBoolean(GUST_USER);
    }

    public static void setGust(boolean isGust) {
        putBoolean(GUST_USER, isGust);
    }

    public static void setBusy(boolean isBusy) {
        putBoolean(CALL_BUSY, isBusy);
    }

    public static boolean isBusy() {
        // False when unset or after clear.
        return getBoolean(CALL_BUSY);
    }

}
