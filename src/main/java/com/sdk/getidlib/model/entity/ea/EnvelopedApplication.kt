/*
 * Holds one application as a Gson-mapped object that nests the customer id, metadata, fields,
 * documents, faces, signature, camera info and frames; each property is nullable and defaults to
 * null, so callers fill only the parts they have.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EnvelopedApplication(@Expose
                                @SerializedName("customerId")
                                var customerId: String? = null,
                                @Expose
                                @SerializedName("metadata")
                                var metadata: MetadataRequest? = null,
                                @Expose
                                @SerializedName("fields")
                                var fields: List<Field>? = null,
                                @Expose
                                @SerializedName("documents")
                                var documents: List<Document>? = null,
                                @Expose
                                @SerializedName("faces")
                                var faces: List<Face>? = null,
                                @Expose
                                @SerializedName("signature")
                                var signature: Signature? = null,
                                @Expose
                                @SerializedName("cameraInfo")
                                var cameraInfo: CameraInfo? = null,
                                @Expose
                                @SerializedName("frames")
                                var frames: List<Frame>? = null)
