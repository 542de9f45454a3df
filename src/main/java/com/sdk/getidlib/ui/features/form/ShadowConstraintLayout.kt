package com.sdk.getidlib.ui.features.form

import android.content.Context
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * The frame of a form field: a rounded box filled with the field's colour, with an outline and a shadow whose
 * colours and widths say the field's state (default, active, error).
 */
class ShadowConstraintLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var fillColor = 0
    private val radius = 8 * resources.displayMetrics.density

    /** The colour inside the outline. */
    fun passBackgroundColor(color: Int) {
        fillColor = color
    }

    fun setAttributes(
        showShadow: Boolean,
        showOutline: Boolean,
        shadowColor: Int,
        outlineColor: Int,
        shadowWidth: Float,
        outlineWidth: Float
    ) {
        background = GradientDrawable().apply {
            cornerRadius = radius
            setColor(fillColor)
            if (showOutline) setStroke(outlineWidth.toInt(), outlineColor)
        }
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) =
                outline.setRoundRect(0, 0, view.width, view.height, radius)
        }
        elevation = if (showShadow) shadowWidth else 0f
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) outlineSpotShadowColor = shadowColor
    }
}
