/*
 * Holds, as static fields, the string keys and values for call-related command messages plus two
 * integer amounts, giving one shared place for their spellings.
 */
package com.dorreno.yuemian.easeim.util;

//消息的类型
public class YueMianMsgUtils {

    /**
     * Every field here is public and not final, so any code can reassign one at runtime, and every
     * later reader then sees the new value.
     */
    public static String YM_CMD_TYPE = "ym_cmd_type";//消息类型
    public static String YM_CMD_TYPE_CALL = "ym_cmd_type_call";//音视频聊天类型

    public static String CALL_INVITE = "invite";//呼叫邀请
    public static String CALL_VIDEO_TO_VOICE = "videoToVoice";//视频转音频
    public static String CALL_SYSTEM_ALERT = "systemAlert";//系统消息
    public static String CALL_CONFIRM_CALLEE_REFUSE = "confirmCalleeRefuse";//被叫方拒绝
    public static String CALL_CONFIRM_CALLEE_BUSY = "confirmCalleeBusy";//被叫方忙线
    public static String CALL_CANCEL = "cancelCall";//呼叫取消
    public static String CALL_HANG_UP = "hangUp";//挂断
    public static String CALL_DISCONNECT = "disconnectCall";//断开通话

    public static String CALL_TYPE = "callType";
    public static String CALL_ID = "callId";
    public static String CALL_REASON = "call_reason";

    public static String SINGLE_VIDEO_CALL = "single_video_call";  //单人视频
    public static String SINGLE_VOICE_CALL = "single_voice_call"; //语音通话

    public static int CALL_GOLD_40 = 40;
    public static int CALL_GOLD_100 = 100;
}
