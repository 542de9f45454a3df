/*
 * Builds a paged stream of Battle items and exposes two LiveData values that the paging source
 * updates while it loads: a loading flag and a game link. Each GetAllBattlePagingDataSource
 * receives the mutable loading LiveData and the updateGameLink callback directly.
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
import com.raldalor.platform.data.repository.GetAllBattleRepository
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Battle
import com.raldalor.platform.paging.GetAllBattlePagingDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class GetAllBattleViewModel @Inject constructor(
    private val subbattleRepository: GetAllBattleRepository
) : ViewModel() {
    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData
    private val _gameLinkLiveData = MutableLiveData<String>()
    val gameLinkLiveData: LiveData<String> = _gameLinkLiveData

    /**
     * Each call builds a new Pager with pages of 10 and no placeholders; the factory makes a fresh
     * source whenever paging needs one, such as after invalidation, reusing the same authtoken and
     * limit, and cachedIn keeps loaded pages for the life of viewModelScope.
     */
    fun getAllBattleList(authtoken: String, limit: String): Flow<PagingData<Battle>> {
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false
            ),
            pagingSourceFactory = {
                GetAllBattlePagingDataSource(
                    subbattleRepository,
                    authtoken,
                    limit,
                    _isLoadingLiveData,
                    this::updateGameLink
                )
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * Uses postValue so the paging source can call it from a background thread.
     */
    private fun updateGameLink(gameLink: String) {
        _gameLinkLiveData.postValue(gameLink)
    }
}
