/*
 * Plain target for Gson when a user-card payload is deserialized, so each field name must match
 * its JSON key, and keys with no matching field are ignored.
 */
package com.tencent.qcloud.tuikit.tuichat.bean;

public class UserCardInfo {
    public String content;
    public int accountId;  // 账号id
    public String area;    // 地区
    public String avatarUrl;  // 头像
    public String birthday;   // 生日
    public int gender;    // 性别
    /**
     * Gson fills byte arrays from JSON arrays of small numbers.
     */
    public byte[] levelImg;
    public String nickname;   // 昵称
    public String signature;  // 个性签名
    public String userId;     // 用户id
    public byte[] imgCertificationType; // 认证
    public int newsType;
    public String newsList;
    public String suitability;
    public String tagInfos;   // 标签信息
    public String nicknameColor;
    public String nobleIconUrl;  // 贵族图标
    public String createTime;  // 创建时间
}
