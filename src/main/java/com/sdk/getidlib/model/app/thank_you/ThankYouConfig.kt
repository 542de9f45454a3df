/*
 * Holds the three texts for a closing screen and parcels them as strings; writeToParcel and the
 * Creator must keep the same order: title, then detailsText, then buttonTitle.
 */
package com.sdk.getidlib.model.app.thank_you

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines UI and behavior
 */
data class ThankYouConfig(
        var title: String = "Thank you",
        var detailsText: String = "The identification process is complete. Results are delivered to a service provider.",
        var buttonTitle: String = "Done"
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(detailsText)
        parcel.writeString(buttonTitle)
    }

    class Creator : Parcelable.Creator<ThankYouConfig> {
        /**
         * Strings are read back by position in write order, so swapping two writes would swap the
         * restored texts; a null read throws on the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = ThankYouConfig(parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<ThankYouConfig>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ThankYouConfig> = Creator()
    }

}
