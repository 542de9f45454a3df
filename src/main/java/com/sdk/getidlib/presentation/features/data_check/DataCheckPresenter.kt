/*
 * Shows four verification checks and polls the data-check repository until they finish processing,
 * then ends the SDK flow. onStart builds the list in a fixed order and gives it to the view before
 * it launches the first request, because each response updates that list by position and sends the
 * whole list to the view again. A poll repeats after one second while the response state is
 * "processing". finishSdk runs once another state arrives, or after three id-less responses in a
 * row.
 */
package com.sdk.getidlib.presentation.features.data_check

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.app.data_checks.DataCheckItem
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.data_checks.ServicesResultData
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class DataCheckPresenter(private val repository: DataCheckRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<DataCheckContract.View>(), DataCheckContract.Presenter {

    override lateinit var view: DataCheckContract.View

    // Flow Params
    override var flowScreen: String? = Screens.DataCheck.screenKey
    override var formTitleScreen: String? = null
    override var eventScreenName: String? = "data-check"


    /**
     * Only id-less responses make this counter grow across polls, because a response with an id
     * sets it back to zero.
     */
    private var applicationRequestCount = 0

    /**
     * Assigned in initiateDataCheckItems, and getDataChecks indexes into it, so it must exist
     * before the first response is handled.
     */
    lateinit var dataChecksList: MutableList<DataCheckItem>

    override fun onStart() {
        super.onStart()
        initiateDataCheckItems()
        // Runs after initiateDataCheckItems so that the response handler finds the list already
        // filled.
        CoroutineScope(Dispatchers.Main).launch { getDataChecks() }
        view.changeToolbarMode(ActionBarMode.HIDE)
    }

    private fun initiateDataCheckItems() {
        dataChecksList = ArrayList()
        // Each item starts as "processing" with an empty status. The third argument, 0 to 3,
        // equals the item's position in the list.
        dataChecksList.add(DataCheckItem("profileCheck", getStringRes(R.string.loading_profile), 0, "processing", "") )
        dataChecksList.add(DataCheckItem("docCheck", getStringRes(R.string.loading_doc), 1, "processing", "") )
        dataChecksList.add(DataCheckItem("faceMatching", getStringRes(R.string.loading_face), 2, "processing", "") )
        dataChecksList.add(DataCheckItem("livenessCheck", getStringRes(R.string.loading_liveness), 3, "processing", "") )
        view.setItemsList(dataChecksList)
    }

    private suspend fun getDataChecks() {
        doRequest(true, { repository.getDataChecks() }, { response ->
            applicationRequestCount += 1
            if (!response?.id.isNullOrEmpty()) {
                applicationRequestCount = 0
                val data = response?.servicesResults
                var i = 0
                for (dataCheckItem in dataChecksList) {
                    // The position is tracked so that updateDataCheckItem can replace the item in
                    // place. Items of any other type stay unchanged.
                    val index = i++
                    when (dataCheckItem.type) {
                        "profileCheck" -> updateDataCheckItem(data?.profileCheck, index)
                        "docCheck" -> updateDataCheckItem(data?.docCheck, index)
                        "faceMatching" -> updateDataCheckItem(data?.faceMatching, index)
                        "livenessCheck" -> updateDataCheckItem(data?.livenessCheck, index)
                    }
                }
                view.setItemsList(dataChecksList)
                // Poll again while the checks are still being processed
                if (response?.processingState == "processing") {
                    // Schedules the next poll one second later in a new coroutine instead of
                    // looping inside this callback.
                    CoroutineScope(Dispatchers.Main).launch { delay(1000); getDataChecks() }
                } else
                    finishSdk()
            } else {
                // The counter is reset by every response with an id, so empty-id retries stop
                // after three of them in a row, and then finishSdk is reached.
                if (applicationRequestCount < 3)
                    CoroutineScope(Dispatchers.Main).launch { delay(1000); getDataChecks() }
                else
                    finishSdk()
            }
        }, null)
    }

    private fun updateDataCheckItem(checkResult: ServicesResultData?, index: Int) {
        if (checkResult != null) {
            // Keeps type, title and order, and takes processingState and status from the result. A
            // null result leaves the item as it was.
            dataChecksList[index] = DataCheckItem(dataChecksList[index].type, dataChecksList[index].title, dataChecksList[index].order, checkResult.processingState, checkResult.status)
        }
    }

    override fun finishSdk() {
        onClickAgree()
        val applicationId: String? = setupRepository.getApplicationId()
        // The completion event is sent only when a non-empty application id is stored.
        if (!applicationId.isNullOrEmpty())
            eventsRepository.verificationFlowComplete(GetIDApplication(applicationId))
    }
}
