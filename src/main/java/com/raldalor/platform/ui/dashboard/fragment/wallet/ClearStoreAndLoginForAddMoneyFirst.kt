/*
 * Clears the saved login data and, only when that succeeds, replaces the current activity with the
 * Login screen.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

suspend fun WalletFragment.clearStoreAndLoginForAddMoneyFirst() {
    val isStoreCleared = StorePreference.clearStoreData(requireActivity(), StorePreference.Keys.LOGINDATA)
    // If clearing reports false, nothing happens and the user stays on the wallet.
    if (isStoreCleared) {
        startActivity(Intent(requireActivity(), Login::class.java))
        requireActivity().finish()
    }
}
