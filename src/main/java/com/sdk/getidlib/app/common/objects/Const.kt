/*
 * Shared string constants: MIME types, the platform value, names for document, signature and
 * liveness items, the authorization header name, a liveness path, the schema version and the
 * custom request header names.
 */
package com.sdk.getidlib.app.common.objects

object Const {
    const val IMAGE_JPEG = "image/jpeg"
    const val IMAGE_PNG = "image/png"
    const val VIDEO_MP4 = "video/mp4"
    const val ANDROID_PLATFORM = "android"

    const val DOCUMENT_IMAGE_FRONT = "document_image_front"
    const val DOCUMENT_IMAGE_FRONT_PREVIEW = "document_image_front_preview"
    const val DOCUMENT_IMAGE_BACK = "document_image_back"
    const val DOCUMENT_IMAGE_BACK_PREVIEW = "document_image_back_preview"
    const val SIGNATURE_IMAGE = "signature_image"
    /**
     * These names use hyphens, unlike the underscore-separated document and signature image names
     * above.
     */
    const val DIGITAL_SIGNATURE = "digital-signature"
    const val LIVENESS = "liveness"
    const val LIVENESS_PASSIVE = "liveness-passive"
    const val LIVENESS_FULL_FACE = "liveness-full-face"
    const val LIVENESS_VIDEO = "liveness-video"
    const val BLOB = "blob"
    const val FILE = "file"
    const val FRAME = "frame"
    const val AUTHORIZATION_HEADER = "Authorization"

    const val LIVENESS_URL = "/0.5/liveness/"
    const val SCHEMA_VERSION = "2.0.0"
    const val BOTLENS_TOKEN_HEADER = "x-sdk-botlens-token"
    const val BOTLENS_ACTION_HEADER = "x-sdk-botlens-action"
    const val SCHEMA_VERSION_HEADER = "x-schema-version"
    const val SDK_PLATFORM_HEADER = "x-sdk-platform"
    const val SDK_VERSION_HEADER = "x-sdk-version"
}
