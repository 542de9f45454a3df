/*
 * Shows a ranked list of private battle results in a RecyclerView, ordered from the highest amount
 * won to the lowest. The constructor copies and sorts the rows once and records the top amount,
 * and each bind compares its row with that top value to pick the first or second place badge. Each
 * bind reads the signed-in user id from the shared preferences and shows either that user, a bot
 * or another player. Rows for other players post their score to a LiveData that observers
 * registered by the user's row listen to, with the hosting activity as lifecycle owner, so the
 * context must be a FragmentActivity.
 */
package com.raldalor.platform.ui.playwithfriends

import android.content.Context
import android.content.SharedPreferences
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.privatebattlehistorymodel.RoomData
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.util.sendGlideRequestForProfile

/**
 * The passed list is not kept: a sorted copy is built in the init block, so later changes to that
 * list do not show up here.
 */
class BattleHistoryListAdapter(ctx: Context, rogerModelArrayList: ArrayList<RoomData>) :
    RecyclerView.Adapter<BattleHistoryListAdapter.MyViewHolder>() {

    var cancel: String? = null
    var editor: SharedPreferences.Editor? = null
    private val inflater: LayoutInflater
    private val sortedModelArrayList: ArrayList<RoomData>
    var context: Context
    var userid: String? = null
    private var opponetscore = 0
    private var usercore = 0
    private val _flagTime: MutableLiveData<Int>
    private val flagTime: LiveData<Int>
        get() = _flagTime
    private var defaultPre: SharedPreferences? = null
    private var opponetscoredata: MutableLiveData<Int>
    init {
        // Amounts that fail to parse sort as 0.0; for example "5.0", "abc", "12" become 12, 5.0,
        // abc.
        val descendingModelArrayList = rogerModelArrayList.sortedByDescending { roomData ->
            try {
                roomData.amount_won.toDouble()
            } catch (e: NumberFormatException) {
                0.0 // Handle invalid data
            }
        }
        inflater = LayoutInflater.from(ctx)
        context = ctx
        defaultPre = MyApplication.default_pre
        opponetscoredata = MutableLiveData<Int>()
        _flagTime = MutableLiveData<Int>()
        // This must be assigned in the init block, because the maxAmountWon initializer below runs
        // after it during construction and reads this list.
        sortedModelArrayList = ArrayList(descendingModelArrayList)
    }
    // Calculate the max amount_won in the list
    private val maxAmountWon: Double = sortedModelArrayList.maxOfOrNull {
        // For amounts 12 and 5 the maximum is 12; an empty list gives 0.0.
        try {
            it.amount_won.toDouble()
        } catch (e: NumberFormatException) {
            0.0 // Fallback if the value is invalid
        }
    } ?: 0.0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view: View = inflater.inflate(R.layout.item_score_list, parent, false)
        return MyViewHolder(view)
    }
    override fun getItemViewType(position: Int): Int {
        // Returning the position makes every row its own view type, so a holder is only reused for
        // the same position.
        return position
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {

        // Read again on every bind; the value must be a numeric string, since it is converted with
        // toInt below and a null or non-numeric value throws.
        userid = defaultPre?.getString("userid", null)
        val current = sortedModelArrayList[position]


        // A score of zero is shown as "left" in red; otherwise score_time is shown, or "Won" when
        // it is blank.
        if (current.score == 0) {
            holder.tvScore?.text = "left"
            holder.tvScore?.setTextColor(context.getColor(R.color.red))
        } else {
            // Set the score text based on score_time
            val scoreText = if (current.score_time.isNullOrBlank()) "Won" else current.score_time
            holder.tvScore?.text = scoreText

            // Set the color once (common for both cases)
            holder.tvScore?.setTextColor(context.getColor(R.color.bluenew))
        }

        // Three cases: the row belongs to the signed-in user, to the bot with user_id 1, or to
        // another player. Each case loads its own image with Glide and falls back to ic_user_icon.
        if (current.user_id == userid!!.toInt()) {
            holder.tvUser!!.text = current.user_name ?: ""
            Glide.with(context)
                .load(current.user_image).error(R.drawable.ic_user_icon)
                .apply(sendGlideRequestForProfile(context))
                .into(holder.profile_image!!)

        } else if (current.user_id == 1) {
            holder.tvUser!!.text = current.bot_name ?: ""
            Glide.with(context)
                .load(current.bot_image).error(R.drawable.ic_user_icon)
                .apply(sendGlideRequestForProfile(context))
                .into(holder.profile_image!!)

        } else {
            opponetscore = current.score
            holder.tvUser!!.text = current.user_name ?: ""
            Glide.with(context)
                .load(current.user_image).error(R.drawable.ic_user_icon)
                .apply(sendGlideRequestForProfile(context))
                .into(holder.profile_image!!)

        }

        // Safely parse amount_won to Double
        val currentAmountWon: Double = try {
            // Parsed the same way as in the sort, so a bad value counts as 0.0 here too.
            current.amount_won.toDouble()
        } catch (e: NumberFormatException) {
            0.0 // Fallback if the value is invalid
        }

        // Compare with the maximum amount_won
        if (currentAmountWon >= maxAmountWon) {
            // Every row that ties the top amount gets the first place badge; with 12 and 5, the 12
            // row shows "1" and the 5 row shows "2".
            holder.tvCenterText!!.text = "1"
            holder.leftIcon!!.setBackgroundResource(R.drawable.ic_first)
        } else {
            holder.tvCenterText!!.text = "2"
            holder.leftIcon!!.setBackgroundResource(R.drawable.ic_second)
        }

        // Set the text dynamically
        holder.tvCenterText!!.text = if (currentAmountWon >= maxAmountWon) "1" else "2"



        // Detach the observer from this holder's previous bind, so a reused holder does not keep
        // updating with the old row's data.
        holder.rankingObserver?.let { flagTime.removeObserver(it) }
        if (current.user_id == userid!!.toInt()) {
            // Stored in an adapter field, so the observers compare against the score from the last
            // user row that was bound.
            usercore = current.score

            (context as FragmentActivity).let {
                // Called with each value posted to flagTime. Every branch writes "€ " followed by
                // amount_won, or "€ 0.0" when amount_won is blank.
                holder.rankingObserver = Observer<Int> { s ->
                    if (s != null && usercore == s) {
                        if (current.amount_won.isNullOrBlank()) {
                            holder.tvRanking!!.text = "€ 0.0"
                        } else {
                            holder.tvRanking!!.text = "€ " + current.amount_won
                        }
                    } else if (usercore > s) {
                        if (current.amount_won.isNullOrBlank()) {
                            holder.tvRanking!!.text = "€ 0.0"
                        } else {
                            holder.tvRanking!!.text = "€ " + current.amount_won
                        }

                    } else {
                        if (current.amount_won.isNullOrBlank()) {
                            holder.tvRanking!!.text = "€ 0.0"
                        } else {
                            holder.tvRanking!!.text = "€ " + current.amount_won
                        }
                    }
                }
                // The cast above throws if the context is not a FragmentActivity; the observer
                // stops when that activity is destroyed.
                flagTime.observe(it, holder.rankingObserver!!)
            }
        } else {
            opponetscore = current.score
            // postValue delivers the value on the main thread later, so when several rows post
            // before delivery, observers see only the last score.
            _flagTime.postValue(opponetscore)
            opponetscoredata.postValue(opponetscore)
            (context as FragmentActivity).let {
                // Same display rule as for the user row. The comparison uses the shared usercore,
                // so it depends on a user row having been bound first.
                holder.rankingObserver = Observer<Int> { s ->
                    if (s != null && usercore == s) {
                        if (current.amount_won.isNullOrBlank()) {
                            holder.tvRanking!!.text = "€ 0.0"
                        } else {
                            holder.tvRanking!!.text = "€ " + current.amount_won
                        }
                    } else if (usercore < s) {
                        if (current.amount_won.isNullOrBlank()) {
                            holder.tvRanking!!.text = "€ 0.0"
                        } else {
                            holder.tvRanking!!.text = "€ " + current.amount_won
                        }

                    } else {
                        if (current.amount_won.isNullOrBlank()) {
                            holder.tvRanking!!.text = "€ 0.0"
                        } else {
                            holder.tvRanking!!.text = "€ " + current.amount_won
                        }
                    }
                }
                flagTime.observe(it, holder.rankingObserver!!)
            }
        }
    }

    /**
     * Looks up the row views once when the holder is created, and keeps the observer of its latest
     * bind so it can be removed on the next one.
     */
    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvUser: TextView? = null
        var tvScore: TextView? = null
        var profile_image: ImageView? = null
        var tvRanking: TextView? = null
        var tvCenterText: TextView? = null
        var leftIcon: ImageView? = null
        var rankingObserver: Observer<Int>? = null

        init {
            // The casts throw if item_score_list lacks any of these ids.
            tvUser = itemView.findViewById<View>(R.id.tvUser) as TextView
            tvScore = itemView.findViewById<View>(R.id.tvScore) as TextView
            profile_image = itemView.findViewById<View>(R.id.userImage) as ImageView
            tvRanking = itemView.findViewById<View>(R.id.tvRanking) as TextView
            tvCenterText = itemView.findViewById<View>(R.id.tvCenterText) as TextView
            leftIcon = itemView.findViewById<View>(R.id.leftIcon) as ImageView
        }
    }

    override fun getItemCount(): Int {
        // The size is fixed at construction because the adapter only reads its own sorted copy.
        return sortedModelArrayList.size
    }
}
