/*
 * Drives the play-with-friends flow end to end under Robolectric against BackendStandIn. The app
 * user works on MainHome, and a second user named Friend talks to the same backend over its own
 * socket.io connection. The helpers build on each other in order: openHome starts MainHome and
 * waits for the balance and user id, friends opens PlayWithFriendsFragment, joined has the friend
 * make a room that the app joins, result finishes a game and asked sends a play-again invite. The
 * tests share the lateinit home and pwf fields that these helpers set, and leave disconnects every
 * socket after each test.
 */
package com.raldalor.platform.jobs

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.raldalor.platform.Jobs
import com.raldalor.platform.shows
import com.raldalor.platform.R
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.game.JSGame
import com.raldalor.platform.socket.SocketManager
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.home.HomeFragment
import com.raldalor.platform.ui.gameresult.BattlePlaySuccessFromRoom
import com.raldalor.platform.ui.playwithfriends.BattleHistoryAdapter
import com.raldalor.platform.ui.playwithfriends.CreateRoomFragment
import com.raldalor.platform.ui.playwithfriends.JoinRoomFragment
import com.raldalor.platform.ui.playwithfriends.PlayAgainPage
import com.raldalor.platform.ui.playwithfriends.PlayAgainPageRequest
import com.raldalor.platform.ui.playwithfriends.PlayWithFriendHistory
import com.raldalor.platform.ui.playwithfriends.PlayWithFriendsFragment
import io.socket.client.IO
import io.socket.client.Socket
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap

/** Play with friends: open it, create and join a private room, the result, play again on both sides, history. */
@RunWith(RobolectricTestRunner::class)
class FriendsJobsTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * openHome sets home and friends sets pwf, and shown, tab and opens(home) read them. Reading
     * either field before it is set throws UninitializedPropertyAccessException.
     */
    private lateinit var home: MainHome
    private lateinit var pwf: PlayWithFriendsFragment
    /**
     * Each Friend adds its socket here so that leave can close it after the test.
     */
    private val sockets = mutableListOf<Socket>()
    /**
     * Moves the paused main looper's clock forward by ms and runs every task that falls due in
     * that time.
     */
    private fun idle(ms: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    /**
     * Polls in 20 ms looper steps until the activity has started something, then takes that intent
     * with nextStartedActivity so that the next call waits for the following one.
     */
    private fun opens(a: Activity): Intent { Jobs.waitUntil { idle(20); shadowOf(a).peekNextStartedActivity() != null }; return shadowOf(a).nextStartedActivity }
    /**
     * setup takes the activity through create, start, postCreate and resume and makes it visible,
     * and the extra idle lets the work it posted run.
     */
    private fun <T : Activity> start(c: Class<T>, i: Intent): T = Robolectric.buildActivity(c, i).setup().get().also { idle() }
    /**
     * The screen on view is the nav host's primary navigation fragment, not the nav host itself.
     */
    private fun shown(): Fragment = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!
    /**
     * Looks up the backend's user record by bearer token, and throws NoSuchElementException if no
     * record matches.
     */
    private fun user(token: String) = BackendStandIn.users.values.first { it.token == token }
    /** The signed-in app user at the stand-in. */
    private fun me() = BackendStandIn.users.values.first { "${it.id}" == MyApplication.default_pre!!.getString("userid", null) }
    /**
     * A measure and layout pass at 1080 x 1920 is needed before RecyclerView and ViewPager2 create
     * their children, so without it no view holder or page exists.
     */
    private fun lay(v: View) = v.run { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) }
    /**
     * Sets the network country ISO that TelephonyManager reports, which the tests switch to move
     * between the refused and the allowed case.
     */
    private fun country(iso: String) = shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso(iso)

    /**
     * runCatching keeps a throwing disconnect of the app's socket from failing the test, and each
     * friend socket is closed so that no listener outlives its test.
     */
    @After fun leave() { runCatching { SocketManager.instance.disconnect() }; sockets.forEach { it.disconnect() } }

    /** The friend (named "Friend") on its own socket; [take] waits for the next payload of an event it got. */
    private inner class Friend {
        /**
         * Each Friend signs in with a new random phone and renames its backend record, so the
         * app's screens show Friend.
         */
        val token = Jobs.signIn().also { user(it).name = "Friend" }
        /**
         * Holds only the latest payload for each event name, and is written from socket threads,
         * hence a concurrent map.
         */
        private val got = ConcurrentHashMap<String, JSONObject>()
        /**
         * forceNew gives the friend its own connection instead of sharing one with other sockets
         * to the same URL, and the token travels in the query.
         */
        private val socket = IO.socket(BackendStandIn.base + "/wsio", IO.Options().apply { path = "/tossgame-socket/socket.io"; query = "token=$token"; forceNew = true }).apply {
            // The listeners are registered before connect, so no event that arrives right after
            // the handshake is lost.
            listOf("create-room-details", "join-room-details", "update-private-room", "battle-start", "score-board", "playAgainPopup", "hostNewRoomDetail",
                "playAgainResponseReject").forEach { ev -> on(ev) { got[ev] = JSONObject(it[0].toString()) } }
            connect(); sockets += this
        }
        /**
         * Construction blocks until the socket is connected, so the friend is known to the backend
         * before the test goes on.
         */
        init { Jobs.waitUntil { socket.connected() } }
        /**
         * The pairs become one JSON object, for example emit("start-battle", "battle" to "start")
         * sends {"battle":"start"}.
         */
        fun emit(ev: String, vararg kv: Pair<String, Any>) { socket.emit(ev, JSONObject(mapOf(*kv))) }
        /**
         * The payload is removed as it is returned, so a second take of the same event waits for a
         * new one.
         */
        fun take(ev: String): JSONObject { Jobs.waitUntil { got[ev] != null }; return got.remove(ev)!! }
    }

    /** Signed in (network country [iso]) on MainHome with the balance and the user id loaded. */
    private fun openHome(iso: String = "nl"): HomeFragment {
        // The country is set before MainHome starts so that the card's country check reads it.
        country(iso)
        home = start(MainHome::class.java, Intent(app, MainHome::class.java))
        // A non-null totalDeposit means the balance has loaded, and userid in default_pre means
        // the profile was stored, which me() relies on.
        return (shown() as HomeFragment).also { f -> Jobs.waitUntil { f.totalDeposit != null && MyApplication.default_pre?.getString("userid", null) != null } }
    }

    private fun friends(f: HomeFragment = openHome()): PlayWithFriendsFragment {
        // The card click goes through the app's country check, so this only reaches
        // PlayWithFriendsFragment when the current country is allowed.
        f.homefragmentBinding.playCardLay.performClick()
        Jobs.waitUntil { shown() is PlayWithFriendsFragment }
        return (shown() as PlayWithFriendsFragment).also { pwf = it }
    }

    private fun tab(at: Int): Fragment {
        // ViewPager2 tags each page fragment f plus its position and creates it only after a
        // layout pass, so the wait below lays out the window on every poll.
        pwf.playwithfriendsfragmentBinding.viewPager.currentItem = at
        Jobs.waitUntil { lay(home.window.decorView); pwf.childFragmentManager.findFragmentByTag("f$at")?.view != null }
        return pwf.childFragmentManager.findFragmentByTag("f$at")!!
    }

    /** A friend's room joined by code on the Join tab (a wrong code first) up to the game that battle-start opens. */
    private fun joined(): Pair<JSGame, Friend> {
        // The friend signs in first, so the app user's sign-in comes last and its token is the one
        // left stored for the app.
        val friend = Friend()
        val me = Jobs.signIn()
        friends()
        val join = tab(1) as JoinRoomFragment
        friend.emit("create-private-room", "game_id" to 1, "entry_fees" to 2.0, "winning_amount" to "3.60", "wallet_type" to "deposit")
        val code = friend.take("create-room-details").getString("room_id")
        with(join.joinRoomBinding) {
            Jobs.waitUntil { join.gameLink != null }
            // Prefixing 9 gives a code that cannot match the room, so the first click must show
            // Room not found before the right code is tried.
            edjoinroom.setText("9$code")
            joinroomCard.performClick()
            Jobs.waitUntil { home.shows("Room not found") }
            edjoinroom.setText(code)
            joinroomCard.performClick()
            // The friend's name here comes from the rename inside Friend.
            Jobs.waitUntil { opponenetname.text.toString() == "Friend is Your Opponent" }
        }
        // The friend's socket receives update-private-room carrying the joining user's id.
        assertEquals(user(me).id.toString(), friend.take("update-private-room").getString("user_id"))
        // Joining took the 2.00 entry fee, leaving 48.0 of the 50.0 deposit that the draw test
        // shows a new user holding.
        assertEquals(48.0, user(me).deposit, 0.001)
        friend.emit("start-battle", "battle" to "start", "room_id" to code)
        // battle-start makes MainHome start JSGame, and opens takes that intent.
        val intent = opens(home)
        assertEquals(JSGame::class.java.name, intent.component!!.className)
        // The extras must read playwithfriend, the room code and joinroom, which marks the joining
        // side.
        assertEquals(listOf("playwithfriend", code, "joinroom"), listOf("category", "roomid", "whichpagedecide").map { intent.getStringExtra(it) })
        return start(JSGame::class.java, intent) to friend
    }

    /** The game reports [mine] taps, the friend [theirs]: the result screen with the scoreboard shown. */
    private fun result(game: JSGame, friend: Friend, mine: Int = 7, theirs: Int = 3): BattlePlaySuccessFromRoom {
        (shadowOf(game.binding.jsGameWV).getJavascriptInterface("JSBridge") as JSGame.JSBridge).receivedFromJS("""{"score":"$mine","time":"2100"}""")
        // The bridge call above delivers the web page's score message, and the game then starts
        // the room result screen.
        val intent = opens(game)
        val result = start(BattlePlaySuccessFromRoom::class.java, intent)
        // The friend's score is sent only after the result screen is up, and the wait below treats
        // a visible scrollView1 as the scoreboard being shown.
        friend.emit("privateRoom-update-score", "game_id" to 1, "room_id" to intent.getStringExtra("roomid")!!, "score" to theirs, "score_time" to "2500")
        Jobs.waitUntil { result.realmoneyresultBinding.scrollView1.visibility == View.VISIBLE }
        // Taking score-board here keeps a stale scoreboard from satisfying a later round's take.
        friend.take("score-board")
        return result
    }

    /** "Play again" on the result: PlayAgainPage opens and the friend gets the invite; returns the page and the new room. */
    private fun asked(result: BattlePlaySuccessFromRoom, friend: Friend): Pair<PlayAgainPage, String> {
        result.realmoneyresultBinding.playagainCard.performClick()
        val intent = opens(result)
        assertEquals(PlayAgainPage::class.java.name, intent.component!!.className)
        // The invite carries the inviter's user id, checked against the id the app stored, and the
        // room id that is returned to the caller.
        val popup = friend.take("playAgainPopup")
        assertEquals(MyApplication.default_pre!!.getString("userid", null), popup.getString("user_id"))
        return start(PlayAgainPage::class.java, intent) to popup.getString("room_id")
    }

    @Test
    fun playWithFriendsCardOpensCreateAndJoinTabsFromAnAllowedCountryOnly() {
        // Signs in before openHome so that MainHome starts with a stored token.
        Jobs.signIn()
        // With ru the card must refuse: a dialog with a gotit button shows and HomeFragment stays
        // on screen.
        val lobby = openHome("ru")
        lobby.homefragmentBinding.playCardLay.performClick()
        idle()
        assertTrue(ShadowDialog.getLatestDialog().run { isShowing && findViewById<View>(R.id.gotit) != null })
        assertTrue(shown() is HomeFragment)
        // Changing the country is enough, because friends clicks the card again on the same
        // HomeFragment.
        country("fr")
        friends(lobby)
        assertTrue(SocketManager.instance.isConnected())
        with(pwf.playwithfriendsfragmentBinding.tabLayout) {
            // The first tab title comes from the string resource and the second is the literal
            // Join Room.
            assertEquals(listOf(app.getString(R.string.create_room), "Join Room"), (0 until tabCount).map { getTabAt(it)!!.text.toString() })
        }
        assertTrue(tab(0) is CreateRoomFragment)
        assertTrue(tab(1) is JoinRoomFragment)
    }

    @Test
    fun createRoomShowsAndSharesTheCodeShowsTheFriendAndStartsTheMatch() {
        val friend = Friend()
        val me = Jobs.signIn()
        friends()
        val create = tab(0) as CreateRoomFragment
        val code = with(create.createroomBinding) {
            // Waits for the balance and for moneyList's second entry to have a view holder, which
            // needs a layout pass on each poll.
            Jobs.waitUntil { lay(home.window.decorView); create.totalDeposit != null && moneyList.findViewHolderForAdapterPosition(1) != null }
            moneyList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.walletCard).performClick()
            // createRoomCard stays disabled until an entry amount has been picked.
            Jobs.waitUntil { lay(home.window.decorView); createRoomCard.isEnabled }
            createRoomCard.performClick()
            // A six-character code in edjoinroom shows that the backend answered the room
            // creation.
            Jobs.waitUntil { edjoinroom.text!!.length == 6 }
            assertEquals("Waiting for Opponent to join", waitingtext.text.toString())
            val code = edjoinroom.text.toString()
            // Sharing starts a chooser whose EXTRA_INTENT holds the inner send intent, and that
            // intent's text must contain the code.
            edroomCard.performClick()
            val share = shadowOf(home).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("JOIN ROOM: $code"))
            // The friend joins by code and then pays, and only after pay-join-room does the app
            // name its opponent.
            friend.emit("join-private-room", "room_id" to code, "game_id" to 1)
            friend.take("join-room-details")
            friend.emit("pay-join-room", "entry_fees" to 2, "winning_amount" to "3.60", "game_id" to 1, "wallet_type" to "deposit")
            Jobs.waitUntil { opponenetname.text.toString() == "Friend is Your Opponent" }
            startplayingcard.performClick()
            code
        }
        val intent = opens(home)
        assertEquals(JSGame::class.java.name, intent.component!!.className)
        // The entry fee and prize arrive as the formatted strings 2.00 and 3.60, and
        // opponentuserid is the friend's backend id.
        assertEquals(listOf("playwithfriend", code, user(friend.token).id.toString(), "2.00", "3.60"),
            listOf("category", "roomid", "opponentuserid", "entryfees", "winPrizeForCreateRoom").map { intent.getStringExtra(it) })
        assertEquals(code, friend.take("battle-start").getString("room_id"))
        // The creator also paid 2.00 out of a 50.0 deposit.
        assertEquals(48.0, user(me).deposit, 0.001)
    }

    @Test
    fun joinRoomByCodeShowsAWrongCodeAndOpensTheGameOnBattleStart() {
        val (game, friend) = joined()
        // The game URL carries the friend's id as the opponent_id query parameter, placed between
        // two ampersands.
        assertTrue(shadowOf(game.binding.jsGameWV).lastLoadedUrl!!.contains("&opponent_id=${user(friend.token).id}&"))
    }

    @Test
    fun friendResultShowsTheWinnerAndPlayAgainInvitesTheFriendUntilTwoMinutesPass() {
        val (game, friend) = joined()
        val result = result(game, friend)
        with(result.realmoneyresultBinding) {
            assertEquals("You have won the battle", winorlosstext.text.toString())
            assertEquals("Friend", loserrname.text.toString())
            assertEquals("€ 3.60", prize.text.toString())
        }
        val (page, _) = asked(result, friend)
        assertEquals("Friend", page.playagainpageBinding.opponentname.text.toString())
        // idleFor moves the looper clock, so two minutes pass without real waiting. At 110 s the
        // page must still be waiting.
        idle(110_000)
        assertEquals(null, shadowOf(page).peekNextStartedActivity()?.component?.className)
        idle(10_500)  // no answer within 120 s: the page gives up and goes home
        assertEquals(MainHome::class.java.name, opens(page).component!!.className)
    }

    @Test
    fun aLossShowsThePlayersOwnPrizeThoughTheFriendComesFirstInTheScoreboard() {
        val (game, friend) = joined()  // the friend made the room, so its entry comes first in userData
        // With mine = 2 against the friend's 3 the app user loses: the winner line shows Friend
        // with 3.60 and the user's own prize reads 0.
        with(result(game, friend, mine = 2).realmoneyresultBinding) {
            assertEquals("Opps! You Missed This Time", winorlosstext.text.toString())
            assertEquals(listOf("Friend", "€ 3.60"), listOf(winnername.text.toString(), prize.text.toString()))
            assertEquals("€ 0", loserprize.text.toString())
        }
    }

    @Test
    fun aDrawNamesNoWinnerAndGivesBothEntryFeesBackToTheDeposit() {
        val (game, friend) = joined()
        // With mine = 3 the game ties the friend's default of 3.
        with(result(game, friend, mine = 3).realmoneyresultBinding) {
            assertEquals("You have drawn the battle", winorlosstext.text.toString())
            // The prize text is waited for on its own because it may not read 2.00 yet when
            // scrollView1 turns visible.
            Jobs.waitUntil { prize.text.toString() == "€ 2.00" }
            assertEquals("€ 2.00", loserprize.text.toString())
        }
        val me = me()
        // Each player paid 2.00 and got it back, so the deposit is 50.0 again and winnings stay 0.
        // Each last play records 2.00 won at rank 1.
        for (u in listOf(me, user(friend.token))) {
            assertEquals(listOf(50.0, 0.0), listOf(u.deposit, u.winning))
            assertEquals(listOf("2.00", 1), u.plays.last().let { listOf(it["win_money"], it["player_rank"]) })
        }
    }

    @Test
    fun playAgainInviteAcceptedOpensTheGameAndRejectedGoesHome() {
        val (game, friend) = joined()
        var result = result(game, friend)
        // The first pass accepts and plays another game. The second pass rejects and returns from
        // the test inside the loop.
        for (accept in listOf(true, false)) {
            // The friend asks for a rematch of the room just played, which result.roomid names.
            friend.emit("playAgainRequest", "entry_fees" to "2", "winning_amount" to "3.60", "wallet_type" to "deposit", "game_id" to "1", "room_id" to result.roomid!!)
            val intent = opens(result)
            assertEquals(PlayAgainPageRequest::class.java.name, intent.component!!.className)
            val room = intent.getStringExtra("room_id")!!
            val ask = start(PlayAgainPageRequest::class.java, intent)
            assertEquals("Friend Wants To Play Again.", ask.playagainpageBinding.waitingtext.text.toString())
            if (!accept) {
                ask.playagainpageBinding.cancelCard.performClick()
                friend.take("playAgainResponseReject")
                assertEquals(MainHome::class.java.name, opens(ask).component!!.className)
                return
            }
            // Accept is clicked only after the request page has loaded the balance.
            Jobs.waitUntil { ask.totalDeposit != null }
            ask.playagainpageBinding.acceptCard.performClick()
            // Accepting makes the backend send the friend hostNewRoomDetail, whose room id must
            // match the one in the request intent.
            assertEquals(room, friend.take("hostNewRoomDetail").getJSONObject("roomDetails").getString("room_id"))
            friend.emit("start-battle", "battle" to "start", "room_id" to room)
            val next = opens(ask)
            assertEquals(listOf(JSGame::class.java.name, room), listOf(next.component!!.className, next.getStringExtra("roomid")))
            // result is replaced, so the next request names the new room.
            result = result(start(JSGame::class.java, next), friend)
        }
    }

    @Test
    fun playAgainPageStartsTheMatchWhenTheFriendAcceptsAndGoesHomeWhenDeclined() {
        val (game, friend) = joined()
        val (page, room) = asked(result(game, friend), friend)
        // The acceptance names the room taken from the invite.
        friend.emit("playAgainResponse", "entry_fees" to "2", "winning_amount" to "3.60", "wallet_type" to "deposit", "game_id" to "1", "room_id" to room, "action" to "accept")
        with(page.playagainpageBinding) {
            // startplayingCard becomes enabled once the acceptance reaches the page.
            Jobs.waitUntil { startplayingCard.isEnabled }
            assertEquals("Friend has accepted your request", waitingtext.text.toString())
            startplayingCard.performClick()
        }
        val next = opens(page)
        assertEquals(listOf(JSGame::class.java.name, room), listOf(next.component!!.className, next.getStringExtra("roomid")))
        assertEquals(room, friend.take("battle-start").getString("room_id"))
        val (again, room2) = asked(result(start(JSGame::class.java, next), friend), friend)
        // The second invite is rejected, and the page must show a dialog and the declined text.
        friend.emit("playAgainResponse", "room_id" to room2, "action" to "reject")
        Jobs.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("Friend has declined your request.", again.playagainpageBinding.waitingtext.text.toString())
        // two wins of 3.60; of the three fees of 2.00 from the deposit, the declined one came back to it
        val me = me()
        // The deposit is 50.0 - 3 x 2.00 + 2.00 = 46.0, and the winnings are 2 x 3.60 = 7.2,
        // rounded to cents to drop floating-point noise.
        assertEquals(listOf(46.0, 7.2), listOf(me.deposit, Math.round(me.winning * 100) / 100.0))
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming the dialog sends the app back to MainHome.
        assertEquals(MainHome::class.java.name, opens(again).component!!.className)
    }

    @Test
    fun historyButtonListsThePrivateMatches() {
        val (game, friend) = joined()
        result(game, friend)
        (tab(0) as CreateRoomFragment).createroomBinding.viewResultCard.performClick()
        // The view-result card on the Create tab makes MainHome start PlayWithFriendHistory.
        val history = start(PlayWithFriendHistory::class.java, opens(home))
        with(history.playwithfriendhistoryBinding) {
            Jobs.waitUntil { lay(history.window.decorView); resultList.findViewHolderForAdapterPosition(0) != null }
            // Exactly one private match is listed so far, with two players, and the app user won
            // it 7 to 3.
            assertEquals(1, resultList.adapter!!.itemCount)
            val row = (resultList.findViewHolderForAdapterPosition(0) as BattleHistoryAdapter.ViewHolder).binding
            assertEquals(listOf("2", "You won"), listOf(row.playersno.text.toString(), row.woneloss.text.toString()))
        }
    }
}
