/*
 * Carries an application id between Android components as a Parcelable. writeToParcel stores the
 * single string, and the parcel constructor reads it back.
 */
package com.sdk.getidlib.model.entity.events

import android.os.Parcel
import android.os.Parcelable
import com.sdk.getidlib.helpers.empty

class GetIDApplication(
    var applicationId: String = String.empty
) : Parcelable {
    /**
     * The non-null assertion throws if the parcel holds a null string at this position.
     */
    constructor(parcel: Parcel) : this(parcel.readString()!!)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(applicationId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetIDApplication> {
        override fun createFromParcel(parcel: Parcel): GetIDApplication {
            return GetIDApplication(parcel)
        }

        override fun newArray(size: Int): Array<GetIDApplication?> {
            return arrayOfNulls(size)
        }
    }
}
