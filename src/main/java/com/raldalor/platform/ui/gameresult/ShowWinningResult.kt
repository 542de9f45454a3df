/*
 * Switches the result screen to the win state when the opponent disconnects. It parses the first
 * argument as JSON, stores the winning amount, then shows the win layout, both profile pictures
 * and names, and the scores. It sets the prize text from the stored amount and registers a
 * PrizeUpdateObserver so that later winning-amount events rewrite it.
 */
package com.raldalor.platform.ui.gameresult

import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.util.sendGlideRequestForProfile

import org.json.JSONObject

suspend fun BattlePlaySuccess.showWinningResult(args: Array<Any>) {
    // args[0] must exist and its string form must be a JSON object; otherwise this throws before
    // any UI changes.
    val data = JSONObject(args[0].toString())
    Log.v("battleplaysuccess", data.toString())
    try {
        // If winning_amount is missing or not an integer, the error is swallowed and the previous
        // userwiningnew stays; for example, 25 becomes "25".
        val winningAmount = data.getInt("winning_amount")
        userwiningnew = winningAmount.toString()
    } catch (_: Exception) {
    }

    realmoneyresultBinding.apply {
        youwin.visibility = View.VISIBLE
        youwin.setBackgroundResource(R.mipmap.youwin)
        progress.visibility = View.GONE
        waitingText.visibility = View.GONE
        prize.text = "€ $userwiningnew"
        scrollView1.visibility = View.VISIBLE
        playagainCard.visibility = View.VISIBLE
        cancelCard.visibility = View.VISIBLE
        verificationText.text = "Congratulations!"
        winorlosstext.text = "You won the battle."
        animationView.visibility = View.VISIBLE
        // Skips the Glide loads for a finishing or destroyed activity, where Glide.with would
        // throw.
        if (!this@showWinningResult.isDestroyed && !this@showWinningResult.isFinishing) {

            Glide.with(this@showWinningResult)
                .load(userprofilepic)
                .apply(sendGlideRequestForProfile(this@showWinningResult))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(ivProfile)

            Glide.with(this@showWinningResult)
                .load(opponenetprofilepic)
                .apply(sendGlideRequestForProfile(this@showWinningResult))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(ivLoserprofile)
        }


        loserrname.text = opponenetusername
        winnername.text = username
        winlay.setBackgroundResource(R.drawable.winbg)
        // Loser card Background
        losscard.setBackgroundColor(getColor(R.color.checkbox_unchecked))
        crown.visibility = View.VISIBLE
        // A score that parses to 0.0, such as "0", shows "left"; any other score, including
        // non-numeric text, shows gametime; a null gameScore throws.
        if (gameScore!!.toDoubleOrNull() == 0.0) {
            scores.text = "left"
        } else {
            scores.text = gametime
        }
        Log.d("Debug", "Prize TextView updated with: € $userwiningnew")
        winingaountdata.observe(this@showWinningResult, PrizeUpdateObserver(this@showWinningResult))
        loserprize.text = "€ 0"
        loserscore.text = "left"
    }
}
internal suspend fun handleOpponentDisconnect(args: Array<Any>, success: BattlePlaySuccess) = success.showWinningResult(args)
