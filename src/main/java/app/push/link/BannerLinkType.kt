package app.push.link

/** Where a banner tap leads (BannerBean.linkType): a room, a web page, a post, voice match, or a game room. */
enum class BannerLinkType(val type: Int) {
    ROOM(1), BROWSER(2), DYNAMIC_DETAIL(3), VOICE_MATCH(4), ROOM_GAME(5)
}
