// Stand-in for Agora RTM's io.agora.rtm.RtmClientListener (native SDK, not served): events of the client.
package io.agora.rtm;

public interface RtmClientListener {
    void onConnectionStateChanged(int state, int reason);

    void onMessageReceived(RtmMessage message, String peerId);

    void onTokenExpired();

    void onPeersOnlineStatusChanged(java.util.Map<String, Integer> peersStatus);
}
