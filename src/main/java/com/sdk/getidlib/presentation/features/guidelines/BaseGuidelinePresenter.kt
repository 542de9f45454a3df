/*
 * Common base for the four guideline presenters. Subclasses provide flowScreen, eventScreenName,
 * titleScreen and clickAgree. This class sets up the toolbar and logo when the screen starts and
 * forwards the layout-direction and composition queries to the document type repository.
 */
package com.sdk.getidlib.presentation.features.guidelines

import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode

internal abstract class BaseGuidelinePresenter(
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<BaseGuidelineContract.View>(), BaseGuidelineContract.Presenter {

    /**
     * Must be assigned before onStart runs, because onStart reads it and reading an unset lateinit
     * throws.
     */
    override lateinit var view: BaseGuidelineContract.View
    override var formTitleScreen: String? = null

    abstract var titleScreen: String

    override fun onStart() {
        // The base start logic runs first. The toolbar is then set to back mode with an empty
        // title and the configured custom logo.
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(String.empty)
        view.setLogo(setupRepository.getCustomLogo())
    }

    override fun isRTL(): Boolean = documentTypeRepository.getIsRTL()

    override fun getComposition(): DocumentState = documentTypeRepository.getComposition()

    override fun getDefaultComposition(): DocumentState = documentTypeRepository.getDefaultComposition()
}
