/*
 * Drives a profile-data form screen: onStart sets up the toolbar, looks up the fields stored under
 * the title given to setFormTitle, shows them and preloads the sex and country dropdowns and the
 * consent checkbox. Edits come back through formFieldsUpdated, which writes the normalized list
 * into the repository map and recomputes whether the accept button is enabled. The button is
 * enabled only when no required non-boolean field fails validation and, if consent is shown, the
 * box is ticked. setFormTitle must run before onStart, because formTitle is lateinit and the
 * lookup uses !!.
 */
package com.sdk.getidlib.presentation.features.form

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.helpers.ValidationHelper
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.data.repository.consent.ConsentRepository
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.presentation.global.BasePresenterImpl
import com.sdk.getidlib.ui.common.ActionBarMode
import com.sdk.getidlib.utils.FormatUtils
import java.util.Locale

internal class FormFieldsPresenterDeprecated(
        private val formRepository: FormRepository,
        private val consentRepository: ConsentRepository,
        private val documentTypeRepository: DocumentTypeRepository,
        private val setupRepository: SetupRepository
) : BasePresenterImpl<FormFieldsContractDeprecated.View>(), FormFieldsContractDeprecated.Presenter {

    override lateinit var view: FormFieldsContractDeprecated.View
    override var flowScreen: String = Screens.Form.screenKey
    override var formTitleScreen: String = Screens.Form.formTitle
    override var eventScreenName: String = "form"

    /**
     * Key into the repository's map of forms; every read and write of fields goes through this one
     * entry.
     */
    private lateinit var formTitle: String
    /**
     * Loaded once in showData; formFieldsUpdated stores the new list in the repository but does
     * not reassign this property, and the empty-value check reads this property.
     */
    private lateinit var fields: ArrayList<FormField>

    /**
     * True when at least one required, non-boolean field fails validate; rebuilt from scratch on
     * every check.
     */
    private var hasItemsEmptyValue = false

    override fun onStart() {
        super.onStart()

        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.PROFILEDATA_FORM_HEADER))
        view.setLogo(setupRepository.getCustomLogo())
        showData()
    }

    private fun showData() {
        // Throws NullPointerException if the repository has no entry for formTitle.
        fields = formRepository.getFormFields()[formTitle]!!
        view.showFields(fields)

        setupDropDowns()
        setupConsentCheckBox()
        // Must come before changeAcceptButtonState, which reads the flag this call sets.
        checkHasItemListEmptyValue()
        changeAcceptButtonState()
    }

    override fun formFieldsUpdated(itemList: ArrayList<FormField>) {
        // The whole map is copied and written back, so entries for other form titles are kept and
        // only this title's list is replaced.
        val mutableMap = formRepository.getFormFields().toMutableMap()
        mutableMap[formTitle] = translateItems(itemList)
        formRepository.onUpdateForm(mutableMap)

        checkHasItemListEmptyValue()
        changeAcceptButtonState()
    }

    override fun changeConsentState() {
        // Flips the stored consent state, shows the new icon and recomputes the button, since
        // consent can gate it.
        val previousConsentState = consentRepository.getCheckBoxConsentState()
        val actualConsentState = !previousConsentState
        consentRepository.onUpdateCheckBoxConsentState(actualConsentState)
        view.changeConsentStateIcon(actualConsentState)
        changeAcceptButtonState()
    }

    private fun setupDropDowns(): ArrayList<FormField> {
        //need to preload SEX field
        fields.find { it.valueType == FormValueType.SEX }?.let {
            view.preLoadSexListToDropDown(getSexList())
        }

        //need to preload Country field
        fields.find { it.valueType == FormValueType.COUNTRY }?.let {
            val countriesTranslations = Localization.getCountries()
            // Values are sorted by their translatedCountry result, so the dropdown order follows
            // the current language rather than the map's order.
            val countries = countriesTranslations.values.sortedBy { Localization.translatedCountry(it) }.toList()
            view.preLoadCountriesToDropDown(countries)
        }
        return fields
    }

    private fun setupConsentCheckBox() {
        view.changeConsentCheckMarkVisibility(consentRepository.isNeedToShowConsentOnForm())
        if(consentRepository.isNeedToShowConsentOnForm()) {
            view.changeConsentStateIcon(consentRepository.getCheckBoxConsentState())
        }
    }

    /**
     * Matches sex values case-insensitively against the translated male and female labels and
     * rewrites them to the exact label; for example "mALE" becomes the male label. English "male"
     * or "female" also map to the labels, and any other value becomes String.empty.
     */
    private fun translateItems(itemList: ArrayList<FormField>): ArrayList<FormField> {
        itemList.forEach {
            if (it.valueType == FormValueType.SEX) {
                if (it.value.lowercase() == Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE).lowercase()) {
                    it.value = Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE)
                } else if (it.value.lowercase() == Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE).lowercase()) {
                    it.value = Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                } else {
                    //here need to add translations from local lang-file
                    val localValue = when (it.value.lowercase()) {
                        "male" ->  Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE)
                        "female" ->  Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                        else -> String.empty
                    }

                    it.value = localValue
                }
            }
        }
        return itemList
    }

    private fun checkHasItemListEmptyValue() {
        // Reset first so a field that was fixed clears the flag; the loop returns at the first
        // failing field.
        hasItemsEmptyValue = false
        fields.forEach {
            // Boolean fields never block the button, whatever their value.
            if(it.isRequired && it.valueType != FormValueType.BOOLEAN && validate(it)) {
                hasItemsEmptyValue = true
                return
            }
        }
    }

    /**
     * Returns true when the field is invalid. An empty value is invalid for every category; the
     * categories in the false branch accept any non-empty value.
     */
    private fun validate(field: FormField): Boolean {
        if (field.value.isEmpty()) return true

        return when (field.category) {
            CategoryType.FIRST_NAME,
            CategoryType.LAST_NAME -> {
                // Names must pass both the name check and the field's mask regexp; a missing mask
                // is passed on as null.
                !(ValidationHelper.isValidName(field.value) && ValidationHelper.isValidValueWithMask(field.value, field.mask?.regexp))
            }
            CategoryType.CITY_OF_RESIDENCE -> {
                !ValidationHelper.isValidName(field.value)
            }
            CategoryType.DATE_OF_BIRTH,
            CategoryType.DATE_OF_EXPIRY,
            CategoryType.DATE_OF_ISSUE,
            CategoryType.SEX,
            CategoryType.ADDRESS,
            CategoryType.NATIONALITY,
            CategoryType.BIRTH_PLACE,
            CategoryType.COUNTRY_OF_RESIDENCE,
            CategoryType.CUSTOM -> {
                false
            }
            CategoryType.DOCUMENT_NUMBER,
            CategoryType.PERSONAL_NUMBER -> {
                !ValidationHelper.isValidNumber(field.value)
            }
            CategoryType.PHONE_NUMBER -> {
                !ValidationHelper.isValidPhoneNumber(field.value)
            }
            CategoryType.EMAIL -> {
                !ValidationHelper.isValidEmail(field.value)
            }
        }
    }

    override fun onClickAgree(setupRepository: SetupRepository?, showSendingData: Boolean) {
        //here need to add translations for "SEX" field value !!!
        val mutableMap = formRepository.getFormFields().toMutableMap()
        // Sex values matching a translated label, ignoring case, are stored as the fixed words
        // "Male" or "Female"; values matching neither are left as they are.
        fields.forEach {
            if (it.valueType == FormValueType.SEX) {
                if (it.value.lowercase() == Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE).lowercase()) {
                    it.value = "Male"
                } else if (it.value.lowercase() == Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE).lowercase()) {
                    it.value = "Female"
                }
            }
            if (it.value.isNotEmpty()) {
                if (it.valueType == FormValueType.DATE) {
                    // Only non-empty date fields are converted, and only in RTL mode; a null
                    // conversion result is stored as "".
                    if (isRTL()) {
                        //convert display digits
                        it.value = FormatUtils.convertDateFromRTL(it.value) ?: ""
                    }
                }
            }
        }
        // The converted list replaces this title's entry before the base class continues the agree
        // flow.
        mutableMap[formTitle] = fields
        formRepository.onUpdateForm(mutableMap)

        super.onClickAgree(null, showSendingData)
    }

    private fun changeAcceptButtonState() {
        // Order matters: missing or invalid values disable the button even when consent is ticked,
        // and consent is consulted only when it is shown.
        val acceptButtonEnabled = when {
            hasItemsEmptyValue -> false
            consentRepository.isNeedToShowConsentOnForm() -> consentRepository.getCheckBoxConsentState()
            else -> true
        }
        view.changeAcceptButtonState(acceptButtonEnabled)
    }

    /**
     * Same labels that translateItems and onClickAgree match against, so a value picked here
     * round-trips to "Male" or "Female".
     */
    private fun getSexList(): ArrayList<String> = arrayListOf(
            Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE),
            Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
    )

    override fun setFormTitle(title: String) {
        formTitle = title
    }

    /**
     * Comes from the document type repository and decides whether onClickAgree converts dates.
     */
    override fun isRTL() = documentTypeRepository.getIsRTL()

    /**
     * When no locale has been selected, this falls back to "en".
     */
    override fun getLocale() = Locale(setupRepository.getSelectedLocale() ?: "en")
}
