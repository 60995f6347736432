/*
 * Checks the access-token rules through GetVerifiedAccessTokenUseCase and
 * GetPlayerAccessTokenUseCase over the fake repository. It also checks the races between refresh,
 * sign-in and logout through the real AuthenticationRepositoryImpl, backed by SharedPreferences
 * under Robolectric. token() builds tokens and registers their expiry with the fake reader, and
 * the fake repository's onRefresh and onLogIn lambdas script each outcome. The race tests gate
 * each side with CompletableDeferreds: one signals that a request has started and another releases
 * its answer, so the competing call starts at a known point. Collaborators a test must not touch
 * are notCalled proxies.
 */
package de.elletec.plus.functionality.core.auth

import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import dagger.Lazy
import de.elletec.plus.functionality.core.auth.abstractions.AppAuthDataSource
import de.elletec.plus.functionality.core.auth.abstractions.AuthApiDataSource
import de.elletec.plus.functionality.core.auth.data.AuthenticationRepositoryImpl
import de.elletec.plus.functionality.core.auth.data.localstore.AuthenticationStorageDataSourceImpl
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.AuthRefreshTokenResponse
import de.elletec.plus.functionality.core.auth.entities.AuthTokenResponse
import de.elletec.plus.functionality.core.auth.entities.RefreshTokenIfInvalidResult
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget.Mobile.BackFromLogin.FollowUpCommand
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.lang.reflect.Proxy
import java.nio.file.Files
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The access-token rules every authenticated request and the player rest on. */
@RunWith(RobolectricTestRunner::class)
class TokenRefreshTest {

    /**
     * Seconds, the unit the reader's expiries use. token() adds expiresIn to it, so expiresIn -10
     * gives a token that expired ten seconds ago.
     */
    private val now = System.currentTimeMillis() / 1000
    private val reader = FakeJwtReader()
    private val repository = FakeAuthenticationRepository(AppAuthState.Guest(reader, accessToken = null))

    /**
     * Builds name.payload.sig with the payload Base64-encoded in URL-safe form. A payload that is
     * not JSON still gets an expiry registered.
     */
    private fun token(name: String, payload: String = """{"sub":"$name"}""", expiresIn: Long = 3600) =
        ("$name." + java.util.Base64.getUrlEncoder().encodeToString(payload.toByteArray()) + ".sig")
            .also { reader.expiry[it] = now + expiresIn }

    private val profiles = FakeProfilesRepository()
    /**
     * Runs on Dispatchers.IO, unlike in LoginHandlerTest, so its work runs on other threads and
     * the tests wait for results with timeouts.
     */
    private val loginHandler = LoginHandler(
        SilentLogger, repository, profiles,
        IsSingleProfileAccountUseCase(GetMaxAmountOfProfilesUseCase(repository)), Dispatchers.IO,
    )
    /**
     * The refresh use case is assigned as a property after construction. The Lazy defers creating
     * the login handler state use case until it is first needed.
     */
    private val verified = GetVerifiedAccessTokenUseCase(GetAuthStateUseCase(repository), ValidateTokenPayloadUseCase(SilentLogger)).also {
        it.refreshAccessTokenUseCase = RefreshAccessTokenUseCase(repository, SilentLogger, Lazy { GetLoginHandlerStateUseCase(loginHandler) })
    }
    private val playerToken = GetPlayerAccessTokenUseCase(GetAuthStateUseCase(repository), verified, SilentLogger)

    /** The refresh stores [next] as the guest's token. */
    private fun refreshTo(next: String?) {
        // Swaps in the new guest token and reports a refresh, so the state change and refreshCalls
        // move together.
        repository.onRefresh = {
            repository.state.value = AppAuthState.Guest(reader, accessToken = next)
            LoadEvent.Success(RefreshTokenIfInvalidResult.TOKEN_INVALID_REFRESH)
        }
    }

    @Test
    fun `a valid stored token is used as it is, a missing or unreadable one is refreshed`() = runBlocking {
        val stored = token("stored")
        repository.state.value = AppAuthState.Guest(reader, accessToken = stored)
        // A readable, unexpired token is returned without any refresh.
        assertEquals(LoadEvent.Success(stored), verified())
        assertEquals(0, repository.refreshCalls)

        val fresh = token("fresh")
        refreshTo(fresh)
        // The payload is not JSON, so despite its future expiry this token is expected to be
        // refreshed, exactly once, yielding fresh.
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

        // The refresh claims the token was valid but the state still holds none, so the expected
        // result is Unauthorized rather than a success.
        repository.onRefresh = { LoadEvent.Success(RefreshTokenIfInvalidResult.TOKEN_VALID_NO_REFRESH) }
        repository.state.value = AppAuthState.Guest(reader, accessToken = null)
        assertEquals(LoadEvent.Error(CoreError.Auth.Unauthorized), verified())
    }

    @Test
    fun `the player gets no token when the refresh is refused, a guest after one more try`() = runBlocking {
        repository.state.value = AppAuthState.Guest(reader, accessToken = null)
        repository.onRefresh = { LoadEvent.Error(CoreError.Auth.InvalidGrant) }
        // With InvalidGrant the player gets null, and the test expects exactly two refresh
        // attempts.
        assertNull(playerToken.getPlayerAccessToken())
        assertEquals(2, repository.refreshCalls)

        val fresh = token("fresh")
        refreshTo(fresh)
        // Once a refresh succeeds, the player receives the plain token string rather than a
        // LoadEvent.
        assertEquals(fresh, playerToken.getPlayerAccessToken())
    }

    @Test
    fun `a sign-in that ends while a guest token is being fetched stays signed in`() = runBlocking {
        val guestToken = CompletableDeferred<LoadEvent.Result<String>>()
        val fetching = CompletableDeferred<Unit>()
        // fetchGuestToken signals that it started and then waits for guestToken, holding the
        // repository's refresh open while the sign-in runs.
        val provider = object : AppAuthDataSource {
            override fun fetchUserInfo(accessToken: String) = emptyFlow<Unit>()
            override fun revokeAccessToken(accessToken: String) = emptyFlow<Unit>()
            override suspend fun logIn() =
                LoadEvent.Success(AuthTokenResponse(token("id"), token("access"), "refresh", "Bearer", 0, "session", "openid"))
            override suspend fun fetchGuestToken(): LoadEvent.Result<String> = fetching.complete(Unit).let { guestToken.await() }
        }
        // Mode 0 is the private SharedPreferences mode; storage.preference holds the stored auth
        // state the asserts read.
        val storage = AuthenticationStorageDataSourceImpl(
            SilentLogger, RuntimeEnvironment.getApplication().getSharedPreferences("auth", 0), reader, Dispatchers.IO,
        )
        val auth = AuthenticationRepositoryImpl(
            provider, notCalled(), storage, notCalled(), reader, SilentLogger,
            CachingHttpInterceptor(Files.createTempDirectory("http-cache").toFile(), 1_000_000), Dispatchers.IO,
            SendErrorLogUseCase(notCalled()), Clock.System,
        )
        // a guest request's token refresh is under way when the sign-in's tokens arrive
        val refresh = async(Dispatchers.IO) { auth.refreshAuthState(skipRetries = true) }
        fetching.await()
        val signIn = async(Dispatchers.IO) { auth.logIn() }
        // Polls every 20 ms for up to a second until the sign-in is stored. On timeout it goes on,
        // and the final assert decides.
        withTimeoutOrNull(1_000) { while (storage.preference.value !is AppAuthState.SignedIn) delay(20) }
        // The guest token arrives only after the sign-in is stored, and it is expected not to
        // replace the signed-in state.
        guestToken.complete(LoadEvent.Success(token("guest")))
        refresh.await()
        assertEquals(LoadEvent.Success(Unit), signIn.await())
        assertTrue(storage.preference.value is AppAuthState.SignedIn)
    }

    @Test
    fun `a guest request that needs a token while a sign-in is pending holds up neither the sign-in's profile step nor itself`() = runBlocking {
        val tokens = CompletableDeferred<LoadEvent.Result<Unit>>()
        repository.onLogIn = { tokens.await() }
        // the profile step's request asks for the access token, as every request does
        profiles.onFetch = { verified() }
        loginHandler.logIn(FollowUpCommand.NONE)
        // no guest token yet: the request's refresh waits for the sign-in to end
        val guestRequest = async(Dispatchers.IO) { verified() }
        // Gives the guest request time to reach its refresh and start waiting before the sign-in
        // ends.
        delay(300)
        val access = token("access")
        // Set before the tokens complete, so both the profile step and the waiting guest request
        // should see this access token.
        repository.state.value = AppAuthState.SignedIn(reader, idToken = "id", accessToken = access, refreshToken = "refresh")
        tokens.complete(LoadEvent.Success(Unit))
        assertTrue(withTimeoutOrNull(5_000) { loginHandler.state.first { it is LoginHandlerState.Result } } is LoginHandlerState.Result.Success)
        // Both waits give up after five seconds, so if either side is stuck the test fails instead
        // of hanging.
        assertEquals(LoadEvent.Success(access), withTimeoutOrNull(5_000) { guestRequest.await() })
    }

    @Test
    fun `a logout while a signed-in token refresh is under way stays logged out`() = runBlocking {
        val refreshed = CompletableDeferred<LoadEvent<AuthRefreshTokenResponse>>()
        val refreshing = CompletableDeferred<Unit>()
        val api = object : AuthApiDataSource {
            override fun revokeToken(token: String) = emptyFlow<LoadEvent<AuthTokenResponse>>()
            override fun refreshTokens(refreshToken: String, skipRetries: Boolean): Flow<LoadEvent<AuthRefreshTokenResponse>> =
                flow { refreshing.complete(Unit); emit(refreshed.await()) }
            override fun logout(idTokenHint: String): Flow<LoadEvent<Unit>> = flowOf(LoadEvent.Success(Unit))
        }
        // Accepts only deleteAllProfiles and answers true; any other method fails the check.
        val profilesStore = Proxy.newProxyInstance(LocalProfileDataSource::class.java.classLoader, arrayOf(LocalProfileDataSource::class.java)) { _, method, _ ->
            check(method.name == "deleteAllProfiles")
            true
        } as LocalProfileDataSource
        val storage = AuthenticationStorageDataSourceImpl(
            SilentLogger, RuntimeEnvironment.getApplication().getSharedPreferences("auth", 0), reader, Dispatchers.IO,
        )
        // no expiry is known for "old", so the stored access token counts as expired
        storage.preference.setValue(AppAuthState.SignedIn(reader, idToken = "id", accessToken = "old", refreshToken = "refresh"))
        val auth = AuthenticationRepositoryImpl(
            notCalled(), api, storage, profilesStore, reader, SilentLogger,
            CachingHttpInterceptor(Files.createTempDirectory("http-cache").toFile(), 1_000_000), Dispatchers.IO,
            SendErrorLogUseCase(notCalled()), Clock.System,
        )
        // The refresh blocks inside refreshTokens after signalling refreshing, so the logout below
        // starts while it is in flight.
        val refresh = async(Dispatchers.IO) { auth.refreshAuthState(skipRetries = true) }
        refreshing.await()
        // the user logs out while the refresh's answer is still on its way
        val logout = async(Dispatchers.IO) { auth.logOut() }
        // Lets the logout run as far as it can before the refresh's answer is released.
        delay(300)
        // New tokens arrive after the logout has started, and the test expects them not to restore
        // the signed-in state.
        refreshed.complete(LoadEvent.Success(AuthRefreshTokenResponse("id2", "new", "refresh2", "Bearer", 0, "session", "openid")))
        refresh.await()
        logout.await()
        withTimeoutOrNull(1_000) { while (storage.preference.value is AppAuthState.SignedIn) delay(20) }
        assertTrue(storage.preference.value !is AppAuthState.SignedIn)
    }

    /**
     * Builds a dynamic proxy for interface T whose every method throws with the method's name. The
     * reified T supplies the class object, and Proxy only implements interfaces.
     */
    private inline fun <reified T> notCalled(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ -> error("${method.name} called") } as T
}
