/*
 * Renders the outcome of a video call as a chat row. The layout follows the side, and onSetUpView
 * maps the custom body's callState parameter to a status text. Refusals, busy signals and
 * cancellations are worded differently for the caller and the callee. For a hang-up or a
 * disconnect, callTime is read as a whole number of seconds in string form, turned into
 * milliseconds and formatted by HelperUtils.timeParse. A state that matches no branch leaves the
 * text view as it was.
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

public class ChatRowVideoCall extends EaseChatRow {

    private static final Logger log = LoggerFactory.getLogger(ChatRowVideoCall.class);
    private TextView videoState;


    public ChatRowVideoCall(Context context, boolean isSender) {
        super(context, isSender);
    }


    @Override
    protected void onInflateView() {
        inflater.inflate(isSender? R.layout.ease_row_sent_video_call : R.layout.ease_row_received_video_call, this);
    }

    @Override
    protected void onFindViewById() {
        videoState = findViewById(R.id.tv_video_state);
    }

    @Override
    protected void onSetUpView() {
        EMCustomMessageBody body = (EMCustomMessageBody) message.getBody();
        String callState = (String)body.getParams().get("callState");
        String callTime = (String)body.getParams().get("callTime");
        EMMessage.Direct direct = message.direct();
        // For a sent message the text says what the other side did; for a received one it states
        // this user's own outcome. Sent texts carry trailing spaces and received texts carry
        // leading ones.
        if(callState.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_REFUSE)){
            if(direct==EMMessage.Direct.SEND){
                //对方拒绝
                videoState.setText("对方已拒绝  ");
            }else{
                videoState.setText("  已拒绝");
            }
        }else if(callState.equals(YueMianMsgUtils.CALL_CONFIRM_CALLEE_BUSY)){
            if(direct==EMMessage.Direct.SEND){
                //对方忙线
                videoState.setText("对方忙线中  ");
            }else{
                videoState.setText("  忙线未接听");
            }
        }else if(callState.equals(YueMianMsgUtils.CALL_CANCEL)){
            if(direct==EMMessage.Direct.SEND){
                videoState.setText("已取消  ");
            }else{
                videoState.setText("  对方已取消");
            }
        }else if(callState.equals(YueMianMsgUtils.CALL_HANG_UP)){
                // Multiplying by 1000L promotes the int to long, so the millisecond value cannot
                // overflow an int. For example, "75" becomes 75000L. This branch parses callTime
                // without an emptiness check.
                videoState.setText("通话时长 "+ HelperUtils.timeParse(Integer.parseInt(callTime)*1000L));
        }else if(callState.equals(YueMianMsgUtils.CALL_DISCONNECT)){
            // The emptiness test short-circuits before parseInt runs. A null, empty or "0"
            // callTime therefore shows only the interruption label, while "12" adds the duration
            // formatted from 12000 milliseconds.
            if(!TextUtils.isEmpty(callTime)&&Integer.parseInt(callTime)>0){
                videoState.setText("通话中断 "+ HelperUtils.timeParse(Integer.parseInt(callTime)*1000L));
            }else{
                videoState.setText("通话中断");
            }
        }

    }


}
