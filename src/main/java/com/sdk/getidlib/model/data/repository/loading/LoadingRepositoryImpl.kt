/*
 * Builds one enveloped application from the state cached in the injected repositories and posts it
 * through the network component's app service. sendEnvelopedApp calls getEA, which fills in
 * metadata, form and profile fields, faces, documents and the signature, then uploads the
 * injection-check frames and attaches camera info. The parts are read from the repositories at
 * call time, and getFields writes truncated and normalized values back into the cached form
 * fields. The request is sent only after every frame upload has finished.
 */
package com.sdk.getidlib.model.data.repository.loading

import android.util.Log

import com.sdk.getidlib.app.common.objects.Localization
import com.sdk.getidlib.app.common.objects.TranslationKey
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.app.utils.getCurrentDateTime
import com.sdk.getidlib.helpers.empty
import com.sdk.getidlib.model.app.form.CategoryType
import com.sdk.getidlib.model.app.form.FormField
import com.sdk.getidlib.model.app.form.FormValueType
import com.sdk.getidlib.model.data.repository.data_check.DataCheckRepository
import com.sdk.getidlib.model.data.repository.document_action.DocumentActionRepository
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepository
import com.sdk.getidlib.model.data.repository.form.FormRepository
import com.sdk.getidlib.model.data.repository.liveness.LivenessRepository
import com.sdk.getidlib.model.data.repository.photo.PhotoRepository
import com.sdk.getidlib.model.data.repository.setup.SetupRepository
import com.sdk.getidlib.model.data.repository.signature.SignatureRepository
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepository
import com.sdk.getidlib.model.entity.configuration.Fields
import com.sdk.getidlib.model.entity.documents.FileIds
import com.sdk.getidlib.model.entity.ea.Camera
import com.sdk.getidlib.model.entity.ea.CameraInfo
import com.sdk.getidlib.model.entity.ea.Document
import com.sdk.getidlib.model.entity.ea.EnvelopedAppRequest
import com.sdk.getidlib.model.entity.ea.EnvelopedApplication
import com.sdk.getidlib.model.entity.ea.Face
import com.sdk.getidlib.model.entity.ea.Field
import com.sdk.getidlib.model.entity.ea.Frame
import com.sdk.getidlib.model.entity.ea.FrameFile
import com.sdk.getidlib.model.entity.ea.MetadataRequest
import com.sdk.getidlib.model.entity.ea.Signature
import com.sdk.getidlib.model.entity.ea.VerifyDataResponse
import com.sdk.getidlib.model.entity.files.UploadedImage
import com.sdk.getidlib.model.entity.injectionframe.InjectionFrame
import com.sdk.getidlib.model.entity.signature.SignaturePattern
import com.sdk.getidlib.utils.FormFieldCreator

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

/**
 * Keeps no state beyond the injected repositories, so every call to sendEnvelopedApp rebuilds the
 * whole application from their current contents.
 */
internal class LoadingRepositoryImpl(
    private val setupRepository: SetupRepository,
    private val documentTypeRepository: DocumentTypeRepository,
    private val formRepository: FormRepository,
    private val photoRepository: PhotoRepository,
    private val livenessRepository: LivenessRepository,
    private val videoRecordingRepository: VideoRecordingRepository,
    private val dataCheckRepository: DataCheckRepository,
    private val signatureRepository: SignatureRepository,
    private val documentActionRepository: DocumentActionRepository,
    private val networkComponent: NetworkComponent
) : LoadingRepository {

    /**
     * Suspends until getEA, including all concurrent frame uploads, has completed. It returns the
     * Retrofit response as it is, without checking its status, so the caller has to inspect it.
     */
    override suspend fun sendEnvelopedApp() : Response<VerifyDataResponse> {
        val envelopedApp = EnvelopedAppRequest().apply {
            application = getEA()
        }
        return networkComponent.appService().sendEA(envelopedApp)
    }

    /**
     * run makes the fresh EnvelopedApplication the receiver, so the plain assignments below fill
     * it. The block's last expression, eea, is that same instance, because handleInjectionFrames
     * and addCameraInfo return the object they were given.
     */
    private suspend fun getEA(): EnvelopedApplication = EnvelopedApplication().run {
        metadata = getMetaData()
        fields = getFields()
        faces = getFaces()
        // getDocuments always adds exactly one Document, so the takeIf branch is the one taken
        // here.
        getDocuments().takeIf { it.isNotEmpty() }?.let {
            documents = it
        } ?: run {
            documents = emptyList()
        }
        getSignature().also {
            val uploadedImage = it.image
            val fileId = uploadedImage?.fileId
            // The signature is kept only when it carries an image with a non-empty file id. A
            // Signature that has a pattern but no image is therefore dropped.
            if (fileId.isNullOrEmpty()) {
                this.signature = null
            } else {
                this.signature = it
            }
        }
        // *** handle injection detection ***
        // Record the current time before uploading the frames
        val totalFrameInjectionStartTime = System.currentTimeMillis()
        val eea = handleInjectionFrames(this)
        // Record the current time after uploading the frames
        val totalFrameInjectionEndTime = System.currentTimeMillis()
        // The elapsed time, in milliseconds, of all frame uploads; it is used only in the debug
        // log below.
        val totalFrameInjectionTime = totalFrameInjectionEndTime - totalFrameInjectionStartTime
        Log.d("LoadingRepositoryImpl", "InjectionFrame totalFrameInjectionTime: $totalFrameInjectionTime")
        eea
    }

    private suspend fun handleInjectionFrames(application: EnvelopedApplication): EnvelopedApplication {
        // frames of a document side are only sent when that side was not picked from the gallery
        val isFrontFromGallery = documentTypeRepository.getFromGallery().front
        val isBackFromGallery = documentTypeRepository.getFromGallery().back

        val rawFrames = mutableMapOf<String, List<InjectionFrame>>()
        // Only an explicit false adds a side. A null flag skips that side just as true does. For
        // example, front=false and back=null give the keys "front" and "selfie".
        isFrontFromGallery?.let { if(!it) rawFrames["front"] = documentTypeRepository.getFrontCachedInjectionCheckFrames() }
        isBackFromGallery?.let { if(!it) rawFrames["back"] = documentTypeRepository.getBackCachedInjectionCheckFrames() }
        // The selfie entry is always added. An empty cached list still produces a Frame, with an
        // empty file list.
        rawFrames["selfie"] = photoRepository.getCachedInjectionCheckFrames()
        var requestFrames: List<Frame>
        // coroutineScope waits for every async upload. If one upload throws, the others are
        // cancelled and the exception propagates out of sendEnvelopedApp. mutableMapOf keeps
        // insertion order, so the frames come out as front, back, selfie.
        coroutineScope {
            requestFrames = rawFrames.map { entry ->
                async {
                    uploadInjectionFramesAndGetIds(entry.key, entry.value)
                }
            }.awaitAll()
        }
        requestFrames.forEach { frame ->
            Log.d("LoadingRepositoryImpl", "InjectionFrame : frame: $frame")
        }
        application.frames = requestFrames
        // Camera info is taken from the cached raw frames, not from the upload results, so it does
        // not depend on whether the uploads returned ids.
        return addCameraInfo(application, rawFrames["front"], rawFrames["back"], rawFrames["selfie"])
    }

    /**
     * Each camera is built from the first frame of its list. A null or empty list leaves that
     * camera null, while the other two are filled independently.
     */
    private fun addCameraInfo(application: EnvelopedApplication, front: List<InjectionFrame>?, back: List<InjectionFrame>?, selfie: List<InjectionFrame>?) : EnvelopedApplication {
        application.cameraInfo =  CameraInfo(
            if (front != null &&
                front.isNotEmpty()) Camera(front.first().cameraId, front.first().cameraName) else null,
            if (back != null &&
                back.isNotEmpty()) Camera(back.first().cameraId, back.first().cameraName) else null,
            if (selfie != null &&
                selfie.isNotEmpty()) Camera(selfie.first().cameraId, selfie.first().cameraName) else null
        )
        Log.d("LoadingRepositoryImpl", "InjectionFrame CameraInfo : ${application.cameraInfo}")
        return application
    }

    /**
     * Each frame is sent as its own multipart part named "file", with filename "frame" and a JPEG
     * media type, and the uploads run concurrently. awaitAll returns the results in input order,
     * so each FrameFile lines up with its frame's timestamp. A response without a body or fileId
     * gives an empty id.
     */
    private suspend fun uploadInjectionFramesAndGetIds(kind: String, frames: List<InjectionFrame>): Frame {
        val files = coroutineScope {
            frames.map { frame ->
                async {
                    val frameImgRequest = MultipartBody.Part.createFormData(
                        "file", "frame", frame.image.toRequestBody(
                            "image/jpeg".toMediaTypeOrNull()
                        )
                    )
                    val imageId = networkComponent.appService().uploadFile(frameImgRequest)
                    FrameFile((imageId.body()?.fileId ?: ""), frame.timeStamp)
                }
            }.awaitAll()
        }
        return Frame(kind, files)
    }


    private fun getMetaData():MetadataRequest = MetadataRequest(
        getCurrentDateTime(),
        "0.5",
        setupRepository.locale,
        setupRepository.getSelectedLocale(),
        setupRepository.deviceId,
        setupRepository.configurationName,
        setupRepository.externalId,
        getLabels()
    )

    /**
     * At most 30 labels are kept, and a key or value of 257 or more characters drops the whole
     * pair rather than truncating it. For example, 35 valid entries keep the first 30 in iteration
     * order. An empty result becomes null, so no labels map is sent.
     */
    private fun getLabels(): Map<String, String>? {
        val labels: Map<String, String>? = setupRepository.extensions ?: null

        val filteredLabelsMap: MutableMap<String, String> = emptyMap<String, String>().toMutableMap()

        labels?.forEach { (key, value) ->
            if (filteredLabelsMap.size < 30 && key.length < 257 && value.length < 257) {
                filteredLabelsMap[key] = value
            }
        }
        return if (filteredLabelsMap.isEmpty()) null else filteredLabelsMap
    }

    /**
     * Form fields are processed first and profile data afterwards, and both are appended to the
     * same list. A field that appears in both sources is therefore added twice.
     */
    private fun getFields(): List<Field> {
        val fields: MutableList<Field> = emptyList<Field>().toMutableList()
        val document: Map<String, ArrayList<FormField>> = formRepository.getFormFields()
        val profileDataFields: ArrayList<Fields>? = formRepository.getProfileData()

        // Required fields with an empty value and FILE-type fields are excluded. Optional empty
        // fields pass this filter but are skipped later by the isNotEmpty check.
        document.values.forEach { fieldsList ->
            val availableFields = fieldsList.filterNot {
                (it.value.isEmpty() && it.isRequired) || it.valueType == FormValueType.FILE
            }
            availableFields.forEach {
                // A value longer than 256 characters is cut to its first 256. For example, 300
                // characters become 256. This writes back into the form field itself.
                if (it.value.length > 256) {
                    it.value = it.value.substring(0, 256)
                }
                if (it.value.isNotEmpty()) {
                    when {
                        // Custom fields are sent with "string" as the first argument and their
                        // trimmed value.
                        it.category == CategoryType.CUSTOM -> {
                            fields.add(
                                Field("string", it.fieldType, it.value.trim())
                            )
                        }
                        // Country values are upper-cased but, unlike the other branches, not
                        // trimmed.
                        it.valueType == FormValueType.COUNTRY -> {
                            fields.add(
                                Field(
                                    it.fieldType,
                                    content = it.value.uppercase())
                            )
                        }
                        // The value is compared case-insensitively with the localized male and
                        // female labels. For example, the localized male text in any case becomes
                        // "male". Anything else becomes empty, is written back to the form field,
                        // and is still added.
                        it.valueType == FormValueType.SEX -> {
                            val formFieldSex = it.value.lowercase()
                            val translationSexMale = Localization.translation(
                                TranslationKey.PROFILEDATA_SEX_MALE).lowercase()
                            val translationSexFemale = Localization.translation(
                                TranslationKey.PROFILEDATA_SEX_FEMALE).lowercase()
                            it.value = when (formFieldSex) {
                                translationSexMale -> "male"
                                translationSexFemale -> {
                                    "female"
                                }
                                else -> {
                                    String.empty
                                }
                            }
                            fields.add(Field(it.fieldType, content = it.value))
                        }
                        else -> fields.add(Field(it.fieldType, content = it.value.trim()))
                    }
                }
            }
        }

        // Profile data has no empty-value filter, so empty values are added too. SEX is not
        // normalized on this path.
        profileDataFields?.let {
            profileDataFields.forEach {
                val field = FormFieldCreator.createFormField(it)
                if (field.value.length > 256) {
                    field.value = field.value.substring(0, 256)
                }
                when {
                    field.category == CategoryType.CUSTOM -> {
                        fields.add(
                            Field("string", it.fieldType, field.value.trim())
                        )
                    }
                    field.valueType == FormValueType.COUNTRY -> {
                        // A localized country name is mapped back to its key through Localization,
                        // and the raw value upper-cased is used when no key is found.
                        val country = Localization.keyFromCountry(field.value)?.uppercase()
                            ?: field.value.uppercase()
                        fields.add(Field(field.fieldType, content = country.trim()))
                    }
                    else -> {
                        fields.add(Field(it.fieldType, content = field.value.trim()))
                    }
                }
            }
        }
        return fields
    }

    /**
     * Always returns a single Document. The country is set only when it is non-empty and the
     * document name is not "unknown"; the type is set when the name is non-empty and not
     * "unknown". For example, a non-empty country with the name "unknown" leaves both null, but
     * the image ids are still sent.
     */
    private fun getDocuments(): List<Document> {
        val documentsList = arrayListOf<Document>()
        val documentCountryCode = if (documentTypeRepository.getCountry().country.isNotEmpty() &&
            documentTypeRepository.getDocument().name != "unknown"
        ) {
            documentTypeRepository.getCountry().country
        } else null
        val documentType = if (documentTypeRepository.getDocument().name.isNotEmpty() &&
            documentTypeRepository.getDocument().name != "unknown"
        ) {
            documentTypeRepository.getDocument().name
        } else null
        documentsList.add(Document(
            issuingCountry = documentCountryCode,
            documentType = documentType,
            images = FileIds(documentTypeRepository.getFrontId(), documentTypeRepository.getBackId()),
            imagesMetaData = documentTypeRepository.getImagesMetaData(),
            fromGallery = documentTypeRepository.getFromGallery()
        ))

        return documentsList
    }

    /**
     * Faces are added in a fixed order: liveness full face, liveness video, selfie, video, passive
     * liveness. Each one is optional and is skipped when it returns null.
     */
    private fun getFaces(): List<Face> {

        // A full-face liveness entry needs both a non-empty signature and a non-empty face id; a
        // missing or empty one yields null.
        fun getLiveness(): Face? = livenessRepository.getLivenessFullFaceSignature().let { signature ->
            if (signature.isNullOrEmpty()) {
                null
            } else livenessRepository.getFullFaceId()?.let { livenessFullFaceId ->
                if (livenessFullFaceId.isNotEmpty()) {
                    Face(
                        kind = "liveness-full-face",
                        fileId = livenessFullFaceId,
                        signature = signature
                    )
                } else null
            }
        }

        // The video id is checked before the signature. An empty or null value in either one drops
        // the entry.
        fun getLivenessVideo(): Face? = livenessRepository.getLivenessVideoId()?.let { livenessVideoId ->
            if (livenessVideoId.isNotEmpty()) {
                livenessRepository.getLivenessVideoSignature()?.let { signature ->
                    if (signature.isNotEmpty()) {
                        Face(
                            kind = "liveness-video",
                            fileId = livenessVideoId,
                            signature = signature
                        )
                    } else null
                }
            } else null
        }

        // Selfie and video need only a non-null id. Unlike the liveness entries, an empty id still
        // produces a Face.
        fun getSelfie(): Face? = photoRepository.getFileId()?.let {
            Face(
                kind = "SELFIE".lowercase(),
                fileId = it
            )
        }

        fun getVideo(): Face? = videoRecordingRepository.getVideoRecordingId()?.let {
            Face(
                kind = "VIDEO".lowercase(),
                fileId = it
            )
        }
        fun getPassiveLiveness(): Face? = photoRepository.getPassiveLivenessData()?.let { passiveLiveness -> Face(kind = "liveness-passive", passiveLiveness.fileId, passiveLiveness.signature) }
        return arrayListOf<Face>().apply {
            getLiveness()?.let { add(it) }
            getLivenessVideo()?.let { add(it) }
            getSelfie()?.let { add(it) }
            getVideo()?.let { add(it) }
            getPassiveLiveness()?.let { add(it) }
        }
    }

    /**
     * The image is set only when the field id is non-empty, and the pattern only when the
     * signature data is non-empty. The result may carry neither, and in that case getEA drops it
     * because it has no image file id.
     */
    private fun getSignature(): Signature {
        val signature = Signature()
        if (!signatureRepository.getFieldId().isNullOrEmpty()) {
            val image = UploadedImage().apply {
                kind = "digital-signature"
                fileId = signatureRepository.getFieldId()
            }
            signature.image = image
        }

        if (!signatureRepository.getSignatureData().isNullOrEmpty()) {
            val pattern = SignaturePattern().apply {
                data = signatureRepository.getSignatureData()
                startDate = signatureRepository.getStartDate()
                endDate = signatureRepository.getEndDate()
                timezone = signatureRepository.getTimezone()
            }
            signature.pattern = pattern
        }
        return signature
    }
}
