/*
 * Updates the profile through one service call in two ways, a name change or an avatar change,
 * both building the same request model and differing only in which fields are set.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.UpdateProfileRequestModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class UpdateProfileRepository @Inject constructor(private val retService: RetrofitService) {
    suspend fun updateProfile(authtoken : String,name: String): Response<ResponseBody> {
        val mupdateprofile  = UpdateProfileRequestModel(name)

        return retService.updateProfile("Bearer $authtoken",mupdateprofile)
    }
    suspend fun updateProfileForImageUpload(authtoken : String,avtar_code: Int, is_avatar: Int): Response<ResponseBody> {
        // Name is null here so only the avatar fields are filled, whereas the name-only method
        // above leaves the avatar fields to the model's defaults.
        val mupdateprofile  = UpdateProfileRequestModel(null,avtar_code,is_avatar)
        return retService.updateProfile("Bearer $authtoken",mupdateprofile)
    }
}
