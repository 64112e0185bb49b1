package app.login

import android.content.Intent

/** Takes the activity result a third-party sign-in started; LoginManager2.dispatchActivityResult hands it on. */
interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
