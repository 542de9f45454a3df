/*
 * Holds one selectable country: display name, flag drawable resource and id string.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet.country

data class Country(val name: String, val flagResId: Int, val id : String)
