package com.raldalor.platform.ui.prizebreakupleaderboard

import android.content.Intent
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

/**
 * Clears the stored login data and returns to the login screen.
 */
suspend fun PrizeBreakupLeaderBoard.logoutSecond() {
    // The login screen opens only if the stored login data was cleared.
    if (StorePreference.clearStoreData(requireActivity(), StorePreference.Keys.LOGINDATA)) {
        startActivity(Intent(requireActivity(), Login::class.java))
        // Finishing removes this activity from the back stack.
        requireActivity().finish()
    }
}
