/*
 * Forwards each TextWatcher event, arguments in the same order, to its matching lambda;
 * multiValidateWithErrorTextView passes only afterChanged, so validation reruns once per finished
 * edit.
 */
package com.sdk.getidlib.helpers

import android.text.Editable
import android.text.TextWatcher

/**
 * Adapts TextWatcher to optional lambdas. A callback left null does nothing, so callers pass only
 * the events they handle.
 */
class SimpleTextWatcher(
    private val beforeTextChanged: ((s: CharSequence, start: Int, count: Int, after: Int) -> Unit)? = null,
    private val onTextChanged: ((s: CharSequence, start: Int, before: Int, count: Int) -> Unit)? = null,
    private val afterChanged: ((s: Editable) -> Unit)? = null
) : TextWatcher {

    /**
     * Android calls this before the edit: count characters from start are about to be replaced by
     * after new ones.
     */
    override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        beforeTextChanged?.invoke(charSequence, start, count, after)
    }

    override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        onTextChanged?.invoke(charSequence, start, before, count)
    }

    /**
     * Edits made to the Editable inside the lambda fire this watcher again.
     */
    override fun afterTextChanged(editable: Editable) {
        afterChanged?.invoke(editable)
    }

}
