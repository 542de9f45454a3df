/*
 * Bitmap helpers for resizing, flipping and rotating images, for loading a bitmap from a file
 * path, and for reading an SVG asset as text with its fixed design colors swapped for theme
 * colors. loadSvg reads the asset and passes the text through updateDesignColor, which calls
 * getRgb once for each replacement color.
 */
package com.sdk.getidlib.helpers

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.utils.ColorUtils
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

class BitmapUtil {
    companion object{
        /**
         * Scales to a fixed width of 400 px and keeps the aspect ratio, so 800x600 becomes
         * 400x300; passing false turns off bilinear filtering.
         */
        fun Bitmap.scale(): Bitmap {
            val widthPx = 400
            return Bitmap.createScaledBitmap(
                this,
                widthPx,
                (height.toDouble() / width.toDouble() * widthPx).toInt(),
                false
            )
        }

        fun Bitmap.mirrorImage(): Bitmap {
            // A -1 x scale flips the image horizontally; createBitmap applies the matrix and
            // shifts the result back into positive coordinates, so the size stays the same.
            val matrix = Matrix().apply { preScale(-1f,1f) }
            return Bitmap.createBitmap(this,0,0,width,height,matrix, true)
        }
        fun Bitmap.rotate(degrees: Float): Bitmap {
            // For angles that are not a multiple of 90, the output is the bounding box of the
            // rotated image, so it can be larger than the source.
            val matrix = Matrix().apply { postRotate(degrees) }
            return Bitmap.createBitmap(this,0,0,this.width,this.height,matrix, true)
        }

        fun getImage(path: String?): Bitmap? {
            // A null or empty path gives null without touching the file system; decodeFile itself
            // also returns null when the file cannot be decoded.
            return if (path.isNullOrEmpty()) {
                null
            } else {
                BitmapFactory.decodeFile(path)
            }
        }

        fun loadSvg(name: String, context: Context): String? {
            try {
                val input: BufferedReader = BufferedReader(InputStreamReader(context.getAssets().open(name)))
                val buf: StringBuffer = StringBuffer()
                var str: String?
                while ((input.readLine().also { str = it }) != null) {
                    buf.append(str)
                    buf.append('\n')
                }
                input.close()

                return updateDesignColor(
                    svg = buf.toString()
                )
            } catch (ex: IOException) {
                // Any read failure is logged and reported as null rather than thrown.
                ex.printStackTrace()
                return null
            }
        }

        private fun updateDesignColor(svg: String): String {
            // Only exact, case-sensitive matches of these color literals are replaced. The accent
            // color is darkened by factors 0.9, 0.5, 0.4 and 0.4, and the success color is used
            // unchanged.
            return svg
                .replace("#9C77E0", getRgb(ThemeInstance.theme.accentColor, 1 - 0.1))
                .replace("#4C3B82", getRgb(ThemeInstance.theme.accentColor, 1 - 0.5))
                .replace("#30295E", getRgb(ThemeInstance.theme.accentColor, 1 - 0.6))
                .replace("#1C1341", getRgb(ThemeInstance.theme.accentColor, 1 - 0.6))
                .replace("#47DAAE", getRgb(ThemeInstance.theme.successColor, 1 - 0.0))
        }

        private fun getRgb(hex: String?, coef: Double): String {
            // hex must be non-null or this throws. Each channel is multiplied as a Double, so a
            // red of 100 with coef 0.5 gives "rgb(50.0,...)" with the decimal kept.
            val initColor = ColorUtils.parse(hex!!)
            val r = Color.red(initColor) * coef
            val g = Color.green(initColor) * coef
            val b = Color.blue(initColor) * coef
            return "rgb($r,$g,$b)"
        }
    }
}
