/*
 * Shows a list of Battle records as rows of a RecyclerView, one row per entry. onCreateViewHolder
 * inflates the row binding and stores the parent's context. onBindViewHolder then uses that
 * context for Glide loads and drawables, so binding depends on a create having run first. Each
 * bind fills the same row in one of two ways: a free practice row for battle_id 0, or a priced row
 * with entry fee, winnings, active players and a coin icon chosen from the fee. Tapping a row's
 * card passes every field of its Battle to the OnHomeClick listener.
 */
package com.raldalor.platform.ui.dashboard.fragment.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Battle
import com.raldalor.platform.databinding.RealmoneyadapterBinding
import com.raldalor.platform.interfaces.OnHomeClick
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.sendGlideRequestForProfile

/**
 * onBindViewHolder and getItemCount both read relaMoneyList directly, so adapter positions map one
 * to one onto its entries.
 */
class RelaMoneyAdapter(
    private val relaMoneyList: List<Battle>,
    val onClickListener: OnHomeClick
) :
    RecyclerView.Adapter<RelaMoneyAdapter.ViewHolder>() {

    /**
     * Reading this before the first onCreateViewHolder throws
     * UninitializedPropertyAccessException, and each create overwrites it with that parent's
     * context.
     */
    private lateinit var mContext: Context

    inner class ViewHolder(val binding: RealmoneyadapterBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RealmoneyadapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        mContext = parent.context
        return ViewHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = relaMoneyList[position]
        val binding = holder.binding
        // battle_id 0 is the free practice entry
        if (model.battle_id == 0) {
            (225..300).random().toString()
            // Holders are recycled, so the practice branch clears the count and hides imageicon to
            // keep a priced row's values from showing.
            binding.quantity.text = ""
            binding.joinamount.text = "Practice"
            binding.wiininamounttext.text = "Free"
            binding.imageicon.visibility = View.GONE
            Glide.with(mContext).load(R.mipmap.walletone).apply(sendGlideRequestForProfile(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.coinicon)
            binding.winicon.visibility = View.VISIBLE
            binding.withdraw.visibility = View.VISIBLE
            binding.winicon.background = ContextCompat.getDrawable(mContext, R.mipmap.entryfee)
            binding.contactsupportCard.setTag(model.battle_id)
            // Makes the same call as the priced branch, so the listener gets practice entries too,
            // with battle_id 0.
            binding.contactsupportCard.setOnClickListener {
                onClickListener.homeClick(
                    model.battle_id, model.battle_name, model.game_id, model.sub_game_id,
                    model.battle_availibility, model.start_time, model.end_time, model.entry_fee, model.total_prize_value,
                    model.platform_commission_percentage, model.winning_amount, model.max_player, model.min_player,
                    model.admin_earning, model.battle_image, model.status, model.trending, model.battle_details,
                    model.prize_distribution_note, model.jackpot_note, model.distribution_type, model.created_at,
                    model.updated_at, model.updated_by, model.active_players
                )
            }
        } else {
            // Undoes what the practice branch sets, because this holder may last have shown a
            // practice row.
            binding.winicon.background = ContextCompat.getDrawable(mContext, R.mipmap.wins)
            binding.imageicon.visibility = View.VISIBLE
            (225..300).random().toString()
            // With no active players the whole count container is hidden. Otherwise quantity shows
            // the raw number, so 12 shows as "12".
            if (model.active_players == 0) {
                binding.linlayval.visibility = View.GONE
            } else {
                binding.quantity.text = "${model.active_players}"
                binding.linlayval.visibility = View.VISIBLE
            }

            binding.winicon.visibility = View.VISIBLE
            binding.withdraw.visibility = View.VISIBLE
            val coinImage = model.entry_fee.split(".")
            binding.joinamount.text = "€ ${prettyCount(model.entry_fee.toDouble())}"
            val modelsplit = model.winning_amount.split(".")
            binding.wiininamounttext.text = "€ ${prettyCount(model.winning_amount.toDouble())}"
            // coin icon is chosen by the whole-number part of the entry fee
            if (coinImage[0] == "1") {
                Glide.with(mContext).load(R.mipmap.walletone).apply(sendGlideRequestForProfile(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.coinicon)
            } else if (coinImage[0] == "2") {
                Glide.with(mContext).load(R.mipmap.cointwo).apply(sendGlideRequestForProfile(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.coinicon)
            } else {
                // Any other whole part lands here, for example "0.50", "10.00" or "01".
                Glide.with(mContext).load(R.mipmap.coinmany).apply(sendGlideRequestForProfile(mContext))
                    .diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(binding.coinicon)
            }
            // The card's tag carries the battle_id, set again on each bind along with a new click
            // listener.
            binding.contactsupportCard.setTag(model.battle_id)
            binding.contactsupportCard.setOnClickListener {
                // The arguments must follow the parameter order of homeClick, and they are taken
                // from the model bound at this position.
                onClickListener.homeClick(
                    model.battle_id, model.battle_name, model.game_id, model.sub_game_id,
                    model.battle_availibility, model.start_time, model.end_time, model.entry_fee, model.total_prize_value,
                    model.platform_commission_percentage, model.winning_amount, model.max_player, model.min_player,
                    model.admin_earning, model.battle_image, model.status, model.trending, model.battle_details,
                    model.prize_distribution_note, model.jackpot_note, model.distribution_type, model.created_at,
                    model.updated_at, model.updated_by, model.active_players
                )
            }
        }
    }

    override fun getItemCount(): Int {
        return relaMoneyList.size
    }
}
