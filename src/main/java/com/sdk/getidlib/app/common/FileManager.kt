/*
 * Builds the path of one avatar JPEG inside a profile folder under the app's internal files
 * directory; each getter recomputes its File, and nothing here creates the folder.
 */
package com.sdk.getidlib.app.common

import android.content.Context
import java.io.File

internal class FileManager(private val context: Context) {

    private val profileDir: File
        get() = File(context.filesDir, Companion.profileDir)

    val profileImageFile: File
        get() = File(profileDir, "$profileImage$imageFormat")

    companion object {
        private const val profileDir = "profile"
        private const val profileImage = "avatar"
        private const val imageFormat = ".jpg"
    }
}
