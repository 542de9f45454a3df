/*
 * Callback contract SocketManager uses to report connect, error and disconnect events.
 */
package com.raldalor.platform.socket

import io.socket.client.Socket

interface ConnectionListener {
    fun onConnected(socket: Socket)
    fun onError()
    fun onDisconnect(socket: Socket)
}
