// Stand-in for Agora RTM's io.agora.rtm.RtmClient (native SDK and service, not served): login succeeds for any
// token; channels are kept in this process (see RtmChannel); a peer counts as online while some client of this
// process is logged in under its id. The app's server sends a user peer messages through RTM's server API:
// here sendFromServer, which hands the message to each client of the process logged in under that id.
package io.agora.rtm;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RtmClient {
    /** Logged-in user ids of the process, with the number of clients logged in under each. */
    private static final Map<String, Integer> ONLINE = new ConcurrentHashMap<>();
    /** The logged-in clients of the process. */
    private static final Set<RtmClient> CLIENTS = ConcurrentHashMap.newKeySet();

    private final RtmClientListener listener;
    private volatile String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) {
        return new RtmClient(listener);
    }

    String userId() {
        return userId;
    }

    public void setLogFile(String filePath) {
    }

    public void login(String token, String userId, ResultCallback<Void> callback) {
        if (userId == null || userId.isEmpty()) {
            if (callback != null) callback.onFailure(new ErrorInfo(3, "invalid argument"));
            return;
        }
        if (this.userId != null) {
            if (callback != null) callback.onFailure(new ErrorInfo(8, "already logged in"));
            return;
        }
        this.userId = userId;
        ONLINE.merge(userId, 1, Integer::sum);
        CLIENTS.add(this);
        if (callback != null) callback.onSuccess(null);
    }

    public void logout(ResultCallback<Void> callback) {
        String was = userId;
        userId = null;
        CLIENTS.remove(this);
        if (was != null) ONLINE.computeIfPresent(was, (k, n) -> n > 1 ? n - 1 : null);
        if (callback != null) callback.onSuccess(null);
    }

    public RtmChannel createChannel(String channelId, RtmChannelListener listener) {
        return new RtmChannel(this, channelId, listener);
    }

    public RtmMessage createMessage(String text) {
        return new RtmMessage(text);
    }

    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        if (userId == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        Map<String, Boolean> result = new HashMap<>();
        for (String peer : peerIds) result.put(peer, ONLINE.containsKey(peer));
        if (callback != null) callback.onSuccess(result);
    }

    public void release() {
        logout(null);
    }

    /** The server's peer message to a user: true when some client of the process is logged in under that id. */
    public static boolean sendFromServer(String peerId, String text) {
        boolean delivered = false;
        for (RtmClient client : CLIENTS) {
            if (peerId.equals(client.userId) && client.listener != null) {
                client.listener.onMessageReceived(new RtmMessage(text), "server");
                delivered = true;
            }
        }
        return delivered;
    }
}
