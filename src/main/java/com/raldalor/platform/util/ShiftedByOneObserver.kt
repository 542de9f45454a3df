package com.raldalor.platform.util

import androidx.recyclerview.widget.RecyclerView

/**
 * Hands a paged adapter's changes on one row down, past the fixed row at position 0 that the paged
 * list does not hold. Two wrappers of the same observer are equal, so unregistering finds it.
 */
data class ShiftedByOneObserver(val observer: RecyclerView.AdapterDataObserver) : RecyclerView.AdapterDataObserver() {
    override fun onChanged() = observer.onChanged()
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = observer.onItemRangeChanged(positionStart + 1, itemCount)
    override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = observer.onItemRangeChanged(positionStart + 1, itemCount, payload)
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = observer.onItemRangeInserted(positionStart + 1, itemCount)
    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = observer.onItemRangeRemoved(positionStart + 1, itemCount)
    override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = observer.onItemRangeMoved(fromPosition + 1, toPosition + 1, itemCount)
    override fun onStateRestorationPolicyChanged() = observer.onStateRestorationPolicyChanged()
}
