/*
 * Callback for an image click, passing a string id, an optional Uri and an integer image id.
 */
package com.raldalor.platform.ui.setusername

import android.net.Uri

interface OnImageClick {
    fun imageclick(id:String,uri: Uri?,imageId:Int)

}
