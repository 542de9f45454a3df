package com.raldalor.platform.ui.gameresult

import android.app.Dialog
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.raldalor.platform.R
import com.raldalor.platform.databinding.LeagueplaysucessageBinding
import com.raldalor.platform.util.BatteryLevelReceiver
import com.raldalor.platform.util.DeveloperOptionsChecker
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.google.android.material.card.MaterialCardView

/**
 * Activity that displays the result of a free Battle Play game.
 *
 * It shows the result based on the [gameScore], and prevents screen capture.
 * It also monitors battery level, and if it's low, it prompts the user to charge their device.
 *
 * It is expected to receive "gameScore" and "gametime" from the previous activity.
 */
class BattlePlaySuccessFree : AppCompatActivity() {

    /**
     * View binding for the layout.
     */
    lateinit var leagueplaysucessageBinding: LeagueplaysucessageBinding
    /**
     * BroadcastReceiver to listen for battery level changes.
     */
    private var batteryLevelReceiver: BatteryLevelReceiver? = null
    /**
     * Game score passed in the intent.
     */
    var gameScore: String? = null
    /**
     * Game time passed in the intent.
     */
    var gametime: String? = null

    /**
     * Tracks whether the low battery dialog has been shown to prevent it from showing multiple times.
     */
    private var isDialogShown = false

    // Low battery dialog currently attached to this activity, if any.
    private var batteryLowDialog: Dialog? = null

    // ViewModel for managing battery state.
    private val batteryViewModel: BatteryViewModel by viewModels()
    /**
     * Called when the activity is first created.
     * Initializes the view, gets game details, and sets up listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        leagueplaysucessageBinding = LeagueplaysucessageBinding.inflate(layoutInflater)
        setContentView(leagueplaysucessageBinding.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Block screen capture
        DeveloperOptionsChecker.blockScreenCapture(this)
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering here hands the receiver the
        // current battery state at once, before the observer is attached.
        initView()
        // getDetails must run before attachView, which reads gameScore with !! and throws if the
        // "gameScore" extra was absent.
        getDetails()
        developerOptionChecker()
        attachView()
        createObserverFromBattery()

    }

    /**
     * Initializes the view and registers a receiver to listen for battery status changes.
     */
    private fun initView() {
        // Initialize BatteryLevelReceiver
        batteryLevelReceiver = BatteryLevelReceiver(
            this,
            batteryViewModel
        ) {
            // Unregister the receiver when it is no longer needed
            batteryLevelReceiver?.let {
                // The receiver can unregister itself through this callback; clearing the field
                // stops it from being unregistered twice here.
                unregisterReceiver(it)
                batteryLevelReceiver = null
            }
        }
        
        // Register for battery changes
        registerReceiver(batteryLevelReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    /**
     * Observes changes in the battery level from the ViewModel.
     * If the battery is low, it shows a dialog to the user.
     */
    private fun createObserverFromBattery() {

        val batteryLevel = batteryViewModel.batteryLevel
        batteryLevel.observe(this) { getLevel ->
            if (!isDialogShown) {
                // Range is inclusive, so only levels 0, 1, 2 and 3 trigger the dialog; 4 or any
                // negative value does not.
                if (getLevel in 0..3) {
                    // Set before showing so later level updates during this activity's life never
                    // open a second dialog.
                    isDialogShown = true
                    showBatteryLowDialog()
                }
            }
        }
    }
    /**
     * Shows a dialog to the user when the battery is low, prompting them to charge their device.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(this, android.R.style.Theme_Light)
        batteryLowDialog = dialog
        // requestFeature has to be called before setContentView, otherwise Android throws when the
        // feature is requested.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        val window = dialog.window
        // A transparent window background lets the dialog layout's own shape show instead of the
        // theme's.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // With cancel and outside-touch disabled, the yeslay click is the only way to close the
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val no = dialog.findViewById<MaterialCardView>(R.id.no)
        // This layout is reused as a one-button notice, so the second choice is hidden.
        no?.visibility = View.GONE
        val yes = dialog.findViewById<TextView>(R.id.yestext)
        yes?.text = getString(R.string.got_it)
        val text = dialog.findViewById<TextView>(R.id.chktext)
        text?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        val nointernet = dialog.findViewById<TextView>(R.id.nointernettext)
        nointernet?.text = getString(R.string.low_battery_warning)
        val yeslay = dialog.findViewById<RelativeLayout>(R.id.yeslay)
        yeslay?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Unregisters the battery level receiver when the activity is destroyed.
     */
    override fun onDestroy() {
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroy()
        batteryLevelReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Checks if developer options are enabled and shows a warning dialog if they are.
     */
    private fun developerOptionChecker() {
        DeveloperOptionsChecker.checkAndShowDeveloperOptionsDialog(this)
    }

    /**
     * Configures the UI elements of the screen based on the game score.
     * It sets the text and visibility of various views to show the result and game time.
     * It also sets up the 'Done' button to finish the activity.
     */
    private fun attachView() {

        // Zero score: hide the result texts
        if(gameScore!!.toDoubleOrNull()==0.0){
            leagueplaysucessageBinding.viewLeaderbordCard.visibility= View.GONE
            leagueplaysucessageBinding.playagainCard.visibility= View.GONE
            leagueplaysucessageBinding.cancelCard.visibility= View.VISIBLE

            leagueplaysucessageBinding.cancel.text= getString(R.string.done)

            // INVISIBLE keeps the texts' space in the layout, so the card does not shift between
            // the two outcomes.
            leagueplaysucessageBinding.verificationText.visibility= View.INVISIBLE
            leagueplaysucessageBinding.winorlosstext.visibility= View.INVISIBLE
            leagueplaysucessageBinding.secondtext.visibility= View.INVISIBLE

            leagueplaysucessageBinding.score.text="left"
        }
        else{

            leagueplaysucessageBinding.viewLeaderbordCard.visibility= View.GONE
            leagueplaysucessageBinding.playagainCard.visibility= View.GONE
            leagueplaysucessageBinding.cancelCard.visibility= View.VISIBLE

            leagueplaysucessageBinding.cancel.text= getString(R.string.done)

            leagueplaysucessageBinding.verificationText.visibility= View.VISIBLE
            leagueplaysucessageBinding.winorlosstext.visibility= View.VISIBLE
            leagueplaysucessageBinding.secondtext.visibility= View.VISIBLE

            // The score view shows the play time, not the score; it may be null if "gametime" was
            // not passed.
            leagueplaysucessageBinding.score.text=gametime
        }
        leagueplaysucessageBinding.cancelCard.setOnClickListener {
            finish()
        }

    }

    /**
     * Retrieves the game details (score and time) from the intent that started this activity.
     */
    private fun getDetails() {
        // getStringExtra returns null when the key is missing.
        gameScore=intent.getStringExtra("gameScore")
        gametime=intent.getStringExtra("gametime")
    }
}
