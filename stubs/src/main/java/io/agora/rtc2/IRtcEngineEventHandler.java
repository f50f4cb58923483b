// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; native-only): the engine's callbacks the app overrides.
// Also keeps onWarning(int), which the app overrides (and calls super on) but SDK 4.2.6 no longer has.
package io.agora.rtc2;

public abstract class IRtcEngineEventHandler {

    public static class RtcStats {
        /** Round-trip delay to the edge server; 0 here, as no network is involved. */
        public int lastmileDelay;
    }

    public void onWarning(int warn) {
    }

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onTokenPrivilegeWillExpire(String token) {
    }

    public void onRequestToken() {
    }

    public void onConnectionStateChanged(int state, int reason) {
    }

    public void onNetworkTypeChanged(int type) {
    }

    public void onConnectionLost() {
    }

    public void onStreamMessageError(int uid, int streamId, int error, int missed, int cached) {
    }
}
