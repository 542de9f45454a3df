/*
 * Shows an information screen with a black status bar and screenshots and screen recording
 * blocked. The continue button simply closes it.
 */
package com.raldalor.platform.ui.withdraw

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.raldalor.platform.R
import com.raldalor.platform.databinding.IbanInfoPageBinding
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.util.changeStatusColor

class InfoPage : AppCompatActivity() {

    private lateinit var binding: IbanInfoPageBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        changeStatusColor(this, R.color.black)
        binding = IbanInfoPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        DeveloperOptionsChecker.blockScreenCapture(this)

        binding.continueButton.setOnClickListener {
            finish()
        }

    }
    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on creation, so the developer-options and root
        // dialog appears again each time the user comes back to this screen.
        developerOptionChecker()
    }
    private fun developerOptionChecker(){
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }
}
