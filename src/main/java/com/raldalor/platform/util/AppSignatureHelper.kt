/*
 * Builds a short hash for each signing certificate of the running app. The digest covers the
 * package name plus a space, then the certificate bytes, and is Base64 encoded and cut to 11
 * characters. Any exception is printed, and the method returns whatever hashes it gathered,
 * possibly an empty list.
 */
package com.raldalor.platform.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import android.util.Base64
import java.security.MessageDigest

object AppSignatureHelper {
    fun getAppSignatures(context: Context): List<String> {

        val appSignatures = ArrayList<String>()
        try {
            val packageName = context.packageName
            val packageManager = context.packageManager
            val signatures: Array<Signature>?

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                // New signature
                val sig = packageManager.getPackageInfo(packageName,PackageManager.GET_SIGNING_CERTIFICATES).signingInfo
                // The !! throws if signingInfo is null, and the catch below turns that into an
                // empty result.
                signatures = sig!!.apkContentsSigners
            }else{
                // Old signature
                signatures = packageManager.getPackageInfo(packageName,PackageManager.GET_SIGNATURES).signatures
            }
            if (signatures != null) {
                for (signature in signatures) {
                    val hash = signature.toByteArray()
                    val messageDigest = MessageDigest.getInstance("SHA")
                    messageDigest.update((packageName + " ").toByteArray())
                    messageDigest.update(hash)
                    // truncated into 11 chars
                    var hashSignature =
                        Base64.encodeToString(messageDigest.digest(), Base64.NO_PADDING or Base64.NO_WRAP)
                    // A 20-byte SHA-1 digest encodes to 27 characters without padding, so the cut
                    // to 11 always has enough input.
                    hashSignature = hashSignature.substring(0, 11)
                    appSignatures.add(hashSignature)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return appSignatures
    }
}
