/*
 * Clears the stored login data and, only when that clear call returns true, opens Login and
 * finishes this activity; onCode401 simply delegates here.
 */
package com.raldalor.platform.ui.gameresult

import android.content.Intent
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

internal suspend fun LeaguePlaySuccess.clearLoginDataSecond() {
    if (StorePreference.clearStoreData(this, StorePreference.Keys.LOGINDATA)) {
        val i =
            Intent(this, Login::class.java)
        startActivity(i)
        finish()
    }
}
internal suspend fun onCode401(success: LeaguePlaySuccess) = success.clearLoginDataSecond()
