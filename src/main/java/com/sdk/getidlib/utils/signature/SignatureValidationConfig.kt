package com.sdk.getidlib.utils.signature

/**
 * What a signature must meet: the criteria, and how many of them at least.
 */
data class SignatureValidationConfig(
    val criteria: List<SignatureCriterion>,
    val requiredMatches: Int
)
