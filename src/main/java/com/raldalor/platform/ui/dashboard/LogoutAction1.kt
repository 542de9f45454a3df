/*
 * Logs the user out by clearing the stored login data; only if that succeeds does it open Login
 * and finish MainHome. It must run inside a coroutine.
 */
package com.raldalor.platform.ui.dashboard

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

class LogoutAction1(private val home: MainHome) {
    suspend fun run() {
        val islogout = StorePreference.clearStoreData(home, StorePreference.Keys.LOGINDATA)

        if (islogout)
        {
            val intent = Intent(home, Login::class.java)
            home.startActivity(intent)
            home.finish()
        }
    }
}
