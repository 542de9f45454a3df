/*
 * A touch-driven recording timer. The first ACTION_DOWN starts a tick that the view's handler
 * posts every second, and the next ACTION_DOWN cancels it. When the counted time reaches
 * maxMilliSecond, the tick stops and reports finish instead of another onRecord. isRecording and
 * recordedMilliSecond are the state shared between touches and ticks.
 */
package com.sdk.getidlib.ui.view.customViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView

/**
 * The record button: a touch starts a recording and a second one cancels it; when the longest time has passed
 * the recording finishes by itself. The listener hears each step, and onRecord every second.
 */
class RecordButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    private var maxMilliSecond = 10000
    private var listener: OnRecordListener? = null
    private var recordedMilliSecond = 0
    private var isRecording = false

    private val tick = object : Runnable {
        override fun run() {
            recordedMilliSecond += TICK
            // Time is counted in whole ticks. With the default 10000, onRecord fires at 1 s
            // through 9 s and onRecordFinish fires at 10 s. A max of 2500 finishes at 3 s.
            if (recordedMilliSecond >= maxMilliSecond) {
                stop()
                listener?.onRecordFinish()
            } else {
                listener?.onRecord()
                postDelayed(this, TICK.toLong())
            }
        }
    }

    /**
     * Read on every tick, so a change made during a recording applies to that recording.
     */
    fun setMaxMilliSecond(maxMilliSecond: Int) {
        this.maxMilliSecond = maxMilliSecond
    }

    fun setRecordListener(listener: OnRecordListener) {
        this.listener = listener
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            if (isRecording) {
                stop()
                listener?.onRecordCancel()
            } else {
                isRecording = true
                recordedMilliSecond = 0
                listener?.onRecordStart()
                postDelayed(tick, TICK.toLong())
            }
        }
        // Consumes every event so the gesture stays with this view, but only ACTION_DOWN acts.
        return true
    }

    private fun stop() {
        isRecording = false
        removeCallbacks(tick)
    }

    override fun onDetachedFromWindow() {
        // Removes the pending tick so nothing fires after detaching; no listener call is made
        // here.
        stop()
        super.onDetachedFromWindow()
    }

    private companion object {
        const val TICK = 1000
    }
}
