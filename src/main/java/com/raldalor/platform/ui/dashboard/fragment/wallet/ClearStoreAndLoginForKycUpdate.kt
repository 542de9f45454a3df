/*
 * Clears the stored login data, then starts the Login screen and finishes the host activity only
 * when clearing succeeded.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

suspend fun WalletFragment.clearStoreAndLoginForKycUpdate() {
    val isStoreCleared = StorePreference.clearStoreData(requireActivity(), StorePreference.Keys.LOGINDATA)
    if (isStoreCleared) {
        startActivity(Intent(requireActivity(), Login::class.java))
        // Without finish, the wallet screen would stay behind Login.
        requireActivity().finish()
    }
}
