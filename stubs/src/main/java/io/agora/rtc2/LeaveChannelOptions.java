// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; native-only): what to stop when leaving a channel.
package io.agora.rtc2;

public class LeaveChannelOptions {
    public boolean stopAudioMixing = true;
    public boolean stopAllEffect = true;
    public boolean stopMicrophoneRecording = true;
}
