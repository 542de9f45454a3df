/*
 * One form field as the user edits it: its value type, category, value or file, hint and mask,
 * plus error and display state. It travels in a parcel.
 */
package com.sdk.getidlib.model.app.form

import android.os.Parcelable
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.entity.documents.Mask
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File
import java.util.UUID

@Parcelize
data class FormField(
    var title: String = "Title",
    var valueType: FormValueType = FormValueType.TEXT,
    var category: CategoryType = CategoryType.CUSTOM,
    var fieldType: String? = String.empty,
    var file: File? = null,
    var value: String = String.empty,
    var isRequired: Boolean = true,
    var displayHint: Boolean = false, // hide/show toggle
    var hint: String? = null,
    var mask: Mask? = null,
    var isError: Boolean? = null,
) : Parcelable {
    /**
     * Declared outside the constructor and not parcelled, so copy() or unparcelling gives a new
     * random id, and equals ignores it.
     */
    @IgnoredOnParcel
    var id = UUID.randomUUID().toString()
}
