/*
 * Holds a support query plus the sender's name, phone and email as a Gson-serialized JSON body.
 */
package com.raldalor.platform.data.requestmodel

import com.google.gson.annotations.SerializedName

data class ContactSupportRequestModel(
    @SerializedName("phone_no")
    val phone_no : String,
    @SerializedName("name")
    val name : String,
    @SerializedName("query")
    val query : String,
    @SerializedName("email")
    val email : String
)
