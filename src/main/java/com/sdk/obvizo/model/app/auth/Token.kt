package com.sdk.obvizo.model.app.auth

import com.sdk.obvizo.helpers.empty

/**
 * JWT credential for AuthInterface. It defaults to String.empty when none is given.
 */
class Token(
    val jwt: String = String.empty
): AuthInterface
