/*
 * Shows the signed-in user's playing history as a list inside the MainHome screen, with
 * pull-to-refresh and a low battery warning that appears at most once. onCreateView sets up the
 * host header, starts watching the shared battery level, wires the refresh gesture, reads the
 * stored token in a coroutine, requests the history and then subscribes to the playing history
 * view model. Those observers drive the screen. The progress flag toggles the spinners, the data
 * length chooses between the list and the empty text, and each new list builds a fresh
 * GetHistoryAdapter fed by the tournament and battle view models. Response codes choose which
 * snackbar text appears.
 */
package com.raldalor.platform.ui.dashboard.fragment.result

import android.app.Dialog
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
import androidx.recyclerview.widget.LinearLayoutManager
import com.raldalor.platform.R
import com.raldalor.platform.databinding.ResultfragmentBinding
import com.raldalor.platform.interfaces.OnClickOnTOurnamentHistory
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.GetPlayingHistoryViewModel
import com.raldalor.platform.viewmodel.GetbattleHistoryViewModel
import com.raldalor.platform.viewmodel.TournamentHistoryViewModel
import com.google.android.material.card.MaterialCardView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class ResultFragment : Hilt_ResultFragment(), OnClickOnTOurnamentHistory {
    /**
     * Set in initView by casting the host activity, so the fragment only works inside MainHome;
     * any other host makes the cast throw.
     */
    private lateinit var mainHome: MainHome
    /**
     * Assigned first thing in onCreateView, and every helper after it reads views through this
     * binding, so that order has to stay.
     */
    lateinit var resultFragmentBinding: ResultfragmentBinding
    /**
     * Last server message from the playing history view model; the error branches of the response
     * code observer read it with !!, so it has to be set before a non-200 code arrives.
     */
    var message: String? = null
    /**
     * Filled by getDetails from StorePreference; getHistory and the adapter construction both
     * dereference it with !!.
     */
    var authToken: String? = null
    /**
     * Stays true for the life of this fragment instance once the warning is shown, so later low
     * readings do not open a second dialog.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null
    private val playingHistoryViewModel: GetPlayingHistoryViewModel by viewModels()
    private val tournamentHistoryViewModel: TournamentHistoryViewModel by viewModels()
    private val battleHistoryViewModel: GetbattleHistoryViewModel by viewModels()
    /**
     * Scoped to the activity rather than the fragment, so this observes the same battery readings
     * as other screens hosted by MainHome.
     */
    private val batteryViewModel:BatteryViewModel by activityViewModels()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        resultFragmentBinding = ResultfragmentBinding.inflate(inflater, container, false)
        initView()
        createObserverFromBattery()
        attachView()
        // getDetails only launches a coroutine, so authToken is written when that coroutine runs,
        // while getHistory on the next line reads it with !! straight away.
        getDetails()
        getHistory()
        // Observers are registered after the request starts; LiveData hands its latest value to a
        // new observer, so a result posted earlier still reaches them.
        createObserver()
        return resultFragmentBinding.root
    }

    private fun createObserverFromBattery() {
        // Example: a reading of 3 shows the dialog and sets the flag; 4 or more is ignored; a
        // later 2 is ignored too because the flag is already set.
        batteryViewModel.batteryLevel.observe(viewLifecycleOwner)
        { level ->
            // Warn once when the battery level drops below 4
            if (!isDialogShown && level?.toInt()!! >= 0 && level.toInt() < 4) {
                isDialogShown = true
                showBatteryLowDialog()

            }
        }
    }

    private fun showBatteryLowDialog() {
        val dialog = Dialog(requireContext(), android.R.style.Theme_Light)
        batteryLowDialog = dialog
        // requestFeature has to run before setContentView, or the window throws.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        // The transparent window background lets only the layout's own card show over the
        // full-screen light theme.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With back and outside taps disabled, the yeslay button is the only way to close the
        // dialog.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        val no = dialog.findViewById<MaterialCardView>(R.id.no)
        // The shared layout has two buttons; hiding the no card leaves a single acknowledge
        // button.
        no?.visibility = View.GONE
        val yestext = dialog.findViewById<TextView>(R.id.yestext)
        val chktext = dialog.findViewById<TextView>(R.id.chktext)
        val nointernettext = dialog.findViewById<TextView>(R.id.nointernettext)
        yestext?.text = getString(R.string.got_it)
        chktext?.text = getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        nointernettext?.text = getString(R.string.low_battery_warning)
        val  yeslay = dialog.findViewById<RelativeLayout>(R.id.yeslay)
        yeslay?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    override fun onDestroyView() {
        // Dismissing here keeps the dialog from outliving the view it was shown over, and dropping
        // the reference lets it be collected.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroyView()
    }

    private fun attachView() {
        // A pull repeats the same request; the progress observer clears the refreshing indicator
        // once the flag turns false.
        resultFragmentBinding.swipeRefreshLayout.setOnRefreshListener {
            getHistory()
        }
    }

    private fun createObserver() {
        playingHistoryViewModel.message.observe(viewLifecycleOwner)
        {
            // Only a non-null result from getContentIfNotHandled replaces the stored message;
            // otherwise the previous text stays.
            it.getContentIfNotHandled()?.let {
                message = it
            }
        }
        // True shows the swipe spinner and progress bar and hides the list; false reverses both.
        playingHistoryViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                resultFragmentBinding.swipeRefreshLayout.isRefreshing = true
                showProgressBar()
            } else {
                resultFragmentBinding.swipeRefreshLayout.isRefreshing = false
                hideProgressBar()
            }
        }
        playingHistoryViewModel.datalengthdata.observe(viewLifecycleOwner)
        {
            it.getContentIfNotHandled()?.let {
                // Example: a length of 0 hides the list and shows tvNoData, and a length of 5 does
                // the opposite. The progress observer also sets the list visibility, so whichever
                // fires last decides.
                if (it == 0) {
                    resultFragmentBinding.resultList.visibility = View.GONE
                    resultFragmentBinding.tvNoData.visibility = View.VISIBLE
                } else {
                    resultFragmentBinding.resultList.visibility = View.VISIBLE
                    resultFragmentBinding.tvNoData.visibility = View.GONE

                }
            }
        }
        playingHistoryViewModel.searcharrayarry.observe(viewLifecycleOwner)
        {
            if (it != null) {
                // Each non-null list replaces both the layout manager and the adapter, so the list
                // is rebuilt from scratch.
                resultFragmentBinding.resultList.layoutManager = LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                // The adapter receives this fragment as its click listener, viewLifecycleOwner for
                // its own observing, and the tournament and battle view models together with their
                // LiveData fields.
                val resultAdapter = GetHistoryAdapter(
                    it,
                    tournamentHistoryViewModel.rankAndName,
                    tournamentHistoryViewModel,
                    authToken!!,
                    this, viewLifecycleOwner,
                    battleHistoryViewModel,
                    battleHistoryViewModel.myScoredata,
                    battleHistoryViewModel.myFullNameData,
                    battleHistoryViewModel.myProfilePicdata,
                    battleHistoryViewModel.opponenetfullname,
                    battleHistoryViewModel.opponenetProfilePic,
                    battleHistoryViewModel.opponenetScore,
                    battleHistoryViewModel.opponenetOwnMoney,
                    battleHistoryViewModel.myOwnmoneydata,
                    battleHistoryViewModel.myscoreTime,
                    battleHistoryViewModel.opponentscoreTime
                )
                resultFragmentBinding.resultList.adapter = resultAdapter
            }
        }
        playingHistoryViewModel.responsecodess.observe(viewLifecycleOwner)
        {
            it.getContentIfNotHandled()?.let {
                // "200" shows nothing. The five listed error codes show the server message, and
                // any other code, such as "401", falls to the generic wrongmsg text.
                when {
                    it.equals("200") -> {

                    }
                    it.equals("500") -> {
                        message!!.snackBarForRelativeLayout("", resultFragmentBinding.r1)
                    }
                    it.equals("400") -> {
                        message!!.snackBarForRelativeLayout("", resultFragmentBinding.r1)
                    }
                    it.equals("503") -> {
                        message!!.snackBarForRelativeLayout("", resultFragmentBinding.r1)
                    }
                    it.equals("404") -> {
                        message!!.snackBarForRelativeLayout("", resultFragmentBinding.r1)
                    }
                    it.equals("412") -> {
                        message!!.snackBarForRelativeLayout("", resultFragmentBinding.r1)
                    }
                    else -> {
                        getString(R.string.wrongmsg)
                            .snackBarForRelativeLayout("", resultFragmentBinding.r1)
                    }
                }
            }
        }
    }

    override fun onTournamentHistoryClick(
        id: Int,
        joined_date: String,
        name: String,
        player_rank: Int,
        total_players: Int,
        type: String,
        win_money: String,
        unique_id: String
    ) {

    }

    fun getHistory() {
        // The progress bar appears at once, before the view model reports any progress state.
        showProgressBar()
        playingHistoryViewModel.getPlayingHistoryList(authToken!!)

    }

    private fun showProgressBar() {
        resultFragmentBinding.progress.visibility = View.VISIBLE
        resultFragmentBinding.resultList.visibility = View.GONE
    }

    private fun hideProgressBar() {
        resultFragmentBinding.progress.visibility = View.GONE
        resultFragmentBinding.resultList.visibility = View.VISIBLE
    }

    private fun initView() {
        mainHome = requireActivity() as MainHome
        mainHome.setHeaderforotherpage(getString(R.string.result))
        mainHome.hideBackButton()
        mainHome.hideLogo()
        mainHome.showBottomBar()
    }

    private fun getDetails() {
        // lifecycleScope follows the fragment's lifecycle rather than the view's, so the read
        // continues while the view is recreated.
        lifecycleScope.launch {
            val authdata = StorePreference.getStoredValue(
                requireContext(),
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            )
            authToken = authdata.toString()
        }
    }
}
