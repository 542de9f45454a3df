/*
 * A form field reduced to whether it must be filled.
 */
package com.sdk.getidlib.internal

data class FormField(val required: Boolean)
