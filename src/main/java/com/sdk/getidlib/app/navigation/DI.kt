package com.sdk.getidlib.app.navigation

import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import ru.terrakok.cicerone.Cicerone

/**
 * Builds the navigation's parts: its router (in one Cicerone), the flow it walks, and the agree button's state.
 */
internal object DI {
    fun createFlowRepository(): FlowRepository = GetIDSDK.di!!.repository.flowRepository()

    fun createCicerone(): Cicerone<FlowRouter> = Cicerone.create(FlowRouter())

    fun createAgreeButtonStateHandler() = AgreeButtonStateHandler()
}
