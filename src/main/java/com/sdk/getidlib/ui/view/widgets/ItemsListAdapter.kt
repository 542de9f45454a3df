/*
 * A RecyclerView adapter that holds the current item list and leaves holder creation to a
 * HolderFactory and binding to the holder's own bind. setAdapterItems replaces the list and
 * refreshes every row. The secondary constructor builds a factory that inflates the error-field
 * row and hands that row's text view to the given bind function.
 */
package com.sdk.getidlib.ui.view.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sdk.getidlib.databinding.ItemDocumentErrorFieldViewBinding

/**
 * A vertical list of items, each shown by a holder that the given factory makes. The other constructor shows each
 * item in a text row (an error field row) through the bind function.
 */
class ItemsListAdapter<T>(
    private val createHolder: HolderFactory<T>
) : RecyclerView.Adapter<ItemsListAdapter.ItemViewHolder<T>>() {

    /**
     * For example, ItemsListAdapter<String> { s, tv -> tv.text = s } shows each string in the
     * row's text view.
     */
    constructor(bind: (T, TextView) -> Unit) : this(HolderFactory { parent: ViewGroup, _: Int ->
        val row = ItemDocumentErrorFieldViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        object : ItemViewHolder<T>(row.root) {
            override fun bind(item: T) = bind(item, row.itemDocumentErrorMissingField)
        }
    })

    fun interface HolderFactory<T> {
        fun create(parent: ViewGroup, viewType: Int): ItemViewHolder<T>
    }

    abstract class ItemViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(item: T)
    }

    private var items: List<T> = emptyList()

    fun setAdapterItems(items: List<T>) {
        // The list is kept by reference, so later edits to the caller's list appear only after
        // another notify.
        this.items = items
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A vertical LinearLayoutManager is added only when the RecyclerView has none, so a
        // manager that was set earlier is kept.
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createHolder.create(parent, viewType)

    override fun onBindViewHolder(holder: ItemViewHolder<T>, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
