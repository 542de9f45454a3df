/*
 * Generic RecyclerView adapter that inflates one ViewBinding type per row, wraps it in CommonVH,
 * and hands each row's item to the subclass.
 */
package com.sdk.getidlib.ui.common.recycler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BaseAdapter<T, VB : ViewBinding>(
    private val bindingInflater: (LayoutInflater, ViewGroup, Boolean) -> VB
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList = arrayListOf<T>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Subclasses bind by item rather than position; the holder is the CommonVH created below.
     */
    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, currentItem: T)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CommonVH(bindingInflater(LayoutInflater.from(parent.context), parent, false))
    }

    override fun getItemCount(): Int = itemList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        onBindViewHolder(holder, itemList[position])
    }
}
