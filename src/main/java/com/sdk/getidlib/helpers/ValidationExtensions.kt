/*
 * Validates an EditText against ordered validators and shows the first failure in a separate error
 * view or in the field's TextInputLayout. A validate closure runs each InputValidator through
 * String.isValid, then hands the outcome to handleErrorMessage and to the optional callback. In
 * watching mode that closure runs after each text change, and its watcher is kept in a weak map
 * keyed by the field, so a later call on the same field can replace it.
 */
package com.sdk.getidlib.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.text.TextWatcher
import android.view.View
import android.view.ViewParent
import android.widget.EditText
import android.widget.TextView
import com.google.android.material.textfield.TextInputLayout
import java.util.WeakHashMap

/**
 * Hold empty string value
 */
val String.Companion.empty: String
    get() = ""

/**
 * Gives Java callers a function named emptyString that returns the same value as the empty
 * property.
 */
@JvmName("emptyString")
fun String.Companion.getEmpty(): String = empty

/**
 * Hold space string value
 */
val String.Companion.space: String
    get() = " "

/** The validation watcher each field carries, so validating a reused field replaces it. */
private val validationWatchers = WeakHashMap<EditText, TextWatcher>()

/**
 * Validates the text against the validators in order and shows the first failing message.
 * Runs once and returns the result when [justTriggerValidation] is true; otherwise
 * validates on every text change and returns null.
 */
fun EditText.multiValidateWithErrorTextView(
    validators: Array<InputValidator>, errorView: View? = null,
    errorViewContainer: View? = null,
    justTriggerValidation: Boolean = false,
    onValidationDone: ((hasErrors: Boolean) -> Unit)? = null
): Boolean? {
    // A field watched again, or with no validators, first loses the watcher of an earlier call.
    if (!justTriggerValidation) removeTextChangedListener(validationWatchers.remove(this))
    // With no validators nothing is validated or attached; in watching mode the earlier watcher is
    // already removed, so the field ends up unwatched.
    if (validators.isEmpty())
        return null

    lateinit var validate: () -> Boolean

    validate = fun(): Boolean {
        var hasError = false
        var errorMessage: String = String.empty

        for (iv in validators) {
            // The text is read on every run, so the watcher checks the current content; with two
            // failing validators only the first one's message is shown.
            val result = text.toString().isValid(iv.validator).first
            if (!result) {
                errorMessage = iv.errorMessage
                hasError = true
                break
            }
        }
        // parent is the EditText's own parent, and handleErrorMessage uses it only when errorView
        // is null.
        handleErrorMessage(hasError, errorMessage, errorView, errorViewContainer, parent)
        onValidationDone?.invoke(hasError)
        return !hasError
    }

    return if (justTriggerValidation)
        validate()
    else {
        // The watcher is stored as it is added, so the next watching call on this field removes
        // exactly this one.
        addTextChangedListener(SimpleTextWatcher(afterChanged = { validate() }).also { validationWatchers[this] = it })
        null
    }
}

/**
 * When there is an error and errorView is a TextView, the message is set and its container fades
 * in over 250 ms, becoming visible as the fade starts. When clearing, the container fades out and
 * is hidden, and the text is emptied at the end. With no errorView, the parent or grandparent
 * TextInputLayout shows the error.
 */
fun handleErrorMessage(
    hasError: Boolean,
    errorMessage: String,
    errorView: View?,
    errorViewContainer: View?,
    parent: ViewParent
) {
    if (hasError) {
        if (errorView != null) {
            if (errorView is TextView) {
                errorView.text = errorMessage
                errorViewContainer?.animate()?.alpha(1.0f)?.setDuration(250)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            errorView.text = errorMessage
                            errorViewContainer?.visible()
                        }
                    })
            } else if (errorView is TextInputLayout) {
                errorView.error = errorMessage
            }
        } else {
            if (parent is TextInputLayout) {
                parent.error = errorMessage
            } else if (parent.parent is TextInputLayout) {
                (parent.parent as TextInputLayout).error = errorMessage
            }
        }
    } else {
        if (errorView != null) {
            if (errorView is TextView) {
                errorViewContainer?.animate()?.alpha(0.0f)?.setDuration(250)
                    ?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            errorViewContainer?.gone()
                            errorView.text = String.empty
                        }
                    })
            } else if (errorView is TextInputLayout) {
                errorView.error = String.empty
            }
        } else {
            if (parent is TextInputLayout) {
                parent.error = null
            } else if (parent.parent is TextInputLayout) {
                (parent.parent as TextInputLayout).error = null
            }
        }
    }
}


/**
 * Returns false paired with errorMessage when the validator rejects the string, otherwise true
 * paired with null; the validate closure reads only the Boolean.
 */
fun String.isValid(
    validator: (s: String) -> Boolean,
    errorMessage: String = "Invalid input"
): Pair<Boolean, String?> = if (!validator(this)) false to errorMessage else true to null
