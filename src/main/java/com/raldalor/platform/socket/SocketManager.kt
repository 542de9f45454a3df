/*
 * Wraps one process-wide Socket.IO socket behind a lazily created singleton. Callers first call
 * withTokenInitialize to build the socket with a token query and a fixed path, then connect. Every
 * other method touches the lateinit socket and throws if called before initialization. Connect,
 * disconnect and connect-error events go to the single stored ConnectionListener, while the
 * register, emit and emit-then-once helpers pass app events straight to the socket.
 */
package com.raldalor.platform.socket

import android.util.Log
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.net.URI
import java.net.URISyntaxException

class SocketManager private constructor() {

    private lateinit var socket: Socket
    private var listener: ConnectionListener? = null
    /**
     * token is set only by withToken, not by withTokenInitialize, which uses its own argument.
     */
    lateinit var token :String;
    lateinit var url : String;


    fun withTokenInitialize(url: String?,token : String?): SocketManager {
        try {
            // Parsing the URI here raises URISyntaxException for a malformed address before any
            // socket is built.
            Manager(URI(url))

            val options = IO.Options()
            options.query = "token=$token"
            options.path = "/tossgame-socket/socket.io"
            // forceNew gives a fresh connection on each call. With reconnection off, a dropped
            // link stays down until connect is called again.
            options.forceNew = true
            options.reconnection = false
            socket = IO.socket(url, options)
            Log.d("SocketManager", "Socket initialized: $socket")

            // Handle common socket events
            socket.on(Socket.EVENT_CONNECT, onConnected)
            // Handlers go onto each newly built socket, so calling this again replaces the socket
            // without moving earlier handlers.
            socket.on(Socket.EVENT_DISCONNECT, onDisConnected)
            socket.on(Socket.EVENT_CONNECT_ERROR, onError)

        } catch (e: URISyntaxException) {
            e.printStackTrace()
            throw IllegalArgumentException("Malformed server address: $url", e)
        }
        return this
    }

    fun withToken (token : String?) : SocketManager{
        this.token = token!!;
        return this;
    }

    fun setConnectionListener(listener: ConnectionListener?) {
        // The !! makes a null argument throw NullPointerException rather than clear the listener.
        this.listener = listener!!
    }
    private val onConnected = Emitter.Listener { args ->
        Log.d(TAG, "Connected")
        Log.d(TAG, args.contentToString())
        // The listener is read when the event fires, so one set after initialization but before
        // connect still receives this.
        listener?.onConnected(socket)
    }
    private val onUserConnected = Emitter.Listener { }

    private val onRoomConnected = Emitter.Listener { }

    private val onDisConnected = Emitter.Listener { listener?.onDisconnect(socket) }

    private val onError = Emitter.Listener { args ->
        Log.d(TAG, "Error: ${args[0]}")
        listener?.onError()
    }

    fun connect() {
        socket.connect()
    }

    fun disconnect() {
        socket.disconnect()
    }

    fun isConnected(): Boolean {
        return socket.connected()
    }
    /**
     * JvmName keeps this getter from sharing a JVM signature with the isConnected() function; Java
     * callers see connected().
     */
    @get:JvmName("connected") val isConnected: Boolean get() = isConnected()

    fun registerEvent(event: String?, listener: Emitter.Listener?) {
        socket.on(event, listener)
    }

    fun emiton(event: String?, data: Any?,eventon : String?, listener: Emitter.Listener?) {
        // The reply handler removes itself after its first delivery.
        socket.emit(event, data).once(eventon,listener)
    }
    companion object {

        private var INSTANCE: SocketManager? = null
        private const val TAG = "Socket.IO"

        val instance: SocketManager
            get() {
                // Locking on the class means concurrent first calls create only one instance.
                synchronized(SocketManager::class.java) {
                    if (INSTANCE == null) {
                        INSTANCE = SocketManager()
                    }
                    return INSTANCE!!
                }
            }
        @JvmName("obtain") fun getInstance() = instance
    }

    fun registerEventsNew(event: String?, listener: Emitter.Listener?) {
        socket.on(event, listener)
    }

    fun registerEventOnce(event: String?, listener: Emitter.Listener?) {
        // The handler runs for the next matching event only, then is removed.
        socket.once(event, listener)
    }

    fun unregisterEvent(event: String?, listener: Emitter.Listener?) {
        socket.off(event, listener)
    }

    fun unregisterEventNew(event: String?) {
        // Removes every handler for this event, including ones added elsewhere.
        socket.off(event)
    }

    fun emit(event: String?, payload: Any?) {
        socket.emit(event, payload)
    }

    fun emitOn(event: String?, payload: Any?, eventOn: String?, listener: Emitter.Listener?) {
        // Behaves like emiton: sends the event, then waits once for the reply event.
        socket.emit(event, payload).once(eventOn, listener)
    }

    fun emitWithObject(event: String?, payload: Any?) {
        socket.emit(event, payload)
    }
}
