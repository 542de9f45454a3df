package com.sdk.getidlib.model.entity.liveness

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * The liveness server's WebSocket messages.
 */
class LivenessResponse {

    /**
     * One message: its type ("task", "taskComplete", "success", "failure", "warning", "artifactInfo") and the part
     * that type fills. It goes into a parcel as its JSON text.
     */
    data class LivenessDataResponse(
        val messageType: String? = null,
        val errorType: String? = null,
        val task: String = "",
        val warning: LivenessWarning? = null,
        val artifactInfo: ArtifactInfo? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<LivenessDataResponse> {
            override fun createFromParcel(parcel: Parcel): LivenessDataResponse =
                Gson().fromJson(parcel.readString(), LivenessDataResponse::class.java)

            override fun newArray(size: Int): Array<LivenessDataResponse?> = arrayOfNulls(size)
        }
    }

    data class LivenessWarning(
        val warningType: String? = null,
        val sessionError: String? = null,
        val otherAction: OtherAction? = null
    )

    /** The action the server saw instead of the task asked for. */
    data class OtherAction(val detected: String = "", val task: String = "")

    /** A file the server stored for the session: its kind ("video", "fullFace"), id and signature. */
    data class ArtifactInfo(val kind: String? = null, val fileId: String? = null, val signature: String? = null)
}
