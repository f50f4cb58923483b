/*
 * Bundles four independent boolean call-state flags and an integer reason code into one plain
 * mutable object. A single constructor fills it, and matching getters and setters then read or
 * change it.
 */
package com.dorreno.yuemian.easeim.event;

public class CallReceiverEvent {
    //是否是主叫方取消通话
    private boolean cancelCall = false;
    //是否是视频用户转语音
    private boolean videoToVoice = false;
    //是否是通话挂断
    private boolean hangUp = false;
    //呼叫是否因为系统错误而中断
    private boolean systemError = false;
    //挂断的原因
    private int reasonID = 0;

    /**
     * Every field is assigned here, so the false and 0 initialisers above never outlive
     * construction. Nothing checks the flags against each other, so several may be true at once,
     * and reasonID accepts any int.
     */
    public CallReceiverEvent(boolean cancelCall, boolean videoToVoice, boolean hangUp, boolean systemError, int reasonID) {
        this.cancelCall = cancelCall;
        this.videoToVoice = videoToVoice;
        this.hangUp = hangUp;
        this.systemError = systemError;
        this.reasonID = reasonID;
    }

    public boolean isCancelCall() {
        return cancelCall;
    }

    public void setCancelCall(boolean cancelCall) {
        this.cancelCall = cancelCall;
    }

    public boolean isVideoToVoice() {
        return videoToVoice;
    }

    public void setVideoToVoice(boolean videoToVoice) {
        this.videoToVoice = videoToVoice;
    }

    public boolean isHangUp() {
        return hangUp;
    }

    public void setHangUp(boolean hangUp) {
        this.hangUp = hangUp;
    }

    public boolean isSystemError() {
        return systemError;
    }

    public void setSystemError(boolean systemError) {
        this.systemError = systemError;
    }

    public int getReasonID() {
        return reasonID;
    }

    public void setReasonID(int reasonID) {
        this.reasonID = reasonID;
    }
}
