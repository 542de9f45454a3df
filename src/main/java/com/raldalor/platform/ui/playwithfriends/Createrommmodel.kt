/*
 * Holds the data for one selectable item; only isSelected can change after creation.
 */
package com.raldalor.platform.ui.playwithfriends

data class Createrommmodel(
    val id: String,
    val image: Int,
    val text: String,
    val addmoney: String,
    var isSelected: Boolean = false
)
