/*
 * Publishes network status as LiveData while it has active observers. On activation it posts the
 * current state and registers a default-network callback. A lost network posts Disconnected at
 * once. An available network starts a probe that pings each host, falls back to timed HTTP
 * requests, and compares the latency with the threshold to pick Connected or Slow.
 */
package com.raldalor.platform.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import androidx.lifecycle.LiveData
import com.raldalor.platform.sealed.NetworkStatus
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CheckInternetConnection(val context: Context) : LiveData<NetworkStatus>() {

    private lateinit var connectivityManagerCallback: ConnectivityManager.NetworkCallback
    private var connectivityManager: ConnectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * One threshold sorts both the average ping latency and a single HTTP round trip: anything
     * above 500 ms is Slow.
     */
    private val PING_THRESHOLD_MS = 500L
    private val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host) // Google and Cloudflare DNS
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url)
    private val HTTP_TIMEOUT_MS = 2000

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnection()
        }
    }

    override fun onActive() {
        super.onActive()
        updateConnection()

        // A new callback object is created and stored on each activation, so onInactive can
        // unregister that same instance.
        connectivityManager.registerDefaultNetworkCallback(getConnectivityManagerCallback())
    }

    override fun onInactive() {
        super.onInactive()
        try {
            // If no callback was ever stored, reading the lateinit field throws, and this catch
            // absorbs that too.
            connectivityManager.unregisterNetworkCallback(connectivityManagerCallback)
        } catch (e: Exception) {
            // Suppress exceptions for unregistering
        }
    }


    private fun lollipopNetworkAvailableRequest() {
        val builder = NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        connectivityManager.registerNetworkCallback(builder.build(), getConnectivityManagerCallback())
    }

    private fun getConnectivityManagerCallback(): ConnectivityManager.NetworkCallback {
        connectivityManagerCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                checkNetworkSpeedAndPost()
            }

            override fun onLost(network: Network) {
                postValue(NetworkStatus.Disconnected)
            }
        }
        return connectivityManagerCallback
    }

    private fun updateConnection() {
        // This gives an immediate state on activation, before any callback fires; a connected
        // network still goes through the probe.
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        if (activeNetwork?.isConnected == true) {
            checkNetworkSpeedAndPost()
        } else {
            postValue(NetworkStatus.Disconnected)
        }
    }

    private fun checkNetworkSpeedAndPost() {
        coroutineScope.launch {
            val status = withContext(Dispatchers.IO) {
                try {
                    var latency = Long.MAX_VALUE

                    // Check ping latency
                    for (host in PING_HOSTS) {
                        latency = measurePingLatency(host)
                        if (latency != Long.MAX_VALUE) break
                    }
                    if (latency == Long.MAX_VALUE) {
                        // Only when every host fails to answer does the HTTP check decide the
                        // status, and its result is returned unchanged.
                        return@withContext measureHttpLatency()
                    }
                    println("Ping latency: $latency ms")
                    if (latency > PING_THRESHOLD_MS) {
                        NetworkStatus.Slow
                    } else {
                        NetworkStatus.Connected
                    }
                } catch (e: Exception) {
                    println("Network check error: ${e.message}")
                    // Any other exception from either probe, including non-IO errors thrown by the
                    // HTTP check, ends as Disconnected.
                    NetworkStatus.Disconnected
                }
            }
            println("Network status: $status")
            // postValue hands the result to the main thread, and if several posts arrive before it
            // runs, only the last one is delivered.
            postValue(status)
        }
    }

    private fun measurePingLatency(host: String): Long {
        var totalLatency = 0L
        var successfulPings = 0
        val pingAttempts = 3 // Number of ping attempts

        // Each attempt may wait up to 2 s, so one unresponsive host costs about 6 s before the
        // next host is tried.
        for (i in 0 until pingAttempts) {
            val startTime = System.currentTimeMillis()
            try {
                val inetAddress = InetAddress.getByName(host)
                val reachable = inetAddress.isReachable(2000)
                if (reachable) {
                    val endTime = System.currentTimeMillis()
                    totalLatency += (endTime - startTime)
                    successfulPings++
                }
            } catch (e: IOException) {
                // Suppress exceptions for ping failures
            }
        }

        // Only successful attempts are averaged: 100 ms, a failure and 140 ms give 240 / 2 = 120
        // ms.
        return if (successfulPings > 0) totalLatency / successfulPings else Long.MAX_VALUE
    }

    internal fun measureHttpLatency(): NetworkStatus {
        for (url in HTTP_URLS) {
            val startTime = System.currentTimeMillis()
            try {
                val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                    connectTimeout = HTTP_TIMEOUT_MS
                    readTimeout = HTTP_TIMEOUT_MS
                }
                val responseCode = try {
                    connection.connect()
                    connection.responseCode
                } finally {
                    // disconnect runs even when connect or responseCode throws, so the connection
                    // is released before the error reaches the catch.
                    connection.disconnect()
                }

                val endTime = System.currentTimeMillis()
                val latency = endTime - startTime

                println("HTTP $url latency: $latency ms")

                // A non-2xx response, like an IOException, moves on to the next URL, and if no URL
                // gives 2xx the result is Disconnected. For example, a 200 after 800 ms is Slow.
                if (responseCode in 200..299) {
                    return if (latency > PING_THRESHOLD_MS) {
                        NetworkStatus.Slow
                    } else {
                        NetworkStatus.Connected
                    }
                }
            } catch (e: IOException) {
                println("HTTP $url error: ${e.message}")
            }
        }
        return NetworkStatus.Disconnected
    }

}
