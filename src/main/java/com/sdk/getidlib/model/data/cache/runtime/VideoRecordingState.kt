package com.sdk.getidlib.model.data.cache.runtime

import com.sdk.getidlib.helpers.empty
import java.io.File
import kotlin.math.min

/**
 * Stores the video recording state during the SDK flow.
 *
 * @property video The video to be recorded.
 * @property videoId The id of the video to be recorded.
 * @property readableText The text to be read aloud.
 * @property phrases The phrases to be used during the video recording.
 * @property videoSecondsDuration The duration of the video.
 */
class VideoRecordingState {
    var videoSecondsDuration: Int = defaultSelfieVideoSecondsDuration()

    var readableText: String = String.empty
    var phrases: List<String> = emptyList()

    var video: File? = defaultMedia()
    var videoId: String? = defaultMedia()

    /**
     * Resets video-related properties to their default values.
     */
    fun clean() {
        videoSecondsDuration = defaultSelfieVideoSecondsDuration()
        video = defaultMedia()
        videoId = defaultMedia()
        readableText = String.empty
        phrases = emptyList()
    }

    /**
     * Caps the video duration by the given maximum, given in seconds;
     * the stored result is multiplied by 1000.
     *
     * @param maxVideoDuration The maximum duration of the video to be recorded.
     */
    fun setVideoSecondsDuration(maxVideoDuration: Int?) {
        if (maxVideoDuration != null) {
            // Both sides are multiplied by 1000, so the field holds milliseconds despite its name.
            // From the default 10, an argument of 5 stores 5000. A later call compares against
            // 5000 × 1000, so an argument of 20 then stores 20000.
            videoSecondsDuration =
                min(maxVideoDuration * 1000, videoSecondsDuration * 1000)
        }
    }

    /**
     * This value is in seconds; after setVideoSecondsDuration the field holds milliseconds until
     * clean().
     */
    private fun defaultSelfieVideoSecondsDuration() = 10

    private fun defaultMedia(): Nothing? = null
}
