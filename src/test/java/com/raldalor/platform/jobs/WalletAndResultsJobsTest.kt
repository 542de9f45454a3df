/*
 * Covers the Result and Wallet tabs of MainHome and the payment and withdraw screens they open.
 * user() signs in a new number and sets its name. tab() opens a bottom-bar tab under a given
 * network country. settle() keeps running the looper until the screen reaches the wanted state.
 * The tests compare the text on screen with the balances and transactions held on the
 * BackendStandIn user. The result history is built beforehand through real requests: post() for
 * tournament calls and playBattle() over socket.io.
 */
package com.raldalor.platform.jobs

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raldalor.platform.Jobs
import com.raldalor.platform.R
import com.raldalor.platform.ui.dashboard.MainHome
import com.raldalor.platform.ui.dashboard.fragment.result.ResultFragment
import com.raldalor.platform.ui.dashboard.fragment.result.TournamentHistoryAdapter
import com.raldalor.platform.ui.dashboard.fragment.wallet.PaymentPage
import com.raldalor.platform.ui.dashboard.fragment.wallet.WalletFragment
import com.raldalor.platform.ui.login.Login
import com.raldalor.platform.ui.withdraw.CongratulationPage
import com.raldalor.platform.ui.withdraw.InfoPage
import com.raldalor.platform.ui.withdraw.WithDrawPage
import com.raldalor.platform.viewmodel.BalanceViewModel
import io.socket.client.IO
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import java.time.Duration
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The Result tab, the wallet overview, add money (and its KYC and country branches), withdraw. */
@RunWith(RobolectricTestRunner::class)
class WalletAndResultsJobsTest {
    /**
     * Lets 10 ms of looper time pass before each check, so posted callbacks and replies delivered
     * to the main thread can land between checks.
     */
    private fun settle(cond: () -> Boolean) = Jobs.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); cond() }

    private fun user(): BackendStandIn.User {
        val phone = "6" + (10000000..99999999).random()
        Jobs.signIn(phone)
        // Every user gets the same name, and the battle row's player names are later checked
        // against it.
        return BackendStandIn.users[phone]!!.apply { name = "Rita" }
    }

    /** MainHome with the bottom-bar tab [id] clicked; the tab's fragment once it shows. */
    private inline fun <reified F : Fragment> tab(id: Int, country: String = "nl"): Pair<MainHome, F> {
        val home = Robolectric.buildActivity(MainHome::class.java).setup().get()
        // The network country is set on TelephonyManager before the tab is clicked. It is "nl"
        // unless the caller passes another value, such as the "jp" used to reach the restricted
        // branch of add money.
        shadowOf(home.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso(country)
        home.findViewById<View>(id).performClick()
        val current = { home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment }
        // The tab counts as open only when the nav host's primary fragment is of type F and
        // resumed.
        settle { current() is F && current()!!.isResumed }
        return home to current() as F
    }

    private fun RecyclerView.row(i: Int): View {
        // Rows off screen have no view holder, so the list is scrolled to the row first and the
        // holder is then awaited.
        scrollToPosition(i)
        settle { findViewHolderForAdapterPosition(i) != null }
        return findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * Collects the text of every TextView under v, depth-first; other leaf views add nothing.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    private fun Activity.shows(text: String) = texts(window.decorView).any { text in it }
    /**
     * Unlike the settings tests, this only answers whether such a dialog is showing.
     */
    private fun dialogWith(id: Int) = ShadowDialog.getShownDialogs().any { (it as Dialog).isShowing && it.findViewById<View>(id) != null }
    private fun started(a: Activity, type: Class<*>): Intent {
        settle { shadowOf(a).peekNextStartedActivity() != null }
        // Pops the started Intent and fails at once if it targets another class.
        return shadowOf(a).nextStartedActivity.also { assertEquals(type.name, it.component!!.className) }
    }

    /**
     * Sends a JSON POST under /api/v2/ with a bearer token and closes the response without reading
     * it, so only the effect on the server is checked.
     */
    private fun post(path: String, json: String, token: String) = OkHttpClient().newCall(Request.Builder().url(BackendStandIn.base + "/api/v2/" + path)
        .header("Authorization", "Bearer $token").post(json.toRequestBody("application/json".toMediaType())).build()).execute().close()

    /** A 1-v-1 battle against the stand-in's bot over its socket, scored [score]. */
    private fun playBattle(token: String, score: Int) {
        // botWait is set to 0 for this battle and back to 5 afterwards.
        BackendStandIn.botWait = 0
        // The order is fixed. On connect the client asks to join battle 1 with an entry fee of 1
        // from the deposit, update-room returns the room id, the score is sent for that room, and
        // the score-board event ends the game. Each wait throws after 10 seconds.
        val s = IO.socket(BackendStandIn.base + "/wsio", IO.Options().apply { query = "token=$token"; path = "/tossgame-socket/socket.io" })
        val room = CompletableFuture<String>(); val board = CompletableFuture<Any>()
        s.on("update-room") { room.complete((it[0] as JSONObject).getString("room_id")) }
        s.on("score-board") { board.complete(it[0]) }
        s.on("connect") { s.emit("join-room", JSONObject("""{"game_id":1,"battle_id":1,"entry_fees":1,"wallet_type":"deposit"}""")) }
        s.connect()
        val id = room.get(10, TimeUnit.SECONDS)
        s.emit("update-score", JSONObject("""{"battle_id":1,"room_id":"$id","score":$score,"game_id":1,"score_time":"9000"}"""))
        board.get(10, TimeUnit.SECONDS)
        s.disconnect()
        BackendStandIn.botWait = 5
    }

    @Test
    fun resultTabListsHistoryAndOpensBattleAndTournamentDetails() {
        val u = user()
        // The first play and score record score 7 for this user on tournament 2. A second play of
        // the same tournament must leave the deposit unchanged.
        post("tournaments/tournamentPlay", """{"tournament_id":"2","wallet_type":"deposit"}""", u.token)
        post("tournaments/score-update", """{"tournament_id":"2","score":7,"score_time":"8000"}""", u.token)
        val deposit = u.deposit
        post("tournaments/tournamentPlay", """{"tournament_id":"2","wallet_type":"deposit"}""", u.token)  // played already: refused, nothing taken
        assertEquals(deposit, u.deposit, 0.0)
        playBattle(u.token, 9)
        val (_, result) = tab<ResultFragment>(R.id.resultFragment)
        val list = result.resultFragmentBinding.resultList
        // Two rows are expected: the battle first, then the league.
        settle { list.adapter?.itemCount == 2 }

        val battle = list.row(0)
        assertEquals("Battle 1", battle.findViewById<TextView>(R.id.tournamentname).text.toString())
        // Tapping a row expands it. Both players' names then fill in, and the prize texts must
        // show either € 1.80 for one player or € 1.00 for both.
        battle.findViewById<View>(R.id.walletCard).performClick()
        val name = { i: Int -> list.row(0).findViewById<TextView>(i).text.toString() }
        settle { name(R.id.tvUserbattletwo).isNotEmpty() }
        assertEquals(setOf("Rita", "Bot"), setOf(name(R.id.tvUserbattle), name(R.id.tvUserbattletwo)))
        val prizes = listOf(name(R.id.tvRankingbattle), name(R.id.tvRankingbattletwo))
        assertTrue(prizes.toString(), prizes.any { it.startsWith("€ 1.80") } || prizes.all { it.startsWith("€ 1.00") })  // a draw gives the fees back

        // The first tap closes the battle row again and the second opens the league row, whose
        // nested list must hold this user's score of 7.
        list.row(0).findViewById<View>(R.id.walletCard).performClick()
        list.row(1).findViewById<View>(R.id.walletCard).performClick()
        val scores = { list.row(1).findViewById<RecyclerView>(R.id.scoelist).adapter as? TournamentHistoryAdapter }
        settle { scores()?.snapshot()?.any { it?.full_name == "Rita" && it.score == 7 } == true }
        assertEquals("League 2", list.row(1).findViewById<TextView>(R.id.tournamentname).text.toString())
        // The rank shown must equal the rank the play-history endpoint reports for this user.
        val rank = OkHttpClient().newCall(Request.Builder().url(BackendStandIn.base + "/api/v2/get-tournament-play-history?tournament_id=2").header("Authorization", "Bearer ${u.token}")
            .build()).execute().use { JSONObject(it.body!!.string()).getJSONObject("data").getJSONObject("myRank").getInt("user_rank") }
        assertTrue(rank > 0)
        assertEquals("Your rank $rank", list.row(1).findViewById<TextView>(R.id.rank).text.toString())
    }

    @Test
    fun walletShowsBalancesPacksAndTransactionsRefreshesAndLogsOutOn401() {
        val u = user()
        // With the deposit at 50, setting winning to 12.5 and paying 5 must show a winning of
        // 17.50 and a total of 67.50; the later payment of 2.5 brings the total to 70.00.
        u.winning = 12.5; u.pay(5.0, "Prize")
        val (home, wallet) = tab<WalletFragment>(R.id.walletFragment)
        val b = wallet.walletfragmentBinding
        settle { b.totalBalance.text.toString() == "€ 67.50" && b.moneyList.adapter?.itemCount == 3 && b.rvTransactions.adapter?.itemCount == 1 }
        assertEquals("€ 50.00", b.totaldeposit.text.toString())
        assertEquals("€ 17.50", b.winningamount.text.toString())
        assertTrue(texts(b.moneyList.row(1)).contains("€ 25.00"))
        assertTrue(texts(b.rvTransactions.row(0)).containsAll(listOf("Prize", "Credited", "€5.00")))

        u.pay(2.5, "Bonus")
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(b.swiperefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle { b.totalBalance.text.toString() == "€ 70.00" && b.rvTransactions.adapter?.itemCount == 2 }

        // A balance request with a token the server does not know must send the app to Login and
        // finish MainHome.
        ViewModelProvider(wallet)[BalanceViewModel::class.java].getBalance("expired-token")
        started(home, Login::class.java)
        assertTrue(home.isFinishing)
    }

    @Test
    fun addMoneyCreatesAnOrderAndOpensTheUnpaidPaymentPage() {
        val u = user()
        u.kyc = true
        val (home, wallet) = tab<WalletFragment>(R.id.walletFragment)
        val b = wallet.walletfragmentBinding
        settle { wallet.kycVerified == "true" && b.moneyList.adapter?.itemCount == 3 }
        // Row 1 is the pack that shows € 25.00. It starts PaymentPage with a /pay/ URL and records
        // 25 as the payment reference. The page loads that URL in its WebView, and opening it
        // neither raises the deposit nor writes a transaction.
        b.moneyList.row(1).findViewById<View>(R.id.walletCard).performClick()
        val pay = started(home, PaymentPage::class.java)
        val url = pay.getStringExtra("paymenturl")!!
        assertTrue(url.startsWith(BackendStandIn.base + "/pay/"))
        assertEquals("25", wallet.paymentReference)
        val page = Robolectric.buildActivity(PaymentPage::class.java, pay).setup().get()
        assertEquals(url, shadowOf(page.paymentpageBinding.jsGameWV).lastLoadedUrl)
        assertEquals(50.0, u.deposit, 0.0)
        assertTrue(u.tx.isEmpty())
    }

    @Test
    fun addMoneyWithoutKycOpensTheKycDialogAndOutsideTheCountriesTheRestrictedOne() {
        val u = user()
        val (home, wallet) = tab<WalletFragment>(R.id.walletFragment, "jp")
        val b = wallet.walletfragmentBinding
        settle { wallet.kycVerified == "false" && b.moneyList.adapter?.itemCount == 3 }
        // Without KYC, tapping a pack shows the dialog that holds checkid, together with the "KYC
        // not verified" text.
        b.moneyList.row(0).findViewById<View>(R.id.walletCard).performClick()
        settle { dialogWith(R.id.checkid) && home.shows("KYC not verified") }

        u.kyc = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(b.swiperefresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle { wallet.kycVerified == "true" }
        // With KYC verified but the country set to "jp", the tap shows the gotit dialog, starts no
        // screen and creates no order.
        b.moneyList.row(0).findViewById<View>(R.id.walletCard).performClick()
        settle { dialogWith(R.id.gotit) }
        assertNull(shadowOf(home).nextStartedActivity)
        assertNull(wallet.orderId)
    }

    @Test
    fun withdrawPaysOutThenCongratulatesAndContinuesHome() {
        val u = user()
        u.winning = 20.0
        val (home, wallet) = tab<WalletFragment>(R.id.walletFragment)
        // The withdraw button is tapped only once the fragment shows "70.00", the deposit of 50
        // plus the winning of 20.
        settle { wallet.formattedAmount == "70.00" }
        wallet.walletfragmentBinding.withdraw.performClick()
        val page = Robolectric.buildActivity(WithDrawPage::class.java, started(home, WithDrawPage::class.java)).setup().get()
        page.withdrawpageBinding.ivIbanInfo.performClick()
        // The info page opened from the IBAN icon must start from the Intent it was given.
        Robolectric.buildActivity(InfoPage::class.java, started(page, InfoPage::class.java)).setup()

        page.withdrawpageBinding.apply {
            // Withdrawing 15 of the 20 leaves a winning of 5. The IBAN, typed in lower case, must
            // appear upper-cased in the transaction title, and the batch id is "PB", the user id
            // and "-1".
            etName.setText("Rita Jansen"); etIban.setText("nl91abna0417164300"); etamount.setText("15")
            withdraw.performClick()
        }
        val done = started(page, CongratulationPage::class.java)
        assertEquals("PB${u.id}-1", done.getStringExtra("payoutbatchid"))
        assertEquals(5.0, u.winning, 0.0)
        assertEquals("Payout to NL91ABNA0417164300", u.tx.last()["title"])

        val congrats = Robolectric.buildActivity(CongratulationPage::class.java, done).setup().get()
        congrats.congratulationpageBinding.continueButton.performClick()
        // Continue on the congratulation page opens MainHome with fromwhichpage
        // "congratulationpage" and finishes the page.
        assertEquals("congratulationpage", started(congrats, MainHome::class.java).getStringExtra("fromwhichpage"))
        assertTrue(congrats.isFinishing)
    }

    @Test
    fun withdrawChecksItsInputsAndSendsNothing() {
        val u = user()
        u.winning = 20.0
        // The extras give the page a winning of 20 and a formatted amount of "70.00"; the amount
        // of 71 entered later is above both.
        val intent = Intent(RuntimeEnvironment.getApplication(), WithDrawPage::class.java).putExtra("winningAmount", 20.0).putExtra("formattedAmount", "70.00")
        val page = Robolectric.buildActivity(WithDrawPage::class.java, intent).setup().get()
        val b = page.withdrawpageBinding
        // Each step adds one input and taps withdraw, expecting the message for the next check:
        // empty name, empty IBAN, empty amount, a decimal amount, zero, then 71, which is over the
        // limit.
        listOf<Pair<() -> Unit, String>>(
            {} to page.getString(R.string.enter_your_name),
            { b.etName.setText("Rita") } to page.getString(R.string.enter_your_iban_number),
            { b.etIban.setText("NL91ABNA0417164300") } to page.getString(R.string.enter_amount),
            { b.etamount.setText("10.5") } to "Decimal amounts are not allowed",
            { b.etamount.setText("0") } to page.getString(R.string.amount_cannot_be_zero),
            { b.etamount.setText("71") } to page.getString(R.string.amount_exceeds_winning_amount),
        ).forEach { (input, message) ->
            input(); b.withdraw.performClick()
            settle { page.shows(message) }
        }
        // Half a second more of looper time lets any late reply arrive; even so, no screen may
        // start and no transaction may be added.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertNull(shadowOf(page).nextStartedActivity)
        assertTrue(u.tx.isEmpty())
    }
}
