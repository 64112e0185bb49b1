// Stand-in for Agora RTM's io.agora.rtm.RtmChannel (native SDK, not served): a channel of a logged-in client.
// Joining works at once; a message sent to a channel is handed, in this process, to the listener of every
// other joined channel object with that id (as RTM delivers to the other members, not back to the sender);
// the app's server sends to a channel through RTM's server API: here sendFromServer, to every member.
package io.agora.rtm;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmChannel {
    /** The joined channel objects of the process, by channel id. */
    private static final Map<String, List<RtmChannel>> JOINED = new ConcurrentHashMap<>();

    private final RtmClient client;
    private final String id;
    private final RtmChannelListener listener;

    RtmChannel(RtmClient client, String id, RtmChannelListener listener) {
        this.client = client;
        this.id = id;
        this.listener = listener;
    }

    public String getId() {
        return id;
    }

    public void join(ResultCallback<Void> callback) {
        if (client.userId() == null) {
            if (callback != null) callback.onFailure(new ErrorInfo(102, "not logged in"));
            return;
        }
        List<RtmChannel> members = JOINED.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>());
        if (!members.contains(this)) members.add(this);
        if (callback != null) callback.onSuccess(null);
    }

    public void leave(ResultCallback<Void> callback) {
        List<RtmChannel> members = JOINED.get(id);
        if (members != null) members.remove(this);
        if (callback != null) callback.onSuccess(null);
    }

    public void sendMessage(RtmMessage message, ResultCallback<Void> callback) {
        List<RtmChannel> members = JOINED.get(id);
        if (members == null || !members.contains(this)) {
            if (callback != null) callback.onFailure(new ErrorInfo(5, "not in channel"));
            return;
        }
        RtmChannelMember from = new RtmChannelMember(client.userId(), id);
        for (RtmChannel member : new ArrayList<>(members)) {
            if (member != this && member.listener != null) member.listener.onMessageReceived(message, from);
        }
        if (callback != null) callback.onSuccess(null);
    }

    public void release() {
        leave(null);
    }

    /** The server's message to a channel, handed to every joined member. */
    public static void sendFromServer(String channelId, String text) {
        List<RtmChannel> members = JOINED.get(channelId);
        if (members == null) return;
        RtmChannelMember from = new RtmChannelMember("server", channelId);
        for (RtmChannel member : new ArrayList<>(members)) {
            if (member.listener != null) member.listener.onMessageReceived(new RtmMessage(text), from);
        }
    }
}
