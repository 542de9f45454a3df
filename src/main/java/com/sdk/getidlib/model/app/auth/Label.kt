/*
 * Carries an optional string-to-string metadata map across an Android Parcel as a presence flag,
 * an entry count and alternating key and value strings. The private constructor decodes this
 * layout in readData in the same order that writeToParcel encodes it.
 */
package com.sdk.getidlib.model.app.auth

import android.os.Parcel
import android.os.Parcelable

class Label(
    val metadata: Map<String, String>? = null,
): Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readData()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        metadata?.let {
            parcel.writeInt(1)
            // A map holding "a" mapped to "b" is written as 1, 1, "a", "b".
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

    companion object CREATOR : Parcelable.Creator<Label> {
        override fun createFromParcel(parcel: Parcel): Label {
            return Label(
                parcel
            )
        }

        override fun newArray(size: Int): Array<Label?> {
            return arrayOfNulls(size)
        }

        // A leading 0 marks a null map; otherwise size followed by key/value pairs
        @Suppress("UNCHECKED_CAST")
        private fun Parcel.readData(): Map<String, String>? {
            if (readInt() == 0) return null
            val size = readInt()
            val map = LinkedHashMap<String?, String?>(size)
            for (i in 0 until size) {
                // Kotlin evaluates the index before the assigned value, so the key string is read
                // before its value, matching the write order.
                map[readString()] = readString()
            }
            return map as Map<String, String>
        }
    }
}
