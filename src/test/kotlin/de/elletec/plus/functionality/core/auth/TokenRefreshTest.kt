package de.elletec.plus.functionality.core.auth

import dagger.Lazy
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.RefreshTokenIfInvalidResult
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The access-token rules every authenticated request and the player rest on. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    private val now = System.currentTimeMillis() / 1000
    private val reader = FakeJwtReader()
    private val repository = FakeAuthenticationRepository(AppAuthState.Guest(reader, accessToken = null))

    private fun token(name: String, payload: String = """{"sub":"$name"}""", expiresIn: Long = 3600) =
        ("$name." + java.util.Base64.getUrlEncoder().encodeToString(payload.toByteArray()) + ".sig")
            .also { reader.expiry[it] = now + expiresIn }

    private val verified = GetVerifiedAccessTokenUseCase(GetAuthStateUseCase(repository), ValidateTokenPayloadUseCase(SilentLogger)).also {
        val loginHandler = LoginHandler(
            SilentLogger, repository, FakeProfilesRepository(),
            IsSingleProfileAccountUseCase(GetMaxAmountOfProfilesUseCase(repository)), Dispatchers.Unconfined,
        )
        it.refreshAccessTokenUseCase = RefreshAccessTokenUseCase(repository, SilentLogger, Lazy { GetLoginHandlerStateUseCase(loginHandler) })
    }
    private val playerToken = GetPlayerAccessTokenUseCase(GetAuthStateUseCase(repository), verified, SilentLogger)

    /** The refresh stores [next] as the guest's token. */
    private fun refreshTo(next: String?) {
        repository.onRefresh = {
            repository.state.value = AppAuthState.Guest(reader, accessToken = next)
            LoadEvent.Success(RefreshTokenIfInvalidResult.TOKEN_INVALID_REFRESH)
        }
    }

    @Test
    fun `a valid stored token is used as it is, a missing or unreadable one is refreshed`() = runBlocking {
        val stored = token("stored")
        repository.state.value = AppAuthState.Guest(reader, accessToken = stored)
        assertEquals(LoadEvent.Success(stored), verified())
        assertEquals(0, repository.refreshCalls)

        val fresh = token("fresh")
        refreshTo(fresh)
        repository.state.value = AppAuthState.Guest(reader, accessToken = token("broken", payload = "not json"))
        assertEquals(LoadEvent.Success(fresh), verified())
        assertEquals(1, repository.refreshCalls)

        val next = token("next")
        refreshTo(next)
        repository.state.value = AppAuthState.Guest(reader, accessToken = null)
        assertEquals(LoadEvent.Success(next), verified())
        assertEquals(2, repository.refreshCalls)
    }

    @Test
    fun `an expired token is refreshed, and a refresh that leaves no token fails`() = runBlocking {
        repository.state.value = AppAuthState.Guest(reader, accessToken = token("old", expiresIn = -10))
        val fresh = token("fresh")
        refreshTo(fresh)
        assertEquals(LoadEvent.Success(fresh), verified(refreshTokenIfInvalid = true))

        repository.onRefresh = { LoadEvent.Success(RefreshTokenIfInvalidResult.TOKEN_VALID_NO_REFRESH) }
        repository.state.value = AppAuthState.Guest(reader, accessToken = null)
        assertEquals(LoadEvent.Error(CoreError.Auth.Unauthorized), verified())
    }

    @Test
    fun `the player gets no token when the refresh is refused, a guest after one more try`() = runBlocking {
        repository.state.value = AppAuthState.Guest(reader, accessToken = null)
        repository.onRefresh = { LoadEvent.Error(CoreError.Auth.InvalidGrant) }
        assertNull(playerToken.getPlayerAccessToken())
        assertEquals(2, repository.refreshCalls)

        val fresh = token("fresh")
        refreshTo(fresh)
        assertEquals(fresh, playerToken.getPlayerAccessToken())
    }
}
