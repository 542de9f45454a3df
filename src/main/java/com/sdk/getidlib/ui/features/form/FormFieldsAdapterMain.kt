/*
 * Binds each FormField in itemList to a form row: BOOLEAN fields become a tappable checkbox, and
 * every other type becomes a themed text field whose behaviour follows its value type (tooltip for
 * TEXT, date picker for DATE, file picker and preview for FILE, a spinner for nationality and
 * sex). Edits flow through a text watcher back into itemList and out through
 * actionListener.onUpdateData. setValidation picks validators by category, validate runs them and
 * colours the outline, and initiateValidation repeats this for attached rows. actionListener,
 * countryList and sexList are lateinit and must be set before any row binds.
 */
package com.sdk.getidlib.ui.features.form

import android.app.DatePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.sdk.getidlib.R
import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.ThemeInstance
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.utils.ColorTransparentUtils
import com.sdk.getidlib.app.utils.addTint
import com.sdk.getidlib.app.utils.gone
import com.sdk.getidlib.app.utils.hide
import com.sdk.getidlib.app.utils.setVisibility
import com.sdk.getidlib.app.utils.show
import com.sdk.getidlib.databinding.RecyclerFormFieldItemMainBinding
import com.sdk.getidlib.helpers.InputValidator
import com.sdk.getidlib.helpers.ValidationHelper
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.helpers.multiValidateWithErrorTextView
import com.sdk.getidlib.helpers.visible
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.ui.common.CountryArrayAdapter
import com.sdk.getidlib.ui.common.CustomArrayAdapter
import com.sdk.getidlib.ui.common.recycler.BaseAdapter
import com.sdk.getidlib.ui.common.recycler.CommonVH
import com.sdk.getidlib.ui.common.recycler.RecyclerActionListener
import com.sdk.getidlib.utils.ColorUtils
import com.sdk.getidlib.utils.FormatUtils
import com.sdk.getidlib.utils.getLocaleStringResource1
import com.sdk.getidlib.utils.screenLocation
import com.sdk.getidlib.utils.toCamelCase
import java.io.File
import java.util.Calendar
import java.util.Date

/**
 * isRTL decides the row's layout and text direction, the date format, the side the end icon goes
 * on and where the tooltip hit zone lies.
 */
open class FormFieldsAdapterMain(open val isRTL: Boolean) :
    BaseAdapter<FormField, RecyclerFormFieldItemMainBinding>(RecyclerFormFieldItemMainBinding::inflate) {

    /**
     * Built on first use, so the error message is read from Localization at that moment and kept
     * for the adapter's life; the same holds for the other lazy validator sets below.
     */
    private val emailFieldValidators by lazy {
        ValidationHelper.getEmailFieldValidators(errorFromKey("profileData_form_invalidEmail"))
    }
    private val nameFieldValidators by lazy {
        ValidationHelper.getNameFieldValidators(
            Localization.translation(TranslationKey.PROFILEDATA_FORM_ALLOWEDCHARACTERS)
        )
    }
    private val numberFieldValidators by lazy {
        // The message is the translated allowed-characters text followed by a fixed English list
        // of what is allowed.
        ValidationHelper.getNumberFieldValidators(
            errorFromKey("profileData_form_allowedCharacters") +
                    " digits, letters and '-'"
        )
    }
    private val phoneNumberFieldValidators by lazy {
        ValidationHelper.getPhoneNumberFieldValidators(
            errorFromKey("profileData_form_invalidPhone")
        )
    }
    /**
     * Used by setValidation for required CUSTOM fields and for categories with no branch of their
     * own.
     */
    private val emptyFieldValidators by lazy {
        ValidationHelper.notEmptyValidator(errorFromKey("profileData_form_emptyRequiredField"))
    }

    /**
     * Binding, spinner setup and touch handling read these three, so using the adapter before they
     * are assigned throws UninitializedPropertyAccessException.
     */
    lateinit var actionListener: RecyclerActionListener
    lateinit var countryList: List<String>
    lateinit var sexList: ArrayList<String>

    /**
     * Each bind fully reconfigures the row, because rows are recycled and listeners, focusability,
     * icons and spinner state from the previous item would otherwise remain.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, currentItem: FormField) {
        // Holders that are not a CommonVH with this binding are left untouched.
        val itemBinding = (holder as? CommonVH)?.binding as? RecyclerFormFieldItemMainBinding ?: return

        if (currentItem.valueType == FormValueType.BOOLEAN) {
            holder.itemView.layoutDirection =
                if (isRTL) {
                    View.LAYOUT_DIRECTION_RTL
                } else {
                    View.LAYOUT_DIRECTION_LTR
                }

            // Every bind of a boolean row writes its value back at the holder's position and calls
            // onUpdateData, even when nothing changed.
            itemList[holder.bindingAdapterPosition].value = currentItem.value
            actionListener.onUpdateData()

            itemBinding.booleanContainer.show()
            itemBinding.textInputLayout.hide()

            itemBinding.tvBooleanField.text = currentItem.title
            itemBinding.booleanContainer.layoutDirection = holder.itemView.layoutDirection
            itemBinding.tvBooleanField.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))

            // Only the text "true", in any letter case, reads as checked; an empty or any other
            // value starts unchecked. The var is captured by the click listener below, so the
            // toggle state lives in that closure until the row binds again.
            var isChecked = currentItem.value.toBoolean()

            changeConsentStateIcon(itemBinding.ivBooleanField, isChecked, itemBinding.ivBooleanFieldMark)

            itemBinding.booleanContainer.setOnClickListener {
                isChecked = !isChecked
                changeConsentStateIcon(itemBinding.ivBooleanField, isChecked, itemBinding.ivBooleanFieldMark)
                // The position is read at click time, so the new value goes to the item the row
                // shows at that moment.
                itemList[holder.bindingAdapterPosition].value = isChecked.toString()
                actionListener.onUpdateData()
            }
        } else {
            // A recycled row drops what its last item showed: the checkbox, the file note and image.
            itemBinding.booleanContainer.gone()
            itemBinding.textInputLayout.show()
            itemBinding.fileDescription.gone()
            itemBinding.fileImage.setImageDrawable(null)
            itemBinding.fileDescription.text =
                "${Localization.translation(TranslationKey.PROFILEDATA_FORM_ALLOWEDFILEFORMATS)} jpg, png, pdf"
            itemBinding.fileDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))

            itemBinding.textInputLayout.apply {
                // Optional fields get the suffix with no space, so a CUSTOM field titled "Middle
                // name" shows "Middle name(optional)".
                itemBinding.textInputLayout.hint =
                    if (!currentItem.isRequired) {
                        "${getTranslatedTitle(currentItem, currentItem.category)}(optional)"
                    } else {
                        getTranslatedTitle(currentItem, currentItem.category)
                    }
                // Hint animation stays on only when the value is blank, so a prefilled row does
                // not animate its hint while binding.
                this.isHintAnimationEnabled = currentItem.value.isBlank()
                layoutDirection =
                    if (isRTL) {
                        View.LAYOUT_DIRECTION_RTL
                    } else {
                        View.LAYOUT_DIRECTION_LTR
                    }
            }

            // Shows a preview of an already chosen file; the image was cleared above, so a
            // recycled row never keeps another item's preview.
            if (currentItem.valueType == FormValueType.FILE) {
                setFileImage(itemBinding, currentItem.file)
            }

            itemBinding.editTextField.apply m@{
                // textCursorDrawable is only available from API 29, so older devices keep the
                // theme's default cursor.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    textCursorDrawable?.colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ColorTransparentUtils.transparentColor60(
                                ColorUtils.getHex("#0057FF"),
                            ),
                            BlendModeCompat.SRC_IN,
                        )
                }

                // A recycled row starts editable and without the listeners its last item set.
                isFocusableInTouchMode = true
                setOnTouchListener(null)
                setOnClickListener(null)

                // Rows holding a chosen file get no type icon here; other rows get it at full tint
                // when they already have a value and faded when blank.
                if (currentItem.file == null) {
                    configureField(this@m, currentItem, currentItem.value.isNotBlank(), itemBinding.spinnerImage)
                }

                // initText, initDate and initFile each return at once unless the value type
                // matches, so at most one of them installs a touch listener on the field.
                initText(this@m, currentItem)

                initDate(
                    this@m,
                    currentItem.value,
                    currentItem.valueType,
                    currentItem.category,
                    holder.bindingAdapterPosition,
                )

                initFile(this@m, itemBinding, currentItem.valueType, holder.bindingAdapterPosition)

                // The watcher is added before the text is set below, so setting the bound value
                // already stores it trimmed in itemList. Any later edit also switches the icon to
                // its active, full-opacity tint. The row's last item's watchers go first, its
                // validation watcher with an empty set of validators.
                removeTextChangedListener(tag as? TextWatcher)
                multiValidateWithErrorTextView(emptyArray())
                // The watcher is kept in the view's tag so the next bind of this row can remove
                // it; it reads bindingAdapterPosition on every change, so edits land at the row's
                // current position.
                tag = addTextChangedListener(
                    onTextChanged = { _, _, _, _ -> },
                    beforeTextChanged = { _, _, _, _ -> },
                    afterTextChanged = {
                        configureField(this@m, currentItem, true, itemBinding.spinnerImage)
                        updateItem(this@m, holder.bindingAdapterPosition)
                    },
                )

                // Resets the outline to its default look; validate below may then switch it to the
                // error or active look.
                itemBinding.apply {
                    setStyles(
                        textInputOutline,
                        textInputErrorMessageView,
                        imageErrorMessageView,
                        this@m,
                        textInputLayout,
                        this@m.context,
                    )
                }

                // Spinner rows get their text from the spinner's selection callback instead of the
                // setText in the else branch.
                when (currentItem.category) {
                    CategoryType.NATIONALITY -> {
                        // The stored value is lowercased to look up its translated country name; a
                        // null lookup becomes an empty pre-selection, which leaves the blank entry
                        // in place.
                        setUpSpinner(
                            itemBinding.spinnerView,
                            currentItem.valueType,
                            this@m,
                            Localization.translatedCountry(currentItem.value.lowercase()) ?: "",
                        )
                    }

                    CategoryType.SEX -> {
                        setUpSpinner(itemBinding.spinnerView, currentItem.valueType, this@m, currentItem.value)
                    }

                    else -> {
                        itemBinding.spinnerView.hide()
                        // This setText fires the watcher added above, which stores the trimmed
                        // value in itemList and switches the icon to its active tint.
                        this@m.setText(currentItem.value)
                    }
                }

                // isError is read when focus changes, not when the row binds, so it reflects the
                // latest validation result.
                setOnFocusChangeListener { _, hasFocus ->
                    runOnFocusChangeLogic(
                        hasFocus,
                        currentItem.valueType,
                        currentItem.isError == true,
                        this@m.context,
                        this@m,
                        currentItem,
                        itemBinding.textInputErrorMessageView,
                        itemBinding.textInputErrorMessageContainer,
                        itemBinding.textInputOutline,
                    )
                }

                // Only required rows are validated on bind; optional rows are first validated on
                // focus loss or through initiateValidation.
                if (currentItem.isRequired) {
                    validate(
                        this@m,
                        currentItem,
                        itemBinding.textInputErrorMessageView,
                        itemBinding.textInputErrorMessageContainer,
                        itemBinding.textInputOutline,
                        justTriggerValidation = false,
                    )
                }

                // FILE rows never take focus, and this runs last so no earlier step can turn it
                // back on; on the next bind, setting isFocusableInTouchMode to true makes the view
                // focusable again.
                if (currentItem.valueType == FormValueType.FILE) {
                    this.isFocusable = false
                }
            }
        }
    }

    /**
     * Makes the spinner drive the text field: the field cannot take focus and forwards its clicks
     * to the spinner, and each selection is copied into the field, whose watcher then stores it.
     */
    private fun setUpSpinner(
        spinnerView: Spinner,
        valueType: FormValueType,
        editText: EditText,
        preSelectionValue: String,
    ) {
        spinnerView.run {
            this.visible()
            val context = this.context
            populateSpinner(valueType, this, context)

            editText.apply {
                isFocusable = false
                setOnClickListener {
                    spinnerView.performClick()
                }
            }

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Position 0 is the blank entry that populateSpinner inserts, so an empty
                    // string here means nothing has been chosen yet.
                    val selectedItem = spinnerView.selectedItem.toString()
                    // When the spinner first reports the blank entry and the row has a stored
                    // value such as "Female", the field gets "Female" and the spinner moves to
                    // that entry; the callback that follows finds a non-empty item and selects the
                    // same index again. If the value is not in the list, preSelectSpinner falls
                    // back to index 0, so the field shows the value while the spinner shows the
                    // blank entry.
                    if (selectedItem.isEmpty() && preSelectionValue.isNotEmpty()) {
                        editText.setText(preSelectionValue)
                        preSelectSpinner(spinnerView, preSelectionValue)
                    } else if (selectedItem.isNotEmpty()) {
                        editText.setText(selectedItem)
                        preSelectSpinner(spinnerView, selectedItem)
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // Clearing the text also stores an empty value in itemList through the
                    // watcher.
                    editText.setText("")
                }
            }
        }
    }

    /**
     * Scans the adapter for the first entry whose text equals the value; with no match the index
     * stays 0, the blank entry.
     */
    private fun preSelectSpinner(
        spinnerView: Spinner,
        preSelectionValue: String,
    ) {
        val adapter = spinnerView.adapter
        var index = 0
        for (i in 0 until adapter.count) {
            if (adapter.getItem(i)
                    .toString() == preSelectionValue
            ) {
                index = i
                break
            }
        }
        spinnerView.setSelection(index)
    }

    /**
     * Applies the theme colours to the outline, error text, error icon, input text and hint; the
     * outline gets the same attributes as defaultInputColoring.
     */
    private fun setStyles(
        textInputOutline: ShadowConstraintLayout,
        textInputErrorMessageView: TextView,
        imageErrorMessageView: AppCompatImageView,
        editText: EditText,
        textInputLayout: TextInputLayout,
        context: Context,
    ) {
        textInputOutline.setBackgroundColor(ColorUtils.parse(ThemeInstance.theme.primaryBackgroundColor))
        textInputOutline.passBackgroundColor(ColorUtils.parse(ThemeInstance.theme.inputBackgroundColor))
        textInputOutline.setAttributes(
            true,
            true,
            Color.GRAY,
            ColorUtils.parse(ThemeInstance.theme.inputBorderColor),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_shadow_width),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_outline_width),
        )
        textInputErrorMessageView.setTextColor(ColorUtils.parse(ThemeInstance.theme.errorColor))
        imageErrorMessageView.drawable.setTint(ColorUtils.parse(ThemeInstance.theme.errorColor))
        editText.setTextColor(ColorUtils.parse(ThemeInstance.theme.primaryTextColor))
        textInputLayout.defaultHintTextColor =
            ColorStateList.valueOf(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))
    }

    /**
     * Only rows whose view holder is attached are validated, since
     * findViewHolderForAdapterPosition returns null for the others; those rows keep their previous
     * isError. The itemList index serves as the adapter position.
     */
    fun initiateValidation(recyclerView: RecyclerView) {
        itemList.forEachIndexed { i, field ->
            val binding =
                (recyclerView.findViewHolderForAdapterPosition(i) as? CommonVH)?.binding as? RecyclerFormFieldItemMainBinding
            binding?.apply {
                validate(
                    editTextField,
                    field,
                    textInputErrorMessageView,
                    textInputErrorMessageContainer,
                    textInputOutline,
                    justTriggerValidation = true,
                )
            }
        }
    }

    /**
     * Positions serve as item IDs, so an item's ID changes whenever it moves in the list.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The callback receives whether the validators found an error; the flag is stored on the
     * FormField for the focus handler and chooses the outline: error colouring, active colouring
     * while the field is focused, or the default otherwise.
     */
    private fun validate(
        editText: EditText,
        currentItem: FormField,
        errorTextView: TextView,
        errorTextViewContainer: View,
        textInputOutline: ShadowConstraintLayout,
        justTriggerValidation: Boolean,
    ) {
        editText.apply m@{
            editText.multiValidateWithErrorTextView(
                setValidation(currentItem),
                errorTextView,
                errorTextViewContainer,
                justTriggerValidation,
            ) {
                currentItem.isError = it
                if (it) {
                    errorInputColoring(this@m.context, textInputOutline)
                } else {
                    if (this@m.isFocused) {
                        validInputColoring(this@m.context, textInputOutline)
                    } else {
                        defaultInputColoring(this@m.context, textInputOutline)
                    }
                }
            }
        }
    }

    /**
     * On focus, every non-TEXT field (date, file, spinner) asks the listener to hide the keyboard,
     * and a TEXT field without an error gets the active outline.
     */
    private fun runOnFocusChangeLogic(
        hasFocus: Boolean,
        valueType: FormValueType,
        errorExists: Boolean,
        context: Context,
        editText: EditText,
        currentItem: FormField,
        errorTextView: TextView,
        errorTextViewContainer: View,
        textInputOutline: ShadowConstraintLayout,
    ) {
        if (hasFocus) {
            if (valueType != FormValueType.TEXT) {
                actionListener.onHideKeyboard()
            } else if (!errorExists) {
                validInputColoring(context, textInputOutline)
            }
        } else {
            if (!errorExists) {
                // Trimming through setText fires the watcher, so itemList holds the trimmed text
                // before validation runs. A field that already has an error is neither trimmed nor
                // revalidated here.
                editText.setText(editText.text.trim())
                validate(editText, currentItem, errorTextView, errorTextViewContainer, textInputOutline, true)
            }
        }
    }

    private fun validInputColoring(
        context: Context,
        textInputOutline: ShadowConstraintLayout,
    ) {
        textInputOutline.setAttributes(
            true,
            true,
            Color.GRAY,
            ColorUtils.parse(ThemeInstance.theme.inputActiveBorderColor),
            context.resources.getDimension(R.dimen.ryan_edit_view_valid_shadow_width),
            context.resources.getDimension(R.dimen.ryan_edit_view_valid_outline_width),
        )
    }

    /**
     * Uses the theme's error colour and the error outline width, but keeps the default shadow
     * width.
     */
    private fun errorInputColoring(
        context: Context,
        textInputOutline: ShadowConstraintLayout,
    ) {
        textInputOutline.setAttributes(
            true,
            true,
            Color.GRAY,
            ColorUtils.parse(ThemeInstance.theme.errorColor),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_shadow_width),
            context.resources.getDimension(R.dimen.ryan_edit_view_error_outline_width),
        )
    }

    private fun defaultInputColoring(
        context: Context,
        textInputOutline: ShadowConstraintLayout,
    ) {
        textInputOutline.setAttributes(
            true,
            true,
            Color.GRAY,
            ColorUtils.parse(ThemeInstance.theme.inputBorderColor),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_shadow_width),
            context.resources.getDimension(R.dimen.ryan_edit_view_default_outline_width),
        )
    }

    /**
     * Same name as the lazy property but takes a message. Required CUSTOM and unlisted categories
     * use the property with the generic empty-field message; optional ones get no validator.
     */
    private fun emptyFieldValidators(errorKey: String?) =
        ValidationHelper.notEmptyValidator(errorFromKey(errorKey))

    /**
     * A null key gives "GLOBAL_SHARED_ERROR"; any other key is looked up in
     * Localization.translations and returned unchanged when absent. NATIONALITY and SEX pass a
     * sentence built from two translations, for example "Sex is required", which is not a key and
     * so comes back as is.
     */
    private fun errorFromKey(errorKey: String?): String =
        errorKey?.let {
            Localization.translations[errorKey] ?: errorKey
        } ?: "GLOBAL_SHARED_ERROR"

    /**
     * NATIONALITY, SEX, EMAIL, name, phone and number categories get their validators whatever
     * isRequired says; only CUSTOM and the remaining categories depend on it, and an empty array
     * means nothing is checked.
     */
    private fun setValidation(formField: FormField): Array<InputValidator> {
        return when (formField.category) {
            CategoryType.NATIONALITY ->
                emptyFieldValidators(
                    "${Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)} ${
                        Localization.translation(
                            TranslationKey.PROFILEDATA_FORM_REQUIRED
                        )
                    }"
                )

            CategoryType.SEX ->
                emptyFieldValidators(
                    "${Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)} ${
                        Localization.translation(
                            TranslationKey.PROFILEDATA_FORM_REQUIRED
                        )
                    }"
                )

            CategoryType.EMAIL -> emailFieldValidators

            CategoryType.FIRST_NAME ->
                getNameValidators(
                    formField,
                    TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME
                )

            CategoryType.LAST_NAME ->
                getNameValidators(
                    formField,
                    TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME
                )

            CategoryType.CUSTOM -> if (formField.isRequired) emptyFieldValidators else emptyArray()

            CategoryType.PHONE_NUMBER -> phoneNumberFieldValidators

            CategoryType.PERSONAL_NUMBER, CategoryType.DOCUMENT_NUMBER -> numberFieldValidators

            else -> if (formField.isRequired) emptyFieldValidators else emptyArray()
        }
    }

    /**
     * Concatenates three arrays in order: the shared name validators, the validators from the
     * field's mask (its message used as a translation key, or the global fallback when there is
     * none), and a not-empty check whose message names the field.
     */
    private fun getNameValidators(
        formField: FormField,
        errorStringKey: TranslationKey,
    ) = nameFieldValidators +
        ValidationHelper.getMaskValidators(
            formField.mask?.regexp,
            errorFromKey(formField.mask?.message)
        ) +
        ValidationHelper.notEmptyValidator(
            "${Localization.translation(errorStringKey)} ${
                Localization.translation(
                    TranslationKey.PROFILEDATA_FORM_REQUIRED
                )
            }"
        )

    /**
     * The when has no else, so every CategoryType needs a branch and a new constant will not
     * compile until one is added. CUSTOM and BIRTH_PLACE show the field's own title; the rest use
     * fixed translation keys.
     */
    private fun getTranslatedTitle(
        item: FormField,
        categoryType: CategoryType,
    ) = when (categoryType) {
        CategoryType.NATIONALITY -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)
        CategoryType.SEX -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
        CategoryType.EMAIL -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_EMAIL)
        CategoryType.FIRST_NAME -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
        CategoryType.LAST_NAME -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
        CategoryType.CUSTOM -> item.title
        CategoryType.PHONE_NUMBER -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PHONE)
        CategoryType.PERSONAL_NUMBER ->
            Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PERSONALNUMBER)

        CategoryType.DOCUMENT_NUMBER ->
            Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DOCUMENTNUMBER)

        CategoryType.DATE_OF_BIRTH ->
            Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH)

        CategoryType.ADDRESS ->
            Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_ADDRESS)

        CategoryType.BIRTH_PLACE -> item.title
        CategoryType.CITY_OF_RESIDENCE ->
            Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_CITYOFRESIDENCE)

        CategoryType.COUNTRY_OF_RESIDENCE ->
            Localization.translation(
                TranslationKey.PROFILEDATA_FIELDCATEGORIES_COUNTRYOFRESIDENCE
            )

        CategoryType.DATE_OF_ISSUE ->
            Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFISSUE)

        CategoryType.DATE_OF_EXPIRY ->
            Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFEXPIRY)
    }

    /**
     * Returns non-null only for TEXT fields with displayHint. A CUSTOM field uses its hint as a
     * translation key, or the hint itself when no translation exists; a DOCUMENT_NUMBER field
     * looks up a key built from "profileData_fieldHints_" and the camel-cased fieldType and gets
     * null when that key is missing. A non-null result makes configureField show the hint icon and
     * initText install the tooltip touch handler.
     */
    private fun getTranslatedTooltipText(item: FormField): String? {
        return if (item.valueType == FormValueType.TEXT && item.displayHint) {
            if (item.category == CategoryType.CUSTOM && !item.hint.isNullOrEmpty()) {
                Localization.translations[item.hint] ?: item.hint
            } else if (item.displayHint) {
                when (item.category) {
                    CategoryType.DOCUMENT_NUMBER ->
                        Localization.translations["profileData_fieldHints_${
                            item.fieldType?.let { it ->
                                it.toCamelCase()
                            }
                        }"]

                    else -> null
                }
            } else {
                null
            }
        } else {
            null
        }
    }

    /**
     * The decoder is chosen by whether "jpg", "png" or "pdf" occurs anywhere in the path, tested
     * in that order; for a PDF only the first rendered page is shown. Any non-null file makes the
     * field non-focusable, even one matching none of the three.
     */
    private fun setFileImage(
        itemBinding: RecyclerFormFieldItemMainBinding,
        file: File?,
    ) {
        file?.let {
            when {
                it.path.contains("jpg") ->
                    itemBinding.fileImage.setImageBitmap(BitmapFactory.decodeFile(it.path))

                it.path.contains("png") ->
                    itemBinding.fileImage.setImageBitmap(BitmapFactory.decodeFile(it.path))

                it.path.contains("pdf") -> {
                    pdfToBitmap(itemBinding.root.context, it)?.firstOrNull()?.let { page ->
                        itemBinding.fileImage.setImageBitmap(page)
                    }
                }
            }

            itemBinding.editTextField.isFocusable = false
        }
    }

    /**
     * On touch-up the field is cleared, which stores an empty value through the watcher, and the
     * listener is then asked for a file for this row.
     */
    private fun initFile(
        editText: EditText,
        itemBinding: RecyclerFormFieldItemMainBinding,
        valueType: FormValueType,
        adapterPosition: Int,
    ) {
        if (valueType != FormValueType.FILE) return

        itemBinding.fileDescription.apply {
            this.show()
            editText.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    editText.setText(String.empty)
                    // adapterPosition was captured at bind time, unlike the watcher and the
                    // boolean click, which read the position when they run.
                    actionListener.getFile(adapterPosition)
                    v.performClick()
                }
                // Returning false leaves the event to the field's own handling as well.
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Renders every page into its own bitmap. A thrown Exception is printed and the pages rendered
     * so far are returned, possibly none; an OutOfMemoryError returns null.
     */
    private fun pdfToBitmap(
        context: Context,
        pdfFile: File,
    ): ArrayList<Bitmap>? {
        val bitmaps = ArrayList<Bitmap>()
        try {
            val fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
            val pdfRenderer = PdfRenderer(fileDescriptor)
            var bitmap: Bitmap
            val pageCount = pdfRenderer.pageCount
            for (i in 0 until pageCount) {
                val page = pdfRenderer.openPage(i)
                // Page size is in points (1/72 inch); scale it to the screen density
                val width = context.resources.displayMetrics.densityDpi / 72 * page.width
                val height = context.resources.displayMetrics.densityDpi / 72 * page.height
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                bitmaps.add(bitmap)

                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage call.
                page.close()
            }

            pdfRenderer.close()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
            return null
        }
        return bitmaps
    }

    /**
     * The box comes from the active or inactive resource, with the button colour applied through
     * addTint; the mark is tinted with the button text colour and shown only when checked.
     */
    private fun changeConsentStateIcon(
        view: AppCompatImageView,
        isChecked: Boolean,
        ivMark: AppCompatImageView,
    ) {
        val drawable =
            AppCompatResources.getDrawable(
                view.context,
                if (isChecked) {
                    R.drawable.ic_cb_main_active
                } else {
                    R.drawable.ic_cb_main_inactive
                },
            )
        drawable.addTint(
            ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor),
            isChecked,
        )
        view.setImageDrawable(drawable)
        ivMark.drawable.setTint(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        ivMark.setVisibility(isChecked)
    }

    /**
     * Stores the trimmed text, so "  Anna " is saved as "Anna" while the field still shows the
     * spaces until focus loss trims it.
     */
    private fun updateItem(
        editText: EditText,
        position: Int,
    ) {
        val text = (editText.text?.toString() ?: "").trim()
        itemList[position].value = text
        actionListener.onUpdateData()
    }

    private fun initText(
        editText: EditText,
        formField: FormField,
    ) {
        if (formField.valueType != FormValueType.TEXT) return

        getTranslatedTooltipText(formField)?.also { tooltipText ->
            // Show the tooltip when the touch lands on the hint icon at the end of the field
            editText.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // rawX is a screen coordinate, so the hit zone is built from the view's screen
                    // position. In RTL the icon sits in the left slot (see setEndDrawable), so the
                    // zone runs from the view's left edge across start padding plus icon width; in
                    // LTR it runs back from the right edge by end padding plus icon width.
                    val location = v.screenLocation
                    if (isRTL) {
                        if (event.rawX <= location[0] + v.paddingStart +
                            (editText.compoundDrawables[0]?.bounds?.width() ?: 0)
                        ) {
                            Toast.makeText(editText.context, tooltipText, Toast.LENGTH_LONG).show()
                            return@setOnTouchListener true
                        }
                    } else if (event.rawX >= editText.right + location[0] - v.paddingEnd -
                        (editText.compoundDrawables[2]?.bounds?.width() ?: 0)
                    ) {
                        Toast.makeText(editText.context, tooltipText, Toast.LENGTH_LONG).show()
                        return@setOnTouchListener true
                    }
                }
                // Touches outside the icon go to performClick, and its result becomes the
                // listener's return value.
                v.performClick()
            }
        }
    }

    private fun initDate(
        editText: EditText,
        value: String?,
        valueType: FormValueType,
        category: CategoryType,
        position: Int,
    ) {
        // The calendar starts at today and moves to the stored date when convertDate parses it; a
        // thrown parse exception is ignored, leaving today as the picker's start.
        if (valueType != FormValueType.DATE) return
        val calendar = Calendar.getInstance()
        try {
            if (!value.isNullOrEmpty()) {
                val parseMrzData = FormatUtils.convertDate(value)
                if (parseMrzData != null) {
                    calendar.time = parseMrzData
                    if (isRTL) {
                        editText.setText(FormatUtils.formatDateRTL(parseMrzData))
                    } else {
                        editText.setText(FormatUtils.formatDate(parseMrzData))
                    }
                    // initDate runs before this bind's watcher is added, so the reformatted date
                    // is stored here directly instead of through the watcher.
                    updateItem(editText, position)
                }
            }
        } catch (e: Exception) {
        }
        // A new dialog is built on every touch event but shown only on ACTION_UP. The button texts
        // are set after show() because the dialog creates its buttons only when shown.
        editText.setOnTouchListener { v, event ->
            val datePickerDialog = initDatePickerDialog(editText, calendar, category)
            if (event.action == MotionEvent.ACTION_UP) {
                datePickerDialog.show()
                datePickerDialog.getButton(DialogInterface.BUTTON_NEGATIVE).text =
                    getLocaleStringResource1(datePickerDialog.context, android.R.string.cancel)
                datePickerDialog.getButton(DialogInterface.BUTTON_POSITIVE).text =
                    getLocaleStringResource1(datePickerDialog.context, android.R.string.ok)
                v.performClick()
            }
            false
        }
    }

    private fun initDatePickerDialog(
        editText: EditText,
        calendar: Calendar,
        category: CategoryType,
    ): DatePickerDialog {
        // The picker opens at the calendar's date; the same calendar is kept across openings, so
        // it reopens at the last chosen date.
        return DatePickerDialog(
            editText.context,
            initDateChangeListener(editText, calendar),
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH),
        ).apply {
            // Birth and issue dates cannot be later than now, and expiry dates cannot be earlier
            // than now; other categories have no limit.
            when (category) {
                CategoryType.DATE_OF_BIRTH -> {
                    datePicker.maxDate = Date().time
                }

                CategoryType.DATE_OF_ISSUE -> {
                    datePicker.maxDate = Date().time
                }

                CategoryType.DATE_OF_EXPIRY -> {
                    datePicker.minDate = Date().time
                }

                else -> {
                }
            }
        }
    }

    /**
     * The picker's month is zero-based, matching Calendar.MONTH. The new text reaches itemList
     * through the watcher, and the calendar keeps the choice for the next dialog.
     */
    private fun initDateChangeListener(
        editText: EditText,
        calendar: Calendar,
    ) = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        calendar.run {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, monthOfYear)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            if (isRTL) {
                editText.setText(FormatUtils.formatDateRTL(calendar.time))
            } else {
                editText.setText(FormatUtils.formatDate(calendar.time))
            }
        }
    }

    private fun populateSpinner(
        valueType: FormValueType,
        spinnerView: Spinner,
        context: Context,
    ) {
        // The blank entry at index 0 is added to a copy, so sexList and countryList stay
        // unchanged; setUpSpinner treats that entry as no selection. Other value types get an
        // empty adapter.
        val arrayAdapter: CustomArrayAdapter =
            when (valueType) {
                FormValueType.SEX ->
                    initAdapterWithList(
                        sexList.toMutableList().apply {
                            add(0, "")
                        },
                        context,
                    )

                FormValueType.COUNTRY ->
                    countryList.toMutableList().run {
                        add(0, "")
                        initCountryAdapterWithList(this, context)
                    }
                else -> CustomArrayAdapter(context, android.R.layout.simple_spinner_dropdown_item, listOf())
            }
        if (valueType == FormValueType.SEX) {
            spinnerView.isFocusable = false
        }
        spinnerView.adapter = arrayAdapter
    }

    private fun initAdapterWithList(contentList: List<String>, context: Context) =
        CustomArrayAdapter(
            context,
            R.layout.simple_spinner_item_white,
            contentList,
            ColorUtils.parse(ThemeInstance.theme.inputTextColor),
            ColorUtils.parse(ThemeInstance.theme.inputBackgroundColor),
        )

    private fun initCountryAdapterWithList(contentList: List<String>, context: Context) =
        CountryArrayAdapter(
            context,
            R.layout.simple_spinner_item_white,
            contentList,
            ColorUtils.parse(ThemeInstance.theme.inputTextColor),
            ColorUtils.parse(ThemeInstance.theme.inputBackgroundColor),
        )

    /**
     * The hint icon takes precedence over the type icon. COUNTRY and SEX put the icon in the
     * separate spinner image view; other types set it as the field's end drawable, where a null
     * icon leaves the current compound drawables in place.
     */
    private fun configureField(
        editText: EditText,
        formField: FormField,
        isActive: Boolean,
        imageView: AppCompatImageView,
    ) {
        editText.apply {
            textDirection = if (isRTL) View.TEXT_DIRECTION_RTL else View.TEXT_DIRECTION_LTR
            val drawable: Drawable? =
                if (getTranslatedTooltipText(formField) != null) {
                    AppCompatResources.getDrawable(context, R.drawable.ic_hint)
                } else {
                    getDrawableType(editText, formField.valueType, isActive)
                }
            if (formField.valueType == FormValueType.COUNTRY ||
                formField.valueType == FormValueType.SEX
            ) {
                imageView.setImageDrawable(drawable)
            } else {
                setEndDrawable(editText, drawable)
            }
        }
    }

    private fun getDrawableType(
        editText: EditText,
        fieldType: FormValueType,
        isActive: Boolean,
    ): Drawable? {
        val drawable =
            when (fieldType) {
                // BOOLEAN and TEXT return null from the function itself, so the !! below only ever
                // sees drawables loaded for the other types.
                FormValueType.BOOLEAN -> {
                    return null
                }

                FormValueType.TEXT -> {
                    return null
                }

                FormValueType.DATE -> {
                    AppCompatResources.getDrawable(editText.context, R.drawable.ic_calendar)
                }

                FormValueType.SEX ->
                    AppCompatResources.getDrawable(
                        editText.context,
                        R.drawable.ic_arrow_down_white
                    )

                FormValueType.COUNTRY ->
                    AppCompatResources.getDrawable(
                        editText.context,
                        R.drawable.ic_arrow_down_white
                    )

                FormValueType.FILE ->
                    AppCompatResources.getDrawable(
                        editText.context,
                        R.drawable.ic_upload_file
                    )
            }
        // Active icons use the secondary text colour as is, inactive ones
        // ColorTransparentUtils.transparentColor70 of it; SRC_IN paints that colour wherever the
        // drawable is opaque, keeping its shape.
        drawable!!.colorFilter =
            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                if (isActive) {
                    ColorUtils.parse(ThemeInstance.theme.secondaryTextColor)
                } else {
                    ColorTransparentUtils.transparentColor70(
                        ColorUtils.getHex(ThemeInstance.theme.secondaryTextColor),
                    )
                },
                BlendModeCompat.SRC_IN,
            )
        return drawable
    }

    private fun setEndDrawable(
        editText: EditText,
        drawable: Drawable?,
    ) {
        // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right slots, so RTL
        // places the end icon on the left by hand; initText's RTL hit test reads slot 0 for the
        // same reason.
        drawable?.also {
            if (isRTL) {
                editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }

            editText.compoundDrawablePadding = 0
            editText.gravity = Gravity.TOP
        }
    }
}
