package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * The payload of an offline push: its format version, what a tap does (action 1 opens the chat with
 * the sender), and the sender's id and nickname.
 */
public class OfflineMessageBean {
    public int version;
    public int action;
    public String sender;
    public String nickname;
}
