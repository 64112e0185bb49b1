// Stand-in for Tencent IM SDK's com.tencent.imsdk.v2.V2TIMValueCallback (native SDK, not served): the result of an IM call that answers a value.
package com.tencent.imsdk.v2;

public interface V2TIMValueCallback<T> {
    void onSuccess(T t);

    void onError(int code, String desc);
}
