/*
 * Shows one titled form from the form repository, tracks whether it may be submitted, and turns
 * displayed values back into stored ones on submit. setFormTitle must run before onStart, because
 * showData and every later write look up the repository map by formTitle. onStart loads the
 * fields, fills the sex and country dropdowns, then works out the accept-button state.
 * formFieldsUpdated and changeConsentState redo that check after an edit or a consent toggle.
 * onClickAgree either asks the view to validate or converts sex, country and RTL date values,
 * stores the form and hands off to the base presenter.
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

internal class FormFieldsPresenter(
    private val formRepository: FormRepository,
    private val consentRepository: ConsentRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val setupRepository: SetupRepository
) : BasePresenterImpl<FormFieldsContract.View>(),
    FormFieldsContract.Presenter {

    /**
     * Assigned only in showData; the validity check and onClickAgree both read this list, not the
     * one passed to formFieldsUpdated.
     */
    private lateinit var fields: ArrayList<FormField>
    private lateinit var formTitle: String
    /**
     * True when at least one required, non-boolean field fails validate; it disables the accept
     * button regardless of consent.
     */
    private var hasItemsEmptyValue = false

    override lateinit var view: FormFieldsContract.View
    override var flowScreen: String? = Screens.Form.screenKey
    override var formTitleScreen: String? = Screens.Form.formTitle
    override var eventScreenName: String? = "form"

    override fun onStart() {
        super.onStart()
        view.changeToolbarMode(ActionBarMode.BACK)
        view.changeToolbarTitle(Localization.translation(TranslationKey.TOOLBAR_HEADER))
        view.setLogo(setupRepository.getCustomLogo())
        showData()
    }

    private fun showData() {
        // The `!!` throws a NullPointerException if the repository has no entry for formTitle.
        fields = formRepository.getFormFields()[formTitle]!!
        view.showFields(fields)
        setupDropDowns()
        checkHasItemListEmptyValue()
        changeAcceptButtonState()
    }

    override fun formFieldsUpdated(itemList: ArrayList<FormField>) {
        // Edits a mutable copy of the repository map, replaces only this form's entry, and passes
        // the whole map back through onUpdateForm.
        formRepository.getFormFields().toMutableMap().apply {
            this[formTitle] = translateItems(itemList)
            formRepository.onUpdateForm(this)
        }
        checkHasItemListEmptyValue()
        changeAcceptButtonState()
    }

    override fun changeConsentState() {
        // Flips the stored checkbox state rather than taking a value from the view.
        val actualConsentState = !consentRepository.getCheckBoxConsentState()
        consentRepository.onUpdateCheckBoxConsentState(actualConsentState)
        changeAcceptButtonState()
    }

    private fun setupDropDowns(): ArrayList<FormField> {
        if (fields.any { it.valueType == FormValueType.SEX }) {
            view.preLoadSexListToDropDown(getSexList())
        }
        if (fields.any { it.valueType == FormValueType.COUNTRY }) {
            // Sorted by translated name, so the dropdown order follows the current language.
            view.preLoadCountriesToDropDown(Localization.getCountries().values.sortedBy {
                Localization.translatedCountry(it)
            }.toList())
        }
        return fields
    }

    /**
     * Changes the fields in place and returns the same list. For SEX fields, a value that matches
     * the current translation (ignoring case) or the English "male"/"female" becomes the
     * translated label. For example, "MALE" lowercases to "male" and becomes the male label. Any
     * other value becomes empty, which a required field then counts as missing.
     */
    private fun translateItems(itemList: ArrayList<FormField>): ArrayList<FormField> {
        for (field in itemList) {
            field.value = when {
                field.valueType == FormValueType.SEX -> {
                    val value = field.value.lowercase()
                    when {
                        value == Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE)
                            .lowercase() -> Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE)
                        value == Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                            .lowercase() -> {
                            Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                        }
                        value == "male" -> Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE)
                        value == "female" -> {
                            Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                        }
                        else -> String.empty
                    }
                }
                else -> field.value
            }
        }

        return itemList
    }

    private fun checkHasItemListEmptyValue() {
        // Reset first so an earlier failure does not persist after the user corrects it.
        hasItemsEmptyValue = false
        fields.forEach {
            if (it.isRequired && it.valueType != FormValueType.BOOLEAN) {
                if (validate(it)) {
                    hasItemsEmptyValue = true
                    // This return leaves checkHasItemListEmptyValue itself, because forEach is
                    // inline, so the scan stops at the first failing field.
                    return
                }
            }
        }
    }

    /**
     * Returns true when the field is invalid, not when it is valid. An empty value is always
     * invalid. Names must pass both the name check and the optional mask regexp. The final group
     * of categories only needs to be non-empty. Because this when is an expression over the enum,
     * adding a CategoryType forces a branch here.
     */
    private fun validate(field: FormField): Boolean =
        if (field.value.isEmpty()) true
        else {
            when (field.category) {
                CategoryType.FIRST_NAME,
                CategoryType.LAST_NAME -> {
                    val mask = field.mask
                    !ValidationHelper.isValidName(field.value) ||
                            !ValidationHelper.isValidValueWithMask(
                                field.value,
                                mask?.regexp
                            )
                }
                CategoryType.CITY_OF_RESIDENCE -> !ValidationHelper.isValidName(field.value)
                CategoryType.PERSONAL_NUMBER,
                CategoryType.DOCUMENT_NUMBER -> !ValidationHelper.isValidNumber(field.value)
                CategoryType.PHONE_NUMBER -> !ValidationHelper.isValidPhoneNumber(field.value)
                CategoryType.EMAIL -> !ValidationHelper.isValidEmail(field.value)
                CategoryType.DATE_OF_BIRTH,
                CategoryType.DATE_OF_EXPIRY,
                CategoryType.DATE_OF_ISSUE,
                CategoryType.SEX,
                CategoryType.ADDRESS,
                CategoryType.NATIONALITY,
                CategoryType.BIRTH_PLACE,
                CategoryType.COUNTRY_OF_RESIDENCE,
                CategoryType.CUSTOM -> false
            }
        }

    /**
     * The setupRepository argument is not read; the base call always receives null.
     */
    override fun onClickAgree(setupRepository: SetupRepository?, showSendingData: Boolean) {
        // When blocked, the view is only asked to show validation and nothing is stored.
        if (!isAcceptButtonEnabled()) {
            view.doValidation()
        } else {
            formRepository.getFormFields().toMutableMap().apply {
                fields.forEach { field ->
                    if (field.valueType == FormValueType.SEX) {
                        val value = field.value.lowercase()
                        // Reverses the display translation: a value matching the translated male
                        // or female label becomes "Male" or "Female", and any other value is kept.
                        field.value = when {
                            value == Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE)
                                .lowercase() -> {
                                "Male"
                            }
                            value == Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
                                .lowercase() -> {
                                "Female"
                            }
                            else -> {
                                field.value
                            }
                        }
                    }
                    if (field.valueType == FormValueType.COUNTRY) {
                        // Replaces the displayed country name with its key; a name with no key
                        // becomes empty.
                        field.value = Localization.keyFromCountry(field.value).orEmpty()
                    }
                    // RTL date conversion is skipped for empty values, and a failed conversion
                    // stores an empty string.
                    if (field.value.isNotEmpty() && field.valueType == FormValueType.DATE && isRTL()) {
                        field.value = FormatUtils.convertDateFromRTL(field.value).orEmpty()
                    }
                }
                // The changes above already altered the objects in fields, and this puts that list
                // under the current title.
                this[formTitle] = fields
                formRepository.onUpdateForm(this)
            }
            super.onClickAgree(null, showSendingData)
        }
    }

    private fun changeAcceptButtonState() {
        view.changeAcceptButtonState(isAcceptButtonEnabled())
    }

    /**
     * Enabled only when no field fails validation and, if the form shows consent, the checkbox is
     * checked; without a consent prompt, validity alone decides.
     */
    private fun isAcceptButtonEnabled() =
        if (hasItemsEmptyValue) false
        else if (consentRepository.isNeedToShowConsentOnForm()) consentRepository.getCheckBoxConsentState()
        else true

    private fun getSexList(): ArrayList<String> = arrayListOf(
        Localization.translation(TranslationKey.PROFILEDATA_SEX_MALE),
        Localization.translation(TranslationKey.PROFILEDATA_SEX_FEMALE)
    )

    override fun setFormTitle(title: String) {
        formTitle = title
    }

    override fun isRTL(): Boolean = documentTypeRepository.getIsRTL()

    override fun isPrefillRequired(): Boolean = documentTypeRepository.getIsPrefillRequired()

    override fun isConsentHintRequired(): Boolean = documentTypeRepository.getIsConsentHintRequired()

    /**
     * Falls back to "en" when no locale has been selected.
     */
    override fun getLocale(): Locale = Locale(setupRepository.getSelectedLocale() ?: "en")

}
