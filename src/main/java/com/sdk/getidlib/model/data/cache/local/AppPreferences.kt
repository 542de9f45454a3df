/*
 * Persists a JWT and a token time value in a private SharedPreferences file. Each property reads
 * its stored value once, when the object is built. Every later assignment updates the in-memory
 * field first and then writes to storage with apply(), which does not block the caller.
 */
package com.sdk.getidlib.model.data.cache.local

import android.content.Context

/**
 * Stores token received from server and live time of that token.
 */
class AppPreferences(context: Context) {
    private val preferences = context.getSharedPreferences(PREFERENCES_NAME, 0)

    var jwt: String? = preferences.getString("jwt", null)
        set(value) {
            field = value
            preferences.edit().apply { putString("jwt", value) }.apply()
        }

    /**
     * -1 marks that no time is stored, both when the key is absent and after clear().
     */
    private var tokenDeadTime: Long = preferences.getLong(TOKEN_VALIDATION_TIME, -1L)
        set(value) {
            field = value
            preferences.edit().apply { putLong(TOKEN_VALIDATION_TIME, value) }.apply()
        }

    /**
     * Both resets go through the setters, so the stored values are rewritten as well as the
     * in-memory fields.
     */
    fun clear() {
        jwt = null
        tokenDeadTime = -1L
    }

    companion object {
        private const val PREFERENCES_NAME = "preferences_name"
        private const val TOKEN_VALIDATION_TIME = "token_validation_time"
    }
}
