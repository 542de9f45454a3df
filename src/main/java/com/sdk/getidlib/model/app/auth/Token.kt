/*
 * The ready-token way to authorise: a jwt string, empty by default.
 */
package com.sdk.getidlib.model.app.auth

import com.sdk.getidlib.helpers.empty

class Token(
    val jwt: String = String.empty
): AuthInterface
