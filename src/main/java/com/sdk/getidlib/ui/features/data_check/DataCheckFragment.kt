/*
 * Shows a titled list of data-check items and their status while the presenter reports progress.
 * The presenter comes lazily from the SDK's dependency container and pushes the title and the item
 * list back through the View interface. setup registers this view with the presenter and starts
 * it, then attaches a vertical layout manager and the shared adapter to the list.
 */
package com.sdk.getidlib.ui.features.data_check

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.databinding.FragmentDataCheckBinding
import com.sdk.getidlib.model.app.data_checks.DataCheckItem
import com.sdk.getidlib.presentation.features.data_check.DataCheckContract
import com.sdk.getidlib.ui.global.BaseFragment

internal class DataCheckFragment : BaseFragment<FragmentDataCheckBinding, DataCheckContract.Presenter>(), DataCheckContract.View {
    /**
     * Resolved on first access; GetIDSDK.di must already be set by then, or the !! throws a
     * NullPointerException.
     */
    override val presenter: DataCheckContract.Presenter by lazy { GetIDSDK.di!!.presentation.dataCheck() }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentDataCheckBinding =
        FragmentDataCheckBinding::inflate
    /**
     * The adapter starts empty and stays the same instance for the fragment's life, so each new
     * list is diffed against what it already holds.
     */
    private val adapter = DataCheckItemsAdapter(ArrayList())

    override fun setup() {
        setViews()
        presenter.setView(this)
        // The presenter starts before the adapter is attached at the end of setup; a list it
        // pushes early is kept in the adapter and shown once attached.
        presenter.onStart()
        binding.rvDataCheckLoadingItems.layoutManager = LinearLayoutManager(requireContext())
        binding.rvDataCheckLoadingItems.adapter = adapter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Delegates to the adapter, which diffs the new list against the current one instead of
     * redrawing everything.
     */
    override fun setItemsList(itemList: MutableList<DataCheckItem>) {
        adapter.updateItemList(itemList)
    }

    override fun showTitle(title: String) {
        binding.tvTitle.text = title
    }

    private fun setViews() {

    }

    override fun setTranslation() {

    }
}
