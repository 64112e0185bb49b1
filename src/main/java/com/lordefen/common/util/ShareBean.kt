package com.lordefen.common.util

/** What a share sends: a title, a text and the link. */
class ShareBean {
    var title: String = ""
    var content: String = ""
    var shareUrl: String = ""
}
