package de.elletec.plus.functionality.player.deezerauth

import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job F8: an invalid music token is renewed as soon as the device is online, and only then. */
class DeezerReAuthenticationTest {

    private val tokenState = MutableStateFlow(DeezerAuthTokenState.UP_TO_DATE)
    private val online = MutableStateFlow(false)
    private var logins = 0

    private val repository = object : DeezerAuthenticationRepository {
        override suspend fun authenticate(forceLogout: Boolean): LoadEvent<Unit> {
            logins++
            tokenState.value = DeezerAuthTokenState.UP_TO_DATE
            return LoadEvent.Success(Unit)
        }
        override suspend fun getAuthHttpHeaders(): LoadEvent<Map<String, String>> = LoadEvent.Success(emptyMap())
        override fun observeAuthenticationState() = tokenState
    }

    private val connectivity = GetConnectivityStateUseCase(object : ConnectivityStateProvider {
        override fun getConnectivityState() = emptyFlow<Unit>()
        override fun isConnected() = online
    })

    private suspend fun awaitLogins(count: Int) = withTimeout(2_000) { while (logins < count) delay(5) }

    @Test
    fun anInvalidTokenIsRenewedOnlyWhileOnline() = runBlocking {
        val job = launch(Dispatchers.Default) {
            ReAuthenticateOnInvalidTokenUseCase(connectivity, repository).reAuthenticate()
        }
        tokenState.value = DeezerAuthTokenState.INVALID
        delay(100)
        assertEquals("no login while offline", 0, logins)

        online.value = true
        awaitLogins(1)
        assertEquals(DeezerAuthTokenState.UP_TO_DATE, tokenState.value)

        delay(100)
        assertEquals("an up-to-date token is left alone", 1, logins)
        job.cancel()
    }
}
