/*
 * Gives access to the shared runtime DocumentActionState.
 */
package com.sdk.getidlib.model.data.repository.document_action

import com.sdk.getidlib.model.data.cache.runtime.DocumentActionState

interface DocumentActionRepository {
    fun getDocumentActionState(): DocumentActionState
}
