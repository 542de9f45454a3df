/*
 * Mutable in-memory holder for the signature step's criteria, strokes, timing and field id, read
 * and written through SignatureRepositoryImpl.
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.utils.signature.SignatureCriterion
import com.sdk.getidlib.utils.signature.SignaturePoint

class SignatureState {
    var criteria: List<SignatureCriterion> = emptyList()
    var requiredMatches: Int = 0
    var threshold: Double = 0.0
    var fieldId: String? = null
    var signatureData: MutableList<MutableList<SignaturePoint>> = mutableListOf()
    var startDate: String? = null
    var endDate: String? = null
    var timezone: String? = null

    /**
     * Resets every field to its initial value; signatureData gets a new list, so references
     * obtained earlier keep the old strokes.
     */
    fun clean() {
        criteria = emptyList()
        requiredMatches = 0
        threshold = 0.0
        fieldId = null
        signatureData = mutableListOf()
        startDate = null
        endDate = null
        timezone = null
    }
}
