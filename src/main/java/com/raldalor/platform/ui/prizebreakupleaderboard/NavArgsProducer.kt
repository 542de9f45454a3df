/*
 * Returns the fragment's arguments Bundle when invoked, throwing IllegalStateException if no
 * arguments were set on the fragment.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard

import android.os.Bundle
import androidx.fragment.app.Fragment

class NavArgsProducer(private val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val args = fragment.arguments
        return args ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
