/*
 * Must run in a coroutine: removes the stored login entry, then opens Login only if the removal
 * succeeded.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

suspend fun WalletFragment.clearStoreAndLoginForAddMoneySecond() {
    val isStoreCleared = StorePreference.clearStoreData(requireActivity(), StorePreference.Keys.LOGINDATA)
    if (isStoreCleared) {
        startActivity(Intent(requireActivity(), Login::class.java))
        // Finishing the host activity means Back cannot return to the wallet.
        requireActivity().finish()
    }
}
