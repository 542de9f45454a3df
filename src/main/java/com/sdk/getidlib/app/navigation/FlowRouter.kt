package com.sdk.getidlib.app.navigation

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.app.flow.FlowScreenPositionState
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen

/**
 * Класс router для базовой навигации на экраны в SDK
 */
internal class FlowRouter : Router() {
    /**
     * Переменная для класса определения состояния кнопки на экрае
     */
    private val agreeButtonStateHandler: AgreeButtonStateHandler by lazy { DI.createAgreeButtonStateHandler() }

    /**
     * Переменная для хранения и работы с потоком экранов SDK
     */
    val flowRepository: FlowRepository by lazy { DI.createFlowRepository() }

    /**
     * Метод для перехода на экран загрузки (loading)
     */
    fun navigateToLoadingScreen() {
        // The Loading item is passed to onUpdateFlow at the current next index before navigating,
        // and the navigation that follows reads the flow from that index.
        addLoadingScreenToFlow()
        navigateToNextFlowScreen()
    }

    /**
     * Метод для перехода на экран проверки данных (данные пользователя)
     */
    fun navigateToDataCheckScreen() {
        // Same order as for Loading: the DataCheck item goes to the current next index first.
        addDataCheckScreenToFlow()
        navigateToNextFlowScreen()
    }

    /**
     * Метод для перехода на следущий экран в потоке экранов
     */
    fun navigateToNextFlowScreen() {
        // Without SDK DI the call does nothing, and no screen is opened.
        if (GetIDSDK.di == null) return

        getNextScreen()?.run {
            // Only the Form screen takes a title. Passing formTitle with any other key would fail
            // the cast below.
            if (name == Screens.Form.screenKey) {
                navigateToFlowScreen(name, formTitle)
            } else {
                navigateToFlowScreen(name)
            }
        }
    }

    /**
     * Метод для получения состояние текущей кнопки на экранее
     *
     * @return состояние кнопки на текущем экране
     */
    fun getAgreeButtonState(): FlowScreenPositionState = agreeButtonStateHandler.getCurrentButtonState()

    /**
     * Метод для проверки является ли текущий экран последним
     *
     * @return флаг, является ли текущий экран последним
     */
    fun getIsLastScreen(): Boolean = flowRepository.getActiveFlows().last().name == flowRepository.getCurrentScreenName()

    /**
     * Метод для перехода на экран из потока экранов
     *
     * @param screenKey ключ экрана
     * @param formTitle заголовок для экрана "Form"
     */
    private fun navigateToFlowScreen(screenKey: String?, formTitle: String? = null) {
        // Keys not listed here map to null and no navigation happens.
        val screen: SupportAppScreen? = when (screenKey) {
            Screens.Welcome.screenKey -> Screens.Welcome
            Screens.Consent.screenKey -> Screens.Consent
            Screens.Form.screenKey -> Screens.Form
            Screens.ChooseDocumentType.screenKey -> Screens.ChooseDocumentType
            Screens.PickDocumentImage.screenKey -> Screens.PickDocumentImage
            Screens.FrontPhotoDocument.screenKey -> Screens.FrontPhotoDocument
            Screens.BackPhotoDocument.screenKey -> Screens.BackPhotoDocument
            Screens.LibraryPhotoDocument.screenKey -> Screens.LibraryPhotoDocument
            Screens.Selfie.screenKey-> Screens.Selfie
            Screens.SelfieGuideline.screenKey-> Screens.SelfieGuideline
            Screens.PassportGuideline.screenKey-> Screens.PassportGuideline
            Screens.FrontGuideline.screenKey-> Screens.FrontGuideline
            Screens.BackGuideline.screenKey-> Screens.BackGuideline
            Screens.VideoRecording.screenKey -> Screens.VideoRecording
            Screens.VideoRecordingPreview.screenKey -> Screens.VideoRecordingPreview
            Screens.LivenessCheck.screenKey-> Screens.LivenessCheck
            Screens.Loading.screenKey -> Screens.Loading
            Screens.DataCheck.screenKey -> Screens.DataCheck
            Screens.Signature.screenKey -> Screens.Signature
            Screens.Nfc.screenKey -> Screens.Nfc
            Screens.FrontDocumentAction.screenKey -> Screens.FrontDocumentAction
            Screens.BackDocumentAction.screenKey -> Screens.BackDocumentAction
            Screens.ThankYou.screenKey -> Screens.ThankYou
            else -> null
        }

        // A non-null formTitle requires the Form key. Otherwise the cast throws.
        formTitle?.let { (screen as Screens.Form).formTitle = formTitle }

        // A null screen from an unknown key is skipped without error.
        screen?.let { navigateTo(screen) }
    }

    /**
     * Метод для получения следующего экрана в потоке экранов
     *
     * @return следующий экран или null в случае пустого потока
     */
    private fun getNextScreen(): ScreenFlowItem? =
        when {
            // Empty flow: there is no next screen.
            flowRepository.getActiveFlows().isEmpty() -> null
            // During init the first entry is returned whatever indexNextScreen holds.
            flowRepository.isInitFlow() -> flowRepository.getActiveFlows().first()
            else -> searchNextScreen()
        }

    /**
     * Метод для поиска следующего экрана в потоке экранов
     *
     * @return следующий экран или null в случае ошибки либо завершения цепочки
     */
    private fun searchNextScreen(): ScreenFlowItem? {
        val indexNextScreen = flowRepository.getIndexNextScreen()

        return when {
            // -1 means there is no next screen, and nothing is opened.
            indexNextScreen == -1 -> null
            // An index equal to the flow size is one past the end. The chain is finished instead
            // of opening a screen. With 4 screens, index 4 finishes and index 2 returns the third
            // entry.
            isValidIndex(indexNextScreen) -> {
                finishChain()
                null
            }
            else -> flowRepository.getActiveFlows()[indexNextScreen]
        }
    }

    /**
     * Метод для проверки валидности индекса
     *
     * @param indexNextScreen валидность индекса
     * @return флаг, выходит ли индекс за границу
     */
    private fun isValidIndex(indexNextScreen:Int) =  indexNextScreen == flowRepository.getActiveFlows().size

    /**
     * Метод для добавления экрана "Loading" в поток экранов
     */
    private fun addLoadingScreenToFlow() =
        flowRepository.onUpdateFlow(
            flowRepository.getIndexNextScreen(),
            ScreenFlowItem(name = Screens.Loading.screenKey, isActive = true)
        )

    /**
     * Метод для добавления экрана "DataCheck" в поток экранов
     */
    private fun addDataCheckScreenToFlow() =
        flowRepository.onUpdateFlow(
            flowRepository.getIndexNextScreen(),
            ScreenFlowItem(name = Screens.DataCheck.screenKey, isActive = true)
        )
}
