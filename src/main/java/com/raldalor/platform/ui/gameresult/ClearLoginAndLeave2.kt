/*
 * Handles a 401 response by clearing the stored login data and, only if that succeeds, opening
 * Login and finishing this activity.
 */
package com.raldalor.platform.ui.gameresult

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

private suspend fun BattlePlaySuccess.clearLoginAndLeave2() {
    val cleared = StorePreference.clearStoreData(this, StorePreference.Keys.LOGINDATA)
    // If clearing fails, nothing is navigated and the user stays here.
    if(cleared){
        startActivity(Intent(this, Login::class.java))
        finish()
    }
}
internal suspend fun handleResponse401(success: BattlePlaySuccess) = success.clearLoginAndLeave2()
