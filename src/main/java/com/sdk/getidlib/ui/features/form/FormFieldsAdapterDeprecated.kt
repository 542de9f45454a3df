/*
 * Binds each FormField of a profile form to one recycled row. BOOLEAN values become a tappable
 * consent checkbox. Every other value becomes a themed text input that, depending on its value
 * type, opens a date picker, asks the listener for a file, or shows a hint toast. Every edit takes
 * the same path: the view's text or toggle state is written into itemList at the holder's
 * position, then actionListener.onUpdateData is called. Because rows are reused, onBindViewHolder
 * first resets what an earlier item may have left behind (visibility, focusability, touch
 * listener, text watcher) before it sets up the new item. isRTL decides layout and text direction,
 * which side the end icon sits on, the hint icon's hit area and the date format.
 */
package com.sdk.getidlib.ui.features.form

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.graphics.pdf.PdfRenderer
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.recyclerview.widget.RecyclerView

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
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.helpers.multiValidateWithErrorTextView
import com.sdk.getidlib.helpers.ValidationHelper
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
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
 * The row layout comes from RecyclerFormFieldItemMainBinding::inflate, handed to BaseAdapter.
 * isRTL is a val, so the direction is fixed for each adapter instance.
 */
class FormFieldsAdapterDeprecated(val isRTL: Boolean) :
    BaseAdapter<FormField, RecyclerFormFieldItemMainBinding>(RecyclerFormFieldItemMainBinding::inflate) {

    lateinit var countryList: List<String>
    lateinit var sexList: ArrayList<String>

    /**
     * Each validator set is built on first use and then reused for every row, so its error texts
     * come from Localization.translations as they stand at that first use.
     */
    private val emailFieldValidators by lazy {
        ValidationHelper.getEmailFieldValidators(
            invalidErrorMessage = errorFromKey("profileData_form_invalidEmail")
        )
    }
    /**
     * The error text is the translated prefix followed by a fixed English list of the allowed
     * characters.
     */
    private val nameFieldValidators by lazy {
        ValidationHelper.getNameFieldValidators(
            invalidErrorMessage = "${errorFromKey("profileData_form_allowedCharacters")} letters, spaces and hyphens",
        )
    }
    private val numberFieldValidators by lazy {
        ValidationHelper.getNumberFieldValidators(
            invalidErrorMessage = "${errorFromKey("profileData_form_allowedCharacters")} digits, letters and '-'",
        )
    }
    private val phoneNumberFieldValidators by lazy {
        ValidationHelper.getPhoneNumberFieldValidators(
            invalidErrorMessage = errorFromKey("profileData_form_invalidPhone")
        )
    }
    /**
     * Serves CUSTOM and every category that setValidation does not map to its own set.
     */
    private val emptyFieldValidators by lazy {
        ValidationHelper.notEmptyValidator(
            invalidErrorMessage = errorFromKey("profileData_form_emptyRequiredField")
        )
    }

    /**
     * Must be assigned before the first bind. BOOLEAN rows call onUpdateData while binding, and
     * text, date and file rows call it from their listeners.
     */
    lateinit var actionListener: RecyclerActionListener

    /**
     * Holders that are not CommonVH, or whose binding is of another type, are left untouched.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, currentItem: FormField) {
        val itemView = holder.itemView

        (holder as? CommonVH)?.let {
            (it.binding as? RecyclerFormFieldItemMainBinding)?.let { itemBinding ->

                if (currentItem.valueType == FormValueType.BOOLEAN) {
                    itemView.layoutDirection =
                        if (isRTL) {
                            View.LAYOUT_DIRECTION_RTL
                        } else {
                            View.LAYOUT_DIRECTION_LTR
                        }
                    // Each bind writes the item's current value back into itemList and notifies
                    // the listener, so onUpdateData runs once per bound BOOLEAN row even without a
                    // tap.
                    itemList[it.bindingAdapterPosition].value = currentItem.value
                    actionListener.onUpdateData()

                    with(itemBinding) {
                        booleanContainer.show()

                        // Hides the text input so only the checkbox row shows; the else branch
                        // reverses both visibilities.
                        textInputLayout.hide()
                        tvBooleanField.text = currentItem.title

                        booleanContainer.layoutDirection = itemView.layoutDirection

                        tvBooleanField.setTextColor(
                            ColorUtils.parse(ThemeInstance.theme.primaryTextColor)
                        )

                        // toBoolean is true only for "true", ignoring case, so a blank or any
                        // other value starts unchecked.
                        var value = currentItem.value.toBoolean()
                        val ivBooleanField = ivBooleanField
                        val ivBooleanFieldMark = ivBooleanFieldMark

                        changeConsentStateIcon(ivBooleanField, value, ivBooleanFieldMark)
                        // value is captured by the click listener. Each tap flips that local copy,
                        // redraws the icon and stores "true" or "false" at the holder's position
                        // as read at click time.
                        booleanContainer.setOnClickListener { _ ->
                            value = !value
                            changeConsentStateIcon(ivBooleanField, value, ivBooleanFieldMark)
                            itemList[it.bindingAdapterPosition].value = value.toString()
                            actionListener.onUpdateData()
                        }
                    }
                } else {
                    itemBinding.run {
                        // A recycled row that showed a boolean item gets its input layout back.
                        booleanContainer.gone()
                        textInputLayout.show()
                        fileDescription.text =
                            "${Localization.translation(TranslationKey.PROFILEDATA_FORM_ALLOWEDFILEFORMATS)} jpg, png, pdf"
                        fileDescription.setTextColor(ColorUtils.parse(ThemeInstance.theme.secondaryTextColor))

                        textInputLayout.apply {
                            // Optional fields get "(optional)" appended directly to the title,
                            // e.g. "Email(optional)".
                            hint =
                                if (currentItem.isRequired) getTranslatedTitle(
                                    currentItem,
                                    currentItem.category
                                ) else {
                                    "${getTranslatedTitle(currentItem, currentItem.category)}(optional)"
                                }
                            // The hint animation stays on only while the item's value is blank.
                            isHintAnimationEnabled = currentItem.value.isBlank()
                            layoutDirection =
                                if (isRTL) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR

                            setHintTextColor(
                                ColorStateList.valueOf(
                                    ColorUtils.parse(ThemeInstance.theme.inputPlaceholderColor)
                                )
                            )
                            defaultHintTextColor = ColorStateList.valueOf(
                                ColorUtils.parse(ThemeInstance.theme.inputPlaceholderColor)
                            )
                            // States are matched in order: the first entry (not focused) gives
                            // inputBorderColor, and the second (focused) gives
                            // inputActiveBorderColor.
                            setBoxStrokeColorStateList(ColorStateList(
                                arrayOf(
                                    intArrayOf(-android.R.attr.state_focused),
                                    intArrayOf(android.R.attr.state_focused)
                                ),
                                intArrayOf(
                                    ColorUtils.parse(ThemeInstance.theme.inputBorderColor),
                                    ColorUtils.parse(ThemeInstance.theme.inputActiveBorderColor)
                                )
                            ))
                        }

                        if (currentItem.valueType == FormValueType.FILE) {
                            // Shows a preview of a file already chosen for this item; setFileImage
                            // does nothing when file is null.
                            setFileImage(itemBinding, currentItem.file)
                        }

                        with(editTextField) {
                            // A recycled row starts editable and without its last item's touch
                            // listener.
                            isFocusableInTouchMode = true
                            setOnTouchListener(null)

                            setTextColor(ColorUtils.parse(ThemeInstance.theme.inputTextColor))

                            // textCursorDrawable exists only from API 29, so older devices keep
                            // the default cursor colour.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                textCursorDrawable?.colorFilter =
                                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                        ColorTransparentUtils.transparentColor60(ColorUtils.getHex(
                                            ThemeInstance.theme.inputTextColor)), BlendModeCompat.SRC_IN
                                    )
                            }

                            // Rows that already hold a file skip the icon setup. For the others,
                            // the type icon starts active when the value is non-blank.
                            if (currentItem.file == null) {
                                configureField(
                                    this,
                                    currentItem,
                                    currentItem.value.isBlank().not()
                                )
                            }
                            // Of initText, initDate and initFile, only the one matching the value
                            // type does anything, so at most one of them installs a touch listener
                            // on this row.
                            initText(this, currentItem)

                            initDate(
                                this,
                                currentItem.value,
                                currentItem.valueType,
                                currentItem.category,
                                it.bindingAdapterPosition
                            )
                            initFile(
                                this,
                                itemBinding,
                                currentItem.valueType,
                                it.bindingAdapterPosition
                            )

                            // This watcher is attached before the setText calls below, so the
                            // initial value also runs through afterTextChanged. That call marks
                            // the field active and writes the trimmed text back to the item. The
                            // row's last item's watchers go first, its validation watcher with an
                            // empty set of validators.
                            removeTextChangedListener(tag as? TextWatcher)
                            multiValidateWithErrorTextView(emptyArray())
                            // The watcher is kept in the view's tag so the next bind of this row
                            // can remove it. Inside it, bindingAdapterPosition is read when the
                            // text changes, so it follows the holder if the item moves.
                            addTextChangedListener(object : TextWatcher {
                                override fun afterTextChanged(s: Editable?) {
                                    configureField(this@with, currentItem, true)
                                    updateItem(this@with, it.bindingAdapterPosition)
                                }

                                override fun beforeTextChanged(
                                    s: CharSequence?, start: Int, count: Int, after: Int
                                ) {
                                }

                                override fun onTextChanged(
                                    s: CharSequence?, start: Int, before: Int, count: Int
                                ) {
                                }
                            }.also { tag = it })

                            // This covers DATE, FILE, SEX and COUNTRY rows, which are not typed
                            // into here.
                            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                                if (hasFocus && currentItem.valueType != FormValueType.TEXT) {
                                    actionListener.onHideKeyboard()
                                }
                            }

                            // Nationality is shown by its translated country name. Because the
                            // watcher is already attached, that shown name is also what updateItem
                            // writes back to the item.
                            if (currentItem.category == CategoryType.NATIONALITY) {
                                setText(Localization.translatedCountry(currentItem.value))
                            } else {
                                setText(currentItem.value)
                            }

                            // Only required fields get category validators; optional ones keep the
                            // empty set installed above.
                            if (currentItem.isRequired) {
                                multiValidateWithErrorTextView(
                                    validators = setValidation(currentItem),
                                    errorView = itemBinding.textInputLayout
                                )
                            }

                            // Set last, after the text and watcher are in place, so the field
                            // cannot take focus. The touch listener from initFile still receives
                            // taps.
                            if (currentItem.valueType == FormValueType.FILE) {
                                isFocusable = false
                            }
                        }
                    }
                }
            }
        }
    }

    // Falls back to the key itself when no translation exists
    private fun errorFromKey(errorKey: String?): String =
        if (errorKey != null) {
            // A null key, such as a mask without a message, yields the literal GLOBAL_SHARED_ERROR
            // instead of any lookup.
            Localization.translations[errorKey] ?: errorKey
        } else {
            "GLOBAL_SHARED_ERROR"
        }

    /**
     * FIRST_NAME and LAST_NAME join the shared name validators and the field's mask validators
     * into one new array on every call. The other categories reuse a lazily built set.
     */
    private fun setValidation(formField: FormField): Array<InputValidator> = when (formField.category) {
        CategoryType.EMAIL -> emailFieldValidators
        // The mask's regexp and message may both be null; a null message becomes
        // GLOBAL_SHARED_ERROR through errorFromKey.
        CategoryType.FIRST_NAME, CategoryType.LAST_NAME -> nameFieldValidators +
                ValidationHelper.getMaskValidators(
                    formField.mask?.regexp,
                    errorFromKey(formField.mask?.message)
                )

        CategoryType.CUSTOM -> emptyFieldValidators
        CategoryType.PHONE_NUMBER -> phoneNumberFieldValidators
        CategoryType.PERSONAL_NUMBER, CategoryType.DOCUMENT_NUMBER -> numberFieldValidators
        else -> emptyFieldValidators
    }

    /**
     * The when is an expression without else, so it names every CategoryType. CUSTOM and
     * BIRTH_PLACE show the item's own title; all others show a translated label.
     */
    private fun getTranslatedTitle(item: FormField, categoryType: CategoryType) =
        when (categoryType) {
            CategoryType.EMAIL -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_EMAIL)
            CategoryType.FIRST_NAME -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_FIRSTNAME)
            CategoryType.LAST_NAME -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_LASTNAME)
            CategoryType.CUSTOM -> item.title
            CategoryType.PHONE_NUMBER -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PHONE)
            CategoryType.PERSONAL_NUMBER -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_PERSONALNUMBER)
            CategoryType.DOCUMENT_NUMBER -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DOCUMENTNUMBER)
            CategoryType.DATE_OF_BIRTH -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFBIRTH)
            CategoryType.ADDRESS -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_ADDRESS)
            CategoryType.BIRTH_PLACE -> item.title
            CategoryType.NATIONALITY -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_NATIONALITY)
            CategoryType.SEX -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_SEX)
            CategoryType.CITY_OF_RESIDENCE -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_CITYOFRESIDENCE)
            CategoryType.COUNTRY_OF_RESIDENCE -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_COUNTRYOFRESIDENCE)
            CategoryType.DATE_OF_ISSUE -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFISSUE)
            CategoryType.DATE_OF_EXPIRY -> Localization.translation(TranslationKey.PROFILEDATA_FIELDCATEGORIES_DATEOFEXPIRY)
        }

    /**
     * Returns a hint only for TEXT fields with displayHint set. A CUSTOM field gets its own hint,
     * translated when a translation exists. A DOCUMENT_NUMBER field gets a translation looked up
     * under a key built from its camel-cased fieldType. Everything else yields null, which means
     * no hint icon in configureField and no toast listener in initText.
     */
    private fun getTranslatedTooltipText(item: FormField): String? {
        if (item.valueType != FormValueType.TEXT) {
            return null
        }
        if (item.displayHint) {
            // A CUSTOM field with an empty hint falls through to the when below and gets null.
            if (item.category == CategoryType.CUSTOM && item.hint.isNullOrEmpty().not()) {
                return Localization.translations[item.hint] ?: item.hint
            }
            if (item.displayHint) {
                return when (item.category) {
                    CategoryType.DOCUMENT_NUMBER -> Localization.translations["profileData_fieldHints_${
                        item.fieldType?.toCamelCase()
                    }"]

                    else -> null
                }
            }
        }
        return null
    }

    /**
     * Picks the decoder by a substring anywhere in the path, so "jpg" and "png" are tested before
     * "pdf". A PDF preview shows its first page, and a PDF that renders no page clears the image.
     * Any other path leaves the image unchanged.
     */
    private fun setFileImage(itemBinding: RecyclerFormFieldItemMainBinding, file: File?) {
        file?.let {
            if (it.path.contains("jpg") || it.path.contains("png")) {
                val bitmap = BitmapFactory.decodeFile((file).path)
                itemBinding.fileImage.setImageBitmap(bitmap)
            } else if (it.path.contains("pdf")) {
                val dstBmp = pdfToBitmap(itemBinding.root.context, file)
                itemBinding.fileImage.setImageBitmap(dstBmp?.firstOrNull())
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initFile(
        editText: EditText,
        itemBinding: RecyclerFormFieldItemMainBinding,
        valueType: FormValueType,
        adapterPosition: Int
    ) {
        if (valueType != FormValueType.FILE) {
            return
        }
        // The allowed-formats text is made visible only for FILE rows.
        with(itemBinding.fileDescription) { show() }

        // On finger-up the text is cleared, which runs the watcher and empties the stored value.
        // Then the listener is asked for a file for adapterPosition, which was captured at bind
        // time. Returning false lets the EditText handle the event as usual.
        editText.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                editText.setText(String.empty)
                actionListener.getFile(adapterPosition)
                v.performClick()
            }
            false
        }
    }

    /**
     * Renders every page into an ARGB_8888 bitmap scaled by densityDpi / 72 in integer arithmetic,
     * since PDF page sizes are in points of 1/72 inch. At 420 dpi the factor is 5, so a
     * 612-point-wide page becomes 3060 pixels wide. An Exception returns the pages rendered so
     * far, possibly none; an OutOfMemoryError returns null.
     */
    private fun pdfToBitmap(context: Context, pdfFile: File): ArrayList<Bitmap>? {
        val bitmaps = ArrayList<Bitmap>()
        try {
            val renderer =
                PdfRenderer(ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY))

            val pageCount = renderer.pageCount

            for (i in 0 until pageCount) {
                val page = renderer.openPage(i)

                val width = context.resources.displayMetrics.densityDpi / 72 * page.width
                val height = context.resources.displayMetrics.densityDpi / 72 * page.height

                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)

                bitmaps.add(bitmap)
                // Each page is closed before the next is opened, because PdfRenderer allows only
                // one open page at a time.
                page.close()
            }
            renderer.close()

        } catch (ex: Exception) {
            ex.printStackTrace()
        } catch (ex: OutOfMemoryError) {
            ex.printStackTrace()
            return null
        }
        return bitmaps
    }

    /**
     * Swaps between the active and inactive checkbox drawables, tinted from the primary button
     * colour; addTint also receives isChecked. The mark on top takes the button text colour, and
     * its visibility follows isChecked.
     */
    private fun changeConsentStateIcon(
        iconView: AppCompatImageView,
        isChecked: Boolean,
        ivMark: AppCompatImageView
    ) {
        val icon: Drawable? = AppCompatResources.getDrawable(
            iconView.context,
            if (isChecked) R.drawable.ic_cb_main_active else R.drawable.ic_cb_main_inactive
        )
        icon?.addTint(
            ColorUtils.getHex(ThemeInstance.theme.primaryButtonBackgroundColor),
            isChecked
        )
        iconView.setImageDrawable(icon)

        ivMark.drawable.setTint(ColorUtils.parse(ThemeInstance.theme.primaryButtonTextColor))
        ivMark.setVisibility(isChecked)
    }

    /**
     * Stores the trimmed text, so "  Anna " becomes "Anna" while the field itself keeps the
     * spaces; null text becomes an empty string.
     */
    private fun updateItem(editText: EditText, position: Int) {
        itemList[position].value = editText.text?.toString().orEmpty().trim()
        actionListener.onUpdateData()
    }

    /**
     * Installs a touch listener only for TEXT fields that have a hint. A finger-up on the hint
     * icon shows the hint as a long toast and consumes the event. Every other event goes to
     * performClick, and its result is returned.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initText(editText: EditText, formField: FormField) {
        if (formField.valueType != FormValueType.TEXT) {
            return
        }
        val tooltipText = getTranslatedTooltipText(formField)
        if (tooltipText != null) {
            editText.setOnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // rawX is in screen coordinates, so the hit bounds are built from the view's
                    // screen position.
                    val initialDrawBoundary = v.screenLocation[0]
                    // In RTL the hint icon sits at index 0 (see setEndDrawable). A tap counts when
                    // it lands within paddingStart plus the icon width of the view's left edge.
                    if (isRTL) {
                        //for rtl right to left
                        if (event.rawX <= initialDrawBoundary + v.paddingStart + (editText.compoundDrawables[0]?.bounds?.width()
                                ?: 0)
                        ) {
                            val toast = Toast.makeText(editText.context, tooltipText, Toast.LENGTH_LONG)
                            toast.show()
                            return@setOnTouchListener true
                        }

                    } else {
                        // In LTR the icon sits at index 2. With the view at screen x 40, right
                        // 1000, paddingEnd 16 and a 48-pixel icon, the bound is 40 + 1000 - 16 =
                        // 1024, so taps with rawX of 976 or more show the hint.
                        val drawEndXCoord = initialDrawBoundary + editText.right - v.paddingEnd
                        if (event.rawX >= drawEndXCoord - (editText.compoundDrawables[2]?.bounds?.width()
                                ?: 0)
                        ) {
                            val toast = Toast.makeText(editText.context, tooltipText, Toast.LENGTH_LONG)
                            toast.show()
                            return@setOnTouchListener true
                        }
                    }
                }
                v.performClick()
            }
        }
    }

    /**
     * Applies only to DATE fields. A stored value is parsed with FormatUtils.convertDate; if that
     * yields a date, it is shown in the LTR or RTL format and written back to the item. A value
     * that yields null or throws skips this step, and the picker starts from the current date.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun initDate(
        editText: EditText,
        value: String?,
        valueType: FormValueType,
        category: CategoryType,
        position: Int
    ) {
        if (valueType != FormValueType.DATE) {
            return
        }

        val calendar: Calendar = Calendar.getInstance()
        try {
            if (value.isNullOrEmpty().not()) {
                val date = FormatUtils.convertDate(value)
                if (date != null) {
                    calendar.time = date
                    if (isRTL) {
                        editText.setText(FormatUtils.formatDateRTL(date))
                    } else {
                        editText.setText(FormatUtils.formatDate(date))
                    }
                    updateItem(editText, position)
                }
            }
        } catch (e: Exception) {
        }

        // The calendar is shared by every dialog built here and is updated by the date listener,
        // so reopening starts at the last chosen date. A new dialog is built on each touch event
        // but shown only on finger-up; returning false passes the event on.
        editText.setOnTouchListener { v, event ->
            val datePicker = initDatePickerDialog(editText, calendar, category)
            if (event.action == MotionEvent.ACTION_UP) {
                datePicker.show()
                // Button texts are set after show because an AlertDialog creates its buttons then.
                // The labels come from android.R.string.cancel and ok through
                // getLocaleStringResource1.
                datePicker.getButton(DatePickerDialog.BUTTON_NEGATIVE).text =
                    getLocaleStringResource1(datePicker.context, android.R.string.cancel)
                datePicker.getButton(DatePickerDialog.BUTTON_POSITIVE).text =
                    getLocaleStringResource1(datePicker.context, android.R.string.ok)
                v.performClick()
            }
            false
        }
    }

    private fun initDatePickerDialog(
        editText: EditText,
        calendar: Calendar,
        category: CategoryType
    ): DatePickerDialog {
        val dialog = DatePickerDialog(
            editText.context,
            initDateChangeListener(editText, calendar),
            calendar[Calendar.YEAR],
            calendar[Calendar.MONTH],
            calendar[Calendar.DAY_OF_MONTH]
        )
        // Birth and issue dates cannot be later than now, and expiry dates cannot be earlier;
        // other categories get no limit.
        when (category) {
            CategoryType.DATE_OF_BIRTH -> dialog.datePicker.maxDate = Date().time
            CategoryType.DATE_OF_ISSUE -> dialog.datePicker.maxDate = Date().time
            CategoryType.DATE_OF_EXPIRY -> dialog.datePicker.minDate = Date().time
            else -> null
        }

        return dialog
    }

    /**
     * DatePicker months are zero-based like Calendar.MONTH, so they are stored as is. The setText
     * here runs the row's watcher, which stores the formatted date in the item.
     */
    private fun initDateChangeListener(
        editText: EditText,
        calendar: Calendar
    ) = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = monthOfYear
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        if (isRTL) {
            editText.setText(FormatUtils.formatDateRTL(calendar.time))
        } else {
            editText.setText(FormatUtils.formatDate(calendar.time))
        }
    }

    /**
     * A hint icon takes precedence over the type icon, and isActive affects only the type icon's
     * tint.
     */
    private fun configureField(
        editText: EditText,
        formField: FormField,
        isActive: Boolean
    ) {
        editText.textDirection = if (isRTL) {
            View.TEXT_DIRECTION_RTL
        } else {
            View.TEXT_DIRECTION_LTR
        }

        val toolTipText = getTranslatedTooltipText(formField)
        val drawable = if (toolTipText != null) {
            val drawable = AppCompatResources.getDrawable(editText.context, R.drawable.ic_hint)
            drawable
        } else {
            getDrawableType(editText, formField.valueType, isActive)
        }

        setEndDrawable(editText, drawable)
    }

    /**
     * FormValueType is matched exhaustively, and TEXT and BOOLEAN get no icon. The active icon
     * uses secondaryTextColor; the inactive one uses that colour passed through
     * transparentColor70. Both use SRC_IN, so the icon's shape keeps its alpha and takes the
     * colour.
     */
    private fun getDrawableType(
        editText: EditText,
        fieldType: FormValueType,
        isActive: Boolean
    ): Drawable? {
        val drawableRes = when (fieldType) {
            FormValueType.TEXT -> null
            FormValueType.DATE -> R.drawable.ic_calendar
            FormValueType.SEX, FormValueType.COUNTRY -> R.drawable.ic_arrow_down_white
            FormValueType.FILE -> R.drawable.ic_upload_file
            FormValueType.BOOLEAN -> null
        }
        drawableRes?.let {
            val drawable = AppCompatResources.getDrawable(editText.context, it)
            drawable!!.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                if (isActive) ColorUtils.parse(ThemeInstance.theme.secondaryTextColor) else {
                    ColorTransparentUtils.transparentColor70(ColorUtils.getHex(ThemeInstance.theme.secondaryTextColor))
                }, BlendModeCompat.SRC_IN
            )
            return drawable
        }
        return null
    }

    /**
     * The icon goes on the left in RTL and on the right otherwise, replacing all four compound
     * drawables. A null drawable leaves the current ones in place.
     */
    private fun setEndDrawable(editText: EditText, drawable: Drawable?) {
        if (drawable != null) {
            if (isRTL) {
                editText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            } else {
                editText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
            }
        }
    }
}
