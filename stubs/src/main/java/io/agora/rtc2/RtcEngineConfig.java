// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; native-only): the configuration an engine is created from.
package io.agora.rtc2;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class RtcEngineConfig {
    public Context mContext;
    public String mAppId;
    public IRtcEngineEventHandler mEventHandler;
    public IMediaExtensionObserver mExtensionObserver;
    final List<String> extensions = new ArrayList<>();

    public void addExtension(String providerName) {
        extensions.add(providerName);
    }
}
