/*
 * Declares the contract for keeping the ordered list of flow screens and for tracking the current
 * screen name and form title, so callers can ask where they are and which screen comes next.
 */
package com.sdk.getidlib.model.data.repository.flow

import com.sdk.getidlib.model.app.navigation.ScreenFlowItem

interface FlowRepository {
    // flow
    fun onUpdateFlow(indexItemPosition: Int, flow: ScreenFlowItem)
    fun updateFlowsList(flows: List<ScreenFlowItem>)
    fun getAllFlow(): List<ScreenFlowItem>
    fun updateCurrentFlowScreen(flowScreen: String?)
    fun getCurrentScreenName(): String?
    fun isThisScreen(screenKey: String): Boolean
    fun updateCurrentFormTitle(formTitleScreen: String?)
    fun nextScreenName(): String?
    fun getIndexNextScreen(): Int
    fun getCurrentScreenIndex(): Int
    fun getScreenIndex(screenKey: String): Int
    fun getActiveFlows(): List<ScreenFlowItem>
    fun isInitFlow(): Boolean
}
