/*
 * Exposes paged transaction history as a Flow of PagingData built by a Pager over
 * Transactionhistorypaging.
 */
package com.raldalor.platform.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.raldalor.platform.data.repository.TransactionHistoryRepository
import com.raldalor.platform.data.responsemodel.transactionhistory.TransactionData
import com.raldalor.platform.paging.Transactionhistorypaging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class TransactionHistoryViewModel @Inject constructor(
  private val transactionHistoryRepository: TransactionHistoryRepository
) : ViewModel() {


    fun transactionhistroy(authtoken: String,limit:String):Flow<PagingData<TransactionData>> {

        // Each call builds a new Pager that loads 10 items per page with no placeholders.
        // cachedIn(viewModelScope) keeps pages that are already loaded while the ViewModel lives.
        // limit is passed to the paging source separately from pageSize.
        return Pager(config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = { Transactionhistorypaging(transactionHistoryRepository, authtoken,limit) }).flow.cachedIn(viewModelScope)

    }

}
