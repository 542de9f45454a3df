/*
 * Converts color strings to Android color ints, trims a hex string to its RGB part, and classifies
 * a color as dark when its luminance is at most 10/17 (about 0.59).
 */
package com.sdk.getidlib.utils

import android.graphics.Color

object ColorUtils {
    fun parse(color: String): Int = when {
        color.length == 7 || color.length == 9 -> try {
            // Trailing alpha moves to the front because Color.parseColor expects #AARRGGBB; e.g.
            // "#11223380" becomes "#80112233".
            val alpha = if (color.length <= 7) "ff" else color.substring(7, 9)
            val rgbColor = color.substring(1, 7)
            Color.parseColor("#$alpha$rgbColor")
        } catch (e: IllegalArgumentException) {
            // Any malformed hex digits, or a length other than 7 or 9, yields semi-transparent
            // white.
            Color.parseColor("#80FFFFFF")
        }
        else -> Color.parseColor("#80FFFFFF")
    }

    fun getHex(color: String): String = color.substring(0, 7)

    fun isDark(color: Int): Boolean =
        1 - androidx.core.graphics.ColorUtils.calculateLuminance(color) >= 7.0 / 17
}
