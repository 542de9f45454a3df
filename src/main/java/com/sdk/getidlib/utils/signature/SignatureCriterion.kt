/*
 * One rule: the metric named by type must reach value.
 */
package com.sdk.getidlib.utils.signature

data class SignatureCriterion(
    val type: String,
    val value: Double
)
