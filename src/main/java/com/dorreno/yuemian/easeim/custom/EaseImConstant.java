/*
 * Holds the attribute keys that mark a custom message as a gift, tip, voice call or video call.
 * Each adapter delegate and view holder reads its key as a boolean attribute to choose the row and
 * the click handling.
 */
package com.dorreno.yuemian.easeim.custom;

import com.hyphenate.easeui.constants.EaseConstant;

/**
 * yuemian IM constant class
 *
 */
public interface EaseImConstant extends EaseConstant {
	// 礼物消息
	public static final String MESSAGE_NEW_TYPE_GIFT = "yuemian_message_gift";
	public static final String MESSAGE_NEW_TYPE_GIFT_2 = "yuemian_message_gift_2";
	// 提示消息
	public static final String MESSAGE_NEW_TYPE_TIP = "yuemian_message_tip";
	// 语音通话
	public static final String MESSAGE_NEW_TYPE_VOICE = "yuemian_message_voice";
	// 视频通话
	public static final String MESSAGE_NEW_TYPE_VIDEO = "yuemian_message_video";
	//消息类型
	public static final String YM_IM_TYPE = "yuemian_messag_type";
}
