package com.tencent.qcloud.tuikit.tuichat.app

/** An offline push service (TPNSPush): started after IM login, bound to the user, unbound and stopped on logout. */
interface IPush {
    fun init()

    fun bindUserID(userId: String)

    fun unBindUserID()

    fun unInit()
}
