/*
 * Tells whether a URL ends in '/'; an empty string throws IllegalArgumentException.
 */
package com.sdk.getidlib.utils

fun containTrailingSlash(inputUrl: String): Boolean {
    require(inputUrl.isNotEmpty())
    return inputUrl.last() == '/'
}
