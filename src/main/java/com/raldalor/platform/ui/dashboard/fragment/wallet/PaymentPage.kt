/*
 * Loads the payment page whose address arrives in the "paymenturl" intent extra into a
 * JavaScript-enabled WebView. A progress dialog is shown while each page loads, and the screen is
 * kept on with capture blocked. The page can close the activity through the JSBridge object, and
 * the name and back views also finish it. The developer-options check runs on create and again on
 * every resume.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.WindowManager
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.raldalor.platform.R
import com.raldalor.platform.databinding.PaymentpageBinding
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog

class PaymentPage : AppCompatActivity() {

    lateinit var paymentpageBinding: PaymentpageBinding

    var paymenturl: String? = null
    var orderId: String? = null
    lateinit var dialog : Dialog


    /**
     * Order matters here: initView creates the dialog and getDetails reads the URL, both before
     * initializeSettings starts loading, so onPageStarted finds the dialog ready.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentpageBinding = PaymentpageBinding.inflate(layoutInflater)
        setContentView(paymentpageBinding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this,R.color.black)

        developerOptionChecker()
        initView()
        getDetails()
        attachView()
        initializeSettings()
    }

    override fun onResume() {
        super.onResume()
        // Repeated here so returning from system settings is checked again.
        developerOptionChecker()
    }
    private fun developerOptionChecker(){
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }


    /**
     * Page scripts can call JSBridge.getQuitGame(...), and any argument is ignored. The context
     * must be an Activity, because it is cast to one; initializeSettings passes this activity.
     */
    class JSBridge(private val context: Context) {
        @JavascriptInterface
        fun getQuitGame(data : String){
            ((context) as Activity).finish()
        }

    }
    private fun attachView() {
        paymentpageBinding.name.setOnClickListener {
            finish()
        }

        paymentpageBinding.back.setOnClickListener {
            finish()
        }

    }


    private fun initializeSettings() {
        val bridge = JSBridge(this)
        paymentpageBinding.jsGameWV.isVerticalScrollBarEnabled = false
        paymentpageBinding.jsGameWV.isHorizontalFadingEdgeEnabled = false
        paymentpageBinding.jsGameWV.isFocusable = true
        paymentpageBinding.jsGameWV.isFocusableInTouchMode = true

        // Disable file access
        paymentpageBinding.jsGameWV.settings.allowFileAccess = false
        paymentpageBinding.jsGameWV.settings.allowContentAccess = false

        // WebView settings
        paymentpageBinding.jsGameWV.settings.apply {
            builtInZoomControls = false
            javaScriptEnabled = true
            domStorageEnabled = true
            // An HTTPS page may not load HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            loadWithOverviewMode = true
            paymentpageBinding.jsGameWV.setBackgroundColor(Color.WHITE)
            displayZoomControls = true
            supportZoom()
            useWideViewPort = true
            // Lets page script open windows without a user gesture.
            javaScriptCanOpenWindowsAutomatically = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING
        }

        paymentpageBinding.jsGameWV.addJavascriptInterface(bridge, "JSBridge")

        // forceDark exists only from API 29 on, so older devices skip it. Turning it off stops
        // WebView from darkening the payment page itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            paymentpageBinding.jsGameWV.settings.forceDark = WebSettings.FORCE_DARK_OFF
        }
        paymentpageBinding.jsGameWV.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning false keeps every navigation, including redirects, inside this WebView
                // rather than handing it to another app.
                return false
            }

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                showProgressBar()
            }

            override fun onPageFinished(view: WebView, url: String?) {
                hideProgressBar()
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError?
            ) {
                // Log load errors
                Log.v("WebViewError", "Error loading: ${error?.description}")
            }
        }



        paymentpageBinding.jsGameWV.loadUrl(paymenturl.toString())
    }


    private fun getDetails() {
        paymenturl = intent.getStringExtra("paymenturl")
        orderId = intent.getStringExtra("orderId")
        // The !! throws if the "paymenturl" extra is missing, so callers must always supply it.
        Log.v("Paymenturl", paymenturl!!)


    }

    private fun initView() {
        DeveloperOptionsChecker.blockScreenCapture(this@PaymentPage)
        dialog = progressDialog(this)

    }

    private fun showProgressBar() {

        showDialogLoader()
    }

    /**
     * Dismisses without the isInitialized check used when showing. This relies on initView having
     * assigned dialog before any page finishes loading.
     */
    private fun hideProgressBar() {

        dialog.dismiss()
    }

    private fun showDialogLoader() {

        // Guards against a page-start callback arriving before initView has created the dialog.
        if (this::dialog.isInitialized)
            dialog.show()

    }

}
