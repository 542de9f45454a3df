/*
 * After a KYC update, clears the stored login data and sends the user to the Login screen,
 * finishing the host activity.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.content.Intent

import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.StorePreference

internal class UpdateKycLogout(private val walletFragment: WalletFragment)
{
    suspend operator fun invoke() {

        // Both steps below run only if clearStoreData reports that the data was removed.
        if (StorePreference.clearStoreData(walletFragment
                .requireActivity(), StorePreference.Keys.LOGINDATA))
        {
            walletFragment.startActivity(
                Intent(
                    walletFragment.requireActivity(),
                    Login::class.java
                )
            )
            // Finishing after the Login intent is started keeps the old screen out of the back
            // stack.
            walletFragment.requireActivity().finish()
        }


    }
}
