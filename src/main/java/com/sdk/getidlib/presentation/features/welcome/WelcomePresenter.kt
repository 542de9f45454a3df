/*
 * Drives the welcome screen: on start it fills the view with the names of the flow repository's
 * active flows, hides the toolbar and blanks its title, and next hands off to the base presenter's
 * agree handler.
 */
package com.sdk.getidlib.presentation.features.welcome

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

class WelcomePresenter(
    private val setupRepository: SetupRepository,
    override val flowRepository: FlowRepository,
) : BasePresenterImpl<WelcomeContract.View>(), WelcomeContract.Presenter {

    override lateinit var view: WelcomeContract.View

    override var flowScreen: String? = Screens.Welcome.screenKey

    override var eventScreenName: String? = "welcome"

    override var formTitleScreen: String? = null

    override fun onStart() {
        super.onStart()
        // Reads view after super.onStart, so view must already be assigned; an unset lateinit
        // throws.
        fetchWelcomeItems()
        view.changeToolbarMode(ActionBarMode.HIDE)
        view.changeToolbarTitle(String.empty)
    }

    //region Welcome items

    private fun fetchWelcomeItems() {
        // One label per active flow, kept in the repository's order; no active flows gives an
        // empty list.
        view.setItemsList(flowRepository.getActiveFlows().map { it.name })
    }

    //endregion

    //region Listeners

    override fun next() {
        onClickAgree()
    }
    //endregion
}
