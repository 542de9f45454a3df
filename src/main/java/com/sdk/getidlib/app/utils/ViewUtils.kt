/*
 * Extension helpers for view and menu visibility, for coloring text and drawables from hex
 * strings, and for converting dp to pixels.
 */
package com.sdk.getidlib.app.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.MenuItem
import android.view.View
import android.widget.TextView
import com.sdk.getidlib.utils.ColorUtils
import kotlin.math.roundToInt

/**
 * A hidden view becomes INVISIBLE by default, so it keeps its layout space, or GONE when
 * invisibleGone is true.
 */
fun View.setVisibility(isVisible: Boolean, invisibleGone: Boolean = false) {
    if (isVisible) {
        show()
    } else {
        if (invisibleGone) {
            gone()
        } else {
            hide()
        }
    }
}

fun View.show() {
    // Visibility is written only when it changes; hide and gone follow the same rule.
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.hide() {
    if (visibility != View.INVISIBLE) {
        visibility = View.INVISIBLE
    }
}

fun View.gone() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

fun View.isVisible() = visibility == View.VISIBLE

fun MenuItem.show() {
    isVisible = true
}

fun MenuItem.hide() {
    isVisible = false
}

/**
 * A null or blank hex string leaves the current text color unchanged.
 */
fun TextView.setTextColor(colorHex: String?) {
    if (!colorHex.isNullOrBlank()) {
        setTextColor(ColorUtils.parse(colorHex))
    }
}

/**
 * Uses this Context's display metrics and returns an unrounded value, unlike convertDpToPixel.
 */
fun Context.dpSize(size: Float): Float =
    TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        size,
        resources.displayMetrics
    )

fun Drawable?.addTint(colorHex: String?, isChecked: Boolean) {
    if (this != null && colorHex != null) {
        // Checked drawables get full opacity and unchecked ones 50% alpha through
        // ColorTransparentUtils.
        val tintTran = if(isChecked) 100 else 50
        val color = ColorTransparentUtils.convertIntoColor(colorHex, tintTran)
        this.setTint(color)
    }
}

fun convertDpToPixel(dp: Float): Float {
    // Example: with densityDpi 480, 10dp becomes 10 * 3 = 30px, rounded to a whole number.
    val metrics = Resources.getSystem().displayMetrics
    val px = dp * (metrics.densityDpi / 160f)
    return px.roundToInt().toFloat()
}
