package com.raldalor.platform.util

import android.content.Context
import android.util.Base64
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec

/**
 * Signs the X-App-Signature header: SHA256withRSA over the given text, Base64 without line breaks.
 * The key is the PKCS#8 PEM file in assets.
 */
object RSAUtils {
    fun loadPrivateKeyFromAsset(context: Context, fileName: String = "app_private_key.pem"): PrivateKey {
        val pem = context.assets.open(fileName).bufferedReader().use { it.readText() }
        val der = Base64.decode(pem.replace(Regex("-----[A-Z ]+-----|\\s"), ""), Base64.DEFAULT)
        return KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(der))
    }

    fun signMessage(message: String, privateKey: PrivateKey): String =
        Signature.getInstance("SHA256withRSA").run {
            initSign(privateKey)
            update(message.toByteArray())
            Base64.encodeToString(sign(), Base64.NO_WRAP)
        }
}
