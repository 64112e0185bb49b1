package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * The follow notice's custom message JSON (businessID "type_follow"): the sender's follow status toward the
 * receiver (1 following, 2 following each other) and its text, as FollowMessageBean reads them.
 */
public class FollowMessage extends MessageCustom {
    public double followStatus;
}
