/*
 * Helpers for reformatting strings and reading string resources.
 */
package com.sdk.getidlib.utils

import android.content.Context
import android.content.res.Configuration

fun String.toCamelCase(): String {
    val sb = StringBuilder()
    var nextCapital = false
    for (i in 0 until this.length) {
        if (Character.isLetter(this[i])) {
            sb.append(if (nextCapital) Character.toUpperCase(this[i]) else this[i])
            nextCapital = false
        } else {
            nextCapital = true
        }
    }
    return sb.toString()
}

fun getLocaleStringResource1(context: Context, resourceId: Int): String {
    val result: String
    val config = Configuration(context.resources.configuration)
    result = context.createConfigurationContext(config).getText(resourceId).toString()
    return result
}
