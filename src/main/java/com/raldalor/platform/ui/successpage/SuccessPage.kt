/*
 * Shows a success screen that keeps the display on, hides the action bar, paints the status bar
 * black and blocks screen capture. Tapping the continue button sends the user to MainHome. The
 * developer-options check runs at creation and again on every resume.
 */
package com.raldalor.platform.ui.successpage

import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.raldalor.platform.R
import com.raldalor.platform.databinding.SuccesspageBinding
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.changeStatusColor
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AppCompatActivity::class)
class SuccessPage : Hilt_SuccessPage()   {

    lateinit var successpageBinding : SuccesspageBinding

    /* Inflates the success layout and sets up the screen */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        successpageBinding = SuccesspageBinding.inflate(layoutInflater)
        setContentView(successpageBinding.root)

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        supportActionBar?.hide()
        changeStatusColor(this, R.color.black)
        DeveloperOptionsChecker.blockScreenCapture(this)
        developerOptionChecker()
        attachView()
    }

    override fun onResume() {
        super.onResume()
        // Repeated here because onCreate runs only once, while the user can leave, change settings
        // and come back to this screen.
        developerOptionChecker()
    }

    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this@SuccessPage)
    }

    private fun attachView(){

        successpageBinding.continueButton.setOnClickListener {
            startActivity(Intent(this, MainHome::class.java))
            // finish removes this screen from the back stack, so Back from MainHome does not
            // return here.
            finish()
        }

    }

}
