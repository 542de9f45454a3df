/*
 * Turns a JSON upload response into an UploadedDocument in two stages. decode cleans the parsed
 * DocumentData: it defaults the conclusion, drops unknown document types and unsupported extracted
 * fields, and keeps only three-letter countries. validate then reconciles the conclusion with
 * which side file ids are present and builds the result. The same DocumentData object is changed
 * in place throughout, so each step sees the changes made by the steps before it. OCR data comes
 * from makeOCRResult only for accepting conclusions.
 */
package com.sdk.getidlib.internal

import com.google.gson.Gson
import com.sdk.getidlib.model.app.document.DocumentEnum
import com.sdk.getidlib.model.entity.documents.DocumentData
import com.sdk.getidlib.model.entity.documents.DocumentSidesConclusionEnum

internal class DocumentResponseParser {

    fun decode(jsonData: String): UploadedDocument {
        val data =  Gson().fromJson(jsonData, DocumentData::class.java)
        // A missing conclusion defaults to the literal "ok" before validate compares it with the
        // enum values.
        data.conclusion = data.conclusion ?: "ok"
        // The type is kept only if it equals some DocumentEnum documentName; otherwise it is
        // nulled, so makeOCRResult later finds no document type.
        if (!DocumentEnum.values().any { it.documentName == data.documentType }) {
            data.documentType = null
        }
        val availableFieldNames = FieldType.values().map { it.rawValue }
        // Fields whose fieldType is not a FieldType rawValue are dropped; a list emptied this way
        // is set to null just below.
        data.extractedData = data.extractedData?.filter { it.fieldType in availableFieldNames }?.toMutableList()
        if (data.extractedData?.isEmpty() == true) {
            data.extractedData = null
        }
        // Only a code of exactly three characters survives, uppercased: "xyz" becomes "XYZ", while
        // "xy" or "wxyz" become null.
        data.issuingCountry = if (data.issuingCountry?.length == 3) data.issuingCountry?.uppercase() else null
        return validate(data)
    }

    private fun validate(data: DocumentData): UploadedDocument {
        // Any photoIssues object, even one holding empty lists, forces PHOTO_ISSUES, which the
        // chain below then handles by clearing fileIds.
        if (data.photoIssues != null) {
            data.conclusion = DocumentSidesConclusionEnum.PHOTO_ISSUES.value
        }
        // OK or back-missing stands when a front id exists; with no front it becomes
        // FRONT_SIDE_MISSING if a back exists, else UNKNOWN_SIDES.
        if ((data.conclusion == DocumentSidesConclusionEnum.OK.value) || (data.conclusion == DocumentSidesConclusionEnum.BACK_SIDE_MISSING.value)) {
            if (data.fileIds?.front == null) {
                if (data.fileIds?.back !== null) {
                    data.conclusion = DocumentSidesConclusionEnum.FRONT_SIDE_MISSING.value
                } else {
                    data.conclusion = DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
                }
            }
        } else if (data.conclusion == DocumentSidesConclusionEnum.FRONT_SIDE_MISSING.value) {
            if (data.fileIds?.back == null) {
                data.conclusion = DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
            }
        } else if (data.conclusion == DocumentSidesConclusionEnum.DIFFERENT_DOCUMENTS.value) {
            // DIFFERENT_DOCUMENTS survives only when both front and back ids exist; any missing
            // side turns it into UNKNOWN_SIDES.
            if (data.fileIds?.front != null) {
                if (data.fileIds?.back == null) {
                    data.conclusion = DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
                }
            } else {
                data.conclusion = DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
            }
        } else if (data.conclusion == DocumentSidesConclusionEnum.UNACCEPTABLE_DOCUMENT_TYPE.value) {
            // Rejecting conclusions discard the file ids, so the returned FileIDs carries null for
            // both sides.
            data.fileIds = null
        } else if (data.conclusion == DocumentSidesConclusionEnum.UNACCEPTABLE_COUNTRY.value) {
            data.fileIds = null
            data.issuingCountry = null
        } else if (data.conclusion == DocumentSidesConclusionEnum.PHOTO_ISSUES.value) {
            data.fileIds = null
        } else if (data.conclusion == DocumentSidesConclusionEnum.EXPIRED.value) {
            data.fileIds = null
        } else {
            // Any other conclusion string is recomputed from the ids alone: a front id gives OK,
            // only a back id gives FRONT_SIDE_MISSING, and neither gives UNKNOWN_SIDES.
            if (data.fileIds?.front == null) {
                if (data.fileIds?.back == null) {
                    data.conclusion = DocumentSidesConclusionEnum.UNKNOWN_SIDES.value
                } else {
                    data.conclusion = DocumentSidesConclusionEnum.FRONT_SIDE_MISSING.value
                }
            } else {
                data.conclusion = DocumentSidesConclusionEnum.OK.value
            }
        }

        // Built when either side list is non-null; a null side becomes an empty list, and entries
        // that getDocumentPhotoIssue cannot map are dropped.
        val photoIssues: UploadedDocument.PhotoIssues? = if (data.photoIssues?.front != null || data.photoIssues?.back != null) {
            UploadedDocument.PhotoIssues(
                data.photoIssues?.front?.mapNotNull { DocumentPhotoIssue.getDocumentPhotoIssue(it) } ?: listOf(),
                data.photoIssues?.back?.mapNotNull { DocumentPhotoIssue.getDocumentPhotoIssue(it) } ?: listOf()
            )
        } else {
            null
        }

        // A null conclusion, or one that getConclusion cannot map, falls back to OK.
        val conclusion = data.conclusion?.let { (UploadedDocument.Conclusion.getConclusion(it) ?: UploadedDocument.Conclusion.OK) } ?: UploadedDocument.Conclusion.OK
        // OCR data is only reported for accepted documents
        val ocrResult = if (conclusion == UploadedDocument.Conclusion.OK ||
                    conclusion == UploadedDocument.Conclusion.FRONT_SIDE_MISSING ||
                    conclusion == UploadedDocument.Conclusion.BACK_SIDE_MISSING
        ) {
            makeOCRResult(data)
        } else {
            null
        }

        // FileIDs is always constructed, even when both ids are null.
        return UploadedDocument(
            UploadedDocument.FileIDs(
                front = data.fileIds?.front,
                back = data.fileIds?.back
            ),
            conclusion = conclusion,
            ocrResult = ocrResult,
            photoIssues = photoIssues
        )
    }

    /**
     * Returns null only when there is no country, no recognised document type and no usable field;
     * fields with an unknown type or null content are skipped.
     */
    private fun makeOCRResult(data: DocumentData): OCRResult? {

        val issuingCountry = data.issuingCountry
        val docType = DocumentType.getDocumentType(data.documentType)
        val extractedData = data.extractedData?.mapNotNull { field ->
            val fieldType = FieldType.getFieldType(field.fieldType ?: "")
            val content = field.content

            if (fieldType != null && content != null) {
                FilledField(fieldType, content)
            } else {
                null
            }
        } ?: emptyList()

        return if (issuingCountry != null || docType != null || extractedData.isNotEmpty()) {
            OCRResult(issuingCountry, docType, extractedData)
        } else {
            null
        }
    }
 }
