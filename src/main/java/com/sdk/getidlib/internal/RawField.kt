/*
 * Field type name and required flag, both nullable.
 */
package com.sdk.getidlib.internal

internal data class RawField(
        val fieldType: String?,
        val required: Boolean?
)
