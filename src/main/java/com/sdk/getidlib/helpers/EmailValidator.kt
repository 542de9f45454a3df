package com.sdk.getidlib.helpers

import android.util.Patterns

/**
 * Checks an e-mail address against Android's e-mail pattern.
 */
object EmailValidator {
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}
