/*
 * Drives the consent screen by keeping the checkbox state in ConsentRepository and copying it onto
 * the view. On start it clears the toolbar title, sets back mode and the custom logo, then syncs
 * the icon and button. Each toggle flips the stored value and syncs again, so the view keeps no
 * copy of its own.
 */
package com.sdk.getidlib.presentation.features.consent

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.app.flow.FlowScreenPositionState
import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

internal class ConsentPresenter(

    private val consentRepository: ConsentRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository

) : BasePresenterImpl<ConsentContract.View>(), ConsentContract.Presenter {

    override var formTitleScreen: String? = null

    override lateinit var view: ConsentContract.View

    override var flowScreen: String? = Screens.Consent.screenKey
    override var eventScreenName: String? = "consent"

    override fun onStart() {
        super.onStart()

        view.changeToolbarTitle(String.empty)
        view.changeToolbarMode(ActionBarMode.BACK)
        view.setLogo(setupRepository.getCustomLogo())

        setupViewsState()
    }

    override fun isRTL(): Boolean = documentTypeRepository.getIsRTL()

    override fun initAgreeButtonTitle() {
        // The consent-specific label is used only when the next flow screen is not the last;
        // otherwise the base presenter chooses the title.
        if (getStateButtonAgree() == FlowScreenPositionState.NEXT_IS_NOT_LAST)
            view.setAgreeButtonTitle(Localization.translation(TranslationKey.CONSENT__IAGREE))
        else
            super.initAgreeButtonTitle()
    }

    override fun changeConsentState() {
        val previousConsentState = consentRepository.getCheckBoxConsentState()
        // Writes the negation of the value just read, so two calls restore the starting state.
        consentRepository.onUpdateCheckBoxConsentState(!previousConsentState)

        setupViewsState()
    }

    /**
     * The icon and button take their state from one read, so they always agree.
     */
    private fun setupViewsState() {
        val actualConsentState = consentRepository.getCheckBoxConsentState()
        view.changeConsentStateIcon(actualConsentState)
        view.changeAcceptButtonState(actualConsentState)
    }
}
