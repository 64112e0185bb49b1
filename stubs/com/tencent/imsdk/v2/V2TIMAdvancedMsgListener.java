// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMAdvancedMsgListener (native SDK, not served): told of
// each new message for the logged-in user and of the peer reading one's messages.
package com.tencent.imsdk.v2;

public abstract class V2TIMAdvancedMsgListener {
    public void onRecvNewMessage(V2TIMMessage msg) {
    }

    public void onRecvC2CReadReceipt(java.util.List<String> userIDs) {
    }
}
