package com.sdk.getidlib.app.navigation

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.app.flow.FlowScreenPositionState
import com.sdk.getidlib.model.data.repository.flow.FlowRepository

/**
 * Класс для определения состояния дойствия кнопки "Agree" или "Next" на экранах в SDK
 */
internal class AgreeButtonStateHandler {

    /**
     * Resolved lazily, so DI is not touched until the first state query.
     */
    private val flowRepository: FlowRepository by lazy { DI.createFlowRepository() }
    /**
     * Метод для получения текущего состояния кнопки "Agree" или "Next" на текущем экране
     *
     * @return текущее состояние экрана
     */
    fun getCurrentButtonState(): FlowScreenPositionState {
        return when {
            // Checked first, so the later index lookups never run on an empty flow.
            flowRepository.getActiveFlows().isEmpty() -> FlowScreenPositionState.EMPTY_FLOW
            else -> checkFlowScreenPositionState()
        }
    }

    /**
     * Метод для проверки состояния экрана
     *
     * @return состояние экрана
     */
    private fun checkFlowScreenPositionState(): FlowScreenPositionState {
        return when {
            // An init flow is reported before any index is read, whatever indexNextScreen holds.
            flowRepository.isInitFlow() -> FlowScreenPositionState.NOT_INITIALIZED
            else -> getScreenState()
        }
    }

    /**
     * Метод для получения состояния экрана
     *
     * @return состояние экрана
     */
    private fun getScreenState(): FlowScreenPositionState {
        // With 3 active screens: index 0 or 1 gives NEXT_IS_NOT_LAST, index 2 checks the screen at
        // 2, and index 3 checks the screen at 2 as the one already shown.
        val indexScreen = flowRepository.getIndexNextScreen()

        return when {
            indexScreen < flowRepository.getActiveFlows().size -> when {
                // The next screen is the final entry in the flow.
                indexScreen + 1 == flowRepository.getActiveFlows().size -> getPenultimateState(indexScreen)
                else -> FlowScreenPositionState.NEXT_IS_NOT_LAST
            }
            else -> getFinishState(indexScreen)
        }
    }

    /**
     * Метод для получения предпоследнего состояния экрана
     *
     * @param indexScreen индекс экрана
     * @return предпоследнее состояние экрана
     */
    private fun getPenultimateState(indexScreen: Int): FlowScreenPositionState {
        // NEXT_LAST only when the final entry is ThankYou; any other final screen gives
        // NEXT_IS_NOT_LAST.
        val isThankYouScreen = isThankYouScreen(indexScreen)

        return when {
            isThankYouScreen -> FlowScreenPositionState.NEXT_LAST
            else -> FlowScreenPositionState.NEXT_IS_NOT_LAST
        }
    }

    /**
     * Метод для получения финального состояния экрана
     *
     * @param indexScreen индекс экрана
     * @return финальное состояние экрана
     */
    private fun getFinishState(indexScreen: Int): FlowScreenPositionState {
        // indexScreen is at least size here; at size the screen at size - 1 is the last one. A
        // larger index would read past the end.
        val isThankYouScreen = isThankYouScreen(indexScreen - 1)

        return when {
            isThankYouScreen -> FlowScreenPositionState.CURRENT_LAST
            else -> FlowScreenPositionState.NEXT_LAST
        }
    }

    /**
     * Метод для проверки является ли экран по индексу экраном "ThankYou"
     *
     * @param indexScreen индекс экрана
     * @return флаг, является ли экран по индексу экраном "ThankYou"
     */
    private fun isThankYouScreen(indexScreen: Int): Boolean =
        flowRepository.getActiveFlows()[indexScreen].name == Screens.ThankYou.screenKey
}
