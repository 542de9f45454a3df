/*
 * Clears the saved login data for the result screen and, only when that succeeds, moves to Login
 * and finishes the current activity; handleResponse401 builds and runs it.
 */
package com.raldalor.platform.ui.gameresult

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

class ClearLoginDataAndExit2(private val room: BattlePlaySuccessFromRoom) {


        suspend operator fun invoke() {
            val success = StorePreference.clearStoreData(room, StorePreference.Keys.LOGINDATA)
            // A failed clear leaves the user on this screen with no navigation.
            if (success) {
                room.startActivity(Intent(room, Login::class.java))
                room.finish()
            }
        }

}
internal suspend fun handleResponse401(room: BattlePlaySuccessFromRoom) = ClearLoginDataAndExit2(room)()
