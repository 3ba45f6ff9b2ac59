// Stand-in for the Agora voice SDK (io.agora.rtc.models): subscription options passed to
// RtcEngine.joinChannel.
package io.agora.rtc.models;

public class ChannelMediaOptions {
    public boolean autoSubscribeAudio = true;
    public boolean autoSubscribeVideo = true;
}
