/*
 * Tests how UnleashDataSourceImpl settles each toggle's value against a local HttpServer whose
 * status and body every test sets before it builds the data source. dataSource() points the
 * Unleash proxy URL at that server through a system property, builds a DefaultUnleash client for a
 * guest with no token, wraps it in UnleashClientProvider, and runs one refreshToggles before
 * returning. toggle() then reads the first value that observeToggle emits. Errors the provider
 * reports through SendErrorLogUseCase collect in loggedErrors, so tests can check whether a failed
 * fetch was logged.
 */
package de.elletec.plus.functionality.shared.core.feature.toggles.data.unleash.api

import com.sun.net.httpserver.HttpServer
import de.elletec.plus.application.EnvironmentBuilder
import de.elletec.plus.entities.common.Permissions
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ClientError
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.ExperimentToggleSpecification
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import io.getunleash.android.DefaultUnleash
import io.getunleash.android.UnleashConfig
import java.net.InetSocketAddress
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which value a toggle takes: the server's once reachable, the spec's fallback while not. */
@RunWith(RobolectricTestRunner::class)
class FeatureToggleResolutionTest {

    /**
     * The server answers with whatever status and body hold when a request arrives, so they must
     * be set before dataSource() triggers the first fetch.
     */
    private var status = 200
    private var body = "{\"toggles\":[]}"
    /**
     * Port 0 lets the system pick a free port. JUnit creates a new instance for each test, so each
     * test gets its own server.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        // The context "/" matches every path, including "/proxy" and anything the client appends
        // to it.
        createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        start()
    }
    /**
     * Written by the logging repository below, possibly from a background thread, and polled by
     * the tests.
     */
    private val loggedErrors = mutableListOf<ClientError>()

    @After
    fun stop() = server.stop(0)

    /**
     * The property has to be set before createEnvironment runs, because the config below takes its
     * proxy URL from the environment that call builds.
     */
    private fun dataSource(): UnleashDataSourceImpl {
        System.setProperty("plus.endpoint.unleash.proxy", "http://127.0.0.1:${server.address.port}/proxy")
        val environment = EnvironmentBuilder.createEnvironment(DeviceType.Phone)
        val config = UnleashConfig.newBuilder(environment.unleashConfig.appName)
            .proxyUrl(environment.unleashConfig.proxyUrl)
            .pollingStrategy.interval(60_000)
            .build()
        // Every read returns null; this reader only exists to build the Guest auth state.
        val jwtReader = object : JWTReader {
            override fun readIssuedAtTime(accessToken: String?): Long? = null
            override fun readExpireDate(accessToken: String?): Long? = null
            override fun readJit(accessToken: String): String? = null
            override fun readUid(accessToken: String): String? = null
            override fun readPermissions(accessToken: String): Permissions? = null
            override fun readProfileId(accessToken: String): String? = null
            override fun readHasPurSubscription(accessToken: String?): Boolean? = null
            override fun readDeprecatedDefaultProfilePersonalizationId(accessToken: String): String? = null
            override fun readEmail(accessToken: String): String? = null
            override fun readProfileType(accessToken: String): String? = null
            override fun readBirthDate(accessToken: String): Date? = null
        }
        val provider = UnleashClientProvider(
            defaultUnleash = DefaultUnleash(RuntimeEnvironment.getApplication(), config),
            environment = environment,
            dispatcher = Dispatchers.IO,
            authStateProvider = object : AuthStateProvider {
                // A guest with no access token is the only auth state the provider ever sees.
                override val authState = flowOf(AppAuthState.Guest(jwtReader, accessToken = null))
            },
            sendErrorLogUseCase = SendErrorLogUseCase(object : ErrorLoggingRepository {
                // Each reported error is appended, so the list's size counts the reports.
                override suspend fun logError(error: ClientError) { loggedErrors += error }
            }),
        )
        // The refresh finishes before the data source is returned, so a first read does not race
        // the initial fetch.
        return UnleashDataSourceImpl(provider).also { runBlocking { it.refreshToggles() } }
    }

    /**
     * Waits at most 10 seconds for the first emitted value; a timeout throws and fails the test.
     */
    private fun UnleashDataSourceImpl.toggle(spec: FeatureToggleSpecification) =
        runBlocking { withTimeout(10_000) { observeToggle(spec).first() } }

    @Test
    fun unreachableServerKeepsEachFallbackAndLogsTheError() {
        // Every fetch now fails with HTTP 500, while the body still lists no toggles.
        status = 500
        val source = dataSource()
        // With the server failing, each spec's own fallback holds: enabled for AppAvailability and
        // disabled for Chromecast.
        assertTrue(source.toggle(FeatureToggleSpecification.AppAvailability).isEnabled)
        assertEquals(false, source.toggle(FeatureToggleSpecification.Chromecast).isEnabled)
        // The error may be logged after the toggles are read, so this polls every 20 ms for up to
        // 10 seconds.
        runBlocking { withTimeout(10_000) { while (loggedErrors.isEmpty()) kotlinx.coroutines.delay(20) } }
        // Exactly one error is logged for the failed refresh, and its text carries the code
        // "90000".
        assertTrue(loggedErrors.single().error.contains("90000"))
    }

    @Test
    fun reachableServerDecidesAndOnlyEnabledExperimentVariantsCount() {
        // The body lists a plain toggle, an experiment with an enabled variant, and an experiment
        // whose variant is disabled.
        body = """{"toggles":[
            {"name":"androidcore_cast_availability","enabled":true},
            {"name":"music_startpage_android","enabled":true,"variant":{"name":"B","enabled":true}},
            {"name":"architecture-ab-test","enabled":true,"variant":{"name":"A","enabled":false}}]}"""
        val source = dataSource()
        val cast = source.toggle(FeatureToggleSpecification.Chromecast)
        // A plain toggle that the server lists as enabled resolves to enabled with no variant.
        assertEquals(true to null, cast.isEnabled to cast.variant)
        // a toggle the server does not list is off, whatever its fallback
        assertEquals(false, source.toggle(FeatureToggleSpecification.AppAvailability).isEnabled)
        // An enabled variant passes its name through.
        assertEquals("B", source.toggle(ExperimentToggleSpecification.MusicAsStartPage).variant)
        // A variant whose own enabled flag is false yields no variant, even though its toggle is
        // enabled.
        assertEquals(null, source.toggle(ExperimentToggleSpecification.TestExperimentToggle).variant)
        // A successful fetch logs nothing.
        assertTrue(loggedErrors.isEmpty())
    }
}
