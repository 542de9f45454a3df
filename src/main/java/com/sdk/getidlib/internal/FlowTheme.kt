/*
 * Holds the full set of colors and corner radii for the flow's UI as one immutable value, with a
 * built-in default theme. Callers read values from an instance, and can start from the default and
 * change some values with the generated copy method.
 */
package com.sdk.getidlib.internal

/**
 * As a data class, equality, hashCode, toString and copy are generated from all 24 constructor
 * properties. Every property is a val, so a theme never changes after construction.
 */
data class FlowTheme(
    val primaryBackgroundColor: RGBAColor,
    val primaryTextColor: RGBAColor,
    val secondaryTextColor: RGBAColor,
    val accentColor: RGBAColor,
    val contrastingToAccentColor: RGBAColor,
    val primaryButtonBackgroundColor: RGBAColor,
    val primaryButtonTextColor: RGBAColor,
    val secondaryButtonBackgroundColor: RGBAColor,
    val secondaryButtonTextColor: RGBAColor,
    val successColor: RGBAColor,
    val warningColor: RGBAColor,
    val errorColor: RGBAColor,
    val inputBackgroundColor: RGBAColor,
    val inputBorderColor: RGBAColor,
    val inputActiveBorderColor: RGBAColor,
    val inputPlaceholderColor: RGBAColor,
    val inputTextColor: RGBAColor,
    val cameraBackgroundColor: RGBAColor,
    val cameraButtonColor: RGBAColor,
    val cameraOverlayBackgroundColor: RGBAColor,
    val cameraOverlayTextColor: RGBAColor,
    val containerBorderRadius: Int,
    val buttonBorderRadius: Int,
    val inputBorderRadius: Int
) {
    /**
     * Lets callers write FlowTheme.default without an instance.
     */
    companion object {
        /**
         * This getter has no backing field, so each read builds a new FlowTheme and calls
         * RGBAColor.makeColor again. Two reads therefore never return the same reference. Only the
         * camera overlay background passes a second argument, 178, to makeColor.
         */
        val default: FlowTheme
            get() = FlowTheme(
                primaryBackgroundColor = RGBAColor.makeColor(0xffffff),
                primaryTextColor = RGBAColor.makeColor(0x1b3361),
                secondaryTextColor = RGBAColor.makeColor(0x999999),
                accentColor = RGBAColor.makeColor(0x166bc8),
                contrastingToAccentColor = RGBAColor.makeColor(0xffffff),
                primaryButtonBackgroundColor = RGBAColor.makeColor(0x166bc8),
                primaryButtonTextColor = RGBAColor.makeColor(0xffffff),
                secondaryButtonBackgroundColor = RGBAColor.makeColor(0xe5e8f2),
                secondaryButtonTextColor = RGBAColor.makeColor(0x0f154e),
                successColor = RGBAColor.makeColor(0x47daae),
                warningColor = RGBAColor.makeColor(0xffdb7e),
                errorColor = RGBAColor.makeColor(0xff0000),
                inputBackgroundColor = RGBAColor.makeColor(0xffffff),
                inputBorderColor = RGBAColor.makeColor(0xe1e1e1),
                inputActiveBorderColor = RGBAColor.makeColor(0x9c77e0),
                inputPlaceholderColor = RGBAColor.makeColor(0x878aa6),
                inputTextColor = RGBAColor.makeColor(0x0f154e),
                cameraBackgroundColor = RGBAColor.makeColor(0x0a092d),
                cameraButtonColor = RGBAColor.makeColor(0xffffff),
                cameraOverlayBackgroundColor = RGBAColor.makeColor(0x050929, 178),
                cameraOverlayTextColor = RGBAColor.makeColor(0xffffff),
                containerBorderRadius = 20,
                buttonBorderRadius = 28,
                inputBorderRadius = 8
            )
    }
}
