package com.sdk.getidlib.ui.features.selfie

import com.sdk.getidlib.ui.features.ErrorUiModel

/**
 * The sheets the selfie step shows: no face found, a failed selfie, and the rules before the first one.
 */
sealed class SelfieErrorUiModel : ErrorUiModel() {
    object NoFaceDetected : SelfieErrorUiModel()
    object SelfieRetry : SelfieErrorUiModel()
    object SelfieStartingInfo : SelfieErrorUiModel()
}
