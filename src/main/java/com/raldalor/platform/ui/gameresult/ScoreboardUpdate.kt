/*
 * Fills the battle result screen from a scoreboard payload: it hides the loader, parses the first
 * argument as JSON and, when its userData array holds exactly two players, splits them by
 * comparing each user_id with the activity's userid. The opponent's entry decides the outcome by
 * comparing the player's gameScore with the opponent's score, choosing a win, loss or draw layout
 * that fills the winner and loser slots, profile images, times and prizes. The player's own prize
 * is published through winingaount and kept in userwiningnew, which the loss branch reads for the
 * loser prize. handleScoreboard is a plain-function entry point to the same extension.
 */
package com.raldalor.platform.ui.gameresult

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.util.Event
import com.raldalor.platform.util.sendGlideRequestForProfile
import org.json.JSONObject

/**
 * Reads only args[0]; any extra arguments are logged and otherwise ignored. A missing key or a
 * non-integer score throws from the JSON or parse calls, and by then the loading views have
 * already been switched to the result layout.
 */
fun BattlePlaySuccess.updateScoreboard(args: Array<Any?>) {
    Log.v("ScoketResponsefromScroreboard", args.contentToString())
    realmoneyresultBinding.progress.visibility = View.GONE
    // Hide the waiting text
    realmoneyresultBinding.waitingText.visibility = View.GONE
    // Show main content
    realmoneyresultBinding.scrollView1.visibility = View.VISIBLE
    realmoneyresultBinding.playagainCard.visibility = View.VISIBLE
    realmoneyresultBinding.cancelCard.visibility = View.VISIBLE


    // Declared without values; each branch assigns what it reads before using it, so every text
    // assignment below sees a value taken from the current entry.
    var user_id: String
    var score: String
    var userwining: String
    var score_time: String
    var opponetwinning: String
    var full_name: String
    var profile_image: String
    // args[0] holds the scoreboard JSON with both players' data
    val result = JSONObject(args[0].toString())
    Log.v("socketresponse",(result.toString()))
    // getJSONArray throws JSONException when userData is absent or is not an array, which ends the
    // update before any player text is set.
    val lisarray = result.getJSONArray("userData")

    // Any other count, including an empty array, leaves the result views visible but with no
    // player data filled in.
    if (lisarray.length() == 2) {
        // The player's own prize is taken first, so the loss branch reads it whichever entry comes first.
        (0 until 2).map { lisarray.getJSONObject(it) }.find { it.getString("user_id") == userid }?.let { userwiningnew = it.getString("winning") }

        for (i in 0 until lisarray.length()) {
            val userobj = lisarray.getJSONObject(i)
             user_id = userobj.getString("user_id")

            // The entry whose user_id equals userid is the current player, and every other entry
            // is treated as the opponent.
            if (user_id == userid) {

                // Update for the current user
                  score = userobj.getString("score")
                  userwining = userobj.getString("winning")
                   score_time = userobj.getString("score_time")
                // The player's prize is posted wrapped in Event and also stored in userwiningnew,
                // repeating the lookup made before the loop.
                winingaount.value = Event(userwining)
                userwiningnew = userwining


            }
            else {
                // Update for the opponent

                score = userobj.getString("score")
                score_time= userobj.getString("score_time")
                opponetwinning= userobj.getString("winning")
                 profile_image= userobj.getString("profile_image")
                full_name = userobj.getString("full_name")

                // gameScore is the player's own score and score is the opponent's, both parsed as
                // integers. With gameScore 120 and score 95 the win layout is used, with 80 and 95
                // the loss layout, and equal values fall to the draw branch. A decimal such as
                // "95.5" makes parseInt or toInt throw.
                if (Integer.parseInt(gameScore) > score.toInt()) {
                    realmoneyresultBinding.youwin.visibility = View.VISIBLE

                        realmoneyresultBinding.youwin.setBackgroundResource(R.mipmap.youwin)
                        realmoneyresultBinding.verificationText.text = "Congratulations!"
                        realmoneyresultBinding.winorlosstext.text = "You won the battle."
                    realmoneyresultBinding.animationView.visibility=View.VISIBLE

                    // Glide.with throws for a destroyed activity, so image loads are skipped once
                    // the activity is finishing or destroyed; the text updates below still run.
                    if (!isDestroyed && !isFinishing) {
                        // In the win layout the player fills the winner slot (ivProfile,
                        // winnername) and the opponent the loser slot. skipMemoryCache with
                        // DiskCacheStrategy.ALL makes each load come from the disk cache or the
                        // network rather than from memory.
                        Glide.with(this)
                            .load(userprofilepic)
                            .apply(sendGlideRequestForProfile(this))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(realmoneyresultBinding.ivProfile)


                        Glide.with(this)
                            .load(profile_image)
                            .apply(sendGlideRequestForProfile(this))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(realmoneyresultBinding.ivLoserprofile)
                    }
                    realmoneyresultBinding.loserrname.text = full_name

                        realmoneyresultBinding.winnername.text = username
                        realmoneyresultBinding.winlay.setBackgroundResource(R.drawable.winbg)
                        realmoneyresultBinding.losscard.setBackgroundColor(
                            getColor(R.color.checkbox_unchecked)
                        )

                        realmoneyresultBinding.crown.visibility = View.VISIBLE

                        // Check if gameScore is 0, set "left" if so, otherwise set gameTime
                        if (gameScore!!.toDoubleOrNull() == 0.0) {
                            realmoneyresultBinding.scores.text = "left"
                        } else {
                            realmoneyresultBinding.scores.text = gametime
                        }

                        Log.d("Debug", "Prize TextView updated with: € $userwiningnew")
                        // In this branch only the loser prize is written directly; the winner-side
                        // prize field is not set here, and winingResultHandler is registered on
                        // winingaountdata with the activity as lifecycle owner.
                        winingaountdata.observe(this, winingResultHandler(this))




                        // The opponent's own winning value goes into the loser slot.
                        realmoneyresultBinding.loserprize.text = "€ $opponetwinning"
                        // Check if score is 0, set "left" if so, otherwise set the score time
                        if (score.toDoubleOrNull() == 0.0) {
                            realmoneyresultBinding.loserscore.text = "left"
                        } else {
                            realmoneyresultBinding.loserscore.text = score_time
                        }


                }


                else if(Integer.parseInt(gameScore)<score.toInt()) {
                    // Loss: the opponent fills the winner slot and the player the loser slot, so
                    // images, names, times and prizes swap places compared with the win layout.
                    // Winner-slot texts are turned black on the loss background.
                    realmoneyresultBinding.youwin.visibility = View.VISIBLE
                    realmoneyresultBinding.youwin.setBackgroundResource(R.mipmap.loss)
                    realmoneyresultBinding.verificationText.text = ""
                    realmoneyresultBinding.winorlosstext.text =
                        getString(R.string.you_lose_the_battle)
                    realmoneyresultBinding.crown.visibility = View.VISIBLE
                    realmoneyresultBinding.winlay.setBackgroundResource(R.drawable.lossbg)
                    realmoneyresultBinding.winnername.setTextColor(
                        getColor(R.color.black)
                    )
                    realmoneyresultBinding.scoretext.setTextColor(
                        getColor(R.color.black)
                    )

                    realmoneyresultBinding.scores.setTextColor(
                        getColor(R.color.black)
                    )

                    realmoneyresultBinding.prizetext.setTextColor(
                        getColor(R.color.black)
                    )

                    realmoneyresultBinding.prize.setTextColor(
                        getColor(R.color.black)
                    )
                    realmoneyresultBinding.losscard.setBackgroundColor(
                        getColor(R.color.checkbox_unchecked)
                    )
                    if (!isDestroyed && !isFinishing) {

                        // The player's picture goes into ivLoserprofile and the opponent's into
                        // ivProfile, mirroring the win branch.
                        Glide.with(this)
                            .load(userprofilepic)
                            .apply(sendGlideRequestForProfile(this))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(realmoneyresultBinding.ivLoserprofile)


                        Glide.with(this)
                            .load(profile_image)
                            .apply(sendGlideRequestForProfile(this))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(realmoneyresultBinding.ivProfile)

                    }
                    realmoneyresultBinding.winnername.text = full_name
                    realmoneyresultBinding.loserrname.text = username
                    // Check if gameScore is 0, set "left" if so, otherwise set gameTime
                    if (gameScore!!.toDoubleOrNull() == 0.0) {
                        realmoneyresultBinding.loserscore.text = "left"
                    } else {
                        realmoneyresultBinding.loserscore.text = gametime
                    }
                    // The player's prize goes to the loser slot and the opponent's to the winner
                    // slot's prize field, so both prizes are written directly in this branch.
                    realmoneyresultBinding.loserprize.text = "€ $userwiningnew"
                    realmoneyresultBinding.prize.text = "€ $opponetwinning"
                    // Check if score is 0, set "left" if so, otherwise set the score time
                    if (score.toDoubleOrNull() == 0.0) {
                        realmoneyresultBinding.scores.text = "left"
                    } else {
                        realmoneyresultBinding.scores.text = score_time
                    }
                }
                else{
                    // Draw: reached only when both integers are equal. It keeps the win
                    // arrangement, with the player in the winner slot, but uses the loss
                    // background and black texts, and hides both the result image and the crown.
                    realmoneyresultBinding.youwin.visibility = View.GONE
                    realmoneyresultBinding.youwin.setBackgroundResource(R.mipmap.youwin)
                    realmoneyresultBinding.verificationText.text = "Ohh"
                    realmoneyresultBinding.winorlosstext.text = "You have drawn the battle"
                    if (!isDestroyed && !isFinishing) {
                        Glide.with(this)
                            .load(userprofilepic)
                            .apply(sendGlideRequestForProfile(this))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(realmoneyresultBinding.ivProfile)


                        Glide.with(this)
                            .load(profile_image)
                            .apply(sendGlideRequestForProfile(this))
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .skipMemoryCache(true)
                            .into(realmoneyresultBinding.ivLoserprofile)
                    }
                    realmoneyresultBinding.loserrname.text = full_name
                    realmoneyresultBinding.winnername.text = username
                    realmoneyresultBinding.winlay.setBackgroundResource(R.drawable.lossbg)
                    realmoneyresultBinding.winnername.setTextColor(
                        getColor(R.color.black)
                    )
                    realmoneyresultBinding.scoretext.setTextColor(
                        getColor(R.color.black)
                    )

                    realmoneyresultBinding.scores.setTextColor(
                        getColor(R.color.black)
                    )

                    realmoneyresultBinding.prizetext.setTextColor(
                        getColor(R.color.black)
                    )

                    realmoneyresultBinding.prize.setTextColor(
                        getColor(R.color.black)
                    )
                    realmoneyresultBinding.losscard.setBackgroundColor(
                        getColor(R.color.checkbox_unchecked)
                    )
                    realmoneyresultBinding.crown.visibility = View.GONE


                    // Check if gameScore is 0, set "left" if so, otherwise set gameTime
                    if (gameScore!!.toDoubleOrNull() == 0.0) {
                        realmoneyresultBinding.scores.text = "left"
                    } else {
                        realmoneyresultBinding.scores.text = gametime
                    }


                    // The draw result is handled by drawResultHandler instead of
                    // winingResultHandler; as in the win branch, only the loser prize is written
                    // directly.
                    winingaountdata.observe(this, drawResultHandler(this))





                    realmoneyresultBinding.loserprize.text = "€ $opponetwinning"
                    // Check if score is 0, set "left" if so, otherwise set the score time
                    if (score.toDoubleOrNull() == 0.0) {
                        realmoneyresultBinding.loserscore.text = "left"
                    } else {
                        realmoneyresultBinding.loserscore.text = score_time
                    }
                }
            }
        }
    }
}
/**
 * Plain-function form of updateScoreboard for callers that pass the activity as an argument; it
 * adds no behaviour of its own.
 */
internal fun handleScoreboard(args: Array<Any?>, success: BattlePlaySuccess) = success.updateScoreboard(args)
