/*
 * Presents the NFC screen with a back-arrow toolbar and an empty title. next() hands on to
 * onClickAgree(). The settings action opens app settings, reports a denied permission and closes
 * the screen.
 */
package com.sdk.getidlib.presentation.features.nfc

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.helpers.getEmpty
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

class NfcPresenter(
    private val setupRepository: SetupRepository,
    override val flowRepository: FlowRepository
) :
    BasePresenterImpl<NfcContract.View>(),
    NfcContract.Presenter {

    override lateinit var view: NfcContract.View

    override var flowScreen = Screens.Nfc.screenKey
    override var formTitleScreen: String? = null
    override var eventScreenName: String = "nfc"

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(String.getEmpty())
    }

    override fun next() {
        onClickAgree()
    }

    override fun onClickToGoSettings() {
        view.openAppSettings()

        // Going to settings counts as a denied permission, so the verification flow is reported
        // failed and the view is finished right after settings are opened.
        eventsRepository.verificationFlowFail(GetIDError.DENY_PERMISSION)
        view.finish()
    }
}
