/*
 * Fetches a tournament's leaderboard pages and the current user's rank through the repository and
 * exposes them to the UI as LiveData and paged streams. Page-1 requests (loadFirstPage,
 * fetchFirstPage, fetchTournamentHistory) each run in viewModelScope and post into their own
 * LiveData. Paging goes through TournamentHIstoryPaging, built either on demand by
 * leaguehistorylist or automatically by paginatedData whenever a token is set. tournamentId and
 * limit must be stored with initializeParams before setAuthToken, because loadFirstPage and the
 * paginatedData paging sources read them when they run.
 */
package com.raldalor.platform.viewmodel

import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.raldalor.platform.data.repository.TournamentHistoryRepository
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.Leaderboard
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.MyRank
import com.raldalor.platform.paging.TournamentHIstoryPaging
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class TournamentHistoryViewModel @Inject constructor(private val tournamentHistoryRepository: TournamentHistoryRepository) : ViewModel() {

    /**
     * Filled only by fetchFirstPage; stays unset until that call completes without an exception.
     */
    private val _tournamentHistoryData = MutableLiveData<List<Leaderboard>>()
    val tournamentHistoryData: LiveData<List<Leaderboard>> = _tournamentHistoryData

    private val _itemAmount = MutableLiveData<Int>()

    private val _myRank = MutableLiveData<MyRank>()
    val myRank: LiveData<MyRank> = _myRank


    /**
     * Shared loader flag: both fetch methods toggle it, and leaguehistorylist hands the same
     * instance to its paging source.
     */
    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    val isLoadingLiveData: LiveData<Boolean> = _isLoadingLiveData

    // rankAndName LiveData
    private val _rankAndName = MutableLiveData<MyRank>()
    /**
     * Holds a copy of the last MyRank given to setMyRankData, with null optional fields replaced
     * by defaults.
     */
    val rankAndName: LiveData<MyRank> = _rankAndName

    //pagination
    private val _currentPage = MutableLiveData(1)
    /**
     * Starts at 1 and is changed only by loadNextPage and resetPagination; it is read only when
     * leaguehistorylist's factory builds a paging source.
     */
    val currentPage: LiveData<Int> = _currentPage

    /**
     * Drives paginatedData through switchMap and gates loadFirstPage, which does nothing while
     * this is null.
     */
    private val _authToken = MutableLiveData<String>()
    /**
     * Defaults 0 and "10" apply until initializeParams runs; the paging factory in paginatedData
     * reads them when each source is created, not when the Pager is built.
     */
    private var tournamentId: Int = 0
    private var limit: String = "10"
    private val _isPaginationEnabled = MutableLiveData(false)
    /**
     * Set only by enablePagination; nothing in this class reads it.
     */
    val isPaginationEnabled: LiveData<Boolean> = _isPaginationEnabled
    private val _firstPageData = MutableLiveData<List<Leaderboard>>()
    val firstPageData: LiveData<List<Leaderboard>> = _firstPageData

    fun setAuthToken(token: String) {
        // Uses setValue, so it must be called on the main thread; each new token makes
        // paginatedData build a fresh Pager.
        _authToken.value = token
    }

    // Method to set the required parameters
    fun initializeParams(tournamentId: Int, limit: String) {
        this.tournamentId = tournamentId
        this.limit = limit
    }

    // Loads the first page into firstPageData; an empty list on failure
    fun loadFirstPage() {
        // Requests page 1 with the stored tournamentId and limit; a null token skips the request
        // and posts nothing.
        viewModelScope.launch {
            try {
                _authToken.value?.let { token ->
                    val response = tournamentHistoryRepository.tournamentHistoryList(token, tournamentId, 1, limit)
                    if (response.isSuccessful) {
                        // A successful response with a null body or leaderboard still posts an
                        // empty list rather than leaving the value unchanged.
                        val data = response.body()?.data?.leaderboard ?: emptyList()
                        _firstPageData.postValue(data)
                    } else {
                        _firstPageData.postValue(emptyList())
                    }
                }
            } catch (e: Exception) {
                _firstPageData.postValue(emptyList())
            }
        }
    }

    // Method to enable pagination
    fun enablePagination() {
        // postValue lets callers enable pagination from any thread.
        _isPaginationEnabled.postValue(true)
    }

    // Function to set myRank data and a copy with defaults for missing fields
    fun setMyRankData(data: MyRank) {
        // setValue here is main-thread only; fetchTournamentHistory calls this from
        // viewModelScope, which runs on the main dispatcher.
        _myRank.value = data  // Set rank value

        // Update rankAndName with name, user_id, and profile_picture
        _rankAndName.value = MyRank(
            name = data.name,
            profile_picture = data.profile_picture ?: "0",
            rank1 = data.rank1,
            score = data.score,
            user_id = data.user_id,
            full_name = data.full_name ?: "",
            amount_won = data.amount_won ?: "0",
            score_time = data.score_time ?: ""
        )

        // For example, a MyRank with amount_won null reaches rankAndName with amount_won "0",
        // while myRank keeps the null.
        Log.d("ViewModel", "Rank: ${data.rank1}, Name: ${data.name}, User ID: ${data.user_id}, Profile Picture: ${data.profile_picture}")
    }
    /**
     * Uses the passed arguments instead of the stored ones and does not check isSuccessful, so an
     * error response has a null body and posts an empty list.
     */
    fun fetchFirstPage(authToken: String, tournamentId: Int, limit: String) {
        viewModelScope.launch {
            _isLoadingLiveData.postValue(true)  // Show loader before API call
            try {
                val response = tournamentHistoryRepository.tournamentHistoryList(authToken, tournamentId, 1, limit)
                Log.d("ViewModel", "API Response: $response")
                val firstPageData = response.body()?.data?.leaderboard ?: emptyList()
                _tournamentHistoryData.postValue(firstPageData)
            } catch (e: Exception) {
                Log.e("ViewModel", "Error fetching tournament history: ${e.message}")
            } finally {
                // Runs after success and after a caught exception alike, so the loader cannot stay
                // on after either.
                _isLoadingLiveData.postValue(false)  // Always hide loader
            }
        }
    }

    /**
     * Requests page 1 only for its myRank; the leaderboard in the response is ignored, and a
     * missing myRank leaves both rank LiveData unchanged.
     */
    fun fetchTournamentHistory(authToken: String, tournamentId: Int, limit: String) {
        // Use viewModelScope to launch a coroutine tied to the lifecycle of the ViewModel
        viewModelScope.launch {
            _isLoadingLiveData.postValue(true)  // Show loader before API call
            try {
                val response = tournamentHistoryRepository.tournamentHistoryList(authToken, tournamentId, 1, limit)

                Log.d("ViewModel", "API Response: $response")
                response.body()?.data?.myRank?.let { myRank ->

                    setMyRankData(myRank)
                }

            } catch (e: Exception) {
                // Handle any exceptions or errors here
                Log.e("ViewModel", "Error fetching tournament history: ${e.message}")
            } finally {
                _isLoadingLiveData.postValue(false)  // Always hide loader
            }
        }
    }


    fun leaguehistorylist(authToken: String, tournamentId: Int, limit: String): Flow<PagingData<Leaderboard>> {
        // Each call builds a new Pager; the factory reads _currentPage when a source is created,
        // so after loadNextPage from 1 a refresh starts the new source at page 2.
        return Pager(
            config = PagingConfig(
                pageSize = 10,
                enablePlaceholders = false,
            ),
            pagingSourceFactory = {
                TournamentHIstoryPaging(
                    tournamentHistoryRepository,
                    authToken,
                    tournamentId,
                    limit,
                    _isLoadingLiveData,
                    _currentPage.value ?: 1
                )
            }
        ).flow.cachedIn(viewModelScope)
    }
    // Function to load next page
    fun loadNextPage() {
        // A null current page counts as 1, so the result is at least 2.
        _currentPage.value = (_currentPage.value ?: 1) + 1
        Log.d("TournamentHistoryViewModel", "Current page: ${_currentPage.value}")
    }

    // Reset pagination
    fun resetPagination() {
        _currentPage.value = 1
    }
    /**
     * Unlike leaguehistorylist, each source starts at page 1 and gets its own loading LiveData, so
     * it never toggles isLoadingLiveData; switchMap drops the previous token's stream when a new
     * token arrives.
     */
    val paginatedData: LiveData<PagingData<Leaderboard>> =
        _authToken.switchMap { token ->
            Pager(
                config = PagingConfig(pageSize = 10, enablePlaceholders = false),
                pagingSourceFactory = {
                    TournamentHIstoryPaging(
                        tournamentHistoryRepository,
                        token,
                        tournamentId,
                        limit,
                        MutableLiveData(), // separate loading LiveData
                        1
                    )
                }
            ).flow
                .cachedIn(viewModelScope)
                .asLiveData()
        }
}
