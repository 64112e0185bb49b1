// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.bean.MessageCustom (TUIChat source module, not served):
// the JSON of a custom message: its businessID, type and text.
package com.tencent.qcloud.tuikit.tuichat.bean;

public class MessageCustom {
    public String businessID;
    public double type;
    public String content;
}
