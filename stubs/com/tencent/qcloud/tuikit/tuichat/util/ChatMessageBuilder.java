// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder (TUIChat source module, not
// served): text, picture and custom messages as message beans, over the IM message manager.
package com.tencent.qcloud.tuikit.tuichat.util;

import android.net.Uri;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean;

import java.nio.charset.StandardCharsets;

public class ChatMessageBuilder {
    public static TUIMessageBean buildTextMessage(String message) {
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createTextMessage(message));
    }

    public static TUIMessageBean buildImageMessage(Uri uri) {
        // Any non-file Uri is passed on as its string, while TUIKit's builder first resolves the
        // Uri to a local file path.
        String path = "file".equals(uri.getScheme()) ? uri.getPath() : uri.toString();
        return ChatMessageParser.parseMessage(V2TIMManager.getMessageManager().createImageMessage(path));
    }

    public static TUIMessageBean buildCustomMessage(String data, String description, byte[] extension) {
        V2TIMMessage message = V2TIMManager.getMessageManager()
                .createCustomMessage(data.getBytes(StandardCharsets.UTF_8), description, extension);
        return ChatMessageParser.parseMessage(message);
    }
}
