// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationLog (TUIConversation source
// module, not served): the conversation module's log, on android.util.Log.
package com.tencent.qcloud.tuikit.tuiconversation.util;

import android.util.Log;

public class TUIConversationLog {
    public static void d(String tag, String msg) {
        Log.d("TUIConversation-" + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e("TUIConversation-" + tag, msg);
    }
}
