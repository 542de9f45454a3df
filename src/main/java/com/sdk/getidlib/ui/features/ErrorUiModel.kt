package com.sdk.getidlib.ui.features

import com.sdk.getidlib.helpers.empty

/**
 * An error a step shows in its bottom sheet: a title, a description, and the fields it is about.
 */
abstract class ErrorUiModel(
    val title: String = String.empty,
    val description: String = String.empty,
    val fields: List<String> = emptyList()
)
