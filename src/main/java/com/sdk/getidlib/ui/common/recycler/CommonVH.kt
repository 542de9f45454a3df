package com.sdk.getidlib.ui.common.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View holder of the base adapter: keeps the item's binding.
 */
class CommonVH(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)
