/*
 * Covers renewal of the music token. The first test runs ReAuthenticateOnInvalidTokenUseCase on
 * another thread against a fake repository, whose authenticate counts logins and sets tokenState
 * back to UP_TO_DATE, and a connectivity source whose isConnected is the online flow. The test
 * then flips token state and connectivity and watches the counter. The second test builds
 * DeezerAuthenticationRepositoryImpl over a data source that fails its first login, plus proxies
 * for GraphQL and error logging, and checks that the next authenticate call logs in again.
 */
package de.elletec.plus.functionality.player.deezerauth

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthDataSource
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthToken
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.MusicError
import java.lang.reflect.Proxy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job F8: an invalid music token is renewed as soon as the device is online, and only then. */
class DeezerReAuthenticationTest {

    /**
     * Starts up to date, so the use case has nothing to do until the test sets INVALID.
     */
    private val tokenState = MutableStateFlow(DeezerAuthTokenState.UP_TO_DATE)
    /**
     * Starts offline, so an invalid token must wait.
     */
    private val online = MutableStateFlow(false)
    private var logins = 0

    private val repository = object : DeezerAuthenticationRepository {
        override suspend fun authenticate(forceLogout: Boolean): LoadEvent<Unit> {
            // Setting the state back to UP_TO_DATE is what keeps the use case from logging in a
            // second time, as checked after the later delay.
            logins++
            tokenState.value = DeezerAuthTokenState.UP_TO_DATE
            return LoadEvent.Success(Unit)
        }
        override suspend fun getAuthHttpHeaders(): LoadEvent<Map<String, String>> = LoadEvent.Success(emptyMap())
        override fun observeAuthenticationState() = tokenState
    }

    private val connectivity = GetConnectivityStateUseCase(object : ConnectivityStateProvider {
        // The connectivity event flow never emits; only the isConnected flow drives the use case.
        override fun getConnectivityState() = emptyFlow<Unit>()
        override fun isConnected() = online
    })

    /**
     * Polls every 5 ms and throws TimeoutCancellationException if count is not reached within 2 s.
     */
    private suspend fun awaitLogins(count: Int) = withTimeout(2_000) { while (logins < count) delay(5) }

    @Test
    fun anInvalidTokenIsRenewedOnlyWhileOnline() = runBlocking {
        // Runs on Dispatchers.Default so the use case keeps running while this thread changes the
        // flows. runBlocking waits for its children, so the job is cancelled at the end.
        val job = launch(Dispatchers.Default) {
            ReAuthenticateOnInvalidTokenUseCase(connectivity, repository).reAuthenticate()
        }
        tokenState.value = DeezerAuthTokenState.INVALID
        // A 100 ms window in which an offline login would have shown up.
        delay(100)
        assertEquals("no login while offline", 0, logins)

        online.value = true
        awaitLogins(1)
        assertEquals(DeezerAuthTokenState.UP_TO_DATE, tokenState.value)

        // A second window to show that the up-to-date token triggers no further login.
        delay(100)
        assertEquals("an up-to-date token is left alone", 1, logins)
        job.cancel()
    }

    @Test
    fun aFailedLoginIsTriedAgainOnTheNextCall() = runBlocking {
        var attempts = 0
        val dataSource = object : DeezerAuthDataSource {
            override fun logout() = Unit
            override suspend fun authenticate(partnerToken: String): LoadEvent<Unit> =
                if (++attempts == 1) LoadEvent.Error(MusicError.DeezerAuth.NoValidToken) else LoadEvent.Success(Unit)
            override suspend fun fetchSessionMap(): LoadEvent<Map<String, String>> = LoadEvent.Success(emptyMap())
        }
        // the backend hands out a partner token every time
        val graphQl = Proxy.newProxyInstance(MusicGraphQlDataSource::class.java.classLoader, arrayOf(MusicGraphQlDataSource::class.java)) { _, method, _ ->
            if (method.name == "observeDeezerToken") flowOf(LoadEvent.Success(DeezerAuthToken("partner", false, 3600, false))) else null
        } as MusicGraphQlDataSource
        // Answers null to every error-log call, so a failed login's logging has no effect on the
        // test.
        val errorLog = Proxy.newProxyInstance(ErrorLoggingRepository::class.java.classLoader, arrayOf(ErrorLoggingRepository::class.java)) { _, _, _ -> null } as ErrorLoggingRepository
        val authentication = DeezerAuthenticationRepositoryImpl(dataSource, graphQl, Clock.System, SendErrorLogUseCase(errorLog))

        // The result of the failing first call is ignored; only its side effects on the next call
        // matter.
        authentication.authenticate()
        // right after the failed login the next call logs in again and the token turns valid
        val second = authentication.authenticate()
        // Two attempts show that the second call logged in again instead of reusing the earlier
        // failure.
        assertEquals(2, attempts)
        assertEquals(LoadEvent.Success(Unit), second)
        assertEquals(DeezerAuthTokenState.UP_TO_DATE, authentication.observeAuthenticationState().first())
    }
}
