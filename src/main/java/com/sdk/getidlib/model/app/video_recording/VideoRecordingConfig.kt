/*
 * Holds prompt text and a duration for a recording, written to a Parcel as a string followed by an
 * int, which the Creator reads back in that same order.
 */
package com.sdk.getidlib.model.app.video_recording

import android.os.Parcel
import android.os.Parcelable

/**
 * Defines UI and behavior
 */
data class VideoRecordingConfig(
    var readableText: String = "My name is ...",
    var duration: Int = 10
): Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(readableText)
        // duration is written as is with no range check, so zero or negative values come back
        // unchanged after the round trip.
        parcel.writeInt(duration)
    }

    class Creator : Parcelable.Creator<VideoRecordingConfig> {
        override fun createFromParcel(parcel: Parcel) = VideoRecordingConfig(parcel.readString()!!, parcel.readInt())

        override fun newArray(size: Int) = arrayOfNulls<VideoRecordingConfig>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<VideoRecordingConfig> = Creator()
    }
}
