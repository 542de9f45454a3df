package com.sdk.getidlib.model.data.repository.botdetection

/**
 * Gives the bot detection token sent with each request ("" when there is no client).
 */
interface BotDetectionRepository {
    fun initializeBotDetectionClient(keyId: String)
    suspend fun executeBotCheck(action: String): String
}
