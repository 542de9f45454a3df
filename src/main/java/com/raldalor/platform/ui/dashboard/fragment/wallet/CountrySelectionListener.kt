/*
 * Maps the spinner's selected position onto countryList and stores that country's id in
 * walletFragment.countryCode.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.view.View
import android.widget.AdapterView

import com.raldalor.platform.ui.dashboard.fragment.wallet.country.Country

class CountrySelectionListener(private val countryList: List<Country>, private val walletFragment: WalletFragment) : AdapterView.OnItemSelectedListener
{
    override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long)
    {
        // The position indexes countryList directly, so the list must match the adapter's order; a
        // shorter list throws IndexOutOfBoundsException.
        val country = countryList[position]
        walletFragment.countryCode = country.id
    }

    // An empty selection leaves the previously stored countryCode unchanged.
    override fun onNothingSelected(parent: AdapterView<*>)
    {
    }
}
