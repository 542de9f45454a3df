/*
 * Exposes the battle history as a paged Flow for the UI. A Pager with pages of 10 and no
 * placeholders creates BattleHistoryPaging sources from the repository, the token and the limit,
 * and hands each source this ViewModel's loading LiveData. cachedIn(viewModelScope) keeps loaded
 * pages so that collectors share them across configuration changes.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.raldalor.platform.data.repository.BattleHistroyRepository
import com.raldalor.platform.data.responsemodel.privatebattlehistorymodel.BattleHistoryData
import com.raldalor.platform.paging.BattleHistoryPaging
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

@HiltViewModel
class BattleHistoryViewModel @Inject constructor(private val battleHistoryRepository: BattleHistroyRepository) :
    ViewModel() {

    /**
     * This class never sets it; it only passes it to every BattleHistoryPaging it creates.
     */
    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData


    /**
     * Each call builds a new Pager with its own cache, so holding one returned flow avoids
     * reloading from the start.
     */
    fun battleHistoryList(authToken:String, limit: String): Flow<PagingData<BattleHistoryData>> {
        return Pager(
            config =  PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                BattleHistoryPaging(battleHistoryRepository, authToken, limit,
                    _isLoadingLiveData)
            }
        ).flow
            .cachedIn(viewModelScope)
    }
}
