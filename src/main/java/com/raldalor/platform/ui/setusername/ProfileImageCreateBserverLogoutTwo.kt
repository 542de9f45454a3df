/*
 * Removes the LOGINDATA entry via StorePreference, then opens Login and finishes this ProfileImage
 * if it succeeded; otherwise nothing changes on screen.
 */
package com.raldalor.platform.ui.setusername

import android.content.Intent
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

suspend fun ProfileImage.createBserverLogoutTwo() {
    val result = StorePreference.clearStoreData(this, StorePreference.Keys.LOGINDATA)
    if (result) {
        startActivity(Intent(this, Login::class.java))
        finish()
    }
}
