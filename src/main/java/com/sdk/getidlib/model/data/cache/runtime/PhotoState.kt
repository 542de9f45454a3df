package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.model.entity.selfie.PassiveLiveness
import java.io.File
import kotlin.math.min

/**
 * Stores the selfie state during the SDK flow.
 *
 * @property injectionCheckEnabled Whether to check if any injections occurred during liveness.
 * @property isVideoPermission Whether the user has granted video permission.
 * @property passiveLiveness The passive liveness check result.
 * @property selfieFileId The selfie file id.
 * @property showErrorAfterFailedValidation Whether to show an error to the user after a failed validation.
 * @property isShowGuideline Whether to show the guideline.
 * @property selfieVideoSecondsDuration The selfie video duration in seconds.
 * @property frontDocumentMedia The front document media.
 * @property backDocumentMedia The back document media.
 * @property selfieMediaPic The selfie media picture.
 * @property signatureImage The signature image.
 * @property numberOfValidationRetries The number of validation retries.
 * @property useAutoCapture Whether to use auto capture.
 * @property cachedInjectionFrames The cached injection frames.
 */
class PhotoState {
    var injectionCheckEnabled = false
    var isVideoPermission = false

    var passiveLiveness: PassiveLiveness? = null

    var selfieFileId: String? = null
    var showErrorAfterFailedValidation: Boolean = false

    var isShowGuideline: Boolean = true
    var selfieVideoSecondsDuration: Int = defaultSelfieVideoSecondsDuration()

    var frontDocumentMedia: File? = defaultMedia()
    var backDocumentMedia: File? = defaultMedia()
    var selfieMediaPic: File? = defaultMedia()
    var signatureImage: File? = defaultMedia()

    var numberOfValidationRetries: Int = 5

    var useAutoCapture: Boolean = true

    var cachedInjectionFrames: MutableList<InjectionFrame> = mutableListOf()

    /**
     * Resets the capture-related fields of the state to their default values.
     */
    fun clean() {
        // showErrorAfterFailedValidation and numberOfValidationRetries are not reset here, so
        // their values survive clean().
        selfieVideoSecondsDuration = defaultSelfieVideoSecondsDuration()
        frontDocumentMedia = defaultMedia()
        backDocumentMedia = defaultMedia()
        selfieMediaPic = defaultMedia()
        isVideoPermission = false
        isShowGuideline = true
        // Starts as null, but clean() sets an empty string, so code checking only for null treats
        // a cleaned state as having an id.
        selfieFileId = String.empty
        signatureImage = defaultMedia()
        passiveLiveness = null
        useAutoCapture = true
        injectionCheckEnabled = false
        // A new list replaces the old one, so holders of the previous list keep their frames.
        cachedInjectionFrames = mutableListOf()
    }

    /**
     * Sets the maximum video duration for the selfie capture.
     * @param maxVideoDuration the maximum duration of the video in seconds.
     */
    fun setSelfieVideoSecondsDuration(maxVideoDuration: Int?) {
        // A null argument keeps the current duration.
        if (maxVideoDuration != null) {
            // Can only shorten the duration, never lengthen it. With the default 3, an argument of
            // 5 keeps 3 and 2 gives 2. Repeated calls keep the smallest value until clean()
            // restores 3.
            selfieVideoSecondsDuration =
                min(maxVideoDuration, selfieVideoSecondsDuration)
        }
    }

    /**
     * Returns the default duration for selfie video capture in seconds.
     *
     * @return the default duration for selfie video capture in seconds.
     */
    private fun defaultSelfieVideoSecondsDuration() = 3

    /**
     * Returns null as the default media value.
     *
     * @return null.
     */
    private fun defaultMedia(): Nothing? = null
}
