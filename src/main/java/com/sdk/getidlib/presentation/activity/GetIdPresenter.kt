/*
 * Runs the startup of the verification activity and then keeps its toolbar state. setData and init
 * store the caller's token, key, base URL, flow name, locale and dictionary. onStart then fetches
 * a JWT if none was given, and after that loads the configuration, the locales and the
 * translations, one after another on the startScope coroutine. The configuration becomes an
 * ordered list of screen items, and each step also pushes its settings into the matching
 * repository before the list goes to the flow repository. fireCriticalError and
 * handleGeneralResponseError cancel startScope, so onStart's completion handler either navigates
 * to the first screen or reports failure and finishes the activity.
 */
package com.sdk.getidlib.presentation.activity

import android.app.Activity
import android.content.Context

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.utils.showLongToast
import com.sdk.getidlib.config.GetIDSDK
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.app.auth.AcceptableDocuments
import com.sdk.getidlib.model.app.auth.Label
import com.sdk.getidlib.model.app.auth.ProfileData
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.navigation.ScreenFlowItem
import com.sdk.getidlib.model.data.cache.local.AppPreferences
import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.flow.FlowRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.model.entity.configuration.ConfigurationResponse
import com.sdk.getidlib.model.entity.configuration.Fields
import com.sdk.getidlib.model.entity.configuration.Flow
import com.sdk.getidlib.model.entity.configuration.Logo
import com.sdk.getidlib.model.entity.countries.Country
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.activity.GetIdActivity
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.utils.FormFieldCreator
import com.sdk.getidlib.utils.LocaleChooser

import java.util.IllformedLocaleException
import java.util.Locale

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import retrofit2.Response

internal class GetIdPresenter(
    private val consentRepository: ConsentRepository,
    private val setupRepository: SetupRepository,
    override val flowRepository: FlowRepository,
    private val livenessRepository: LivenessRepository,
    private val videoRecordingRepository: VideoRecordingRepository,
    private val formRepository: FormRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val dataCheckRepository: DataCheckRepository,
    private val signatureRepository: SignatureRepository,
    private val documentActionRepository: DocumentActionRepository,
    private val photoRepository: PhotoRepository,
    private val appPreferences: AppPreferences
) : BasePresenterImpl<GetIdContract.View>(), GetIdContract.Presenter {

    /**
     * Must be assigned before init, onStart or any step builder runs, because all of them call
     * into it.
     */
    override lateinit var view: GetIdContract.View
    /**
     * Stays null until changeToolbarMode is called, so changeMode falls to goneToolbarMode.
     */
    private var barMode: ActionBarMode? = null
    lateinit var context: Context

    /**
     * setData resets this and sets it only for a caller-supplied token; onStart requests a JWT
     * only while it is null.
     */
    private var token: String? = null
    private var customerID: String? = null
    private var flowName: String? = null
    private var dictionary: String? = null
    /**
     * Starts as the device language tag, is replaced by setData's locales, and getLocales then
     * overwrites it with the best supported match.
     */
    private var locale: String = Locale.getDefault().toLanguageTag()

    /**
     * Filled while parsing the configuration in flow order, with consent and welcome inserted at
     * the front afterwards, then handed to flowRepository.updateFlowsList.
     */
    private val screenFlowList = arrayListOf<ScreenFlowItem>()
    /**
     * Shared by onStart, onStop, handleGeneralResponseError and fireCriticalError; cancelling it
     * cancels the startup coroutine.
     */
    private val startScope = CoroutineScope(Dispatchers.Main)

    override var eventScreenName: String? = null
    override var flowScreen: String? = null
    override var formTitleScreen: String? = null

    private var isContentUnderToolbar = false

    override fun onStart() {
        view.showLoading()
        startScope.launch {
            if (token == null) getJwt()
            // The async is awaited at once, so the three loads run strictly in sequence;
            // getTranslations relies on the locale that getLocales has just chosen.
            async {
                getConfiguration()
                getLocales()
                getTranslations()
            }.await()
        }
            .invokeOnCompletion {
                view.hideLoading()
                // When GetIDSDK.di is null, only the loading indicator is hidden.
                if (GetIDSDK.di != null) if (it == null) {
                    navigateToNextFlowScreen()
                    eventsRepository.verificationFlowStart()
                } else {
                    // Every cancellation ends here, including one triggered by fireCriticalError
                    // or handleGeneralResponseError while startup is running.
                    eventsRepository.verificationFlowFail(GetIDError.UNEXPECTED_ERROR)
                    (view.viewContext as Activity).finish()
                }
            }
    }

    /**
     * Stops any in-flight startup requests and reports a cancel event on every stop.
     */
    override fun onStop() {
        startScope.cancel()
        eventsRepository.verificationFlowCancel()
        super.onStop()
    }

    override fun <A> handleGeneralResponseError(
        response: Response<A>,
        errorFun: ((String?) -> Boolean)?
    ) {
        super.handleGeneralResponseError(response, errorFun)
        // Cancelling after the base handling stops the remaining startup loads and sends onStart's
        // handler down its failure path.
        startScope.cancel()
    }

    override fun init(context: Context) {
        // Runs before the context is stored and uses view, so view must already be set.
        checkRelaunchApp()
        this.context = context
    }

    override fun setData(
        token: String?, apiKey: String?, customerId: String?,
        url: String, flowName: String?, locales: String?, dictionary: String?
    ) {
        // An empty url raises a critical error and returns before any other value is stored.
        try {
            require(url.isNotEmpty()) { "url parameter can't be null or empty" }
        } catch (error: IllegalArgumentException) {
            fireCriticalError(error.message)
            return
        }
        // Reset first so that a token from an earlier call is not kept; a new token is also
        // written to appPreferences.jwt.
        this.token = null
        token?.let {
            this.token = token
            appPreferences.jwt = token
        }
        apiKey?.let { setupRepository.setApiKey(it) }
        customerId?.let { this.customerID = it }
        val enclosedUrl = if (!url.containTrailingSlash()) "$url/" else url
        setupRepository.setBaseUrl(enclosedUrl)
        flowName?.let {
            this.flowName = flowName
            setupRepository.addConfigurationName(it)
        }
        // A null locales keeps the current tag, which starts as the device default.
        this.locale = locales ?: this.locale
        dictionary?.let { this.dictionary = dictionary }
    }

    /**
     * require throws IllegalArgumentException on an empty string; setData checks for this
     * beforehand.
     */
    private fun String.containTrailingSlash(): Boolean {
        require(this.isNotEmpty())
        return this.last() == '/'
    }

    override fun backPressed(countOfFragments: Int) {
        // With one fragment left the press leaves through exit(); otherwise back() is used.
        if (countOfFragments == 1) exit()
        else back()
    }

    override fun setFirstActionBarMode() {
        changeMode()
    }

    override fun changeToolbarMode(toolbarMode: ActionBarMode) {
        // Stored so that later calls to changeMode, including setFirstActionBarMode, apply this
        // mode.
        barMode = toolbarMode
        isContentUnderToolbar = true
        changeMode()
    }

    override fun onClickActionMenu() {
        view.onClickActionMenu()
    }

    override fun addMetadata(version: String?, locale: Locale?, deviceId: String?) {
        setupRepository.addMetadata(version, locale, deviceId)
    }

    override fun setMetadataLabel(metadata: Label) {
        metadata.metadata?.let {
            setupRepository.addExtensions(it)
        }
    }

    override fun setExternalId(externalId: String?) {
        externalId?.let {
            setupRepository.setExternalId(externalId)
        }
    }

    override fun setProfileData(profileData: ProfileData) {
        val profileDataList = arrayListOf<Fields>()
        // data!! throws if data is null. addFormStep reads this list only while the configuration
        // is parsed, so profile data set afterwards does not reach forms already built.
        profileData.data!!.forEach { (fieldType, content) ->
            profileDataList.add(
                Fields(
                    fieldType,
                    "string",
                    null,
                    content,
                    true,
                    null,
                    null,
                    false
                )
            )
        }
        formRepository.setProfileData(profileDataList)
    }

    override fun setAcceptableDocumentsByClient(acceptableDocuments: AcceptableDocuments) {
        // Country keys are lowercased to match the keys addDocumentStep uses, and values are
        // reduced to document names; with null data nothing is stored.
        val acceptableDocumentsData = acceptableDocuments.data?.mapKeys { (country, _) ->
            country.lowercase()
        }?.mapValues { (_, documentEnums) ->
            documentEnums.map { documentEnum ->
                documentEnum.documentName
            }
        }

        acceptableDocumentsData?.run {
            documentTypeRepository.setAcceptableDocumentsFromClient(this)
        }
    }

    private suspend fun getJwt() {
        // A thrown exception becomes a critical error with its message shown as a toast.
        val response = try {
            handleRequest { setupRepository.getJwt(customerID) }
        } catch (e: Exception) {
            fireCriticalError(e.message)
            return
        }
        // A null response or an empty token gives a critical error without a toast; a valid token
        // goes to appPreferences.jwt, where setData stores a caller token.
        response?.run {
            if (this.token?.isNotEmpty() == true) {
                appPreferences.jwt = response.token
            } else {
                fireCriticalError(null)
            }
        } ?: fireCriticalError(null)
    }

    private suspend fun getConfiguration() {
        val response = handleRequest { setupRepository.getConfiguration(flowName) }
        parseConfigurationResponse(response)
    }

    private fun parseConfigurationResponse(response: ConfigurationResponse?) {
        // Without a flow or a theme the whole configuration is rejected as a critical error.
        if (response?.flow != null && response.styles?.theme != null) {
            var bConsent = false
            var bWelcome = false

            // Keep only the last occurrence of each component; form steps are always kept
            val flow = response.flow!!.filterIndexed { index: Int, flowItem: Flow ->
                if (flowItem.component.uppercase() == "form".uppercase()) return@filterIndexed true
                // The match ignores case. For example, [document, form, selfie, document, form]
                // keeps the document at index 3 and drops the one at 0, giving [form, selfie,
                // document, form].
                val lastIndex =
                    response.flow!!.indexOfLast { flowItem.component.uppercase() == it.component.uppercase() }
                lastIndex <= index
            }

            flow.forEach {
                // This match is exact and lowercase, unlike the filter, so a component such as
                // "Document" survives filtering but adds no step; unknown components are ignored.
                when (it.component) {
                    "consent" -> bConsent = true
                    "welcome" -> bWelcome = true
                    "form" -> addFormStep(it)
                    "document" -> addDocumentStep(it)
                    "liveness" -> addLivenessStep(it)
                    "video" -> addVideoStep(it)
                    "thanks" -> addThanksStep()
                    "signature" -> addSignatureStep(it)
                    "selfie" -> addSelfieStep(it)
                }
            }

            // Both are inserted at index 0 with consent first, so the list ends up as [welcome,
            // consent, ...].
            if (bConsent) addConsentStepToStart()
            if (bWelcome) addWelcomeStepToStart()

            val indexFormStep = flow.indexOfFirst { flowItem ->
                flowItem.component == "form"
            }

            val indexDocumentStep = flow.indexOfFirst { flowItem ->
                flowItem.component == "document"
            }

            // The indices refer to the filtered flow. For example, [document, form] gives 0 and 1,
            // so prefill is forced on, overriding what addFormStep set.
            if (indexFormStep != -1 && indexDocumentStep != -1 && indexFormStep > indexDocumentStep) {
                documentTypeRepository.setPrefillRequired(true)
            }

            // Handed over only after every step has been added and the front steps inserted.
            flowRepository.updateFlowsList(screenFlowList)

            ThemeInstance.theme = response.styles.theme
            ThemeInstance.theme.run {
                view.setBaseColors(
                    primaryBackgroundColor,
                    primaryTextColor,
                    accentColor,
                    primaryButtonBackgroundColor
                )
            }
            // A settings logo wins; otherwise the web custom logo is wrapped in Logo(false, ...).
            // platformSpecific!! throws when there is no settings logo and that field is null.
            with(response.settings) {
                if (this?.logo != null) {
                    setupRepository.setCustomLogo(logo!!)
                } else {
                    val web = response.platformSpecific!!.web
                    if (web?.customLogo != null) {
                        val logo = Logo(false, web.customLogo!!)
                        setupRepository.setCustomLogo(logo)
                    }
                }
            }
        } else {
            fireCriticalError(null)
        }
    }

    private suspend fun getLocales() {
        val response = handleRequest { setupRepository.getLocales() }

        // A null response is a critical error, and the stored locale stays unmatched.
        if (response == null) {
            fireCriticalError(null)
            return
        }

        // Null entries are dropped, and a missing list falls back to ["en"].
        val supportedLocales = response.locales?.mapNotNull { it.locale }
            ?: listOf("en")

        // RTL is checked on the caller's original tag, not the matched one, and only exact codes
        // count: "ar" is RTL, "ar-SA" is not.
        var originLocale = locale
        locale = LocaleChooser.getBestMatch(originLocale, supportedLocales)
        val isRTL = checkIsRTL(originLocale)

        // Underscore forms are converted to tag form, e.g. "pt_BR" becomes "pt-BR".
        if (originLocale.contains('_')) originLocale = originLocale.replace("_", "-")
        // Falls back to English for a malformed tag. The cast below needs init to have received a
        // GetIdActivity.
        val properLocale = try {
            Locale.forLanguageTag(originLocale)
        } catch (exception: IllformedLocaleException) {
            Locale.Builder().setLanguage("en").build()
        }

        (context as GetIdActivity).setRTLDirection(properLocale, isRTL)
        documentTypeRepository.setIsRTL(isRTL)

        // The matched locale is stored here and is also what getTranslations requests.
        setupRepository.setSelectedLocale(locale)
    }

    private suspend fun getTranslations() {
        val response = handleRequest { setupRepository.getTranslations(locale, dictionary) }

        val translations = response?.translations

        // Missing translations are a critical error, and the previous Localization data stays in
        // place.
        if (translations == null) {
            fireCriticalError(null)
            return
        }

        val translationsData: MutableMap<String, String> = mutableMapOf()
        val countriesTranslationData: MutableMap<String, String> = mutableMapOf()
        // Country keys are split off and lowercased, e.g. "x_countries_DE" goes to the countries
        // map as "de", and "v8_x_countries_FR" as "fr"; all other keys are kept unchanged.
        translations.forEach { (key, value) ->
            when {
                key.startsWith("x_countries_") -> {
                    val countriesName = key.removePrefix("x_countries_").lowercase()
                    countriesTranslationData[countriesName] = value
                }
                key.contains("v8_x_countries_") -> {
                    val countriesName = key.removePrefix("v8_x_countries_").lowercase()
                    countriesTranslationData[countriesName] = value
                }
                else -> translationsData[key] = value
            }
        }

        // Replaces the whole translation map rather than merging into it.
        Localization.translations = translationsData
        Localization.setCountries(countriesTranslationData)
    }

    /**
     * Cancels the startup, reports UNEXPECTED_ERROR and finishes the activity. While the startup
     * job runs, its completion handler reports and finishes instead. A toast is shown only for a
     * non-empty message.
     */
    private fun fireCriticalError(message: String?) {
        // Read before cancelling; it is true while the coroutine launched by onStart has not
        // completed.
        val startupRunning = startScope.coroutineContext[Job]?.children?.any() == true
        if (!message.isNullOrEmpty()) {
            view.viewContext.showLongToast(message)
            startScope.cancel(message)
        } else {
            startScope.cancel()
        }
        // During startup, onStart's completion handler reports the failure and finishes, so doing
        // it here would repeat both.
        if (startupRunning) return
        eventsRepository.verificationFlowFail(GetIDError.UNEXPECTED_ERROR)
        (view.viewContext as Activity).finish()
    }

    private fun addDataCheckStep() {
        screenFlowList.add(ScreenFlowItem(Screens.DataCheck.screenKey))
    }

    private fun addNfcStep() {
        screenFlowList.add(ScreenFlowItem(Screens.Nfc.screenKey))
    }

    private fun addFormStep(flowItem: Flow) {
        // Uses the current millis as a unique key, incrementing while it is taken, e.g. 1000 in
        // use gives 1001. The same key links the fields to the screen item's formTitle.
        var formFieldTime = System.currentTimeMillis()
        while (formRepository.getFormFields().containsKey(formFieldTime.toString())) formFieldTime++
        val formFieldKey = formFieldTime.toString()
        // The existing forms are copied and the new entry is added, so earlier forms are passed
        // along again together with it.
        val formFields: MutableMap<String, ArrayList<FormField>> = formRepository.getFormFields().toMutableMap()

        val screenFormFields = FormFieldCreator.createFormFieldsList(flowItem.fields) as ArrayList<FormField>
        // Each form overwrites these flags, so the last form in the flow sets them unless
        // parseConfigurationResponse later forces prefill on.
        documentTypeRepository.setPrefillRequired(flowItem.prefill)
        documentTypeRepository.setConsentHintRequired(flowItem.consentHint)
        val profileDataList = formRepository.getProfileData()?.toMutableList() ?: mutableListOf<Fields>()

        // Profile data matching a form field prefills it; the rest is kept for later forms
        val resultProfileDataList = arrayListOf<Fields>()
        profileDataList.forEach { loadedProfileData ->
            val fieldToSave = screenFormFields.find {
                it.fieldType == loadedProfileData.fieldType
            }

            // For example, with profile [email, phone] and a form holding only email, email fills
            // the field, with null content becoming empty, and phone is kept for later forms.
            if (fieldToSave == null) {
                resultProfileDataList.add(loadedProfileData)
            } else {
                fieldToSave.value = loadedProfileData.content ?: String.empty
            }
        }

        formRepository.setProfileData(resultProfileDataList)

        formFields[formFieldKey] = screenFormFields
        formRepository.addFormFields(formFields)

        screenFlowList.add(
            ScreenFlowItem(
                name = Screens.Form.screenKey,
                formTitle = formFieldKey
            )
        )
    }

    private fun addSelfieStep(flowItem: Flow) {
        // The auto-capture, frame-capturing and validation-skip settings go to the photo
        // repository before the single selfie screen is added.
        val isUseSelfieAutoCapture = flowItem.useAutoCapture
        photoRepository.setUseSelfieAutoCapture(isUseSelfieAutoCapture)
        photoRepository.setInjectionCheckEnabled(flowItem.framesCapturing)
        photoRepository.setNumberOrValidationRetries(flowItem.allowSkippingValidation)
        screenFlowList.add(ScreenFlowItem(Screens.Selfie.screenKey))
    }

    private fun addWelcomeStepToStart() {
        screenFlowList.add(0, ScreenFlowItem(Screens.Welcome.screenKey))
    }

    private fun addConsentStepToStart() {
        screenFlowList.add(0, ScreenFlowItem(Screens.Consent.screenKey))
    }

    private fun addDocumentStep(flowItem: Flow) {
        documentTypeRepository.saveAllowDocumentPhotosFromGallery(flowItem.allowFromGallery)
        // Guideline display is turned off for every document step, whatever the flow item says.
        documentTypeRepository.setShowGuideline(false)
        documentTypeRepository.setNumberOrValidationRetries(flowItem.allowSkippingValidation)
        documentTypeRepository.setDefaultFrameShape(flowItem.defaultFrameShape)
        documentTypeRepository.setUseDocumentAutoCapture(flowItem.useAutoCapture)
        documentTypeRepository.setInjectionCheckEnabled(flowItem.framesCapturing)

        flowItem.requiredFields?.let {
            documentTypeRepository.setRequiredFields(it)
        }

        val showDocumentChoice = flowItem.showDocumentChoice
        val showGuide = flowItem.showGuide

        // The document step contributes only the front photo screen to the list.
        screenFlowList.add(ScreenFlowItem(Screens.FrontPhotoDocument.screenKey))

        flowItem.countriesDocumentTypes?.run {
            // Countries with null or empty document types are dropped, and keys are lowercased to
            // match the client-side map.
            val acceptableDocuments = this.filter { country ->
                !country.documentTypes.isNullOrEmpty()
            }.map { country ->
                country.country.lowercase() to Country(country.country.lowercase(), country.documentTypes, country.sideCompositions)
            }.toMap()

            documentTypeRepository.setAcceptableDocumentsFromServer(acceptableDocuments)
        }
    }

    /**
     * Uses an exact match against the list, so region-qualified tags such as "he-IL" return false.
     */
    private fun checkIsRTL(locale: String): Boolean {
        val rtlLocales = listOf("ar", "fa", "ha", "he", "ks", "ku", "ps", "ur", "yi")
        return rtlLocales.contains(locale)
    }

    private fun addSignatureStep(flowItem: Flow) {
        // Only the criteria that are present are passed on; absent ones leave the repository's
        // values unchanged.
        flowItem.criteria?.let {
            signatureRepository.setCriteria(it)
        }
        flowItem.requiredMatches?.let {
            signatureRepository.setRequiredMatches(it)
        }
        flowItem.threshold?.let {
            signatureRepository.setThreshold(it)
        }
        screenFlowList.add(ScreenFlowItem(Screens.Signature.screenKey))
    }

    private fun addThanksStep() {
        setupRepository.setThankYouScreen(true)
        screenFlowList.add(ScreenFlowItem(Screens.ThankYou.screenKey))
    }

    private fun addVideoStep(flowItem: Flow) {
        // Both values use !!, so a video step without a duration or phrases throws during parsing;
        // the step adds a recording screen and then a preview screen.
        videoRecordingRepository.setVideoDuration(flowItem.maxVideoDuration!!)
        videoRecordingRepository.setPhrases(flowItem.phrases!!)
        screenFlowList.add(ScreenFlowItem(Screens.VideoRecording.screenKey))
        screenFlowList.add(ScreenFlowItem(Screens.VideoRecordingPreview.screenKey))
    }

    private fun addLivenessStep(flowItem: Flow) {
        livenessRepository.setLivenessServers(flowItem.servers.orEmpty())
        // A missing jwt reports FAILED_TO_RECEIVE_CONFIGURATION and finishes the activity, but
        // parsing continues and the liveness screen is still added.
        flowItem.jwt?.let { livenessRepository.setJwt(it) }?: run {
            eventsRepository.verificationFlowFail(GetIDError.FAILED_TO_RECEIVE_CONFIGURATION)
            (view.viewContext as Activity).finish()
        }
        screenFlowList.add(ScreenFlowItem(Screens.LivenessCheck.screenKey))
    }

    private fun checkRelaunchApp() {
        // If the flow repository reports no initialised flow, fragments are cleared and the SDK is
        // closed before the context is stored.
        if (!flowRepository.isInitFlow()) {
            view.clearFragmentManager()
            GetIDSDK.close()
        }
    }

    private fun changeMode() {
        // A null mode or any mode not listed hides the toolbar entirely through goneToolbarMode.
        when (barMode) {
            ActionBarMode.HIDE -> view.hideToolbarMode()
            ActionBarMode.BACK -> view.backToolbarMode()
            ActionBarMode.PLUS -> view.plusToolbarMode()
            ActionBarMode.DONE -> view.doneToolbarMode()
            else -> view.goneToolbarMode()
        }
    }
}
