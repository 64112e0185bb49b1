package com.almefen.login

/** Told by the login buttons when a click starts a sign-in. */
interface LoginListener {
    fun onLoginStart()
}
