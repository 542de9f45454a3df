/*
 * Draws its background and children into an offscreen layer, then cuts a rounded hole at the
 * overlay frame's position with a CLEAR paint, so whatever lies beneath shows through. Without a
 * frame it draws as a plain FrameLayout. Setting either property redraws the view.
 */
package com.sdk.getidlib.ui.view.customViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * Covers the camera preview with its (tinted) background, leaving a clear rounded window where the overlay frame
 * view is.
 */
class BlurredOverlayLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var overlayFrame: View? = null
        set(value) {
            field = value
            invalidate()
        }

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    private val clearPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    init {
        // Without this, a layout with no background can skip draw() and call only dispatchDraw,
        // and then no hole would be cut.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        val frame = overlayFrame ?: return super.draw(canvas)
        // The layer confines the CLEAR to this view's own drawing, so it does not erase what the
        // parent drew underneath.
        val layer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        super.draw(canvas)
        val own = IntArray(2).also { getLocationInWindow(it) }
        val target = IntArray(2).also { frame.getLocationInWindow(it) }
        // Gives the frame's offset inside this view from the two window positions. For example,
        // own (0,200) and frame (40,320) put the hole's top-left at (40,120).
        val left = (target[0] - own[0]).toFloat()
        val top = (target[1] - own[1]).toFloat()
        canvas.drawRoundRect(left, top, left + frame.width, top + frame.height, cornerRadius, cornerRadius, clearPaint)
        canvas.restoreToCount(layer)
    }
}
