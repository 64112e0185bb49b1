/*
 * Parses a user-card message. Gson maps the JSON payload straight onto a UserCardInfo by field
 * name, and onProcessMessage copies each value into this bean, renaming content to desc and
 * imgCertificationType to approveImg. The getters then expose the copied profile data, and the
 * display text is set to an empty string.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.UserCardInfo;

public class UserInfoMessageBean extends TUIMessageBean {
    public static final int CARD_TYPE_PHOTO = 0;
    public static final int CARD_TYPE_PHOTO_WALL = 3;
    public static final int CARD_TYPE_TEXT = 2;
    public static final int CARD_TYPE_VOICE = 1;

    private String desc;

    private String userId;
    private int accountId;
    private String avatarUrl;
    private String birthday;
    private int gender;
    private String nickname;
    private byte[] levelImg;
    private String area;
    private String signature;
    private byte[] approveImg;
    private int newsType;
    private String newsList;
    public String suitability;
    public String tagInfos;
    public String nicknameColor;
    public String nobleIconUrl;

    @Override
    public String onGetDisplayString() {
        return getExtra();
    }

    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {

        // A message without a custom element returns early, leaving every field at its Java
        // default and the extra untouched.
        V2TIMCustomElem elem = v2TIMMessage.getCustomElem();
        if (elem == null) {
            return;
        }
        String dataStr = new String(v2TIMMessage.getCustomElem().getData());

        // Only JsonSyntaxException is caught, and other failures propagate. A malformed payload
        // leaves every field unset.
        try {
            Gson gson = new Gson();
            // Typed fields make Gson convert as it reads: the int fields need whole JSON numbers,
            // and levelImg and imgCertificationType are read from JSON arrays of numbers.
            UserCardInfo cardInfo = gson.fromJson(dataStr, UserCardInfo.class);
            if (null != cardInfo) {
                desc = cardInfo.content;
                userId = cardInfo.userId;
                accountId = cardInfo.accountId;
                avatarUrl = cardInfo.avatarUrl;
                birthday = cardInfo.birthday;
                gender = cardInfo.gender;
                nickname = cardInfo.nickname;
                levelImg = cardInfo.levelImg;
                area = cardInfo.area;
                signature = cardInfo.signature;
                approveImg = cardInfo.imgCertificationType;
                newsType = cardInfo.newsType;
                newsList = cardInfo.newsList;
                suitability = cardInfo.suitability;
                tagInfos = cardInfo.tagInfos;
                nicknameColor = cardInfo.nicknameColor;
                nobleIconUrl = cardInfo.nobleIconUrl;

                // This is set only when parsing produced a card, so onGetDisplayString returns an
                // empty string for a parsed card.
                setExtra("");
            }

        } catch (JsonSyntaxException e) {
        }
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Replaces the base bean's user id with the userId from the card payload, which is null until
     * a card is parsed.
     */
    @Override
    public String getUserId() {
        return userId;
    }


    public String getBirthday() {
        return birthday;
    }

    public String getNickname() {
        return nickname;
    }

    public byte[] getLevelImg() {
        return levelImg;
    }

    public int getGender() {
        return gender;
    }

    public String getDesc() {
        return desc;
    }

    public String getArea() {
        return area;
    }

    public String getSignature() {
        return signature;
    }

    public int getAccountId() {
        return accountId;
    }

    public byte[] getApproveImg() {
        return approveImg;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getNewsList() {
        return newsList;
    }

    public String getSuitability() {
        return suitability;
    }

    public String getTagInfos() {
        return tagInfos;
    }

    public String getNicknameColor() {
        return nicknameColor;
    }

    public String getNobleIconUrl() {
        return nobleIconUrl;
    }

}
