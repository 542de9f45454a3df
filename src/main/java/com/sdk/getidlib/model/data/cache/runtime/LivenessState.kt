package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.helpers.empty

/**
 * Stores the liveness state during the SDK flow.
 * @property servers List of servers for the SDK.
 * @property fullFaceId ID of the full face for the current session.
 * @property fullFaceSignature Signature of the full face for the current session.
 * @property videoLivenessId ID of the video liveness for the current session.
 * @property videoLivenessSignature Signature of the video liveness for the current session.
 * @property jwt JWT token for current session.
 */
class LivenessState {
    /**
     * Starts as an empty list, not null; clean() also restores an empty list, so only an explicit
     * assignment makes this null.
     */
    var servers: List<String>? = mutableListOf()

    var fullFaceId: String? = null
    var fullFaceSignature: String? = null

    var videoLivenessId: String? = null
    var videoLivenessSignature: String? = null

    /**
     * Never null: an empty string stands for "no token", and clean() restores it.
     */
    var jwt: String = String.empty

    /**
     * Cleans the LivenessState by resetting it to its default values.
     */
    fun clean() {
        servers = mutableListOf()

        fullFaceId = null
        fullFaceSignature = null

        videoLivenessId = null
        videoLivenessSignature = null

        jwt = String.empty
    }
}
