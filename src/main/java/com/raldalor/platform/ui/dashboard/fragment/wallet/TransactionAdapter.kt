/*
 * Shows a paged list of wallet transactions in a RecyclerView, one row per TransactionData item.
 * The paging library hands items to onBindViewHolder, which passes non-null ones to
 * ViewHolder.bind. There, the wallet type and transaction type pick the status label, amount
 * colour and title. The parent's context is stored in mContext by onCreateViewHolder and later
 * used by bind to resolve colours. The companion diff callback lets the paging library tell which
 * rows changed between page loads.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.R
import com.raldalor.platform.data.responsemodel.transactionhistory.TransactionData
import com.raldalor.platform.databinding.TransactionHistoryViewBinding
import com.raldalor.platform.util.formatWithoutDateFromCalenderToShowfromwallet

class TransactionAdapter :
    PagingDataAdapter<TransactionData, TransactionAdapter.ViewHolder>(diff) {

    /**
     * Holds the context of the last parent seen by onCreateViewHolder; because it is lateinit,
     * reading it before any holder has been created throws.
     */
    @SuppressLint("ResourceType")
    private lateinit var mContext: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = TransactionHistoryViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Stored here because bind, inside the inner ViewHolder, reads colours through the
        // adapter's mContext.
        mContext = parent.context
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem can return null for placeholder positions; those skip bind, so the holder keeps
        // whatever it showed last.
        getItem(position)?.let {
            holder.bind(it)
        }
    }

    inner class ViewHolder(private val binding: TransactionHistoryViewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("ResourceType")
        fun bind(transactionHistory: TransactionData) {

            var date = transactionHistory.created_at
            var titeltransation: String = transactionHistory.title
            binding.tvdate.text = formatWithoutDateFromCalenderToShowfromwallet(date)
            binding.tvtitle.text = titeltransation

            // wallet_type picks one of three branches: "deposit", "bonus", and everything else,
            // which is labelled as winning. Inside each branch, transaction_type "1" is a debit
            // shown in orange and "2" is a credit shown in green. For example, wallet_type "bonus"
            // with transaction_type 2 shows "Credited to bonus", the title "Bonus Deposit" and a
            // green amount.
            if (transactionHistory?.wallet_type == "deposit") {
                // Calling toString() lets the match work whatever type transaction_type holds; any
                // value other than "1" or "2" leaves tvCrDe and tvAmount unchanged.
                if (transactionHistory?.transaction_type.toString() == "1") {
                    binding.tvCrDe.setText("Debited")
                    val averageString = transactionHistory?.transaction_value?.split(".")?.toTypedArray()

                    // The amount string is shown as received with a euro sign in front, so "12.50"
                    // becomes "€12.50"; it is not parsed or rounded.
                    binding.tvAmount.setText("€"+transactionHistory.transaction_value)

                    binding.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.orange))
                    binding.tvtitle.setText(transactionHistory.title)
                } else if (transactionHistory?.transaction_type.toString() == "2") {
                    binding.tvCrDe.setText("Credited")
                    val averageString = transactionHistory?.transaction_value?.split(".")?.toTypedArray()

                    binding.tvAmount.setText("€"+transactionHistory.transaction_value)

                    binding.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                    binding.tvtitle.setText(transactionHistory.title)
                }
            }else if (transactionHistory?.wallet_type =="bonus") {
                    if (transactionHistory?.transaction_type.toString() == "1") {
                        binding.tvCrDe.setText("Debited from bonus")
                        val averageString = transactionHistory?.transaction_value?.split(".")?.toTypedArray()

                        binding.tvAmount.setText("€"+transactionHistory.transaction_value)

                        binding.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.orange))
                        // Bonus and winning rows replace the title set from the data above with a
                        // fixed label.
                        binding.tvtitle.setText("Bonus Withdraw")
                    } else if (transactionHistory?.transaction_type.toString() == "2") {
                        binding.tvCrDe.setText("Credited to bonus")
                        val averageString = transactionHistory?.transaction_value?.split(".")?.toTypedArray()

                        binding.tvAmount.setText("€"+transactionHistory.transaction_value)

                        binding.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                        binding.tvtitle.setText("Bonus Deposit")
                    }
            }  else {
                if (transactionHistory?.transaction_type.toString() == "1") {
                    binding.tvCrDe.setText("Debited from winning")
                    val averageString = transactionHistory?.transaction_value?.split(".")?.toTypedArray()

                    binding.tvAmount.setText("€"+transactionHistory.transaction_value)

                    binding.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.orange))
                    binding.tvtitle.setText("Winning Withdraw")


                }else if (transactionHistory?.transaction_type.toString() == "2") {
                    binding.tvCrDe.setText("Credited to winning amount")
                    val averageString = transactionHistory?.transaction_value?.split(".")?.toTypedArray()

                    binding.tvAmount.setText("€"+transactionHistory.transaction_value)

                    binding.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.green))
                    binding.tvtitle.setText("Winning Deposit")
                }
            }

            // Set after the branches so the row is visible whichever branch ran.
            binding.root.visibility = View.VISIBLE
        }
    }

    companion object {
        val diff = object : DiffUtil.ItemCallback<TransactionData>() {
            override fun areItemsTheSame(
                oldItem: TransactionData,
                newItem: TransactionData
            ): Boolean {
                // Rows are matched by id, so a transaction whose other fields change is rebound in
                // place rather than removed and reinserted.
                return (oldItem.id == newItem.id)
            }

            override fun areContentsTheSame(
                oldItem: TransactionData,
                newItem: TransactionData
            ): Boolean {
                // Relies on TransactionData's equals to decide whether a matched row needs
                // rebinding.
                return oldItem == newItem
            }
        }
    }
}
