/*
 * Collects the shared string and int constants that the rest of the app refers to by name; the
 * class holds no state and no behaviour. Each value is a literal, so it can be compared directly
 * or used as a key, and several values do not match their constant names.
 */
package com.dorreno.yuemian;

public class CommonConstant {

    //审核模式标记
    public static final String auditMode = "auditMode";
    //自定义消息kay
    public static final String chatMessage = "chatMessage";
    //微信
    public static final String wxMessage = "wxMessage";
    //红点提醒
    public static final String note = "note";
    //陪玩中心话术
    public static final String praiseWarn = "praiseWarn";
    //声音
    public static final String sound = "sound";
    //震动
    public static final String vibration = "vibration";
    //保存海报图片
    public static final String posterSaveImage = "posterSaveImage";
    //展示海报悬浮窗
    public static final String posterShowDialog = "posterShowDialog";
    //图集图片
    public static final String atlasImage = "atlasImage";
    //图集视频
    public static final String atlasVideo = "atlasVideo";
    //编辑资料相关
    public static final String updateInfoNickname = "nickname";
    /**
     * The edit-profile values are short field names that drop the updateInfo prefix, and some
     * differ further: updateInfoPalWxNum is "wxNum" and updateInfoPalTag is "tag", so match
     * against the value, not the constant name.
     */
    public static final String updateInfoBirthday = "birthday";
    public static final String updateInfoCity = "city";
    public static final String updateInfoJob = "job";
    public static final String updateInfoHeight = "height";
    public static final String updateInfoWeight = "weight";
    public static final String updateInfoEducation = "education";
    public static final String updateInfoIncome = "income";
    public static final String updateInfoAvatar = "avatar";
    public static final String updateInfoEmotionState = "emotionState";
    public static final String updateInfoVoiceSignatures = "voiceSignatures";
    public static final String updateInfoPalText = "palText";
    public static final String updateInfoPalWxNum = "wxNum";
    public static final String updateInfoPalTag = "tag";
    //美颜相关 美白 红润 磨皮
    public static final String beautyLightening = "lightening";
    public static final String beautyRedness = "redness";
    public static final String beautySmoothness = "smoothness";
    //音视频请求错误打印日志
    public static final String aliyunRequestError = "error";
    public static final String aliyunRequestWarn = "warn";
    //陪玩跳转不同背景
    public static final String auditModeServer = "auditing";
    public static final String normalModeServer = "normal";
    public static final String normalMode = "normalMode";
    //官方聊天服务
    public static final String officialMessage = "officialMessage";

    /**
     * The same gender codes exist as strings and ints; use the form that matches the compared
     * value's type, since "1".equals(1) is false.
     */
    public static final String commMale = "1";//男
    public static final String commFemale = "2";//女
    public static final int commIntMale = 1;//int 男
    public static final int commIntFemale = 2;//int 女
}
