/*
 * Keeps one Deezer session: authenticate fetches a partner token from the GraphQL source, passes
 * it to the auth data source and publishes the outcome on a replaying token-state flow, which
 * getAuthHttpHeaders waits on before returning session headers. A mutex serializes authentication,
 * and the last success time lets non-forced calls within five seconds of it skip the work.
 */
package de.elletec.plus.functionality.player.deezerauth

import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthDataSource
import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthToken
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.MusicError
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import javax.inject.Inject
import kotlin.time.Duration.Companion.milliseconds

private val authTimeout = 5_000.milliseconds

private val refreshTimeout = 5_000.milliseconds

@Singleton
internal class DeezerAuthenticationRepositoryImpl @Inject constructor(
  private val dataSource: DeezerAuthDataSource,
  private val graphQlDataSource: MusicGraphQlDataSource,
  private val clock: Clock,
  private val sendErrorLogUseCase: SendErrorLogUseCase,
) : DeezerAuthenticationRepository {

  private val mutex = Mutex()
  /**
   * Starts in the distant past so the first non-forced call always counts as expired.
   */
  private var authTimestamp = Instant.DISTANT_PAST

  /**
   * Example: after a success at 12:00:00, a call at 12:00:04 is not expired and returns success at
   * once, while a call at 12:00:06 re-authenticates.
   */
  private fun isTokenExpired(): Boolean {
    // With now = T, the token counts as expired if the last authentication was before
    // T - refreshTimeout.
    val tokenExpired = clock.now() - refreshTimeout
    return authTimestamp < tokenExpired
  }

  // region Token states
  private val mutableTokenState = MutableSharedFlow<DeezerAuthTokenState>(1)

  /**
   * A replay of one lets late subscribers such as getAuthHttpHeaders see the latest state; before
   * any authentication nothing is replayed.
   */
  override fun observeAuthenticationState(): Flow<DeezerAuthTokenState> = mutableTokenState

  private suspend fun publishTokenState(result: LoadEvent<*>) {
    if (result is LoadEvent.Success<*>) {
      mutableTokenState.emit(DeezerAuthTokenState.UP_TO_DATE)
    } else {
      mutableTokenState.emit(DeezerAuthTokenState.INVALID)
    }
  }
  // endregion

  // region Authentication
  override suspend fun authenticate(forceLogout: Boolean): LoadEvent<Unit> =
    mutex.withLock {
      // Because withLock is inline, this return leaves authenticate itself; forced calls always
      // proceed.
      if (!forceLogout && !isTokenExpired()) {
        return LoadEvent.Success(Unit)
      }

      mutableTokenState.emit(DeezerAuthTokenState.AUTHENTICATION_IN_PROGRESS)
      if (forceLogout) {
        dataSource.logout()
      }
      // Skips loading and error events until the first successful token; null means the flow ended
      // without one.
      val token =
        graphQlDataSource
          .observeDeezerToken()
          .filterIsInstance<LoadEvent.Success<DeezerAuthToken>>()
          .map { it.data.token }
          .firstOrNull()
      if (token == null) {
        mutableTokenState.emit(DeezerAuthTokenState.INVALID)
        sendErrorLogUseCase(ErrorCode.G30102_NotPossibleToLogIntoDeezerWithPartnerToken)
        return LoadEvent.Error(MusicError.DeezerAuth.GetPartnerTokenError)
      }
      val result = dataSource.authenticate(token)
      if (result is LoadEvent.Success<*>) {
        // Only success moves the timestamp, so after a failed attempt the next call retries.
        authTimestamp = clock.now()
      }
      publishTokenState(result)
      return result
    }

  override suspend fun getAuthHttpHeaders(): LoadEvent<Map<String, String>> =
    withTimeoutOrNull(authTimeout) {
      // Waits past the in-progress state for a settled one; if none arrives within five seconds,
      // including when no state was ever published, the result is NoValidToken.
      val authState =
        observeAuthenticationState()
          .filterNot { it == DeezerAuthTokenState.AUTHENTICATION_IN_PROGRESS }
          .first()
      if (authState != DeezerAuthTokenState.UP_TO_DATE) {
        return@withTimeoutOrNull LoadEvent.Error(MusicError.DeezerAuth.ExpiredToken)
      }

      dataSource.fetchSessionMap()
    } ?: LoadEvent.Error(MusicError.DeezerAuth.NoValidToken)
  // endregion
}
