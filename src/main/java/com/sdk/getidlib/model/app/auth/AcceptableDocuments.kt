/*
 * Carries an optional map from string keys to lists of DocumentEnum values across an Android
 * Parcel. writeToParcel writes a presence flag, the entry count, and then for each entry its key,
 * its list size and each enum's name. The private Parcel constructor reads that same layout back
 * through readData, so the writer and reader must change together. Enums travel by name and come
 * back through valueOf, so a name with no matching constant throws while reading.
 */
package com.sdk.getidlib.model.app.auth

import android.os.Parcel
import android.os.Parcelable
import com.sdk.getidlib.model.app.document.DocumentEnum

class AcceptableDocuments(
    val data: Map<String, List<DocumentEnum>>? = null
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
            // For a map with one key whose list holds two documents, the parcel gets 1, then 1,
            // the key, 2 and the two enum names.
            parcel.writeMapOfListOfParcel(it)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    private fun Parcel.writeMapOfListOfParcel(map: Map<String, List<DocumentEnum>>) {
        writeInt(map.size)
        for ((key, value) in map) {
            writeString(key)
            writeInt(value.size)
            for (document in value) {
                writeString(document.name)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<AcceptableDocuments> {
        override fun createFromParcel(parcel: Parcel): AcceptableDocuments {
            return AcceptableDocuments(parcel)
        }

        override fun newArray(size: Int): Array<AcceptableDocuments?> {
            return arrayOfNulls(size)
        }

        // A leading 0 marks a null map; otherwise size, then key, list size and enum names per entry
        @Suppress("UNCHECKED_CAST")
        private fun Parcel.readData(): Map<String, List<DocumentEnum>>? {
            if (readInt() == 0) return null
            val size = readInt()
            // LinkedHashMap brings entries back in the order they were written, and the count read
            // just before sets its initial capacity.
            val map = LinkedHashMap<String?, List<DocumentEnum>>(size)
            for (i in 0 until size) {
                val key = readString()
                val count = readInt()
                val list = ArrayList<DocumentEnum>(count)
                for (j in 0 until count) {
                    list.add(DocumentEnum.valueOf(readString()!!))
                }
                map[key] = list
            }
            return map as Map<String, List<DocumentEnum>>
        }
    }
}
