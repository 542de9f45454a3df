/*
 * Logs the user out by clearing the stored login data, then opens the Login screen and finishes
 * the host activity.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

internal class OrderLogoutFirst(private val walletFragment: WalletFragment)
{
    suspend operator fun invoke() {

        // Navigation happens only when clearStoreData reports success; on failure the user stays
        // on the current screen.
        if (StorePreference.clearStoreData(walletFragment.requireActivity(), StorePreference.Keys.LOGINDATA))
        {
            walletFragment.startActivity(Intent(walletFragment.requireActivity(), Login::class.java))
            walletFragment.requireActivity().finish()
        }
    }
}
