package com.sdk.getidlib.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF

/**
 * Gives a copy of a bitmap with rounded corners; the radius is in dp when a context is given, else in pixels.
 */
object ImageRoundedCorners {
    fun getRoundedCornerBitmap(bitmap: Bitmap, radius: Float, context: Context?): Bitmap {
        val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
        val px = radius * (context?.resources?.displayMetrics?.density ?: 1f)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val canvas = Canvas(output)
        canvas.drawRoundRect(RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat()), px, px, paint)
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        return output
    }
}
