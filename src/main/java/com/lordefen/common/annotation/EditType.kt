package com.lordefen.common.annotation

/** The profile edit types of the me screens: the setting keys of rest/user/infoEdit. */
typealias EditType = app.push.link.ConfigKey
