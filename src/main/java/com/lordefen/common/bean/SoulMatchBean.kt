package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * Answer of a soul match; callers only look at whether it came, not at its fields.
 */
@Keep
class SoulMatchBean
