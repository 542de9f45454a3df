/*
 * Records each touch gesture as a stroke of timestamped points, and extends a single Path that
 * both onDraw and the PNG export render. ACTION_DOWN starts a new stroke and subpath, while MOVE
 * and UP append to the last one. The listener hears the first stroke's start, every move, every
 * lift and every clear. isOutsideOfBounds latches once any event falls outside the view and is
 * reset only by clearView.
 */
package com.sdk.getidlib.ui.view.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.sdk.getidlib.app.common.objects.Const
import com.sdk.getidlib.utils.signature.SignaturePoint
import java.io.File

/**
 * The pad the user signs on: it draws the strokes, keeps their timed points, tells whether a stroke left the pad,
 * and gives the signature as a PNG file.
 */
class SignaturePad @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokes = mutableListOf<MutableList<SignaturePoint>>()
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        // 3 dp converted to pixels, so the line looks equally thick on every screen density.
        strokeWidth = 3 * resources.displayMetrics.density
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    private var listener: SignedListener? = null

    var isOutsideOfBounds = false
        private set

    fun setOnSignedListener(listener: SignedListener) {
        this.listener = listener
    }

    /**
     * Each stroke is copied, so the caller cannot change the pad's strokes through the returned
     * lists.
     */
    fun getSignatureData(): List<List<SignaturePoint>> = strokes.map { it.toList() }

    fun getSignatureImage(): File {
        // Each side is floored at 1 px because createBitmap throws on zero, for example before
        // layout.
        val bitmap = Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        Canvas(bitmap).apply {
            drawColor(Color.WHITE)
            drawPath(path, paint)
        }
        // Uses the same cache file name every time, so each export overwrites the previous one.
        return File(context.cacheDir, Const.SIGNATURE_IMAGE + ".png").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    fun clearView() {
        strokes.clear()
        path.reset()
        isOutsideOfBounds = false
        invalidate()
        listener?.onClear()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val point = SignaturePoint(event.x, event.y, System.currentTimeMillis())
        // An event of any action can set the flag. For example, a move to x = -5 sets it until the
        // next clearView.
        if (event.x < 0 || event.y < 0 || event.x > width || event.y > height) isOutsideOfBounds = true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // onStartSigning fires only for the first stroke since construction or the last
                // clear.
                if (strokes.isEmpty()) listener?.onStartSigning()
                strokes.add(mutableListOf(point))
                path.moveTo(event.x, event.y)
            }
            MotionEvent.ACTION_MOVE -> {
                // lastOrNull means a MOVE or UP that arrives with no prior DOWN adds no point,
                // though the path still extends.
                strokes.lastOrNull()?.add(point)
                path.lineTo(event.x, event.y)
                listener?.onSigning()
            }
            MotionEvent.ACTION_UP -> {
                strokes.lastOrNull()?.add(point)
                path.lineTo(event.x, event.y)
                listener?.onSigned()
            }
            else -> return false
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) = canvas.drawPath(path, paint)
}
