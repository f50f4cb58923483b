// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; the real engine loads native libraries and cannot run on the JVM).
// The engine created here keeps the call state in memory: it joins and leaves channels and reports
// onJoinChannelSuccess / onLeaveChannel to the config's handler on the main thread; canvases are kept, not rendered.
package io.agora.rtc2;

import io.agora.rtc2.video.VideoCanvas;

public abstract class RtcEngine {
    private static RtcEngine sInstance;

    public static synchronized RtcEngine create(RtcEngineConfig config) {
        if (config == null || config.mContext == null) {
            throw new IllegalArgumentException("RtcEngineConfig needs mContext");
        }
        if (sInstance != null) {
            ((RtcEngineImpl) sInstance).release();
        }
        sInstance = new RtcEngineImpl(config);
        return sInstance;
    }

    public static synchronized void destroy() {
        if (sInstance != null) {
            ((RtcEngineImpl) sInstance).release();
            sInstance = null;
        }
    }

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int enableVideo();

    public abstract int disableVideo();

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options);

    public abstract int leaveChannel();

    public abstract int leaveChannel(LeaveChannelOptions options);

    public abstract int renewToken(String token);

    public abstract int switchCamera();

    public abstract int muteLocalAudioStream(boolean muted);
}
