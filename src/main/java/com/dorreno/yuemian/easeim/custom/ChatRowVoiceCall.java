/*
 * Renders the outcome of a voice call as a chat row. The layout follows the side, and onSetUpView
 * turns the custom body's callState parameter into a status text, worded differently for the
 * caller and the callee in the refused, busy and cancelled cases. Hang-ups and disconnects add a
 * duration taken from callTime, which is read as seconds in string form and formatted by
 * HelperUtils.timeParse after conversion to milliseconds.
 */
package com.dorreno.yuemian.easeim.custom;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRow;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.easeim.util.YueMianMsgUtils;
import com.dorreno.yuemian.utils.HelperUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChatRowVoiceCall extends EaseChatRow {

    private static final Logger log = LoggerFactory.getLogger(ChatRowVoiceCall.class);
    private TextView voiceState;


    public ChatRowVoiceCall(Context context, boolean isSender) {
        super(context, isSender);
    }


    @Override
    protected void onInflateView() {
        inflater.inflate(isSender? R.layout.ease_row_sent_voice_call : R.layout.ease_row_received_voice_call, this);
    }

    @Override
    protected void onFindViewById() {
        voiceState = findViewById(R.id.tv_voice_state);
    }

    @Override
    protected void onSetUpView() {
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        String callState = (String)body.getParams().get("callState");
        String callTime = (String)body.getParams().get("callTime");
        EMMessage.Direct direct = message.direct();
        // Sent messages describe the other party's action, and received ones describe this user's
        // outcome. The spaces sit at the end of sent texts and at the start of received ones.
        if(callState.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE)){
            if(direct==EMMessage.Direct.SEND){
                //对方拒绝
                voiceState.setText("对方已拒绝  ");
            }else{
                voiceState.setText("  已拒绝");
            }
        }else if(callState.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY)){
            if(direct==EMMessage.Direct.SEND){
                //对方忙线
                voiceState.setText("对方忙线中  ");
            }else{
                voiceState.setText("  忙线未接听");
            }
        }else if(callState.equals(YueMianMsgUtils.CALL_CANCEL)){
            if(direct==EMMessage.Direct.SEND){
                voiceState.setText("已取消  ");
            }else{
                voiceState.setText("  对方已取消");
            }
        }else if(callState.equals(YueMianMsgUtils.CALL_HANG_UP)){
            // The int seconds value is promoted to long by 1000L before multiplying, so "90"
            // yields 90000L with no int overflow. callTime is parsed here without an emptiness
            // check.
            voiceState.setText("通话时长 "+ HelperUtils.timeParse(Integer.parseInt(callTime)*1000L));
        }
        // This disconnect check stands apart from the chain above and is evaluated after it. It
        // changes the text only when callState equals CALL_DISCONNECT.
        if(callState.equals(YueMianMsgUtils.CALL_DISCONNECT)){
            // Because the emptiness test short-circuits, parseInt never sees a null or empty
            // callTime. A zero duration falls through to the bare interruption label.
            if(!TextUtils.isEmpty(callTime)&&Integer.parseInt(callTime)>0){
                voiceState.setText("通话中断 "+ HelperUtils.timeParse(Integer.parseInt(callTime)*1000L));
            }else{
                voiceState.setText("通话中断");
            }
        }

    }


}
