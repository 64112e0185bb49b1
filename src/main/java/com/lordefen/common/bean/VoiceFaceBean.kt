package com.lordefen.common.bean

import androidx.annotation.Keep

/** A big face in a voice-match call (message 10001): who sent it and the face. */
@Keep
class VoiceFaceBean(val actor: Actor? = null, val renneVia: RenneVia)
