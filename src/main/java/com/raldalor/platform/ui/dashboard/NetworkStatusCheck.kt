/*
 * Sorts connectivity into three outcomes by pinging MainHome's PING_HOSTS in order and stopping at
 * the first one that answers; Long.MAX_VALUE means no answer. A latency above PING_THRESHOLD_MS
 * gives Slow and any lower latency gives Connected. If no host answers, measureHttpLatency decides
 * the status, and any exception gives Disconnected.
 */
package com.raldalor.platform.ui.dashboard

import com.raldalor.platform.sealed.NetworkStatus

class NetworkStatusCheck(private val home: MainHome) {
    suspend fun check(): NetworkStatus {
        return try {
            var latency: Long = Long.MAX_VALUE

            // First try ping
            for (host in home.PING_HOSTS) {
                latency = home.measurePingLatency(host)
                if (latency != Long.MAX_VALUE) break
            }

            // If ping fails, fallback to HTTP check
            if (latency == Long.MAX_VALUE) {
                home.measureHttpLatency()
            } else {
                println("Ping latency in getCurrentNetworkStatus: $latency ms")
                if (latency > home.PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
            }
        } catch (e: Exception) {
            println("getCurrentNetworkStatus error: ${e.message}")
            NetworkStatus.Disconnected
        }
    }
}
