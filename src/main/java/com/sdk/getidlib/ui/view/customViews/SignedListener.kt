package com.sdk.getidlib.ui.view.customViews

/**
 * Told how signing on a [SignaturePad] goes.
 */
interface SignedListener {
    fun onStartSigning()
    fun onSigning()
    fun onSigned()
    fun onClear()
}
