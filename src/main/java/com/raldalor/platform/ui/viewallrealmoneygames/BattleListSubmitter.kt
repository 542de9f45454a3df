package com.raldalor.platform.ui.viewallrealmoneygames

import android.util.Log
import kotlin.coroutines.cancellation.CancellationException
import androidx.paging.PagingData
import com.raldalor.platform.data.responsemodel.lobbyresponsemodel.Battle

/**
 * Submits the battle list data to the [GetAllBattleAdapter].
 * Logs the paging data for debugging and handles exceptions during submission.
 *
 * @param data The paging data containing battles.
 */
internal suspend fun GetAllBattleAdapter.submit(data: PagingData<Battle>) {
    try {
        Log.v("battlelist", data.toString())
        // submitData suspends while this data is collected; cancellation is passed on, and any other
        // exception is logged and swallowed, so callers never see it.
        submitData(data)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // message may be null; toString turns that into the text "null" instead of throwing.
        Log.e("error", e.message.toString())
    }
}
