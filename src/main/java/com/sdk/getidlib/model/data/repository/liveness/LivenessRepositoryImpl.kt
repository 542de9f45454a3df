/*
 * Runs a liveness check over a WebSocket: it connects to the first server in the stored list that
 * opens, sends a metadata message and two requests, then turns each JSON server message into an
 * analytics event plus a call on the detect listener or a write into the shared LivenessState.
 * setJwt and setLivenessServers feed the endpoint, so they must come before init, which starts the
 * connection. Closes and errors go through a retry loop of up to three delayed reconnects, guarded
 * by a synchronized flag and counter, before the listener gets a failure. dispose cancels pending
 * coroutines, resets the counter, closes the socket and drops both listeners.
 */
package com.sdk.getidlib.model.data.repository.liveness

import android.util.Log
import com.google.gson.Gson
import com.sdk.getidlib.app.utils.getCurrentDateTime
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.data.cache.runtime.LivenessState
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.model.entity.liveness.LivenessResponse
import com.sdk.getidlib.presentation.features.liveness.DetectListener
import com.sdk.getidlib.presentation.features.liveness.EventsListener
import java.net.URI
import javax.net.ssl.SSLParameters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.java_websocket.client.WebSocketClient
import org.java_websocket.handshake.ServerHandshake

class LivenessRepositoryImpl constructor(
    private val livenessState: LivenessState,
    private val eventsRepository: EventsRepository
) : LivenessRepository {

    private var eventListener: EventsListener? = null
    private var detectListener: DetectListener? = null
    /**
     * Assigned only in startDetecting, where each host tried replaces it, so it holds the last
     * client built; sendFrame before that throws because it is uninitialized.
     */
    private lateinit var mWebSocketClient: WebSocketClient
    /**
     * Set while a retry chain is running, so a second trigger such as onClose after onError does
     * not start a parallel chain; tries counts the reconnects made in the current chain, up to
     * maximumRetries.
     */
    private var retryInProgress = false
    private var tries = 0
    private val maximumRetries = 3

    /**
     * SupervisorJob keeps one failed child from cancelling the others, and the IO dispatcher suits
     * the blocking reconnect done by retries.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun init(listener: EventsListener) {
        eventListener = listener
        startDetecting()
    }

    override fun dispose() {
        // Cancels only the children, so the scope can still launch after a later init, while
        // pending delayed giveTask and retry coroutines do not run after dispose.
        scope.coroutineContext.cancelChildren()
        resetRetryCounter()
        if (::mWebSocketClient.isInitialized) {
            mWebSocketClient.close()
        }
        eventListener = null
        detectListener = null
    }

    override fun setLivenessServers(servers: List<String>) {
        livenessState.servers = servers
    }

    override fun getLivenessServers(): String {
        // Returns the first server, or an empty string when the list is null or empty; for example
        // ["a", "b"] gives "a".
        return livenessState.servers.takeIf { !it.isNullOrEmpty() }?.first()
            ?: String.empty
    }

    private fun startDetecting() {
        val jwt = livenessState.jwt
        // The host is joined to this path with no separator, so host "h" and jwt "t" give
        // "h/0.5/liveness/t".
        val path = "/0.5/liveness/$jwt"

        val livenessServers = livenessState.servers
        if (!livenessServers.isNullOrEmpty()) {
            // Hosts are tried in list order; connectBlocking waits for the handshake, and the
            // first client whose connection is open sends the startup messages and returns from
            // startDetecting, so later hosts are never tried.
            livenessServers.map { host ->
                "$host$path".let { endpoint ->
                    mWebSocketClient = object :
                        WebSocketClient(URI(endpoint)) {
                        // Setting the algorithm to HTTPS turns on hostname checking of the server
                        // certificate during the TLS handshake.
                        override fun onSetSSLParameters(sslParameters: SSLParameters?) {
                            val sslIdentificationAlgorithmHTTPS = "HTTPS"
                            sslParameters?.endpointIdentificationAlgorithm =
                                sslIdentificationAlgorithmHTTPS
                        }

                        override fun onOpen(serverHandshake: ServerHandshake) {
                        }

                        override fun onMessage(message: String) {
                            // Every message is reported as an event before dispatch, so a
                            // messageType not handled below still produces the event and nothing
                            // else.
                            Gson().fromJson(message, LivenessResponse.LivenessDataResponse::class.java).apply {
                                eventsRepository.sendLivenessEvents(
                                    EventScreen(
                                        step = "liveness",
                                        clientTimestamp = getCurrentDateTime(),
                                        livenessServerMessage = this
                                    )
                                )
                                when (messageType) {
                                    "failure" -> errorType?.let { handleFailure(it) }
                                    "task" -> detectListener?.startTask(task)
                                    "success" -> detectListener?.success()
                                    "taskComplete" -> {
                                        detectListener?.taskComplete()

                                        // After a completed task it waits one second on the shared
                                        // scope, then asks for the next task through giveTask;
                                        // dispose cancels this if it is still waiting.
                                        scope.launch {
                                            delay(1000)
                                            giveTask()
                                        }
                                    }
                                    "warning" -> warning?.let {
                                        handleWarning(it)
                                    }
                                    "artifactInfo" -> {
                                        // Only the kinds "video" and "fullFace" are kept, each as
                                        // a signature and file id pair that the getters below read
                                        // back; any other kind is ignored.
                                        artifactInfo?.let { artifact ->
                                            when (artifact.kind) {
                                                "video" -> {
                                                    livenessState.videoLivenessSignature =
                                                        artifact.signature
                                                    livenessState.videoLivenessId = artifact.fileId
                                                }
                                                "fullFace" -> {
                                                    livenessState.fullFaceSignature =
                                                        artifact.signature
                                                    livenessState.fullFaceId = artifact.fileId
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        override fun onClose(code: Int, closedMessage: String, remote: Boolean) {
                            when (code) {
                                // Normal closure / going away
                                1000, 1001 -> {
                                    // A 401 in the close reason is always fatal, but a 404 is
                                    // fatal only for the last host, since after an earlier host
                                    // fails to open, the loop in startDetecting goes on to the
                                    // next one.
                                    if (closedMessage.contains("401")) {
                                        eventListener?.showFatalErrorScreen(toastError = GetIDError.INVALID_LIVENESS_TOKEN)
                                    } else if (closedMessage.contains("404") && livenessServers.indexOf(host) == livenessServers.lastIndex) {
                                        eventListener?.showFatalErrorScreen(toastError = GetIDError.UNSUPPORTED_LIVENESS_VERSION)
                                    }
                                }
                                // Abnormal closure, service restart, try again later
                                1006,
                                1012,
                                1013 -> {
                                    // These codes retry with "livenessServerUnavailable" as the
                                    // final failure; any other code retries with "serviceError".
                                    retry(errorAction = { handleFailure("livenessServerUnavailable") })
                                }
                                else -> {
                                    retry(errorAction = { handleFailure("serviceError") })
                                }
                            }
                        }

                        override fun onError(exception: Exception) {
                            // Starts a retry chain unless one is already running, in which case
                            // the flag in retry drops this call.
                            retry(errorAction = { handleFailure("livenessServerUnavailable") })
                            Log.i("Websocket", "Error" + exception.message)
                        }
                    }
                    mWebSocketClient.connectBlocking()
                    mWebSocketClient.takeIf { client -> client.connection.isOpen }?.run {
                        send("{\"messageType\": \"metadata\", \"metadata\": {\"platform\": \"android\", \"schemaVersion\": \"0.5.0\"}}")
                        send("needArtifacts")
                        send("giveMeTask")
                        return
                    }
                }
            }
        }
    }

    /**
     * Trace: the first call sets the flag, raises tries to 1 and schedules retryConnection after
     * two seconds; each failed reconnect calls back with fromRetry true, bypassing the flag,
     * raising tries to 2 and then 3; the next failure runs errorAction and resets, giving three
     * reconnects before the failure is shown.
     */
    @Synchronized
    private fun retry(caller: String = "", fromRetry: Boolean = false, errorAction: () -> Unit){
        if(!retryInProgress || fromRetry){
            retryInProgress = true
            detectListener?.connecting()
            if(tries < maximumRetries){
                tries++
                scope.launch {
                    delay(2000)
                    retryConnection(errorAction)
                }
                Log.d("", "LIVENESS SERVER CONNECTION RETRY ($caller) >> $tries << EXECUTED")
            }else{
                errorAction()
                resetRetryCounter()
                Log.d("", "LIVENESS SERVER ERROR FROM RETRY ($caller) SHOWN")
            }
        }
    }

    private fun retryConnection(errorAction: () -> Unit){
        // Success resets the counter, so a later drop starts again with the full three attempts.
        runCatching {
            initiateNewTask()
            resetRetryCounter()
        }.onFailure {
            // Passing fromRetry true lets this call continue the running chain instead of being
            // dropped by the flag.
            retry(caller = "fail from retry", fromRetry = true, errorAction)
        }
    }

    @Synchronized
    private fun resetRetryCounter(){
        retryInProgress = false
        tries = 0
    }

    private fun handleFailure(failure: String) {
        // With no detect listener set, the failure is silently discarded.
        detectListener?.failure(failure)
    }

    private fun handleWarning(warning: LivenessResponse.LivenessWarning) {
        detectListener?.warning(warning)
    }

    override fun giveTask() {
        runCatching {
            initiateNewTask()
        }.onFailure {
            // Any exception from sending or reconnecting starts a retry chain that ends in
            // "livenessServerUnavailable" if all three attempts fail.
            retry(caller = "onError ${it.message}", fromRetry = false, errorAction = { handleFailure("livenessServerUnavailable") })
        }
    }

    /**
     * When the connection is closed, it reconnects the same client and repeats the startup
     * sequence of startDetecting; if the reconnect does not open, the send throws, which the
     * callers' runCatching turns into a retry.
     */
    private fun initiateNewTask(){
        val client = mWebSocketClient
        if(client.connection.isOpen){
            client.send("giveMeTask")
        }else{
            mWebSocketClient.reconnectBlocking()
            mWebSocketClient.send(
                "{\"messageType\": \"metadata\", \"metadata\": {\"platform\": \"android\", \"schemaVersion\": \"0.5.0\"}}"
            )
            mWebSocketClient.send("needArtifacts")
            mWebSocketClient.send("giveMeTask")
        }
    }

    override fun getLivenessFullFaceSignature(): String? = livenessState.fullFaceSignature

    override fun getLivenessVideoSignature(): String? = livenessState.videoLivenessSignature

    override fun getFullFaceId(): String? = livenessState.fullFaceId

    override fun getLivenessVideoId(): String? = livenessState.videoLivenessId

    override fun setJwt(jwt: String) {
        // Must be set before init, because startDetecting reads it once to build the endpoint
        // path.
        livenessState.jwt = jwt
    }

    override fun setupDetectListener(listener: DetectListener) {
        detectListener = listener
    }

    override fun sendFrame(data: ByteArray) {
        // Sends the frame as binary data on the current client, with no check that the connection
        // is open.
        mWebSocketClient.send(data)
    }
}
