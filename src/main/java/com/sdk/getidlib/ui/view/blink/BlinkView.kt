/*
 * A white view kept fully transparent until blink makes it opaque and fades it back out over
 * BLINK_DURATION, which is 300 ms.
 */
package com.sdk.getidlib.ui.view.blink

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

/**
 * A white flash over the camera preview when a picture is taken.
 */
class BlinkView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    init {
        setBackgroundColor(Color.WHITE)
        alpha = 0f
    }

    fun blink() {
        // Cancels any running fade, so a quick second blink starts again from full white.
        animate().cancel()
        alpha = 1f
        animate().alpha(0f).setDuration(BLINK_DURATION).start()
    }

    private companion object {
        const val BLINK_DURATION = 300L
    }
}
