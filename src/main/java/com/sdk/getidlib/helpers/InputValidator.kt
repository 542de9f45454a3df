package com.sdk.getidlib.helpers

/**
 * Input Validator can be use to set validations over input fields.
 */
data class InputValidator(
    val validator: (s: String) -> Boolean,    // logic can be anything wrt usecase
    val errorMessage: String = "Invalid input"
)
