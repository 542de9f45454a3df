/*
 * Drives the country and document type screen. On start it clears the repository's front and back
 * data and fills the dropdown, guessing the country from the device locale when none is stored. It
 * then shows that country's documents and drops capture screens left in the flow. Picking a
 * document stores its DocumentState composition, which onClickAgree uses to route.
 */
package com.sdk.getidlib.presentation.features.document_type

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.entity.countries.Document
import com.sdk.getidlib.presentation.features.photo_document.DocumentState
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import java.util.Locale

internal class ChoosingDocumentTypePresenter(private val repository: DocumentTypeRepository,
                                             private val setupRepository: SetupRepository) :
        BasePresenterImpl<ChoosingDocumentTypeContract.View>(),
        ChoosingDocumentTypeContract.Presenter {

    /**
     * Stays SINGLE until selectedDocument sets it, and it picks the guideline screen in
     * onClickAgree.
     */
    private var docState: DocumentState = DocumentState.SINGLE

    override var flowScreen: String = Screens.ChooseDocumentType.screenKey
    override var eventScreenName: String? = "document-type"
    override lateinit var view: ChoosingDocumentTypeContract.View
    override var formTitleScreen: String? = null

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.DOCUMENT_CHOICE_HEADER))
        view.setLogo(setupRepository.getCustomLogo())
        repository.clearFront()
        repository.clearBack()

        showData()

        // Removing screens added on earlier passes lets coming back here start from a clean flow,
        // so addFlowItem can insert them again.
        val usedScreenKeys = listOf(
            Screens.FrontPhotoDocument.screenKey,
            Screens.FrontGuideline.screenKey, Screens.BackGuideline.screenKey,
            Screens.BackPhotoDocument.screenKey, Screens.LibraryPhotoDocument.screenKey)

        val updatedList = flowRepository.getActiveFlows()
            .filter { !usedScreenKeys.contains(it.name) }

        flowRepository.updateFlowsList(updatedList)
    }

    override fun onClickAgree(setupRepository: SetupRepository?, showSendingData: Boolean) {
        eventScreenName?.let {
            eventsRepository.sendStatusLeavedScreen(it) {
                showDialogEaAlreadyExists()
            }
        }
        // With gallery photos allowed, the existing flow list decides the next screen. Otherwise
        // the front photo screen is inserted, and a guideline is shown first when guidelines are
        // on.
        if (repository.getAllowDocumentPhotosFromGallery()) {
            navigateToNextFlowScreen()
        } else {
            addFlowItem(Screens.FrontPhotoDocument.screenKey)
            if (repository.isShowGuideline()) {
                when (docState) {
                    // Only SINGLE uses the passport guideline, and every two-part composition
                    // shares the front guideline.
                    DocumentState.SINGLE ->  navigateTo(Screens.PassportGuideline)
                    DocumentState.FRONT_BACK -> navigateTo(Screens.FrontGuideline)
                    DocumentState.TOP_BOTTOM -> navigateTo(Screens.FrontGuideline)
                    DocumentState.BOOKLET -> navigateTo(Screens.FrontGuideline)
                }
            } else {
                navigateToNextFlowScreen()
            }
        }
    }

    private fun addFlowItem(flowItemKey: String) {
        val flowItem = ScreenFlowItem(flowItemKey, true)
        val flowList = flowRepository.getActiveFlows() as MutableList<ScreenFlowItem>
        if (!flowList.contains(flowItem)) {
            // The index from getIndexNextScreen is used as returned.
            flowList.add(flowRepository.getIndexNextScreen(), flowItem)
        }
        flowRepository.updateFlowsList(flowList)
    }

    override fun selectedCountry(countryName: String) {
        // An unknown name throws IllegalStateException, so dropdown entries must match the map's
        // keys.
        val country = repository.getAcceptableDocuments()[countryName]
            ?: throw IllegalStateException("Countries list should be populated with keys from acceptable country list")
        repository.onUpdateCountry(country)
        // Resets the document so a pick from the previous country does not carry over.
        repository.onUpdateDocument(Document())
        setupDocumentList()
    }

    override fun selectedDocument(documentName: String) {
        val document = repository.getDocumentByName(documentName)
        repository.onUpdateDocument(document)
        // Composition depends on both the country and the document name.
        docState = DocumentConverter.getDocumentComposition(repository.getCountry(), document.name)
        repository.setComposition(docState)
        changeAcceptButtonState()
    }

    override fun isRTL(): Boolean {
        return repository.getIsRTL()
    }

    private fun showData() {
        val countryMapping = repository.getAcceptableDocuments()
        if (countryMapping.isEmpty()) {
            return
        }

        if (repository.getCountry().country.isEmpty()) {
            // The ISO alpha-3 country of the default locale, in lower case. For example, locale US
            // gives "usa", which is used only if it is a key in the map.
            val phoneCountry = Locale.getDefault().isO3Country.lowercase()
            countryMapping[phoneCountry]?.let { repository.onUpdateCountry(it) }
        }

        // The document list is built only when a country is selected.
        if (setupCountries()) {
            setupDocumentList()
        } else {
            changeAcceptButtonState()
        }
    }

    private fun setupCountries():Boolean {
        val isActiveDropDown = showSelectedCountry()
        val countriesList = repository
            .getAcceptableDocuments()
            .values
            .sortedBy { Localization.translatedCountry(it.country) }
            .map { c -> c.country }
        view.setCountriesDropDown(countriesList)
        return isActiveDropDown
    }

    /**
     * Shows the translated name, the raw name or a placeholder, and returns whether a country is
     * selected.
     */
    private fun showSelectedCountry():Boolean {
        val countryName = repository.getCountry().country
        return if (countryName.isNotEmpty()) {
            val selectedText = Localization.translatedCountry(countryName)
            view.showDropDownView(selectedText ?: countryName)
            true
        } else {
            val selectedText = Localization.translation(TranslationKey.DOCUMENT_CHOICE_COUNTRYPLACEHOLDER)
            view.showDropDownView(selectedText)
            false
        }
    }

    private fun setupDocumentList() {
        initDocumentList()
        view.showDocumentList(repository.getDocuments(), repository.getDocument())
        changeAcceptButtonState()
    }

    private fun initDocumentList() {
        val docList = repository.getCountry().documentTypes
            .mapNotNull { DocumentConverter.getDocumentField(it) }
        repository.setDocuments(ArrayList(docList))
    }

    private fun changeAcceptButtonState() {
        // The button is active only when the selected document has a non-blank title.
        val isActive = repository.getDocument().title.isNotBlank()
        view.changeAcceptButtonState(isActive)
    }
}
