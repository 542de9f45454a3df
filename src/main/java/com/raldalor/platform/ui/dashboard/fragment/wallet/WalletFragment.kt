/*
 * Runs the wallet screen: it shows winnings, deposit and total balance, a grid of add-money
 * packages and a paged transaction list, and it routes withdraw, top-up and identity-check
 * actions. Requests go through view models whose LiveData the fragment observes. Most payload
 * observers first copy values such as the message, payment URL, order id or KYC token into fields,
 * and a separate response-code observer then acts on those fields, so payloads must arrive before
 * their code. Identity checking chains a token request, the SDK flow, a KYC update and a profile
 * reload, which sets the kycVerified flag that addmoneyClick checks.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import androidx.fragment.app.Fragment
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.wifi.WifiManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.R
import com.raldalor.platform.databinding.WalletfragmentBinding
import com.raldalor.platform.interfaces.OnClickAddMoney
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.wallet.country.Country
import com.raldalor.platform.ui.dashboard.fragment.wallet.country.CountryAdapter
import com.raldalor.platform.ui.dashboard.fragment.wallet.paymentservice.PayNLService
import com.raldalor.platform.ui.withdraw.WithDrawPage
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.util.snackBarForRelativeLayoutsuccess
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.CreateOrderViewModel
import com.raldalor.platform.viewmodel.GetKycTokenViewModel
import com.raldalor.platform.viewmodel.GetWalletViewModel
import com.raldalor.platform.viewmodel.ProfileViewModel
import com.raldalor.platform.viewmodel.TransactionHistoryViewModel
import com.raldalor.platform.viewmodel.UpdateKycViewModel
import com.raldalor.platform.viewmodel.WalletMoneyAddViewModel
import com.google.android.material.card.MaterialCardView
import com.sdk.getidlib.app.common.receivers.BroadcastReceiverListener
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.auth.Token
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Hilt generates Hilt_WalletFragment as the base class that performs injection, and naming
 * Fragment here tells the generator which class that base extends. Implementing OnClickAddMoney
 * lets the wallet grid adapter call back into addmoneyClick.
 */
@AndroidEntryPoint(Fragment::class)
class WalletFragment : Hilt_WalletFragment(), OnClickAddMoney {

    /**
     * Shared loading dialog built in initView. The KYC token, KYC update, order and add-money
     * loading flags all show and hide this one instance, while the balance flag uses the progress
     * view instead.
     */
    lateinit var dialog: Dialog
    /**
     * Set once the low-battery dialog has been shown and never cleared in this class, so the
     * warning appears at most once per fragment instance, however often the level changes.
     */
    private var isDialogShown = false

    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null

    /**
     * Inflated in onCreateView, and every helper that touches views reads it, so none of them may
     * run before onCreateView.
     */
    lateinit var walletfragmentBinding: WalletfragmentBinding
    private lateinit var mainHome: MainHome
    /**
     * Login token filled from stored preferences by getDetails. The request helpers pass it with a
     * non-null assertion, so each of them throws if it is still null when called.
     */
    var authToken: String? = null
    var ipAddress: String? = null
    /**
     * Shared last server message. The balance, add-money and order observers all write here, and
     * their error branches show whichever message arrived most recently.
     */
    var message: String? = null
    /**
     * Handle of the current transaction-list collector, kept so that the next
     * getTransactionHistory call can cancel it before it starts another.
     */
    private var transactionJob: Job? = null

    // View models
    private val balanceViewModel: BalanceViewModel by viewModels()
    /**
     * Each of these view models is scoped to this fragment, so their state outlives view
     * recreation while the fragment itself lives.
     */
    private val transactionHistoryViewModel: TransactionHistoryViewModel by viewModels()
    private val getWalletViewModel: GetWalletViewModel by viewModels()
    private val walletMoneyAddViewModel: WalletMoneyAddViewModel by viewModels()
    private val createOrderViewModel: CreateOrderViewModel by viewModels()
    private val updateKycViewModel: UpdateKycViewModel by viewModels()
    private val getKycTokenViewModel: GetKycTokenViewModel by viewModels()
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * activityViewModels shares one instance with the host activity, so the battery level comes
     * from activity-level state rather than this fragment's own.
     */
    private val batteryViewModel: BatteryViewModel by activityViewModels()


    /**
     * Holds the profile's KYC flag as text. addmoneyClick treats only the exact string true as
     * verified, so null, which is the value before the profile loads, counts as unverified.
     */
    var kycVerified:String?=null
    /**
     * API base and token for the identity SDK, written by the token observers and read when the
     * token response code is 200.
     */
    var apiUrl:String?=null
    var kycToken:String?=null
    /**
     * Two-decimal total of winnings and deposit from the balance 200 branch, passed to
     * WithDrawPage as formattedAmount.
     */
    var formattedAmount:String?=null


    // Payment
    private var payNLService: PayNLService? = null
    /**
     * Code of the spinner's selected country. The order path passes the network country instead.
     */
    var countryCode: String? = null
    /**
     * These order results are captured by createObserverOrder, and paymentUrl and orderId are
     * forwarded to PaymentPage on response 200.
     */
    var paymentUrl: String? = null
    var paymentReference: String? = null
    var orderId: String? = null
    var transactionId: String? = null

    //WithDraw
    var winningAmount: Double?=null
    var depositbalance: Double?=null
    /**
     * Parsed from the withdrawers stream, and in this class it is only logged.
     */
    var withdrawRupee: Double?=null
    //Popup Restricted Country
    private var restrictedCountryDialog: Dialog? = null
    /**
     * Both dialogs are recreated on each show and stored here so that their click handlers can
     * dismiss them.
     */
    private var verifyKycDialog: Dialog? = null
    var popupAllowed:String?=null

    /**
     * The order matters here: observers and helpers use the dialog and mainHome from initView, and
     * the token read started by getDetails feeds every request that follows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        walletfragmentBinding = WalletfragmentBinding.inflate(inflater, container, false)
        // Runs first because the observers registered below call showDialog and mainHome, and
        // initView creates both.
        initView()
        createObserverFromBattery()
        getIpAdress()
        // Starts the token read before getTransactionHistory, which passes authToken.
        getDetails()
        getCountryList()
        setupRetrofit()
        attachView()
        getTransactionHistory()
        createObserverForGetBalance()
        createObserverForwalletList()
        createObserverForAddMoney()
        createObserverOrder()
        createObserVerForFetchProfile()
        createObserverForGetKycToken()
        createObserverForUpdateKyc()
        return walletfragmentBinding.root
    }

    /**
     * Shows the low-battery dialog the first time a reading falls in 0..3. For example, readings
     * 10, 3 and 2 show it once, at 3, and a reading of 4 never does. The !! asserts that each
     * emitted value is non-null.
     */
    private fun createObserverFromBattery(){
        batteryViewModel.batteryLevel.observe(viewLifecycleOwner) { batteryPercentage ->
            Log.v("batterylevel",batteryPercentage.toString())

            // Check if the dialog has already been shown and if the battery level is low
            if (!isDialogShown && batteryPercentage!! in 0..3) {
                // Set the flag to true to indicate that the dialog has been shown
                isDialogShown = true

                showBatteryLowDialog()
            }
        }


    }

    /**
     * Builds a full-screen, light-themed dialog from batterylowdialog and relabels its shared
     * texts for the battery warning. The reference kept in batteryLowDialog lets onDestroyView
     * dismiss it.
     */
    private fun showBatteryLowDialog() {


            val dialog = Dialog(requireContext(),android.R.style.Theme_Light)
            batteryLowDialog = dialog
            // requestFeature must run before setContentView, so the title bar is removed first.
            dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.batterylowdialog)





        // Dynamic Text
        val yes = dialog.findViewById<MaterialCardView>(R.id.no)
        // The card with id no is hidden, so the yeslay layout below, relabelled with the got it
        // string, is the only control left.
        yes?.visibility = View.GONE
        val yesText = dialog.findViewById<TextView>(R.id.yestext)
        yesText?.text=getString(R.string.got_it)
        val bodyText = dialog.findViewById<TextView>(R.id.chktext)
        bodyText?.text=getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        val headingText = dialog.findViewById<TextView>(R.id.nointernettext)
        headingText?.text=getString(R.string.low_battery_warning)




        // A transparent window background lets the layout's own shape show instead of the theme's
        // light fill.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With back press and outside touches both disabled, tapping yeslay is the only way to
        // close the dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)


        val layout = dialog.findViewById<RelativeLayout>(R.id.yeslay)
        layout?.setOnClickListener {
            dialog.dismiss()

        }

        dialog.show()




    }

    /**
     * Observes the KYC update sent after the identity SDK finishes. Codes 200 and 201 both reload
     * the profile so that kycVerified picks up the new status. Codes 411 and 401 hand off to their
     * helpers in a coroutine, and every other code, including 500, 400, 404 and 412, shows the
     * generic wrongmsg text.
     */
    private fun createObserverForUpdateKyc() {
        updateKycViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                showDialog()
            } else {
                hideDialog()
            }
        }
        updateKycViewModel.responseCodes.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { responsecodess ->
                if (responsecodess != null) {

                    if (responsecodess == "200") {

                        getProfile()

                    } else if (responsecodess == "201") {
                        getProfile()

                    } else if (responsecodess == "500") {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "400") {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "404") {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "412") {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "411") {
                        lifecycleScope.launch {
                            clearStoreAndLoginForKycUpdate()
                        }

                    } else if (responsecodess == "401") {
                        lifecycleScope.launch {
                            UpdateKycLogout(this@WalletFragment)()
                        }

                    } else {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    }
                }
            }
        }
    }

    /**
     * Stores apiUrl and kycToken from their own streams. On response 200 it starts the identity
     * SDK with them, using the flow name IDscan and the listener from initEventListeners, so that
     * completion comes back to this fragment. Code 201 does nothing, 411 and 401 go to the two
     * helper calls, and other codes show wrongmsg.
     */
    private fun createObserverForGetKycToken() {
        getKycTokenViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                showDialog()
            } else {
                hideDialog()
            }
        }
        getKycTokenViewModel.apiurldata.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { data ->
                if (data != null) {
                    apiUrl=data
                }
            }
        }
        getKycTokenViewModel.kyctokendata.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { dataToken ->
                if (dataToken != null) {
                    kycToken=dataToken
                }
            }
        }
        getKycTokenViewModel.responseCodes.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { responsecodess ->
                if (responsecodess != null) {

                    if (responsecodess == "200") {

                        Log.v("KycTOken",apiUrl.toString())

                        val sdk = GetIDSDK()
                        // Both values are asserted non-null here, so apiurldata and kyctokendata
                        // must have been delivered before the 200 code.
                        sdk.startVerificationFlow(
                            context = requireContext(),
                            apiUrl = apiUrl!!,
                            auth = Token(kycToken!!),
                            flowName = "IDscan",
                            eventListener = initEventListeners()
                        )

                    } else if (responsecodess == "201") {


                    } else if (responsecodess == "500") {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "400") {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "404") {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "412") {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "411") {
                        lifecycleScope.launch {
                            clearStoreAndLoginForKycTokenFirst()
                        }

                    } else if (responsecodess == "401") {
                        lifecycleScope.launch {
                            clearStoreAndLoginForKycTokenSecond()
                        }

                    } else {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    }
                }
            }
        }
    }

    /**
     * Only copies the KYC flag. The profile request itself is sent by getProfile from onResume,
     * from pull-to-refresh and after a successful KYC update.
     */
    private fun createObserVerForFetchProfile() {
        profileViewModel.get_kycverified().observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { kycVerifiedData ->
                if (kycVerifiedData != null) {
                    kycVerified = kycVerifiedData
                }
            }

        }
    }

    private fun getProfile() {
        // Asserts that authToken is present, and the result reaches kycVerified through the
        // observer in createObserVerForFetchProfile.
        profileViewModel.getprofile(authToken!!)
    }


    /**
     * Wires the withdraw button, the KYC card and pull-to-refresh.
     */
    private fun attachView() {
        walletfragmentBinding.withdraw.setOnClickListener {

            // Uses the mobile network's country, uppercased to match the list. networkCountryIso
            // is empty when no network country is known, and an empty string is not in the list,
            // so the restricted dialog appears. For example, nl becomes NL and opens WithDrawPage.
            val country = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val userCountry = country.networkCountryIso.uppercase()
            Log.v("userCountry",userCountry)

            // Withdraw accepts these 13 codes. The list in addmoneyClick holds the same codes plus
            // FR, so a French network can top up but not withdraw.
            val arrayCountryCode = listOf("AT", "BE", "CZ", "DK", "DE", "LU", "NL", "RO", "ES", "SE", "IN", "US","GB")

            // Check if arrayCountryCodes contains the userCountryCode
            if (arrayCountryCode.contains(userCountry)) {
                val withdraw = Intent(requireActivity(), WithDrawPage::class.java)
                // winningAmount and formattedAmount are still null if no balance has loaded yet,
                // and the extras are put as they are.
                withdraw.putExtra("winningAmount", winningAmount)
                withdraw.putExtra("formattedAmount", formattedAmount)
                startActivity(withdraw)
            } else {
                showRestrictedCountryDialog()
            }


        }

        walletfragmentBinding.kycverifyCard.setOnClickListener {
            showDialog()
            // The string production is sent along with the token request, and the response is
            // handled in createObserverForGetKycToken.
            getKycTokenViewModel.requestKycToken(authToken!!,"production")
        }

        // Reissues the balance, wallet list, history and profile requests plus the activity's own
        // balance, then clears the refresh spinner at once. The balance loading flag drives the
        // progress view in its place.
        walletfragmentBinding.swiperefresh.setOnRefreshListener {
            // This code will be executed when the user triggers a refresh.

            getBalance()
            getTransactionHistory()
            getProfile()
            mainHome.getBalance()

            // Stop the refreshing indicator.
            walletfragmentBinding.swiperefresh.isRefreshing = false
        }
    }
    /**
     * Builds a fresh blocking dialog on each call and replaces the stored reference. It closes
     * only through the gotit card, because back press and outside touches are off.
     */
    private fun showRestrictedCountryDialog() {
        restrictedCountryDialog = Dialog(requireActivity(),android.R.style.Theme_Light)
        restrictedCountryDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        restrictedCountryDialog!!.setContentView(R.layout.restrictedcountrydialog)
        restrictedCountryDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        restrictedCountryDialog!!.setCanceledOnTouchOutside(false)
        restrictedCountryDialog!!.setCancelable(false)


        val gotit  = restrictedCountryDialog!!.findViewById(R.id.gotit) as MaterialCardView

        gotit.setOnClickListener {
            restrictedCountryDialog!!.dismiss()

        }



        restrictedCountryDialog!!.show()
    }

    /**
     * Listener handed to the identity SDK. Only a completed flow acts: it shows the loader and
     * sends the returned applicationId to updateKyc, whose response createObserverForUpdateKyc
     * handles. Start, cancel and failure are only logged.
     */
    private fun initEventListeners(): BroadcastReceiverListener{
        return object : BroadcastReceiverListener{
            override fun verificationFlowStart() {
                Log.d("GetIdTag", "SDK has been started.")
            }

            override fun verificationFlowCancel() {
                Log.d("GetIdTag", "SDK has been closed.")
            }

            override fun verificationFlowFail(error: GetIDError) {
                Log.d("GetIdTag", "SDK has been completed with error:${error.name}")
            }

            override fun verificationFlowComplete(application: GetIDApplication) {
                Log.d("GetIdTag", "SDK has been completed, applicationId:${application.applicationId}")
                showDialog()
                updateKycViewModel.updateKyc(authToken!!,application.applicationId)
            }
        }
    }


    /**
     * Reloads balance, profile and transactions each time the screen returns to the foreground,
     * for example after PaymentPage or WithDrawPage closes, so the figures reflect any finished
     * payment or withdrawal.
     */
    override fun onResume() {
        super.onResume()
        getBalance()
        getProfile()
        getTransactionHistory()
        mainHome.getBalance()
    }

    override fun onDestroyView() {
        // The dialog holds the fragment's context, so it is closed and released with the view
        // rather than left showing after the view is gone.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroyView()
    }

    /**
     * Handles a top-up order. The payload observers store message, transactionId, paymentUrl,
     * paymentReference and orderId. The response-code observer then opens PaymentPage on 200,
     * shows the stored message for 201, 500, 400, 404 and 412, and hands 411 and 401 to the order
     * helpers.
     */
    private fun createObserverOrder() {

        createOrderViewModel.message.observe(viewLifecycleOwner){
            it.getContentIfNotHandled().let { message ->
                if (message != null) {
                    this.message=message
                }
            }
        }
        createOrderViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                showDialog()
            } else {
                hideDialog()
            }
        }
        createOrderViewModel.transactionId.observe(viewLifecycleOwner){
            it.getContentIfNotHandled().let { transactionId ->
                if (transactionId != null) {
                    this.transactionId=transactionId
                }
            }
        }
        createOrderViewModel.paymentURL.observe(viewLifecycleOwner){
            it.getContentIfNotHandled().let { paymentURL ->
                if (paymentURL != null) {
                    paymentUrl=paymentURL
                }
            }
        }
        createOrderViewModel.paymentReference.observe(viewLifecycleOwner){
            it.getContentIfNotHandled().let { paymentReference ->
                if (paymentReference != null) {
                   this.paymentReference=paymentReference
                }
            }
        }

        createOrderViewModel.orderId.observe(viewLifecycleOwner){
            it.getContentIfNotHandled().let { orderId ->
                if (orderId != null) {
                    this.orderId=orderId
                }
            }
        }

        createOrderViewModel.responseCodes.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { responsecodess ->
                if (responsecodess != null) {

                    if (responsecodess == "200") {

                        // Uses the fields captured above, so the payment URL and order id must
                        // have been posted before the 200 code.
                        val payment = Intent(requireActivity(), PaymentPage::class.java)
                        payment.putExtra("paymenturl",paymentUrl)
                        payment.putExtra("orderId",orderId)
                        startActivity(payment)

                    } else if (responsecodess == "201") {

                        // This branch and the error branches below assert that a server message
                        // was stored first, by this request or by an earlier one.
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )


                    } else if (responsecodess == "500") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "400") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "404") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "412") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "411") {
                        lifecycleScope.launch {
                            OrderLogoutFirst(this@WalletFragment)()
                        }

                    } else if (responsecodess == "401") {
                        lifecycleScope.launch {
                            OrderLogoutSecond(this@WalletFragment)()
                        }

                    } else {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    }
                }
            }
        }
    }


    /**
     * Reads the current Wi-Fi address as an int in the byte order that Formatter.formatIpAddress
     * expects and turns it into dotted form. With no Wi-Fi address the int is 0 and the text is
     * 0.0.0.0.
     */
    private fun getIpAdress() {
        val wifiManager =
            requireContext().getSystemService(Context.WIFI_SERVICE) as WifiManager
        ipAddress = Formatter.formatIpAddress(wifiManager.connectionInfo.ipAddress)
        Log.d("ipaddress", ipAddress!!)
    }

    /**
     * Builds a Retrofit client for the payment REST service with header logging and Gson
     * conversion, and stores the created service. The base URL passes through UrlProvider.url
     * first.
     */
    private fun setupRetrofit() {
        val interceptor = HttpLoggingInterceptor()
        // HEADERS logs the request and response lines and headers of every call, not the bodies.
        interceptor.level = HttpLoggingInterceptor.Level.HEADERS
        val client: OkHttpClient = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
        val retrofit = Retrofit.Builder()
            .baseUrl(com.raldalor.platform.network.UrlProvider.url("https://rest-api.pay.nl/v5/"))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        payNLService = retrofit.create(PayNLService::class.java)
    }

    /**
     * Fills the country spinner with 12 fixed entries, each holding a name, a flag drawable and a
     * two-letter code.
     */
    private fun getCountryList() {
        val countries = listOf(
            Country("Austria", R.drawable.austria, "AT"),
            Country("Belgium", R.drawable.bel, "BE"),
            Country("Czechia", R.drawable.czechia, "CZ"),
            Country("Denmark", R.drawable.denmark, "DK"),
            Country("Germany", R.drawable.germany, "DE"),
            Country("Luxembourg", R.drawable.luxembourg, "LU"),
            Country("Netherlands", R.drawable.netherlands, "NL"),
            Country("Romania", R.drawable.romania, "RO"),
            Country("Spain", R.drawable.spain, "ES"),
            Country("Sweden", R.drawable.sweden, "SE"),
            Country("United Kingdom", R.drawable.uk, "GB"),
            Country("United States", R.drawable.usa, "US")
        )


        walletfragmentBinding.spinnerCountries.apply {

            this.setPopupBackgroundDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.color.white
                )
            )
            // The user cannot change the selection of a disabled spinner. A spinner still normally
            // reports its initial item once laid out, which sets countryCode to the first entry,
            // AT.
            isEnabled = false
            val customDataAdapter =CountryAdapter(requireContext(),countries)
            walletfragmentBinding.spinnerCountries.adapter = customDataAdapter

            walletfragmentBinding.spinnerCountries.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Handle the selected item here
                        val selectedCountry = countries[position]
                        Log.v( "Countryname",selectedCountry.name)
                        Log.v( "CountryCode",selectedCountry.id)
                        // countryCode is only written here, and createOrder receives the network
                        // country instead.
                        countryCode=selectedCountry.id
                    }

                    override fun onNothingSelected(parent: AdapterView<*>) {
                        // Do nothing here
                    }
                }
        }
    }

    /**
     * Handles the top-up result. On 200 it shows the stored message as a success and reloads the
     * balance, wallet list, transactions and the activity's balance. Code 201 only shows the
     * success message, 500, 400, 404 and 412 show the stored message as an error, and 411 and 401
     * go to their helper calls.
     */
    private fun createObserverForAddMoney() {

        walletMoneyAddViewModel.message.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { message ->
                if (message != null) {
                    this.message = message
                }
            }
        }
        walletMoneyAddViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                showDialog()
            } else {
                hideDialog()
            }
        }
        walletMoneyAddViewModel.responsecodess.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { responsecodess ->
                if (responsecodess != null) {

                    if (responsecodess == "200") {
                        snackBarForRelativeLayoutsuccess(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                        getBalance()
                        getTransactionHistory()
                        mainHome.getBalance()

                    } else if (responsecodess == "201") {
                        snackBarForRelativeLayoutsuccess(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "500") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "400") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "404") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "412") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "411") {
                        lifecycleScope.launch {
                            clearStoreAndLoginForAddMoneyFirst()
                        }

                    } else if (responsecodess == "401") {
                        lifecycleScope.launch {
                            clearStoreAndLoginForAddMoneySecond()
                        }

                    } else {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    }
                }
            }
        }
    }

    /**
     * Each emission replaces the layout manager and the adapter with a two-column grid. The
     * adapter gets this fragment as its OnClickAddMoney, so tapping a package calls addmoneyClick.
     * A null list leaves the previous grid in place.
     */
    private fun createObserverForwalletList() {

        getWalletViewModel.searcharrayarry.observe(viewLifecycleOwner) {



            if(it!=null)
            {

                val gridLayoutManager = GridLayoutManager(requireActivity(), 2)
                walletfragmentBinding.moneyList.layoutManager = gridLayoutManager
                val catlistAdapter = GetWalletListAdapter(it, this@WalletFragment)
                walletfragmentBinding.moneyList.adapter = catlistAdapter

            }

        }

    }


    fun getTransactionHistory() {

        // Every call builds a fresh adapter and a fresh collector in place of the last one, so a
        // refresh or resume restarts the list from its first page.
        walletfragmentBinding.rvTransactions.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        val adapter = TransactionAdapter()
        walletfragmentBinding.rvTransactions.adapter = adapter

        // Requests the paged flow with the token and the string 10. The flow is obtained outside
        // the coroutine, so authToken is read at call time.
        val dataFlow = transactionHistoryViewModel.transactionhistroy(authToken!!, "10")
        // Cancelling before launching keeps only one collector calling submitData. Otherwise an
        // older collector would keep pushing pages into an adapter that has already been replaced.
        transactionJob?.cancel()
        // launchWhenStarted pauses collection while the fragment is below STARTED and resumes it
        // afterwards. The job is tied to the fragment's lifecycle, not the view's.
        transactionJob = lifecycleScope.launchWhenStarted {
            dataFlow
                .collect {
                    adapter.submitData(it)



                }
        }
        adapter.addLoadStateListener { state ->
            when (state.refresh) {
                is LoadState.Loading -> {
                }
                is LoadState.NotLoading -> {
                }
                is LoadState.Error -> {
                }
            }
        }
    }


    /**
     * Balance observers. Winnings and deposit are parsed and shown separately, and the 200
     * response code then adds them into the total. The loading flag swaps the progress view with
     * the scroll view.
     */
    private fun createObserverForGetBalance() {
        balanceViewModel.message.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { message ->
                if (message != null) {
                    this.message = message
                }
            }
        }
        balanceViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }
        balanceViewModel.winningAmount.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { winingAmount ->
                if (winingAmount != null) {
                    // Only the whole-number part, balance[0], is used, and only for the log line.
                    val balance = winingAmount.split(".")
                    this.winningAmount=winingAmount.toDoubleOrNull()
                    // Observers already run on the main thread, and runOnUiThread then runs the
                    // block directly.
                    requireActivity().runOnUiThread {
                        Log.d("WalletFragment", "TextView updated with: ${balance[0]}")

                        val number = winingAmount.toDoubleOrNull()
                        if (number != null) {
                            // Values over 1000 go through prettyCount, and others print the server
                            // string unchanged. For example, 950.5 shows as € 950.5, while abc
                            // shows Invalid amount and leaves winningAmount null.
                            if (number > 1000.0) {
                                walletfragmentBinding.winningamount.setText("€ " + prettyCount(winingAmount.toDouble()))
                            } else {
                                walletfragmentBinding.winningamount.setText("€ $winingAmount")
                            }
                        } else {
                            walletfragmentBinding.winningamount.setText("Invalid amount")
                        }




                    }
                }
            }
        }
        balanceViewModel.totalBalances.observe(viewLifecycleOwner) {
            // The content is taken and discarded. The total shown is recomputed from the two parts
            // in the 200 branch.
            it.getContentIfNotHandled()
        }
        balanceViewModel.depositAmount.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { depositBalance ->
                if (depositBalance != null) {
                    val balance = depositBalance.split(".")
                    this.depositbalance=depositBalance.toDoubleOrNull()



                    val number = depositbalance
                    if (number != null) {
                        if (number > 1000.0) {
                            // The same rule as for winnings applies here: over 1000 uses
                            // prettyCount, otherwise the raw string is shown, and unparsable text
                            // shows Invalid amount.
                            walletfragmentBinding.totaldeposit.setText("€ " + prettyCount(depositBalance.toDouble()))
                        } else {
                            walletfragmentBinding.totaldeposit.setText("€ $depositBalance")
                        }
                    } else {
                        walletfragmentBinding.totaldeposit.setText("Invalid amount")
                    }
                    Log.v("walletbalance",balance[0])

                }
            }
        }
        balanceViewModel.withdrawers.observe(viewLifecycleOwner){
            it.getContentIfNotHandled().let { digitToRupee ->
                if (digitToRupee != null) {
                    withdrawRupee = digitToRupee.toDoubleOrNull()

                }
            }
        }
        balanceViewModel.couponAmount.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()
        }


        balanceViewModel.responseCodes.observe(viewLifecycleOwner) {
            it.getContentIfNotHandled().let { responsecodess ->
                if (responsecodess != null) {

                    if (responsecodess == "200") {

                        Log.d("winingamount",winningAmount.toString())
                        Log.d("winingamount",depositbalance.toString())
                        Log.d("winingamount",withdrawRupee.toString())
                        // Null when depositbalance or winningAmount is null, which shows "Invalid
                        // amount". Example: 120.5 + 30.25 = 150.75.
                        val finalAmount = winningAmount?.let { depositbalance?.plus(it) }

                        Log.d("finalAmount", finalAmount.toString())



                        // String.format uses the default locale, so the decimal separator follows
                        // it. For example, 150.75 shows as 150,75 under a German locale.
                        formattedAmount = String.format("%.2f", finalAmount)
                        Log.v("formattedAmount", formattedAmount!!)

                        val number = finalAmount
                        if (number != null) {
                            // Unlike the winnings and deposit labels, the total is always shown in
                            // full two-decimal form, also above 1000.
                            if (number > 1000.0) {
                                walletfragmentBinding.totalBalance.text = "€ $formattedAmount"
                            } else {
                                walletfragmentBinding.totalBalance.setText("€ $formattedAmount")
                            }
                        } else {
                            walletfragmentBinding.totalBalance.text = "Invalid amount"
                        }

                    } else if (responsecodess == "201") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )


                    } else if (responsecodess == "500") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "400") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "503") {
                        // 503 is handled only in this observer, and it shows the stored message.
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "404") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    } else if (responsecodess == "412") {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            walletfragmentBinding.r1
                        )

                    }else if (responsecodess == "411") {
                        lifecycleScope.launch {
                            clearStoreAndLoginForBalanceFirst()
                        }

                    } else if (responsecodess == "401") {
                        lifecycleScope.launch {
                            clearStoreAndLoginForBalanceSecond()
                        }

                    } else {
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            walletfragmentBinding.r1
                        )

                    }
                }
            }
        }
    }

    /**
     * Reads the stored login token in a coroutine on the fragment's lifecycleScope. Calling
     * toString on a null result yields the string null, so authToken is then non-null text.
     */
    private fun getDetails() {

        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(
                requireContext(),
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).toString()





        }
    }

    /**
     * Shows the progress view at once, then asks for the balance and the wallet package list. Both
     * results come back through their observers.
     */
    private fun getBalance() {
        showProgressBar()
        balanceViewModel.getBalance(authToken!!)
        getWalletViewModel.getWalletListResponse(authToken!!)
    }

    /**
     * The progress indicator and the scroll view are shown one at a time, and hideProgressBar
     * restores the opposite state.
     */
    private fun showProgressBar() {
        walletfragmentBinding.progress.setVisibility(View.VISIBLE)
        walletfragmentBinding.scrollView1.setVisibility(View.GONE)
    }

    private fun hideProgressBar() {
        walletfragmentBinding.progress.setVisibility(View.GONE)
        walletfragmentBinding.scrollView1.setVisibility(View.VISIBLE)
    }


    /**
     * Requires the host activity to be MainHome, otherwise the cast throws. It also sets the
     * header, hides the back button and logo, and shows the bottom bar for the wallet screen.
     */
    private fun initView() {
        dialog = progressDialog(requireActivity())
        mainHome = requireActivity() as MainHome
        mainHome.setHeaderforotherpage(getString(R.string.wallet))
        mainHome.hideBackButton()
        mainHome.hideLogo()
        mainHome.showBottomBar()
    }

    private fun showDialog() {
        showDialogLoader()
    }

    private fun hideDialog() {
        dialog.dismiss()
    }

    /**
     * The initialization check turns a show request made before initView into a no-op instead of
     * an exception.
     */
    private fun showDialogLoader() {
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    /**
     * Called by the wallet grid adapter with the package price, id and name. Only an exact true
     * KYC flag lets it continue. The network country must then be in the 14-code list, and the
     * whole part of the price becomes the amount. For example, a price of 25.00 on a network
     * reporting de creates an order for 25 with country DE and language EN.
     */
    override fun addmoneyClick(add_price: String, addon_id: Int, addon_name: String) {

        if(kycVerified=="true")
        {
            val country = context!!.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val userCountry = country.networkCountryIso.uppercase()
            Log.v("userCountry",userCountry)

            val arrayCountryCodes = listOf("AT", "BE", "CZ", "DK", "DE", "LU", "NL", "RO", "ES", "SE", "IN", "US","GB","FR")

            // Check if arrayCountryCodes contains the userCountryCode
            if (arrayCountryCodes.contains(userCountry)) {
                val add_price= add_price.split(".")
                createOrder(addon_id,add_price[0],"EN",userCountry?:"NL")
            } else {
                showRestrictedCountryDialog()
            }


        }

        else{

            // An unverified user gets both the verify dialog, which offers to start the identity
            // check, and an error snackbar.
            showKycVerifyDialog()

            snackBarForRelativeLayout(
                "KYC not verified.Please verify your KYC",
                "",
                walletfragmentBinding.r1
            )

        }
    }

    /**
     * Check ID dismisses the dialog and requests a production KYC token, the same path as the KYC
     * card. Cancel only dismisses.
     */
    private fun showKycVerifyDialog() {
        verifyKycDialog = Dialog(requireActivity(),android.R.style.Theme_Light)
        verifyKycDialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        verifyKycDialog!!.setContentView(R.layout.verifykycdialog)
        verifyKycDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        verifyKycDialog!!.setCanceledOnTouchOutside(false)
        verifyKycDialog!!.setCancelable(false)

        val  cancel = verifyKycDialog!!.findViewById(R.id.cancel) as MaterialCardView
        val  checkid = verifyKycDialog!!.findViewById(R.id.checkid) as MaterialCardView

        checkid.setOnClickListener {
            verifyKycDialog!!.dismiss()
            showDialog()
            getKycTokenViewModel.requestKycToken(authToken!!,"production")
        }

        cancel.setOnClickListener {
            verifyKycDialog!!.dismiss()

        }
        verifyKycDialog!!.show()
    }


    /**
     * Shows the loader, converts the amount with toInt, so it must be a plain integer string such
     * as 25, and sends the order with the addonId unchanged. The result arrives through
     * createObserverOrder.
     */
    private fun createOrder(addonId: Int, amount: String, language: String, countryCode: String?) {
        showDialog()
        val amt=amount.toInt()

        createOrderViewModel.orderCreate(authToken!!,addonId,amt,countryCode!!,language)




    }

    /**
     * Hides the loader and opens PaymentPage with the URL under the paymenturl extra, the same key
     * that the order 200 branch uses.
     */
    private fun openPaymentUrl(url: String) {
        hideDialog()
        val intent = Intent(requireActivity(), PaymentPage::class.java)
        intent.putExtra("paymenturl", url)
        startActivity(intent)
    }


    /**
     * Hides the loader and shows the message as a long toast.
     */
    private fun showError(message: String) {
        hideDialog()
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
    }

}
