/*
 * Drives MainHome under Robolectric against BackendStandIn. openHome signs a user in, sets their
 * deposit and the network country, builds the activity and polls until the balance and a
 * tournament card exist. Each test then clicks views and polls, through until, the fragment that
 * shown resolves from the navigation host. Polling advances the main looper in 10 ms steps, so
 * posted work and server responses are delivered between checks. Every openHome call reassigns
 * home, so shown and lobby read the newest activity. Settings on BackendStandIn or the shadows are
 * made before the activity is built.
 */
package com.raldalor.platform.jobs

import android.app.AlertDialog
import android.net.ConnectivityManager
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.PagingDataAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raldalor.platform.Jobs
import com.raldalor.platform.R
import com.raldalor.platform.sealed.NetworkStatus
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.home.HomeFragment
import com.raldalor.platform.ui.dashboard.fragment.result.ResultFragment
import com.raldalor.platform.ui.dashboard.fragment.setting.SettingFragment
import com.raldalor.platform.ui.dashboard.fragment.wallet.WalletFragment
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.prizebreakupleaderboard.PrizeBreakupLeaderBoard
import com.raldalor.platform.ui.prizebreakupleaderboard.fragment.LeaderBoardFragment
import com.raldalor.platform.ui.prizebreakupleaderboard.fragment.PrizeBreakUpFragment
import com.raldalor.platform.ui.profile.Profile
import com.raldalor.platform.ui.viewallrealmoneygames.ViewAllRealMoneyGamesFragment
import com.raldalor.platform.ui.viewalltournaments.ViewAllTournamentsFagment
import com.raldalor.platform.util.StorePreference
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import java.time.Duration

/** The home shell, the lobby, the view-all lists, the tournament detail and the entry checks. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h3000dp") // the lobby's lists stack without scrolling: a tall screen shows them all
class HomeJobsTest {
    /**
     * A getter, so each read asks RuntimeEnvironment for the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Assigned by openHome or directly in a test; a test may reassign it several times to open
     * fresh homes in turn.
     */
    private lateinit var home: MainHome
    /**
     * This is re-read on every access, so it follows tab switches. It may be null or another type
     * while navigation settles, hence the safe casts in the polls.
     */
    private val shown get() = (home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment
    /**
     * Casts without a check, so it throws ClassCastException unless HomeFragment is the shown
     * screen.
     */
    private val lobby get() = (shown as HomeFragment).homefragmentBinding

    /**
     * The check handed to Jobs.waitUntil first runs the main looper for 10 ms, so delayed posts
     * and callbacks run before condition is read.
     */
    private fun until(condition: () -> Boolean) = Jobs.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); condition() }
    /**
     * first throws NoSuchElementException when no BackendStandIn user holds this token.
     */
    private fun user(token: String) = BackendStandIn.users.values.first { it.token == token }
    /**
     * Gathers every TextView's text depth-first. A view that is neither a TextView nor a ViewGroup
     * yields an empty list, because childCount falls back to 0.
     */
    private fun texts(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
        else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    /** Signs a user in with [deposit] on the stand-in, sets the network country and opens MainHome with its lobby loaded. */
    private fun openHome(deposit: Double = 50.0, country: String = "nl"): String {
        val token = Jobs.signIn()
        // The deposit is changed before MainHome is built, so the first balance load already sees
        // it.
        user(token).deposit = deposit
        // The country reaches the app through TelephonyManager's network country ISO; the
        // entry-check test passes fr to reach the restricted-country dialog.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso(country)
        home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        // Ready means the balance is known and the card tagged 2 is laid out; tests click cards
        // through these tags.
        until { (shown as? HomeFragment)?.totalDeposit != null && lobby.tournmamentlist.findViewWithTag<View>(2) != null }
        // Returned so a caller can change this user's BackendStandIn data or post scores under the
        // same token.
        return token
    }

    /**
     * Selects a bottom-navigation item, then waits until the shown fragment is an instance of
     * screen.
     */
    private fun tab(id: Int, screen: Class<*>) {
        home.mainhomeBinding.bottomNavigationView.selectedItemId = id
        until { screen.isInstance(shown) }
    }

    @Test
    fun homeShellShowsTheBalanceOpensProfileAndWalletAndSwitchesTabs() {
        openHome()
        val b = home.mainhomeBinding
        assertEquals(4, b.bottomNavigationView.menu.size())
        // 50.0 comes from openHome's default deposit, shown with the euro sign and two decimals.
        until { b.wallet.text.toString() == "€ 50.00" }
        b.civAvatar.performClick()
        assertEquals(Profile::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // Each of the three toolbar views must open the wallet. Returning to the home tab between
        // them makes every click start from the lobby.
        for (icon in listOf(b.walletlay, b.coinicon, b.plusIcon)) {
            icon.performClick()
            until { shown is WalletFragment }
            tab(R.id.homeFragment, HomeFragment::class.java)
        }
        tab(R.id.resultFragment, ResultFragment::class.java)
        tab(R.id.settingFragment, SettingFragment::class.java)
        tab(R.id.walletFragment, WalletFragment::class.java)
    }

    @Test
    fun versionControlShowsTheForcedOrTheOptionalUpdate() {
        try {
            // The first list must raise the "New Update" dialog and the second "New Update
            // Available". The latest dialog is polled because each openHome builds a new activity.
            for ((versions, title) in listOf(listOf("19", "13") to "New Update", listOf("18", "14") to "New Update Available")) {
                BackendStandIn.versions = versions
                openHome()
                until { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title.toString() } == title }
            }
            // The positive button of the last dialog shown, the optional one, must start a view
            // intent on the BackendStandIn /app address.
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(BackendStandIn.base + "/app", shadowOf(home).nextStartedActivity.dataString)
        } finally {
            // Resets BackendStandIn.versions even when an assertion fails, so later tests do not
            // inherit these values.
            BackendStandIn.versions = listOf("18", "13")
        }
    }

    @Test
    fun aTokenTheServerRejectsLogsOutToLogin() {
        BackendStandIn.start()
        // The saved token matches no user that Jobs.signIn created, so the server must reject it.
        runBlocking { StorePreference.saveToken(app, "unknown-token") }
        home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        // MainHome finishing shows the rejection was handled; the activity it started must then be
        // Login.
        until { home.isFinishing }
        assertEquals(Login::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun aLostConnectionShowsTheDialogAndItsReturnReloadsTheTab() {
        val token = openHome()
        // Waiting for Connected first means the callbacks snapshot below includes the activity's
        // registration.
        until { home.latestNetworkStatus == NetworkStatus.Connected }
        val cm = app.getSystemService(ConnectivityManager::class.java)
        // Copied to a list, so invoking the callbacks cannot change the collection while it is
        // being iterated.
        val callbacks = shadowOf(cm).networkCallbacks.toList()
        callbacks.forEach { it.onLost(cm.activeNetwork!!) }
        until { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(app.getString(R.string.no_internet), dialog.findViewById<TextView>(R.id.nointernettext).text.toString())
        // The deposit is changed while offline, so a balance of 7.0 after reconnecting (instead of
        // 50) proves the tab reloaded.
        user(token).deposit = 7.0
        callbacks.forEach { it.onAvailable(cm.activeNetwork!!) }
        until { !dialog.isShowing && (shown as HomeFragment).totalDeposit == 7.0 }
    }

    @Test
    fun lobbyListsTheBattlesAndTournamentsAndSwipeReloadsIt() {
        openHome()
        assertEquals(13, lobby.rvralmoneylist.adapter!!.itemCount) // the stand-in's 12 battles and the practice card
        // Two tournament cards, matching the two items the tournaments view-all list pages in.
        assertEquals(2, lobby.tournmamentlist.adapter!!.itemCount)
        val before = lobby.rvralmoneylist.adapter
        // SwipeRefreshLayout keeps its listener in the private field mListener. It is read by
        // reflection, and onRefresh is called as a swipe would call it.
        val swipe = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (swipe.get(lobby.swipeRefreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // A new adapter instance and the spinner turned off together mark a finished reload.
        until { lobby.rvralmoneylist.adapter !== before && !lobby.swipeRefreshLayout.isRefreshing }
    }

    @Test
    fun viewAllBattlesPagesPastTheFirstPage() {
        openHome()
        lobby.tv1vs1ViewAll.performClick()
        // snapshot holds only the items loaded so far. The count of 12 is the 12 battles, without
        // the extra card the lobby counts.
        until { (shown as? ViewAllRealMoneyGamesFragment)?.viewallrealmoneygamesBinding?.rvralmoneylist?.adapter
            .let { it as? PagingDataAdapter<*, *> }?.snapshot()?.size == 12 }
    }

    @Test
    fun viewAllTournamentsPagesTheTournaments() {
        openHome()
        lobby.tv1vs2ViewAll.performClick()
        // Both tournaments must be paged in, the same two the lobby lists.
        until { (shown as? ViewAllTournamentsFagment)?.viewAllTournamentsFagmentBinding?.tournmamentlist?.adapter
            .let { it as? PagingDataAdapter<*, *> }?.snapshot()?.size == 2 }
    }

    @Test
    fun tournamentCardOpensTheDetailWithPrizeBreakupAndPagedLeaderboard() {
        // Scores are posted straight to the score-update endpoint, each under the bearer token of
        // its own signed-in user.
        val http = OkHttpClient()
        // score_time is 9 followed by the score, so every posting differs. BackendStandIn.start()
        // also supplies the base URL.
        fun score(token: String, score: Int) = http.newCall(Request.Builder().url(BackendStandIn.start() + "/api/v2/tournaments/score-update")
            .header("Authorization", "Bearer $token").post("""{"tournament_id":"2","game_id":1,"score":$score,"score_time":"9$score"}"""
                .toRequestBody("application/json".toMediaType())).build()).execute().close()
        repeat(11) { score(Jobs.signIn(), it) } // eleven others and this user: two leaderboard pages
        // This user posts 999, the highest score, with the token openHome returns.
        score(openHome(), 999)
        lobby.tournmamentlist.findViewWithTag<View>(2).performClick()
        until { shown is PrizeBreakupLeaderBoard }
        val detail = shown as PrizeBreakupLeaderBoard
        with(detail.prizebreakupleaderboardBinding) {
            // The expected texts are tournament 2's entry, fee and player limit as formatted by
            // the detail screen.
            assertEquals("€ 2.00", entrytext.text.toString())
            assertEquals("€ 20.00", paymentfess.text.toString())
            assertTrue(time.text.startsWith("Ends in"))
            assertEquals("100", maxplayer.text.toString())
            // The counter ends with a slash. At least 12 means all eleven others and this user are
            // counted.
            until { (playersplaying.text.toString().removeSuffix("/").toIntOrNull() ?: 0) >= 12 }
            // The pager may keep fragments without views, so only one with a live view is checked
            // for three prize rows.
            until { detail.childFragmentManager.fragments.filterIsInstance<PrizeBreakUpFragment>().firstOrNull { it.view != null }
                ?.fragmentPrizeBreakUpBinding?.rvPrizeBreakUpList?.adapter?.itemCount == 3 }
            // The second tab holds the leaderboard.
            tabLayout.getTabAt(1)!!.select()
        }
        until {
            // Twelve or more rows needs a second page. "Your Score" shows the signed-in user's own
            // row was rendered.
            val board = detail.childFragmentManager.fragments.filterIsInstance<LeaderBoardFragment>().firstOrNull { it.view != null }?.fragmentLeaderboardBinding
            ((board?.rvLeaderBoardList?.adapter as? PagingDataAdapter<*, *>)?.snapshot()?.size ?: 0) >= 12 &&
                "Your Score" in texts(board!!.rvLeaderBoardList)
        }
    }

    @Test
    fun entryChecksStopAnEmptyWalletTooLittleBalanceAndARestrictedCountry() {
        openHome(deposit = 0.0)
        // With deposit 0, tapping battle card 1 shows the empty-wallet dialog, which reuses the
        // nointernettext view.
        lobby.rvralmoneylist.findViewWithTag<View>(1).performClick()
        val empty = ShadowDialog.getLatestDialog()
        assertEquals("Your Wallet is \nEmpty", empty.findViewById<TextView>(R.id.nointernettext).text.toString())
        // The dialog's wallet card must switch to the wallet tab.
        empty.findViewById<View>(R.id.gotowalletCard).performClick()
        until { shown is WalletFragment }

        // Each openHome builds a new MainHome. 1.5 is below the € 2.00 entry of tournament 2, so
        // the not-enough-balance text must appear somewhere in the window.
        openHome(deposit = 1.5)
        lobby.tournmamentlist.findViewWithTag<View>(2).performClick()
        until { app.getString(R.string.you_have_not_enough_balance) in texts(home.window.decorView) }

        // Country fr with the default 50 deposit must bring a dialog with a gotit button.
        openHome(country = "fr")
        lobby.rvralmoneylist.findViewWithTag<View>(1).performClick()
        // Read without polling, so the dialog must already exist right after the click.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.gotit))

        openHome()
        (shown as HomeFragment).totalDeposit = null // tapped before the balance has arrived
        lobby.rvralmoneylist.findViewWithTag<View>(1).performClick()
        // With the balance unknown, the same not-enough-balance text is expected.
        until { app.getString(R.string.you_have_not_enough_balance) in texts(home.window.decorView) }
    }
}
