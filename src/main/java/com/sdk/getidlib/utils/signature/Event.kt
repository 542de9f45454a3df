/*
 * A timestamped touch action at x,y that can be written to a Parcel and rebuilt from it.
 * createFromParcel reads the fields in exactly the order writeToParcel writes them (long, int,
 * float, float). Reordering either side would shift the values.
 */
package com.sdk.getidlib.utils.signature

import android.os.Parcel
import android.os.Parcelable

data class Event(
    val timestamp: Long,
    val action: Int,
    val x: Float,
    val y: Float
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(timestamp)
        out.writeInt(action)
        out.writeFloat(x)
        out.writeFloat(y)
    }

    class Creator : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event = Event(
            timestamp = parcel.readLong(),
            action = parcel.readInt(),
            x = parcel.readFloat(),
            y = parcel.readFloat()
        )

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Event> = Creator()
    }
}
