// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMSDKListener (native SDK, not served): SDK events; none are sent here.
package com.tencent.imsdk.v2;

public abstract class V2TIMSDKListener {
}
