/*
 * Turns location-update broadcasts into calls on the shared LocationManager2 instance. An intent
 * is handled only when its action equals the companion constant, so a sender must set that action
 * on the intents that deliver updates here.
 */
package com.lordefen.common.util.location

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.location.LocationManager2
import com.google.android.gms.location.LocationAvailability
import com.google.android.gms.location.LocationResult

/**
 * Receives location updates and passes the latest Location, or null when
 * location is unavailable, to [LocationManager2].
 * */
class LocationUpdatesBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ACTION_PROCESS_UPDATES) {
            val result = LocationResult.extractResult(intent)
            val availability = LocationAvailability.extractLocationAvailability(intent)
            // Availability is checked first: a missing or negative availability report clears the
            // location even when the intent carries a result.
            if (availability == null || !availability.isLocationAvailable) {
                LocationManager2.getInstance().updateLocation(null)
            } else {
                // A missing result also yields null here.
                LocationManager2.getInstance().updateLocation(result?.getLocations()?.last())
            }
        }
    }

    companion object {
        const val ACTION_PROCESS_UPDATES = "com.lordefen.dino.action.PROCESS_UPDATES"
    }
}
