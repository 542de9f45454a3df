package com.sdk.getidlib.ui.features.video_recording

import com.sdk.getidlib.config.GetIDSDK

/**
 * Gives the video screens their presenters from the SDK's DI.
 */
internal object Injector {
    fun videoRecordingPreviewPresenterInit() = GetIDSDK.di!!.presentation.videoRecordingPreview()
}
