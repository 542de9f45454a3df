/*
 * Feeds a list of Country items to an adapter-backed widget that has a dropdown, such as a
 * spinner. Each row is an ItemCountryBinding showing the flag and name. The selected view and the
 * dropdown rows are both built by createView, so they look the same.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet.country

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.raldalor.platform.databinding.ItemCountryBinding

class CountryAdapter(context: Context, private val countries: List<Country>) :
    ArrayAdapter<Country>(context, 0, countries) {

    private val layoutInflater = LayoutInflater.from(context)

    override fun getView(position: Int, convertView: android.view.View?, parent: ViewGroup): android.view.View {
        return createView(position, parent)
    }

    override fun getDropDownView(position: Int, convertView: android.view.View?, parent: ViewGroup): android.view.View {
        return createView(position, parent)
    }

    private fun createView(position: Int, parent: ViewGroup): android.view.View {
        // The row is inflated without being attached, because the AdapterView adds the returned
        // view to parent itself. A new row is made on every call.
        val binding = ItemCountryBinding.inflate(layoutInflater, parent, false)
        // ArrayAdapter's getItem is nullable in its signature. A null item gives image resource 0
        // and no name text.
        val country = getItem(position)

        binding.ivFlag.setImageResource(country?.flagResId ?: 0)
        binding.tvCountryName.text = country?.name

        return binding.root

    }
}
