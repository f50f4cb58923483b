/*
 * Holds five independent boolean flags about how a call ended or changed, plus an integer reason
 * code. It is a plain mutable object built by one constructor and then read or changed through its
 * getters and setters.
 */
package com.dorreno.yuemian.easeim.event;

public class CallSentEvent {
    //是否是对方拒绝接听
    private boolean refuse = false;
    //是否是对方忙线
    private boolean busy = false;
    //是否是视频用户转语音
    private boolean videoToVoice = false;
    //是否是通话挂断
    private boolean hangUp = false;
    //呼叫是否因为系统错误而中断
    private boolean systemError = false;
    //挂断的原因
    private int reasonID = 0;

    /**
     * Arguments map by position to refuse, busy, videoToVoice, hangUp, systemError and reasonID.
     * Because the first five are all bare booleans, swapping two still compiles, and no
     * combination of them is rejected.
     */
    public CallSentEvent(boolean refuse, boolean busy, boolean videoToVoice, boolean hangUp, boolean systemError,
                         int reasonID) {
        this.refuse = refuse;
        this.busy = busy;
        this.videoToVoice = videoToVoice;
        this.hangUp = hangUp;
        this.systemError = systemError;
        this.reasonID = reasonID;
    }

    public boolean isRefuse() {
        return refuse;
    }

    public void setRefuse(boolean refuse) {
        this.refuse = refuse;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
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
