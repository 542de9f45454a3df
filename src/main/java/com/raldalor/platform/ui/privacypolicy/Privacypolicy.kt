package com.raldalor.platform.ui.privacypolicy

import androidx.appcompat.app.AppCompatActivity
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import com.raldalor.platform.R
import com.raldalor.platform.databinding.TermsandconditionBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(AppCompatActivity::class)
class Privacypolicy : Hilt_Privacypolicy() {
    var contactno: String? = null
    var message: String? = null
    var fromwhichpage: String? = null
    var editor: SharedPreferences.Editor? = null
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var authToken: String? = null
    private var isDialogShown: Boolean = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    private val checkInternetConnection: CheckInternetConnection by lazy { CheckInternetConnection(this) }
    var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    private var noInternetDialog: Dialog? = null
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    lateinit var nointernetdialog: Dialog
    lateinit var dialog: Dialog

    val PING_THRESHOLD_MS: Long = 500 // 500 ms threshold
    private val HTTP_TIMEOUT_MS = 2000 // 2 seconds timeout for HTTP

    val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host) // Google DNS, Cloudflare DNS
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url) // Backup URLs
    private var batteryLevelReceiver: BatteryLevelReceiver? = null // Nullable to safely unregister

    private val batteryViewModel: BatteryViewModel by viewModels()
    var weburl: String? = null

    lateinit var termsandconditionBinding: TermsandconditionBinding

    private var screenStartTime: Long = 0L // Time when screen is active

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        termsandconditionBinding = TermsandconditionBinding.inflate(layoutInflater)
        setContentView(termsandconditionBinding.root)
        // Keeps the screen awake while the policy page is open.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        // initView must run before getWebview, because it sets weburl, which getWebview
        // dereferences with !!. It also creates the progress dialog, which hideProgressBar
        // dismisses without checking that it was initialised.
        initView()
        developerOptionChecker()
        // getDetails must run before attachView, which reads fromwhichpage with !!. An intent
        // without the "fromwhichpage" extra throws there.
        getDetails()
        internetChecking()
        attachView()
        getWebview()
        createObserverFromBattery()
    }

    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        coroutineScope.cancel()
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Creates an observer for battery level changes from the [BatteryViewModel].
     *
     * If the battery level is less than 4%, a battery low dialog is shown once.
     */
    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(this) {
            // 0..3 means below 4%. isDialogShown is never reset, so the warning appears at most
            // once per activity instance.
            if (!isDialogShown && it in 0..3) {
                isDialogShown = true // Prevent multiple dialogs
                showBatteryLowDialog()
            }
        }
    }

    /**
     * Displays a dialog when the battery level is low.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE) // Removing title bar
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Neither back nor an outside tap closes it; only the single remaining button dismisses
        // it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // The "no" option is hidden, leaving one acknowledge button.
        dialog.findViewById<MaterialCardView>(R.id.no)?.visibility=View.GONE
        dialog.findViewById<TextView>(R.id.yestext)?.text=getString(R.string.got_it)
        dialog.findViewById<TextView>(R.id.chktext)?.text =
            getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        dialog.findViewById<TextView>(R.id.nointernettext)?.text = getString(R.string.low_battery_warning)
        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            dialog.dismiss()
        }
        // Show the dialog
        dialog.show()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(
            this
        )
    }

    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        // Guards against show being called before initView has created the dialog.
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun getWebview() {
        termsandconditionBinding.webview.setBackgroundColor(Color.WHITE)
        termsandconditionBinding.webview.isVerticalScrollBarEnabled = false
        termsandconditionBinding.webview.isHorizontalFadingEdgeEnabled = false
        termsandconditionBinding.webview.isFocusable = true
        termsandconditionBinding.webview.isFocusableInTouchMode = true
        termsandconditionBinding.webview.settings.allowFileAccess = true
        termsandconditionBinding.webview.settings.allowContentAccess = true
        termsandconditionBinding.webview.settings.builtInZoomControls = false
        termsandconditionBinding.webview.settings.javaScriptEnabled = true
        termsandconditionBinding.webview.settings.domStorageEnabled = true
        termsandconditionBinding.webview.settings.mixedContentMode =
            WebSettings.MIXED_CONTENT_NEVER_ALLOW
        termsandconditionBinding.webview.settings.loadWithOverviewMode = true
        termsandconditionBinding.webview.setBackgroundColor(Color.WHITE)
        termsandconditionBinding.webview.settings.useWideViewPort = true
        termsandconditionBinding.webview.settings.javaScriptCanOpenWindowsAutomatically = true
        termsandconditionBinding.webview.settings.layoutAlgorithm =
            WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // FORCE_DARK exists only from Android Q. Turning it off keeps the page on the white
            // background set above.
            termsandconditionBinding.webview.settings.forceDark = WebSettings.FORCE_DARK_OFF
        }

        termsandconditionBinding.webview.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Returning false keeps every navigation, including links and redirects, inside
                // this WebView instead of handing it to another app.
                return false
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                // Runs for every page load, including redirects. Each start is paired with the
                // dismiss in onPageFinished.
                showProgressBar()
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                hideProgressBar()
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Errors are only logged; the loader is still dismissed by onPageFinished.
                Log.v("WebViewError", "Error loading: ${error?.description}")
            }

        }
        termsandconditionBinding.webview.loadUrl(weburl!!)
    }

    private fun attachView() {
        termsandconditionBinding.apply {
            back.setOnClickListener {
                finish()
            }
            name.setOnClickListener {
                finish()
            }
            name.text = getString(R.string.privacy_policy)
            // The accept button is offered only when this screen was opened from login.
            if (fromwhichpage!! == "login") {
                underStand.visibility = View.VISIBLE
            } else {
                underStand.visibility = View.GONE
            }
            underStand.setOnClickListener {
                if (fromwhichpage!! == "login") {
                    // Records acceptance in default preferences before returning to Login with the
                    // "termspage" extra. This screen then finishes so back does not return to it.
                    default_pre?.edit()?.putString("chekbox", "chekbox")?.apply()
                    val intent = Intent(this@Privacypolicy, Login::class.java)
                    intent.putExtra("termspage", "loginpage")
                    startActivity(intent)
                    finish()
                } else {
                    finish()
                }
            }
        }
    }

    /**
     * Observes and handles the network connectivity state.
     *
     * This function utilizes the `checkInternetConnection` LiveData observer
     * to monitor changes in the device's network status.
     *
     * Behavior:
     * - When the network connection is established, it hides the "No Internet"
     *   dialog if it's currently visible.
     * - When there is no internet connection or the network is slow, it shows a
     *   dialog informing the user of connectivity issues. If the dialog is
     *   already visible, no action is taken.
     */
    private fun internetChecking() {
        checkInternetConnection.observe(this) {
            // Stored so the dialog's getCurrentNetworkStatus lambda always reads the most recent
            // status, not the one captured when it was shown.
            latestNetworkStatus = it
            if (it is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            } else if (it is NetworkStatus.Disconnected || it is NetworkStatus.Slow) {
                // A new dialog is created only when none is visible, so repeated Disconnected or
                // Slow events do not stack dialogs.
                if (noInternetDialog == null || noInternetDialog?.isShowing == false) {
                    noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                        this,
                        networkStatus = { latestNetworkStatus },
                        onRetry = { }
                    )
                }
            }
        }
    }

    /**
     * Checks the current network connectivity.
     *
     * 1. If the device has no active connected network, returns Disconnected.
     * 2. Otherwise launches a background check that pings [PING_HOSTS], falls back to
     *    HTTP requests when no host answers, and dismisses the "No Internet" dialog
     *    if the result is Connected.
     *
     * @return NetworkStatus.Disconnected in both cases; the background check only
     *         affects the dialog.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo

        // 1. No network adapter (Wi-Fi/Cellular is turned off or connected to nothing)
        if (activeNetwork == null || !activeNetwork.isConnected) {
            return NetworkStatus.Disconnected
        }

        // The scope runs on Main, so the IO work is wrapped in withContext and the dialog is
        // dismissed back on the main thread. Only a Connected result dismisses it; Slow and
        // Disconnected leave it as it is.
        coroutineScope.launch {
            val pingLatency = withContext(Dispatchers.IO) {
                try {
                    var finalPing = Long.MAX_VALUE
                    // Stops at the first host that answers at least once, so only that host's
                    // average is compared with the threshold. Each host can take up to 6 s (3
                    // attempts × 2 s timeout) before the next is tried.
                    for (host in PING_HOSTS) {
                        finalPing = measurePingLatency(host)
                        if (finalPing != Long.MAX_VALUE) {
                            break
                        }
                    }

                    if (finalPing == Long.MAX_VALUE) {
                        return@withContext measureHttpLatency() // HTTP fallback
                    }
                    println("Ping latency in getCurrentNetworkStatus: $finalPing ms")
                    // With the 500 ms threshold, an average of exactly 500 is Connected and 501 is
                    // Slow.
                    return@withContext if (finalPing > PING_THRESHOLD_MS) {
                        NetworkStatus.Slow
                    } else {
                        NetworkStatus.Connected
                    }
                } catch (e: Exception) {
                    println("getCurrentNetworkStatus error: ${e.message}")
                    return@withContext NetworkStatus.Disconnected
                }
            }
            if (pingLatency is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            }
        }
        return NetworkStatus.Disconnected
    }

    /**
     * Measures the ping latency for a given host.
     *
     * This function tries pinging the specified host 3 times. If at least
     * one successful response is received, it calculates and returns the average latency in milliseconds.
     * If all attempts fail, it returns `Long.MAX_VALUE` to indicate failure.
     *
     * @param host - 需要进行 Ping 测试的 IP 地址或域名。
     * @return 平均 Ping 延迟（毫秒），或者 `Long.MAX_VALUE` 表示未成功。
     */
    fun measurePingLatency(host: String): Long {
        val attempts = 3 // Number of attempts
        var totalLatency = 0L
        var successfulPings = 0

        repeat(attempts) {
            val start = System.currentTimeMillis()
            try {
                val isReachable = InetAddress.getByName(host).isReachable(2000) // 2 sec timeout
                if (isReachable) {
                    val end = System.currentTimeMillis()
                    // Failed attempts add nothing to the total or the count. For example,
                    // successes of 40 and 60 ms with one timeout average (40 + 60) / 2 = 50 ms.
                    totalLatency += (end - start)
                    successfulPings++
                }
            } catch (e: IOException) {
                // Ignore errors, just count as a failed attempt
            }
        }

        return if (successfulPings > 0) {
            totalLatency / successfulPings // Return average latency
        } else {
            // Long.MAX_VALUE is the failure sentinel the caller tests for, so a real average must
            // never equal it.
            Long.MAX_VALUE // Failed to reach the host
        }
    }

    /**
     * Measures network status via HTTP request.
     *
     * This function tries to make an HTTP request to a predefined list of URLs (`HTTP_URLS`).
     * If a request succeeds (HTTP response code 2xx), it measures the latency and determines
     * whether the network is connected or slow. If all attempts fail, it returns `NetworkStatus.Disconnected`.
     *
     * @return Network status based on HTTP latency: Connected, Slow, or Disconnected.
     */
    fun measureHttpLatency(): NetworkStatus {
        for (urlString in HTTP_URLS) {
            val start = System.currentTimeMillis()
            try {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                connection.connectTimeout = HTTP_TIMEOUT_MS
                connection.readTimeout = HTTP_TIMEOUT_MS
                val responseCode = try {
                    connection.connect()

                    connection.responseCode
                } finally {
                    connection.disconnect()
                }

                // The measured time covers connecting, reading the status line and disconnecting,
                // not just the round trip.
                val latency = System.currentTimeMillis() - start
                println("HTTP $urlString latency in getCurrentNetworkStatus: $latency ms")

                // A response outside 2xx is not returned; the loop moves on to the next URL. If no
                // URL yields 2xx, the result is Disconnected.
                if (responseCode in 200..299) {
                    // Uses the same 500 ms threshold as ping: a 700 ms request gives Slow.
                    return if (latency > PING_THRESHOLD_MS) {
                        NetworkStatus.Slow
                    } else {
                        NetworkStatus.Connected
                    }
                }
            } catch (e: IOException) {
                println("HTTP $urlString error in getCurrentNetworkStatus: ${e.message}")
            }
        }
        return NetworkStatus.Disconnected
    }

    private fun getDetails() {
        DeveloperOptionsChecker.blockScreenCapture(
            this
        )
        // Null when the extra is absent; attachView relies on it being set.
        fromwhichpage = intent.getStringExtra("fromwhichpage")
    }

    /**
     * Initializes the progress dialog, the page URL and battery level monitoring.
     *
     * - Creates the progress dialog shown while the page loads.
     * - Registers the battery level receiver; its callback unregisters it again.
     */
    private fun initView() {
        dialog = this.progressDialog()

        weburl = com.raldalor.platform.network.UrlProvider.url("https://www.app-site.example/privacy-policy/")

        // The callback unregisters the receiver and clears the field, so the receiver is removed
        // at most once through this path.
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            // Unregister the receiver and clear the reference
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }
}
