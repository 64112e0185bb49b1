package com.lordefen.common.bean

import androidx.annotation.Keep

/**
 * One big face of the face picker. Faces from the server carry URLs; the app's own game faces
 * carry their drawable in local and no URLs. Callers read the fields by position too
 * (destructuring), so the order is part of the type.
 */
@Keep
data class RenneViaBean(
    val id: Int = 0,
    val local: Int? = null,
    val url: String? = null,
    val staticUrl: String? = null,
    val name: String? = null,
)
