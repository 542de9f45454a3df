/*
 * Holds an uploaded selfie's file ID with its verdict, which getConclusion maps from a raw string
 * code to one of three conclusions.
 */
package com.sdk.getidlib.internal

internal data class UploadedSelfie(val fileId: String, val conclusion: Conclusion) {
    /**
     * rawValue holds the lowercase, hyphenated code that getConclusion compares against.
     */
    enum class Conclusion(val rawValue: String) {
        OK("ok"),
        NO_FACE("no-face"),
        MULTIPLE_FACES("multiple-faces"),
        ;

        companion object {
            /**
             * Unlisted strings, even "No-Face", give null rather than throwing.
             */
            fun getConclusion(rawValue: String) = values().firstOrNull { rawValue == it.rawValue }
        }
    }
}
