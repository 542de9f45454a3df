/*
 * Holds a regular expression and its message, read from JSON by Gson and passed between Android
 * components as a Parcelable.
 */
package com.sdk.getidlib.model.entity.documents

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Mask(
    @Expose
    @SerializedName("regexp") var regexp: String?,

    @Expose
    @SerializedName("message") var message: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(regexp)
        parcel.writeString(message)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Mask> {
        override fun createFromParcel(parcel: Parcel): Mask {
            // The reads must follow the write order in writeToParcel, regexp then message, or the
            // two values swap.
            return Mask(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<Mask?> {
            return arrayOfNulls(size)
        }
    }

}
