/*
 * Loads tournaments one page at a time for Paging 3, fetching each page through the repository
 * with the fixed token and limit. While a request runs it posts true to the shared loading
 * LiveData, and it posts false once a response or an IOException comes back. On a successful
 * response it passes the body's game link to the updateGameLink callback before building the page.
 * Page keys are integers, page 1 has no previous key, and an empty tournament list stops further
 * paging.
 */
package com.raldalor.platform.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldalor.platform.data.repository.GetAllBattleRepository
import com.raldalor.platform.data.responsemodel.getalltournamentmodel.Tournament
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class GetAllTournamentPagingDataSource @Inject constructor(
    private val subbattleRepository: GetAllBattleRepository,
    private val authtoken : String,
    private val limit : String,
    private val  isLoadingLiveData: MutableLiveData<Boolean>,
    private val updateGameLink: (String) -> Unit
) : PagingSource<Int, Tournament>() {

    /**
     * Pages are 1-based. The first load has no key, so it asks for page 1, with [limit] rows per
     * request.
     */
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Tournament> {
        isLoadingLiveData.postValue(true)
        return try {

            val nextPageNumber = params.key ?: 1
            val response = subbattleRepository.getAllTournament(
                authtoken = authtoken,
                page = nextPageNumber,
                limit = limit
            )
            Log.v("subbalttelresppnse", response.toString())
            Log.v("subbalttelresppnse", response.body().toString())
            if (response.isSuccessful) {
                isLoadingLiveData.postValue(false)
                // This runs for every successful page, so the callback gets the game link again on
                // each load; a null body throws here and ends in the NullPointerException catch.
                updateGameLink.invoke(response.body()!!.data.game_link)
            } else {
                isLoadingLiveData.postValue(false)
            }

            // Example: loading page 3 gives prevKey 2 and, if it returned rows, nextKey 4; page 1
            // gives a null prevKey, so nothing is loaded before it.
            val prevPage = if (nextPageNumber > 1) nextPageNumber - 1 else null
            // A non-empty page always yields a next key, so the end is found only when one more
            // request returns an empty list.
            val nextPage = if (response.body()!!.data.tournaments.isNotEmpty()) nextPageNumber + 1 else null

            LoadResult.Page(
                data = response.body()!!.data.tournaments,
                prevKey = prevPage,
                nextKey = nextPage
            )
        } catch (e: IOException) {
            isLoadingLiveData.postValue(false)
            LoadResult.Error(e)
        } catch (e: HttpException) {
            LoadResult.Error(e)
        } catch (e: NullPointerException) {
            LoadResult.Error(e)
        }
    }

    /**
     * Takes the page nearest the anchor and rebuilds its key from a neighbour: prevKey 2 gives 3,
     * and if prevKey is null, nextKey 4 gives 3. It returns null when nothing is anchored yet, so
     * the refresh starts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Tournament>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
