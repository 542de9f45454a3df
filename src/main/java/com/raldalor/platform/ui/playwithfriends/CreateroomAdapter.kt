/*
 * Shows game room plans as selectable cards, each with an entry fee and a win prize in euros, and
 * keeps a single selection. onBindViewHolder fills each card, draws the selected one with a blue
 * stroke and a tick, and reports that plan to the OnEntryFeeClick listener whenever the selected
 * row is bound. A card click updates selectedPosition and the plans' isSelected flags, then
 * refreshes the old and new rows, so the rebind drives both the highlight and the callback.
 */
package com.raldalor.platform.ui.playwithfriends

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.getgameroomplanmodel.GetGameRoomPlanData
import com.raldalor.platform.interfaces.OnEntryFeeClick
import com.raldalor.platform.util.prettyCount
import com.google.android.material.card.MaterialCardView

class CreateroomAdapter(ctx: Context,
    val rogerModelArrayList: ArrayList<GetGameRoomPlanData>,
    val onEntryFeeClick: OnEntryFeeClick
) : RecyclerView.Adapter<CreateroomAdapter.MyViewHolder>() {

    var isOpen = false
    private val inflater: LayoutInflater = LayoutInflater.from(ctx);
    lateinit var deldaysid: String
    /**
     * onBindViewHolder compares every position against this value, so -1 leaves every card
     * unhighlighted.
     */
    var selectedPosition = -1 // Initialize with -1 to indicate no item is selected initially
    lateinit var delsidsid: String
    var parentuserid: String? = null
    private var sid: String? = null
    var mstid: Int = 0
    internal var mstids = ArrayList<String>()
    internal var daytids = ArrayList<String>()
    var quantity = arrayOf("Add", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10")
    var cancelvalues: String? = null
    var cancel: String? = null
    var quantitys: String? = null
    var context: Context



    init {

        context = ctx
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view = inflater.inflate(R.layout.creatroommoneyadapter, parent, false)
        val holder = MyViewHolder(view)
        return holder
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position;
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The casts in init throw if the inflated layout lacks any of these ids, so these fields
         * are non-null once the holder exists.
         */
        var addmoney: TextView?
        var walleticon: ImageView?
        var money: TextView?
        var tickIcon: ImageView? // Tick image shown on the selected card
        var walletCard: MaterialCardView? // Card whose stroke marks the selected plan


        init {
            addmoney = itemView.findViewById<View>(R.id.addmoney) as TextView
            walleticon = itemView.findViewById<View>(R.id.walleticon) as ImageView
            money = itemView.findViewById<View>(R.id.money) as TextView
            tickIcon = itemView.findViewById<View>(R.id.tickicon) as ImageView
            walletCard = itemView.findViewById<View>(R.id.walletCard) as MaterialCardView
        }
    }

    override fun onBindViewHolder(holder: MyViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val model = rogerModelArrayList[position]
        var value = model.entry_price.split(".").toTypedArray()
        val part1 = "Entry Fee"
        val part2 = "€ " + prettyCount(model.entry_price.toDouble())
        val fullText = "$part1 $part2"
        val spannableString = SpannableString(fullText)
        // With part1 "Entry Fee" (length 9), grey covers indices 0 to 9; blue starts at 10,
        // skipping the joining space.
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.grey)),
            0,
            part1.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(context.getColor(R.color.blue)),
            part1.length + 1,
            spannableString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        holder.addmoney!!.text = spannableString

        value = model.win_prize.split(".").toTypedArray()
        holder.money!!.text = "€ "+prettyCount(model.win_prize.toDouble())

        // Set the tick image visibility and card stroke color based on the selected state
        if (position == selectedPosition) {
            holder.walletCard!!.setStrokeColor(context.getColor(R.color.blue))
            holder.tickIcon!!.visibility = View.VISIBLE
        } else {
            holder.walletCard!!.setStrokeColor(context.getColor(R.color.white))
            holder.tickIcon!!.visibility = View.GONE
        }
        // The plan id travels on the card view itself, independent of the adapter position.
        holder.walletCard!!.tag = model.plan_id

        // The callback fires on every bind of the selected row, including rebinds from scrolling
        // or from notifyItemChanged in the click handler, so the listener can receive the same
        // plan more than once.
        if (position == selectedPosition) {
            holder.walletCard!!.setStrokeColor(context.getColor(R.color.blue))
            holder.tickIcon!!.visibility = View.VISIBLE
            // Report the selected plan to the listener
            onEntryFeeClick.entryClick(
                model.created_at,
                model.entry_price,
                model.max_players,
                model.plan_id,
                model.plan_name,
                model.win_prize,
                model.isSelected
            )
        } else {
            holder.walletCard!!.setStrokeColor(context.getColor(R.color.white))
            holder.tickIcon!!.visibility = View.GONE
        }
        // Set click listener on the walletCard view
        holder.walletCard!!.setOnClickListener {
            // Store the previously selected position
            val previousPosition = selectedPosition

            // Update the selected position to the current clicked item's position
            selectedPosition = position

            model.isSelected = true

            // Notify the adapter to refresh the previously selected item and the newly selected item
            if (previousPosition != -1 && previousPosition != position) {
                // Clearing the old flag keeps one plan marked isSelected as long as selection
                // changes only through this listener; clicking the already selected card skips
                // this and just rebinds it, firing the callback again.
                rogerModelArrayList[previousPosition].isSelected = false
                notifyItemChanged(previousPosition)
            }
            // Example: with row 2 selected, tapping row 5 rebinds rows 2 and 5, turning 2 white
            // and making 5 blue, and row 5's bind calls entryClick.
            notifyItemChanged(selectedPosition)
        }

            }


    override fun getItemCount(): Int {
        // The count reads the shared list directly, so outside changes to it need a matching
        // notify call.
        return rogerModelArrayList.size
    }



}
