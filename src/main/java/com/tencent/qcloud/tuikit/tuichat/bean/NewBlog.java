package com.tencent.qcloud.tuikit.tuichat.bean;

/**
 * One recent post of a user card's newsList JSON, as UserInfoMessageHolder and PopularNewAdapter read it: the
 * post's id, one picture or voice url with its index among the post's pictures, the voice length and the text.
 */
public class NewBlog {
    public int blogId;
    public int urlIndex;
    public String url;
    public int duration;
    public String content;
}
