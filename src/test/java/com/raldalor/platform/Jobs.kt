package com.raldalor.platform

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raldalor.platform.di.MyApplication
import com.raldalor.platform.util.StorePreference
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.BackendStandIn

/** What the job tests share: the backend stand-in, a signed-in user, and waiting for the app's network work. */
object Jobs {
    private val http = OkHttpClient()

    private fun post(path: String, json: String, token: String? = null, method: String = "POST"): JSONObject {
        val request = Request.Builder().url(BackendStandIn.start() + "/api/v2/" + path)
            .method(method, json.toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        return http.newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    /** Signs [phone] in at the stand-in (generate-otp, verify-otp, a name) and stores the token where the app reads it. */
    fun signIn(phone: String = "6" + (10000000..99999999).random(), name: String = "Tester"): String {
        post("generate-otp", """{"send_to":"$phone","purpose":"login","country_code":"+31"}""")
        val token = post("verify-otp", """{"p_otp":"${BackendStandIn.otpFor(phone)}","p_username":"$phone","p_country_code":"+31","purpose":""}""")
            .getString("token")
        post("users/profile", """{"full_name":"$name"}""", token, "PUT")
        val app = RuntimeEnvironment.getApplication()
        runBlocking {
            StorePreference.saveDeviceId(app, "device-1")
            StorePreference.saveToken(app, token)
        }
        MyApplication.default_pre?.edit()?.putString("logintoken", token)?.putString("username", phone)?.commit()
        return token
    }

    /** Runs the main looper until [condition] holds, while the app's network calls finish on their own threads. */
    fun waitUntil(timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

/** Whether a view of this screen shows exactly [text] (a snackbar's too). */
fun Activity.shows(text: String): Boolean {
    fun has(v: View): Boolean = (v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { has(v.getChildAt(it)) })
    return has(window.decorView)
}
