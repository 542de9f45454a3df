/*
 * Declares a liveness session contract: init with an events listener, feed frames as byte arrays,
 * register a detect listener, then dispose. It also carries the JWT, the servers and the resulting
 * face, video IDs and signatures.
 */
package com.sdk.getidlib.model.data.repository.liveness

import com.sdk.getidlib.presentation.features.liveness.DetectListener
import com.sdk.getidlib.presentation.features.liveness.EventsListener

interface LivenessRepository {

    fun init(listener: EventsListener)

    fun sendFrame(data: ByteArray)

    fun setupDetectListener(listener: DetectListener)

    fun dispose()

    // liveness servers
    fun setJwt(jwt: String)
    fun setLivenessServers(servers: List<String>)
    /**
     * Servers go in as a list, but a single nullable String comes back.
     */
    fun getLivenessServers(): String?
    fun giveTask()

    fun getFullFaceId(): String?
    fun getLivenessVideoId(): String?
    fun getLivenessFullFaceSignature(): String?
    fun getLivenessVideoSignature(): String?
}
