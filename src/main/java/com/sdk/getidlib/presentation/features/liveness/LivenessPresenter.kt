/*
 * Runs a liveness check. After the info dialog, it starts a repository session with itself as both
 * events listener and detect listener, then turns the repository callbacks into view commands,
 * warnings and result screens. The only mutable state of its own is isNeedToWaiting: startTask
 * sets it, and taskComplete or stopSendingFrames clear it. Camera frames therefore reach the
 * repository only while a task is active. A warning-dialog click asks for a new task after a
 * delay, success or the OK dialog moves the flow forward, and stopping the screen disposes the
 * session.
 */
package com.sdk.getidlib.presentation.features.liveness

import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.model.entity.liveness.FaceActionEnum
import com.sdk.getidlib.model.entity.liveness.LivenessResponse
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class LivenessPresenter(
    private val livenessRepository: LivenessRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<LivenessContract.View>(), LivenessContract.Presenter, EventsListener, DetectListener {

    /**
     * Must be assigned before onStart or any listener callback; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    override lateinit var view: LivenessContract.View
    override var flowScreen: String? = Screens.LivenessCheck.screenKey

    override var formTitleScreen: String? = null
    override var eventScreenName: String? = "liveness"

    /**
     * Gate for sendFrame: true from startTask until taskComplete or stopSendingFrames.
     */
    private var isNeedToWaiting: Boolean = false

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        changeToolbarTitle()
        view.setLogo(setupRepository.getCustomLogo())
    }

    /**
     * The repository is disposed on every stop, so a later session has to be started again through
     * init.
     */
    override fun onStop() {
        livenessRepository.dispose()
        super.onStop()
    }

    override fun permissionDenied() {
        view.changeCameraPermissionLayoutVisibility(true)
    }

    /**
     * The screen exits right after opening settings, so returning from settings does not resume
     * this check.
     */
    override fun onClickToGoSettings() {
        view.openAppSettings()
        exit()
    }

    override fun startRecognize() {
        view.showLivenessInfoDialog()
    }

    /**
     * Registers the detect listener before init, so detection callbacks have a target once the
     * session starts.
     */
    override fun onClickStatusInfoDialog() {
        setupDetectListener()
        livenessRepository.init(this)
    }

    private fun setupDetectListener() {
        livenessRepository.setupDetectListener(this)
    }

    /**
     * Finds where the liveness step sits in the active flows. If it is not first, the step is left
     * with back, and its entry is filtered out of the stored list before continuing. Example:
     * [Document, LivenessCheck] gives index 1, so the list becomes [Document]. An index of -1
     * (step absent) also takes this branch. At index 0 only onClickAgree runs.
     */
    override fun onClickStatusOkDialog() {
        var flowList = flowRepository.getActiveFlows()
        val index = flowList.indexOfFirst { it.name == Screens.LivenessCheck.screenKey }
        if (index != 0) {
            onBackPressed()
            flowList = flowList.filter { it.name != Screens.LivenessCheck.screenKey }
            flowRepository.updateFlowsList(flows = flowList)
        }
        onClickAgree()
    }

    /**
     * Retrying after an error repeats the same listener setup and init as the info dialog.
     */
    override fun onClickStatusErrorDialog() {
        setupDetectListener()
        livenessRepository.init(this)
    }

    override fun onClickStatusWarningDialog() {
        giveTask()
    }

    /**
     * Frames that arrive while no task is active are dropped silently.
     */
    override fun sendFrame(data: ByteArray) {
        if (isNeedToWaiting)
            livenessRepository.sendFrame(data)
    }

    override fun isRTL(): Boolean = documentTypeRepository.getIsRTL()

    override fun recognized() {
        view.showLivenessCommandGood()
    }

    private fun changeToolbarTitle() {
        view.changeToolbarTitle(Localization.translation(TranslationKey.TOOLBAR_HEADER))
    }

    /**
     * Opens the frame gate before showing the command. Any unrecognised task string falls back to
     * the smile command.
     */
    override fun startTask(task: String) {
        isNeedToWaiting = true
        when (task) {
            FaceActionEnum.TURN_LEFT.action -> view.showLivenessCommandTurnLeft()
            FaceActionEnum.TURN_RIGHT.action -> view.showLivenessCommandTurnRight()
            FaceActionEnum.SMILE.action -> view.showLivenessCommandSmile()
            FaceActionEnum.CLOSE_EYES.action -> view.showLivenessCommandCloseEyes()
            FaceActionEnum.CLOSE_ANY_EYE.action -> view.showLivenessCommandCloseAnyEyes()
            else -> view.showLivenessCommandSmile()
        }
    }

    /**
     * Closing the gate stops frames for the finished action until the next startTask.
     */
    override fun taskComplete() {
        // Текущее действие выполнено верно.
        isNeedToWaiting = false
        view.showLivenessCommandGood()
    }

    override fun stopSendingFrames() {
        // Больше не передаём кадры в репозиторий.
        isNeedToWaiting = false
    }

    /**
     * Maps a failure code to a response. Most codes, and any unknown one, show an inline warning.
     * lowConfidence shows an error screen with only a close button. livenessServerUnavailable and
     * serviceError offer a button that restarts the session through onClickStatusInfoDialog. The
     * frame gate is not changed here.
     */
    override fun failure(error: String) {
        when (error) {
            "timeout" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_TIMEOUT))
            "noFace" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_NOFACE))
            "lowConfidence" -> view.showErrorScreen(
                header = Localization.translation(TranslationKey.LIVENESS_ERRORS_LOWCONFIDENCE),
                text = Localization.translation(TranslationKey.ERRORS_SHARED_TRYAGAINORCONTACTSUPPORT),
                btnText = null,
                leftBtnText = Localization.translation(TranslationKey.POPUP__CLOSE)
            )

            "multipleFaces" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_MULTIPLEFACES))
            "slowConnection" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_SLOWCONNECTION))
            "livenessServerUnavailable" -> view.showErrorScreen(
                header = Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                text = Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                btnText = Localization.translation(TranslationKey.GLOBAL_SHARED_TRYAGAIN),
                leftBtnText = Localization.translation(TranslationKey.POPUP__CLOSE),
                onClickBtn = { onClickStatusInfoDialog() })

            "tooManyWarnings" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_FOLLOWINSTRUCTIONS))
            "serviceError" -> view.showErrorScreen(
                header = Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG),
                text = Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                btnText = getStringRes(R.string.okay),
                leftBtnText = Localization.translation(TranslationKey.POPUP__CLOSE),
                onClickBtn = { onClickStatusInfoDialog() })

            "faceTooSmall" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_FACETOOSMALL))

            else -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_FOLLOWINSTRUCTIONS))
        }
    }

    /**
     * sessionError is delegated to handleSessionError. otherAction hands the detected and
     * requested actions to the view, and any other type shows a generic warning.
     */
    override fun warning(warning: LivenessResponse.LivenessWarning) {
        when (warning.warningType) {
            "timeout" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_TIMEOUT))
            "sessionError" -> handleSessionError(sessionError = warning.sessionError)
            "faceTooSmall" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_FACETOOSMALL))
            "otherAction" -> view.showLivenessWarningOtherAction(
                warning.otherAction!!.detected,
                warning.otherAction.task
            )

            else -> view.showLivenessWarning(Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG))
        }
    }

    override fun connecting() {
        view.showLivenessLoading(Localization.translation(TranslationKey.LIVENESS_ESTABLISHING_CONNECTION))
    }

    /**
     * A null or unknown session error falls through to the generic something-went-wrong warning.
     */
    private fun handleSessionError(sessionError: String?) {
        when (sessionError) {
            "timeout" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_TIMEOUT))
            "tooManyFrames" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_TOOMANYFRAMES))
            "slowConnection" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_SLOWCONNECTION))
            "tooManyWarnings" -> view.showLivenessWarning(Localization.translation(TranslationKey.LIVENESS_ERRORS_FOLLOWINSTRUCTIONS))
            else -> view.showLivenessWarning(Localization.translation(TranslationKey.ERRORS_SHARED_SOMETHINGWENTWRONG))
        }
    }

    /**
     * Switches to the main dispatcher before touching the view, then shows the success text and
     * calls onClickAgree with the setup repository.
     */
    override fun success() {
        GlobalScope.launch(Dispatchers.Main) {
            view.showLivenessLoading(Localization.translation(TranslationKey.LIVENESS_SESSION_SUCCESS))
            onClickAgree(setupRepository = setupRepository)
        }
    }

    /**
     * Waits 2000 ms on the main dispatcher without blocking it, then asks the repository for the
     * next task.
     */
    private fun giveTask() {
        GlobalScope.launch(Dispatchers.Main) {
            delay(2000)
            livenessRepository.giveTask()
        }
    }

    /**
     * Every fatal error is reported to the events repository first. Only the invalid-token and
     * unsupported-version errors then show a screen, and it has a single OK button. Any other
     * error is reported and nothing is shown.
     */
    override fun showFatalErrorScreen(error: GetIDError) {
        eventsRepository.verificationFlowFail(error = error)
        when (error) {
            GetIDError.INVALID_LIVENESS_TOKEN -> {
                view.showErrorScreen(
                    header = Localization.translation(TranslationKey.ERRORS_SHARED_INVALIDTOKEN),
                    text = Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                    btnText = getStringRes(R.string.okay),
                    leftBtnText = null
                )
            }

            GetIDError.UNSUPPORTED_LIVENESS_VERSION -> {
                view.showErrorScreen(
                    header = Localization.translation(TranslationKey.ERRORS_LIVENESS_UNSUPPORTEDVERSION),
                    text = Localization.translation(TranslationKey.ERRORS_SHARED_CONTACTSERVICEPROVIDER),
                    btnText = getStringRes(R.string.okay),
                    leftBtnText = null
                )
            }

            else -> {

            }
        }
    }
}
