/*
 * Loads transaction history for Paging 3, one 1-based page number per request, using a fixed auth
 * token and limit. Each response's data list becomes a page whose neighbour keys are the adjacent
 * page numbers. getRefreshKey recovers the page nearest the scroll anchor, so a refresh resumes
 * there.
 */
package com.raldalor.platform.paging

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.raldalor.platform.data.repository.TransactionHistoryRepository
import com.raldalor.platform.data.responsemodel.transactionhistory.TransactionData
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import retrofit2.HttpException

@Singleton
class Transactionhistorypaging @Inject constructor(
    private val transactionHistoryRepository: TransactionHistoryRepository,
    private val authtoken: String,
    private val limit: String
) :
PagingSource<Int, TransactionData>() {
    override suspend fun load(params: LoadParams<Int>):
            LoadResult<Int, TransactionData> {
        return try {
            // The first load has no key, so it starts at page 1, and page 1 gets no prevKey.
            val currentPage = params.key ?: 1
            val response = transactionHistoryRepository.gettransactionhistroy(authtoken, currentPage, limit)
            Log.v("pagingresponse",response.body().toString())
            val prevKey = if (currentPage > 1) currentPage - 1 else null
            // An empty data list ends appending. For example, page 3 with items gives prev 2 and
            // next 4, while an empty page 3 gives next null.
            val nextKey = if (response.body()!!.data.isNotEmpty()) currentPage + 1 else null
            LoadResult.Page(
                data = response.body()!!.data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: IOException) {
            LoadResult.Error(e)
        }catch (e:HttpException){
            LoadResult.Error(e)
        }catch (e:NullPointerException){
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TransactionData>): Int? {
        // Takes the page after prevKey, or else the page before nextKey. For example, prevKey 2
        // gives 3, and page 1 (prevKey null, nextKey 2) gives 1.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }

}
