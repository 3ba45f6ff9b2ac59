// Stand-in for the Agora voice SDK (io.agora.rtc.models): audience options passed to
// RtcEngine.setClientRole.
package io.agora.rtc.models;

public class ClientRoleOptions {
    public int audienceLatencyLevel;
}
