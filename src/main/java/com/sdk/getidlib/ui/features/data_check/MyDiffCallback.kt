/*
 * Tells DiffUtil how to compare two snapshots of data-check items. Rows with the same order value
 * count as the same item. A matched pair is redrawn only when equals reports a difference.
 */
package com.sdk.getidlib.ui.features.data_check

import androidx.recyclerview.widget.DiffUtil

import com.sdk.getidlib.model.app.data_checks.DataCheckItem

internal class MyDiffCallback(
    private val oldList: List<DataCheckItem>,
    private val newList: List<DataCheckItem>
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size
    override fun getNewListSize() = newList.size

    // Items are identified by their order
    override fun areItemsTheSame(oldPosition: Int, newPosition: Int): Boolean =
        oldList[oldPosition].order == newList[newPosition].order

    /**
     * == calls DataCheckItem.equals; a false result for a pair matched by order makes DiffUtil
     * report a change, so the row is rebound.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = oldList[oldPosition]
        val newItem = newList[newPosition]

        return oldItem == newItem
    }
}
