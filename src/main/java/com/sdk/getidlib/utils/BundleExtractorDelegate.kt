/*
 * Lazily computes a delegated property from its owner on first read and caches the result; a write
 * replaces the cached value so the initializer is then skipped.
 */
package com.sdk.getidlib.utils

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BundleExtractorDelegate<R, T>(
    private val initializer: (R) -> T
) : ReadWriteProperty<R, T> {

    // EMPTY marks a value that has not been computed yet
    private var value: Any? = EMPTY

    override fun setValue(thisRef: R, property: KProperty<*>, value: T) {
        this.value = value
    }
    override fun getValue(thisRef: R, property: KProperty<*>): T {
        // Comparing against the sentinel rather than null lets a computed null stay cached.
        if (value === EMPTY) {
            value = initializer(thisRef)
        }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }
    private object EMPTY
}
