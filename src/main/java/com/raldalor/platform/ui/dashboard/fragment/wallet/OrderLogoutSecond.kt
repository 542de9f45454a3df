/*
 * Clears the stored login data and, if that succeeds, replaces the host activity with the Login
 * screen.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

internal class OrderLogoutSecond(private val walletFragment: WalletFragment)
{
    suspend operator fun invoke()
    {
        if (StorePreference.clearStoreData(walletFragment.requireActivity(), StorePreference.Keys.LOGINDATA))
        {
            walletFragment.startActivity(
                Intent(
                walletFragment.requireActivity(),
                Login::class.java
            ))
            // finish runs after startActivity, so Login is launched from a live activity and
            // pressing Back cannot return to the logged-out screen.
            walletFragment.requireActivity().finish()
        }
    }
}
