/*
 * Models the screens of a verification flow as sealed types, with screens that need data carrying
 * a matching Input payload and Output types holding what a screen hands back. The three
 * hierarchies are nested in one holder class and share names screen by screen, so Screen.Form
 * pairs with Input.Form and Output.Form.
 */
package com.sdk.getidlib.internal

internal class UI {

    /**
     * Screens declared without a constructor argument, such as Selfie or Thanks, receive no input
     * payload.
     */
    sealed class Screen {
        sealed class Loading(val input: Input.Loading)

        sealed class Liveness(val input: Input.Liveness)
        sealed class AnimatedGuide(val input: Input.AnimatedGuide) : Screen()
        sealed class Selfie : Screen()
        sealed class Video(val input: Input.Video)

        sealed class DocumentTypeChoice(val input: Input.DocumentTypeChoice)
        sealed class DocumentSourceChoice : Screen()

        sealed class DocumentPhoto(val input: Input.DocumentPhoto)
        sealed class DocumentFromGallery(val input: Input.DocumentFromGallery)

        sealed class Form(val input: Input.Form) : Screen()
        sealed class Consent : Screen()
        sealed class VideoPreview(val input: Input.VideoPreview)

        sealed class Thanks : Screen()
        sealed class VideoThanks : Screen()
    }

    /**
     * VideoPreview receives a local file location, while Liveness needs server addresses plus a
     * jwt string.
     */
    sealed class Input {
        data class Loading(val application: Application)
        data class Liveness(val servers: List<String>, val jwt: String)
        data class AnimatedGuide(val type: AnimatedGuideType)
        data class Video(val maxVideoDuration: Int, val phrases: List<String>)

        data class DocumentTypeChoice(val countriesDocumentTypes: List<CountryDocumentTypes>)
        data class DocumentPhoto(val pageType: ExpectedPageType)
        data class DocumentFromGallery(val expectedComposition: ExpectedDocumentFromGalleryComposition)

        data class Form(val fields: List<FormField>)
        data class VideoPreview(val localFileURL: String)
    }

    /**
     * Identifiers here are nullable, so consumers must handle a missing application or file id.
     */
    sealed class Output {
        sealed class Loading(val applicationID: String?) : Output()
        sealed class Liveness : Output()
        sealed class Selfie(val fileId: String?) : Output()
        sealed class Video : Output()

        sealed class DocumentType(val country: String?)
        sealed class DocumentSource : Output()

        sealed class DocumentPhoto : Output()
        sealed class DocumentFromGallery : Output()

        sealed class Form : Output()
        sealed class Void : Output()
        sealed class VideoPreview(val fileId: String?) : Output()
    }
}
