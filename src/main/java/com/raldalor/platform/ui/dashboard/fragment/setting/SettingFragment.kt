/*
 * Shows the settings screen inside the MainHome activity, where cards open support, terms and
 * privacy pages or start logout and account deletion through confirmation dialogs. onCreateView
 * builds the binding, sets up the loader dialog and the host header, and registers the battery and
 * delete-account observers before returning the root view. The stored auth token is read in a
 * coroutine and later passed to DeleteAccountViewModel when deletion is confirmed, and that view
 * model's progress, message and response-code streams drive the loader, snackbars and navigation.
 * A successful logout, or a response code of 200, 401 or 411, clears the stored login data and
 * replaces the activity with Login.
 */
package com.raldalor.platform.ui.dashboard.fragment.setting

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.raldalor.platform.R
import com.raldalor.platform.databinding.SettingfragmentBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.ui.contactsupport.Contactsupport
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.privacypolicy.Privacypolicy
import com.raldalor.platform.ui.termsandconditions.Termsandcondition
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.DeleteAccountViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class SettingFragment : Hilt_SettingFragment() {

    /**
     * Read once from MyApplication when the fragment is constructed and used for the contact
     * number lookup and the logout key removal; the null-safe calls make both steps silently do
     * nothing when it is null.
     */
    var default_pre: SharedPreferences? = MyApplication.default_pre
    /**
     * Set in onCreateView before any other setup step runs, so every helper called from there can
     * use it.
     */
    lateinit var settingFragmentBinding: SettingfragmentBinding
    /**
     * Progress loader shown while account deletion runs; it is created in initView and reused for
     * every show and hide.
     */
    lateinit var dialog:Dialog
    /**
     * Scoped to the host activity, so the battery level comes from the activity's view model
     * instance rather than one owned by this fragment.
     */
    private val batteryViewModel: BatteryViewModel by activityViewModels()

    /**
     * Set once the low battery dialog is first shown and never reset, so the dialog appears at
     * most once per fragment instance even if the level keeps changing.
     */
    private var isDialogShown=false

    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null

    /**
     * Recreated on each tap of the delete card, so it always refers to the most recent delete
     * confirmation.
     */
    private lateinit var deleteacDialog:Dialog
     private lateinit var logoutDialog:Dialog
     private lateinit var mainHome:MainHome
     /**
      * Scoped to this fragment, unlike the battery view model.
      */
     private val deleteAccountViewModel: DeleteAccountViewModel by viewModels()
    var authToken:String?=null
    var contactno:String?=null
    var editor: SharedPreferences.Editor? = null
    var message:String?=null
    var otp:String?=null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order below matters: initView creates the loader dialog before the delete-account
        // observer can call hideProgressBar, which dismisses it without checking whether it
        // exists.
        settingFragmentBinding = SettingfragmentBinding.inflate(inflater, container, false)
        initView()
        createObserverFromBattery()
        attachView()
        getDetails()
        createObserverForDeleteAccount()

        getVersionNameAndDate()
        return settingFragmentBinding.root
    }
    

    private fun createObserverFromBattery(){
        // Observes with viewLifecycleOwner so the callback stops when the view is destroyed.
        batteryViewModel.batteryLevel.observe(viewLifecycleOwner) { level ->
            if(isDialogShown==false){
               // Only readings from 0 to 3 count as low: a level of 3 shows the dialog, while 4 or
               // a negative reading such as -1 does not.
               if (level >=0&&level<4) {
                   isDialogShown=true
                   showBatteryLowDialog()
               }
            }
        }
    }

    /**
     * Reuses the battery low layout with the negative button hidden, so the only way out is the
     * confirm button, because back presses and outside touches are disabled.
     */
    private fun showBatteryLowDialog() {
        val dialog = Dialog(requireContext(),android.R.style.Theme_Light)
        // Kept in a field so onDestroyView can dismiss it if it is still open.
        batteryLowDialog = dialog
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        val window = dialog.window
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        val no = dialog.findViewById<MaterialCardView>(R.id.no)
        no?.visibility = View.GONE

        val yestext = dialog.findViewById<TextView>(R.id.yestext)
        yestext?.text = getString(R.string.got_it)

        val chktext = dialog.findViewById<TextView>(R.id.chktext)
        chktext?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)

        val nointernettext = dialog.findViewById<TextView>(R.id.nointernettext)
        nointernettext?.text = getString(R.string.low_battery_warning)

        val yes = dialog.findViewById<RelativeLayout>(R.id.yeslay)
        yes?.setOnClickListener { dialog.dismiss() }

        dialog.show()
    }

    override fun onDestroyView() {
        // Dismisses the low battery dialog before the view goes away so it is not left attached to
        // a destroyed view.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroyView()
    }


    @SuppressLint("SimpleDateFormat", "SetTextI18n")
    private fun getVersionNameAndDate() {
        val c = Calendar.getInstance().time
        val pm: PackageManager = requireActivity().packageManager
        val pi = pm.getPackageInfo(requireActivity().packageName, PackageManager.GET_ACTIVITIES)
        val df = SimpleDateFormat("dd MMM',' yyyy", Locale.getDefault())
        val formattedDate = df.format(c)
        settingFragmentBinding.version.text = "Flip A Coin App Version ${pi.versionCode}(${pi.versionName}) \nLast Updated $formattedDate(Staging)"
    }



    private fun createObserverForDeleteAccount() {
        // Each emitted loading state shows or hides the loader dialog.
        deleteAccountViewModel.progStatusData.observe(viewLifecycleOwner) { isLoading ->
            if (isLoading) {
                showProgressBar()
            } else {
                hideProgressBar()
            }
        }
        // Stores the latest server message so the error branches below can show it in a snackbar.
        deleteAccountViewModel.message.observe(viewLifecycleOwner) { it ->
            it.contentIfNotHandled?.let {
                this.message = it
            }
        }
        // Reacts to response codes compared as strings: 200, 401 and 411 clear the login data and
        // return to Login, while 400, 404, 412 and 500 show the stored message; any other code
        // does nothing.
        deleteAccountViewModel.responsecodess.observe(viewLifecycleOwner) { it ->
            it.contentIfNotHandled?.let {
                if (it == "200") {
                    lifecycleScope.launch {

                        // Navigation happens only when clearStoreData returns true, so a failed
                        // clear leaves the user on this screen.
                        val r = StorePreference.clearStoreData(
                            requireActivity(),
                            StorePreference.Keys.LOGINDATA
                        )
                        if (r) {
                            startActivity(Intent(requireActivity(), Login::class.java))
                            // Finishing the host activity keeps the back button from returning to
                            // the dashboard after login data is cleared.
                            requireActivity().finish()
                        }


                    }
                } else if (it == "500") {
                    snackBarForRelativeLayout(
                        message!!,
                        "",
                        settingFragmentBinding.r1
                    )
                } else if (it == "400") {
                    snackBarForRelativeLayout(
                        message!!,
                        "",
                        settingFragmentBinding.r1
                    )
                } else if (it == "404") {
                    snackBarForRelativeLayout(
                        message!!,
                        "",
                        settingFragmentBinding.r1
                    )
                } else if (it == "412") {
                    snackBarForRelativeLayout(
                        message!!,
                        "",
                        settingFragmentBinding.r1
                    )
                } else if (it == "411") {
                    lifecycleScope.launch {
                        val r = StorePreference.clearStoreData(
                            requireActivity(),
                            StorePreference.Keys.LOGINDATA
                        )
                        if (r) {
                            startActivity(Intent(requireActivity(), Login::class.java))
                            requireActivity().finish()
                        }

                    }
                } else if (it == "401") {
                    lifecycleScope.launch {
                        val r = StorePreference.clearStoreData(
                            requireActivity(),
                            StorePreference.Keys.LOGINDATA
                        )
                        if (r) {
                            startActivity(Intent(requireActivity(), Login::class.java))
                            requireActivity().finish()
                        }

                    }
                }
            }


        }

    }


    /**
     * Fills authToken and contactno asynchronously, so they are still null until this coroutine
     * has run.
     */
    private fun getDetails() {
        lifecycleScope.launch{
            val r= StorePreference.getStoredValue(requireActivity(),StorePreference.Keys.LOGINDATA,StorePreference.Keys.TOKEN)
            // toString turns a null stored value into a non-null text, so authToken is not null
            // after this coroutine completes.
            authToken=r.toString()
            contactno=default_pre?.getString("contactno", null)
        }
    }

    private fun attachView() {
        settingFragmentBinding.apply {
            contactsupportCard.setOnClickListener {
               val homepage=Intent(requireActivity(), Contactsupport::class.java)
                startActivity(homepage)
            }
            termsconditionCard.setOnClickListener {
                val intent=Intent(requireActivity(), Termsandcondition::class.java)
                // Both the terms and privacy screens receive the same extra naming the page they
                // were opened from.
                intent.putExtra("fromwhichpage","mainhome")
                startActivity(intent)
            }

            privacypolicyCard.setOnClickListener {
                val intent=Intent(requireActivity(), Privacypolicy::class.java)
                intent.putExtra("fromwhichpage","mainhome")
                startActivity(intent)

            }
            logoutCard.setOnClickListener {
                logoutDialog()
            }
            deleteacCard.setOnClickListener {
            deleteAcDialog()
            }
        }

    }


    /**
     * Reuses the logout dialog layout and swaps in the delete wording; only confirming with yes
     * dismisses it and sends the delete request.
     */
    private fun deleteAcDialog() {
        deleteacDialog = Dialog(requireActivity(),android.R.style.Theme_Light)
        deleteacDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        deleteacDialog.setContentView(R.layout.logoutdialog)
        val window = deleteacDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        deleteacDialog.setCanceledOnTouchOutside(false)
        deleteacDialog.setCancelable(false)
        // The cast throws if the layout lacks a view with this id, so the layout must keep the no,
        // yes, yestext, chktext and nointernettext views.
        val no = deleteacDialog.findViewById<View>(R.id.no) as MaterialCardView
        val yes = deleteacDialog.findViewById<View>(R.id.yes) as MaterialCardView
        val yestext = deleteacDialog.findViewById<View>(R.id.yestext) as TextView
        yestext.text=getString(R.string.yes)
        val chktext = deleteacDialog.findViewById<View>(R.id.chktext) as TextView
        val nointernettext = deleteacDialog.findViewById<View>(R.id.nointernettext) as TextView
        nointernettext.text = getString(R.string.are_you_sure)
        chktext.text =
            getString(R.string.do_you_want_to_delete_your_account_this_process_cannot_be_undone)
        yes.setOnClickListener {
            deleteacDialog.dismiss()
            deleteAccount()
        }
        no.setOnClickListener {
            deleteacDialog.dismiss()
        }
        deleteacDialog.show()
    }

    /**
     * Builds a non-cancelable confirmation from the shared logout layout, and its yes button both
     * removes the opponent keys from default preferences and clears the stored login data.
     */
    private fun logoutDialog() {
        logoutDialog = Dialog(requireActivity(),android.R.style.Theme_Light)
        logoutDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        logoutDialog.setContentView(R.layout.logoutdialog)
        val window = logoutDialog.window
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        logoutDialog.setCanceledOnTouchOutside(false)
        logoutDialog.setCancelable(false)
        val no = logoutDialog.findViewById<View>(R.id.no) as MaterialCardView
        val yes = logoutDialog.findViewById<View>(R.id.yes) as MaterialCardView
        val yestext = logoutDialog.findViewById<View>(R.id.yestext) as TextView
        yestext.text=getString(R.string.yes_logout)
        val chktext = logoutDialog.findViewById<View>(R.id.chktext) as TextView
        val nointernettext = logoutDialog.findViewById<View>(R.id.nointernettext) as TextView
        nointernettext.text = getString(R.string.logout_confirmation)
        chktext.text = getString(R.string.are_you_sure_you_want_to_logout)
        yes.setOnClickListener {
            editor = default_pre?.edit()
            editor?.remove("opponenetusername")
            editor?.remove("opponenetprofilepic")
            // commit writes the removals at once; apply then runs on the same editor after them.
            editor?.commit()
            editor?.apply()
          lifecycleScope.launch {
              val r = StorePreference.clearStoreData(
                  requireActivity(),
                  StorePreference.Keys.LOGINDATA
              )
              // The dialog stays open if clearing the login data fails, so the user can try again
              // or choose no.
              if (r) {
                  logoutDialog.dismiss()
                  startActivity(Intent(requireActivity(), Login::class.java))
                  requireActivity().finish()
              }

          }
        }
        no.setOnClickListener {
            logoutDialog.dismiss()
        }
        logoutDialog.show()
    }

    /**
     * Shows the loader at once, before the view model reports its own progress, and passes the
     * token read by getDetails.
     */
    private fun deleteAccount() {
        showProgressBar()
        deleteAccountViewModel.deleteuseraccount(authToken!!)
    }
    private fun showProgressBar() {
       showDialogLoader()
    }

    private fun hideProgressBar() {
        dialog.dismiss()
    }

    private fun showDialogLoader(){
        // Guards against showing before initView has created the loader.
        if(::dialog.isInitialized){
            dialog.show()
        }
    }

    private fun initView(){
        dialog= progressDialog(requireActivity())
        // The cast assumes this fragment is always hosted by MainHome; it then sets the header
        // title, hides the back button and logo, and shows the bottom bar for this screen.
        mainHome=requireActivity() as MainHome
        mainHome.setHeaderforotherpage(getString(R.string.setting))
        mainHome.hideBackButton()
        mainHome.hideLogo()
        mainHome.showBottomBar()
    }

}
