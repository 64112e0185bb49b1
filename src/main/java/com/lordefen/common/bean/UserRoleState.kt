package com.lordefen.common.bean

import androidx.annotation.Keep

/** A user's roles and states in a room. */
@Keep
class UserRoleState
