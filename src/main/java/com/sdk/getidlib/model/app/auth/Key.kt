/*
 * Pairs an sdkKey, empty by default, with an optional customerId.
 */
package com.sdk.getidlib.model.app.auth

import com.sdk.getidlib.helpers.empty

class Key (
    val sdkKey: String = String.empty,
    val customerId: String? = null
): AuthInterface
