/*
 * Wipes the stored login data and, if StorePreference reports success, navigates to Login and
 * finishes this ProfileImage; a false result does nothing more.
 */
package com.raldalor.platform.ui.setusername

import android.content.Intent
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

suspend fun ProfileImage.createObserverLogoutTwo() {
    val result = StorePreference.clearStoreData(this, StorePreference.Keys.LOGINDATA)
    if (result) {
        startActivity(Intent(this, Login::class.java))
        finish()
    }
}
