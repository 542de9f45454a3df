/*
 * Splash screen that reads the stored device id and login token, waits 1500 ms, then opens
 * onboarding, login or the home screen and closes itself. The stored values are read inside a
 * lifecycle coroutine, and the routing is then posted to a Handler on the main looper. Pending
 * callbacks are cleared before posting and again in onDestroy, so at most one routing step is
 * queued. A destroyed splash also never starts the next screen.
 */
package com.raldalor.platform

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.databinding.ActivityMainBinding
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.onboarding.OnBoardingScreen
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.changeStatusColor
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(AppCompatActivity::class)
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Stays null until initView's coroutine runs, then holds the stored device id, or the text
     * "null" when none is stored.
     */
    var deviceId : String? = null
    var authToken : String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Keeps the display awake while this screen is shown.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        this.supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        initView()
    }

    private fun initView() {
        // lifecycleScope runs on the main dispatcher and handler uses the main looper, so
        // the routing block below runs on the UI thread 1500 ms later.
        lifecycleScope.launch {
            // toString() turns a missing (null) stored value into the literal text "null", which
            // is what the routing checks compare against.
            deviceId = StorePreference.getStoredValue(this@MainActivity, StorePreference.Keys.DEVICEDATA, StorePreference.Keys.DEVICEID).toString()
            authToken = StorePreference.getStoredValue(this@MainActivity, StorePreference.Keys.LOGINDATA, StorePreference.Keys.TOKEN).toString()

            // Route to onboarding, login or home after a short splash delay
            handler.removeCallbacksAndMessages(null)
            handler.postDelayed({
                // A missing device id wins over everything else. For example, no device id plus a
                // valid token still goes to onboarding.
                if (deviceId=="null"){
                    startActivity(Intent(this@MainActivity, OnBoardingScreen::class.java))
                    // Each branch finishes the splash, so Back from the next screen does not
                    // return here.
                    finish()
                }else{
                    // A device id with no stored token leads to login, and having both leads to
                    // home.
                    if (authToken=="null"){
                        startActivity(Intent(this@MainActivity, Login::class.java))
                        finish()
                    }else{
                        startActivity(Intent(this@MainActivity, MainHome::class.java))
                        finish()
                    }
                }
            }, 1500)

        }
    }

    override fun onDestroy() {
        // Drops the pending routing post, so a destroyed activity does not start another screen
        // when the 1500 ms delay expires.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }


}
