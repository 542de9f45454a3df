/*
 * Immutable data classes model an application as one wrapper around metadata, fields, documents
 * and faces, with equality and copying supplied by the data classes. Fields are a sealed pair of
 * custom and regular entries, so a `when` over them can be exhaustive.
 */
package com.sdk.getidlib.internal

/// Describes in schematic form the file structure of the überapplication
data class Application(val application: Application_2) {

    data class Application_2(val metadata: Metadata,
                             val fields: List<Field>,
                             val documents: List<Document>,
                             val faces: List<Face>) {

        /**
         * Overrides the generated text so that logs print the name "Application" instead of
         * "Application_2".
         */
        override fun toString(): String =
            "Application(metadata=$metadata, fields=$fields, documents=$documents, faces=$faces)"

        data class Document(val issuingCountry: String?,
                            val images: Images,
                            val fromGallery: Boolean) {

            /**
             * A front image is always required, while the back may be null.
             */
            data class Images(val front: String, val back: String?)
        }

        data class Face(val kind: Kind,
                        val fileId: String,
                        val signature: String?) {

            /// Type of `Face`
            enum class Kind {
                SELFIE,
                VIDEO,
                LIVENESS_VIDEO,
                LIVENESS_FULL_FACE
            }
        }

        sealed class Field {

            /**
             * Content type and content are free strings, with no check that they agree.
             */
            data class CustomField(val category: String, val contentType: String, val content: String): Field()

            data class RegularField(val fieldType: FieldType, val content: String): Field()
        }

        /**
         * Labels and external id may be null, while flow name and locale are required.
         */
        data class Metadata(val flowName: String,
                            val labels: Map<String, String>?,
                            val externalId: String?,
                            val selectedLocale: String)
    }
}
