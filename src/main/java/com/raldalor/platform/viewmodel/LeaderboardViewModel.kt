/*
 * Builds a paged stream of leaderboard rows for one tournament. The Pager asks for pages of 10
 * with no placeholders, and each time paging is invalidated it creates a new LeaderBoardDatasource
 * with the same token, tournament id and shared loading LiveData. cachedIn keeps the loaded pages
 * in viewModelScope across collectors. Each call builds a new Pager, so calling it again starts
 * fresh rather than reusing the cache.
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

import com.raldalor.platform.data.repository.LeaderBoardRepository
import com.raldalor.platform.data.responsemodel.leaderboardmodel.LeaderboardModelData
import com.raldalor.platform.paging.LeaderBoardDatasource

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

@HiltViewModel
class LeaderboardViewModel @Inject constructor (
    private val leaderBoardRepository: LeaderBoardRepository
) : ViewModel() {
    private val _itemAmount = MutableLiveData<Int>()

    /**
     * The same instance is passed to every data source the factory creates, and observers read it
     * through the read-only isLoadingLiveData.
     */
    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    fun getLeaderboard(
        authtoken: String, tournament_id: Int
    ): Flow<PagingData<LeaderboardModelData>> {
        // With pageSize 10, Paging's default initial load is three pages, which means 30 rows.
        return Pager(
            config = PagingConfig(pageSize = 10, enablePlaceholders = false),
            pagingSourceFactory = {
                LeaderBoardDatasource(leaderBoardRepository, authtoken, tournament_id,_isLoadingLiveData)
            }
        ).flow.cachedIn(viewModelScope)
    }
}
