/*
 * An onboarding screen reads the device's Android ID at creation, keeps the display on, hides the
 * action bar and recolours the system bars. On every resume it calls DeveloperOptionsChecker.
 * Tapping the start button saves the ID in a coroutine, opens Login and finishes this activity.
 */
package com.raldalor.platform.ui.onboarding

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.R
import com.raldalor.platform.databinding.OnboardingscreenBinding
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusBarAndNavigationBarColor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class OnBoardingScreen : Hilt_OnBoardingScreen() {
    lateinit var onboardingscreenBinding: OnboardingscreenBinding
    lateinit var deviceId: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onboardingscreenBinding = OnboardingscreenBinding.inflate(layoutInflater)
        setContentView(onboardingscreenBinding.root)
        this.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusBarAndNavigationBarColor(R.color.blue)
        // initView assigns the lateinit deviceId before any click can reach the listener that
        // attachView sets.
        initView()
        attachView()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, not only on first launch.
        developerOptionChecker()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    private fun attachView() {
        onboardingscreenBinding.getStart.setOnClickListener {
            // The coroutine belongs to this activity's lifecycleScope, and startActivity and
            // finish run without waiting for the save.
            this.lifecycleScope.launch(){
                StorePreference.saveDeviceId(this@OnBoardingScreen, deviceId)
            }
            startActivity(Intent(this, Login::class.java))
            finish()
        }
    }

    private fun initView() {
        //init android id, saved when the user continues to login
        deviceId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
    }
}
