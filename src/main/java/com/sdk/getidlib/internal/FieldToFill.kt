/*
 * Pairs a field type with a flag that says whether the field is required.
 */
package com.sdk.getidlib.internal

internal data class FieldToFill(
    val fieldType: FieldType,
    val required: Boolean,
)
