/*
 * Cleans a Metadata before use. filter returns null for null input; otherwise it builds a new
 * Metadata with a trimmed externalId of at most 256 characters and up to 31 non-blank labels whose
 * keys and values are at most 256 characters each. Any part that ends up empty becomes null.
 */
package com.sdk.getidlib.internal

import com.sdk.getidlib.model.app.metadata.Metadata

class MetadataFilter {

    fun filter(metadata: Metadata?): Metadata? {
        metadata?: return null
        return Metadata(
            filterExternalId(metadata.externalId),
            filterLabelsMap(metadata.labels)
        )
    }

    private fun filterLabelsMap(labels: Map<String, String>?): MutableMap<String, String>? {
        labels?.let { if (labels.isEmpty()) return null }?: return null
        val filteredLabelsMap = mutableMapOf<String, String>()
        labels.forEach {
            // Once 31 entries are kept, later entries are skipped; kept keys and values keep their
            // untrimmed text.
            if ( filteredLabelsMap.size < 31
                && it.key.length < 257
                && it.value.length < 257
                && it.key.trim().isNotEmpty()
                && it.value.trim().isNotEmpty()
                ) {
                filteredLabelsMap.set(it.key, it.value)
            }
        }
        return if (filteredLabelsMap.isEmpty()) null else filteredLabelsMap
    }

    private fun filterExternalId(externalId: String?): String? {
        val maybeExternalId = externalId?.trim()
        return if (!maybeExternalId.isNullOrEmpty() && maybeExternalId.length <= 256) return maybeExternalId else null
    }
}
