/*
 * Parses a chat-room invitation message. onProcessMessage reads the target user, room, channel,
 * instance, address and lock state from the JSON payload. It then builds the display text from a
 * formatted string resource, using the target user's name and the room name. The getters expose
 * the parsed values, and onGetDisplayString returns that text.
 */
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.google.gson.Gson;
import com.lordefen.common.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.TUIChatService;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean;

import java.util.HashMap;

public class InviteJoinMessageBean extends TUIMessageBean {

    /**
     * These defaults hold only until parsing succeeds. Each key absent from the payload then
     * becomes null, because the map lookup replaces the default.
     */
    private String targetUserId = "";
    private String targetUserName = "";
    private String targetUrl = "";
    private String channelId = "";
    private String instanceId = "";
    private String roomname = "";
    private Double lockedStatus = 0.0;

    public String getChannelId() {
        return channelId;
    }

    public String getInstanceId() {
        return instanceId;
    }

    public Double getLockedStatus() {
        return lockedStatus;
    }

    @Override
    public Class<? extends TUIReplyQuoteBean> getReplyQuoteBeanClass() {
        return TextReplyQuoteBean.class;
    }

    public String getRoomname() {
        return roomname;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public String getTargetUserName() {
        return targetUserName;
    }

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
                targetUserId = (String) customJsonData.get("targetUserId");
                targetUserName = (String) customJsonData.get("targetUserName");
                channelId = (String) customJsonData.get("channelId");
                instanceId = (String) customJsonData.get("instanceId");
                targetUrl = (String) customJsonData.get("targetUrl");
                roomname = (String) customJsonData.get("roomname");
                // lockedStatus must be a JSON number, which Gson yields as a Double. A string
                // value throws ClassCastException, which the catch absorbs, with the earlier
                // fields already set.
                lockedStatus = (Double) customJsonData.get("lockedStatus");
            }

        } catch (Exception ignore) {
        }
        // This runs even after a parse failure, so the text may be formatted from defaults or from
        // partly parsed values.
        setExtra(TUIChatService.getAppContext().getString(R.string.invite_chat_room, targetUserName, roomname));
    }
}
