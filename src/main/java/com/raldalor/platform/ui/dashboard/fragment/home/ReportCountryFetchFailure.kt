package com.raldalor.platform.ui.dashboard.fragment.home

import android.widget.Toast

/**
 * Runs when geocoding finds no address: calls hideDialogBar, then shows a short toast.
 */
fun reportCountryFetchFailure(fragment: HomeFragment) {
    fragment.hideDialogBar()
    Toast.makeText(fragment.requireContext(), "Unable to fetch country.", Toast.LENGTH_SHORT).show()
}
