// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TUIReplyQuoteBean (TUIChat source
// module, not served): how a message is quoted in a reply; replies are not drawn here.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class TUIReplyQuoteBean {
}
