package com.sdk.getidlib.model.entity.liveness

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * Why the passive liveness check of a selfie failed, sent with its event. It goes into a parcel as its JSON text.
 */
data class PassiveLivenessAdditional(
    @SerializedName("livenessFailReasons")
    val livenessFailReasons: List<String?>,
    @SerializedName("success")
    val success: String,
    @SerializedName("alive")
    val alive: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.writeString(Gson().toJson(this))

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PassiveLivenessAdditional> {
        override fun createFromParcel(parcel: Parcel): PassiveLivenessAdditional =
            Gson().fromJson(parcel.readString(), PassiveLivenessAdditional::class.java)

        override fun newArray(size: Int): Array<PassiveLivenessAdditional?> = arrayOfNulls(size)
    }
}
