/*
 * Starts a voice call when a voice call bubble is tapped. After the base handling it logs the tap,
 * checks the microphone permission and picks a chat screen from the stored audit mode. Without the
 * permission, that screen shows a dialog explaining why the microphone is needed. With it, the
 * screen requests a call token for a single voice call.
 */
package com.dorreno.yuemian.easeim.custom;

import android.Manifest;
import android.view.View;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.interfaces.MessageListItemClickListener;
import com.hyphenate.easeui.viewholder.EaseChatRowViewHolder;
import com.dorreno.yuemian.audit.message.view.Chat2Activity;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.message.view.ChatActivity;
import com.dorreno.yuemian.utils.HelperUtils;
import com.dorreno.yuemian.utils.SharedUtil;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatVoiceCallViewHolder extends EaseChatRowViewHolder {

    private static final Logger log = LoggerFactory.getLogger(ChatVoiceCallViewHolder.class);

    public ChatVoiceCallViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);
    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        if (message.getType() == EMMessage.Type.CUSTOM && message.getBooleanAttribute(EaseImConstant.MESSAGE_NEW_TYPE_VOICE, false)) {
            log.error( "--------我点击的是语音通话-----------");
            // "normalMode" routes to ChatActivity and every other value to Chat2Activity. The
            // chosen activity's static instance has to exist when the tap arrives.
            String auditmode = SharedUtil.getAuditmode();
            // Only the record-audio permission is checked, since a voice call does not use the
            // camera.
            boolean allPermission=HelperUtils.hasPermission(getContext(), Manifest.permission.RECORD_AUDIO);
            if(auditmode.equals("normalMode")){
                if(!allPermission){
                    ChatActivity.instance.initPermissionTextDialog("获取麦克风权限","目的：为了用户能使用语音通话功能", Manifest.permission.RECORD_AUDIO);
                }else{
                    ChatActivity.instance.getCallToken(YueMianMsgUtils.SINGLE_VOICE_CALL);
                }
            }else{
                if(!allPermission){
                    Chat2Activity.instance.initPermissionTextDialog("获取麦克风权限","目的：为了用户能使用语音通话功能", Manifest.permission.RECORD_AUDIO);
                }else{
                    Chat2Activity.instance.getCallToken(YueMianMsgUtils.SINGLE_VOICE_CALL);
                }
            }
        }
    }


}
