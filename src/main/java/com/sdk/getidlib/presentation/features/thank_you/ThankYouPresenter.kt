/*
 * Drives the closing screen. It hides the toolbar on start and ignores back presses. On finish it
 * moves on through the base agree handler, then reports completion with the stored application id.
 */
package com.sdk.getidlib.presentation.features.thank_you

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

class ThankYouPresenter(
        private val setupRepository: SetupRepository
        ) : BasePresenterImpl<ThankYouContract.View>(), ThankYouContract.Presenter {

    override lateinit var view: ThankYouContract.View

    override var flowScreen: String? = Screens.ThankYou.screenKey
    override var formTitleScreen: String? = null
    override var eventScreenName: String? = "thank-you"

    override fun onStart() {
        super.onStart()

        view.changeToolbarMode(ActionBarMode.HIDE)
    }

    override fun onBackPressed() {
        // back navigation is disabled on this step
    }

    override fun finishSdk() {
        onClickAgree()
        val externalUserId = setupRepository.getApplicationId()
        // The completion event is sent only when an application id is stored. An empty id skips
        // it, and the base agree step has already run either way.
        if (externalUserId.isNotEmpty()) eventsRepository.verificationFlowComplete(GetIDApplication(externalUserId))
    }
}
