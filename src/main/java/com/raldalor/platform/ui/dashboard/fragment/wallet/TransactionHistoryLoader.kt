package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.util.Log

import androidx.paging.PagingData

import com.raldalor.platform.data.responsemodel.transactionhistory.TransactionData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

internal class TransactionHistoryLoader(
    private val source: Flow<PagingData<TransactionData>>,
    private val adapter: TransactionAdapter)
{
    suspend operator fun invoke()
    {
        try {
            // Takes only the first PagingData emission, so later emissions are ignored until this
            // runs again.
            val data = source.first()

            Log.v("arkarespone", data.toString())
            adapter.submitData(data)
        }
        catch (e:Exception)
        {
            // Any failure is only logged, and the adapter keeps whatever it showed.
            Log.e("error", e.message.toString())
        }


    }


}
