/*
 * Submits a contact-support query on behalf of a logged-in user and returns the raw server
 * response.
 */
package com.raldalor.platform.data.repository

import com.raldalor.platform.data.requestmodel.ContactSupportRequestModel
import com.raldalor.platform.network.RetrofitService
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Response

class ContactsupportRepository @Inject constructor(
    private val retService: RetrofitService
) {

   suspend fun contactsupport(authtoken:String,
                               phone_no:String,
                               name:String,
                               query:String,
                               email:String) :Response<ResponseBody> {
          // The arguments are passed by position, so they must follow the model constructor's
          // order: phone, name, query, email. Swapping two Strings here would still compile.
          val requestModel : ContactSupportRequestModel = ContactSupportRequestModel(phone_no,name,query,email)
       return retService.contactsupport("Bearer $authtoken",requestModel)
     }
}
