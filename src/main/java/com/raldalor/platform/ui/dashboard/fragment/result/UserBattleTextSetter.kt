/*
 * Writes a fixed string into a result row's user-battle text view each time set is called.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import com.raldalor.platform.databinding.ResultlistadapterBinding

internal class UserBattleTextSetter(
    private val binding: ResultlistadapterBinding,
    private val text: String
) {

    fun set() {
        binding.tvUserbattle.text = text
    }
}
