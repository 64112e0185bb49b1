// Stand-in for TUIKit's com.tencent.qcloud.tuicore.component.interfaces.IUIKitCallback (TUICore source module, not
// served): the result of a TUIKit call.
package com.tencent.qcloud.tuicore.component.interfaces;

public abstract class IUIKitCallback<T> {
    public void onSuccess(T data) {
    }

    public void onError(String module, int errCode, String errMsg) {
    }
}
