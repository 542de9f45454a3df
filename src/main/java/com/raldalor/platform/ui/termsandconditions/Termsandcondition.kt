/*
 * Shows the terms page in a WebView and, when opened from login, lets the user accept it. onCreate
 * inflates the binding, hides the action bar, calls DeveloperOptionsChecker.blockScreenCapture,
 * builds a progress dialog and reads the origin extra. The origin decides whether the accept
 * button is shown and what it does. The dialog is shown on each page start and dismissed on its
 * finish, and every resume repeats the developer options check.
 */
package com.raldalor.platform.ui.termsandconditions

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.raldalor.platform.R
import com.raldalor.platform.databinding.TermsandconditionBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.network.UrlProvider
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.changeStatusColor
import com.raldalor.platform.util.progressDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Terms and conditions page (extra "fromwhichpage": "login" or "mainhome"), the twin of
 * Privacypolicy. Opened from login, "I understand" records "chekbox" and returns to Login, whose
 * terms box then shows checked.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class Termsandcondition : Hilt_Termsandcondition() {
    /**
     * Null when the extra is missing; the accept button then stays hidden.
     */
    var fromwhichpage: String? = null
    /**
     * Must be assigned before the WebView client below can fire, because both callbacks use it.
     */
    lateinit var dialog: Dialog
    lateinit var termsandconditionBinding: TermsandconditionBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        termsandconditionBinding = TermsandconditionBinding.inflate(layoutInflater)
        setContentView(termsandconditionBinding.root)
        supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        DeveloperOptionsChecker.blockScreenCapture(this)
        // Built before loadUrl so onPageStarted never reads the lateinit field unset.
        dialog = progressDialog()
        fromwhichpage = intent.getStringExtra("fromwhichpage")
        termsandconditionBinding.apply {
            back.setOnClickListener { finish() }
            name.setOnClickListener { finish() }
            name.text = getString(R.string.terms_conditions)
            // Any other value, including null or mainhome, hides the button.
            underStand.visibility = if (fromwhichpage == "login") View.VISIBLE else View.GONE
            underStand.setOnClickListener {
                if (fromwhichpage == "login") {
                    // The safe calls mean nothing is saved when default_pre is null, but Login is
                    // still started.
                    MyApplication.default_pre?.edit()?.putString("chekbox", "chekbox")?.apply()
                    // FLAG_ACTIVITY_CLEAR_TOP returns to an existing Login in the task, closing
                    // activities above it, instead of stacking a new one.
                    startActivity(Intent(this@Termsandcondition, Login::class.java)
                        .putExtra("termspage", "loginpage").addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP))
                }
                // Runs for every origin, so the page closes whether or not anything was recorded.
                finish()
            }
            webview.setBackgroundColor(Color.WHITE)
            webview.settings.javaScriptEnabled = true
            webview.settings.domStorageEnabled = true
            webview.webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) { dialog.show() }
                override fun onPageFinished(view: WebView?, url: String?) { dialog.dismiss() }
            }
            // Loaded last, after the client is set, so the first page start already shows the
            // dialog.
            webview.loadUrl(UrlProvider.url("https://www.app-site.example/terms-and-conditions/"))
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only at creation, so the check repeats whenever the page
        // returns to the foreground.
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }
}
