/*
 * Starts a video call when a video call bubble is tapped. After the base click handling, it checks
 * the camera permission and sends the request to one of two chat screens, chosen by the stored
 * audit mode. Without the permission, the chosen screen shows a dialog explaining why the camera
 * is needed. With it, the screen is asked for a call token for a single video call.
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

public class ChatVideoCallViewHolder extends EaseChatRowViewHolder {

    private static final Logger log = LoggerFactory.getLogger(ChatVideoCallViewHolder.class);

    public ChatVideoCallViewHolder(View itemView, MessageListItemClickListener itemClickListener) {
        super(itemView, itemClickListener);

    }

    @Override
    public void onBubbleClick(EMMessage message) {
        super.onBubbleClick(message);
        if (message.getType() == EMMessage.Type.CUSTOM && message.getBooleanAttribute(EaseImConstant.MESSAGE_NEW_TYPE_VIDEO, false)) {
            // Only the exact string "normalMode" selects ChatActivity; any other mode goes to
            // Chat2Activity. The chosen screen's static instance must be set when the bubble is
            // tapped.
            String auditmode = SharedUtil.getAuditmode();
            // Only the camera permission is checked before a video call, and the same result
            // drives both the normal and the other mode branch.
            boolean allPermission=HelperUtils.hasPermission(getContext(), Manifest.permission.CAMERA);
            if(auditmode.equals("normalMode")){
                if(!allPermission){
                    ChatActivity.instance.initPermissionTextDialog("获取相机权限","目的：为了用户能使用视频通话功能", Manifest.permission.CAMERA);
                }else{
                    ChatActivity.instance.getCallToken(YueMianMsgUtils.SINGLE_VIDEO_CALL);
                }
            }else{
                if(!allPermission){
                    Chat2Activity.instance.initPermissionTextDialog("获取相机权限","目的：为了用户能使用视频通话功能", Manifest.permission.CAMERA);
                }else{
                    Chat2Activity.instance.getCallToken(YueMianMsgUtils.SINGLE_VIDEO_CALL);
                }
            }

        }
    }
}
