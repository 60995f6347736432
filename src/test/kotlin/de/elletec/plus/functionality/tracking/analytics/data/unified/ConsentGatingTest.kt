/*
 * Builds UnifiedAnalyticsDataSourceImpl under Robolectric, which supplies the Android Application,
 * and replaces every collaborator with a proxy stub. The consent repository's observeUserConsent
 * is a MutableStateFlow the test sets, the tracking toggle is enabled and connectivity reports
 * true. Stubs named with recorded members append each call, as name plus arguments, to a shared
 * list, and taken() reads and clears that list. Constructing the data source is enough to start
 * its reactions; the tests call nothing else on it. Each test changes the consent and compares the
 * exact ordered calls that follow.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.application.EnvironmentBuilder
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.shared.core.feature.toggles.GetExperimentTogglesUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.abstractions.FeatureTogglesRepository
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.abstraction.AdjustRepository
import de.elletec.plus.functionality.tracking.analytics.abstraction.FirebaseAnalyticsRepository
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.utils.core.logger.Logger
import java.lang.reflect.Proxy
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Consent gating of the analytics SDKs (UnifiedAnalyticsDataSourceImpl): without a consent Firebase collects nothing;
 * a full consent switches Firebase on (with a new instance id), Adjust's sharing and Tracktor's TC string follow each
 * consent; a partial consent after a full one switches them off again and resets the tracking session.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentGatingTest {

    /**
     * Recorded calls look like "setConsent[true]", the member name followed by its argument list;
     * the list is synchronized so that appends and taken() never interleave.
     */
    private val calls = Collections.synchronizedList(mutableListOf<String>())

    /** [T] answering [answers] by member name, every other member with an empty flow or nothing; [recorded] members are noted. */
    private inline fun <reified T> stub(vararg recorded: String, answers: Map<String, Any?> = emptyMap()): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
            if (method.name in recorded) calls += method.name + args.orEmpty().toList()
            // A configured answer wins; otherwise Flow-returning members get an empty flow and all
            // others null, and an answer configured as null also falls through to this default.
            answers[method.name] ?: if (Flow::class.java.isAssignableFrom(method.returnType)) emptyFlow<Any>() else null
        } as T

    /**
     * The TC string is "tc-all" or "tc-some", and the all flag is passed positionally; notified
     * and wasUserAction are always true.
     */
    private fun consent(all: Boolean) = UserConsent("tc-${if (all) "all" else "some"}", emptyList(), all, notified = true, wasUserAction = true)

    @Test
    fun firebaseAdjustAndTracktorFollowTheConsentAndAWithdrawnOneResetsTheSession() {
        // Null means no consent has been given yet.
        val consent = MutableStateFlow<UserConsent?>(null)
        // The tracking toggle is enabled, so consent alone decides what is switched on.
        val toggles = stub<FeatureTogglesRepository>(answers = mapOf("observeToggle" to flowOf(FeatureToggle(FeatureToggleSpecification.Tracking.id, isEnabled = true))))
        UnifiedAnalyticsDataSourceImpl(
            RuntimeEnvironment.getApplication(), EnvironmentBuilder.createEnvironment(DeviceType.Phone),
            stub<GTMTrackingDataSource>(), stub<TracktorDataSource>("setConsent"), stub<NielsenDataSource>(),
            stub<AdjustRepository>("setConsent"), stub<AuthenticationRepository>(),
            stub<ConsentRepository>("resetConsent", answers = mapOf("observeUserConsent" to consent)),
            stub<FirebaseAnalyticsRepository>("setAnalyticsEnabled", "setAdPersonalization", "setAdUserData", "resetAppInstanceId"),
            stub<LocalProfileDataSource>(), stub<JWTReader>(), stub<Logger>(), GetExperimentTogglesUseCase(toggles),
            GetConnectivityStateUseCase(stub<ConnectivityStateProvider>(answers = mapOf("isConnected" to flowOf(true)))),
            toggles, Dispatchers.Unconfined,
        )
        // With no consent, Firebase analytics, ad personalization and ad user data are all
        // switched off.
        val firebaseOff = listOf("setAnalyticsEnabled[false]", "setAdPersonalization[false]", "setAdUserData[false]")
        assertEquals(firebaseOff, taken())

        // A full consent switches all three on, resets the app instance id, and then sends the two
        // setConsent calls, one with the flag and one with the TC string.
        consent.value = consent(all = true)
        assertEquals(
            listOf("setAnalyticsEnabled[true]", "setAdPersonalization[true]", "setAdUserData[true]", "resetAppInstanceId[]",
                "setConsent[true]", "setConsent[tc-all]"),
            taken(),
        )

        // A partial consent after a full one switches Firebase off again, resets the consent
        // session, and then passes false and "tc-some" on.
        consent.value = consent(all = false)
        assertEquals(firebaseOff + listOf("resetConsent[]", "setConsent[false]", "setConsent[tc-some]"), taken())
    }

    @Test
    fun aConsentWithdrawnAfterTheFullOneFoundAtStartResetsTheSession() {
        // Here the full consent is already present when the data source is created.
        val consent = MutableStateFlow<UserConsent?>(consent(all = true))
        val toggles = stub<FeatureTogglesRepository>(answers = mapOf("observeToggle" to flowOf(FeatureToggle(FeatureToggleSpecification.Tracking.id, isEnabled = true))))
        UnifiedAnalyticsDataSourceImpl(
            RuntimeEnvironment.getApplication(), EnvironmentBuilder.createEnvironment(DeviceType.Phone),
            stub<GTMTrackingDataSource>(), stub<TracktorDataSource>("setConsent"), stub<NielsenDataSource>(),
            stub<AdjustRepository>("setConsent"), stub<AuthenticationRepository>(),
            stub<ConsentRepository>("resetConsent", answers = mapOf("observeUserConsent" to consent)),
            stub<FirebaseAnalyticsRepository>("setAnalyticsEnabled", "setAdPersonalization", "setAdUserData", "resetAppInstanceId"),
            stub<LocalProfileDataSource>(), stub<JWTReader>(), stub<Logger>(), GetExperimentTogglesUseCase(toggles),
            GetConnectivityStateUseCase(stub<ConnectivityStateProvider>(answers = mapOf("isConnected" to flowOf(true)))),
            toggles, Dispatchers.Unconfined,
        )
        // The calls made at start-up are discarded, so only the reaction to the withdrawal is
        // compared.
        taken()

        // Withdrawing a full consent that was found at start-up resets the session in the same way
        // as one given later.
        consent.value = consent(all = false)
        assertEquals(
            listOf("setAnalyticsEnabled[false]", "setAdPersonalization[false]", "setAdUserData[false]", "resetConsent[]",
                "setConsent[false]", "setConsent[tc-some]"),
            taken(),
        )
    }

    /** The calls noted so far (the collectors run at once on the unconfined dispatcher), then forgets them. */
    private fun taken(): List<String> = synchronized(calls) { calls.toList().also { calls.clear() } }
}
