package com.lordefen.common.bean;

import androidx.annotation.Keep;

/**
 * One default avatar of assets' default_avatar.json: its remote icon url, the name suffix of its local drawable
 * (default_avatar_&lt;local&gt;) and the gender it is for (Gender ordinal: 1 male); isCheck marks the one chosen in
 * DefaultAvatarDialog.
 */
@Keep
public class DefaultAvatarBean {
    private String icon;
    private String local;
    private int gender;
    private transient boolean isCheck;

    public String getIcon() {
        return icon;
    }

    public String getLocal() {
        return local;
    }

    public boolean isMale() {
        return gender == 1;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
