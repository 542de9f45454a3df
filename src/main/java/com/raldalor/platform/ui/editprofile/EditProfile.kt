/*
 * Lets a signed-in user change their name and profile picture, the picture coming from a bundled
 * avatar, a camera photo or a gallery image. onCreate sets up the views, the progress dialog and
 * the battery receiver, reads the stored token and the "fromwhichpage" extra, then attaches the
 * battery, network and view-model observers. When "fromwhichpage" is "0", the current profile is
 * fetched, and a 200 answer builds the avatar grid; any other value uploads the first bundled
 * avatar at once. Every picture path ends in uploadImage, whose success asks
 * UpdateProfileViewModel to record the picture, while the save button sends the name through the
 * same view model. Both view models write the shared message field and post string status codes
 * that close the screen, show a snackbar, or clear login data and open Login.
 */
package com.raldalor.platform.ui.editprofile

import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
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
import androidx.annotation.Nullable
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.raldalor.platform.R
import com.raldalor.platform.data.requestmodel.PeofileImageModel
import com.raldalor.platform.databinding.EditprofileBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.network.UploadimageService
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.setusername.OnImageClick
import com.raldalor.platform.ui.setusername.ProfileImageAdapter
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

/**
 * Passes itself to ProfileImageAdapter in createList as the OnImageClick listener, so taps on grid
 * tiles come back through imageclick.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class EditProfile : Hilt_EditProfile(), OnImageClick {

    /**
     * Launch extra read in getDetails. "0" shows the back arrow, fetches the profile and lets a
     * successful name save finish the screen. Any other value, a missing one included, hides the
     * arrow, uploads the first avatar and sends a successful update to SuccessPage; "1" also makes
     * onBackPressed do nothing.
     */
    var fromwhichpage: String? =null
    /**
     * Progress dialog built in initview. showDialogLoader checks that it is initialized but
     * hideProgressBar does not, so nothing may hide the loader before initview has run.
     */
    lateinit var dialog: Dialog
    /**
     * Last text posted by either view model. The error branches of both status-code observers read
     * it with !!, so they rely on a message having arrived before the code.
     */
    var message: String? = null
    lateinit var editprofileBinding: EditprofileBinding
    /**
     * Assigned inside a coroutine in getDetails; every request built here reads it, and reading a
     * lateinit property before assignment throws.
     */
    lateinit var authToken: String
    /**
     * Preferences shared through MyApplication; this screen writes "fromwhichpagefrprofile" and,
     * after a successful upload, "userprofilepic".
     */
    var default_pre = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    /**
     * Fixed file name for bitmapToFile, so each upload overwrites the same PNG in the app's
     * Pictures directory instead of adding a new one.
     */
    val fileNameToSave: String = "flipacoin.png"
    private val GALLERY_IMAGE_REQ_CODE = 102
    /**
     * Serves both as the permission request code in imageclick and as the activity request code
     * for the camera, so onRequestPermissionsResult and onActivityResult each match it.
     */
    private val CAMERA_IMAGE_REQ_CODE = 103
    /**
     * Absolute path of the file the camera writes to. It is saved in onSaveInstanceState and
     * restored in onCreate, because the activity may be recreated while the camera app is in
     * front.
     */
    private var currentPhotoPath: String? = null
    private val profileViewModel: ProfileViewModel by viewModels()
    private val updateProfileViewModel: UpdateProfileViewModel by viewModels()
    /**
     * Created empty in initview and filled by createProfileiConsModel; createList hands it to the
     * adapter with !!.
     */
    private var EditProfilelist: ArrayList<PeofileImageModel>? = null
    var profileadapter: ProfileImageAdapter? = null
    var dob: String? = null
    var gender: String? = null
    var newDate: Calendar? = null
    var dateFormatter: SimpleDateFormat? = null
    private var datepickerdialog: DatePickerDialog? = null
    /**
     * Avatar code reported by the profile request. createProfileiConsModel compares it with each
     * imageId as an integer, and createList passes it to the adapter with !!.
     */
    var avtaarcode: String? = null
    /**
     * Set to 0 when the name is saved and to 1 after a picture upload succeeds. The update
     * observer finishes a "0" screen only while it is 0, so a picture change keeps the screen open
     * and a name save closes it.
     */
    var profileiamge = 0
    lateinit var nointernetdialog: Dialog
    private val batteryViewModel: BatteryViewModel by viewModels()
    /**
     * Main-dispatcher scope for the latency checks started by getCurrentNetworkStatus; onDestroy
     * cancels it, so a check still running cannot reach the dialog of a destroyed activity.
     */
    private val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Latched true once the low-battery dialog has been shown and never reset, so one activity
     * instance shows it at most once.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Created on first use in internetChecking, with this activity as its Context.
     */
    private val checkInternetConnection: CheckInternetConnection by lazy {
        CheckInternetConnection(this)
    }
    private var noInternetDialog: Dialog? = null
    private var screenStartTime: Long = 0L
    /**
     * Latest status from the connection observer. The no-internet dialog receives a lambda that
     * reads this field, so it sees the value current at each read rather than the one present when
     * the dialog opened.
     */
    var latestNetworkStatus: NetworkStatus = NetworkStatus.Disconnected

    // Configuration
    val PING_THRESHOLD_MS = 500L // Slow if ping > 500ms
    /**
     * Used as connect and read timeout for each HTTP attempt and as the isReachable timeout in
     * measurePingLatency. The threshold above is compared with the elapsed time of a successful
     * HTTP request: a 2xx answer after 650 ms gives Slow, after 300 ms or exactly 500 ms gives
     * Connected.
     */
    private val HTTP_TIMEOUT_MS = 2000 // 2 seconds for HTTP timeout
    val PING_HOSTS = listOf("8.8.8.8", "1.1.1.1").map(com.raldalor.platform.network.UrlProvider::host)
    /**
     * Tried one after another by measureHttpLatency until one answers with a 2xx code.
     */
    private val HTTP_URLS = listOf("https://www.google.com", "https://1.1.1.1").map(com.raldalor.platform.network.UrlProvider::url)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        editprofileBinding = EditprofileBinding.inflate(layoutInflater)
        setContentView(editprofileBinding.root)
        // Restores the camera file path after recreation; without it a recreated activity would
        // reach onActivityResult with a null path and report a failed capture.
        currentPhotoPath = savedInstanceState?.getString("currentPhotoPath") ?: currentPhotoPath
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this@EditProfile, R.color.black)
        developerOptionChecker()
        // Must come before the steps below: it creates the progress dialog and the empty avatar
        // list that they use.
        initview()
        createObserverFromBattery()
        // Reads the token and launch extra and starts the first request before the observers below
        // are attached.
        getDetails()
        attachvView()
        internetChecking()
        createobserverfrupdateprogfile()
        createbserver()
    }

    /**
     * Shows the low-battery dialog the first time the level from the view model falls in 0..3
     * inclusive; a level of 3 shows it, 4 does not.
     */
    private fun createObserverFromBattery() {
        batteryViewModel.batteryLevel.observe(this) { level ->
            if (!isDialogShown) { // Show dialog only once per activity lifecycle
                if (level in 0..3) {
                    isDialogShown = true
                    showBatteryLowDialog()
                }
            }
        }
    }

    /**
     * Reuses the shared dialog layout as a one-button notice: the "no" card is hidden, the texts
     * are replaced, and neither back nor an outside touch closes it, so only the yes layout
     * dismisses it. The field keeps a reference so onDestroy can dismiss it.
     */
    private fun showBatteryLowDialog() {
        val batterylow = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = batterylow
        batterylow.window?.requestFeature(Window.FEATURE_NO_TITLE)
        batterylow.setContentView(R.layout.batterylowdialog)
        batterylow.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        batterylow.setCancelable(false)
        batterylow.setCanceledOnTouchOutside(false)
        batterylow.findViewById<MaterialCardView>(R.id.no)?.visibility = View.GONE
        batterylow.findViewById<TextView>(R.id.yestext)?.text = getString(R.string.got_it)
        batterylow.findViewById<TextView>(R.id.chktext)?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        batterylow.findViewById<TextView>(R.id.nointernettext)?.text = getString(R.string.low_battery_warning)
        batterylow.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            batterylow.dismiss()
        }
        batterylow.show()
    }

    override fun onResume() {
        super.onResume()
        // Repeats the developer-options check on every return to the screen, not only at creation.
        developerOptionChecker()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * Observers for ProfileViewModel, answering the request started by showprofile. Name, picture
     * and avatar code fill the screen, and the status code decides whether the avatar grid is
     * built.
     */
    private fun createbserver() {
        profileViewModel.message.observe(this){
            it?.contentIfNotHandled?.let {
                // Kept for the status-code branches below, which show it as the snackbar text.
                message=it
                if(it=="Delayed network connection.Please try again later"){

                }

            }
        }

        profileViewModel.dobdata.observe(this) {
            it.contentIfNotHandled
        }

        profileViewModel.genderofuserdata.observe(this) {
            it.contentIfNotHandled
        }

        // The name from the profile prefills the edit field that the save button reads.
        profileViewModel.namesdata.observe(this) {
            it.contentIfNotHandled?.let {
                editprofileBinding.edUsername.setText(it)
                Log.v("leagedata", it)
            }
        }

        // The loader follows the view model's busy flag, in addition to the explicit
        // showProgressBar calls made before each request.
        profileViewModel.progStatusData.observe(this) {
            if (it)
                showProgressBar()
            else
                hideProgressBar()
        }

        // Loads the returned picture into ivProfile; the user icon stands in while loading and
        // when the load fails.
        profileViewModel.profilepicturedata.observe(this) {
            it.contentIfNotHandled?.let {
                Log.v("Visibility", "ImageView visibility: ${editprofileBinding.ivProfile.visibility}")
                Log.v("profilepic", it)
                Glide.with(this)
                    .load(it)
                    .apply(sendGlideRequest(this))
                    .placeholder(R.drawable.ic_user_icon)
                    .error(R.drawable.ic_user_icon)
                    .listener(object : RequestListener<Drawable> {
                        // Returning false lets Glide update the target itself
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .into(editprofileBinding.ivProfile)
            }
        }

        // createProfileiConsModel and createList read this value, so it has to be set before the
        // 200 code below is handled.
        profileViewModel.avtaarCodedata.observe(this) {
            it.contentIfNotHandled?.let {
                avtaarcode = it
            }
        }

        profileViewModel.isAvtaardata().observe(this) {
            it.contentIfNotHandled
        }

        profileViewModel.responsecodess.observe(this) {
            it.contentIfNotHandled?.let {
                // Success builds the eleven grid entries first and then the adapter that shows
                // them.
                if (it == "200") {
                    createProfileiConsModel()
                    createList()
                } else if (it == "500") {
                    // 500, 400, 404, 503 and 412 all show the last stored message.
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "400") {
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "404") {
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "503") {
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "412") {
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "411") {
                    // 411 and 401 clear the stored login data; Login opens and this screen
                    // finishes only if clearing reports success, otherwise the user stays here.
                    lifecycleScope
                        .launch {
                            val isCleared = StorePreference.clearStoreData(
                                this@EditProfile,
                                StorePreference.Keys.LOGINDATA
                            )
                            if (isCleared) {
                                startActivity(Intent(this@EditProfile, Login::class.java))
                                finish()
                            }
                        }
                } else if (it == "401") {
                    lifecycleScope
                        .launch {
                            val isCleared = StorePreference.clearStoreData(
                                this@EditProfile,
                                StorePreference.Keys.LOGINDATA
                            )
                            if (isCleared) {
                                startActivity(Intent(this@EditProfile, Login::class.java))
                                finish()
                            }
                        }
                } else {
                    // Any code not listed above, such as 403, shows the generic error text.
                    val text=getString(R.string.wrongmsg)

                    snackBarForRelativeLayout(
                        text,
                        "",
                        editprofileBinding.setUsernameLay
                    )
                }
            }
        }

    }

    /**
     * Observers for UpdateProfileViewModel, which handles both name saves and picture updates.
     */
    private fun createobserverfrupdateprogfile() {
        updateProfileViewModel.message.observe(this){
            it?.contentIfNotHandled?.let {
                message=it
                // Any message except the delayed-connection text is shown right away.
                if (it=="Delayed network connection.Please try again later"){

                }else{
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                }

            }
        }
        // Same loader binding as for the profile view model, so either view model can hide a
        // loader the other one showed.
        updateProfileViewModel.progStatusData.observe(this) {
            if (it)
                showProgressBar()
            else
                hideProgressBar()
        }


        updateProfileViewModel.responsecodess.observe(this) {
            it.contentIfNotHandled?.let {
                if (it == "200") {

                    // With page "0" the screen closes only after a name save; after a picture
                    // update profileiamge is 1 and the user stays. Any other page value opens
                    // SuccessPage and finishes here, whichever update it was.
                    if (fromwhichpage == "0") {
                        if(profileiamge==0){
                            finish()
                        }
                    } else {
                        val intent = Intent(
                            this,
                            SuccessPage::class.java
                        )
                        startActivity(intent)
                        finish()
                    }


                } else if (it == "500") {
                    // 500, 400, 404 and 412 show the stored message; 503 and codes not listed here
                    // get no reaction.
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "400") {
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "404") {
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "412") {
                    snackBarForRelativeLayout(message!!, "", editprofileBinding.setUsernameLay)
                } else if (it == "411") {
                    // 411 and 401 clear login data and go to Login, as in the profile observer.
                    lifecycleScope
                        .launch {
                            val isCleared = StorePreference.clearStoreData(
                                this@EditProfile,
                                StorePreference.Keys.LOGINDATA
                            )
                            if (isCleared) {
                                startActivity(Intent(this@EditProfile, Login::class.java))
                                finish()
                            }
                        }
                } else if (it == "401") {
                    lifecycleScope
                        .launch {
                            val isCleared = StorePreference.clearStoreData(
                                this@EditProfile,
                                StorePreference.Keys.LOGINDATA
                            )
                            if (isCleared) {
                                startActivity(Intent(this@EditProfile, Login::class.java))
                                finish()
                            }
                        }
                }

            }
        }

    }

    /**
     * Binds the header views and the save button; the local val only shortens the references
     * below.
     */
    private fun attachvView() {
        val editprofileBinding = editprofileBinding
        editprofileBinding.ivProfile.visibility = View.VISIBLE
        // attachvView runs after getDetails, so this listener replaces the onBackPressed listener
        // getDetails set for page "0"; a view keeps only its last click listener.
        editprofileBinding.back.setOnClickListener {
            finish()
        }

        // The name label and the image header also close the screen.
        editprofileBinding.name.setOnClickListener {
            finish()
        }

        editprofileBinding.relayoutimage.setOnClickListener {
            finish()
        }

        editprofileBinding.continueButton.setOnClickListener(View.OnClickListener {
            // Only an exactly empty field is rejected; a name made of spaces passes and is sent.
            if (editprofileBinding.edUsername.text.toString() == "") {
                val text=getString(R.string.enter_your_user_name)
                snackBarForRelativeLayout(
                    text,
                    "",
                    editprofileBinding.setUsernameLay
                )
            } else {
                // Marks this as a name save, so a 200 from the update observer finishes a "0"
                // screen.
                profileiamge = 0
                updateProfile(editprofileBinding.edUsername.text.toString())
            }
        })
    }

    /**
     * Shows the loader and sends the current token with the new name; the answer arrives through
     * the update observers.
     */
    private fun updateProfile(name: String) {
        showProgressBar()
        updateProfileViewModel.updateprofile(authToken, name)
    }

    /**
     * Connected dismisses the no-internet dialog; Disconnected or Slow opens one unless one is
     * already showing, so repeated bad states do not stack dialogs.
     */
    private fun internetChecking() {
        // Observe network status
        checkInternetConnection.observe(this@EditProfile) { status ->
            latestNetworkStatus = status
            if (status is NetworkStatus.Connected) {
                // Dismiss the "No Internet" dialog when connected
                noInternetDialog?.dismiss()
                noInternetDialog = null
            } else if (status is NetworkStatus.Disconnected || status is NetworkStatus.Slow) {
                // Show "No Internet" dialog if not already shown
                if (noInternetDialog?.isShowing != true) {
                    // onRetry asks getCurrentNetworkStatus for a fresh status and dismisses the
                    // dialog if that result is Connected; onDismiss does nothing.
                    noInternetDialog = NoInternetDialogUtil.showNoInternetDialog(
                        this@EditProfile, { latestNetworkStatus },
                        onRetry = {
                            latestNetworkStatus = getCurrentNetworkStatus(this)
                            if (latestNetworkStatus is NetworkStatus.Connected) {
                                noInternetDialog?.dismiss()
                                noInternetDialog = null
                            }
                        },
                        onDismiss = { }
                    )
                }
            }
        }
    }

    /**
     * Returns Disconnected at once in both branches. When a network is active it also starts
     * measureHttpLatency on the IO dispatcher, and if that reports Connected the coroutine, back
     * on the main dispatcher, dismisses the no-internet dialog; Slow or Disconnected leaves it
     * open.
     */
    private fun getCurrentNetworkStatus(context: Context): NetworkStatus {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return if (activeNetworkInfo?.isConnected == true) {
            coroutineScope.launch {
                val status = withContext(Dispatchers.IO) {
                    measureHttpLatency()
                }
                if (status is NetworkStatus.Connected) {
                    noInternetDialog?.dismiss()
                    noInternetDialog = null
                }
            }
            NetworkStatus.Disconnected
        } else {
            NetworkStatus.Disconnected
        }
    }


    /**
     * Can block for several seconds, so it belongs off the main thread. Each try resolves the host
     * and probes it with isReachable; the result is the mean of the successful tries, for example
     * 40 and 60 ms with one failure giving 50, or Long.MAX_VALUE when all three fail.
     */
    fun measurePingLatency(host: String): Long {
        val pingCount = 3 // Send 3 pings
        var totalLatency = 0L
        var successfulPings = 0

        repeat(pingCount) {
            // Timing starts before the name lookup, so slow resolution counts as latency.
            val startTime = System.currentTimeMillis()
            try {
                val inetAddress = InetAddress.getByName(host)
                if (inetAddress.isReachable(HTTP_TIMEOUT_MS)) {
                    val pingTime = System.currentTimeMillis() - startTime
                    totalLatency += pingTime
                    successfulPings++
                }
            } catch (e: IOException) {
                // Ping failed for this attempt
            }
        }

        return if (successfulPings > 0) totalLatency / successfulPings else Long.MAX_VALUE
    }

    // Measure HTTP latency
    fun measureHttpLatency(): NetworkStatus {
        // Each URL gets its own timer, so a failed first URL does not add to the second one's
        // latency: if the first times out and the second returns 200 after 300 ms, the result is
        // Connected.
        for (url in HTTP_URLS) {
            val startTime = System.currentTimeMillis()
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.connectTimeout = HTTP_TIMEOUT_MS
                connection.readTimeout = HTTP_TIMEOUT_MS
                val responseCode = try {
                    connection.connect()
                    connection.responseCode
                } finally {
                    // Runs even when connect or responseCode throws, so a failed attempt does not
                    // leave the connection open before the next URL is tried.
                    connection.disconnect()
                }
                val latency = System.currentTimeMillis() - startTime
                println("HTTP $url latency in getCurrentNetworkStatus: $latency ms")
                // A 3xx, 4xx or 5xx answer moves on to the next URL instead of returning.
                if (responseCode in 200..299) {
                    return if (latency > PING_THRESHOLD_MS) NetworkStatus.Slow else NetworkStatus.Connected
                }
            } catch (e: IOException) {
                println("HTTP $url error in getCurrentNetworkStatus: ${e.message}")
            }
        }
        // Reached when no URL gave a 2xx answer, whether through error codes, timeouts or other
        // IOExceptions.
        return NetworkStatus.Disconnected
    }

    /**
     * Three-column grid over the entry list; the adapter receives this activity as click listener
     * together with avtaarcode, so the list and the code must both be set by now.
     */
    private fun createList() {
        val layoutManager = GridLayoutManager(this, 3)  // 3 is the number of columns
        editprofileBinding.avatarlist.layoutManager = layoutManager
        profileadapter = ProfileImageAdapter(this, EditProfilelist!!, this, avtaarcode!!)
        editprofileBinding.avatarlist.adapter = profileadapter
        val itemDecoration = ItemOffsetDecoration(this, R.dimen.item_offset)
        editprofileBinding.avatarlist.addItemDecoration(itemDecoration)
    }


    /**
     * Appends the camera entry (id "1") and gallery entry (id "2"), whose ids imageclick matches,
     * then nine bundled avatars with imageIds 1001 to 1009. The loop marks the entry whose imageId
     * equals avtaarcode as a number: "1003" selects avatartwo, while a code matching no imageId
     * selects nothing.
     */
    private fun createProfileiConsModel() {
        EditProfilelist?.add(PeofileImageModel("1", 0, R.drawable.ic_camera))
        EditProfilelist?.add(PeofileImageModel("2", 11, R.drawable.ic_gallery))
        EditProfilelist?.add(PeofileImageModel("3", 1001, R.mipmap.avatarzero))
        EditProfilelist?.add(PeofileImageModel("4", 1002, R.mipmap.avatarone))
        EditProfilelist?.add(PeofileImageModel("5", 1003, R.mipmap.avatartwo))
        EditProfilelist?.add(PeofileImageModel("6", 1004, R.mipmap.avatarthree))
        EditProfilelist?.add(PeofileImageModel("7", 1005, R.mipmap.avatarfour))
        EditProfilelist?.add(PeofileImageModel("8", 1006, R.mipmap.avatarfive))
        EditProfilelist?.add(PeofileImageModel("9", 1007, R.mipmap.avatarsix))
        EditProfilelist?.add(PeofileImageModel("10", 1008, R.mipmap.avatarseven))
        EditProfilelist?.add(PeofileImageModel("11", 1009, R.mipmap.avatareight))
        try {
            EditProfilelist?.forEach { imageModel ->
                // Set isSelected for the image that matches avtaarcode
                if (imageModel.imageId == avtaarcode!!.toInt()) {
                    imageModel.isSelected = true
                }
            }
        } catch (e: Exception) {
            // Missing or non-numeric avatar code leaves nothing selected
        }

    }

    /**
     * Page "1" ignores the back press and the screen stays; every other value, null included,
     * finishes it.
     */
    override fun onBackPressed() {

        if( fromwhichpage == "1"){

        }else{
            finish()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("currentPhotoPath", currentPhotoPath)
    }

    /**
     * The low-battery dialog is dismissed before super.onDestroy so its window is not leaked. The
     * receiver is unregistered only if still held; its own callback may already have unregistered
     * it and cleared the field, and unregistering twice throws IllegalArgumentException.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        coroutineScope.cancel()
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Creates the loader dialog and the empty entry list, then registers the battery receiver.
     * ACTION_BATTERY_CHANGED is a sticky broadcast, so registration delivers the current level
     * right away. The lambda given to the receiver unregisters it and nulls the field, which tells
     * onDestroy not to unregister again.
     */
    private fun initview() {

        DeveloperOptionsChecker.blockScreenCapture(this)

        dialog = progressDialog(this)
        EditProfilelist = ArrayList()
        // Initialize receiver in onCreate
        batteryLevelReceiver = BatteryLevelReceiver(this, batteryViewModel) {
            batteryLevelReceiver?.let {
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    private fun getDetails() {
        // The token is read in lifecycleScope while the code below continues; the log line,
        // showprofile and the first upload all read authToken, so they need the assignment to have
        // happened first.
        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(
                this@EditProfile,
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).toString()
        }

        Log.v("authToken", authToken)
        // Stored in preferences as "fromwhichpagefrprofile", then used to choose the start: "0"
        // fetches the profile, anything else uploads the first avatar.
        fromwhichpage = intent.getStringExtra("fromwhichpage")
        default_pre?.edit()?.putString("fromwhichpagefrprofile", fromwhichpage)?.apply()
        if (fromwhichpage == "0") {
            editprofileBinding.back.visibility = View.VISIBLE
            editprofileBinding.back.setOnClickListener(View.OnClickListener { v: View? ->
                onBackPressed()
            })
            showprofile()
        } else {
            editprofileBinding.back.visibility = View.GONE
            firstavatarupload()
        }
    }

    /**
     * Builds an android.resource URI for avatarzero, shows it, and uploads it with isAvatar 1 and
     * code "1001", the imageId createProfileiConsModel gives avatarzero. The package name is
     * written out in the URI, so it has to match the application's package for contentResolver to
     * open it.
     */
    private fun firstavatarupload() {
        val uri: Uri =
            Uri.parse("android.resource://com.raldalor.platform/" + R.mipmap.avatarzero)
        Glide.with(this)
            .load(uri.toString())
            .apply(sendGlideRequest(this))
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(editprofileBinding.ivProfile)

        showProgressBar()
        uploadImage(uri, 1, "1001")
    }

    /**
     * Shows the loader and requests the profile; the answer arrives through the observers in
     * createbserver.
     */
    private fun showprofile() {
        showProgressBar()
        profileViewModel.getprofile(this.authToken)
    }

    private fun showProgressBar() {
        showDialogLoader()
    }

    private fun hideProgressBar() {
       dialog.dismiss()
    }

    /**
     * Shows the loader only once initview has created it; a request started earlier runs without
     * one.
     */
    private fun showDialogLoader() {
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    /**
     * Turns the picture at uri into a PNG file through bitmapToFile and posts it as multipart part
     * "profile_picture", with isAvatar as plain text and the avatar code only when given: camera
     * and gallery pass 0 and no code, bundled avatars pass 1 and their imageId. Failures before
     * the call is queued end in the catch below with a snackbar.
     */
    @SuppressLint("Recycle")
    private fun uploadImage(uri: Uri, isAvatar: Int, avatarCode: String? = null) {
        try {
            // Convert URI to Bitmap and File
            val inputStream = contentResolver.openInputStream(uri)
            // decodeStream returns null for data it cannot decode; assigning that to the non-null
            // Bitmap throws, and the outer catch reports it.
            val bitmap: Bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            val file = bitmapToFile(bitmap, fileNameToSave) ?: run {
                hideProgressBar()
                snackBarForRelativeLayout("Error creating file from image", "", editprofileBinding.setUsernameLay)
                return
            }

            // Prepare the image request body and part
            val imageRequestBody = file.asRequestBody("image/*".toMediaTypeOrNull())
            val imagePart = MultipartBody.Part.createFormData("profile_picture", file.name, imageRequestBody)

            // Prepare optional request bodies for isAvatar and avatarCode
            val isAvatarRequestBody = isAvatar.toString().toRequestBody("text/plain".toMediaTypeOrNull())
            val avatarCodeRequestBody = avatarCode?.toRequestBody("text/plain".toMediaTypeOrNull())

            // Initialize the UploadImageService
            val apiInterface = UploadimageService(applicationContext)
            val auth = "Bearer $authToken"

            // Make the network request
            val call = apiInterface.uploadImage(auth, imagePart, isAvatarRequestBody, avatarCodeRequestBody)
            // Retrofit's enqueue runs the request off the main thread and on Android delivers both
            // callbacks on the main thread, so they update views directly.
            call.enqueue(object : retrofit2.Callback<ResponseBody> {
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    hideProgressBar()
                    Log.d("UploadImage", "onFailure: $t")
                    snackBarForRelativeLayout("Image upload failed", "", editprofileBinding.setUsernameLay)
                }

                override fun onResponse(call: Call<ResponseBody>, response: retrofit2.Response<ResponseBody>) {
                    hideProgressBar()
                    if (response.isSuccessful) {
                        // A missing body becomes an empty string, and an empty or non-JSON body
                        // makes the JSONObject constructor throw.
                        val responseString = response.body()?.string() ?: ""
                        Log.d("UploadImage", "onResponse Success: $responseString")

                        // Parse the JSON response
                        val successPayloadJsonObject = JSONObject(responseString)
                        val message = successPayloadJsonObject.getString("message")
                        // Expects a "message" string and a "data" object holding
                        // "profile_picture"; that URL is stored under "userprofilepic".
                        val profilePicture = successPayloadJsonObject.getJSONObject("data").getString("profile_picture")

                        // Update shared preferences with the new profile picture URL
                        default_pre?.edit()?.putString("userprofilepic", profilePicture)?.apply()
                        snackBarForRelativeLayoutsuccess(message, "", editprofileBinding.setUsernameLay)

                        // Update profile view model based on isAvatar
                        if (isAvatar == 0) {
                            // A photo (isAvatar 0) is recorded as (token, "", 0, 0), and in the
                            // other branch an avatar with imageId 1004 as (token, "", 1004, 1);
                            // both set profileiamge to 1, so the update observer keeps a "0"
                            // screen open.
                            profileiamge = 1
                            showProgressBar()
                            updateProfileViewModel.updateprofileforImage(authToken, "", isAvatar, 0)
                        } else {
                            profileiamge = 1
                            showProgressBar()
                            updateProfileViewModel.updateprofileforImage(authToken, "", avatarCode!!.toInt(), isAvatar)
                        }
                    } else {
                        // Handle error response
                        handleErrorResponse(response)
                    }
                }
            })
        } catch (e: Exception) {
            hideProgressBar()
            Log.e("UploadImage", "Error uploading image", e)
            snackBarForRelativeLayout("Unexpected error occurred", "", editprofileBinding.setUsernameLay)
        }
    }

    /**
     * Maps the status code to snackbar text, 500 giving "Unexpected error: 500". 411 and 403 also
     * clear login data and open Login once clearing succeeds, so 403 shows the generic text yet
     * still logs the user out.
     */
    private fun handleErrorResponse(response: retrofit2.Response<ResponseBody>) {
        val errorMessage = when (response.code().toString()) {
            "200" -> "Operation successful."
            "201" -> "Resource created successfully."
            "404" -> "Resource not found."
            "411" -> "Access forbidden. Please log in again."
            else -> "Unexpected error: ${response.code()}"
        }
        snackBarForRelativeLayout(errorMessage, "", editprofileBinding.setUsernameLay)

        // Navigate to Login for specific error codes
        if (response.code().toString() == "411" || response.code() == 403) {
            lifecycleScope.launch {
                val isCleared = StorePreference.clearStoreData(
                    this@EditProfile,
                    StorePreference.Keys.LOGINDATA
                )
                if (isCleared) {
                    startActivity(Intent(this@EditProfile, Login::class.java))
                    finish()
                }
            }
        }

    }

    /**
     * Asks the system document picker for openable images with multiple selection allowed; the
     * result goes to gallLauncher.
     */
    private fun openGalleryAndSelectPictures() {
        val galleryintent =
            Intent(Intent.ACTION_OPEN_DOCUMENT)
        galleryintent.addCategory(Intent.CATEGORY_OPENABLE)
        galleryintent.setType("image/*")
        galleryintent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true) //Allow multiple selection

        gallLauncher.launch(galleryintent)
    }

    /**
     * Registered as a property initializer, while the activity is being constructed, which meets
     * the rule that registerForActivityResult be called before the activity starts. On success the
     * image is decoded with its EXIF rotation, scaled to fit 512 by 512, saved as a new JPEG,
     * shown, put on the gallery tile and uploaded with isAvatar 0; failure or cancel restores the
     * adapter's previous selection.
     */
    private val gallLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            val data = result.data
            // With multiple selection the URIs arrive in the clip data; only the first one is used.
            val imageUri = data?.data ?: data?.clipData?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.uri

            if (imageUri != null) {
                try {
                    // Get Bitmap from Uri
                    val originalBitmap: Bitmap = getBitmapFromUri(imageUri)

                    // Resize Bitmap
                    val resizedBitmap = resizeBitmap(originalBitmap, 512, 512) // Adjust dimensions as needed

                    // Save resized Bitmap and get new Uri
                    val newImageUri = saveResizedImage(resizedBitmap)

                    // Load into your profile
                    Glide.with(this)
                        .load(newImageUri)
                        .apply(sendGlideRequest(this))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(editprofileBinding.ivProfile)

                    // The adapter is created only after the profile request returns 200; until then
                    // the grid is not updated.
                    profileadapter?.updateImage("2", newImageUri)
                    profileadapter?.flagtime?.postValue("8")

                    showProgressBar()
                    uploadImage(newImageUri, 0)

                } catch (e: Exception) {
                    e.printStackTrace()
                    snackBarForRelativeLayout("Image processing failed", "", editprofileBinding.setUsernameLay)
                    profileadapter?.restoreLastSelection()
                }
            } else {
                profileadapter?.restoreLastSelection()

            }
        } else {
            profileadapter?.restoreLastSelection()
            snackBarForRelativeLayout("Gallery selection cancelled", "", editprofileBinding.setUsernameLay)

        }
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE. Otherwise the camera writes to a new
     * file reached through a FileProvider URI whose authority, the package name plus ".provider",
     * must match a declared provider or getUriForFile throws; the result returns to
     * onActivityResult under CAMERA_IMAGE_REQ_CODE.
     */
    private fun dispatchTakePictureIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            // Create the File where the photo should go
            var photoFile: File? = null
            try {
                photoFile = createImageFile()
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                currentPhotoPath = photoFile.absolutePath
                Log.v("currentPhotoPath", currentPhotoPath.toString())
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "$packageName.provider",
                    photoFile
                )
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, CAMERA_IMAGE_REQ_CODE)
            } else {
                snackBarForRelativeLayout("Failed to create image file", "", editprofileBinding.setUsernameLay)
            }
        }
    }

    /**
     * createTempFile inserts a random part between prefix and suffix, so two files made in the
     * same second still differ. A null storage directory, returned when shared storage is
     * unavailable, makes createTempFile fall back to the system temporary directory.
     */
    @Throws(IOException::class)
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        val image = File.createTempFile(
            "JPEG_$timeStamp" + "_",
            ".jpg",
            storageDir
        )
        currentPhotoPath = image.absolutePath
        return image
    }

    /**
     * Handles only the camera result. The captured file is decoded, rotated, scaled and saved as a
     * separate JPEG; that copy is announced to the media scanner, shown and uploaded, while the
     * camera tile receives the original file's URI. Every failure or cancel clears flagtime and
     * restores the adapter's previous selection.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, @Nullable data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAMERA_IMAGE_REQ_CODE) {
            // Handle result from camera
            if (resultCode == RESULT_OK) {
                if (!currentPhotoPath.isNullOrBlank()) {
                    val file = File(currentPhotoPath)
                    val contentUri: Uri = Uri.fromFile(file)

                    val newImageUri: Uri = try {
                        // Get Bitmap from Uri
                        val originalBitmap: Bitmap = getBitmapFromUri(contentUri)

                        // Resize Bitmap
                        val resizedBitmap = resizeBitmap(originalBitmap, 512, 512) // You can adjust dimensions as needed

                        // Save resized image to a file
                        saveResizedImage(resizedBitmap)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        profileadapter?.flagtime?.postValue("")
                        profileadapter?.restoreLastSelection()
                        snackBarForRelativeLayout("Image processing failed", "", editprofileBinding.setUsernameLay)
                        return
                    }

                    // Notify the media store of the new image
                    val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    mediaScanIntent.data = newImageUri
                    this.sendBroadcast(mediaScanIntent)

                    // Load into your profile
                    Glide.with(this)
                        .load(newImageUri)
                        .apply(sendGlideRequest(this))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(editprofileBinding.ivProfile)

                    profileadapter?.updateImage("1", contentUri)
                    profileadapter?.flagtime?.postValue("11")

                    showProgressBar()
                    uploadImage(newImageUri, 0)
                } else {
                    profileadapter?.flagtime?.postValue("")
                    profileadapter?.restoreLastSelection()
                    snackBarForRelativeLayout("Failed to capture image", "", editprofileBinding.setUsernameLay)
                }

            } else {

                profileadapter?.flagtime?.postValue("")
                profileadapter?.restoreLastSelection()
                snackBarForRelativeLayout("Camera cancelled", "", editprofileBinding.setUsernameLay)

            }
        }
    }

    /**
     * Each call creates a new, uniquely named JPEG at quality 100. A write failure is logged and
     * rethrown.
     */
    private fun saveResizedImage(bitmap: Bitmap): Uri {
        // Generate a unique filename
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        // getExternalFilesDir returns null when shared storage is unavailable; the !! then throws,
        // and the callers' catch blocks report it as failed processing.
        val storageDir: File = getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!
        val resizedFile = File.createTempFile(
            "JPEG_RESIZED_$timeStamp" + "_",
            ".jpg",
            storageDir
        )

        // Compress Bitmap to File
        try {
            FileOutputStream(resizedFile).use { fos ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos) // 100 for max quality
                fos.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }

        // Return the Uri of the new file
        return Uri.fromFile(resizedFile)
    }

    /**
     * Decodes at full size, then rotates by the EXIF angle, opening the URI a second time because
     * use closes the first stream. A missing file gives a 1 by 1 bitmap that the callers scale to
     * 512 by 512 and upload; undecodable data makes the !! throw, which the callers catch.
     */
    private fun getBitmapFromUri(uri: Uri): Bitmap {
        return try {
            val inputStream = contentResolver.openInputStream(uri)
            val options = BitmapFactory.Options().apply {
                inSampleSize = 1
            }
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it, null, options) }

            // Get the EXIF orientation data
            val orientation = getOrientationFromExif(uri)

            // Rotate Bitmap if necessary
            rotateBitmap(bitmap!!, orientation)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Maps the three pure rotation tags to degrees; normal, missing, mirrored or transposed
     * orientations give 0, as does an IOException while reading.
     */
    private fun getOrientationFromExif(uri: Uri): Float {
        val orientation = try {
            val inputStream = contentResolver.openInputStream(uri)
            val exif = inputStream!!.use { ExifInterface(it) }
            exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: IOException) {
            e.printStackTrace()
            return 0f
        }

        return when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
    }

    /**
     * A 90 degree turn swaps the sides, so 4000 by 3000 becomes 3000 by 4000; filtering smooths
     * the resampled pixels.
     */
    private fun rotateBitmap(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    /**
     * Scales so the longer side equals its target and the other side keeps the aspect ratio. With
     * 512 by 512, 4000 by 3000 gives a ratio of 1.333 and 512 by 384, 3000 by 4000 gives 384 by
     * 512, and a square becomes 512 by 512. Smaller images are enlarged the same way, 200 by 100
     * becoming 512 by 256.
     */
    private fun resizeBitmap(bitmap: Bitmap, targetWidth: Int, targetHeight: Int): Bitmap {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        val aspectRatio = originalWidth.toFloat() / originalHeight

        var newWidth = targetWidth
        var newHeight = targetHeight

        if (originalWidth > originalHeight) {
            newHeight = (targetWidth / aspectRatio).toInt()
        } else {
            newWidth = (targetHeight * aspectRatio).toInt()
        }

        return Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true)
    }


    /**
     * Always writes to the same path in the app's external Pictures directory, so each call
     * replaces the previous file. PNG is lossless, so the quality argument has no effect. On an
     * exception null is returned.
     */
    fun bitmapToFile(bitmap: Bitmap, fileNameToSave: String): File? { // File name like "image.png"
        var file: File? = null
        return try {
            file = File(applicationContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
                .toString() + File.separator + fileNameToSave)
            // createNewFile leaves an existing file in place; the FileOutputStream below truncates
            // it, so the new bytes replace the old ones completely.
            file.createNewFile()
            Log.v("mcurrentphotopath", file.toString())
            //Convert bitmap to byte array
            val bos = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, bos)
            val bitmapdata = bos.toByteArray()

            //write the bytes in file
            val fos = FileOutputStream(file)
            fos.write(bitmapdata)
            fos.flush()
            fos.close()
            file
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Tile "1" opens the camera, asking for the CAMERA permission first if needed; tile "2" opens
     * the picker. Any other tile is a bundled avatar: its URI, which must not be null, is shown
     * and uploaded with isAvatar 1 and its imageId as the code, so the tile with imageId 1003
     * uploads "1003".
     */
    override fun imageclick(id: String, uri: Uri?, imageId: Int) {
        if ((id == "1")) {
            val permission = Manifest.permission.CAMERA
            val grant = ContextCompat.checkSelfPermission(this, permission)
            if (grant != PackageManager.PERMISSION_GRANTED) {
                val permission_list = arrayOfNulls<String>(1)
                permission_list[0] = permission
                ActivityCompat.requestPermissions(this, permission_list, CAMERA_IMAGE_REQ_CODE)
            } else {
                dispatchTakePictureIntent()
            }
        } else if (id == "2") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S_V2
            ) {
                openGalleryAndSelectPictures()  // API 32 and above
            } else {
                openGalleryAndSelectPictures()
            }

        } else {
            Log.v("imageclickuri", uri.toString())
            Glide.with(this)
                .load(uri)
                .apply(sendGlideRequest(this))
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(editprofileBinding.ivProfile)

            showProgressBar()
            uploadImage(uri!!, 1, imageId.toString())
        }
    }

    /**
     * A grant opens the camera at once; a denial, or an empty result when the request was
     * interrupted, shows a snackbar instead.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == CAMERA_IMAGE_REQ_CODE) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dispatchTakePictureIntent()
            } else {
                snackBarForRelativeLayout("You have to allow the permission to access the camera", "", editprofileBinding.setUsernameLay)

            }
        }
    }

}
