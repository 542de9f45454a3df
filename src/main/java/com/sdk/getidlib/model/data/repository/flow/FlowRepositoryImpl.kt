/*
 * Keeps flow navigation state in a shared FlowState: the full screen list, the active list, the
 * current screen name and the current form title. Index lookups and nextScreenName search only the
 * active list. They match the current screen by name, and for the "Form" screen also by form title
 * when one is set. updateCurrentFlowScreen and updateCurrentFormTitle must run before the lookups
 * can find the current entry. Until a screen name is set, isInitFlow reports true.
 */
package com.sdk.getidlib.model.data.repository.flow

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.cache.runtime.FlowState

class FlowRepositoryImpl(private val flowState: FlowState) : FlowRepository {
    override fun onUpdateFlow(indexItemPosition: Int, flow: ScreenFlowItem) {
        // Inserts at the position and shifts later items right; an index above the list size
        // throws IndexOutOfBoundsException.
        flowState.flows.add(indexItemPosition, flow)
    }

    override fun updateFlowsList(flows: List<ScreenFlowItem>) {
        // Wraps the input in a new ArrayList, so later changes to the caller's list are not seen
        // here.
        flowState.flows = ArrayList(flows)
    }

    override fun getAllFlow(): ArrayList<ScreenFlowItem> {
        return flowState.flows
    }

    override fun getActiveFlows(): List<ScreenFlowItem> {
        return flowState.activeFlows
    }

    override fun updateCurrentFlowScreen(flowScreen: String?) {
        flowState.currentFlowScreenName = flowScreen
    }

    override fun getCurrentScreenName(): String? {
        return flowState.currentFlowScreenName
    }

    override fun isThisScreen(screenKey: String): Boolean {
        return flowState.currentFlowScreenName == screenKey
    }

    override fun updateCurrentFormTitle(formTitleScreen: String?) {
        flowState.currentFormTitle = formTitleScreen
    }

    override fun nextScreenName(): String? {
        val indexNextScreen: Int = getIndexNextScreen()
        // Example: with active screens [A, B, C] and current B, the index is 2, giving C. With
        // current C, the index is 3, equal to the size, giving null. With no match, -1 also gives
        // null.
        return if (indexNextScreen != -1 && indexNextScreen < getActiveFlows().size) getActiveFlows()[indexNextScreen].name else null
    }

    override fun getIndexNextScreen(): Int {
        var indexNextScreen: Int = -1
        for ((index, value) in getActiveFlows().withIndex()) {
            if (isCurrentScreen(value)) {
                indexNextScreen = index + 1
                break
            }
        }
        return indexNextScreen
    }

    override fun getCurrentScreenIndex(): Int {
        var indexCurrentScreen: Int = -1
        for ((index, value) in getActiveFlows().withIndex()) {
            if (isCurrentScreen(value)) {
                indexCurrentScreen = index
                break
            }
        }
        return indexCurrentScreen
    }

    override fun getScreenIndex(screenKey: String): Int {
        var indexScreen: Int = -1
        for ((index, value) in getActiveFlows().withIndex()) {
            if (value.name == screenKey) {
                indexScreen = index
                break
            }
        }
        return indexScreen
    }

    override fun isInitFlow(): Boolean {
        return flowState.currentFlowScreenName == null
    }

    private fun isCurrentScreen(value: ScreenFlowItem): Boolean {
        // Several entries named "Form" are told apart by form title when a title is set; every
        // other screen matches by name only.
        return if (flowState.currentFormTitle != null && flowState.currentFlowScreenName == "Form") {
            value.name == flowState.currentFlowScreenName && value.formTitle == flowState.currentFormTitle
        } else {
            value.name == flowState.currentFlowScreenName
        }
    }
}
