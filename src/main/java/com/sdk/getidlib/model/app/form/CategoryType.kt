/*
 * Enumerates the categories a form field can belong to and makes them parcelable by hand. Each
 * constant is written as its name and restored through valueOf, so renaming a constant breaks
 * restoring parcels written before the rename.
 */
package com.sdk.getidlib.model.app.form

import android.os.Parcel
import android.os.Parcelable

enum class CategoryType : Parcelable {
    FIRST_NAME,
    LAST_NAME,
    EMAIL,
    ADDRESS,
    BIRTH_PLACE,
    NATIONALITY,
    PERSONAL_NUMBER,
    PHONE_NUMBER,
    CITY_OF_RESIDENCE,
    COUNTRY_OF_RESIDENCE,
    DOCUMENT_NUMBER,
    SEX,
    DATE_OF_BIRTH,
    DATE_OF_ISSUE,
    DATE_OF_EXPIRY,
    CUSTOM;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<CategoryType> {
        override fun createFromParcel(parcel: Parcel): CategoryType {
            // A null string throws NullPointerException, and an unknown name throws
            // IllegalArgumentException.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<CategoryType?> {
            return arrayOfNulls(size)
        }
    }
}
