/*
 * Declares the selfie step contract: settings such as guidelines, video duration, video permission
 * and auto capture, and the captured file with its returned ID. It adds a suspending server check
 * of a selfie file and storage of passive liveness results. It also covers a validation retry
 * limit with a tries counter and a buffer of frames kept for the injection check.
 */
package com.sdk.getidlib.model.data.repository.photo

import com.sdk.getidlib.model.app.selfie.SelfieConfig
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.model.entity.selfie.PassiveLiveness
import com.sdk.getidlib.model.entity.selfie.SelfieData
import java.io.File
import retrofit2.Response

interface PhotoRepository {

    fun configSelfieParams(config: SelfieConfig)
    fun isShowGuideline(): Boolean
    fun setVideoDurationPermission(maxVideoDuration: Int?)
    fun getSelfieVideoDuration(): Int
    fun onUpdateSelfieMediaPic(mediaPic: File?)
    fun getSelfieMediaPic(): File?
    fun setVideoPermission(videoPermission: Boolean?)
    fun getVideoPermission(): Boolean
    /**
     * Suspends, so it must be called from a coroutine; the Retrofit Response carries the HTTP
     * status as well as any body.
     */
    suspend fun checkSelfie(file: File): Response<SelfieData?>
    fun addFileId(fileId: String?)
    fun getFileId(): String?
    fun setPassiveLivenessData(passiveLiveness: PassiveLiveness)
    fun getPassiveLivenessData(): PassiveLiveness?
    fun setUseSelfieAutoCapture(useAutoCapture: Boolean)
    fun getUseSelfieAutoCapture(): Boolean
    fun getNumberOfValidationRetries(): Int
    fun setNumberOrValidationRetries(numberOrValidationRetries: Int?)
    fun showErrorAfterFailedValidation(): Boolean
    fun getTries(): Int
    fun incrementTries()
    fun resetTries()
    
    fun setInjectionCheckEnabled(injectionCheckEnabled: Boolean)
    fun isInjectionCheckEnabled(): Boolean
    fun cacheInjectionCheckFrame(frame: InjectionFrame)
    fun getCachedInjectionCheckFrames(): List<InjectionFrame>
}
