// Stand-in for TUIKit's com.tencent.qcloud.tuicore.TUILogin (TUICore source module, not served): init, login and
// logout hand on to the IM SDK stand-in (V2TIMManager), where they succeed at once.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSDKListener;

public class TUILogin {
    private static int sdkAppId;

    public static boolean init(Context context, int sdkAppId, V2TIMSDKListener listener) {
        TUILogin.sdkAppId = sdkAppId;
        return true;
    }

    public static void login(String userId, String userSig, V2TIMCallback callback) {
        V2TIMManager.getInstance().login(userId, userSig, callback);
    }

    public static void logout(V2TIMCallback callback) {
        V2TIMManager.getInstance().logout(callback);
    }

    public static String getLoginUser() {
        return V2TIMManager.getInstance().getLoginUser();
    }
}
