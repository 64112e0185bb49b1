package com.tencent.qcloud.tuikit.tuichat.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The hidden notice's custom message JSON (businessID "type_hidden"): whether the sender now blocks the
 * receiver (0 no longer). HiddenMessageBean reads it as "blackStatus".
 */
public class BlockMessage extends MessageCustom {
    @SerializedName("blackStatus")
    public double blockStatus;
}
