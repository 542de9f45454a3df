/*
 * Front-side presenter that adds no behaviour of its own: it hands the three repositories to
 * FrontPhotoDocumentPresenterMain and inherits everything from it.
 */
package com.sdk.getidlib.presentation.features.photo_document

import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository

internal class FrontPhotoDocumentPresenter(
    documentTypeRepository: DocumentTypeRepository,
    formRepository: FormRepository,
    setupRepository: SetupRepository
) : FrontPhotoDocumentPresenterMain(
    documentTypeRepository,
    formRepository,
    setupRepository) {
    
}
