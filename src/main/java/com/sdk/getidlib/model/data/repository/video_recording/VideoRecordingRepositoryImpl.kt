/*
 * Stores video step data in a shared VideoRecordingState and uploads a recorded file as an MP4
 * multipart part through AppService.uploadFile. Setters write the state and getters read it back.
 */
package com.sdk.getidlib.model.data.repository.video_recording

import com.sdk.getidlib.app.common.objects.Const
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.runtime.VideoRecordingState
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class VideoRecordingRepositoryImpl(
    private val state: VideoRecordingState,
    private val networkComponent: NetworkComponent
) : VideoRecordingRepository {

    /**
     * Delegates to the state's own setter, so any conversion of the value happens there.
     */
    override fun setVideoDuration(maxVideoDuration: Int) = state.setVideoSecondsDuration(maxVideoDuration)

    /** The text to read is the phrases, one a line. */
    override fun setPhrases(phrases: List<String>) {
        // Both the list and the joined text are kept, for example ["A", "B"] gives "A\nB".
        state.phrases = phrases
        state.readableText = phrases.joinToString("\n")
    }

    override fun getDuration() = state.videoSecondsDuration

    override fun getReadableText() = state.readableText

    override fun saveVideo(video: File?) {
        state.video = video
    }

    override fun getVideo() = state.video

    /**
     * Uses the file's own name as the part filename.
     */
    override suspend fun uploadVideoRecording(video: File) = networkComponent.appService().uploadFile(
        MultipartBody.Part.createFormData(Const.FILE, video.name, video.asRequestBody(Const.VIDEO_MP4.toMediaTypeOrNull()))
    )

    override fun getVideoRecordingId() = state.videoId

    override fun setVideoRecordingId(videoId: String) {
        state.videoId = videoId
    }
}
