/*
 * Clears the stored login data through StorePreference and, only when that reports success, opens
 * Login and finishes this ProfileImage.
 */
package com.raldalor.platform.ui.setusername

import android.content.Intent
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

suspend fun ProfileImage.createBserverLogoutOne() {
    val result = StorePreference.clearStoreData(this, StorePreference.Keys.LOGINDATA)
    if (result) {
        startActivity(Intent(this, Login::class.java))
        finish()
    }
}
