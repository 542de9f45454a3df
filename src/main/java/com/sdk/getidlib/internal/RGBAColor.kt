/*
 * Builds RGBA colors with 0–255 channels from an int or a hex string; the private constructor
 * leaves the makeColor factories as the only way to create one.
 */
package com.sdk.getidlib.internal

data class RGBAColor private constructor(val red: Int,
                                         val green: Int,
                                         val blue: Int,
                                         val alpha: Int,) {

    companion object {
        fun makeColor(hex: Int, alpha: Int = 0xff): RGBAColor {
            val alphaColor = alpha.coerceIn(0x00, 0xff);
            // Out-of-range input is clamped, not rejected: 0x336699 gives red 0x33, green 0x66,
            // blue 0x99, while a negative hex yields black.
            val hexColor = hex.coerceIn(0x00, 0xffffff);
            val red = (0xff0000 and hexColor) shr 16;
            val green = (0x00ff00 and hexColor) shr 8;
            val blue = (0x0000ff and hexColor);

            return RGBAColor(red, green, blue, alphaColor)
        }

        fun makeColor(hex: String): RGBAColor? {
            var hexColor = hex
            if(hexColor.startsWith("#")) {
                hexColor = hexColor.drop(1)
            }
            // Fewer than six digits returns null; an unparsable pair becomes 0, and alpha is read
            // only when exactly eight digits remain, otherwise it is 0xff.
            if(hexColor.length < 6) { return null }
            val red = hexColor.take(2).toIntOrNull(16)?: 0
            val green = hexColor.substring(2, 4).toIntOrNull(16)?: 0
            val blue = hexColor.substring(4, 6).toIntOrNull(16)?: 0
            val alpha = if (hexColor.length == 8) hexColor.substring(6, 8).toIntOrNull(16)?: 0 else 0xff
            return RGBAColor(red, green, blue, alpha)
        }
    }
}
