/*
 * Entry point that launches the verification screen. All startVerificationFlow overloads funnel
 * into the ten-parameter version. That version refuses a second start through the shared isCreated
 * flag, creates the DI container, packs the auth and options into an Intent for GetIdActivity, and
 * then registers a broadcast listener. The listener forwards flow events to the caller's optional
 * listener and calls close on cancel, failure or completion. close resets the companion state so a
 * new flow can start. Because that state lives in the companion, it is shared by every GetIDSDK
 * instance.
 */
package com.sdk.getidlib.config

import android.content.Context
import android.content.Intent
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatDelegate
import com.sdk.getidlib.app.common.receivers.BroadcastReceiverListener
import com.sdk.getidlib.app.common.receivers.BroadcastReceiverManager
import com.sdk.getidlib.app.di.DI
import com.sdk.getidlib.model.app.auth.AcceptableDocuments
import com.sdk.getidlib.model.app.auth.AuthInterface
import com.sdk.getidlib.model.app.auth.Key
import com.sdk.getidlib.model.app.auth.Label
import com.sdk.getidlib.model.app.auth.ProfileData
import com.sdk.getidlib.model.app.auth.Token
import com.sdk.getidlib.model.app.document.DocumentEnum
import com.sdk.getidlib.model.app.metadata.Metadata
import com.sdk.getidlib.model.entity.events.GetIDApplication
import com.sdk.getidlib.model.entity.events.GetIDError
import com.sdk.getidlib.ui.activity.GetIdActivity

@Keep
class GetIDSDK {
    companion object {
        /**
         * A global container that each start creates and that close cleans and clears.
         */
        @Keep
        var di: DI? = null
        /**
         * Set when a flow starts. While it is true, further startVerificationFlow calls return
         * without doing anything.
         */
        private var isCreated = false
        private var broadCastManager: BroadcastReceiverManager? = null

        /**
         * Resets all companion state. The event listener calls it after cancel, fail or complete,
         * and it can also be called directly to allow a new start.
         */
        fun close() {
            isCreated = false
            broadCastManager?.stop()
            broadCastManager = null
            di?.clean()
            di = null
        }
    }

    @Keep
    fun startVerificationFlow(
        context: Context,
        apiUrl: String,
        auth: AuthInterface,
        flowName: String,
        metadata: Metadata? = null,
        locale: String? = null,
        profileData: Map<String, String>? = null,
        eventListener: BroadcastReceiverListener? = null,
    ) {
        // Passes null for acceptableDocuments.
        startVerificationFlow(
            context,
            apiUrl,
            auth,
            flowName,
            metadata,
            locale,
            profileData,
            null,
            eventListener,
        )
    }

    @Keep
    fun startVerificationFlow(
        context: Context,
        apiUrl: String,
        auth: AuthInterface,
        flowName: String,
        metadata: Metadata? = null,
        locale: String? = null,
        profileData: Map<String, String>? = null,
        acceptableDocuments: Map<String, List<DocumentEnum>>? = null,
        eventListener: BroadcastReceiverListener? = null,
    ) {
        // Passes null for dictionary.
        startVerificationFlow(
            context,
            apiUrl,
            auth,
            flowName,
            metadata,
            locale,
            null,
            profileData,
            acceptableDocuments,
            eventListener,
        )
    }

    @Keep
    fun startVerificationFlow(
        context: Context,
        apiUrl: String,
        auth: AuthInterface,
        flowName: String,
        metadata: Metadata? = null,
        locale: String? = null,
        dictionary: String? = null,
        profileData: Map<String, String>? = null,
        acceptableDocuments: Map<String, List<DocumentEnum>>? = null,
        eventListener: BroadcastReceiverListener? = null,
    ) {
        // Runs even when a flow has already started.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        if (isCreated) {
            return
        } else {
            isCreated = true
        }
        di = DI(context)
        // An AuthInterface that is neither Key nor Token launches no activity. The flag still
        // stays set and listeners are still registered, so nothing can start again until close is
        // called.
        if (auth is Key) {
            startActivityWithToken(
                context = context,
                apiKey = auth,
                url = apiUrl,
                flowName = flowName,
                metadata = metadata,
                locale = locale,
                dictionary = dictionary,
                acceptableDocuments = acceptableDocuments,
                profileData = profileData,
            )
        } else if (auth is Token) {
            startActivityWithToken(
                context = context,
                token = auth.jwt,
                url = apiUrl,
                flowName = flowName,
                metadata = metadata,
                locale = locale,
                dictionary = dictionary,
                acceptableDocuments = acceptableDocuments,
                profileData = profileData,
            )
        }
        // Listeners are registered only after the activity start has been requested.
        initListeners(context, eventListener)
    }

    private fun startActivityWithToken(
        context: Context,
        token: String? = null,
        apiKey: Key? = null,
        url: String,
        flowName: String,
        metadata: Metadata?,
        locale: String?,
        dictionary: String?,
        acceptableDocuments: Map<String, List<DocumentEnum>>?,
        profileData: Map<String, String>?,
    ) {
        // Within startVerificationFlow the flag is already true here, so this check only stops
        // calls made after close.
        if (!isCreated) {
            return
        }
        val intent = Intent(context, GetIdActivity::class.java)
        // NEW_TASK is needed because the given context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
        // These extra keys are what GetIdActivity receives, and optional values that are null are
        // simply left out.
        intent.putExtra("url", url)
        intent.putExtra("flow_name", flowName)
        profileData?.let {
            intent.putExtra("profile_data", ProfileData(it))
        }
        acceptableDocuments?.let {
            intent.putExtra("acceptable_documents", AcceptableDocuments(it))
        }
        // Only labels and externalId are taken from metadata.
        metadata?.labels?.let {
            intent.putExtra("metadata", Label(it))
        }
        metadata?.externalId?.let {
            intent.putExtra("externalId", it)
        }
        token?.let {
            intent.putExtra("token", it)
        }
        apiKey?.let {
            // Key auth sends sdkKey plus customerId when it is present, while Token auth sends
            // only the jwt under "token".
            intent.putExtra("api_key", it.sdkKey)
        }
        apiKey?.let{
            it.customerId?.let { id->
                intent.putExtra("customer_id", id)
            }
        }
        locale?.let {
            intent.putExtra("locale", locale)
        }

        dictionary?.let {
            intent.putExtra("dictionary", dictionary)
        }

        context.startActivity(intent)
    }

    private fun initListeners(context: Context, eventListener: BroadcastReceiverListener?) {
        // Wraps the caller's listener so that close runs after each final event;
        // verificationFlowStart does not close.
        val localEventReceiver = object : BroadcastReceiverListener {
            override fun verificationFlowStart() {
                eventListener?.verificationFlowStart()
            }

            override fun verificationFlowCancel() {
                eventListener?.verificationFlowCancel()
                close()
            }

            override fun verificationFlowFail(error: GetIDError) {
                eventListener?.verificationFlowFail(error)
                close()
            }

            override fun verificationFlowComplete(application: GetIDApplication) {
                eventListener?.verificationFlowComplete(application)
                close()
            }
        }
        // The manager is stored in the companion so close can stop it.
        broadCastManager = BroadcastReceiverManager(context = context, eventListener = localEventReceiver)
    }
}
