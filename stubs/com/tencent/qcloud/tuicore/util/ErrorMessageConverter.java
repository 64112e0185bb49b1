// Stand-in for TUIKit's com.tencent.qcloud.tuicore.util.ErrorMessageConverter (TUICore source module, not
// served): the SDK's description of an IM error, with its code.
package com.tencent.qcloud.tuicore.util;

public class ErrorMessageConverter {
    public static String convertIMError(int code, String msg) {
        return msg == null || msg.isEmpty() ? "Error code: " + code : msg;
    }
}
