// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; native-only): observer of media extensions (no extension runs here).
package io.agora.rtc2;

public interface IMediaExtensionObserver {
    void onEvent(String provider, String extension, String key, String value);

    void onStarted(String provider, String extension);

    void onStopped(String provider, String extension);

    void onError(String provider, String extension, int error, String message);
}
