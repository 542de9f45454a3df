/*
 * Links an EditText to the one before it so that deleting past the start of a field carries on
 * into the earlier field; the listener is set on the later field and acts only on delete key-down
 * events.
 */
package com.raldalor.platform.util

import android.view.KeyEvent
import android.view.View
import android.widget.EditText

class GenericKeyEvent(private val currentView: EditText, private val previousView: EditText?) :
    View.OnKeyListener {

    // Backspace on an empty field clears the previous field and moves focus back to it
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        if (event != null) {
            // Only key-down is handled, so the matching key-up and every other key return false
            // and reach the EditText as usual.
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (currentView.text.isEmpty()) {
                        previousView?.text = null
                        previousView?.requestFocus()
                        // Returning true consumes the delete; with a null previousView nothing
                        // changes but the key is still consumed.
                        return true
                    }
                    return false
                } else {
                    return false
                }
            } else {
                return false
            }
        }
        return false
    }

}
