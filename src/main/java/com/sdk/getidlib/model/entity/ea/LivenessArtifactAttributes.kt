/*
 * Carries a nullable signature string under the JSON key signature; as a plain class it gets no
 * generated equals or copy.
 */
package com.sdk.getidlib.model.entity.ea

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class LivenessArtifactAttributes(@Expose
                                 @SerializedName("signature")
                                 var signature: String? = null)
