package com.sdk.getidlib.presentation.global

import androidx.annotation.StringRes
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.navigation.FlowRouter
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.flow.FlowScreenPositionState
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.base.BaseResponse
import com.sdk.getidlib.model.entity.events.GetIDError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Response
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Base of every presenter: the flow navigation (through the SDK's router), the screen events sent to the server,
 * and the requests run off the main thread with their results back on it.
 */
abstract class BasePresenterImpl<V : BaseContract.View> {

    internal abstract var view: V

    /** Key of this step in the flow, and the form title when the step is a form. */
    abstract val flowScreen: String?
    abstract val formTitleScreen: String?

    /** Name of this step in the events sent to the server; null sends none. */
    abstract val eventScreenName: String?

    open val flowRepository: FlowRepository by lazy { GetIDSDK.di!!.repository.flowRepository() }
    protected val eventsRepository: EventsRepository by lazy { GetIDSDK.di!!.repository.eventsRepository() }
    private val router: FlowRouter by lazy { GetIDSDK.di!!.ciceroneNavigation.router() }
    private var stateButtonAgree: FlowScreenPositionState? = null

    fun setView(view: V) {
        this.view = view
    }

    open fun onStart() {
        updateCurrentFlowScreen()
        initAgreeButtonTitle()
        eventScreenName?.let { eventsRepository.sendStatusOpenedScreen(it) { showDialogEaAlreadyExists() } }
    }

    open fun onStop() {
    }

    open fun initAgreeButtonTitle() {
        view.setAgreeButtonTitle(Localization.translation(TranslationKey.GLOBAL_SHARED_CONTINUE))
    }

    /**
     * Leaves the step. Before the last screen of the flow the application is sent first (the loading screen takes
     * over if that fails); on the last screen the flow ends.
     */
    open fun onClickAgree(setupRepository: SetupRepository? = null, showSendingData: Boolean = false) {
        eventScreenName?.let { eventsRepository.sendStatusLeavedScreen(it) { showDialogEaAlreadyExists() } }
        when (getStateButtonAgree()) {
            FlowScreenPositionState.NEXT_LAST -> sendApplication(setupRepository, showSendingData)
            FlowScreenPositionState.CURRENT_LAST -> exit()
            else -> navigateToNextFlowScreen()
        }
    }

    private fun sendApplication(setupRepository: SetupRepository?, showSendingData: Boolean) {
        if (showSendingData) view.showSendingData()
        CoroutineScope(Dispatchers.Main).launch {
            val response = try {
                withContext(Dispatchers.IO) { GetIDSDK.di!!.repository.loadingRepository().sendEnvelopedApp() }
            } catch (e: Exception) {
                null
            }
            if (showSendingData) view.hideSendingData()
            val applicationId = response?.body()?.applicationId
            if (response?.isSuccessful == true && applicationId != null) {
                (setupRepository ?: GetIDSDK.di!!.repository.setupRepository()).setApplicationId(applicationId)
                navigateToNextFlowScreen()
            } else {
                router.navigateToLoadingScreen()
            }
        }
    }

    open fun onClickTermsOfUse() = navigateTo(Screens.ExternalBrowserFlow(getStringRes(R.string.terms_of_use_url)))

    open fun onClickPrivacyPolicy() = navigateTo(Screens.ExternalBrowserFlow(getStringRes(R.string.privacy_policy_url)))

    open fun onBackPressed() = back()

    protected fun navigateTo(screen: SupportAppScreen) = router.navigateTo(screen)

    protected fun navigateToNextFlowScreen() = router.navigateToNextFlowScreen()

    protected fun updateCurrentFlowScreen() {
        flowRepository.updateCurrentFlowScreen(flowScreen)
        flowRepository.updateCurrentFormTitle(formTitleScreen)
    }

    /** One step back; the first step closes the flow. */
    protected fun back() {
        eventScreenName?.let { eventsRepository.sendStatusGoBackScreen(it) {} }
        router.exit()
    }

    /** Closes the whole flow. */
    protected fun exit() = router.finishChain()

    /** The agree button's state, as pinned by [initStateButtonAgree] or else as it is now. */
    protected fun getStateButtonAgree(): FlowScreenPositionState = stateButtonAgree ?: router.getAgreeButtonState()

    /** Pins the agree button's state at the step's start, before the step adds screens to the flow. */
    protected fun initStateButtonAgree() {
        stateButtonAgree = router.getAgreeButtonState()
    }

    protected fun getStringRes(@StringRes id: Int): String = view.viewContext.getString(id)

    protected fun showDialogEaAlreadyExists() {
        eventsRepository.verificationFlowFail(GetIDError.CUSTOMER_ID_ALREADY_EXIST)
        view.showErrorScreen(
            Localization.translation(TranslationKey.GLOBAL_SHARED_ERROR),
            Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
            null,
            Localization.translation(TranslationKey.POPUP__CLOSE)
        )
    }

    /**
     * Shows the server's error message, unless errorFun handles it (returns true).
     */
    open fun <A> handleGeneralResponseError(response: Response<A>, errorFun: ((String?) -> Boolean)?) {
        val message = response.errorBody()?.string()
        if (errorFun?.invoke(message) != true) view.showError(message ?: response.message())
    }

    /**
     * Runs the request off the main thread; gives its body, or null after a server error (which is shown).
     */
    protected suspend fun <T> handleRequest(request: suspend () -> Response<T>): T? {
        val response = withContext(Dispatchers.IO) { request() }
        if (response.isSuccessful) return response.body()
        handleGeneralResponseError(response, null)
        return null
    }

    /**
     * Runs the request off the main thread, then onSuccess on it with the body (its responseCode set to the HTTP
     * code), or with null when the call failed and onError did not handle the message.
     */
    protected fun <T> doRequest(
        useLoading: Boolean,
        request: suspend () -> Response<T>?,
        onSuccess: (T?) -> Unit,
        onError: ((String) -> Boolean)?
    ): Job = CoroutineScope(Dispatchers.Main).launch {
        if (useLoading) view.showLoading()
        val response = try {
            withContext(Dispatchers.IO) { request() }
        } catch (e: Exception) {
            null
        }
        if (useLoading) view.hideLoading()
        val body = response?.body()
        response?.let { (body as? BaseResponse)?.responseCode = it.code() }
        if (body != null || onError?.invoke(response?.errorBody()?.string() ?: response?.message().orEmpty()) != true) onSuccess(body)
    }
}
