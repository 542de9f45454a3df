/*
 * Switches WalletFragment's binding between the no-data text and the transaction list, based on
 * each CombinedLoadStates passed in.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.view.View

import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState

internal class LoadStateVisibility(private val adapter: TransactionAdapter, private val walletFragment: WalletFragment) : Function1<CombinedLoadStates, Unit> {
    override fun invoke(loadStates: CombinedLoadStates) {

        // show empty list
        if (loadStates.source.refresh is LoadState.NotLoading && loadStates.append.endOfPaginationReached && adapter.itemCount < 1)
        {
            walletFragment.walletfragmentBinding.tvNoData.visibility = View.VISIBLE
            walletFragment.walletfragmentBinding.rvTransactions.visibility = View.GONE
        }
        else
        {
            // Otherwise hide the empty text and show the list
            walletFragment.walletfragmentBinding.tvNoData.visibility = View.GONE
            walletFragment.walletfragmentBinding.rvTransactions.visibility = View.VISIBLE
        }
    }
}
