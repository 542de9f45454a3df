/*
 * Obtains a reCAPTCHA client in the background and uses it to fetch bot-check tokens for named
 * actions. initializeBotDetectionClient launches getClient on an IO coroutine and returns at once,
 * and the client is stored only on success. executeBotCheck returns an empty string while no
 * client is stored, whether setup is still running or has failed.
 */
package com.sdk.getidlib.model.data.repository.botdetection

import android.app.Application

import com.google.android.gms.common.api.ApiException
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaClient

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class BotDetectionRepositoryImpl(
    var context: Application
) : BotDetectionRepository {
    /**
     * Null until getClient succeeds, then set from the IO coroutine.
     */
    private var recaptchaClient: RecaptchaClient? = null

    override fun initializeBotDetectionClient(keyId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            Recaptcha.getClient(context, keyId)
                .onSuccess { client ->
                    recaptchaClient = client
                }
                .onFailure { exception ->
                    when (exception) {
                        is ApiException -> {
                            val statusCode = exception.statusCode
                        }
                    }
                }
        }
    }

    override suspend fun executeBotCheck(action: String): String {
        if (recaptchaClient == null) {
            return ""
        }

        // Waits up to 5000 ms, and a failed or timed-out execution becomes an empty string through
        // getOrDefault.
        val resultBotDetection = recaptchaClient!!.execute(
            RecaptchaAction.custom(action), timeout = 5000L
        )

        return resultBotDetection.getOrDefault("")
    }
}
