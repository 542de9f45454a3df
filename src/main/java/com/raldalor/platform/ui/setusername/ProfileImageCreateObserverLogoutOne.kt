/*
 * Clears LOGINDATA from StorePreference; on a true result it starts the Login screen and finishes
 * this ProfileImage, on false it stays put.
 */
package com.raldalor.platform.ui.setusername

import android.content.Intent
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

suspend fun ProfileImage.createObserverLogoutOne() {
    val result = StorePreference.clearStoreData(this, StorePreference.Keys.LOGINDATA)
    if (result) {
        startActivity(Intent(this, Login::class.java))
        finish()
    }
}
