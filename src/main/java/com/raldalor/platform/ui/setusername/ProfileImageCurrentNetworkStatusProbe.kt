/*
 * Picks a NetworkStatus from the first PING_HOSTS entry whose latency is not the Long.MAX_VALUE
 * no-answer marker, else from measureHttpLatency; any exception yields Disconnected.
 */
package com.raldalor.platform.ui.setusername

import com.raldalor.platform.sealed.NetworkStatus

suspend fun ProfileImage.currentNetworkStatusProbe(): NetworkStatus =
    try {
        // The first host that answers the ping decides the latency
        var ping = Long.MAX_VALUE
        for (host in PING_HOSTS) {
            ping = measurePingLatency(host)
            if (ping != Long.MAX_VALUE) break
        }
        // Also taken when PING_HOSTS is empty, since ping keeps its starting value.
        if (ping == Long.MAX_VALUE) {
            // try HTTP fallback
            measureHttpLatency()
        } else {
            println("Ping latency in getCurrentNetworkStatus: $ping ms")
            // A latency equal to PING_THRESHOLD_MS still counts as Connected.
            if (ping > PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
        }
    } catch (e: Exception) {
        println("getCurrentNetworkStatus error: ${e.message}")
        NetworkStatus.Disconnected
    }
