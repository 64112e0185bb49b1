/*
 * Helpers for social login: a default Facebook permission list and a check that Google Play
 * services can be used.
 */
package app.login

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability

object LoginUtil {
    val defaultFbPermissions:List<String>
        get() {
            // A new list is built on each read, so a caller that changes it does not affect other
            // callers.
            var permissions = arrayListOf<String>()
            permissions.add("public_profile")
            permissions.add("email")
            return permissions
        }

    fun isGoogleAvailable(context: Context):Boolean {
        val availability = GoogleApiAvailability.getInstance()
        // Any other status, such as services missing or out of date, returns false.
        return availability.isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
    }




}
