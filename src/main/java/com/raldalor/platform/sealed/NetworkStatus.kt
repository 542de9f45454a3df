/*
 * Three fixed network states: connected, disconnected, or slow.
 */
package com.raldalor.platform.sealed

sealed class NetworkStatus {
    object Connected : NetworkStatus()
    object Disconnected : NetworkStatus()
    object Slow : NetworkStatus()
}
