/*
 * Builds the app's own OkHttp client and Retrofit service through NetworkModule and
 * RetrofitModule, and runs them against BackendStandIn, which the hooks below start and stop
 * around each test. The single test walks through a login. It asks for an OTP and sends a wrong
 * code. It calls the profile with an unknown token. Then it sends the right code and uses the
 * returned token on the profile.
 */
package com.raldalor.platform.network

import android.app.Application
import com.raldalor.platform.data.requestmodel.LoginRequestModel
import com.raldalor.platform.data.requestmodel.OtpRequestModel
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import standin.BackendStandIn

/** The app's Retrofit client, built as Hilt's modules build it (signed X-App-* headers included), against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendStandInTest {
    @Before fun start() { BackendStandIn.start() }
    @After fun stop() = BackendStandIn.stop()

    @Test
    fun otpLoginGivesATokenThatTheProfileAccepts() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        val client = NetworkModule.provideOkHttpClient(NetworkModule.provideHeaderInterceptor(app), app)
        val api = RetrofitModule.provideRetrofitService(RetrofitModule.provideRetrofit(client))
        val phone = "612345678"
        assertEquals(200, api.getLogin(LoginRequestModel(phone, "login", "+31")).code())
        val wrong = api.getOTPverification(OtpRequestModel("x" + BackendStandIn.otpFor(phone), phone, "+31", ""))
        assertEquals(3, JSONObject(wrong.body()!!.string()).getInt("status"))
        assertEquals(401, api.getProfile("Bearer unknown").code())
        val ok = JSONObject(api.getOTPverification(OtpRequestModel(BackendStandIn.otpFor(phone)!!, phone, "+31", "")).body()!!.string())
        val profile = api.getProfile("Bearer " + ok.getString("token"))
        assertEquals(200, profile.code())
        assertEquals(phone, JSONObject(profile.body()!!.string()).getJSONObject("data").getString("username"))
    }
}
