/*
 * Tracks the device's location as a singleton. startLocation prefers the fused provider's last
 * known fix and, if there is none but location is available, registers for broadcast updates
 * through a PendingIntent. The first fix that reaches updateLocation while the state is START ends
 * the session and stores latitude and longitude. It also starts a geocoding call that fills in the
 * country later. The state goes back to STOP on a stop, on a failure or on the first fix, so each
 * start accepts at most one fix.
 */
package app.location

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Intent
import android.location.Location
import android.os.Build
import app.api.OtherService
import com.lordefen.lib_base.dispatch.AppDispatchers
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.tasks.CancellationTokenSource
import com.lordefen.common.bean.LocationBean
import com.lordefen.common.net.NetWorkClient
import com.lordefen.common.util.location.LocationUpdatesBroadcastReceiver
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import java.util.concurrent.TimeUnit

class LocationManager2 private constructor() {

    /**
     * SupervisorJob keeps one failed child, such as a geocoding call, from cancelling the scope
     * and the launches that follow.
     */
    private val scope: CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate + AppDispatchers.io)

    private val otherService: OtherService by lazy(LazyThreadSafetyMode.NONE) {
        NetWorkClient.getInstance().create(OtherService::class.java)
    }

    //当前位置信息
    private var currentLocation: LocationBean? = null
    fun getLocation(): LocationBean? {
        return currentLocation
    }

    //当前位置状态
    private var state = LocationStatus.STOP
    fun getLocationState(): LocationStatus {
        return state
    }

    //通过地理编码补充当前位置的国家/地区
    private fun getFromGeocoderLocation(bean: LocationBean) {
        // Runs asynchronously and writes to whatever currentLocation holds when the response
        // arrives, not necessarily to the bean passed in.
        scope.launch {
            val url =
                "https://maps.googleapis.com/maps/api/geocode/json?latlng=${bean.latitude},${bean.longitude}" +
                        "&language=${LanguageUtils.getAppContextLanguage()}&sensor=true&key=YOUR_API_KEY"
            val response = otherService.getFromGeocoderLocation(url)
            if (response.status == "OK") {
                // Keeps only results typed as a first-level administrative area or a country. The
                // first match's formatted address becomes the country, and a null address is
                // stored as an empty string.
                val list = response.results?.filter {
                    it.types?.contains("administrative_area_level_1") == true || it.types?.contains(
                        "country"
                    ) == true
                }
                // With no match, or a status other than OK, the country field is left unchanged.
                if (!list.isNullOrEmpty()) {
                    currentLocation?.country = list.first().formatted_address ?: ""
                }
            }
        }
    }

    private val fusedLocationClient: FusedLocationProviderClient by lazy(LazyThreadSafetyMode.NONE) {
        LocationServices.getFusedLocationProviderClient(Utils.getApp())
    }

    /**
     * High-accuracy request with a 3 second fastest interval and a 3 second batching wait. It
     * expires 3 seconds after it is made, so updates stop even if no fix arrives.
     */
    private val locationRequest: LocationRequest by lazy(LazyThreadSafetyMode.NONE) {
        LocationRequest.create().apply {
            fastestInterval = TimeUnit.SECONDS.toMillis(3)
            maxWaitTime = TimeUnit.SECONDS.toMillis(3)
            setExpirationDuration(TimeUnit.SECONDS.toMillis(3))
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

    /**
     * The request and the removal use this same PendingIntent, so removeLocationUpdates matches
     * the earlier request. It is mutable, so the fused provider can add the location extras.
     */
    private val locationUpdatePendingIntent: PendingIntent by lazy(LazyThreadSafetyMode.NONE) {
        val intent = Intent(Utils.getApp(), LocationUpdatesBroadcastReceiver::class.java)
        intent.action = "com.lordefen.dino.action.PROCESS_UPDATES"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            PendingIntent.getBroadcast(
                Utils.getApp(), 0, intent, PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getBroadcast(
                Utils.getApp(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }
    }

    //开始获取位置
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        LogUtils.d("startLocationUpdates")
        try {
            // Fixes arrive as broadcasts to the receiver, not through a callback. That code is
            // expected to pass them on to updateLocation.
            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationUpdatePendingIntent
            )
        } catch (exception: SecurityException) {
            // The state is already START here, so stopLocation also removes the request.
            stopLocation()
        }
    }

    //停止获取位置
    @SuppressLint("MissingPermission")
    private fun stopLocationUpdates() {
        LogUtils.d("stopLocationUpdates")
        fusedLocationClient.removeLocationUpdates(locationUpdatePendingIntent)
    }

    //开始位置
    fun startLocation() {
        scope.launch {
            try {
                // The token lets cancelling this coroutine cancel the pending provider tasks.
                val cancellationTokenSource = CancellationTokenSource()
                val locationAvailability =
                    fusedLocationClient.locationAvailability.await(cancellationTokenSource)
                val lastLocation = fusedLocationClient.lastLocation.await(cancellationTokenSource)
                // state must be set to START before updateLocation, because updateLocation ignores
                // any fix unless the state is START.
                if (lastLocation != null) {
                    state = LocationStatus.START
                    updateLocation(lastLocation)
                } else if (locationAvailability.isLocationAvailable) {
                    state = LocationStatus.START
                    startLocationUpdates()
                } else {
                    stopLocation()
                }
            } catch (e: Exception) {
                stopLocation()
            }
        }
    }

    //停止获取位置
    fun stopLocation() {
        // Removal runs only from START, so stopping after a fix, when the state is already STOP,
        // does not remove the request twice.
        if (state == LocationStatus.START) {
            stopLocationUpdates()
        }
        state = LocationStatus.STOP
    }

    //更新当前位置
    fun updateLocation(location: Location?) {
        // Drops fixes that arrive after the session has ended, such as late broadcasts.
        if (state != LocationStatus.START) {
            return
        }
        // STOP is set before removing updates so that any further delivery is ignored. A null
        // location still ends the session but keeps the previous currentLocation.
        state = LocationStatus.STOP
        stopLocationUpdates()
        location?.let {
            val bean =
                LocationBean(latitude = it.latitude, longitude = it.longitude)
            currentLocation = bean
            getFromGeocoderLocation(bean)
        }
    }

    /**
     * The holder object is created on first access, so the single instance is built on the first
     * getInstance call.
     */
    private object SingletonHolder {
        private val instance = LocationManager2()
        fun getInstance(): LocationManager2 {
            return instance
        }
    }

    companion object {
        fun getInstance(): LocationManager2 {
            return SingletonHolder.getInstance()
        }
    }
}
