// Stand-in for the Agora RTC SDK 4.x (io.agora.rtc2; native-only): the channel options the app sets before joining.
package io.agora.rtc2;

public class ChannelMediaOptions {
    public Integer channelProfile;
    public Integer clientRoleType;
    public Boolean autoSubscribeAudio;
    public Boolean autoSubscribeVideo;
}
