package app.location

/** Whether LocationManager2 is getting a location fix. */
enum class LocationStatus {
    START, STOP
}
