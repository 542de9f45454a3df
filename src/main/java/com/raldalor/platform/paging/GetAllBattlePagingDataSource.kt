/*
 * Loads the lobby's battle list page by page for the Paging library, keyed by a 1-based page
 * number, using a fixed token and limit. On each successful response it hands the response's
 * game_link to the updateGameLink callback before returning that page's battles. A shared LiveData
 * is set to true while a load runs and back to false after a response or an IOException. Paging
 * ends at the first page with no battles.
 */
package com.raldalor.platform.paging

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldalor.platform.data.repository.GetAllBattleRepository
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Battle
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class GetAllBattlePagingDataSource @Inject constructor(
    private val subbattleRepository: GetAllBattleRepository,
    private val authtoken:String,
    private val limit:String,
    private val isLoadingLiveData: MutableLiveData<Boolean>,
    private val  updateGameLink: (String) -> Unit
):PagingSource<Int,Battle>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Battle> {
        isLoadingLiveData.postValue(true)

        return try {
            val currentPage = params.key ?: 1
            val response = subbattleRepository.getAllBattle(authtoken,currentPage,limit)
            Log.v("subbalttelresppnse",response.toString())
            if (response.isSuccessful){
                isLoadingLiveData.postValue(false)
                // This runs on every successful page, so the callback receives the game_link of
                // the most recently loaded page. A null body throws before the call and the load
                // returns LoadResult.Error.
                updateGameLink(response.body()!!.data.game_link)
            }
            else{
                isLoadingLiveData.postValue(false)
            }

            val prevkey=if (currentPage>1) currentPage-1 else null
            // For unsuccessful responses the body is null, so !! throws here and the
            // NullPointerException catch turns the load into an error.
            val nextKey = if (response.body()!!.data.battle.isNotEmpty()) {
                currentPage + 1
            } else {
                null
            }

            // Page 2 with battles yields prevKey 1 and nextKey 3, while an empty page 2 yields
            // nextKey null and ends appending.
            LoadResult.Page(
                data =response.body()!!.data.battle,
                prevKey = prevkey,
                nextKey = nextKey
            )

        }
        catch (e: IOException){
            isLoadingLiveData.postValue(false)
            LoadResult.Error(e)
        }
        catch (e :HttpException){
            LoadResult.Error(e)
        }
        catch (e :NullPointerException){
            LoadResult.Error(e)
        }
    }

    /**
     * Picks the page to reload around the anchor: the closest page's prevKey plus 1, else its
     * nextKey minus 1, or null when nothing is anchored.
     */
    override fun getRefreshKey(state: PagingState<Int, Battle>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }


}
