/*
 * Gates play on the geocoded country. Only a case-insensitive match for Netherlands goes on to
 * socketConnection. Any other name, null included, gets the restricted-country dialog and a toast.
 */
package com.raldalor.platform.ui.dashboard.fragment.home

import android.widget.Toast

fun showCountryAccessResult(fragment: HomeFragment, countryName: String?) {
    fragment.hideDialogBar()
    if (countryName.equals("Netherlands", true)) {

        // "2" routes handleSocketConnected to SearchingOpponet instead of navigation.
        fragment.playWithfriendCLicked="2"
        fragment.socketConnection()
    } else {
        fragment.showRestrictedCountryDialog()
        Toast.makeText(fragment.requireContext(), "Access Denied: Not Netherlands", Toast.LENGTH_SHORT).show()
    }
}
