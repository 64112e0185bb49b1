/*
 * Plain holder of room-invitation fields, all public and set directly, with no behaviour of its
 * own.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class InviteJoinMessage extends MessageCustom {
    public String instanceId;
    public String roomname;
    public String targetUserId;
    public String targetUserName;
    public String targetUrl;
    public int lockedStatus;
    public String channelId;
}
