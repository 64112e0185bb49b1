// Stand-in for Tencent TPNS push's com.tencent.android.tpush.XGIOperateCallback (push SDK, not served).
package com.tencent.android.tpush;

public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
