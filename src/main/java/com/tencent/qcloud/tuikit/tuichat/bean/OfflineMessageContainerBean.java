package com.tencent.qcloud.tuikit.tuichat.bean;

/** The JSON an offline push carries: the payload under "entity". */
public class OfflineMessageContainerBean {
    public OfflineMessageBean entity;
}
