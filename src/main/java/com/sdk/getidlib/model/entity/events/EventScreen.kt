/*
 * Describes one screen event with its step, phase, timestamp and optional liveness data, both as a
 * Gson object and as a Parcelable. writeToParcel and the parcel constructor must agree on order.
 * They handle three strings first, then, for each nested object, a 0 or 1 presence flag, followed
 * by that object's own fields when the flag is 1. The CREATOR companion lets Android rebuild
 * instances through the parcel constructor.
 */
package com.sdk.getidlib.model.entity.events

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.sdk.getidlib.model.entity.liveness.LivenessResponse
import com.sdk.getidlib.model.entity.liveness.PassiveLivenessAdditional

data class EventScreen(
    @Expose
    @SerializedName("step")
    var step: String? = null,

    @Expose
    @SerializedName("stepPhase")
    var stepPhase: String? = null,

    @Expose
    @SerializedName("clientTimestamp")
    var clientTimestamp: String? = null,

    @Expose
    @SerializedName("livenessServerMessage")
    var livenessServerMessage: LivenessResponse.LivenessDataResponse? = null,

    @Expose
    @SerializedName("additional")
    var passiveLivenessAdditional: PassiveLivenessAdditional? = null
) : Parcelable {
    /**
     * Reads in exactly the order writeToParcel writes. A flag of 0 yields null, and any other
     * value hands the remaining bytes to the nested type's CREATOR.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null
        else LivenessResponse.LivenessDataResponse.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null
        else PassiveLivenessAdditional.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(step)
        parcel.writeString(stepPhase)
        parcel.writeString(clientTimestamp)
        // The flag lets the reader skip a nested object that was null. For example, a null
        // livenessServerMessage writes only the int 0 and no further fields.
        if (livenessServerMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            livenessServerMessage?.writeToParcel(parcel, flags)
        }
        if (passiveLivenessAdditional == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            passiveLivenessAdditional?.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EventScreen> {
        override fun createFromParcel(parcel: Parcel): EventScreen {
            return EventScreen(parcel)
        }

        override fun newArray(size: Int): Array<EventScreen?> {
            return arrayOfNulls(size)
        }
    }
}
