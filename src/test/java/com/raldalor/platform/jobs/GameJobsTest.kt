/*
 * Exercises the free, paid-battle and tournament game flows against BackendStandIn under
 * Robolectric. The app user works on MainHome, a rival joins on its own socket.io connection, and
 * the JSGame screen is fed through its JSBridge. home waits for the lobby to load, searching and
 * battle chain from a battle card click through SearchingOpponet to JSGame, and result plays both
 * scores through to the result screen. Every activity is started by hand from the intent the
 * previous screen emitted, so each test follows the screens in the app's order, and leave
 * disconnects the app's socket afterwards.
 */
package com.raldalor.platform.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.Jobs
import com.raldalor.platform.shows
import com.raldalor.platform.R
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.home.HomeFragment
import com.raldalor.platform.ui.gameresult.BattlePlaySuccess
import com.raldalor.platform.ui.gameresult.BattlePlaySuccessFree
import com.raldalor.platform.ui.gameresult.BattlePlaySuccessFromRoom
import com.raldalor.platform.ui.gameresult.LeaguePlaySuccess
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.prizebreakupleaderboard.PrizeBreakupLeaderBoard
import com.raldalor.platform.ui.searchingopponet.SearchingOpponet
import com.raldalor.platform.util.SocketService
import io.socket.client.IO
import io.socket.client.Socket
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import standin.BackendStandIn
import java.time.Duration

/** Free play, the paid 1-v-1 battle, the game screen's session API, battle and tournament results. */
@RunWith(RobolectricTestRunner::class)
class GameJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due in
     * that time.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Polls in 20 ms looper steps until the activity has started something, then takes that intent
     * so that the next call waits for the following one.
     */
    private fun opens(a: Activity): Intent { Jobs.waitUntil { idle(20); shadowOf(a).peekNextStartedActivity() != null }; return shadowOf(a).nextStartedActivity }
    private fun <T : Activity> start(c: Class<T>, i: Intent): T = Robolectric.buildActivity(c, i).setup().get().also { idle() }
    /**
     * The web view's registered JavaScript interface is how the tests play the game page's
     * messages.
     */
    private fun bridge(game: JSGame) = shadowOf(game.binding.jsGameWV).getJavascriptInterface("JSBridge") as JSGame.JSBridge
    private fun user(token: String) = BackendStandIn.users.values.first { it.token == token }
    /**
     * The screen on view is the nav host's primary navigation fragment.
     */
    private fun shown(home: MainHome): Fragment = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * An authenticated GET to the backend, used to read state the UI does not show and to call
     * delete-account-v2.
     */
    private fun get(path: String, token: String) = OkHttpClient().newCall(Request.Builder().url(BackendStandIn.base + "/api/v2/" + path)
        .header("Authorization", "Bearer $token").build()).execute().use { JSONObject(it.body!!.string()) }

    /**
     * runCatching keeps a throwing disconnect from failing the test.
     */
    @After fun leave() { runCatching { SocketManager.instance.disconnect() } }

    /** A signed-in MainHome (network country NL) with the lobby, the balance and the user id loaded. */
    private fun home(): Pair<MainHome, HomeFragment> {
        // Set before MainHome starts so that the country check sees nl.
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("nl")
        val home = start(MainHome::class.java, Intent(app, MainHome::class.java))
        val f = shown(home) as HomeFragment
        // Waits for the balance, the game link, both lobby adapters and the stored user id, all of
        // which card and the tests need.
        Jobs.waitUntil { f.totalDeposit != null && f.gameLink != null && f.homefragmentBinding.tournmamentlist.adapter != null &&
            f.homefragmentBinding.rvralmoneylist.adapter != null && MyApplication.default_pre?.getString("userid", null) != null }
        return home to f
    }

    private fun card(list: RecyclerView, at: Int): View {
        // A tall 4000 px layout gives the wanted position a view holder, and contactsupportCard is
        // the clickable part of each lobby card.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById(R.id.contactsupportCard)
    }

    /** The other player, on its own socket, joining battle 1. */
    private fun rival(token: String): Socket = IO.socket(BackendStandIn.base + "/wsio", IO.Options().apply {
        path = "/tossgame-socket/socket.io"; query = "token=$token"; forceNew = true }).apply {
        // join-room is emitted on every connect event, asking for battle 1 with a 1.00 fee from
        // the deposit.
        on(Socket.EVENT_CONNECT) { emit("join-room", JSONObject(mapOf("game_id" to "1", "battle_id" to 1, "entry_fees" to "1.00", "wallet_type" to "deposit"))) }
        connect()
    }

    /** Battle card 1 on the home screen up to SearchingOpponet showing its countdown; then a rival (named "Rival") joins. */
    private fun searching(rivalFirst: Boolean = false): Triple<SearchingOpponet, Socket, String> {
        // The rival signs in first, so the app user's later sign-in leaves the app's token stored.
        val rival = Jobs.signIn().also { user(it).name = "Rival" }
        val me = Jobs.signIn()
        val (home, f) = home()
        // With rivalFirst the rival joins before the app, and its deposit falling below 50 shows
        // that the fee was taken.
        val early = if (rivalFirst) rival(rival).also { Jobs.waitUntil { user(rival).deposit < 50 } } else null
        // Card 1 of the real-money list starts SocketService before the app opens
        // SearchingOpponet.
        card(f.homefragmentBinding.rvralmoneylist, 1).performClick()
        assertEquals(SocketService::class.java.name, shadowOf(app).nextStartedService.component!!.className)
        val search = start(SearchingOpponet::class.java, opens(home))
        assertTrue(SocketManager.instance.isConnected())
        if (early != null) return Triple(search, early, me)
        // Otherwise the rival joins only once the countdown reads 00:01 to 00:05, so the app is
        // already searching.
        Jobs.waitUntil { search.searchingopponentBinding.progressText.text.matches(Regex("00:0[1-5]")) }
        return Triple(search, rival(rival), me)
    }

    private fun battle(rivalFirst: Boolean = false): Triple<JSGame, Socket, String> {
        val (search, rival, me) = searching(rivalFirst)
        // The rival's renamed record makes Rival appear once it is matched.
        Jobs.waitUntil { search.searchingopponentBinding.opponenetusername.text.toString() == "Rival" }
        search.searchingopponentBinding.continuetogameCard.performClick()
        return Triple(start(JSGame::class.java, opens(search)), rival, me)
    }

    /** The game reports [mine] taps, the rival [theirs]: the battle result with the scoreboard shown. */
    private fun result(game: JSGame, rival: Socket, mine: Int, theirs: Int): BattlePlaySuccess {
        bridge(game).receivedFromJS("""{"score":"$mine","time":"2100"}""")
        val intent = opens(game)
        val result = start(BattlePlaySuccess::class.java, intent)
        // update-score names the room from the result intent and sends the score as a string.
        rival.emit("update-score", JSONObject(mapOf("battle_id" to 1, "room_id" to intent.getStringExtra("roomid"), "score" to "$theirs", "game_id" to 1, "score_time" to "2500")))
        Jobs.waitUntil { result.realmoneyresultBinding.scrollView1.visibility == View.VISIBLE }
        return result
    }

    @Test
    fun freePlayRunsTheGameSessionAndShowsTheTime() {
        Jobs.signIn()
        val (home, f) = home()
        // Card 0 of the real-money list is free play.
        card(f.homefragmentBinding.rvralmoneylist, 0).performClick()
        val intent = opens(home)
        assertEquals("playfree", intent.getStringExtra("category"))
        val game = start(JSGame::class.java, intent)
        // A sessionToken in the URL shows that the game session started before any tap is sent.
        Jobs.waitUntil { shadowOf(game.binding.jsGameWV).lastLoadedUrl?.contains("&sessionToken=") == true }
        bridge(game).run {
            (1..3).forEach { receivedFromJS("""{"event":"tap","coin_number":$it}""") }
            receivedFromJS("""{"event":"complete","client_completion_time_ms":900}""")
        }
        // Three taps and a complete event end the session, and the game then starts the free
        // result screen with the time as gametime.
        val result = opens(game)
        assertEquals(BattlePlaySuccessFree::class.java.name, result.component!!.className)
        val free = start(BattlePlaySuccessFree::class.java, result)
        assertTrue(result.getStringExtra("gametime")!!.toDouble() > 0)
        // The free result shows gametime exactly as it was passed.
        assertEquals(result.getStringExtra("gametime"), free.leagueplaysucessageBinding.score.text.toString())
        free.leagueplaysucessageBinding.cancelCard.performClick()
        assertTrue(free.isFinishing)
    }

    @Test
    fun paidBattleFindsTheOpponentOpensTheBattleGameAndShowsWhenTheOpponentLeaves() {
        val (game, rival) = battle()
        assertEquals("battle", game.intent.getStringExtra("category"))
        assertNotNull(game.intent.getStringExtra("roomid"))
        assertTrue(shadowOf(game.binding.jsGameWV).lastLoadedUrl!!.contains("game_type=battle"))
        // Dropping the rival's socket makes the game show opponentdisconnectlay with the
        // opponent-left text.
        rival.disconnect()
        Jobs.waitUntil { game.binding.opponentdisconnectlay.visibility == View.VISIBLE }
        assertEquals(game.getString(R.string.opponet_left), game.binding.nointernettext.text.toString())
        game.binding.tryagain.performClick()
        // tryagain stops SocketService and goes back to MainHome.
        assertEquals(SocketService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(MainHome::class.java.name, opens(game).component!!.className)
    }

    @Test
    fun battleResultShowsTheWinnerAndPrizeAndPlayAgainChecksTheBalance() {
        val (game, rival, me) = battle()
        // The app user's 7 taps beat the rival's 3.
        val result = result(game, rival, 7, 3)
        with(result.realmoneyresultBinding) {
            assertEquals("You won the battle.", winorlosstext.text.toString())
            assertEquals("Rival", loserrname.text.toString())
            // The winner's prize reads 1.80 for a 1.00 entry.
            assertEquals("€ 1.80", prize.text.toString())
            assertEquals("€ 0", loserprize.text.toString())
            // Emptying the backend balance makes play again show the empty-wallet dialog and start
            // nothing.
            user(me).run { deposit = 0.0; winning = 0.0 }
            playagainCard.performClick()
            Jobs.waitUntil { ShadowDialog.getShownDialogs().any { it.findViewById<TextView>(R.id.nointernettext)?.text?.toString() == "Your Wallet is \nEmpty" } }
            assertNull(shadowOf(result).peekNextStartedActivity())
            // With 5.0 in the deposit the same click opens SearchingOpponet for battle 1 again.
            user(me).deposit = 5.0
            playagainCard.performClick()
        }
        val again = opens(result)
        assertEquals(SearchingOpponet::class.java.name, again.component!!.className)
        assertEquals(1, again.getIntExtra("battle_id", 0))
    }

    @Test
    fun aLostBattleShowsThePlayersOwnPrizeThoughTheRivalComesFirstInTheScoreboard() {
        // rivalFirst puts the rival's entry first in the scoreboard, so the winner line must
        // follow the scores rather than the order.
        val (game, rival) = battle(rivalFirst = true)
        // The app user's 2 loses to the rival's 3.
        val result = result(game, rival, 2, 3)
        with(result.realmoneyresultBinding) {
            assertEquals(result.getString(R.string.you_lose_the_battle), winorlosstext.text.toString())
            assertEquals(listOf("Rival", "€ 1.80"), listOf(winnername.text.toString(), prize.text.toString()))
            assertEquals("€ 0", loserprize.text.toString())
        }
    }

    @Test
    fun opponentLeavingBeforeTheirScoreWinsTheBattleAndCancelGoesHome() {
        val (game, rival) = battle()
        // Only the app user's score is sent, and the rival leaves before scoring.
        bridge(game).receivedFromJS("""{"score":"2","time":"3000"}""")
        val result = start(BattlePlaySuccess::class.java, opens(game))
        rival.disconnect()
        with(result.realmoneyresultBinding) {
            Jobs.waitUntil { crown.visibility == View.VISIBLE }
            assertEquals("You won the battle.", winorlosstext.text.toString())
            // The prize here reads € 1, not the € 1.80 of a scored win.
            assertEquals("€ 1", prize.text.toString())
            cancelCard.performClick()
        }
        assertEquals(SocketService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertEquals(MainHome::class.java.name, opens(result).component!!.className)
        // Cancelling also ends the app's socket connection.
        Jobs.waitUntil { !SocketManager.instance.isConnected() }
    }

    @Test
    fun aFinishedGameGoesToTheResultScreenOfItsCategory() {
        Jobs.signIn()
        // Each category must start its own result screen, and gameScore must carry the score of 5
        // that was sent.
        mapOf("battle" to BattlePlaySuccess::class.java, "playwithfriend" to BattlePlaySuccessFromRoom::class.java,
            "playfree" to BattlePlaySuccessFree::class.java, "leage" to LeaguePlaySuccess::class.java).forEach { (category, screen) ->
            val game = start(JSGame::class.java, Intent(app, JSGame::class.java).putExtra("category", category)
                .putExtra("opponentuserid", "2").putExtra("gameLink", BackendStandIn.base + "/game"))
            bridge(game).receivedFromJS("""{"score":"5","time":"1500"}""")
            val result = opens(game)
            assertEquals(category, screen.name, result.component!!.className)
            assertEquals("5", result.getStringExtra("gameScore"))
        }
        val free = start(JSGame::class.java, Intent(app, JSGame::class.java).putExtra("category", "playfree").putExtra("gameLink", BackendStandIn.base + "/game"))
        bridge(free).receivedFromJS("""{"event":"complete","client_completion_time_ms":900}""") // a free game's end without a session
        assertEquals(BattlePlaySuccessFree::class.java.name, opens(free).component!!.className)
    }

    @Test
    fun aDroppedConnectionWhileSearchingStartsNoGame() {
        // Only the search screen is kept from the triple.
        val (search) = searching(rivalFirst = true)
        Jobs.waitUntil { search.searchingopponentBinding.opponenetusername.text.toString() == "Rival" }
        // The app's socket is dropped after the opponent appeared, and 11 s of looper time must
        // then pass without a game starting.
        SocketManager.instance.disconnect()
        idle(11_000)
        assertNull(shadowOf(search).peekNextStartedActivity())
    }

    @Test
    fun tournamentEntryRunsTheSessionAndItsResultOpensTheLeaderboardTab() {
        val token = Jobs.signIn()
        val (home, f) = home()
        // Tournament card 0 opens PrizeBreakupLeaderBoard inside MainHome's nav host.
        card(f.homefragmentBinding.tournmamentlist, 0).performClick()
        idle()
        val detail = shown(home) as PrizeBreakupLeaderBoard
        // Extra idling is needed on each poll until joinnow reads JOIN NOW.
        Jobs.waitUntil { idle(50); detail.prizebreakupleaderboardBinding.joinnow.text.startsWith("JOIN NOW") }
        detail.prizebreakupleaderboardBinding.entrycard.performClick()
        val intent = opens(home)
        assertEquals("leage", intent.getStringExtra("category"))
        // A league game's intent must carry gamecoordinate.
        assertNotNull(intent.getStringExtra("gamecoordinate"))
        val game = start(JSGame::class.java, intent)
        Jobs.waitUntil { shadowOf(game.binding.jsGameWV).lastLoadedUrl?.contains("&sessionToken=") == true }
        (1..3).forEach { bridge(game).receivedFromJS("""{"event":"tap","coin_number":$it}""") }
        // Waits until all three tap requests are answered, counted by GameSession log lines that
        // start with Tap response, so that complete follows them.
        Jobs.waitUntil { ShadowLog.getLogsForTag("GameSession").count { it.msg.startsWith("Tap response") } == 3 }
        bridge(game).receivedFromJS("""{"event":"complete","client_completion_time_ms":1200}""")
        val resultIntent = opens(game)
        // The backend recorded a score of 3, one point for each tap.
        assertEquals(3, get("get-tournament-play-history?tournament_id=1", token).getJSONObject("data").getJSONObject("myRank").getInt("score"))
        val league = start(LeaguePlaySuccess::class.java, resultIntent)
        // The league result then reports the tournament as already played.
        Jobs.waitUntil { league.leagueplaysucessageBinding.playagain.text.toString() == "You have already played." }
        league.leagueplaysucessageBinding.viewLeaderbordCard.performClick()
        // Each activity was built on its own, so results are handed back by hand. The league
        // result finishes the game, and the game's result makes the detail switch to tab 1.
        shadowOf(game).receiveResult(resultIntent, shadowOf(league).resultCode, shadowOf(league).resultIntent)
        assertTrue(game.isFinishing)
        shadowOf(home).receiveResult(intent, shadowOf(game).resultCode, shadowOf(game).resultIntent)
        assertEquals(1, detail.prizebreakupleaderboardBinding.viewPager.currentItem)
    }

    @Test
    fun leagueResultPlaysAgainOnlyWithEnoughBalanceAndLogsOutOn401() {
        // A 1.00 deposit is less than the 2.00 league fee.
        val token = Jobs.signIn().also { user(it).deposit = 1.0 }
        val controller = Robolectric.buildActivity(LeaguePlaySuccess::class.java, Intent(app, LeaguePlaySuccess::class.java)
            .putExtra("gameScore", "3").putExtra("category", "leage").putExtra("wallettype", "deposit").putExtra("tournamentId", 2)
            .putExtra("gameid", 1).putExtra("leagueEntryFee", "2.00").putExtra("gamelink", BackendStandIn.base + "/game").putExtra("gametime", "4.2000")).setup()
        val league = controller.get()
        with(league.leagueplaysucessageBinding) {
            assertEquals("4.2000", score.text.toString())
            // Play again is clicked only once the balance and its click listener are in place.
            Jobs.waitUntil { league.totalDeposit != null && playagainCard.hasOnClickListeners() }
            playagainCard.performClick()
            idle()
            assertTrue(league.shows(league.getString(R.string.you_have_not_enough_balance)))
            assertNull(shadowOf(league).peekNextStartedActivity())
            user(token).deposit = 50.0
            // Pausing and resuming lets the screen pick up the new balance, which is awaited
            // below.
            controller.pause().resume()
            Jobs.waitUntil { league.totalDeposit!! >= 2.0 }
            playagainCard.performClick()
            val again = opens(league)
            assertEquals(JSGame::class.java.name, again.component!!.className)
            assertEquals("leage", again.getStringExtra("category"))
            // The tournamentId of 2 passes through to the new game.
            assertEquals(2, again.getIntExtra("tournamentId", 0))
            get("delete-account-v2", token)
            // The account was deleted just above, so this request is refused and the app must go
            // to Login.
            playagainCard.performClick()
        }
        assertEquals(Login::class.java.name, opens(league).component!!.className)
    }
}
