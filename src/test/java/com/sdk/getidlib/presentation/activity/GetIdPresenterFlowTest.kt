/*
 * Builds a GetIdPresenter from real repositories over fresh state objects for some dependencies
 * and from null-returning proxies for the rest. It has the presenter parse a configuration whose
 * flow names eight components, then reads the resulting screen list back from the
 * FlowRepositoryImpl it was given.
 */
package com.sdk.getidlib.presentation.activity

import com.sdk.getidlib.app.common.objects.Screens
import com.sdk.getidlib.app.di.network.NetworkComponent
import com.sdk.getidlib.model.data.cache.local.AppPreferences
import com.sdk.getidlib.model.data.cache.runtime.ConsentState
import com.sdk.getidlib.model.data.cache.runtime.DocumentTypeState
import com.sdk.getidlib.model.data.cache.runtime.FlowState
import com.sdk.getidlib.model.data.cache.runtime.FormState
import com.sdk.getidlib.model.data.cache.runtime.PhotoState
import com.sdk.getidlib.model.data.cache.runtime.SetupState
import com.sdk.getidlib.model.data.cache.runtime.SignatureState
import com.sdk.getidlib.model.data.cache.runtime.UserDataState
import com.sdk.getidlib.model.data.cache.runtime.VideoRecordingState
import com.sdk.getidlib.model.data.repository.consent.ConsentRepositoryImpl
import com.sdk.getidlib.model.data.repository.document_type.DocumentTypeRepositoryImpl
import com.sdk.getidlib.model.data.repository.flow.FlowRepositoryImpl
import com.sdk.getidlib.model.data.repository.form.FormRepositoryImpl
import com.sdk.getidlib.model.data.repository.setup.SetupRepositoryImpl
import com.sdk.getidlib.model.data.repository.signature.SignatureRepositoryImpl
import com.sdk.getidlib.model.data.repository.video_recording.VideoRecordingRepositoryImpl
import com.sdk.getidlib.model.entity.configuration.ConfigurationResponse
import com.sdk.getidlib.model.entity.configuration.Flow
import com.sdk.getidlib.model.entity.configuration.PlatformSpecific
import com.sdk.getidlib.model.entity.configuration.Styles
import com.sdk.getidlib.model.entity.configuration.Theme
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The screen list GetIdPresenter builds from a configuration's flow[]. */
@RunWith(RobolectricTestRunner::class)
class GetIdPresenterFlowTest {

    /**
     * Makes a JDK dynamic proxy for interface T whose every method returns null. Proxy accepts
     * only interfaces, and a proxied method with a primitive return type would throw on that null.
     */
    private inline fun <reified T> stub(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, _, _ -> null } as T

    @Test
    fun welcomeAndConsentFirstLastOfEachComponentAndEveryForm() {
        val context = RuntimeEnvironment.getApplication()
        val network = stub<NetworkComponent>()
        // Kept in its own variable because the assertion reads the parsed screens back from it.
        val flowRepository = FlowRepositoryImpl(FlowState())
        val presenter = GetIdPresenter(
            consentRepository = ConsentRepositoryImpl(ConsentState()),
            setupRepository = SetupRepositoryImpl(network, SetupState(), stub()),
            flowRepository = flowRepository,
            livenessRepository = stub(),
            videoRecordingRepository = VideoRecordingRepositoryImpl(VideoRecordingState(), network),
            formRepository = FormRepositoryImpl(FormState(context)),
            documentTypeRepository = DocumentTypeRepositoryImpl(DocumentTypeState(), PhotoState(), UserDataState(), network),
            dataCheckRepository = stub(),
            signatureRepository = SignatureRepositoryImpl(network, PhotoState(), SignatureState()),
            documentActionRepository = stub(),
            photoRepository = stub(),
            appPreferences = AppPreferences(context),
        )
        // The view is a proxy, so any view call the presenter makes while parsing does nothing.
        presenter.setView(stub())
        val flow = listOf("welcome", "form", "document", "form", "selfie", "document", "consent", "thanks")
            .map { Flow(component = it, fields = emptyList()) }
        val configuration = ConfigurationResponse(flow, Styles("default", Theme()), platformSpecific = PlatformSpecific())

        // The method is private, so it is looked up by name and made accessible; renaming it or
        // changing its parameter fails at run time with NoSuchMethodException, not at compile
        // time.
        GetIdPresenter::class.java.getDeclaredMethod("parseConfigurationResponse", ConfigurationResponse::class.java)
            .apply { isAccessible = true }.invoke(presenter, configuration)

        // Traced: welcome stays first and consent moves up to second. Both forms keep their
        // places. The two documents collapse into one FrontPhotoDocument at the later one's place,
        // after Selfie. Thanks becomes ThankYou, so eight components give seven screens. The
        // screenKey values are compared with the stored names.
        assertEquals(
            listOf(Screens.Welcome, Screens.Consent, Screens.Form, Screens.Form, Screens.Selfie,
                Screens.FrontPhotoDocument, Screens.ThankYou).map { it.screenKey },
            flowRepository.getActiveFlows().map { it.name }
        )
    }
}
