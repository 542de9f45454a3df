/*
 * Maps a test configuration name to a ready-made Configuration for tests. makeForTests hands the
 * name to getConfiguration, which compares it with the names of the nested enum constants and
 * builds the matching ordered list of FlowItem steps. A matching name yields a Configuration
 * holding that same name, the steps, and the default flow settings and styles. A name that matches
 * no constant yields null.
 */
package com.sdk.getidlib.internal

import com.sdk.getidlib.internal.Configuration.Document
import com.sdk.getidlib.internal.Configuration.Form
import com.sdk.getidlib.internal.Configuration.Selfie
import com.sdk.getidlib.internal.Configuration.Thanks
import com.sdk.getidlib.internal.Configuration.Welcome
import com.sdk.getidlib.internal.TestConfigurationName.TestConfigurationName.*

class TestConfigurationName {
    companion object {
        /**
         * Internal visibility keeps this entry point within the module; it adds nothing beyond
         * delegating to getConfiguration.
         */
        internal fun makeForTests(name: String): Configuration? {
            return getConfiguration(name)
        }

        // Builds the predefined flow for a known test configuration name, or null for an unknown one.
        private fun getConfiguration(name: String): Configuration? {
            // Matching is exact and case-sensitive on the enum constant names, since the enum's
            // toString returns the constant name; for example "documentSelfieThanks" takes the
            // first branch while "DocumentSelfieThanks" falls to else.
            val flow = when (name) {
                documentSelfieThanks.toString(),
                -> {
                    listOf(
                        FlowItem.Document(Document(true, true, true, listOf(CountryDocumentTypes("EST", listOf(
                            DocumentType.PASSPORT, DocumentType.ID_CARD))))),
                        FlowItem.Selfie(Selfie(true)),
                        FlowItem.Thanks(Thanks()),
                    )
                }

                welcomeDocumentSelfieThanks.toString(),
                -> {
                    listOf(
                        FlowItem.Welcome(Welcome()),
                        FlowItem.Document(Document(true, false, false)),
                        FlowItem.Selfie(Selfie(true)),
                        FlowItem.Thanks(Thanks()),
                    )
                }

                welcomeDocumentSelfieFormThanks.toString(),
                -> {
                    listOf(
                        FlowItem.Welcome(Welcome()),
                        FlowItem.Document(Document(true, false, false)),
                        FlowItem.Selfie(Selfie(true)),
                        FlowItem.Form(Form(listOf(
                            FieldToFill(FieldType.FIRST_NAME, true),
                            FieldToFill(FieldType.LAST_NAME, true),
                            FieldToFill(FieldType.DATE_OF_BIRTH, true),
                        ))),
                        FlowItem.Thanks(Thanks()),
                    )
                }

                welcomeDocumentChoiceDocumentFromGallerySelfieThanks.toString(),
                -> {
                    listOf(
                        FlowItem.Welcome(Welcome()),
                        FlowItem.Document(Document(true, true, true, listOf(CountryDocumentTypes("EST", listOf(
                            DocumentType.PASSPORT, DocumentType.ID_CARD))))),
                        FlowItem.Selfie(Selfie(true)),
                        FlowItem.Thanks(Thanks()),
                    )
                }

                selfieDocumentNoGuides.toString(),
                -> {
                    // This flow and the next have only two steps, selfie before document, with no
                    // Welcome or Thanks step.
                    listOf(
                        FlowItem.Selfie(Selfie(false)),
                        FlowItem.Document(Document(false, false, false)),
                    )
                }

                documentSelfieNoGuidesButAllowedFromGallery.toString(),
                -> {
                    listOf(
                        FlowItem.Selfie(Selfie(false)),
                        FlowItem.Document(Document(false, false, true)),
                    )
                }

                else -> null
            }
            // Every listed branch builds a non-empty list, so the null result here comes only from
            // the else branch.
            return if (flow.isNullOrEmpty()) {
                null
            } else {
                Configuration(name, flow, FlowSettings.default, FlowStyles.default)
            }
        }
    }


    // The constant names double as the strings callers pass to makeForTests, so renaming a
    // constant changes which names are accepted.
    enum class TestConfigurationName {
        documentSelfieThanks,
        welcomeDocumentSelfieThanks,
        welcomeDocumentSelfieFormThanks,
        welcomeDocumentChoiceDocumentFromGallerySelfieThanks,
        selfieDocumentNoGuides,
        documentSelfieNoGuidesButAllowedFromGallery
    }
}
