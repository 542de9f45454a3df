package com.sdk.getidlib.presentation.features.liveness

import com.sdk.getidlib.model.entity.liveness.LivenessResponse

/**
 * Told what the liveness server says during the session.
 */
interface DetectListener {
    fun startTask(task: String)
    fun taskComplete()
    fun success()
    fun failure(error: String)
    fun warning(warning: LivenessResponse.LivenessWarning)
    fun connecting()
    fun recognized()
    fun stopSendingFrames()
}
