/*
 * Checks what the SDK's start path leaves in a shared service container. JUnit builds a fresh test
 * instance, and so a fresh container, for each test: the runtime and network runtime initializers
 * register into it, then NetworkModule is installed on top. Each test resolves services by type
 * and key: the config and HTTP clients, the token validator factory, the sign-in token parser and
 * validator, and the app's auth initializer. The last test runs a full sign-in against a local
 * HTTP server whose URL reaches the SDK through a system property.
 */
package com.garlemex.sdk.init

import androidx.startup.AppInitializer
import com.garlemex.sdk.DeezerSdk
import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.authentication.authentication
import com.garlemex.sdk.authentication.exception.DeezerAuthenticationFailedException
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.auth.impl.DefaultDeezerAuthentication
import com.garlemex.sdk.internal.auth.result.AccessToken
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.config.DeezerSdkConfig
import com.garlemex.sdk.internal.d.network.authKey
import com.garlemex.sdk.internal.d.network.dispatcherKey
import com.garlemex.sdk.internal.d.network.scopeKey
import com.garlemex.sdk.internal.di.ServiceContainer
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.module.ConfigKeys
import com.garlemex.sdk.internal.module.NetworkModule
import com.garlemex.sdk.internal.module.ServiceKeys
import com.garlemex.sdk.internal.net.http.UserAgentInterceptor2
import com.garlemex.sdk.internal.net.request.Validator
import com.garlemex.sdk.internal.net.response.ExpirableToken
import com.sun.net.httpserver.HttpServer
import de.elletec.plus.startup.DeezerAuthInitializer
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.InetSocketAddress
import java.util.Base64
import java.util.Date
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

/** The SDK's start: what the runtime initializers and the sign-in token module put in its registry. */
@RunWith(RobolectricTestRunner::class)
class MusicSdkStartTest {

    /**
     * Both initializers get a lambda that returns this same container, so everything they register
     * lands in one place. NetworkModule is installed after them.
     */
    private val registry = ServiceContainer().also { container ->
        val context = RuntimeEnvironment.getApplication()
        DeezerRuntimeInitializer { container }.create(context)
        DeezerNetworkRuntimeInitializer { container }.create(context)
        container.install(NetworkModule())
    }

    /**
     * Builds a three-part token whose middle part is the standard Base64 (with padding) of the
     * given JSON payload. Only that middle part carries data in these tests.
     */
    private fun jwt(payload: String) = "h." + Base64.getEncoder().encodeToString(payload.toByteArray()) + ".s"

    @Test
    fun runtimeReadsItsSettingsAndBuildsTheHttpClients() {
        val config = registry.getRequired(DeezerSdkConfig::class)
        assertEquals("standin-app", config.appId)
        assertEquals("de.elletec.plus", config.packageName)

        // The client with interceptors sends the SDK's User-Agent; the auth client is built from the bare builder.
        val withAgent = registry.getRequired(OkHttpClient::class, dispatcherKey)
        assertTrue(withAgent.interceptors.any { it is UserAgentInterceptor2 })
        // 10 000 ms is a 10-second read timeout.
        assertEquals(10_000, withAgent.readTimeoutMillis)
        // The auth client has no interceptors at all, so it carries no User-Agent interceptor.
        assertTrue(registry.getRequired(OkHttpClient::class, authKey).interceptors.isEmpty())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun tokenValidatorsKeepTheirMarginAndFallBackToTheFlag() {
        // The factory is registered as a raw Function1, hence the unchecked cast. Its Long
        // argument is a margin in milliseconds.
        val factory = registry.getRequired(Function1::class, scopeKey) as (Long) -> Validator<ExpirableToken>
        val inThirtySeconds = ExpirableToken("t", Date(System.currentTimeMillis() + 30_000))
        assertTrue(factory(0).isFresh(inThirtySeconds))
        // With 30 s left and a 60 000 ms margin, the token fails the TTL check. With margin 0 and
        // the same token, isFresh passes.
        assertFalse(factory(60_000).isFreshWithTtl(inThirtySeconds))
        // A token with no expiry date is fresh only when it is built with
        // considerValidIfMissingExpirationDate = true; otherwise it is not fresh.
        assertTrue(factory(0).isFresh(ExpirableToken("t", null, considerValidIfMissingExpirationDate = true)))
        assertFalse(factory(0).isFresh(ExpirableToken("t", null)))
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun signInTokensAreParsedAndExpireTenSecondsEarly() {
        // The parser under keyD returns null for input it cannot read, as the not-a-jwt case
        // shows.
        val parse = registry.getRequired(Function1::class, ConfigKeys.keyD) as (AccessToken) -> ParsedAccessToken?
        val nowSeconds = System.currentTimeMillis() / 1000
        // exp is in epoch seconds, so this token expires 5 seconds from now.
        val parsed = parse(AccessToken(jwt("""{"exp":${nowSeconds + 5},"userId":"u1"}"""), "refresh"))!!
        assertEquals("u1", parsed.jwt!!.payload.userId)
        assertTrue(parsed.hasRefreshToken())
        // A string without the three-part shape gives null rather than an exception.
        assertNull(parse(AccessToken("not-a-jwt", "refresh")))

        val validator = registry.getRequired(Validator::class, ConfigKeys.keyC) as Validator<JwtToken>
        // With 5 s left, less than the ten-second early expiry, isFreshWithTtl is false. isFresh
        // still holds because the exp time itself has not passed.
        assertFalse(validator.isFreshWithTtl(parsed.jwt!!))
        assertTrue(validator.isFresh(parsed.jwt!!))
    }

    @Test
    fun theAppsAuthInitializerBringsUpTheSdksAuthentication() {
        // The app's start path: androidx.startup runs the runtime, network and internal auth initializers first.
        DeezerAuthInitializer().initDeezerAuth(AppInitializer.getInstance(RuntimeEnvironment.getApplication()))
        // After the app's initializer runs, the SDK's global authentication entry point is the
        // default implementation.
        assertTrue(DeezerSdk.authentication() is DefaultDeezerAuthentication)
    }

    @Test
    fun authInitializerSignsInWithThePartnerTokenAndSignsRequestsWithTheSessionJwt() {
        // A session token that stays valid for an hour, for user u7.
        val token = jwt("""{"exp":${System.currentTimeMillis() / 1000 + 3600},"userId":"u7"}""")
        // The token endpoint: a known partner token gets a session, any other one is refused.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/token") { exchange ->
                val form = exchange.requestBody.readBytes().decodeToString()
                // Only a form body of exactly auth_code=partner-1 gets a session. Any other
                // partner token gets an empty body.
                val body = if (form == "auth_code=partner-1") """{"jwt":"$token","refresh_token":"r1"}""" else ""
                // An empty body is answered with 401 and length -1, which HttpServer takes as no
                // response body. Otherwise 200 with the body's length, which equals its byte count
                // because the JSON is ASCII.
                exchange.sendResponseHeaders(if (body.isEmpty()) 401 else 200, if (body.isEmpty()) -1 else body.length.toLong())
                exchange.responseBody.use { it.write(body.toByteArray()) }
            }
            start()
        }
        // This must be set before the initializer below creates the authentication. It is cleared
        // in finally so later tests never see this port.
        System.setProperty("garlemex.authUrl", "http://127.0.0.1:${server.address.port}/token")
        try {
            // The internal auth initializer registers the authentication service into the shared
            // registry used by this test.
            DeezerInternalAuthenticationInitializer { registry }.create(RuntimeEnvironment.getApplication())
            val auth = registry.getRequired(DeezerAuthentication::class)

            val refused = CompletableFuture<Any>()
            // Both the success and error handlers complete the same future, so whatever arrives
            // can be inspected. A refused partner token arrives as
            // DeezerAuthenticationFailedException.
            auth.authenticate("partner-2", createCallback(refused::complete, refused::complete))
            assertTrue(refused.get(10, TimeUnit.SECONDS) is DeezerAuthenticationFailedException)

            val signedIn = CompletableFuture<Any>()
            auth.authenticate("partner-1", createCallback(signedIn::complete, signedIn::complete))
            // A successful sign-in delivers Unit.
            assertEquals(Unit, signedIn.get(10, TimeUnit.SECONDS))
            // The session's stores feed the auth state: signed in as the token's user.
            assertEquals(
                AuthState.Authenticated(AuthState.Authenticated.AuthenticationType.Signed("u7")),
                registry.getRequired(Observable::class, ServiceKeys.executorKey).get(),
            )

            val headers = CompletableFuture<Any>()
            auth.fetchHeaders(createCallback(headers::complete, headers::complete))
            // Request headers carry the session JWT from the server as a Bearer token, not the
            // partner token.
            assertEquals(mapOf("Authorization" to "Bearer $token"), headers.get(10, TimeUnit.SECONDS))
        } finally {
            System.clearProperty("garlemex.authUrl")
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0)
        }
    }
}
