/*
 * Runs the withdrawal screen, where a user enters a name, an IBAN and a whole amount and asks for
 * a payout of their winnings. onCreate builds the view and the progress dialog, reads the balance
 * and auth token, wires the form, then starts the connectivity, payout and battery observers. A
 * valid form goes through payoutRequest to PayoutViewModel.payOut. The view model's LiveData then
 * feeds back a message, batch id, batch status and response code, and the response code decides
 * whether to open the success page, show a snackbar or return to login. The progress dialog must
 * exist before any observer shows it, and the token is filled in asynchronously before a payout
 * uses it.
 */
package com.raldalor.platform.ui.withdraw

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.raldalor.platform.R
import com.raldalor.platform.databinding.WithdrawpageBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.PayoutViewModel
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

/**
 * Hilt-injected activity; both view models come from viewModels(), so they outlive configuration
 * changes while this activity instance does not.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class WithDrawPage : Hilt_WithDrawPage() {
    lateinit var withdrawpageBinding: WithdrawpageBinding
    lateinit var authToken: String
    var currecy: String? = null
    /**
     * Balance string from the launching intent; it is shown as the available balance and parsed as
     * a Double for the upper limit check on the amount.
     */
    var formattedAmount: String? =null
    /**
     * Read from the intent with a 0.0 default and only logged.
     */
    var winningAmount: Double? =null
    var message: String? = null
    /**
     * Taken from MyApplication when the activity is constructed, so it holds whatever instance the
     * application has at that moment.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    /**
     * Backs the currency spinner; index 0 is a prompt, so selecting it stores the prompt text into
     * currecy.
     */
    internal var currencyList = arrayOf(
        "Please select currency",
        "EURO","USD"
    )
    /**
     * Set by the batch id observer and forwarded to CongratulationPage when the response code is
     * 200.
     */
    var payoutbatchid: String?=null
    var batchstatus: String?=null
    lateinit var countryCode: String
    private val payoutViewModel: PayoutViewModel by viewModels()
    lateinit var dialog: Dialog
    lateinit var nointernetdialog: Dialog
    private val checkInternetConnection by lazy { CheckInternetConnection(this) }
    /**
     * The no-internet dialog reads this through a lambda, so it always sees the newest status
     * rather than the one it was created with.
     */
    private var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    /**
     * Main-dispatched scope for the background network probe; it is cancelled in onDestroy.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var noInternetDialog: Dialog? = null
    /**
     * Shared by both probes: the average ping time and the HTTP round trip are each compared
     * against it.
     */
    private val PING_THRESHOLD_MS = 500L // 500ms threshold for "slow" network
    /**
     * Applied separately to connect and read, so one HTTP probe can take up to about twice this
     * value.
     */
    private val HTTP_TIMEOUT_MS = 2000 // 2 seconds timeout
    private val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host) // Google DNS, Cloudflare DNS
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url)
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    private val batteryViewModel: BatteryViewModel by viewModels()
    /**
     * Latch that keeps the low-battery dialog to one showing per activity instance.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null

    /**
     * initview must run before the observers so the progress dialog exists, and getdetails must
     * run before attachView because attachView prints formattedAmount as the balance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        withdrawpageBinding = WithdrawpageBinding.inflate(layoutInflater)
        setContentView(withdrawpageBinding.root)
        changeStatusColor(this,R.color.black)
        developerOptionChecker()
        initview()
        getdetails()
        attachView()
        internetChecking()
        createObserVer()
        createObserverFromBattery()
    }
    /**
     * Triggers only for levels 0 to 3 inclusive: a level of 3 shows the dialog, a level of 4 does
     * not. The flag is set before showing, so later battery updates never stack a second dialog.
     */
    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(this){
            if(!isDialogShown && it in 0..<4){
                isDialogShown = true
                showBatteryLowDialog()
            }

        }
    }
    /**
     * The battery dialog is dismissed before super so its window is not left attached to a
     * destroyed activity. The receiver is unregistered only if its own callback has not already
     * unregistered it and cleared the field.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        coroutineScope.cancel()
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Uses a full-screen light theme with no title and a transparent background. Because it cannot
     * be cancelled by back or by an outside touch, the relabelled yes button is the only way to
     * close it; the no card is hidden.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this,android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.findViewById<MaterialCardView>(R.id.no)?.visibility = View.GONE
        dialog.findViewById<TextView>(R.id.yestext)?.text = getString(R.string.got_it)
        dialog.findViewById<TextView>(R.id.chktext)?.text =
            getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        dialog.findViewById<TextView>(R.id.nointernettext)?.text = getString(R.string.low_battery_warning)
        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()

    }

    /**
     * Developer options are checked again on every resume, so turning them on while the app is in
     * the background is still caught.
     */
    override fun onResume() {
        super.onResume()
        developerOptionChecker()
    }
    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * Each observer keeps only non-null content. The response code observer uses whatever message
     * and batch values the other observers have stored by the time the code arrives.
     */
    private fun createObserVer() {
        payoutViewModel.message.observe(this){
            it.contentIfNotHandled?.let {
                message = it
            }
        }
        // True shows the progress loader and false hides it.
        payoutViewModel.progStatusData.observe(this) {
            if (!it!!) {
                hideDialog()
            } else {
                showDialog()

            }
        }
        payoutViewModel.payoutbatchid.observe(this) {
            it.contentIfNotHandled?.let {
                payoutbatchid = it
            }

        }
        payoutViewModel.batchstatus.observe(this) {
            it.contentIfNotHandled?.let {
                batchstatus = it
            }

        }
        // Codes are compared as strings. 200 opens the success page with the batch id and status;
        // 201, 400, 404, 412, 500 and 503 show the server message; 401 and 411 log the user out;
        // any other code shows a generic error. For example, "404" shows the stored message in a
        // snackbar on r1.
        payoutViewModel.responseCodes.observe(this) {
            it.contentIfNotHandled?.let {code->
                if (code.equals("200")) {
                    val i = Intent(this, CongratulationPage::class.java)
                    i.putExtra("payoutbatchid",payoutbatchid)
                    i.putExtra("batchstatus",batchstatus)
                    startActivity(i)
                } else if (code.equals("201")) {
                    snackBarForRelativeLayout(message!!, "", withdrawpageBinding.r1)
                } else if (code.equals("500")) {
                    snackBarForRelativeLayout(
                        message!!,
                        "", withdrawpageBinding.r1
                    )
                } else if (code.equals("400")) {
                    snackBarForRelativeLayout(
                        message!!,
                        "", withdrawpageBinding.r1
                    )
                } else if (code.equals("404")) {
                    snackBarForRelativeLayout(
                        message!!,
                        "", withdrawpageBinding.r1
                    )
                } else if (code.equals("503")) {
                    snackBarForRelativeLayout(
                        message!!,
                        "", withdrawpageBinding.r1
                    )
                }  else if (code.equals("412")) {
                    snackBarForRelativeLayout(message!!, "", withdrawpageBinding.r1)
                }else if (code.equals("411")) {
                    // Runs in lifecycleScope, so it stops if the activity is destroyed. Login
                    // opens and this screen finishes only when clearing the stored login data
                    // reports success.
                    lifecycleScope.launch {
                        val isCleared = StorePreference.clearStoreData(
                            this@WithDrawPage,
                            StorePreference.Keys.LOGINDATA
                        )
                        if (isCleared) {
                            val i = Intent(this@WithDrawPage, Login::class.java)
                            startActivity(i)
                            finish()
                        }
                    }
                } else if (code.equals("401")) {
                    lifecycleScope.launch {
                        val isCleared = StorePreference.clearStoreData(
                            this@WithDrawPage,
                            StorePreference.Keys.LOGINDATA
                        )
                        if (isCleared) {
                            val i = Intent(this@WithDrawPage, Login::class.java)
                            startActivity(i)
                            finish()
                        }
                    }
                } else {
                    snackBarForRelativeLayout(
                        getString(R.string.wrongmsg),
                        "", withdrawpageBinding.r1
                    )
                }
            }

        }
    }
    /**
     * Sets up the balance label, the currency spinner, navigation and the withdraw button. The
     * closed spinner uses disspinner and the dropdown rows use spinner_checktext.
     */
    private fun attachView() {
        withdrawpageBinding.availablebalance.setText("€ ${formattedAmount}")
        val spinner_valuedoctype = ArrayAdapter(
            this,
            R.layout.disspinner, currencyList
        )
        withdrawpageBinding.spinnerCurrency.setPopupBackgroundDrawable(
            ContextCompat.getDrawable(
                this,
                R.color.white
            )
        )
        spinner_valuedoctype.setDropDownViewResource(R.layout.spinner_checktext)
        withdrawpageBinding.spinnerCurrency.setAdapter(spinner_valuedoctype)
        withdrawpageBinding.spinnerCurrency.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>,
                view: View,
                position: Int,
                id: Long
            ) {
                // Stores the selected label by position, including the prompt entry at index 0.
                currecy = currencyList[position]
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        })
        withdrawpageBinding.ivIbanInfo.setOnClickListener {
            val i = Intent(this, InfoPage::class.java)
            startActivity(i)
        }
        // The back arrow, the title and the image layout all just finish the activity.
        withdrawpageBinding.back.setOnClickListener {
            finish()
        }
        withdrawpageBinding.name.setOnClickListener {
            finish()
        }
        withdrawpageBinding.relayoutimage.setOnClickListener {
            finish()
        }
        // countryCode is assigned only when the user changes the country in this picker.
        withdrawpageBinding.tvCode.setOnCountryChangeListener {
            countryCode = withdrawpageBinding.tvCode.selectedCountryCodeWithPlus
        }
        // The checks run in order and the first failure shows its snackbar. "12.5" hits the
        // decimal check before the number is used; "abc" and "0" both parse to 0 and get the zero
        // message; with formattedAmount "150.00", an amount of 200 gets the exceeds message and
        // 150 is sent.
        withdrawpageBinding.withdraw.setOnClickListener {
            val payeeName = withdrawpageBinding.etName.text.toString().trim()
            val iBan = withdrawpageBinding.etIban.text.toString().trim().uppercase()
            val etamount = withdrawpageBinding.etamount.text.toString().trim()
            val containDecimal: Boolean = etamount.contains(".")
            // toIntOrNull also returns null for values beyond Int range, such as "99999999999", so
            // these fall to 0 and are reported as a zero amount.
            val amount = etamount.toIntOrNull() ?: 0
            if (payeeName.isEmpty()) {
                snackBarForRelativeLayout(
                    this.getString(R.string.enter_your_name),
                    "", withdrawpageBinding.r1
                )
            } else if (iBan.isEmpty()) {
                snackBarForRelativeLayout(
                    this.getString(R.string.enter_your_iban_number),
                    "", withdrawpageBinding.r1
                )
            } else if (etamount.isEmpty()) {
                snackBarForRelativeLayout(
                    this.getString(R.string.enter_amount),
                    "", withdrawpageBinding.r1
                )
            }else if(containDecimal){
                snackBarForRelativeLayout(
                    "Decimal amounts are not allowed",
                    "", withdrawpageBinding.r1
                )
            } else if (amount <= 0) {
                snackBarForRelativeLayout(
                    this.getString(R.string.amount_cannot_be_zero),
                    "", withdrawpageBinding.r1
                )
            }else if(amount > formattedAmount!!.toDoubleOrNull()!!){
                snackBarForRelativeLayout(
                    this.getString(R.string.amount_exceeds_winning_amount),
                    "", withdrawpageBinding.r1
                )
            }
            else {
                payoutRequest(amount,iBan,payeeName)

            }
        }
    }

    private fun showDialog() {
        showDialogLoader()
    }

    private fun hideDialog() {
        dialog.dismiss()

    }
    /**
     * The isInitialized guard skips showing if initview has not yet created the dialog.
     */
    private fun showDialogLoader(){
        if (::dialog.isInitialized){
            dialog.show()
        }
    }
    /**
     * The loader is shown before the request, and the view model's progStatusData later hides it.
     * authToken must already have been set by the coroutine in getdetails.
     */
    private fun payoutRequest(amount: Int, iBan:String, name: String) {
        showDialog()
        payoutViewModel.payOut(authToken,amount,iBan,name)

    }
    /**
     * Connected dismisses and clears the dialog, while Disconnected and Slow create one only when
     * none is showing, so repeated bad updates reuse a single dialog.
     */
    private fun internetChecking() {
        checkInternetConnection.observe(this) { status ->
            latestNetworkStatus = status // Update the latest status
            if (status is NetworkStatus.Connected) {
                // Dismiss dialog when internet is restored
                noInternetDialog?.dismiss()
                noInternetDialog = null
            } else if (status is NetworkStatus.Disconnected || status is NetworkStatus.Slow) {
                // Show dialog only if not already shown
                if (noInternetDialog == null || noInternetDialog?.isShowing == false) {
                    noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                        context = this@WithDrawPage,
                        networkStatus = { latestNetworkStatus },
                        onDismiss = {
                            // Do nothing; dialog stays until status changes to Connected
                        }
                    )
                }
            }
        }
    }


    /**
     * First checks activeNetworkInfo synchronously and returns Disconnected when there is no
     * network or it is not connected. Otherwise it starts a background probe and returns at once;
     * the probe's result is used only to dismiss the no-internet dialog when the network measures
     * as Connected.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo

        if (activeNetwork == null || !activeNetwork.isConnected) {
            return NetworkStatus.Disconnected
        }

        // Non-blocking ping and HTTP check
        coroutineScope.launch {
            val status = withContext(Dispatchers.IO) {
                try {
                    // Ping check (try multiple hosts)
                    var pingLatency = Long.MAX_VALUE
                    // Hosts are tried in order, and the loop stops at the first one that yields an
                    // average latency.
                    for (host in PING_HOSTS) {
                        pingLatency = measurePingLatency(host)
                        if (pingLatency != Long.MAX_VALUE) break // Use first successful ping
                    }

                    // Long.MAX_VALUE is the marker for every ping failing; in that case the HTTP
                    // probe decides the status.
                    if (pingLatency == Long.MAX_VALUE) {
                        // Ping failed, try HTTP
                        return@withContext measureHttpLatency()
                    }

                    println("Ping latency in getCurrentNetworkStatus: $pingLatency ms")
                    // For example, 620 ms is Slow and 120 ms is Connected; exactly 500 ms still
                    // counts as Connected.
                    if (pingLatency > PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
                } catch (e: Exception) {
                    println("getCurrentNetworkStatus error: ${e.message}")
                    NetworkStatus.Disconnected
                }
            }

            // If status is Connected, dismiss the dialog
            if (status is NetworkStatus.Connected) {
                noInternetDialog?.dismiss()
                noInternetDialog = null
            }
        }

        // Return Disconnected as a default while the coroutine runs asynchronously
        return NetworkStatus.Disconnected
    }

    /**
     * Makes three reachability attempts with a 2000 ms timeout each and averages only the ones
     * that succeed. For example, 100 ms, a failure and 300 ms give 400 / 2 = 200. Failed attempts
     * add nothing to the total, and if none succeed the result is Long.MAX_VALUE.
     */
    private fun measurePingLatency(host: String): Long {
        val pingCount = 3
        var totalLatency = 0L
        var successfulPings = 0

        repeat(pingCount) {
            val startTime = System.currentTimeMillis()
            try {
                val address = InetAddress.getByName(host)
                if (address.isReachable(2000)) {
                    val latency = System.currentTimeMillis() - startTime
                    totalLatency += latency
                    successfulPings++
                }
            } catch (e: IOException) {
                // Ping failed
            }
        }

        return if (successfulPings > 0) totalLatency / successfulPings else Long.MAX_VALUE
    }

    /**
     * Each URL is timed from before the connection opens until the response code is read. A 2xx
     * response returns Slow or Connected against the same threshold, so 800 ms is Slow. A non-2xx
     * response or an IOException moves on to the next URL, and once every URL is exhausted the
     * result is Disconnected.
     */
    private fun measureHttpLatency(): NetworkStatus {
        for (url in HTTP_URLS) {
            val startTime = System.currentTimeMillis()
            return try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = HTTP_TIMEOUT_MS
                connection.readTimeout = HTTP_TIMEOUT_MS
                val responseCode = try {
                    connection.connect()
                    connection.responseCode
                } finally {
                    // The connection is disconnected in finally, so it is released even when
                    // reading the response code throws.
                    connection.disconnect()
                }

                val latency = System.currentTimeMillis() - startTime
                println("HTTP $url latency in getCurrentNetworkStatus: $latency ms")

                if (responseCode in 200..299) {
                    if (latency > PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
                } else {
                    continue // Try next URL
                }
            } catch (e: IOException) {
                println("HTTP $url error in getCurrentNetworkStatus: ${e.message}")
                continue // Try next URL
            }
        }
        return NetworkStatus.Disconnected
    }
    /**
     * The token is read inside a coroutine, so authToken becomes available only after this
     * returns. The two extras are read synchronously, and formattedAmount is null when the intent
     * does not carry it.
     */
    private fun getdetails() {
        lifecycleScope.launch {
            authToken =StorePreference.getStoredValue(this@WithDrawPage,
                StorePreference.Keys.LOGINDATA,StorePreference.Keys.TOKEN).toString()

        }
        winningAmount=intent.getDoubleExtra("winningAmount",0.0)
        formattedAmount=intent.getStringExtra("formattedAmount")
        Log.v("winningAmountwithdraw",winningAmount.toString())
    }
    /**
     * Blocks screen capture and creates the progress dialog that the observers and payoutRequest
     * rely on. The receiver's callback unregisters the receiver and nulls the field, so onDestroy
     * does not unregister it a second time. ACTION_BATTERY_CHANGED is a sticky broadcast, so the
     * current level is delivered as soon as the receiver is registered.
     */
    private fun initview() {
      DeveloperOptionsChecker.blockScreenCapture(this)
        dialog = progressDialog(this@WithDrawPage)
        // Initialize BroadcastReceiver
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel){
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver =null
            }
        }
        // Register BroadcastReceiver
        registerReceiver(
            batteryLevelReceiver,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
    }
}
