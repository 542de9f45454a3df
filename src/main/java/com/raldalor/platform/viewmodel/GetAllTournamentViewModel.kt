/*
 * Builds a paged stream of tournaments for the screen and gives the paging source two ways to
 * report back through this ViewModel. The source receives the private loading LiveData to write
 * into and a callback that posts a game link, so observers only ever see read-only LiveData. Pages
 * are cached in viewModelScope.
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
import com.raldalor.platform.data.responsemodel.getalltournamentmodel.Tournament
import com.raldalor.platform.paging.GetAllTournamentPagingDataSource
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class GetAllTournamentViewModel @Inject constructor(
    private val subbattleRepository: GetAllBattleRepository
) : ViewModel() {
    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    private val _gameLinkLiveData = MutableLiveData<String>()
    val gameLinkLiveData: LiveData<String> = _gameLinkLiveData

    /**
     * Each call builds a new Pager with its own cache, so calling it twice yields two independent
     * streams. The factory lambda creates a fresh source on every refresh, reusing the same token
     * and limit. PagingConfig's pageSize of 10 is passed separately from the limit string.
     */
    fun getAllTournamentList(authtoken: String, limit: String): Flow<PagingData<Tournament>> {
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                GetAllTournamentPagingDataSource(
                    subbattleRepository,
                    authtoken,
                    limit,
                    _isLoadingLiveData,
                    ::updateGameLink
                )
            }
        ).flow.cachedIn(viewModelScope)
    }

    /**
     * postValue is used so the paging source may call this from a background thread. Several posts
     * made before the main thread runs can collapse to the last one.
     */
    private fun updateGameLink(gameLink: String) {
        _gameLinkLiveData.postValue(gameLink)
    }
}
