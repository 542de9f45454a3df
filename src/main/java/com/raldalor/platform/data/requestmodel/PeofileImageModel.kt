/*
 * Holds one image choice; imageUri defaults to null and isSelected to false.
 */
package com.raldalor.platform.data.requestmodel

import android.net.Uri

data class PeofileImageModel(
    val id : String,
    val imageId : Int,
    var image : Int,
    var imageUri : Uri?=null,
    var isSelected: Boolean = false
)
