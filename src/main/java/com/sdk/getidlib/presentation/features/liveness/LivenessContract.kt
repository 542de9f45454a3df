/*
 * Defines the contract between the liveness screen and its presenter. The presenter receives
 * permission results, dialog clicks and raw camera frames. In return it drives the view by showing
 * face commands, warnings, a loading text or a final OK or error status.
 */
package com.sdk.getidlib.presentation.features.liveness

import com.sdk.getidlib.presentation.global.BaseContract

internal interface LivenessContract {

    interface View : BaseContract.View {
        fun changeCameraPermissionLayoutVisibility(visibility: Boolean)
        fun openAppSettings()
        fun showLivenessInfoDialog()
        fun hideLivenessWarning()
        /**
         * Both arguments are passed through unchanged from the detected and task fields of a
         * liveness warning.
         */
        fun showLivenessWarningOtherAction(detected: String, task: String)
        fun showLivenessWarning(text: String)
        fun showLivenessCommandSmile()
        fun showLivenessCommandTurnLeft()
        fun showLivenessCommandTurnRight()
        fun showLivenessCommandCloseEyes()
        fun showLivenessCommandCloseAnyEyes()
        fun showLivenessCommandGood()
        fun hideLivenessCommandDialog()
        fun showLivenessLoading(text: String)
        fun showLivenessCheckStatusOk()
        fun showLivenessCheckStatusError(text: String)
    }

    interface Presenter : BaseContract.Presenter<View> {
        fun permissionDenied()
        fun onClickToGoSettings()
        fun startRecognize()
        fun onClickStatusInfoDialog()
        fun onClickStatusOkDialog()
        fun onClickStatusErrorDialog()
        fun onClickStatusWarningDialog()
        /**
         * Frames are raw bytes; the presenter may drop them when no task is active.
         */
        fun sendFrame(data: ByteArray)
        fun isRTL(): Boolean
    }
}
