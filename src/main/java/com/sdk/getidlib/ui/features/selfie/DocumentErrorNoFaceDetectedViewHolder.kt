package com.sdk.getidlib.ui.features.selfie

import android.view.View
import com.sdk.getidlib.databinding.ItemDocumentNoFaceDetectedViewBinding
import com.sdk.getidlib.ui.view.widgets.ItemsListAdapter

/**
 * A row of the selfie error sheet: one rule to follow.
 */
class DocumentErrorNoFaceDetectedViewHolder(view: View) : ItemsListAdapter.ItemViewHolder<String>(view) {
    private val binding = ItemDocumentNoFaceDetectedViewBinding.bind(view)

    override fun bind(item: String) {
        binding.itemDocumentErrorMissingField.text = item
    }
}
