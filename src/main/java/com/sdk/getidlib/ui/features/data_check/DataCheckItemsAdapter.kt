/*
 * Renders each DataCheckItem as a row with its title and exactly one of three indicators:
 * progress, success or error. updateItemList replaces the contents in place and lets DiffUtil,
 * using MyDiffCallback, tell the RecyclerView which rows were inserted, removed or changed.
 */
package com.sdk.getidlib.ui.features.data_check

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.sdk.getidlib.databinding.DataCheckItemBinding
import com.sdk.getidlib.model.app.data_checks.DataCheckItem

/**
 * This list is mutated in place by updateItemList, so the caller's original list object is also
 * cleared and refilled.
 */
class DataCheckItemsAdapter(
    private var itemList: MutableList<DataCheckItem>
): RecyclerView.Adapter<DataCheckItemsAdapter.ItemViewHolder>() {
    class ItemViewHolder(val binding: DataCheckItemBinding): RecyclerView.ViewHolder(binding.root)

    /**
     * Only remembers the most recently created holder; binding works on the holder passed in, not
     * on this field.
     */
    private lateinit var itemViewHolderObj: ItemViewHolder

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataCheckItemBinding.inflate(inflater, parent, false)

        itemViewHolderObj = ItemViewHolder(binding)
        return itemViewHolderObj
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = itemList[position]

        holder.binding.tvDataCheckItem.text = item.title

        // Only the exact strings "declined" and "approved" pick error and success; any other
        // value, for example "pending", falls through to the progress spinner.
        when (item.status) {
            "declined" -> { showError(holder.binding) }
            "approved" -> { showSuccess(holder.binding) }
            else -> { showProgress(holder.binding) }
        }
    }

    /**
     * The diff is computed before clear() because the callback reads the old contents. The updates
     * are dispatched after addAll so that getItemCount already matches the new list when the
     * RecyclerView rebinds.
     */
    fun updateItemList(newItemList: MutableList<DataCheckItem>) {
        val diffResult = DiffUtil.calculateDiff(MyDiffCallback(itemList, newItemList))
        itemList.clear()
        itemList.addAll(newItemList)

        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    /**
     * Each show method sets all three views, so a recycled row never keeps an indicator left over
     * from its previous item.
     */
    private fun showProgress(binding: DataCheckItemBinding) {
        binding.apply {
            pbDataCheckItem.visibility = View.VISIBLE
            ivSuccessDataCheckItem.visibility = View.GONE
            ivErrorDataCheckItem.visibility = View.GONE
        }
    }

    private fun showSuccess(binding: DataCheckItemBinding) {
        binding.apply {
            pbDataCheckItem.visibility = View.GONE
            ivSuccessDataCheckItem.visibility = View.VISIBLE
            ivErrorDataCheckItem.visibility = View.GONE
        }
    }
    private fun showError(binding: DataCheckItemBinding) {
        binding.apply {
            pbDataCheckItem.visibility = View.GONE
            ivSuccessDataCheckItem.visibility = View.GONE
            ivErrorDataCheckItem.visibility = View.VISIBLE
        }
    }
}
