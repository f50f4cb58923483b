// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; the real SDK is native-only): the constants the app reads.
package io.agora.rtc2;

public class Constants {
    public static final int CHANNEL_PROFILE_LIVE_BROADCASTING = 1;
    public static final int CLIENT_ROLE_BROADCASTER = 1;
    public static final int CONNECTION_STATE_CONNECTED = 3;
    public static final int CONNECTION_STATE_RECONNECTING = 4;
    public static final int NETWORK_TYPE_DISCONNECTED = 0;
}
