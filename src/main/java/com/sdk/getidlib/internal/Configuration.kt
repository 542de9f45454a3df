/*
 * Holds a named configuration: its list of flow items, settings and optional styles, plus nested
 * holders for per-step options such as liveness servers, form fields, video limits and document
 * choices.
 */
package com.sdk.getidlib.internal

internal data class Configuration(
    val name: String,
    val flow: List<FlowItem>,
    val settings: FlowSettings,
    val styles: FlowStyles?
) {

    data class Liveness(
        val servers: List<String>,
        val jwt: String
    )

    data class Form(
        val fields: List<FieldToFill>
    )

    data class Video(
        val maxVideoDuration: Int,
        val phrases: List<String>
    )

    /**
     * The last two parameters default to null, so callers may omit them.
     */
    data class Document(
        val showGuide: Boolean,
        val showDocumentChoice: Boolean,
        val allowFromGallery: Boolean,
        val countriesDocumentTypes: List<CountryDocumentTypes>? = null,
        val defaultFrameShape: String? = null
    )
    /**
     * These step classes carry no fields.
     */
    class Welcome
    data class Selfie(val showGuide: Boolean)
    class Consent
    class Signature
    class Thanks
    class DataCheck
}
