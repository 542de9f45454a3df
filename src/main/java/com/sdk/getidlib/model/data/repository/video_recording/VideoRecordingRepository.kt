package com.sdk.getidlib.model.data.repository.video_recording

import com.sdk.getidlib.model.entity.files.UploadResponse
import java.io.File
import retrofit2.Response

/**
 * The video step: how long it records, the text read aloud, the recorded video and its uploaded file id.
 */
interface VideoRecordingRepository {
    fun setVideoDuration(maxVideoDuration: Int)
    fun setPhrases(phrases: List<String>)
    fun getDuration(): Int
    fun getReadableText(): String
    fun saveVideo(video: File?)
    fun getVideo(): File?
    suspend fun uploadVideoRecording(video: File): Response<UploadResponse>
    fun getVideoRecordingId(): String?
    fun setVideoRecordingId(videoId: String)
}
