/*
 * Moves an optional string-to-string profile map through an Android Parcel. writeToParcel writes a
 * 1 or 0 presence flag, then, when the map is present, the entry count and each key followed by
 * its value. readData, reached through the private constructor, consumes the fields in that same
 * sequence.
 */
package com.sdk.getidlib.model.app.auth

import android.os.Parcel
import android.os.Parcelable

class ProfileData(
    val data: Map<@JvmSuppressWildcards String, @JvmSuppressWildcards String>? = null
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readData()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        data?.let {
            parcel.writeInt(1)
            // An empty map still writes 1 and then a count of 0, so it reads back as an empty map
            // rather than null.
            parcel.writeMapOfTo(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    private fun Parcel.writeMapOfTo(map: Map<String, String>) {
        writeInt(map.size)
        for ((key, value) in map) {
            writeString(key)
            writeString(value)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProfileData> {
        override fun createFromParcel(parcel: Parcel): ProfileData {
            return ProfileData(
                parcel
            )
        }

        override fun newArray(size: Int): Array<ProfileData?> {
            return arrayOfNulls(size)
        }

        // A leading 0 marks a null map; otherwise size followed by key/value pairs
        @Suppress("UNCHECKED_CAST")
        private fun Parcel.readData(): Map<String, String>? {
            if (readInt() == 0) return null
            val size = readInt()
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                // The key is read first because the index expression is evaluated before the
                // right-hand side.
                map[readString()] = readString()
            }
            return map as Map<String, String>
        }
    }

}
