package com.raldalor.platform.ui.prizebreakupleaderboard

import android.content.Intent
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

/**
 * Clears the stored login data and returns to the login screen.
 */
suspend fun PrizeBreakupLeaderBoard.logoutFirst() {
    // Navigation happens only when clearing succeeds; otherwise the user stays here.
    if (StorePreference.clearStoreData(requireActivity(), StorePreference.Keys.LOGINDATA)) {
        startActivity(Intent(requireActivity(), Login::class.java))
        // Finishing keeps Back from returning to this screen.
        requireActivity().finish()
    }
}
