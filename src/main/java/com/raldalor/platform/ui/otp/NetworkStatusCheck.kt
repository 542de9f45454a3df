/*
 * Classifies connectivity from the first ping host that answers, falling back to the screen's HTTP
 * measurement when none does.
 */
package com.raldalor.platform.ui.otp

import com.raldalor.platform.sealed.NetworkStatus

internal fun currentNetworkStatus (screen: OtpScreen): NetworkStatus {
    return try {
        // Long.MAX_VALUE means no answer; an empty PING_HOSTS leaves it set, reaching the HTTP
        // fallback.
        var pingLatency = Long.MAX_VALUE

        // Try ping hosts until one answers
        for (host in screen.PING_HOSTS) {
            pingLatency = screen.measurePingLatency (host)
            if (pingLatency != Long.MAX_VALUE) break
        }

        if (pingLatency == Long.MAX_VALUE) {
            // Fallback HTTP ping
            return screen.measureHttpLatency ()
        }

        println ("Ping latency in getCurrentNetworkStatus: $pingLatency ms")

        // Example: with a 300 ms threshold, 450 gives Slow but exactly 300 gives Connected.
        if (pingLatency > screen.PING_THRESHOLD_MS) {
            NetworkStatus.Slow
        } else {
            NetworkStatus.Connected
        }

    } catch (e: Exception) {
        // Any exception from either measurement becomes Disconnected.
        println ("getCurrentNetworkStatus error: ${e.message}")
        NetworkStatus.Disconnected
    }
}
