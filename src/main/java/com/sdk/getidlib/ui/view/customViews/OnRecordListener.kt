package com.sdk.getidlib.ui.view.customViews

/**
 * Told how a [RecordButton]'s recording goes.
 */
interface OnRecordListener {
    fun onRecordStart()
    fun onRecord()
    fun onRecordCancel()
    fun onRecordFinish()
}
