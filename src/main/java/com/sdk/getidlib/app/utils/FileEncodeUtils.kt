/*
 * Prepares document bitmaps. scaleDocumentImage resizes an image so its shorter side is 2048
 * pixels, unless both sides already exceed 2048. getImageFile writes a bitmap as JPEG at quality
 * 90 to the given path.
 */
package com.sdk.getidlib.app.utils

import android.graphics.Bitmap
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Класс для кодирования файлов
 */
class FileEncodeUtils {

    fun scaleDocumentImage(image: Bitmap): Bitmap {
        return when {
            // Only images with both sides above 2048 are returned as is. Every other size is
            // rescaled so its shorter side becomes exactly 2048, which may enlarge it.
            image.height > 2048 &&
                    image.width > 2048 -> {
                image
            }
            image.height >= image.width -> {
                // Example: 1000 wide by 1500 high gives a coefficient of 1.5, so the result is
                // 2048 by 3072.
                val heightCoefficient = image.height.toDouble() / image.width.toDouble()
                Bitmap.createScaledBitmap(
                    image,
                    2048,
                    (2048 * heightCoefficient).toInt(),
                    false
                )
            }
            else -> {
                val widthHeightCoefficient = image.width.toDouble() / image.height.toDouble()
                Bitmap.createScaledBitmap(
                    image,
                    (2048 * widthHeightCoefficient).toInt(),
                    2048,
                    false
                )
            }
        }
    }

    fun getImageFile(fileTitle: String, image: Bitmap): File {
        val file = File(fileTitle)
        val os: OutputStream = BufferedOutputStream(FileOutputStream(file))
        image.compress(Bitmap.CompressFormat.JPEG, 90, os)
        // Closing flushes the buffered bytes into the file before it is returned.
        os.close()
        return file
    }
}
