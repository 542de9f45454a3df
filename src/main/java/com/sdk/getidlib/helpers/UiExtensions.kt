/*
 * Android view helpers that convert density-independent pixels to pixels using the context's
 * display metrics, and switch a view between visible, invisible and gone.
 */
package com.sdk.getidlib.helpers

import android.content.Context
import android.util.TypedValue
import android.view.View

fun Context.dpToPx(valueInDp: Float): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        valueInDp,
        this.resources.displayMetrics
    )
}

/**
 * Make view visible
 */
fun View.visible() {
    visibility = View.VISIBLE
}

/**
 * Make view gone
 */
fun View.gone() {
    visibility = View.GONE
}

/**
 * Make view invisible
 */
fun View.invisible() {
    visibility = View.INVISIBLE
}
