/*
 * Abstract layer with no members of its own; it passes its three repositories to
 * BasePhotoDocumentPresenterMain, and BackPhotoDocumentPresenterMain builds on it.
 */
package com.sdk.getidlib.presentation.features.photo_document

import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal abstract class BasePhotoDocumentPresenter(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : BasePhotoDocumentPresenterMain(documentTypeRepository, formRepository, setupRepository)
