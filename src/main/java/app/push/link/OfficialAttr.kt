package app.push.link

/**
 * Which look of an official message's card MsgOfficialAdapter asks for: the noble button's text, whether the
 * button is hidden, the card's border colour and its bottom corner radius.
 */
enum class OfficialAttr {
    TEXT,
    BUTTON_VISIBLE,
    BORDER_COLOR,
    CORNER_RADIUS
}
