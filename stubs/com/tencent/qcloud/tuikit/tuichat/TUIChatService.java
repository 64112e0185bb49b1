// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.TUIChatService (TUIChat source module, not served): the
// application context of the chat module.
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

public class TUIChatService {
    public static Context getAppContext() {
        return Utils.getApp();
    }
}
