/*
 * Pages a tournament's history leaderboard, starting from the constructor's currentPage instead of
 * page 1. Each load posts true to the shared loading LiveData and posts false before returning,
 * whether it succeeds, gets an unsuccessful or bodiless response, or hits any exception. Pages
 * only move forward: prevKey is always null, and an empty leaderboard list ends paging.
 */
package com.raldalor.platform.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldalor.platform.data.repository.TournamentHistoryRepository
import com.raldalor.platform.data.responsemodel.tournamenthistorymodel.Leaderboard

class TournamentHIstoryPaging(
    private val tournamentHistoryRepository: TournamentHistoryRepository,
    private val authToken: String,
    private val tournamentId: Int,
    private val limit: String,
    private val  isLoadingLiveData: MutableLiveData<Boolean>,
    private val currentPage: Int
) : PagingSource<Int, Leaderboard>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Leaderboard> {

        // With currentPage 3, the first load fetches page 3, and later loads follow nextKey 4, 5
        // and so on.
        val nextPageNumber = params.key ?: currentPage
        isLoadingLiveData.postValue(true)
        return try {
            val response = tournamentHistoryRepository.tournamentHistoryList(authToken, tournamentId, nextPageNumber, limit)
            // Because the body is checked here, a missing body becomes an Error result instead of
            // a thrown exception.
            if (response.isSuccessful && response.body() != null) {
                val newData = response.body()!!.data.leaderboard
                var   nextKey: Int? = null

                if(!newData.isEmpty()){
                    nextKey = nextPageNumber + 1
                }

                isLoadingLiveData.postValue(false)
                // prevKey stays null even when paging starts past page 1, so pages before
                // currentPage are never fetched by scrolling back.
                LoadResult.Page(
                    data = newData,
                    prevKey = null,
                    nextKey = nextKey
                )
            } else {
                isLoadingLiveData.postValue(false)
                LoadResult.Error(Exception("Error fetching data"))
            }
        } catch (e: Exception) {
            // Every exception is caught here, so HTTP, I/O and parsing failures all end as
            // LoadResult.Error with their message logged.
            Log.e("TournamentHistoryPaging", "Error: ${e.message}")
            isLoadingLiveData.postValue(false)
            LoadResult.Error(e)
        }
    }

    /**
     * Since prevKey is always null, this falls back to nextKey − 1, so a page with nextKey 5
     * refreshes page 4. The last page has a null nextKey, which gives null, so the refresh
     * restarts at currentPage.
     */
    override fun getRefreshKey(state: PagingState<Int, Leaderboard>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
