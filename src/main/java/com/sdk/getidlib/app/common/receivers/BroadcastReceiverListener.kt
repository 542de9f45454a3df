/*
 * Callback contract through which the flow reports its start, cancellation, completion with an
 * application, or failure with an error.
 */
package com.sdk.getidlib.app.common.receivers

import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError

/**
 * The app's listener of the flow's outcome.
 */
interface BroadcastReceiverListener {
    fun verificationFlowStart()
    fun verificationFlowCancel()
    fun verificationFlowComplete(application: GetIDApplication)
    fun verificationFlowFail(error: GetIDError)
}
