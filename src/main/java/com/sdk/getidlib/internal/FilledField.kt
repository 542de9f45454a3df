/*
 * Pairs a field's type with its text content, compared by value as a data class.
 */
package com.sdk.getidlib.internal

data class FilledField(val fieldType: FieldType, val content: String)
