/*
 * Builds rounded button backgrounds and reads a view's screen position. Outlined or solid
 * rounded-rectangle GradientDrawables are made from a color and dimension resources.
 * makeButtonSelector then pairs two of them into a StateListDrawable that shows one while pressed
 * and the other otherwise. makeButtonBackgroundDrawable wires this up with the theme's primary
 * button colors.
 */
package com.sdk.getidlib.utils

import android.content.res.Resources
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.ThemeInstance

/**
 * Allocates a new two-element array on each read: index 0 is x and index 1 is y, in screen pixels.
 */
val View.screenLocation: IntArray
    get() {
        val location = IntArray(2)
        getLocationOnScreen(location)
        return location
    }

fun createOutlinedButtonSelectorStateDrawable(color: Int, resources: Resources): GradientDrawable {
    val cornerRadii = resources.getDimension(R.dimen.one_hundred_forty_dp)
    // toInt drops the fraction, so a 2.7 px dimension gives a 2 px border.
    val borderWidth = resources.getDimension(R.dimen.one_and_half).toInt()

    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.RECTANGLE
    // The eight values are an x and y radius for each of the four corners; one large radius
    // everywhere gives a pill shape.
    drawable.cornerRadii = floatArrayOf(cornerRadii, cornerRadii, cornerRadii, cornerRadii, cornerRadii, cornerRadii, cornerRadii, cornerRadii)
    drawable.setStroke(borderWidth, color)
    return drawable
}

/**
 * The default radius is read from resources only when the caller omits cornerRadius.
 */
fun createSolidButtonSelectorStateDrawable(
    color: Int,
    resources: Resources,
    cornerRadius: Float = resources.getDimension(R.dimen.one_hundred_forty_dp)
): GradientDrawable {
    val drawable = GradientDrawable()
    drawable.setColor(color)
    drawable.shape = GradientDrawable.RECTANGLE
    drawable.cornerRadii = floatArrayOf(
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius,
        cornerRadius
    )
    return drawable
}

fun makeButtonSelector(
    defaultState: GradientDrawable,
    selectedState: GradientDrawable
): StateListDrawable {
    val res = StateListDrawable()
    // Fades over 100 ms when leaving a state.
    res.setExitFadeDuration(100)
    // StateListDrawable uses the first entry that matches, and the empty state set matches
    // everything, so the pressed entry must be added first.
    res.addState(intArrayOf(android.R.attr.state_pressed), selectedState)
    res.addState(intArrayOf(), defaultState)

    return res
}


fun makeButtonBackgroundDrawable(resources: Resources): StateListDrawable {
    // 32f is in raw pixels, not dp, so the visible rounding changes with screen density.
    val defaultState = createSolidButtonSelectorStateDrawable(
        color = ColorUtils.parse(ThemeInstance.theme.primaryButtonBackgroundColor),
        resources = resources,
        cornerRadius = 32f
    )
    val selectedState = createSolidButtonSelectorStateDrawable(
        color = ColorUtils.parse(ThemeInstance.theme.primaryButtonHoverBackgroundColor),
        resources = resources,
        cornerRadius = 32f
    )

    return makeButtonSelector(defaultState, selectedState)
}
