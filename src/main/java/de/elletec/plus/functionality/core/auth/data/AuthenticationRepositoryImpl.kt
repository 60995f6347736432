/*
 * Keeps the session in one storage preference and derives every auth flow from it: a missing value
 * reads as a guest, and stored sign-in tokens read as signed in. Token refreshes, the storing of a
 * completed sign-in and the session clearing of logOut all run under refreshMutex, so none
 * overwrites another's result. Failed refreshes are published through observeTokens and logouts
 * through observeLogout.
 */
package de.elletec.plus.functionality.core.auth.data

import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import de.elletec.plus.functionality.core.auth.abstractions.AppAuthDataSource
import de.elletec.plus.functionality.core.auth.abstractions.AuthApiDataSource
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.data.localstore.AuthenticationStorageDataSource
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.AuthRefreshTokenResponse
import de.elletec.plus.functionality.core.auth.entities.AuthTokenResponse
import de.elletec.plus.functionality.core.auth.entities.JWTReader
import de.elletec.plus.functionality.core.auth.entities.RefreshTokenIfInvalidResult
import de.elletec.plus.functionality.core.auth.entities.isAccessTokenValid
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import javax.inject.Singleton
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.datetime.Clock

private val TAG = AuthenticationRepositoryImpl::class.java.simpleName

/**
 * The auth state lives in the storage preference: a guest until tokens are stored, signed in while
 * they are. Refreshes go through the token endpoint one at a time; failed ones are published.
 */
@Singleton
internal class AuthenticationRepositoryImpl @Inject constructor(
    private val appAuthDataSource: AppAuthDataSource,
    private val authApiDataSource: AuthApiDataSource,
    private val authenticationStorageDataSource: AuthenticationStorageDataSource,
    private val localProfileDataSource: LocalProfileDataSource,
    private val reader: JWTReader,
    private val logger: Logger,
    private val interceptor: CachingHttpInterceptor,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val clock: Clock,
) : AuthenticationRepository {

    /**
     * Serializes the writes to the stored session made by the refresh, sign-in and logout paths of
     * this class.
     */
    private val refreshMutex = Mutex()
    /**
     * With no collector an emit is dropped; the one-slot buffer lets emit return without
     * suspending when a collector lags by one event.
     */
    private val refreshErrors = MutableSharedFlow<LoadEvent.Error>(extraBufferCapacity = 1)
    private val logouts = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    /**
     * Never emits null: a missing stored state reads as a guest that holds no access token.
     */
    override val authState: Flow<AppAuthState> =
        authenticationStorageDataSource.preference.values.map { it ?: AppAuthState.Guest(reader, accessToken = null) }

    /**
     * While the current token is valid, this answers TOKEN_VALID_NO_REFRESH. Otherwise a guest
     * fetches a new guest token and a signed-in user trades in the refresh token; on success the
     * new state is stored and TOKEN_INVALID_REFRESH is returned.
     */
    override suspend fun refreshAuthState(skipRetries: Boolean): LoadEvent.Result<RefreshTokenIfInvalidResult> =
        refreshMutex.withLock {
            // Read inside the lock, so a caller that waited here sees whatever the refresh before
            // it stored and returns early.
            val state = authState.first()
            if (state.isAccessTokenValid(clock)) return@withLock LoadEvent.Success(RefreshTokenIfInvalidResult.TOKEN_VALID_NO_REFRESH)
            // This is the guest path; past this branch the smart cast makes state a SignedIn that
            // holds a refresh token.
            if (state !is AppAuthState.SignedIn) {
                // A guest gets a new guest token.
                return@withLock when (val guest = appAuthDataSource.fetchGuestToken()) {
                    is LoadEvent.Success -> {
                        authenticationStorageDataSource.preference.setValue(
                            AppAuthState.Guest(reader, accessToken = guest.data, lastUpdate = clock.now().toEpochMilliseconds()),
                        )
                        LoadEvent.Success(RefreshTokenIfInvalidResult.TOKEN_INVALID_REFRESH)
                    }
                    is LoadEvent.Error -> guest.also { refreshErrors.emit(it) }
                }
            }
            // Skips Loading events and waits for the first Success or Error from the token
            // endpoint.
            when (val result = authApiDataSource.refreshTokens(state.refreshToken, skipRetries).filterIsInstance<LoadEvent.Result<AuthRefreshTokenResponse>>().first()) {
                is LoadEvent.Success -> {
                    val tokens = result.data
                    // An answer without an id token keeps the stored one, since logOut sends the
                    // id token to the provider.
                    authenticationStorageDataSource.preference.setValue(
                        state.copy(
                            idToken = tokens.idToken ?: state.idToken,
                            accessToken = tokens.accessToken,
                            refreshToken = tokens.refreshToken,
                            lastUpdate = clock.now().toEpochMilliseconds(),
                        ),
                    )
                    LoadEvent.Success(RefreshTokenIfInvalidResult.TOKEN_INVALID_REFRESH)
                }
                is LoadEvent.Error -> {
                    logger.w(TAG, "token refresh failed: ${result.error}")
                    refreshErrors.emit(result)
                    // InvalidGrant means the refresh token itself was refused, so the session is
                    // dropped; other errors leave it in place for a later attempt.
                    if (result.error == CoreError.Auth.InvalidGrant) clearSession()
                    result
                }
            }
        }

    /**
     * The interactive sign-in runs outside the lock, so the lock is held only for the step that
     * stores the tokens.
     */
    override suspend fun logIn(): LoadEvent.Result<Unit> = when (val result = appAuthDataSource.logIn()) {
        is LoadEvent.Success -> {
            // stored after a guest token refresh in flight, whose guest state would otherwise replace the sign-in
            refreshMutex.withLock { handleToken(flowOf(result)).collect() }
            LoadEvent.Success(Unit)
        }
        is LoadEvent.Error -> result
    }

    /** Stores the tokens of a completed sign-in. */
    override fun handleToken(token: Flow<*>): Flow<*> =
        token.filterIsInstance<LoadEvent.Success<AuthTokenResponse>>().onEach { success ->
            val tokens = success.data
            // This runs inside onEach, so tokens are stored only when the returned flow is
            // collected; the new SignedIn replaces the whole stored state.
            authenticationStorageDataSource.preference.setValue(
                AppAuthState.SignedIn(
                    jwtReader = reader,
                    idToken = tokens.idToken,
                    accessToken = tokens.accessToken,
                    refreshToken = tokens.refreshToken,
                    lastUpdate = clock.now().toEpochMilliseconds(),
                ),
            )
        }

    /**
     * Emits failed refreshes of both guests and signed-in users, not tokens, and only those raised
     * after collection began.
     */
    override fun observeTokens(): Flow<LoadEvent.Error> = refreshErrors

    /** Ends the session at the identity provider, then drops the local session; observers of logouts hear of it. */
    override suspend fun logOut() {
        // The provider logout needs the id token, so it runs before clearSession removes it; a
        // guest skips that call.
        val state = authState.first()
        if (state is AppAuthState.SignedIn) {
            // This waits for the first result but ignores whether it failed, so the local session
            // is dropped either way.
            authApiDataSource.logout(state.idToken).filterIsInstance<LoadEvent.Result<Unit>>().first()
        }
        withContext(dispatcher) {
            localProfileDataSource.deleteAllProfiles()
        }
        // Cleared under the lock, so a refresh in flight cannot store its tokens after the session
        // was dropped; the logout event follows the clearing.
        refreshMutex.withLock { clearSession() }
        logouts.emit(Unit)
    }

    /** One event per logout (collecting it logs no one out). */
    override fun observeLogout(): Flow<*> = logouts

    /**
     * distinctUntilChanged emits only when the state switches between guest and signed in, not on
     * every token refresh.
     */
    override fun observeLoginState(): Flow<*> = authState.map { it is AppAuthState.SignedIn }.distinctUntilChanged()

    /**
     * Callers in this class hold refreshMutex. Besides the stored session, this empties the Apollo
     * HTTP cache, so later queries do not get responses cached under the ended session.
     */
    override fun clearSession() {
        logger.d(TAG, "clearing session")
        authenticationStorageDataSource.clear()
        interceptor.clear()
    }

    /** The partner token is exchanged at the token endpoint (authApiDataSource.revokeToken does that exchange). */
    override fun loginWithTelekom(telekomToken: String): Flow<LoadEvent<*>> =
        authApiDataSource.revokeToken(telekomToken).onEach { refreshMutex.withLock { handleToken(flowOf(it)).collect() } }
}
