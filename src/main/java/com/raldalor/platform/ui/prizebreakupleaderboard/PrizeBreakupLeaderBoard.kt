/*
 * Shows one tournament's detail screen. The header carries the name, entry fee, pot and a
 * countdown, a two-tab pager holds the prize breakup and the leaderboard, and an entry card sends
 * a gameplay request. onCreateView copies the navigation arguments and wires observers on the
 * battery, balance, tournament-played and gameplay-request view models. onResume then asks for the
 * balance and the played status again each time the fragment resumes. A "200" balance response
 * sets totalDeposit, which the entry card compares with the entry fee before requesting gameplay
 * with the "deposit" wallet type. The three request view models share one progress dialog through
 * their progStatusData flags, and JSGame results come back through launcher.
 */
package com.raldalor.platform.ui.prizebreakupleaderboard

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.databinding.PrizebreakupleaderboardBinding
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.prizebreakupleaderboard.fragment.LeaderBoardFragment
import com.raldalor.platform.ui.prizebreakupleaderboard.fragment.PrizeBreakUpFragment
import com.raldalor.platform.util.StorePreference
import com.raldalor.platform.util.calculateRemainingTime
import com.raldalor.platform.util.calculateRemainingTimes
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.progressDialog
import com.raldalor.platform.util.sendGlideRequestForProfile
import com.raldalor.platform.util.setColoredTextView
import com.raldalor.platform.util.snackBarForRelativeLayout
import com.raldalor.platform.viewmodel.BalanceViewModel
import com.raldalor.platform.viewmodel.BatteryViewModel
import com.raldalor.platform.viewmodel.GameplayRequestViewModel
import com.raldalor.platform.viewmodel.ScoreUpdateViewModel
import com.raldalor.platform.viewmodel.TournamentIsplayedViewModel
import com.google.android.material.card.MaterialCardView
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class PrizeBreakupLeaderBoard : Hilt_PrizeBreakupLeaderBoard() {
    /**
     * Set asynchronously inside getDetails' coroutine. getBalance, tournamentIsPlayed and
     * gameplayrequest all read it with !!.
     */
    var authToken: String?=null
    private val args: PrizeBreakupLeaderBoardArgs by navArgs()
    var wallettype:String?=null
    var newAmount: String?=null
    /**
     * Stays 0 until getDetails copies the argument. It is sent as a string in requests and handed
     * to both pager tabs.
     */
    var tournament_id: Int=0
    var end_time: Int=0
    var entry_fee: String?=null
    var game_id: Int? =0
    var start_time: Int=0
    var winning_amount: String?=null
    var max_player: Int? =0
    var gamelink:String?=null
    var total_pot_value: String?=null
    var depositbalance: Double?=null
    var winningAmount: Double? = null
    var withdrawRupee: Double? = null
    lateinit var prizebreakupleaderboardBinding: PrizebreakupleaderboardBinding
    private lateinit var navController: NavController
    lateinit var dialog : Dialog
    private lateinit var mainHome: MainHome
    /**
     * Assigned only when a "200" balance response arrives. The entry card treats null as 0.0.
     */
    var totalDeposit: Double? = null
    private val gameplayRequestViewModel: GameplayRequestViewModel by viewModels()
    private val scoreUpdateViewModel: ScoreUpdateViewModel by viewModels()
    private val tournamentIsplayedViewModel: TournamentIsplayedViewModel by viewModels()
    var editor: SharedPreferences.Editor? = null
    var message: String?=null
    var default_pre = MyApplication.default_pre
    var score: String?=null
    /**
     * Rebuilt on every call to emptyWalletAndPromotionalDialog, so it always points to the latest
     * empty-wallet dialog.
     */
    private var emptypromotionaldialog: Dialog?=null
    private val balanceViewModel: BalanceViewModel by viewModels()
    var tournament_name: String?=null
    var total_game_played: Int? =0
    var tournament_type: String? = null
    /**
     * Filled from the gameplay-request response and forwarded to JSGame as the "gamecoordinate"
     * extra.
     */
    var gameCorodinate: String?=null
    var playersPlaying: Int? = 0
    var status: Int? = 0
    /**
     * Holds the same argument as start_time. The onetime timer branch reads this one.
     */
    var startTime: Int? = 0
    private val batteryViewModel: BatteryViewModel by activityViewModels()
    var endTime: Int? = 0
    /**
     * Once set, it stays true for the life of this fragment instance, so the battery warning
     * appears at most once per instance.
     */
    private var isDialogShown = false
    // Low battery dialog currently attached to this fragment, if any.
    private var batteryLowDialog: Dialog? = null
    /**
     * Registered as a property initializer, so registration happens while the fragment is being
     * created, which the Activity Result API requires. Only RESULT_OK with a "selectedTab" extra
     * equal to "leaderboard" moves the pager. Any other result leaves the current tab as it is.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val data: Intent? = result.data
            val selectedTab = data?.getStringExtra("selectedTab")
            if (selectedTab == "leaderboard") {
                // Switch to LeaderBoardFragment
                prizebreakupleaderboardBinding.viewPager.setCurrentItem(1, true)
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        prizebreakupleaderboardBinding = PrizebreakupleaderboardBinding.inflate(inflater,container,false)
        // Order matters here. initView creates the progress dialog that hideDialogBar dismisses
        // without a check, and getDetails must fill entry_fee, winning_amount and the other fields
        // before attachView and tabLayout dereference them.
        initView()
        createObserverFromBattery()
     getDetails()
        attachView()
        tabLayout()
        createobserverForTournamentisplayed()
        createobserverfrrequestgameplaydata()
        createObserverForGetBalance()
        return prizebreakupleaderboardBinding.root
    }

    private fun createObserverFromBattery() {
        val batteryLevel: LiveData<Int> = batteryViewModel.batteryLevel
        // Tied to viewLifecycleOwner, while the view model is activity-scoped, so every fragment
        // instance shares one battery level source.
        batteryLevel.observe(viewLifecycleOwner) { battery ->
            // Warn only once when the battery is below 4%
            if (!isDialogShown &&  battery!! in 0..3) {
                isDialogShown = true
                showBatteryLowDialog()
            }
        }
    }

    private fun showBatteryLowDialog() {
        // Built on a full-screen light theme, then given a transparent window background so only
        // the layout's own shapes show.
        val dialog = Dialog(requireContext(), android.R.style.Theme_Light)
        batteryLowDialog = dialog
        // requestFeature has to come before setContentView, because Android rejects feature
        // requests once content is set.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.batterylowdialog)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // Configure your dialog UI elements here
        val card = dialog.findViewById<MaterialCardView>(R.id.no)
        // Hides the "no" option, so the got-it row is the only way out of a dialog that can't be
        // cancelled.
        card?.visibility=View.GONE
        val textView = dialog.findViewById<TextView>(R.id.yestext)
        textView?.text=getString(R.string.got_it)
        val card2 = dialog.findViewById<TextView>(R.id.chktext)
        card2?.text=getString(R.string.your_phone_battery_is_low_for_the_best_experience_please_ensure_your_device_is_charged_and_connected_to_the_internet)
        val card1 = dialog.findViewById<TextView>(R.id.nointernettext)
        card1?.text=getString(R.string.low_battery_warning)
        dialog.findViewById<RelativeLayout>(R.id.yeslay)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }
    private fun emptyWalletAndPromotionalDialog(){
        // Uses requireActivity, so it throws if the fragment is detached when a "200" balance
        // response with a zero total arrives.
        emptypromotionaldialog = Dialog(requireActivity(), android.R.style.Theme_Light)
        emptypromotionaldialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        emptypromotionaldialog!!.setContentView(R.layout.emptypromotionaldialog)
        emptypromotionaldialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        emptypromotionaldialog!!.setCanceledOnTouchOutside(false)
        emptypromotionaldialog!!.setCancelable(false)
        val gotowalletCard = emptypromotionaldialog!!.findViewById<MaterialCardView>(R.id.gotowalletCard)
        val chktext = emptypromotionaldialog!!.findViewById<TextView>(R.id.chktext)
        val nointernettext = emptypromotionaldialog!!.findViewById<TextView>(R.id.nointernettext)
        nointernettext.text="Your Wallet is \nEmpty"
        chktext.text="Add Money Now"
        // Navigates to the wallet destination first and then dismisses this dialog, since it is
        // not cancelable and has no other exit.
        gotowalletCard.setOnClickListener {
            navController.navigate(R.id.walletFragment)
            emptypromotionaldialog!!.dismiss()
        }
        emptypromotionaldialog!!.show()
    }
    private fun createObserverForGetBalance() {
        // While the balance request runs, true shows the shared loader and false hides it. The
        // gameplay and played-status observers drive the same dialog.
        balanceViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                showDiaogBar()
            } else {
                hideDialogBar()
            }
        }
        // These observers are bound to the view lifecycle, so they are removed with this
        // fragment's view. contentIfNotHandled lets each event be consumed only once.
        balanceViewModel.winningAmount.observe(viewLifecycleOwner) {
            val content = it.contentIfNotHandled
            content?.let {
                winningAmount = it.toDoubleOrNull()
            }
        }
        balanceViewModel.depositAmount.observe(viewLifecycleOwner) {
            val content = it.contentIfNotHandled
            content?.let {
                depositbalance = it.toDoubleOrNull()
            }
        }
        balanceViewModel.withdrawers.observe(viewLifecycleOwner) {
            val content = it.contentIfNotHandled
            content?.let {
                withdrawRupee = it.toDoubleOrNull()
            }
        }

        // Only "200" is acted on. Every other response code is consumed and ignored.
        balanceViewModel.responseCodes.observe(viewLifecycleOwner){
            val content = it.contentIfNotHandled
            content?.let {
                when(it){
                    "200"->{
                        // Relies on the winningAmount and depositAmount events having landed
                        // first. If depositbalance is still null the sum stays null and no dialog
                        // shows. If deposit is set but winningAmount is null, it counts as 0.
                        // Example: 0.0 + 0.0 = 0.0 opens the empty-wallet dialog.
                        totalDeposit = depositbalance?.plus(winningAmount ?: 0.0)
                        Log.d("finalAmount",totalDeposit.toString())
                        // Exact equality, so a total of 0.01 or a null total does not open the
                        // dialog.
                        if (totalDeposit == 0.0) {
                            emptyWalletAndPromotionalDialog()
                        }
                    }

                }
            }

        }
    }
    private fun createobserverfrrequestgameplaydata(){
        // Keeps the latest server message. The error branches below show it, so it must arrive
        // before its response code.
        gameplayRequestViewModel.message.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { data1 ->
                message = data1
            }
        }
        gameplayRequestViewModel.gameCoordinate.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { data ->
                gameCorodinate = data
                Log.v("GameCordonate",data)
            }
        }
        gameplayRequestViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                showDiaogBar()
            } else {
                hideDialogBar()
            }
        }
        // Maps each gameplay-request response code to an action. "201" is consumed and does
        // nothing.
        gameplayRequestViewModel.responsecodessfrgameplay.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { data ->
                when (data) {
                    "200" -> {
                        // Launched in the fragment's lifecycleScope rather than the view's, so it
                        // is cancelled only when the fragment itself is destroyed.
                        lifecycleScope.launch {
                            openGameAfterDelay()
                        }
                    }

                    "201" -> {

                    }

                    "500" -> {
                        // Uses the message stored by the observer above. The codes 400, 404, 412
                        // and 503 below follow the same snackbar path.
                        snackBarForRelativeLayout(message!!, "", prizebreakupleaderboardBinding.r1)
                    }

                    "400" -> {
                        snackBarForRelativeLayout(message!!, "", prizebreakupleaderboardBinding.r1)
                    }

                    "404" -> {
                        snackBarForRelativeLayout(message!!, "", prizebreakupleaderboardBinding.r1)
                    }

                    "503" -> {
                        snackBarForRelativeLayout(message!!, "", prizebreakupleaderboardBinding.r1)
                    }

                    "412" -> {
                        snackBarForRelativeLayout(message!!, "", prizebreakupleaderboardBinding.r1)
                    }

                    "411" -> {
                        // "411" and "401" each start a different logout routine in lifecycleScope.
                        lifecycleScope.launch {
                            logoutFirst()
                        }

                    }

                    "401" -> {
                        lifecycleScope.launch {
                            logoutSecond()
                        }

                    }

                    else -> {
                        // Any unlisted code, such as "502", shows the generic wrong-message string
                        // instead of the server text.
                        snackBarForRelativeLayout(
                            getString(R.string.wrongmsg),
                            "",
                            prizebreakupleaderboardBinding.r1
                        )
                    }

                }
            }

        }
    }
    /**
     * HTML rendered through HtmlCompat in attachView. <strong> gives the bold headings and <br>
     * the line breaks.
     */
    val fullText =
        "<strong>Tournament Timing</strong><br><br>" +
                "• Each tournament will have a specific start and end time, clearly displayed on the tournament page.<br>" +
                "• Players can only participate in the tournament during this defined period.<br>" +
                "• Every tournament will have max player limit. If the max player limit exceed, new user will not allow to enter that specific tournament.<br><br>" +
                "<strong>Entry Fee</strong><br><br>" +
                "• Players are required to pay a base entry fee to join the tournament.<br>" +
                "• Users cannot rejoin the same tournament multiple times.<br><br>" +
                "<strong>Dynamic Prize Distribution</strong><br><br>" +
                "• Before the tournament starts, users will be shown an admin-defined prize breakdown based on different rankings.<br>" +
                "• The final prize distribution will depend on the total pot amount and the number of users who join the tournament.<br>" +
                "• The prize pool will increase as more players join the tournament.<br>" +
                "• Prize pool = (No of participant x Entry fee)-Platform Fees.<br><br>" +
                "<strong>Prize Payout</strong><br><br>" +
                "• Once the tournament concludes, the prize amount will automatically be added to the winner's wallet.<br>" +
                "• Players can view the prize they won, if applicable, within the platform's wallet section.<br><br>" +
                "<strong>Game History</strong><br><br>" +
                "• After the tournament ends, users can view detailed tournament information, including date, time, scores, rankings, and other player data in the 'Results' section.<br>"

    // Short version with "View More" link
    val shortText = "<strong>Tournament Timing</strong><br>" +
            "• Each tournament will have a specific start and end time, clearly displayed on the tournament page.<br>" +
            "• Players can only participate in the tournament during this defined period.<br>" +
            "• Every tournament will have max player limit. If the max player limit exceed, new user will not allow to enter that specific tournament. <a href=\"viewmore\">View More</a>"


    /**
     * Starts false to match the short text that attachView sets first. Each tap on truletext flips
     * it.
     */
    private var isExpanded = false
    /**
     * gamelink must be non-null. max_player and gameCorodinate come from fields, not parameters.
     * The result returns to launcher.
     */
    fun openjsgame(gamelink: String?, tournamentId: Int,s:String?,gameId:Int?,wallettype: String?,entryFee:String?){
        val intent= Intent(requireContext(),JSGame::class.java )
        intent.putExtra("gameLink", gamelink!!)
        intent.putExtra("tournamentId", tournamentId)
        intent.putExtra("category",s)
        intent.putExtra("gameid",gameId)
        intent.putExtra("wallettype",wallettype)
        intent.putExtra("leagueEntryFee",entryFee)
        intent.putExtra("max_player",max_player)
        intent.putExtra("gamecoordinate",gameCorodinate)
        launcher.launch(intent)
    }
    /**
     * Same pattern as the gameplay observers: the message is stored, the progress flag toggles the
     * shared loader, and one-shot events update fields.
     */
    private fun createobserverForTournamentisplayed(){
        tournamentIsplayedViewModel.message.observe(viewLifecycleOwner) { event ->
            event.contentIfNotHandled?.let { data1 ->
                message = data1
            }
        }
        tournamentIsplayedViewModel.progStatusData.observe(viewLifecycleOwner) {
            if (it) {
                showDiaogBar()
            } else {
                hideDialogBar()
            }
        }
        tournamentIsplayedViewModel.totalgameplayeddata.observe(viewLifecycleOwner){
            val content = it.contentIfNotHandled
            content?.let {data->
                total_game_played = data
                // Written with a trailing slash, so a count of 7 displays as "7/".
                prizebreakupleaderboardBinding.playersplaying.text = "${total_game_played}/"
                Log.v("total_game_played",total_game_played!!.toString())
            }
        }
        tournamentIsplayedViewModel.isplayeddata.observe(viewLifecycleOwner){ resApiModel->
            val isPlayed = resApiModel.contentIfNotHandled
            isPlayed?.let {
                Log.v("is_played",it)
                // Only the exact string "true" locks the entry cards; any other value, "false"
                // included, goes to updateTournamentStatus.
                when(it){
                    "true"->{
                        prizebreakupleaderboardBinding.playersplaying.setTextColor(requireContext().getColor(R.color.grey))
                        prizebreakupleaderboardBinding.maxplayer.setTextColor(requireContext().getColor(R.color.green))
                        // Disables both the entrycard and contactsupportCard views. entrycard and
                        // entryCard are separate binding fields, and both get the disabled colour.
                        prizebreakupleaderboardBinding.entrycard.isEnabled = false
                        prizebreakupleaderboardBinding.contactsupportCard.isEnabled = false
                        prizebreakupleaderboardBinding.entryCard.setCardBackgroundColor(requireContext().getColor(R.color.disablecolor))
                        prizebreakupleaderboardBinding.joinnow.text="You have already played."
                        prizebreakupleaderboardBinding.joinnow.setTextColor(requireContext().getColor(R.color.blue))
                        prizebreakupleaderboardBinding.entrycard.setCardBackgroundColor(requireContext().getColor(R.color.disablecolor))
                    }
                    else->{
                        // Any played value other than "true" hands off to updateTournamentStatus
                        // in a coroutine.
                        lifecycleScope.launch {
                            updateTournamentStatus()
                        }
                    }

                }
            }
        }
    }
    private fun getBalance(){
        // The loader shows at once. It is hidden only when progStatusData emits false.
        showDiaogBar()
        balanceViewModel.getBalance(authToken!!)

    }
    /**
     * Runs on every resume, including returns from JSGame or the wallet screen, so the balance and
     * played state are fetched fresh each time.
     */
    override fun onResume() {
        super.onResume()
        Log.v("Prozebreakupresoume", "onResume called")
        getBalance()
        tournamentIsPlayed()

    }
    override fun onDestroyView() {
        // Dismisses the battery dialog before the view goes away, so the dialog doesn't outlive
        // the fragment's view, and drops the reference.
        batteryLowDialog?.dismiss()
        batteryLowDialog = null
        super.onDestroyView()
    }
    private fun tournamentIsPlayed(){
        showDiaogBar()
        // The tournament id is sent as its decimal string, for example 42 becomes "42".
        tournamentIsplayedViewModel.tournamentisplayed(authToken!!,tournament_id.toString())
    }
    private fun tabLayout() {
        // Requires entry_fee and winning_amount to be non-null, which getDetails guarantees only
        // if the navigation arguments supply them.
        val adapter = PrizeandLeaderBoardAdapter(
            this,
            tournament_id = tournament_id,
            end_time = end_time,
            entry_fee = entry_fee!!,
            start_time = start_time,
            winning_amount = winning_amount!!
        )
        prizebreakupleaderboardBinding.viewPager.adapter = adapter
        // The titles by position must match the order in createFragment: 0 is prize breakup and 1
        // is leaderboard.
        TabLayoutMediator(
            prizebreakupleaderboardBinding.tabLayout,
            prizebreakupleaderboardBinding.viewPager
        ) { tab, position ->
            // Set tab text based on position
            tab.text = when (position) {
                0 -> "Prize Breakup"
                1 -> "Leaderboard"
                else -> ""
            }
        }.attach()
    }
    private fun initView() {
        // The cast fails with ClassCastException if this fragment is hosted by any activity other
        // than MainHome.
        mainHome = (requireActivity() as MainHome)
        mainHome.showBackButton(getString(R.string.tournaments))
        mainHome.hideBottomBar()
        mainHome.hideLogo()
        // The loader is created here. showDialogLoader checks that it exists, but hideDialogBar
        // does not.
        dialog = requireContext().progressDialog()
        navController = findNavController()
    }

    @SuppressLint("SetTextI18n", "DefaultLocale")
    private fun attachView() {
        prizebreakupleaderboardBinding.apply {
            // LinkMovementMethod makes the anchors tappable, while the click listener below swaps
            // between the short and full text.
            truletext.movementMethod = LinkMovementMethod.getInstance()
            truletext.text = HtmlCompat.fromHtml(shortText, HtmlCompat.FROM_HTML_MODE_LEGACY)
            truletext.setOnClickListener {
                if (!isExpanded) {
                    truletext.text = HtmlCompat.fromHtml(fullText + "<br><a href=\"viewless\">View Less</a>", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    isExpanded = true
                } else {
                    truletext.text = HtmlCompat.fromHtml(shortText, HtmlCompat.FROM_HTML_MODE_LEGACY)
                    isExpanded = false
                }
            }
            tournamentname.text=tournament_name
            maxplayer.text = max_player.toString()
            entrytext.text="€ ${prettyCount(entry_fee!!.toDouble())}"
            // A null pot becomes "0". Splitting at the decimal point then gives the integer part,
            // for example "2.50" gives ["2","50"].
            val wiiningamount = if (total_pot_value==null){"0"}else{total_pot_value!!}
            val winningAmount = wiiningamount.split(".").toTypedArray()
            // Only the literal text "null" reaches this branch. A null value was already turned
            // into "0" above and goes to the else branch.
            if (winningAmount[0]=="null"){
                paymentfess.text = "€ 0"
                Glide.with(requireContext()).load(R.mipmap.walletone).apply(sendGlideRequestForProfile(requireContext())).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(coin)
            }
            else{
            // newAmount must be non-null and numeric. It is shown with two decimals, so "12.5"
            // becomes "€ 12.50", with a decimal separator that follows the default locale.
            paymentfess.text= "€ ${newAmount!!.toDouble().let { String.format("%.2f", it) }}"
            // Picks the coin icon from the integer part: "0" and "1" load walletone, "2" loads
            // cointwo, and anything else, such as "15", loads coinmany.
            if (winningAmount[0] == "1"){
                Glide.with(requireContext()).load(R.mipmap.walletone).apply(sendGlideRequestForProfile(requireContext())).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(coin)
            }else if (winningAmount[0] == "0"){
                Glide.with(requireContext()).load(R.mipmap.walletone).apply(sendGlideRequestForProfile(requireContext())).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(coin)

            }else if(winningAmount[0] == "2"){
                Glide.with(requireContext()).load(R.mipmap.cointwo).apply(sendGlideRequestForProfile(requireContext())).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(coin)

            }else{
                    Glide.with(requireContext()).load(R.mipmap.coinmany).apply(sendGlideRequestForProfile(requireContext())).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(coin)
            }
            }
            // Only "onetime" tournaments can show a start countdown. Every other type always shows
            // an end countdown.
            if (tournament_type=="onetime"){
                // The times arrive in seconds and are multiplied by 1000. For example, a start of
                // 1000 seconds becomes 1,000,000 ms, compared with System.currentTimeMillis.
                val end_timemillie = end_time.toLong()*1000
                val start_timemillie = startTime!!.toLong()*1000
                // Get the current system time in milliseconds
                val currentTime = System.currentTimeMillis()
                val prefix: String
                val remainingText: String
                if (start_timemillie > currentTime) {
                    // Start time is in the future
                    prefix = "Starts in"
                    // The millisecond difference goes to calculateRemainingTimes, while the "Ends
                    // in" branch gives calculateRemainingTime the raw end_time in seconds.
                    remainingText = calculateRemainingTimes(start_timemillie - currentTime)
                } else {
                    // Start time has already passed
                    prefix = "Ends in"
                    remainingText = calculateRemainingTime(end_time)
                }
                Log.v("TimerInfo", "$prefix $remainingText")
                setColoredTextView(time, prefix, remainingText, requireContext())
            }else{
                // Shadows the field with the same value.
                val end_time = end_time
                Log.v("endTime",end_time.toString())
                val x= calculateRemainingTime(end_time)
                val y = "Ends in"
                setColoredTextView(time, y, x, requireContext())
            }
            // The balance check happens only on the client. For example, a totalDeposit of 4.0
            // against a fee of 5.0 shows the not-enough-balance snackbar, while 5.0 against 5.0
            // sends the request.
            entrycard.setOnClickListener {
                val userEnterAmount = totalDeposit ?: 0.0
                if (userEnterAmount<entry_fee!!.toDouble()){
                    snackBarForRelativeLayout(getString(R.string.you_have_not_enough_balance),"",prizebreakupleaderboardBinding.r1)
                }else{
                    // The field is set before the call, so openjsgame can later read the wallet
                    // type that was used.
                    wallettype="deposit"
                    gameplayrequest(tournament_id,wallettype!!)
                }
            }

        }
    }
    /**
     * Shows the loader, then sends the request. Its progStatusData and response code observers
     * take over from there.
     */
    fun gameplayrequest(tournamentId: Int, wallettype: String){
        showDiaogBar()
        gameplayRequestViewModel.gameplayrequest(authToken!!,tournamentId.toString(),wallettype)

    }
    private fun getbalance(){
        showDiaogBar()
    }
    /**
     * Shares the guarded loader with all three view models' progress observers.
     */
    fun showDiaogBar(){
        showDialogLoader()
    }
    fun hideDialogBar(){
        dialog.dismiss()
    }
    private fun showDialogLoader() {
        // Makes the call a no-op if initView has not yet created the dialog.
        if (::dialog.isInitialized) {
            dialog.show()
        }
    }


    /**
     * A nested, not inner, class, so it holds no reference to the outer fragment and gets its
     * values only through the constructor.
     */
    class PrizeandLeaderBoardAdapter(
        fragment: Fragment,
        private val tournament_id: Int,
        private  val end_time: Int,
        private val entry_fee: String,
        private  val start_time: Int,
        private  val winning_amount: String
    ) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            // Fixed at two, matching positions 0 and 1 in createFragment. Any other position
            // throws.
            return 2 // Number of tabs
        }

        override fun createFragment(position: Int): Fragment {
            val fragment = when (position) {
                0 -> PrizeBreakUpFragment()
                1 -> LeaderBoardFragment()
                else -> throw IllegalArgumentException("Invalid position")
            }

            // Both tabs receive an identical five-key bundle built from the constructor values.
            val args = Bundle()
            args.putInt("tournament_id", tournament_id)
            args.putInt("end_time", end_time)
            args.putString("entry_fee", entry_fee)
            args.putInt("start_time", start_time)
            args.putString("winning_amount", winning_amount)

            fragment.arguments = args
            return fragment
        }


    }

    /**
     * Only the token read is asynchronous. The argument copies below run straight away, so
     * attachView and tabLayout can rely on them.
     */
    private fun getDetails() {
        lifecycleScope.launch {
            authToken = StorePreference.getStoredValue(
                requireContext(),
                StorePreference.Keys.LOGINDATA,
                StorePreference.Keys.TOKEN
            ).toString()
        }
            newAmount = args.newAmount
            tournament_id = args.tournamentId
            end_time = args.endTime
            entry_fee = args.entryFee
            start_time = args.startTime
            winning_amount = args.winningAmount
            game_id = args.gameid
            max_player = args.maxPlayer
            gamelink = args.gamelink
            total_pot_value = args.totalPotValue
            playersPlaying = args.playersPlaying
            status = args.status
            // startTime and start_time hold the same argument, and so do endTime and end_time.
            startTime = args.startTime
            endTime = args.endTime
            tournament_type = args.tournamenttype
            tournament_name = args.tournamentname
        Log.v("max_player",max_player.toString())
            }

}
