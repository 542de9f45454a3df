package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.Observer

import com.raldalor.platform.util.Event

// Splits and parses the balance; the results are not used.
 val endingamtBalnceParser = Observer<Event<String>> {
    // Skipped when the content is null.
    it.getContentIfNotHandled()?.let { value ->

        val amtBalance = value.split(".").toTypedArray()
        // Yields null, not an exception, for non-numeric text.
        value.toDoubleOrNull()


    }
}
