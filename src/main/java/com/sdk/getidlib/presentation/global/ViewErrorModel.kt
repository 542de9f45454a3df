/*
 * Describes an error view: an optional icon, title and description resources, and one to three
 * buttons.
 */
package com.sdk.getidlib.presentation.global

data class ViewErrorModel(
    val iconIdRes: Int? = null,
    val titleRes: Int,
    val descriptionRes: Int,
    val firstButton: ButtonErrorModel,
    val secondButton: ButtonErrorModel? = null,
    val thirdButton: ButtonErrorModel? = null
)
