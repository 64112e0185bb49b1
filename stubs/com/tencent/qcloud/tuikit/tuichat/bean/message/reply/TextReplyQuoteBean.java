// Stand-in for TUIKit's com.tencent.qcloud.tuikit.tuichat.bean.message.reply.TextReplyQuoteBean (TUIChat source
// module, not served): a message quoted by its text.
package com.tencent.qcloud.tuikit.tuichat.bean.message.reply;

public class TextReplyQuoteBean extends TUIReplyQuoteBean {
}
