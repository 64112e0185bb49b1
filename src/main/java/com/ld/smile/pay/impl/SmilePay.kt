package com.ld.smile.pay.impl

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import app.pay.LDPayCallback
import app.pay.google.IPay
import java.lang.ref.WeakReference

/**
 * Base of the pay ways: keeps the hosting activity weakly and the result callback, and lets both
 * go when the activity is destroyed.
 */
abstract class SmilePay : IPay {
    protected var activityRef: WeakReference<ComponentActivity>? = null
    protected var payCallback: LDPayCallback? = null

    override fun init(activity: ComponentActivity?, callback: LDPayCallback?) {
        activityRef = WeakReference(activity)
        payCallback = callback
        activity?.lifecycle?.addObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        release()
    }

    override fun release() {
        payCallback = null
        activityRef?.clear()
    }
}
