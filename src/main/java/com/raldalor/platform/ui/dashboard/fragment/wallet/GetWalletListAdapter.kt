/*
 * Lists the fixed wallet top-up options passed in as a list, one card per entry with its price in
 * euros. Tapping a card hands that entry's raw price, addon id and name to the OnClickAddMoney
 * listener, and the row count is the list's size.
 */
package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldalor.platform.data.responsemodel.getwalletaddonlistresponsemodel.GetWalletResponseData
import com.raldalor.platform.databinding.MoneylistadapterBinding
import com.raldalor.platform.interfaces.OnClickAddMoney
import com.raldalor.platform.util.prettyCount

class GetWalletListAdapter(
    private  val getRoomList: List<GetWalletResponseData>, val onClickListener: OnClickAddMoney,
    ) : RecyclerView.Adapter<GetWalletListAdapter.ViewHolder>() {

    private var mContext: Context? = null

    inner class ViewHolder(val binding: MoneylistadapterBinding) : RecyclerView.ViewHolder(
        binding.root
    )


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = MoneylistadapterBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        /**
         * Stored on each creation but not read by the binding code.
         */
        mContext = parent.context
        return ViewHolder(binding = binding)

    }




    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model = getRoomList[position]
        with(holder.binding) {
            val fullNumber = model.add_price.split(".").toTypedArray()

            money.text = "€ "+model.add_price.toDouble().prettyCount()
            walletCard.tag = model.addon_id
            // The listener gets the unformatted add_price string, not the prettyCount text shown
            // on the card.
            walletCard.setOnClickListener {
                onClickListener.addmoneyClick(model.add_price,model.addon_id,model.addon_name)
            }
        }



    }




    override fun getItemCount(): Int {

        return getRoomList.size
    }
}
