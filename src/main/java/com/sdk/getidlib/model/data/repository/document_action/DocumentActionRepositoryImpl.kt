/*
 * Returns the injected DocumentActionState itself, so every caller reads and changes the same
 * shared instance.
 */
package com.sdk.getidlib.model.data.repository.document_action

import com.sdk.getidlib.model.data.cache.runtime.DocumentActionState

class DocumentActionRepositoryImpl(
    private val documentActionState: DocumentActionState
) : DocumentActionRepository {

    override fun getDocumentActionState(): DocumentActionState = documentActionState

}
