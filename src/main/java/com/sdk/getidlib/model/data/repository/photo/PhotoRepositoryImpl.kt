/*
 * Keeps selfie settings and results in a shared PhotoState, uploads a selfie for checking through
 * the network component's app service, and reports passive liveness outcomes to the events
 * repository. Most methods are plain reads and writes of PhotoState fields. The nullable setters
 * skip the write on null, so the stored value stays. The tries counter lives in this object rather
 * than in PhotoState, so a new instance starts again from zero. The injection frame cache is
 * capped, so older frames drop out as new ones arrive.
 */
package com.sdk.getidlib.model.data.repository.photo

import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.utils.getCurrentDateTime
import com.sdk.getidlib.model.app.selfie.SelfieConfig
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.getidlib.model.data.repository.events.EventsRepository
import com.sdk.getidlib.model.entity.events.EventScreen
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.model.entity.liveness.PassiveLivenessAdditional
import com.sdk.getidlib.model.entity.selfie.PassiveLiveness
import com.sdk.getidlib.model.entity.selfie.SelfieData
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import retrofit2.Response

class PhotoRepositoryImpl(
    private val photoState: PhotoState,
    private val networkComponent: NetworkComponent,
    private val eventsRepository: EventsRepository
) : PhotoRepository {

    /**
     * Changed only by incrementTries and resetTries, and never shared through PhotoState.
     */
    private var tries: Int = 0

    override fun configSelfieParams(config: SelfieConfig) {
        photoState.isShowGuideline = config.isShowGuidelines
    }

    override fun isShowGuideline(): Boolean {
        return photoState.isShowGuideline
    }

    override fun setVideoDurationPermission(maxVideoDuration: Int?) {
        // A null duration leaves the previously stored value in place.
        maxVideoDuration?.apply { photoState.selfieVideoSecondsDuration = this }
    }

    override fun getSelfieVideoDuration(): Int {
        return photoState.selfieVideoSecondsDuration
    }

    override fun onUpdateSelfieMediaPic(mediaPic: File?) {
        photoState.selfieMediaPic = mediaPic
    }

    override fun getSelfieMediaPic(): File? {
        return photoState.selfieMediaPic
    }

    override fun setVideoPermission(videoPermission: Boolean?) {
        videoPermission?.apply { photoState.isVideoPermission = this }
    }

    override fun getVideoPermission(): Boolean {
        return photoState.isVideoPermission
    }

    override suspend fun checkSelfie(file: File): Response<SelfieData?> {
        // Sends the file as a multipart part named "selfie" with file name "blob" and a JPEG media
        // type, whatever the file's real format.
        val part: MultipartBody.Part =
            MultipartBody.Part.createFormData(
                "SELFIE".lowercase(),
                "blob",
                file.asRequestBody(
                    "image/jpeg".toMediaTypeOrNull()
                )
            )
        return networkComponent.appService().checkSelfie(part)
    }

    override fun addFileId(fileId: String?) {
        photoState.selfieFileId = fileId
    }

    override fun getFileId(): String? {
        return photoState.selfieFileId
    }

    override fun setPassiveLivenessData(passiveLiveness: PassiveLiveness) {
        photoState.passiveLiveness = passiveLiveness

        // A "started" event is always sent first, then exactly one of "success" or "error".
        val eventScreenStarted = EventScreen(
            step = "passive-liveness",
            stepPhase = "started",
            clientTimestamp = getCurrentDateTime()
        )
        eventsRepository.sendLivenessEvents(eventScreenStarted)

        // Both flags must be true; null or false in either counts as failure. Example: isAlive
        // true and success null sends an error event with success "null" and alive "true".
        if (passiveLiveness.isAlive == true && passiveLiveness.success == true) {
            val eventScreenSuccess = EventScreen(
                step = "passive-liveness",
                stepPhase = "success",
                clientTimestamp = getCurrentDateTime()
            )
            eventsRepository.sendLivenessEvents(eventScreenSuccess)
        } else {
            // A null feedback list is sent as an empty list of fail reasons.
            val eventScreenError = EventScreen(
                step = "passive-liveness",
                stepPhase = "error",
                clientTimestamp = getCurrentDateTime(),
                passiveLivenessAdditional = PassiveLivenessAdditional(
                    livenessFailReasons = passiveLiveness.livenessFeedback ?: emptyList(),
                    success = passiveLiveness.success.toString(),
                    alive = passiveLiveness.isAlive.toString()
                )
            )
            eventsRepository.sendLivenessEvents(eventScreenError)
        }
    }

    override fun getPassiveLivenessData(): PassiveLiveness? {
        return photoState.passiveLiveness
    }

    override fun setUseSelfieAutoCapture(useAutoCapture: Boolean) {
        photoState.useAutoCapture = useAutoCapture
    }

    override fun getUseSelfieAutoCapture(): Boolean {
        return photoState.useAutoCapture
    }

    override fun getNumberOfValidationRetries(): Int {
        return photoState.numberOfValidationRetries
    }

    override fun setNumberOrValidationRetries(numberOrValidationRetries: Int?) {
        // Null or 0 both count as no limit given, so the count falls back to 5 and the error flag
        // becomes true. Example: 3 stores 3 with the flag false; 0 stores 5 with the flag true.
        if (numberOrValidationRetries != null && numberOrValidationRetries != 0) {
            photoState.numberOfValidationRetries = numberOrValidationRetries
            photoState.showErrorAfterFailedValidation = false
        } else {
            photoState.showErrorAfterFailedValidation = true
            photoState.numberOfValidationRetries = 5
        }
    }

    override fun showErrorAfterFailedValidation(): Boolean {
        return photoState.showErrorAfterFailedValidation
    }

    override fun getTries(): Int {
        return tries
    }

    override fun incrementTries() {
        tries++
    }


    override fun resetTries() {
        tries=0
    }

    override fun setInjectionCheckEnabled(injectionCheckEnabled: Boolean) {
        photoState.injectionCheckEnabled = injectionCheckEnabled
    }

    override fun isInjectionCheckEnabled(): Boolean {
        return photoState.injectionCheckEnabled
    }

    override fun cacheInjectionCheckFrame(frame: InjectionFrame) {
        // keep only the most recent frames
        if (photoState.cachedInjectionFrames.size >= 5) {
            photoState.cachedInjectionFrames.removeAt(0)
        }
        photoState.cachedInjectionFrames.add(frame)
    }

    override fun getCachedInjectionCheckFrames(): List<InjectionFrame> {
        return photoState.cachedInjectionFrames
    }
}
