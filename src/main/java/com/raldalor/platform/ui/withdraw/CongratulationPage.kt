/*
 * Shows the result of a withdrawal request on a screen that starts in a success state and is
 * redrawn from the outcome reported by PayoutStatusViewModel. onCreate builds the view, creates
 * the progress dialog and reads the batch id from the launching intent. It then wires the continue
 * button and subscribes to the view model's LiveData streams. The message, batch status and batch
 * id observers only cache values in fields, and the response-code observer reads those fields to
 * choose the title, icon and text or a snackbar. Codes 401 and 411 clear the stored login data and
 * send the user to Login.
 */
package com.raldalor.platform.ui.withdraw

import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.R
import com.raldalor.platform.databinding.CongratulationpageBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.StorePreference.Keys
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.PayoutStatusViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * Hilt entry point, which lets the viewModels() delegate below get its PayoutStatusViewModel
 * through Hilt.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CongratulationPage : Hilt_CongratulationPage() {
    /**
     * Inflated at the start of onCreate, and every UI method here expects it to be set already.
     */
    lateinit var congratulationpageBinding: CongratulationpageBinding
    /**
     * Progress loader built in initview, then shown and dismissed by the progStatusData observer.
     */
    lateinit var dialog: Dialog
    lateinit var nointernetdialog: Dialog
    lateinit var authToken:String
    /**
     * Last message from the view model, shown in the snackbar for codes 201, 400, 404, 412 and
     * 500.
     */
    var message: String? = null
    /**
     * Decides which outcome the "200" branch draws; getdetails starts it at "SUCCESS" until the
     * view model delivers another value.
     */
    var batchstatus:String?=null
    /**
     * Batch id quoted in the result text, taken first from the "payoutbatchid" intent extra and
     * replaced by any value the view model delivers later.
     */
    var payoutbatchid:String?=null
    var default_pre: SharedPreferences? = MyApplication.default_pre
    var editor: SharedPreferences.Editor? = null
    /**
     * Scoped to this activity through viewModels(), so the same instance outlives configuration
     * changes such as rotation.
     */
    private val payoutStatusViewModel: PayoutStatusViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        congratulationpageBinding = CongratulationpageBinding.inflate(layoutInflater)
        setContentView(congratulationpageBinding.root)
        // The order matters here. initview creates the dialog before createObserver registers the
        // progress observer, whose hideDialog calls dismiss without checking. checkStatus draws
        // the default success state, which a later "200" response may overwrite.
        initview()
        getdetails()
        attachView()
        checkStatus()
        createObserver()
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the activity comes back to the foreground, not only on first launch, so
        // the developer-options check repeats.
        developerOptionChecker()
    }
    private fun developerOptionChecker(){
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }
    private fun createObserver()
    {
        // Only caches the text, which the snackbar branches of the response-code observer read
        // later.
        payoutStatusViewModel.message.observe(this) { e ->
            e.getContentIfNotHandled()?.let { message ->
                this@CongratulationPage.message = message
            }
        }

        // A value of true shows the loader and false dismisses it.
        payoutStatusViewModel.progStatusData.observe(this) { event ->
            if (event!!) {
                showDialog()
            } else {
                hideDialog()
            }
        }
        payoutStatusViewModel.batchstatusData.observe(this) { e ->
            e.getContentIfNotHandled()?.let { batchstatus ->
                this@CongratulationPage.batchstatus = batchstatus
            }
        }
        payoutStatusViewModel.payoutbatchidData.observe(this) { e ->
            e.getContentIfNotHandled()?.let { payoutbatchid ->
                this@CongratulationPage.payoutbatchid = payoutbatchid
            }
        }
        // The code arrives as a string, and the cached message, batchstatus and payoutbatchid
        // fields need to hold this response's values by the time it is handled.
        payoutStatusViewModel.responseCodes.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                when (it) {
                    "200" -> {
                        // For example, batchstatus "PENDING" with batch id "B1" gives the title
                        // Pending, the pending icon and a text quoting B1. Any other value that is
                        // not SUCCESS, including null, falls to the Sorry branch.
                        when(batchstatus){
                            "SUCCESS"->{
                                congratulationpageBinding.tvSuccess.setText("Congratulations")

                                congratulationpageBinding.appIcon.setBackgroundResource(
                                    R.drawable.ic_success
                                )

                                congratulationpageBinding.tvMessage.setText(
                                    "Your withdrawal request is processed successfully." +
                                            "Your bacth id is " +
                                            payoutbatchid +
                                            ". The withdrawal amout will get reflected in your provided iBan account."
                                )

                            }
                            "PENDING"->{
                                congratulationpageBinding.tvSuccess.setText("Pending")

                                congratulationpageBinding.appIcon.setBackgroundResource(
                                    R.drawable.ic_pending
                                )

                                congratulationpageBinding.tvMessage.setText(
                                    "Your withdrawal request is processed successfully." +
                                            "Your bacth id is " +
                                            payoutbatchid +
                                            ". The withdrawal amout will get verified by the iBan account on the details provided "
                                )

                            }

                            else->{
                                congratulationpageBinding.tvSuccess.setText("Sorry")

                                congratulationpageBinding.appIcon.setBackgroundResource(
                                    R.drawable.ic_fail
                                )

                                congratulationpageBinding.tvMessage.setText(
                                    "Your withdrawal request could not be processed. " +
                                            "Your bacth id is " +
                                            payoutbatchid +
                                            "." +
                                            "Please try after some time or check your paypal details once again before trying."
                                )
                            }
                        }

                    }

                    "201" -> {
                        // Codes 201, 500, 400, 404 and 412 all get the same handling and show the
                        // cached server message.
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            congratulationpageBinding.r1
                        )
                    }

                    "500" -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            congratulationpageBinding.r1
                        )
                    }

                    "400" -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            congratulationpageBinding.r1
                        )
                    }

                    "404" -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            congratulationpageBinding.r1
                        )
                    }

                    "412" -> {
                        snackBarForRelativeLayout(
                            message!!,
                            "",
                            congratulationpageBinding.r1
                        )
                    }

                    "411", "401" -> {
                        // Session no longer valid: clear stored login data and go back to login
                        lifecycleScope.launch {
                            // The clearing runs in lifecycleScope, so it is cancelled if the
                            // activity is destroyed first. Navigation happens only when the clear
                            // reports success; otherwise the user stays on this screen.
                            val isCleared = StorePreference.clearStoreData(
                                this@CongratulationPage,
                                Keys.LOGINDATA
                            )
                            if (isCleared) {
                                val i = Intent(
                                    this@CongratulationPage,
                                    Login::class.java
                                )
                                startActivity(i)
                                // Finishing here means Back from Login does not return to this
                                // page.
                                finish()
                            }
                        }
                    }

                    else -> {
                        // Any code not listed above shows the generic wrong-message string instead
                        // of the server text.
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            congratulationpageBinding.r1
                        )

                    }
                }
            }

        }
    }

    /**
     * Sets the initial success look without a batch id. It is called once from onCreate, before
     * any response code arrives.
     */
    private fun checkStatus() {


                congratulationpageBinding.tvSuccess.setText("Congratulations")

                congratulationpageBinding.appIcon.setBackgroundResource(
                    R.drawable.ic_success
                )

                        congratulationpageBinding.tvMessage.setText(
                    "Your withdrawal request is processed successfully. " +
                            "The withdrawal amout will get reflected in your provided iBan account."
                )


    }

    private fun showDialog() {
        showDialogLoader()
    }

    private fun hideDialog() {
        // Depends on initview having already assigned the lateinit dialog, since dismissing before
        // that would throw.
        dialog.dismiss()
    }

    private fun showDialogLoader() {
        // Skips showing if the dialog has not been created yet.
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }

    private fun initview() {
        DeveloperOptionsChecker.blockScreenCapture(this)
        dialog = progressDialog(this)
    }
    private fun attachView()
    {
        congratulationpageBinding.continueButton.setOnClickListener {
            val intent:Intent= Intent(this, MainHome::class.java)
            // Marks this page as the caller in the intent that opens MainHome.
            intent.putExtra("fromwhichpage","congratulationpage")
            startActivity(intent)
            // Finishing means Back from MainHome does not return to this result page.
            finish()
        }
    }
    private fun getdetails()
    {
        lifecycleScope.launch {
            // The token is assigned inside a coroutine, so authToken can only be read after this
            // has run; reading it earlier throws because it is lateinit.
            authToken= StorePreference.getStoredValue(this@CongratulationPage, Keys.LOGINDATA, Keys.TOKEN).toString()
        }
        payoutbatchid=intent.getStringExtra("payoutbatchid")
        // Default status, so the first "200" response draws the success layout unless the view
        // model has already sent a different status.
        batchstatus="SUCCESS"
    }
}
