package com.raldalor.platform.ui.dashboard.fragment.wallet

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException

import androidx.paging.PagingData

import com.raldalor.platform.data.responsemodel.transactionhistory.TransactionData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

internal class TransactionHistoryLoader(
    private val source: Flow<PagingData<TransactionData>>,
    private val adapter: TransactionAdapter)
{
    suspend operator fun invoke()
    {
        try {
            // Submits every PagingData emission, replacing the previous one when a new one arrives.
            source.collectLatest { data ->

                Log.v("arkarespone", data.toString())
                adapter.submitData(data)
            }
        }
        catch (e: CancellationException)
        {
            throw e
        }
        catch (e:Exception)
        {
            // Any other failure is only logged, and the adapter keeps whatever it showed.
            Log.e("error", e.message.toString())
        }


    }


}
