/*
 * Creates Fragment property delegates that read a typed value from the fragment's arguments Bundle
 * on first access, falling back to a default and rejecting a stored value of another type.
 */
@file:JvmName("BundleExtractorDelegateKt")

package com.sdk.getidlib.utils

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

inline fun <reified T> argument(key: String, defaultValue: T? = null): ReadWriteProperty<Fragment, T> =
    BundleExtractorDelegate<Fragment, T> { thisRef ->
        extractFromBundle(thisRef.arguments, key, defaultValue)
    }

inline fun <reified T> extractFromBundle(bundle: Bundle?, key: String, defaultValue: T? = null): T {
    val result = bundle?.get(key) ?: defaultValue
    // Null passes this check; a present value of another type, e.g. an Int read as a String,
    // throws.
    if (result != null && result !is T) {
        throw ClassCastException("Property $key has different class type")
    }
    return result as T
}
