/*
 * Pages the leaderboard of one tournament, asking for ten rows per request through the repository
 * with a fixed token and tournament id. Each load posts true to the shared loading LiveData and
 * posts false once the response arrives, whatever its status; an IOException also clears the flag.
 * Keys are 1-based page numbers, and an empty data list stops further loading.
 */
package com.raldalor.platform.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldalor.platform.data.repository.LeaderBoardRepository
import com.raldalor.platform.data.responsemodel.leaderboardmodel.LeaderboardModelData
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class LeaderBoardDatasource  @Inject constructor(
    private val leaderBoardRepository: LeaderBoardRepository,
    private val authtoken : String,
    private val tournament_id : Int,
    private val  isLoadingLiveData: MutableLiveData<Boolean>
) : PagingSource<Int, LeaderboardModelData>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaderboardModelData> {
        isLoadingLiveData.postValue(true)
       return try {
            val nextPageNumber = params.key ?:1
           // The limit is the literal "10" rather than a constructor value, so every page holds up
           // to ten entries.
           val response = leaderBoardRepository.getLeaderBoardResponse(authtoken,
               tournament_id = tournament_id, page = nextPageNumber, limit = "10")
           Log.v("responseleader",response.body().toString())
           Log.v("responseleader",response.message().toString())
           Log.v("responseleader",response.body().toString())
           // The flag is cleared before the body is read, so it is already false if the next lines
           // throw on a null body.
           isLoadingLiveData.postValue(false)
           val prevPage = if (nextPageNumber > 1) nextPageNumber - 1 else null
           // Example: page 2 with rows gives prevKey 1 and nextKey 3, and page 1 gives a null
           // prevKey; an empty list gives a null nextKey and ends appending.
           val nextPage = if (response.body()!!.data.isNotEmpty()) nextPageNumber + 1 else null
           LoadResult.Page(
           response.body()!!.data,
           prevPage,
           nextPage
           )
    } catch(e: IOException) {
        isLoadingLiveData.postValue(false)
            LoadResult.Error(e)
     } catch (e: HttpException) {
         LoadResult.Error(e)
    } catch (e: NullPointerException){
             // This catches the !! on a missing body, such as an error response, and reports it as
             // a load error.
             LoadResult.Error(e)
         }
    }

    /**
     * This recovers the key as the nearest page's prevKey + 1 or nextKey − 1; a null result
     * restarts from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, LeaderboardModelData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
