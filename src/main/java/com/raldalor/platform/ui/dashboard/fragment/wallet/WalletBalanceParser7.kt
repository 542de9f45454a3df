package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.lifecycle.Observer

import com.raldalor.platform.util.Event

// Splits the balance; the result is not used.
 val amtBalanceParser = Observer<Event<String>> {
    // Skipped for null content; split(".") is literal, so "12.50" gives ["12", "50"].
    it.getContentIfNotHandled()?.let { value ->
        val amtBalance = value.split(".").toTypedArray()

    }
}
