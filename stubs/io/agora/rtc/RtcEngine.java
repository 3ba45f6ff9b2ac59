// Stand-in for the Agora voice SDK (io.agora.rtc): no audio; it keeps the role, the mute state
// and the joined channel, and reports a join to the event handler on the main looper.
package io.agora.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc.models.ChannelMediaOptions;
import io.agora.rtc.models.ClientRoleOptions;

import java.util.Random;

public class RtcEngine {
    private static RtcEngine lastCreated;

    private final IRtcEngineEventHandler handler;
    private int clientRole = Constants.CLIENT_ROLE_AUDIENCE;
    private boolean localAudioMuted;
    private String channelName;

    private RtcEngine(IRtcEngineEventHandler handler) {
        this.handler = handler;
    }

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) {
        lastCreated = new RtcEngine(handler);
        return lastCreated;
    }

    /** Nothing to release in the stand-in; getLastCreated keeps returning the engine. */
    public static void destroy() {
    }

    public static String getErrorDescription(int error) {
        return "error " + error;
    }

    public int setChannelProfile(int profile) {
        return 0;
    }

    public int setClientRole(int role) {
        clientRole = role;
        return 0;
    }

    public int setClientRole(int role, ClientRoleOptions options) {
        clientRole = role;
        return 0;
    }

    public int muteLocalAudioStream(boolean muted) {
        localAudioMuted = muted;
        return 0;
    }

    /** Joins at once; uid 0 gets a generated uid, as with the real SDK. */
    public int joinChannel(String token, final String channelName, String optionalInfo, int uid, ChannelMediaOptions options) {
        this.channelName = channelName;
        final int joinedUid = uid != 0 ? uid : 1 + new Random().nextInt(Integer.MAX_VALUE - 1);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (handler != null) {
                    handler.onJoinChannelSuccess(channelName, joinedUid, 0);
                }
            }
        });
        return 0;
    }

    public int leaveChannel() {
        channelName = null;
        return 0;
    }

    // Test accessors of the stand-in (not part of the real SDK).

    /** The engine returned by the latest create call, or null if none was created. */
    public static synchronized RtcEngine getLastCreated() {
        return lastCreated;
    }

    public int getClientRole() {
        return clientRole;
    }

    public boolean isLocalAudioMuted() {
        return localAudioMuted;
    }

    /** The joined channel, or null before joinChannel and after leaveChannel. */
    public String getChannelName() {
        return channelName;
    }
}
