/*
 * Drives a retry screen for sending the enveloped application. On start it hides the toolbar,
 * shows the error state and reports a send failure. Try Again shows progress and resends. A 2xx
 * reply stores the returned application id and moves to the next flow screen. Any other reply, or
 * a null one, reports the failure again and restores the error state. Cancel and Later both leave
 * through exit().
 */
package com.sdk.getidlib.presentation.features.loading

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.navigation.FlowRouter
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.data.repository.loading.LoadingRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import kotlinx.coroutines.Job

class LoadingPresenter(
    private val loadingRepository: LoadingRepository,
    private val setupRepository: SetupRepository
) :
    BasePresenterImpl<LoadingContract.View>(),
    LoadingContract.Presenter {

    override lateinit var view: LoadingContract.View

    override var flowScreen = Screens.Loading.screenKey
    override var formTitleScreen: String? = null
    override var eventScreenName: String = "loading"

    private val router: FlowRouter by lazy {
        GetIDSDK.di!!.ciceroneNavigation.router()
    }

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.HIDE)
        view.showErrorView()

        eventsRepository.verificationFlowFail(GetIDError.FAILED_TO_SEND_APPLICATION)
    }

    override fun onClickCancel() {
        closeScreen()
    }

    override fun onClickLater() {
        closeScreen()
    }

    override fun onClickTryAgain() {
        view.showProgressView()
        sendEnvelopedApp()
    }

    private fun sendEnvelopedApp(): Job {
        return doRequest(
            useLoading = true,
            request = { loadingRepository.sendEnvelopedApp() },
            onSuccess = { response ->
                if (response?.responseCode in (200..299)) {

                    // The !! is reached only after the range check has already ruled out a null
                    // response.
                    setupRepository.setApplicationId(response!!.applicationId)

                    navigateToNextFlowScreen()
                } else {
                    eventsRepository.verificationFlowFail(GetIDError.FAILED_TO_SEND_APPLICATION)
                    view.showErrorView()
                }
            },
            null
        )
    }

    private fun closeScreen() {
        exit()
    }

    private fun navigateToDataCheckScreen() {
        router.navigateToDataCheckScreen()
    }
}
