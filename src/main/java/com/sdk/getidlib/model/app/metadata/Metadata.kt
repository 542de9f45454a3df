/*
 * Optional extra data: an externalId and a map of string labels.
 */
package com.sdk.getidlib.model.app.metadata

class Metadata(
        val externalId: String? = null,
        val labels: Map<String, String>? = null
)
