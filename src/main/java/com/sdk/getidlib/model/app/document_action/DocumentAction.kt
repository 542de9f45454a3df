/*
 * Holds one mutable action type string, empty by default; actionType is a read-only getter that
 * always returns its current value.
 */
package com.sdk.getidlib.model.app.document_action

import com.sdk.getidlib.helpers.empty

class DocumentAction(documentActionType: String = String.empty) {
    var documentActionType: String = documentActionType
        get() = field
        set(value) {
            field = value
        }

    val actionType
        get() = documentActionType
}
