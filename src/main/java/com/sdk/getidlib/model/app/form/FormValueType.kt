/*
 * Each form value kind is written to a Parcel by its constant name and rebuilt by the Creator
 * through valueOf, so writer and reader must agree on the same constant names.
 */
package com.sdk.getidlib.model.app.form

import android.os.Parcel
import android.os.Parcelable

/**
 * Type of each value in form
 */
enum class FormValueType : Parcelable {
    TEXT,
    DATE,
    SEX,
    COUNTRY,
    BOOLEAN,
    FILE;

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    class Creator : Parcelable.Creator<FormValueType> {
        /**
         * A null or unrecognised name throws instead of falling back to a default constant.
         */
        override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

        override fun newArray(size: Int) = arrayOfNulls<FormValueType>(size)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FormValueType> = Creator()
    }
}
