// Part of the Tencent IM stand-in (com.tencent.imsdk.v2; native SDK and IM service, not served): the service's
// state, kept in this process for every user: each user's C2C conversations with their messages, unread counts,
// pins and drafts, and each user's block list. A message from one user to another is kept in both users'
// conversations (a blocked sender's is refused, as the service does); the logged-in user of the process is told
// of what changes for it, on the main thread, through its managers' listeners.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

final class IMService {
    /** The service's error for a message to a user who has blocked the sender. */
    static final int ERR_BLACKLISTED = 20007;

    static final class Conv {
        final String peer;
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unread;
        boolean pinned;
        String draft;
        long draftTime;
        long orderKey;

        Conv(String peer) {
            this.peer = peer;
        }
    }

    private static final Map<String, Map<String, Conv>> CONVS = new HashMap<>();
    private static final Map<String, Set<String>> BLOCKED = new HashMap<>();
    private static final AtomicLong IDS = new AtomicLong();
    private static final AtomicLong ORDER = new AtomicLong();

    private IMService() {
    }

    static synchronized Conv conv(String owner, String peer, boolean create) {
        Map<String, Conv> mine = CONVS.get(owner);
        if (mine == null) {
            if (!create) return null;
            mine = new HashMap<>();
            CONVS.put(owner, mine);
        }
        Conv conv = mine.get(peer);
        if (conv == null && create) {
            conv = new Conv(peer);
            mine.put(peer, conv);
        }
        return conv;
    }

    /** The owner's conversations with at least one message, pinned first, then the latest first. */
    static synchronized List<Conv> convs(String owner) {
        List<Conv> list = new ArrayList<>();
        Map<String, Conv> mine = CONVS.get(owner);
        if (mine != null) {
            for (Conv c : mine.values()) if (!c.messages.isEmpty() || c.draft != null) list.add(c);
        }
        Collections.sort(list, (a, b) -> a.pinned != b.pinned ? (a.pinned ? -1 : 1) : Long.compare(b.orderKey, a.orderKey));
        return list;
    }

    static synchronized void remove(String owner, String peer) {
        Map<String, Conv> mine = CONVS.get(owner);
        if (mine != null) mine.remove(peer);
    }

    static synchronized long totalUnread(String owner) {
        long total = 0;
        Map<String, Conv> mine = CONVS.get(owner);
        if (mine != null) for (Conv c : mine.values()) total += c.unread;
        return total;
    }

    static synchronized V2TIMConversation snapshot(String owner, Conv c) {
        V2TIMUserFullInfo peer = V2TIMManager.getInstance().profile(c.peer);
        V2TIMMessage last = c.messages.isEmpty() ? null : c.messages.get(c.messages.size() - 1);
        return new V2TIMConversation(c.peer, peer == null ? null : peer.getNickName(), peer == null ? null : peer.getFaceUrl(),
                c.unread, last, c.pinned, c.draft, c.draftTime, c.orderKey);
    }

    static synchronized void block(String owner, String userID, boolean blocked) {
        Set<String> set = BLOCKED.get(owner);
        if (set == null) BLOCKED.put(owner, set = new HashSet<>());
        if (blocked) set.add(userID);
        else set.remove(userID);
    }

    static synchronized List<String> blocked(String owner) {
        Set<String> set = BLOCKED.get(owner);
        return set == null ? new ArrayList<>() : new ArrayList<>(set);
    }

    /**
     * Sends msg from one user to another: 0 when the receiver holds it, else the service's error code. The
     * sender's copy is kept either way (failed when refused).
     */
    static int send(String from, String to, V2TIMMessage msg) {
        boolean newForSender;
        boolean newForReceiver = false;
        boolean refused;
        V2TIMMessage theirs = null;
        synchronized (IMService.class) {
            msg.msgID = "msg-" + IDS.incrementAndGet();
            msg.sender = from;
            msg.userID = to;
            msg.self = true;
            msg.read = true;
            msg.timestamp = System.currentTimeMillis() / 1000;
            V2TIMUserFullInfo profile = V2TIMManager.getInstance().profile(from);
            if (profile != null) {
                msg.nickName = profile.getNickName();
                msg.faceUrl = profile.getFaceUrl();
            }
            Set<String> blockedByReceiver = BLOCKED.get(to);
            refused = blockedByReceiver != null && blockedByReceiver.contains(from);
            msg.status = refused ? V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL : V2TIMMessage.V2TIM_MSG_STATUS_SEND_SUCC;
            Conv mine = conv(from, to, true);
            newForSender = mine.messages.isEmpty();
            mine.messages.add(msg);
            mine.orderKey = ORDER.incrementAndGet();
            if (!refused) {
                theirs = msg.copyFor(to);
                theirs.userID = from;
                Conv other = conv(to, from, true);
                newForReceiver = other.messages.isEmpty();
                other.messages.add(theirs);
                other.orderKey = ORDER.incrementAndGet();
                if (!msg.excludedFromUnreadCount) other.unread++;
            }
        }
        changed(from, to, newForSender);
        if (theirs != null) {
            V2TIMManager.getMessageManager().received(to, theirs);
            changed(to, from, newForReceiver);
        }
        return refused ? ERR_BLACKLISTED : 0;
    }

    /** Keeps msg in the owner's conversation with peer only (a local tip). */
    static void insertLocal(String owner, String peer, String sender, V2TIMMessage msg) {
        boolean isNew;
        synchronized (IMService.class) {
            msg.msgID = "msg-" + IDS.incrementAndGet();
            msg.sender = sender;
            msg.userID = peer;
            msg.self = owner.equals(sender);
            msg.read = true;
            msg.timestamp = System.currentTimeMillis() / 1000;
            msg.status = V2TIMMessage.V2TIM_MSG_STATUS_LOCAL_IMPORTED;
            Conv conv = conv(owner, peer, true);
            isNew = conv.messages.isEmpty();
            conv.messages.add(msg);
            conv.orderKey = ORDER.incrementAndGet();
        }
        changed(owner, peer, isNew);
    }

    /** Marks the owner's messages from peer read: its unread count goes to 0, and the peer sees them read. */
    static void markRead(String owner, String peer) {
        synchronized (IMService.class) {
            Conv conv = conv(owner, peer, false);
            if (conv == null) return;
            for (V2TIMMessage m : conv.messages) m.read = true;
            conv.unread = 0;
            Conv theirs = conv(peer, owner, false);
            if (theirs != null) for (V2TIMMessage m : theirs.messages) if (m.self) m.peerRead = true;
        }
        changed(owner, peer, false);
    }

    /** Tells the logged-in user's listeners of the change of its conversation with peer. */
    static void changed(String owner, String peer, boolean isNew) {
        if (!owner.equals(V2TIMManager.getInstance().getLoginUser())) return;
        Conv conv = conv(owner, peer, false);
        if (conv == null) return;
        V2TIMConversation snapshot = snapshot(owner, conv);
        long total = totalUnread(owner);
        V2TIMManager.getConversationManager().changed(snapshot, isNew, total);
    }

    static void onMain(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
