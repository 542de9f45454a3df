/*
 * Concrete back-side presenter with no members of its own; it passes its three repositories to
 * BackPhotoDocumentPresenterMain, which holds all the back-photo behaviour.
 */
package com.sdk.getidlib.presentation.features.photo_document

import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class BackPhotoDocumentPresenter(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : BackPhotoDocumentPresenterMain(documentTypeRepository, formRepository, setupRepository)
