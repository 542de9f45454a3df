/*
 * Feeds a paged list of battles into a RecyclerView, with one fixed practice row placed before
 * them. The fixed row takes position 0, so the row count is the paged size plus one. Binding reads
 * battle position - 1, and the observer wrapper moves the differ's change notices down by the same
 * one row. Both row kinds inflate the same layout: the battle row fills it from a Battle and
 * forwards its fields to OnHomeClick on tap, while the practice row fills it with fixed text and
 * forwards constant values.
 */
package com.raldalor.platform.ui.viewallrealmoneygames

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Battle
import com.raldalor.platform.databinding.RealmoneyadapterBinding
import com.raldalor.platform.interfaces.OnHomeClick
import com.raldalor.platform.util.prettyCount
import com.raldalor.platform.util.ShiftedByOneObserver
import com.raldalor.platform.util.sendGlideRequestForProfile

class GetAllBattleAdapter( val onClickListener:OnHomeClick) : PagingDataAdapter<Battle, RecyclerView.ViewHolder>(diff) {

    /**
     * Taken from the parent in onCreateViewHolder, which runs before any bind, and used by both
     * holders for drawables and Glide requests.
     */
    private lateinit var mContext : Context


    companion object {
        private const val TYPE_HEADER = 0
        private const val TYPE_BATTLE = 1

        /**
         * Rows count as the same battle when battle_id matches, and they are redrawn only when
         * equals reports a difference.
         */
        val diff = object : DiffUtil.ItemCallback<Battle>() {
            override fun areItemsTheSame(
                oldItem: Battle,
                newItem: Battle
            ): Boolean {
                return oldItem.battle_id == newItem.battle_id
            }

            override fun areContentsTheSame(
                oldItem: Battle,
                newItem: Battle
            ): Boolean {
                return oldItem == newItem
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the first row is the header, and every later position maps to battle position - 1.
        return if (position == 0) TYPE_HEADER else TYPE_BATTLE
    }

    override fun getItemCount(): Int {
        // Example: with 20 battles loaded the list shows 21 rows, with row 0 being the practice
        // entry.
        return super.getItemCount() + 1
    }

    // The differ reports positions in the paged list, so the observers get them one row down.
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) =
        super.registerAdapterDataObserver(ShiftedByOneObserver(observer))

    override fun unregisterAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) =
        super.unregisterAdapterDataObserver(ShiftedByOneObserver(observer))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        mContext = parent.context

        return if (viewType == TYPE_HEADER) {
            val binding =
                RealmoneyadapterBinding.inflate(layoutInflater, parent, false)
            ExtraViewHolder(binding)
        } else {
            val binding =
                RealmoneyadapterBinding.inflate(layoutInflater, parent, false)
            BattleViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ExtraViewHolder) {
            holder.bind()
        } else if (holder is BattleViewHolder) {
            val quote = getItem(position - 1) // Adjust the position by 1 to account for the header
            // A null item, such as a paging placeholder not yet loaded, leaves the holder showing
            // whatever it held before. Calling getItem also tells paging which position was
            // reached.
            quote?.let {
                holder.bind(it)
            }
        }
    }



/**
 * Binds one Battle per row and wires its card to OnHomeClick with that battle's fields.
 */
inner class BattleViewHolder(private val binding: RealmoneyadapterBinding):RecyclerView.ViewHolder(binding.root) {

    fun bind(battle: Battle) {
        // With no active players the player counter block is hidden; otherwise it is shown with
        // the count.
        if (battle.active_players == 0) {
            binding.linlayval.visibility = View.GONE
        } else {
            binding.linlayval.visibility = View.VISIBLE
            val onUserwhoJoin = battle.active_players
            binding.imageicon.visibility = View.VISIBLE
            binding.quantity.text = onUserwhoJoin.toString()
        }

        binding.winicon.background =  ContextCompat.getDrawable(mContext,R.mipmap.wins)
        binding.joinamount.text = ("€ " + (battle.entry_fee).toDouble().prettyCount())
        binding.wiininamounttext.text = ("€ " + (battle.winning_amount).toDouble().prettyCount())
        val randomNumberforPlayers = (225..300).random().toString()

        // Takes the text before the first dot, so "2.50" gives "2" and "10" stays "10".
        val chipsAmountImages = battle.entry_fee.split(".")[0]

        /* Coin icon depends on the whole-number part of the entry fee */
        val iconRes = when (chipsAmountImages) {
            "1" -> R.mipmap.walletone
            "2" -> R.mipmap.cointwo
            else -> R.mipmap.coinmany
        }
        // Example: a fee of "1.00" shows walletone, "2.50" shows cointwo and "5.00" shows
        // coinmany.
        val iconbuilder: RequestBuilder<Drawable> = Glide.with(mContext).load(iconRes)
        // The icon is kept in Glide's disk cache but skips the memory cache, so each bind reloads
        // it from disk or from the resource.
        iconbuilder.apply(sendGlideRequestForProfile(mContext)).diskCacheStrategy(
            DiskCacheStrategy.ALL)
            .skipMemoryCache(true).into(binding.coinicon)

        /*#################### Passing the battle details to the click listener ##################*/
        binding.contactsupportCard.setOnClickListener {
            // Null text fields are passed as "0", and a null max_player or min_player as 0. The
            // remaining fields go through unchanged.
            onClickListener.homeClick(
                battle.battle_id,
                battle.battle_name ?: "0",
                battle.game_id,
                battle.sub_game_id,
                battle.battle_availibility ?: "0",
                battle.start_time ?: "0",
                battle.end_time ?: "0",
                battle.entry_fee ?: "0",
                battle.total_prize_value ?: "0",
                battle.platform_commission_percentage,
                battle.winning_amount ?: "0",
                battle.max_player?.toInt() ?: 0,
                battle.min_player?.toInt() ?: 0,
                (battle.admin_earning ?: "0"),
                battle.battle_image ?: "0", battle.status, battle.trending ?: "0",
                battle.battle_details ?: "0",
                battle.prize_distribution_note ?: "0",
                battle.jackpot_note ?: "0",
                battle.distribution_type ?: "0",
                battle.created_at ?: "0",
                battle.updated_at ?: "0",
                battle.updated_by ?: "0",
                battle.active_users
            )
        }
    }

}

    inner class ExtraViewHolder(private val binding: RealmoneyadapterBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Fills the shared layout with the fixed practice labels and the entry-fee icon. It hides
         * the player icon but does not touch linlayval or quantity.
         */
        fun bind() {

            binding.joinamount.text = ("Practice")
            binding.wiininamounttext.text = ("Free")
            val randomNumberforPlayers = (225..300).random().toString()
            binding.imageicon.visibility = View.GONE
            var iconbuilder: RequestBuilder<Drawable> = Glide.with(mContext).load(R.mipmap.walletone)
            iconbuilder.apply(sendGlideRequestForProfile(mContext))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true).into(binding.coinicon)

            binding.winicon.visibility = View.VISIBLE
            // withdraw is made visible only here; the battle row never changes it.
            binding.withdraw.visibility = View.VISIBLE
            binding.winicon.background =  ContextCompat.getDrawable(mContext,R.mipmap.entryfee)

        // Tag 0 marks the practice card. Its click sends zero ids and fixed text in every field in
        // place of battle data.
        binding.contactsupportCard.tag = 0
            binding.contactsupportCard.setOnClickListener {
                onClickListener.homeClick(
                    0,
                    "relaMoneyList.battle_name",
                    0,
                    0,
                    "relaMoneyList.battle_availibility",
                    "  relaMoneyList.start_time",
                    "relaMoneyList. end_time",
                    "relaMoneyList. entry_fee",
                    "relaMoneyList.total_prize_value",
                    0,
                    "relaMoneyList.winning_amount",
                    0,
                    0,
                    "relaMoneyList. admin_earning",
                    "relaMoneyList.  battle_image",
                    0,
                    " relaMoneyList. trending",
                    "relaMoneyList. battle_details",
                    "relaMoneyList.prize_distribution_note",
                    "relaMoneyList. jackpot_note",
                    "relaMoneyList. distribution_type",
                    "relaMoneyList.created_at",
                    "relaMoneyList.updated_at",
                    " relaMoneyList.updated_by",
                    0
                )
            }
        }
    }

}
