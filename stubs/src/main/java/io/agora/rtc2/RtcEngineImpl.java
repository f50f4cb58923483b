// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; native-only): the in-memory engine behind RtcEngine.create.
package io.agora.rtc2;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import io.agora.rtc2.video.VideoCanvas;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

/**
 * Keeps only the join state in memory. Every call first checks the released flag. joinChannel and
 * leaveChannel set or clear the channel and post their callback to the main looper.
 * setupRemoteVideo keeps or drops a canvas by uid. Unlike the real engine, which renders video,
 * runs the preview, switches cameras and mutes the local audio, those calls here only answer 0.
 */
class RtcEngineImpl extends RtcEngine {
    private static final int ERR_INVALID_ARGUMENT = -2;
    private static final int ERR_NOT_INITIALIZED = -7;
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final int ERR_LEAVE_CHANNEL_REJECTED = -18;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final IRtcEngineEventHandler handler;
    private boolean released;
    private final Map<Integer, VideoCanvas> remoteCanvases = new HashMap<>();
    private String channel;
    private int localUid;
    private long joinedAt;

    RtcEngineImpl(RtcEngineConfig config) {
        handler = config.mEventHandler;
    }

    synchronized void release() {
        released = true;
        channel = null;
        remoteCanvases.clear();
    }

    @Override
    public synchronized int setChannelProfile(int profile) {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }

    @Override
    public synchronized int setClientRole(int role) {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }

    @Override
    public synchronized int enableVideo() {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }

    @Override
    public synchronized int disableVideo() {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }

    @Override
    public synchronized int setupLocalVideo(VideoCanvas local) {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }

    @Override
    public synchronized int setupRemoteVideo(VideoCanvas remote) {
        if (released) return ERR_NOT_INITIALIZED;
        if (remote == null) return ERR_INVALID_ARGUMENT;
        if (remote.view == null) {
            remoteCanvases.remove(remote.uid);
        } else {
            remoteCanvases.put(remote.uid, remote);
        }
        return 0;
    }

    @Override
    public synchronized int startPreview() {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }

    @Override
    public synchronized int stopPreview() {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }

    @Override
    public synchronized int joinChannel(String token, String channelId, int uid, ChannelMediaOptions options) {
        if (released) return ERR_NOT_INITIALIZED;
        if (channelId == null || channelId.isEmpty() || uid < 0) return ERR_INVALID_ARGUMENT;
        if (channel != null) return ERR_JOIN_CHANNEL_REJECTED;
        channel = channelId;
        localUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        joinedAt = SystemClock.elapsedRealtime();
        final String joined = channel;
        final int joinedUid = localUid;
        main.post(() -> {
            if (handler != null && !released) {
                handler.onJoinChannelSuccess(joined, joinedUid, (int) (SystemClock.elapsedRealtime() - joinedAt));
            }
        });
        return 0;
    }

    @Override
    public int leaveChannel() {
        return leaveChannel(new LeaveChannelOptions());
    }

    @Override
    public synchronized int leaveChannel(LeaveChannelOptions options) {
        if (released) return ERR_NOT_INITIALIZED;
        if (channel == null) return ERR_LEAVE_CHANNEL_REJECTED;
        channel = null;
        remoteCanvases.clear();
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        main.post(() -> {
            if (handler != null) {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    @Override
    public synchronized int renewToken(String token) {
        if (released || channel == null) return ERR_NOT_INITIALIZED;
        if (token == null || token.isEmpty()) return ERR_INVALID_ARGUMENT;
        return 0;
    }

    @Override
    public synchronized int switchCamera() {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }

    @Override
    public synchronized int muteLocalAudioStream(boolean muted) {
        if (released) return ERR_NOT_INITIALIZED;
        return 0;
    }
}
