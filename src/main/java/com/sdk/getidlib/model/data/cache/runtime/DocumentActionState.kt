/*
 * Holds one document action type string in memory, which starts as String.empty and is reset to it
 * by clean().
 */
package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.helpers.empty

class DocumentActionState {
    var documentActionType: String = String.empty
        @Suppress("RedundantSetter")
        set(value) {
            field = value
        }

    fun clean() {
        documentActionType = String.empty
    }
}
