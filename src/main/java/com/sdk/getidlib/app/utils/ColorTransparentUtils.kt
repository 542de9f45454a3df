/*
 * Builds Android color ints with a chosen opacity from hex color strings. Each transparentColorNN
 * wrapper passes a fixed percentage to convertIntoColor. That method keeps the last six characters
 * of the input and prefixes a two-digit alpha made by convert. The result is then parsed by
 * Color.parseColor.
 */
package com.sdk.getidlib.app.utils

import android.graphics.Color
import kotlin.math.roundToInt

object ColorTransparentUtils {

    fun transparentColor10(colorCode: String): Int {
        return convertIntoColor(colorCode, 10)
    }
    fun transparentColor20(colorCode: String): Int {
        return convertIntoColor(colorCode, 20)
    }

    fun transparentColor30(colorCode: String): Int {
        return convertIntoColor(colorCode, 30)
    }

    fun transparentColor40(colorCode: String): Int {
        return convertIntoColor(colorCode, 40)
    }

    fun transparentColor50(colorCode: String): Int {
        return convertIntoColor(colorCode, 50)
    }

    fun transparentColor60(colorCode: String): Int {
        return convertIntoColor(colorCode, 60)
    }

    fun transparentColor70(colorCode: String): Int {
        return convertIntoColor(colorCode, 70)
    }

    fun transparentColor80(colorCode: String): Int {
        return convertIntoColor(colorCode, 80)
    }

    fun transparentColor90(colorCode: String): Int {
        return convertIntoColor(colorCode, 90)
    }

    fun transparentColor100(colorCode: String): Int {
        return convertIntoColor(colorCode, 100)
    }

    @Throws(IllegalArgumentException::class)
    fun convertIntoColor(colorHex: String, transCode: Int): Int {
        var colorStr = colorHex
        // An empty string or a percentage above 100 skips the alpha prefix, so the input goes to
        // Color.parseColor unchanged.
        if (colorStr.isNotEmpty() && transCode <= 100) {
            if (colorStr.length > 6) {
                // A leading # or an existing alpha is dropped, e.g. "#80FF0000" becomes "FF0000".
                colorStr = colorStr.takeLast(6)
            }
            colorStr = applyTransparent(colorStr, transCode)
        }
        return Color.parseColor(colorStr)
    }

    private fun applyTransparent(colorStr: String, transCode: Int): String {
        return "#${convert(transCode)}$colorStr"
    }

    // Converts an opacity percentage into a two-digit hex alpha value
    private fun convert(trans: Int): String {
        // Example: 50 gives 50 * 255 / 100 = 127.5, which rounds to 128 and becomes hex "80"; 10
        // gives 25.5, then 26, then "1a".
        val hexString = Integer.toHexString((trans * 255 / 100f).roundToInt())
        // Single-digit results are padded, e.g. 0 gives "0" and becomes "00".
        return (if (hexString.length < 2) "0" else "").plus(hexString)
    }
}
