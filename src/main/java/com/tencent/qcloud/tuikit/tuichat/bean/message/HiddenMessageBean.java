/*
 * Parses a message whose JSON payload carries only a numeric blackStatus, read as a Double because
 * Gson gives untyped numbers that type. It stays null when the key is missing or parsing fails.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.HashMap;

public class HiddenMessageBean extends TUIMessageBean{

    public Double blackStatus;

    public Double getBlackStatus() {
        return blackStatus;
    }

    public void setBlackStatus(Double blackStatus) {
        this.blackStatus = blackStatus;
    }

    /**
     * onProcessMessage never sets the extra here, so this returns whatever the base bean holds.
     */
    @Override
    public String onGetDisplayString() {
        return getExtra();
    }


    @Override
    public void onProcessMessage(V2TIMMessage v2TIMMessage) {
        String dataStr = new String(v2TIMMessage.getCustomElem().getData());

        try {
            Gson gson = new Gson();
            HashMap customJsonData = gson.fromJson(dataStr, HashMap.class);
            if (null != customJsonData) {
                blackStatus = (Double) customJsonData.get("blackStatus");
            }

        } catch (Exception ignore) {
        }
    }
}
