package app.push.link

/** The look of a floating notice that depends on the sender's noble grade (see nobleResId). */
enum class FaceGroup {
    FLOAT_BG,
    FLOAT_PADDING,
    FLOAT_NOBLE_TEXT_FIRST,
    FLOAT_NOBLE_TEXT_SECOND,
    FLOAT_NOBLE_TEXT_LAST,
    NOBLE_NAME,
}
