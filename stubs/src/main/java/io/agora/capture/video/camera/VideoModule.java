// Stand-in for Agora's video capture module (io.agora.capture, not served): the app only asks whether it was
// started and stops its channels; nothing here starts it, so it reports not initialised.
package io.agora.capture.video.camera;

public class VideoModule {
    private static final VideoModule INSTANCE = new VideoModule();
    private boolean initialized;

    public static VideoModule instance() {
        return INSTANCE;
    }

    public boolean hasInitialized() {
        return initialized;
    }

    public void stopAllChannels() {
        initialized = false;
    }
}
