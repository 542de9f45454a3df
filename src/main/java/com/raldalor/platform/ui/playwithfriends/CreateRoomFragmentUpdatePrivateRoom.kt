/*
 * Handles a socket event reporting that an opponent joined the private room. It parses the first
 * event argument as JSON, stores the opponent's user id on the fragment, and saves the opponent's
 * name and picture in the fragment's preferences. It then replaces the waiting views with the
 * opponent's name and picture, stops the countdown, and enables the blue start card. A click on
 * that card sends a start request for the fragment's room_id with "deposit".
 */
package com.raldalor.platform.ui.playwithfriends

import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.util.sendGlideRequestForProfile
import java.util.Arrays
import org.json.JSONObject

// Shows the opponent who joined the private room and enables the start button
internal suspend fun updateprivateroomJob(args: Array<Any?>, fragment: CreateRoomFragment) {
    try {
        Log.v("Scoket", Arrays.toString(args))

        // Only the first argument is read. If it is null, the NullPointerException catch below
        // ends the handler before anything changes.
        val res = JSONObject(args[0]!!.toString())

        // optString returns an empty string when the key is missing, so an absent user_id still
        // overwrites opponentuserid.
        fragment.opponentuserid = res.optString("user_id")
        val fullName = res.optString("full_name")
        val profilePicture = res.optString("profile_picture")

        // Store values in SharedPreferences
        fragment.default_pre?.edit()?.putString("opponenetusername", fullName)?.apply()
        fragment.default_pre?.edit()?.putString("opponenetprofilepic", profilePicture)?.apply()

        fragment.createroomBinding.ivProfile.visibility = View.VISIBLE


        fragment.createroomBinding.progressBar.visibility = View.GONE
        fragment.createroomBinding.waitingIcon.clearAnimation()
        fragment.stopCountdown()


        fragment.createroomBinding.opponenetname.visibility = View.VISIBLE
        fragment.createroomBinding.waitingtext.visibility = View.GONE

        // For a full_name of "Player1", this shows "Player1 is Your Opponent".
        fragment.createroomBinding.opponenetname.text = "$fullName is Your Opponent"

        Glide.with(fragment.requireActivity())
            .load(profilePicture)
            .skipMemoryCache(true)
            .apply(sendGlideRequestForProfile(fragment.requireActivity()))
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(fragment.createroomBinding.ivProfile)

        fragment.createroomBinding.startplayingcard.isEnabled = true
        fragment.createroomBinding.startplayingcard.setCardBackgroundColor(
            fragment.requireActivity().getColor(R.color.blue)
        )

        fragment.createroomBinding.startplayingcard.setCardBackgroundColor(
            fragment.requireActivity().getColor(R.color.blue)
        )
        // The lambda reads room_id when the card is clicked, not when the listener is set.
        fragment.createroomBinding.startplayingcard.setOnClickListener {
            fragment.attachView()
            fragment.stopCountdown()
            fragment.createjosnfrstartbattle(fragment.room_id, "deposit")
        }
    } catch (e: NullPointerException) {
    }
}
