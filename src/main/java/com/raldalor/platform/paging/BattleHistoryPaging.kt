/*
 * Supplies battle history to the Paging library one page at a time, keyed by a 1-based page
 * number, using a fixed auth token and page size. Each load posts true to the shared loading
 * LiveData and posts false once a response arrives or an IOException is caught. A page gets a next
 * key only while its list is non-empty, so paging stops after the first empty page. Network, HTTP
 * and null-body failures become LoadResult.Error.
 */
package com.raldalor.platform.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldalor.platform.data.repository.BattleHistroyRepository
import com.raldalor.platform.data.responsemodel.privatebattlehistorymodel.BattleHistoryData
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class BattleHistoryPaging @Inject constructor(
    private val battleHistroyRepository: BattleHistroyRepository,
    private val authtoken:String,
    private val limit:String,
    private val isLoadingLiveData: MutableLiveData<Boolean>
):PagingSource<Int,BattleHistoryData>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BattleHistoryData> {
        isLoadingLiveData.postValue(true)

        return try {
            // With no key, as on the first load or a refresh without a refresh key, page 1 is
            // fetched.
            val currentPage = params.key ?: 1
            val response = battleHistroyRepository.battlehistory(authtoken,currentPage,limit)
            if (response.isSuccessful){
                isLoadingLiveData.postValue(false)
            }
            else{
                isLoadingLiveData.postValue(false)
            }

            val prevkey=if (currentPage>1) currentPage-1 else null
            // A non-successful Retrofit response has a null body, so !! throws
            // NullPointerException here, and the catch below returns it as LoadResult.Error.
            val nextKey = if (response.body()!!.data.isNotEmpty()) {
                currentPage + 1
            } else {
                null
            }

            // Page 3 with rows gives prevKey 2 and nextKey 4, while page 1 always gets prevKey
            // null.
            return LoadResult.Page(
             data =response.body()!!.data,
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
     * Refresh restarts near the anchor: the closest page's prevKey plus 1, or failing that its
     * nextKey minus 1, so a page with prevKey 2 gives 3; with no anchor it is null.
     */
    override fun getRefreshKey(state: PagingState<Int, BattleHistoryData>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
