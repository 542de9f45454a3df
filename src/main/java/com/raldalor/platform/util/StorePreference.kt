package com.raldalor.platform.util

import android.content.Context

/**
 * Small persistent stores kept across starts: one private SharedPreferences file per store
 * (LOGINDATA holds the login token and is cleared on logout; DEVICEDATA holds the device id).
 */
object StorePreference {
    object Keys {
        const val LOGINDATA = "LOGINDATA"
        const val DEVICEDATA = "DEVICEDATA"
        const val TOKEN = "TOKEN"
        const val DEVICEID = "DEVICEID"
    }

    private fun store(context: Context, store: String) =
        context.getSharedPreferences(store, Context.MODE_PRIVATE)

    /** The stored value, or null when nothing is stored under [key]. */
    suspend fun getStoredValue(context: Context, store: String, key: String): String? =
        store(context, store).getString(key, null)

    suspend fun clearStoreData(context: Context, store: String): Boolean =
        store(context, store).edit().clear().commit()

    suspend fun saveToken(context: Context, token: String) {
        store(context, Keys.LOGINDATA).edit().putString(Keys.TOKEN, token).commit()
    }

    suspend fun saveDeviceId(context: Context, deviceId: String) {
        store(context, Keys.DEVICEDATA).edit().putString(Keys.DEVICEID, deviceId).commit()
    }
}
