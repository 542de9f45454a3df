/*
 * Carries a single guidelines flag through a Parcel, stored as an int so the Creator can rebuild
 * it.
 */
package com.sdk.getidlib.model.app.selfie

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines UI and behavior
 */
data class SelfieConfig(
        //If enabled, user will see guidelines screen
        var isShowGuidelines: Boolean = true
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // True is written as 1 and false as 0.
        parcel.writeInt(if (isShowGuidelines) 1 else 0)
    }

    class Creator : Parcelable.Creator<SelfieConfig> {
        /**
         * Any nonzero int reads back as true, so a written 1 restores true and 0 restores false.
         */
        override fun createFromParcel(parcel: Parcel) = SelfieConfig(parcel.readInt() != 0)

        override fun newArray(size: Int) = arrayOfNulls<SelfieConfig>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SelfieConfig> = Creator()
    }
}
