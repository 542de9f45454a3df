/*
 * Turns an opponent-disconnect payload into a win screen for the local user. It parses the winning
 * amount from the first argument, writes it into the room's shared fields and result binding,
 * loads both profile pictures, fills in names and scores, and subscribes to later prize updates.
 * Every step writes to room's views, so it must run on the main thread.
 */
package com.raldalor.platform.ui.gameresult

import android.util.Log
import android.view.View

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.util.sendGlideRequestForProfile

import org.json.JSONObject

class OpponentDisconnectCoroutine(
    private val args: Array<Any>,
    private val room: BattlePlaySuccessFromRoom
) {
    suspend operator fun invoke() {
        // Only args[0] is read, and it must be JSON object text; a parse failure here is not
        // caught, so nothing below runs.
        val data = JSONObject(args[0].toString())
        Log.v("battleplaysuccess", data.toString())
        
        try {
            val winingamountdetails = data.getInt("winning_amount")
            room.userwiningnew = winingamountdetails.toString()
        } catch (e: Exception) {
            // Missing or invalid winning_amount keeps the previous value
        }
        
        room.realmoneyresultBinding.youwin.visibility = View.VISIBLE
        room.realmoneyresultBinding.youwin.setBackgroundResource(R.mipmap.youwin)
        room.realmoneyresultBinding.progress.visibility = View.GONE
        room.realmoneyresultBinding.waitingText.visibility = View.GONE
        // Uses userwiningnew whether it was just parsed or kept from earlier; for example,
        // winning_amount 50 gives "€ 50".
        room.realmoneyresultBinding.prize.text = "\u20AC " + room.userwiningnew
        room.realmoneyresultBinding.scrollView1.visibility = View.VISIBLE
        room.realmoneyresultBinding.playagainCard.visibility = View.VISIBLE
        room.realmoneyresultBinding.cancelCard.visibility = View.VISIBLE
        room.realmoneyresultBinding.playagainCard.visibility = View.VISIBLE
        room.realmoneyresultBinding.verificationText.setText("Congratulations")
        room.realmoneyresultBinding.winorlosstext.setText("You have won the battle")
        room.realmoneyresultBinding.animationView.visibility = View.VISIBLE
        
        // Glide.with refuses an activity that is already destroyed, so images load only while the
        // screen is alive; the text and layout updates below run either way.
        if (!room.isDestroyed && !room.isFinishing) {
            Glide.with(room).load(room.userprofilepic).apply(sendGlideRequestForProfile(room)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(room.realmoneyresultBinding.ivProfile)
            Glide.with(room).load(room.opponenetprofilepic).apply(sendGlideRequestForProfile(room)).diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(room.realmoneyresultBinding.ivLoserprofile)
        }
            room.realmoneyresultBinding.loserrname.setText(room.opponenetusername)
            room.realmoneyresultBinding.winnername.setText(room.username)
            room.realmoneyresultBinding.winlay.setBackgroundResource(R.drawable.winbg)
            room.realmoneyresultBinding.losscard.setBackgroundColor(room.getColor(R.color.checkbox_unchecked))
            room.realmoneyresultBinding.crown.visibility = View.VISIBLE
        
        // gameScore must be non-null. A score that parses to zero, such as "0" or "0.0", shows
        // "left"; "12" or non-numeric text shows gametime instead.
        if (room.gameScore!!.toDoubleOrNull() == 0.0) {
            room.realmoneyresultBinding.scores.setText("left")
        } else {
            room.realmoneyresultBinding.scores.setText(room.gametime)
        }

        Log.d("Debug", "Prize TextView updated with: \u20AC " + room.userwiningnew)

        // Later prize values from winingaountdata are handed to PrizeUpdateObserver, with room
        // passed as the owner.
        room.winingaountdata.observe(room, PrizeUpdateObserver(room))
        
        // The loser side is always set to a zero prize and "left", whatever the payload held.
        room.realmoneyresultBinding.loserprize.setText("\u20AC 0")
        room.realmoneyresultBinding.loserscore.setText("left")
    }
}
internal suspend fun handleOpponentDisconnect(args: Array<Any>, room: BattlePlaySuccessFromRoom) = OpponentDisconnectCoroutine(args, room)()
