package com.raldalor.platform.ui.dashboard.fragment.home

import android.widget.Toast

/**
 * Runs when geocoding throws IOException: calls hideDialogBar, then shows a short toast.
 */
fun reportCountryFetchError(fragment: HomeFragment) {
    fragment.hideDialogBar()
    Toast.makeText(fragment.requireContext(), "Failed to fetch country", Toast.LENGTH_SHORT).show()
}
