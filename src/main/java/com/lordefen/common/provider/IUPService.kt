/*
 * Starts the UP flow on an Activity; unlike its siblings, not an IProvider.
 */
package com.lordefen.common.provider

import android.app.Activity

interface IUPService {

  fun startUP(activity: Activity, tn: String, mode: String)
}
