/*
 * Lets a user choose a profile picture (camera, the document picker or a grid of bundled avatars)
 * and a username, and sends both to the backend. onCreate sets the screen up in a fixed order:
 * initview makes the loader dialog and battery receiver, and getDetails reads the launch extra and
 * then either fetches the profile or uploads a default avatar. Later steps build the avatar grid
 * and the LiveData observers. A photo passes through getBitmapFromUri, resizeBitmap and
 * saveResizedImage before uploadImage posts it as multipart; a successful upload then calls
 * updateprofileforImage. The shared profileiamge flag decides whether an update that returns "200"
 * leaves the screen, and status codes 401 and 411 clear the stored login and open Login.
 */
package com.raldalor.platform.ui.setusername

import androidx.appcompat.app.AppCompatActivity
import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Bitmap.CompressFormat
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.data.requestmodel.PeofileImageModel
import com.raldalor.platform.databinding.SetusernameBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.network.UploadimageService
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.successpage.SuccessPage
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.CheckInternetConnection
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.ItemOffsetDecoration
import com.raldalor.platform.util.NoInternetDialogUtil
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.sendGlideRequest
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.util.snackBarForRelativeLayoutsuccess
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.ProfileViewModel
import com.raldalor.platform.viewmodel.UpdateProfileViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.InetAddress
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Activity behind the profile picture and username screen; it also receives taps on the avatar
 * grid through OnImageClick.imageclick, which sends each tap to the camera, the gallery or a
 * direct avatar upload.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ProfileImage : Hilt_ProfileImage(), OnImageClick {

    lateinit var setusernameBinding: SetusernameBinding
    /**
     * Shared preferences from MyApplication; this screen writes the launch extra under
     * "fromwhichpagefrprofile" and the uploaded picture URL under "userprofilepic".
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    var newDate: Calendar? = null
    private var datepickerdialog: DatePickerDialog? = null
    var dateFormatter: SimpleDateFormat? = null
    var profileadapter: ProfileImageAdapter? = null
    /**
     * Source of the next profile update: 0 when the continue button sent it and 1 when an image
     * upload did. The update "200" handler only navigates away while this is 0, so picking a
     * picture keeps the user on the screen.
     */
    var profileiamge = 0
    private var profileimagelist: ArrayList<PeofileImageModel>? = null
    var gender: String? = null
    var dob: String? = null
    /**
     * Every upload writes its PNG to this one name in the app's external Pictures directory, so
     * each upload overwrites the file from the one before.
     */
    val fileNameToSave: String = "flipacoin.png"
    lateinit var dialog: Dialog
    lateinit var nointernetdialog: Dialog
    /**
     * Launch extra: "0" means an existing profile is loaded and shown; any other value, null
     * included, starts an upload of the first bundled avatar.
     */
    var fromwhichpage: String? = null
    /**
     * Last message from either view model. The error branches of both response-code observers read
     * it with !!, so they rely on the message event arriving before the code event.
     */
    var message: String? = null
    /**
     * Assigned inside a coroutine started by getDetails and read as the Bearer token by every
     * request this screen makes.
     */
    lateinit var authToken: String
    private var screenStartTime: Long = 0L

    /**
     * Absolute path of the camera output file; createImageFile sets it and onActivityResult reads
     * it back once the camera returns.
     */
    private var currentPhotoPath: String? = null
    private val GALLERY_IMAGE_REQ_CODE = 102
    /**
     * Serves as both the camera permission request code and the camera activity request code, so
     * onRequestPermissionsResult and onActivityResult each match on it.
     */
    private val CAMERA_IMAGE_REQ_CODE = 103

    private val profileViewModel: ProfileViewModel by viewModels()
    private val updateProfileViewModel: UpdateProfileViewModel by viewModels()
    private val batteryViewModel: BatteryViewModel by viewModels()

    /**
     * Order matters: initview must run before anything that shows the loader or fills the avatar
     * list, and the list must be filled before createList hands it to the adapter.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setusernameBinding = SetusernameBinding.inflate(layoutInflater)
        setContentView(setusernameBinding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this, R.color.lavender)
        initview()
        // May start a network request at once; the observers set up below still get its result,
        // because LiveData delivers the latest value once the activity starts.
        getDetails()
        attachvView()
        internetChecking()
        // Fills profileimagelist, which initview created, before createList binds it to the grid.
        createProfileiConsModel()
        createList()
        createobserverfrupdateprogfile()
        createbserver()
        createObserverFromBattery()

    }

    /**
     * Registered in initview. Its own callback unregisters it and sets this to null, so onDestroy
     * only unregisters a receiver that is still held.
     */
    private var batteryLevelReceiver: BatteryLevelReceiver? = null

    /**
     * Never reset, so the low-battery dialog appears at most once for each instance of this
     * activity.
     */
    private var isDialogShown = false

    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null

    /**
     * Shows the warning when the level is in the inclusive range 0..3: a level of 3 triggers it, 4
     * does not, and negative values do not.
     */
    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(this) { batteryLevel ->
            // Show the dialog only if it's not already being shown
            if (!isDialogShown && batteryLevel in 0..3) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        }
    }

    /**
     * The battery dialog is dismissed before super.onDestroy so no dialog window stays attached to
     * a destroyed activity. Cancelling coroutineScope stops any pending latency check started by
     * getCurrentNetworkStatus.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        coroutineScope.cancel()
        // Unregister the BroadcastReceiver
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Reuses the batterylowdialog layout as a one-button notice: the "no" card is hidden and the
     * yes button is relabelled. Back presses and outside touches are disabled, so yeslay is the
     * only way to close it.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false) // Prevent dialog from being cancelled by user action
        dialog.setCanceledOnTouchOutside(false) // Prevent dialog from being closed by touching outside

        val no = dialog.findViewById<MaterialCardView>(R.id.no)
        val yestext = dialog.findViewById<TextView>(R.id.yestext)
        no?.visibility = View.GONE
        yestext?.text = getString(R.string.got_it)
        val chktext = dialog.findViewById<TextView>(R.id.chktext)
        chktext?.text =
            getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        dialog.findViewById<TextView>(R.id.nointernettext)?.text =
            getString(R.string.low_battery_warning)
        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }


    /**
     * Developer options are checked on every return to the foreground, not only at creation.
     */
    override fun onResume() {
        super.onResume()
        developerOptionChecker()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * Observers for the profile fetch. A message is only stored here for the error branches below,
     * names fill the username field, and the picture URL loads into ivProfile without the memory
     * cache, so a changed picture shows up.
     */
    private fun createbserver() {
        profileViewModel.message.observe(this@ProfileImage) { event ->
            event.getContentIfNotHandled()?.let { message ->
                this.message = message
                if (message == "Delayed network connection.Please try again later") {


                }
            }
        }

        profileViewModel.namesdata.observe(this@ProfileImage) { event ->
            event.getContentIfNotHandled()?.let { data ->

                setusernameBinding.edUsername.setText(data)
                Log.v("leagedata", data)

            }
        }

        profileViewModel.progStatusData.observe(this@ProfileImage, Observer { data ->
            if (data) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        })

        profileViewModel.profilepicturedata.observe(this@ProfileImage) { event ->
            event.getContentIfNotHandled()?.let { data ->

                Glide.with(this).load(data).skipMemoryCache(true)
                    .apply(sendGlideRequest(this)).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(setusernameBinding.ivProfile)

            }
        }



        // Codes arrive as strings. 500, 400, 404, 412 and 503 show the stored server message; 401
        // and 411 log the user out; any other code, "200" excluded, shows the generic wrongmsg
        // text.
        profileViewModel.responsecodess.observe(this@ProfileImage) { event ->
            event.getContentIfNotHandled()?.let { data ->
                when (data) {
                    "200" -> {
                        // Actions on successful

                    }

                    "500" -> {
                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "400" -> {
                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "404" -> {
                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "412" -> {
                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "503" -> {

                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "411" -> {
                        lifecycleScope.launch {
                            // clearStoreData reports success as a Boolean. Only on true does the
                            // screen open Login and finish; on false the user stays here and no
                            // message is shown.
                            val login = StorePreference.clearStoreData(
                                this@ProfileImage, StorePreference.Keys.LOGINDATA
                            )
                            if (login) {
                                startActivity(Intent(this@ProfileImage, Login::class.java))
                                finish()
                            }
                        }
                    }

                    "401" -> {
                        lifecycleScope.launch {
                            val login = StorePreference.clearStoreData(
                                this@ProfileImage, StorePreference.Keys.LOGINDATA
                            )
                            if (login) {
                                startActivity(Intent(this@ProfileImage, Login::class.java))
                                finish()
                            }
                        }
                    }

                    else -> {
                        val errorMessage = getString(R.string.wrongmsg)
                        snackBarForRelativeLayout(
                            errorMessage, "", setusernameBinding.setUsernameLay
                        )
                    }
                }
            }
        }
    }


    /**
     * Observers for profile updates. Unlike the profile fetch observers, every message except the
     * delay text is shown at once as a success snackbar, and codes not listed below are ignored.
     */
    private fun createobserverfrupdateprogfile() {
        updateProfileViewModel.message.observe(this@ProfileImage) { event ->
            event.getContentIfNotHandled()?.let { message ->
                this.message = message
                if (message == "Delayed network connection.Please try again later") {
                } else {
                    snackBarForRelativeLayoutsuccess(message, "", setusernameBinding.setUsernameLay)
                }
            }

        }

        updateProfileViewModel.progStatusData.observe(this@ProfileImage, Observer { data ->
            if (data) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        })

        // On "200" with profileiamge 0, a launch extra of "0" leads to MainHome and any other
        // extra leads to SuccessPage. With profileiamge 1 (an update after an image upload) the
        // user stays on the screen.
        updateProfileViewModel.responsecodess.observe(this@ProfileImage) { event ->
            event.getContentIfNotHandled()?.let { data ->
                when (data) {
                    "200" -> {
                        // Actions on successful
                        if (fromwhichpage == "0" && profileiamge == 0) {
                            startActivity(Intent(this@ProfileImage, MainHome::class.java))
                            finish()
                        } else if (profileiamge == 0) {
                            startActivity(Intent(this@ProfileImage, SuccessPage::class.java))
                            finish()
                        }
                    }

                    "500" -> {
                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "400" -> {
                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "404" -> {
                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "412" -> {
                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "503" -> {

                        snackBarForRelativeLayout(
                            this.message!!, "", setusernameBinding.setUsernameLay
                        )
                    }

                    "411" -> {
                        lifecycleScope.launch {
                            val login = StorePreference.clearStoreData(
                                this@ProfileImage, StorePreference.Keys.LOGINDATA
                            )
                            if (login) {
                                startActivity(Intent(this@ProfileImage, Login::class.java))
                                finish()
                            }
                        }
                    }

                    "401" -> {
                        lifecycleScope.launch {
                            val login = StorePreference.clearStoreData(
                                this@ProfileImage, StorePreference.Keys.LOGINDATA
                            )
                            if (login) {
                                startActivity(Intent(this@ProfileImage, Login::class.java))
                                finish()
                            }
                        }
                    }
                }
            }
        }

    }


    /**
     * Wires the continue button. Only an exactly empty field is rejected; any other text, spaces
     * included, is sent as the new name.
     */
    private fun attachvView() {
        val binding = setusernameBinding

        setusernameBinding.ivProfile.visibility = View.VISIBLE

        binding.continueButton.setOnClickListener {
            if (binding.edUsername.text.toString() == "") {
                snackBarForRelativeLayout(
                    getString(R.string.enter_your_user_name),
                    "",
                    binding.setUsernameLay
                )
            } else {
                // Marks the coming update as a name change, so its "200" response moves on to the
                // next screen.
                profileiamge = 0
                updateProfile(
                    binding.edUsername.text.toString(),

                    )
            }
        }
    }


    /**
     * Shows the loader first; the view model's progStatusData observer hides it when the request
     * ends.
     */
    private fun updateProfile(
        name: String,
    ) {
        showProgressBar()
        updateProfileViewModel.updateprofile(authToken, name)
    }



    /**
     * Keeps one no-internet dialog in step with the connection stream: Connected dismisses it,
     * while Disconnected or Slow shows it unless it is already showing. The dialog's retry action
     * calls getCurrentNetworkStatus.
     */
    private fun internetChecking() {
        checkInternetConnection.observe(this
        ) { networkStatus ->
            latestNetworkStatus = networkStatus

            when (networkStatus) {
                is NetworkStatus.Connected -> {
                    // Dismiss the dialog if the network is connected
                    noInternetDialog?.dismiss()
                    noInternetDialog = null
                }
                 is NetworkStatus.Disconnected, is NetworkStatus.Slow -> {
                    // Show the dialog if it is not already showing
                    if (noInternetDialog?.isShowing != true) {
                        noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                            this, { getCurrentNetworkStatus(this) }, { }

                        )
                    }
                }
            }
        }


    }


    /**
     * Always returns Disconnected at once. When an active network exists, it also runs
     * measureHttpLatency on the IO dispatcher and dismisses the dialog only if that check reports
     * Connected; Slow or Disconnected leaves the dialog up.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo

        if (networkInfo == null || !networkInfo.isConnected) {
            return NetworkStatus.Disconnected
        }

        // Run the network check in a coroutine scope
        coroutineScope.launch {
            val status = withContext(Dispatchers.IO) {
                measureHttpLatency()
            }
            if (status is NetworkStatus.Connected) {
                // If connected, dismiss the dialog
                noInternetDialog?.dismiss()
                noInternetDialog = null
            }
        }

        // Return Disconnected initially until the network status is confirmed
        return NetworkStatus.Disconnected
    }

    /**
     * Main-thread scope for the latency checks. It is separate from lifecycleScope and is
     * cancelled by hand in onDestroy.
     */
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Averages only the successful probes, out of 3 attempts with a 2000 ms timeout each. For
     * example, successes of 120 ms and 180 ms plus one failure give 300 / 2 = 150. Failed attempts
     * add no time, and with no success it returns Long.MAX_VALUE.
     */
    internal fun measurePingLatency(host: String): Long {
        val attempts = 3
        var totalTime = 0L
        var successfulAttempts = 0
        for (i in 0 until attempts) {
            val startTime = System.currentTimeMillis()
            try {
                val address = InetAddress.getByName(host)
                if (address.isReachable(2000)) {
                    totalTime += System.currentTimeMillis() - startTime
                    successfulAttempts++
                }
            } catch (e: IOException) {
                // Ignore failed attempts
            }
        }
        return if (successfulAttempts > 0) totalTime / successfulAttempts else Long.MAX_VALUE
    }

    // Function to measure HTTP latency
    internal fun measureHttpLatency(): NetworkStatus {
        for (urlString in HTTP_URLS) {
            val startTime = System.currentTimeMillis()
            try {
                val url = URL(urlString)
                val connection = url.openConnection() as HttpURLConnection
                val responseCode = try {
                    connection.connectTimeout = HTTP_TIMEOUT_MS
                    connection.readTimeout = HTTP_TIMEOUT_MS
                    connection.connect()
                    connection.responseCode
                } finally {
                    // Runs in finally, so the connection is released even when connect or
                    // responseCode throws. The measured latency therefore covers connecting, the
                    // response headers and the disconnect.
                    connection.disconnect()
                }
                val latency = System.currentTimeMillis() - startTime
                println("HTTP $urlString latency in getCurrentNetworkStatus: $latency ms") // Debugging line
                if (responseCode in 200..299) {
                    return if (latency > PING_THRESHOLD_MS) {
                        NetworkStatus.Slow
                    } else {
                        NetworkStatus.Connected
                    }
                }
            } catch (e: IOException) {
                println("HTTP $urlString error in getCurrentNetworkStatus: ${e.message}") // Debugging line
            }
        }
        return NetworkStatus.Disconnected
    }


    /**
     * Lazy, so the monitor is only built when internetChecking first observes it.
     */
    private val checkInternetConnection: CheckInternetConnection by lazy { CheckInternetConnection(this) }
    internal var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected
    private var noInternetDialog: Dialog? = null
    /**
     * Used as the HTTP latency limit. Only a latency strictly greater than 500 ms counts as Slow.
     */
    internal val PING_THRESHOLD_MS = 500L // Define your desired ping threshold here
    private val HTTP_TIMEOUT_MS = 2000 // Timeout for HTTP request
    internal val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host) // Reliable IPs for ICMP ping
    /**
     * Tried in list order by measureHttpLatency; an earlier entry that answers 2xx means later
     * entries are never contacted.
     */
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url) // Reliable URLs for HTTP request

    // Set up the avatar picker grid
    private fun createList() {
        // Three columns, so the camera and gallery tiles share the first row with the first
        // avatar. The adapter holds the same list object that createProfileiConsModel filled.
        val gridlayoutManager = GridLayoutManager(this, 3)
        setusernameBinding.avatarlist.layoutManager = gridlayoutManager
        profileadapter =
            ProfileImageAdapter(this@ProfileImage, profileimagelist!!, this@ProfileImage, "")
        setusernameBinding.avatarlist.adapter = profileadapter
        val itemOffset = R.dimen.item_offset
        val itemDecoration = ItemOffsetDecoration(this@ProfileImage, itemOffset)
        setusernameBinding.avatarlist.addItemDecoration(itemDecoration)
    }

    // Prepare static profile image list
    private fun createProfileiConsModel() {
        // imageclick matches the ids "1" and "2" to the camera and the gallery; every other id is
        // taken as an avatar. firstavatarupload sends the code "1001" for avatarzero, the same
        // number paired with it here.
        profileimagelist?.add(PeofileImageModel("1", 0, R.drawable.ic_camera))
        profileimagelist?.add(PeofileImageModel("2", 1, R.drawable.ic_gallery))
        profileimagelist?.add(PeofileImageModel("3", 1001, R.mipmap.avatarzero))
        profileimagelist?.add(PeofileImageModel("4", 1002, R.mipmap.avatarone))
        profileimagelist?.add(PeofileImageModel("5", 1003, R.mipmap.avatartwo))
        profileimagelist?.add(PeofileImageModel("6", 1004, R.mipmap.avatarthree))
        profileimagelist?.add(PeofileImageModel("7", 1005, R.mipmap.avatarfour))
        profileimagelist?.add(PeofileImageModel("8", 1006, R.mipmap.avatarfive))
        profileimagelist?.add(PeofileImageModel("9", 1007, R.mipmap.avatarsix))
        profileimagelist?.add(PeofileImageModel("10", 1008, R.mipmap.avatarseven))
        profileimagelist?.add(PeofileImageModel("11", 1009, R.mipmap.avatareight))

    }

    override fun onBackPressed() {
        if (fromwhichpage == "1") {
            finish()
        } else {
            finish()
        }
    }

    /**
     * Must run first in onCreate: it creates the loader dialog and the avatar list that later
     * steps use. The battery receiver gets a callback that unregisters the receiver itself and
     * clears the field, so it is never unregistered twice.
     */
    private fun initview() {
        DeveloperOptionsChecker.blockScreenCapture(this)
        dialog = progressDialog(this)
        profileimagelist = ArrayList()
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the current battery state is delivered
        // right after registering, without waiting for a change.
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))


    }


    /**
     * Starts the token read, stores the launch extra in preferences and then chooses the first
     * request. Both branches show the back button; only the request differs.
     */
    private fun getDetails() {
        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(
                this@ProfileImage, StorePreference.Keys.LOGINDATA, StorePreference.Keys.TOKEN
            ).toString()
        }

        fromwhichpage = intent.getStringExtra("fromwhichpage")

        default_pre?.edit()?.putString("fromwhichpagefrprofile", fromwhichpage)?.apply()
        if (fromwhichpage == "0") {
            setusernameBinding.back.visibility = View.VISIBLE
            setusernameBinding.back.setOnClickListener {
                onBackPressed()
            }

            showprofile()

        } else {

            setusernameBinding.back.visibility = View.VISIBLE
            setusernameBinding.back.setOnClickListener {
                onBackPressed()
            }
            firstavatarupload()

        }


    }

    /**
     * Builds an android.resource URI for avatarzero and uploads it as avatar code "1001" with
     * isAvatar 1. The upload's success handler sets profileiamge to 1, so the follow-up update
     * does not leave the screen.
     */
    private fun firstavatarupload() {


        val mediaUri =
            Uri.parse("android.resource://" + "com.raldalor.platform" + "/" + R.mipmap.avatarzero)

        Glide.with(this).load(mediaUri.toString()).apply(sendGlideRequest(this))
            .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(setusernameBinding.ivProfile)

        showProgressBar()
        uploadImage(mediaUri, 1, "1001")

    }

    /**
     * Results come back only through the profileViewModel observers set up in createbserver.
     */
    private fun showprofile() {
        showProgressBar()
        profileViewModel.getprofile(authToken!!)
    }


    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
        dialog.dismiss()

    }

    /**
     * The isInitialized check stops an UninitializedPropertyAccessException if the loader is shown
     * before initview has created the dialog.
     */
    private fun showDialogLoader() {
        // Ensure that `dialog` is initialized before showing it
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }


    /**
     * Decodes the image, re-encodes it as PNG through bitmapToFile, then posts three multipart
     * parts: the file as "profile_picture", isAvatar as text, and avatarCode only when it is not
     * null. Errors thrown before the call is queued end in the catch below; errors reported later
     * arrive in the callbacks.
     */
    private fun uploadImage(uri: Uri, isAvatar: Int, avatarCode: String? = null) {
        try {
            // Open InputStream from the Uri
            val inputStream = contentResolver.openInputStream(uri)
            val bitmap = BitmapFactory.decodeStream(inputStream)

            // Close the InputStream
            inputStream?.close()

            val file = bitmapToFile(bitmap, fileNameToSave)
            if (file == null) {
                hideProgressBar()
                snackBarForRelativeLayout("Error creating file from image", "", setusernameBinding.setUsernameLay)
                return
            }

            val imageRequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            val imagePart = MultipartBody.Part.createFormData("profile_picture", file.name, imageRequestBody)
            val isAvatarRequestBody = isAvatar.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val avatarCodeRequestBody = avatarCode?.let { it.toRequestBody("text/plain".toMediaTypeOrNull()) }

            // enqueue returns at once, and Retrofit delivers the callbacks on the Android main
            // thread, so they can update views directly.
            val call = UploadimageService(applicationContext).uploadImage(
                "Bearer $authToken", imagePart, isAvatarRequestBody, avatarCodeRequestBody
            )

            call.enqueue(object : Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideProgressBar()
                    Log.d("UploadImage", "onFailure: $t")
                    snackBarForRelativeLayout("Image upload failed", "", setusernameBinding.setUsernameLay)
                }

                // The loader is hidden first in both outcomes. A 2xx body is parsed as JSON for
                // "message" and data.profile_picture; other codes go to handleErrorResponse.
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    hideProgressBar()
                    if (response.isSuccessful) {
                        val responseBody = response.body()
                        val responseData = responseBody?.string() ?: ""
                        Log.d("UploadImage", "onResponse Success: $responseData")

                        val jsonResponse = JSONObject(responseData)
                        val message = jsonResponse.getString("message")
                        val dataObject = jsonResponse.getJSONObject("data")
                        val profilePictureUrl = dataObject.getString("profile_picture")

                        // Store the profile picture URL in preferences
                        default_pre?.edit()?.putString("userprofilepic", profilePictureUrl)?.apply()

                        // Update the profile with the image
                        if (isAvatar == 0) {
                            profileiamge = 1
                            showProgressBar()
                            updateProfileViewModel.updateprofileforImage(
                                authToken!!, "", isAvatar, 0
                            )
                        } else {
                            profileiamge = 1
                            showProgressBar()
                            updateProfileViewModel.updateprofileforImage(
                                authToken!!, "", avatarCode!!.toInt(), isAvatar
                            )
                        }

                        snackBarForRelativeLayoutsuccess(message, "", setusernameBinding.setUsernameLay)
                    } else {
                        handleErrorResponse(response)
                    }
                }
            })

        } catch (e: Exception) {
            hideProgressBar()
            Log.e("UploadImage", "Error uploading image", e)
            snackBarForRelativeLayout("Unexpected error occurred", "", setusernameBinding.setUsernameLay)
        }
    }

    // Handle non-successful API responses
    private fun handleErrorResponse(response: Response<ResponseBody>) {

        val errorMessage = when (response.code().toString()) {
            "200" -> "Operation successful."
            "201" -> "Resource created successfully."
            "404" -> "Resource not found."
            "411" -> "Access forbidden. Please log in again."
            else -> "Unexpected error: ${response.code()}"
        }
        snackBarForRelativeLayout(errorMessage, "", setusernameBinding.setUsernameLay)

        if (response.code().toString() == "411" || response.code() == 403) {
            lifecycleScope.launch {
                val login = StorePreference.clearStoreData(
                    this@ProfileImage, StorePreference.Keys.LOGINDATA
                )
                if (login) {
                    startActivity(Intent(this@ProfileImage, Login::class.java))
                    finish()
                }
            }
        }
    }


    /**
     * Asks the system document picker for one openable image; the result goes to gallLauncher.
     */
    private fun openGalleryAndSelectPictures() {
        val mediaIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        mediaIntent.addCategory(Intent.CATEGORY_OPENABLE)
        mediaIntent.type = "image/*"
        mediaIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        gallLauncher.launch(mediaIntent)
    }


    /**
     * Registered while the activity is being constructed, as the result API requires registration
     * before the activity starts. The picked image is rotated, fitted to 512 pixels, saved as a
     * JPEG, previewed, set on adapter item "2" and uploaded as a photo. On cancel an empty string
     * is posted to the adapter's flagtime.
     */
    private val gallLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val data = result.data
                data?.data?.let { uri ->
                    try {
                        // Load, resize, and rotate the image
                        val originalBitmap = getBitmapFromUri(uri)
                        val resizedBitmap = resizeBitmap(originalBitmap, 512, 512)
                        val resizedUri = saveResizedImage(resizedBitmap)

                        Glide.with(this)
                            .load(resizedUri)
                            .apply(sendGlideRequest(this))
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .into(setusernameBinding.ivProfile)

                        profileadapter?.updateImage("2", resizedUri)

                        showProgressBar()
                        uploadImage(resizedUri, 0)

                    } catch (e: Exception) {
                        e.printStackTrace()
                        snackBarForRelativeLayout("Image processing failed", "", setusernameBinding.setUsernameLay)
                    }
                }
            } else {
                // User canceled or something went wrong
                profileadapter?.flagtime?.postValue("")
                snackBarForRelativeLayout("Gallery selection failed", "", setusernameBinding.setUsernameLay)
            }
        }





    /**
     * Proceeds only if some app can handle the capture intent. The output file is exposed through
     * the FileProvider authority packageName + ".provider", which must match the provider declared
     * for the app. The result arrives in onActivityResult under CAMERA_IMAGE_REQ_CODE.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            val photoFile: File? = try {
                createImageFile()
            } catch (ex: IOException) {
                // Error occurred while creating the File
                ex.printStackTrace()
                null
            }
            // Continue only if the File was successfully created
            photoFile?.also {
                currentPhotoPath = photoFile.absolutePath
                Log.v("currentPhotoPath", currentPhotoPath.toString())
                val photoURI: Uri = FileProvider.getUriForFile(
                    this, "${packageName}.provider", photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_IMAGE_REQ_CODE)
            } ?: run {
                // Handle the case where photoFile is null (failed to create the image file)
                snackBarForRelativeLayout(
                    "Failed to create image file", "", setusernameBinding.setUsernameLay
                )
            }
        }
    }

    /**
     * createTempFile appends its own unique digits to the timestamped prefix, so two captures in
     * the same second still get separate files. currentPhotoPath is set here as well as by the
     * caller.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("JPEG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }


    /**
     * Reloads the full photo from currentPhotoPath, then fits, saves, previews and uploads it.
     * Adapter item "1" gets the original file URI, while the upload uses the resized copy.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == CAMERA_IMAGE_REQ_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                currentPhotoPath?.takeIf { it.isNotBlank() }?.let {
                    val imgFile = File(it)
                    val imgUri = Uri.fromFile(imgFile)

                    // Load, resize, and rotate the image
                    val bitmap = getBitmapFromUri(imgUri)
                    val resizedBitmap = resizeBitmap(bitmap, 512, 512)
                    val resizedUri = try {
                        saveResizedImage(resizedBitmap)
                    } catch (e: IOException) {
                        snackBarForRelativeLayout("Image processing failed", "", setusernameBinding.setUsernameLay)
                        // return@let ends the lambda with Unit, which is not null, so the "Failed
                        // to capture image" branch below does not also run.
                        return@let
                    }

                    // Notify the media scanner of the saved file
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    mediaScanIntent.data = resizedUri
                    sendBroadcast(mediaScanIntent)

                    Glide.with(this)
                        .load(resizedUri)
                        .apply(sendGlideRequest(this))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(setusernameBinding.ivProfile)

                    profileadapter?.updateImage("1", imgUri)
                    showProgressBar()
                    uploadImage(resizedUri, 0)

                } ?: run {
                    profileadapter?.flagtime?.postValue("")
                    snackBarForRelativeLayout("Failed to capture image", "", setusernameBinding.setUsernameLay)
                }

            } else {
                // Camera operation was cancelled
                profileadapter?.flagtime?.postValue("")
                snackBarForRelativeLayout("Camera cancelled", "", setusernameBinding.setUsernameLay)
            }
        }
    }

    // Save resized image to a file and return its Uri
    private fun saveResizedImage(bitmap: Bitmap): Uri {
        val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val resizedFile = File.createTempFile("JPEG_RESIZED_${timeStamp}_", ".jpg", storageDir)

        try {
            FileOutputStream(resizedFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            resizedFile.delete()
            throw e
        }

        return Uri.fromFile(resizedFile)
    }




    // Handle rotating and displaying the image correctly
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        return try {
            // Load the image from the file
            val inputStream = contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options().apply {
                inSampleSize = 1  // Adjust this if you need to sample down the resolution
            }
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it, null, options) }

            // Check the orientation from EXIF and rotate accordingly
            val orientation = getOrientationFromExif(uri)
            rotateBitmap(bitmap!!, orientation)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888) // Return an empty bitmap as fallback
        }
    }

    // Extract orientation from the image's EXIF data and map it to rotation degrees
    private fun getOrientationFromExif(uri: Uri): Float {
        return try {
            val inputStream = contentResolver.openInputStream(uri)
            val exif = inputStream!!.use { ExifInterface(it) }
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)

            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                ExifInterface.ORIENTATION_NORMAL -> 0f
                else -> 0f
            }
        } catch (e: IOException) {
            e.printStackTrace()
            0f
        }
    }

    // Rotate the bitmap based on the given angle
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    // Resize the bitmap based on its original aspect ratio
    private fun resizeBitmap(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        val width = bitmap.width
        val height = bitmap.height

        // Calculate aspect ratio
        val aspectRatio = width.toFloat() / height.toFloat()

        // Adjust scale based on whether the image is wider or taller
        var newWidth: Int
        var newHeight: Int

        if (width > height) {
            // Image is wider: restrict its width to maxWidth and keep the aspect ratio for height
            newWidth = maxWidth
            newHeight = (maxWidth / aspectRatio).toInt()
        } else {
            // Image is taller: restrict its height to maxHeight and keep the aspect ratio for width
            newHeight = maxHeight
            newWidth = (maxHeight * aspectRatio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }



    /**
     * createNewFile does nothing when the file already exists, and FileOutputStream then truncates
     * it, so each call replaces the previous contents. The bitmap is encoded as PNG, which is
     * lossless, so the quality argument has no effect.
     */
    fun bitmapToFile(bitmap: Bitmap, fileNameToSave: String): File? { // File name like "image.png"
        //create a file to write bitmap data
        var file: File? = null
        return try {
            file = File(
                applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                    .toString() + File.separator + fileNameToSave
            )
            file.createNewFile()
            Log.v("mcurrentphotopath",file.toString())

            //Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            bitmap.compress(CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
            val bitmapdata = bos.toByteArray()

            //write the bytes in file
            val fos = FileOutputStream(file)
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            file
        } catch (e: Exception) {
            e.printStackTrace()
            // A failed write returns null, so the caller's null check reports it as an error.
            null
        }
    }



    /**
     * "1" asks for the camera permission if needed, otherwise opens the camera; "2" opens the
     * picker, with the same call in both SDK branches. Any other id is an avatar: uri must not be
     * null, and imageId is sent as the avatar code with isAvatar 1.
     */
    override fun imageclick(id: String, uri: Uri?, imageId: Int) {
        if (id == "1") {
            // Capture image
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA), CAMERA_IMAGE_REQ_CODE
                )
            } else {
                dispatchTakePictureIntent()
            }

        } else if (id == "2") {
            // If Android 12L (API 32) or higher, open full gallery
            // Open gallery to select media
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2) {
                openGalleryAndSelectPictures()
            } else {
                openGalleryAndSelectPictures()

            }
        } else {

            Glide.with(this).load(uri).apply(sendGlideRequest(this))
                .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(setusernameBinding.ivProfile)
            showProgressBar()
            uploadImage(uri!!, 1, imageId.toString())
        }
    }

    /**
     * grantResults can be empty when the request is interrupted, so the isNotEmpty check comes
     * before reading index 0. A grant opens the camera at once; a denial only shows a snackbar.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            CAMERA_IMAGE_REQ_CODE -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    dispatchTakePictureIntent()
                } else {
                    snackBarForRelativeLayout(
                        "You have to allow the permission to access the camera",
                        "",
                        setusernameBinding.setUsernameLay
                    )
                }
            }


        }
    }


}
