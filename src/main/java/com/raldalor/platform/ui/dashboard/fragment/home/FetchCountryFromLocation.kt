/*
 * Looks up the country for a location with Geocoder and passes the result to a HomeFragment helper
 * on the main thread. Each call takes one of three paths. A found address goes to
 * showCountryAccessResult. A null or empty result goes to reportCountryFetchFailure. An
 * IOException goes to reportCountryFetchError.
 */
package com.raldalor.platform.ui.dashboard.fragment.home

import android.location.Geocoder
import android.location.Location
import android.util.Log
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchCountryFromLocation(
    geocoder: Geocoder,
    location: Location,
    fragment: HomeFragment
) {
    try {
        // This getFromLocation overload blocks, so run this suspend function off the main thread.
        // It asks for at most one address.
        val addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
        if (!addresses.isNullOrEmpty()) {
            // countryName can be null, and showCountryAccessResult treats null as not matching.
            val countryName = addresses[0].countryName
            Log.d("Country", "Fetched country: $countryName")

            withContext(Dispatchers.Main) {
                showCountryAccessResult(fragment, countryName)
            }
        } else {
            withContext(Dispatchers.Main) {
                reportCountryFetchFailure(fragment)
            }
        }

    } catch (e: IOException) {
        e.printStackTrace()
        withContext(Dispatchers.Main) {
            reportCountryFetchError(fragment)
        }
    }
}
