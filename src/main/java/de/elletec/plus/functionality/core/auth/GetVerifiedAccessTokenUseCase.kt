package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.entities.getAccessTokenIfValid
import de.elletec.plus.functionality.core.auth.entities.isAccessTokenValid
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * As a singleton, the single mutex serializes token checks and refreshes across all callers.
 */
@Singleton
class GetVerifiedAccessTokenUseCase @Inject constructor(
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val validateTokenPayloadUseCase: ValidateTokenPayloadUseCase,
) {
    private val mutex = Mutex()

    /**
     * This must be assigned before the first invoke that needs a refresh, or access throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var refreshAccessTokenUseCase: RefreshAccessTokenUseCase

    /**
     * Uses a flow guarded by a mutex to verify the stored state
     *
     * @param refreshTokenIfInvalid
     * True: the token is always refreshed
     * False: the stored token is validated and refreshed only if it is missing or its payload is invalid
     * @return
     * LoadEvent.Success(value = verified token)
     * LoadEvent.Error(error = any)
     */
    suspend operator fun invoke(
        refreshTokenIfInvalid: Boolean = false,
    ): LoadEvent.Result<String> {
        // Verify that access key is valid
        return flow {
            // The lock covers both the state read and the refresh, so concurrent callers run one
            // after another and each reads the state left by the previous one.
            mutex.withLock {
                val state = getAuthStateUseCase.getAuthState().first()
                val token = state?.getAccessTokenIfValid()
                when {
                    // A missing token is refreshed even when refreshTokenIfInvalid is false.
                    token == null -> emit(refreshAccessToken())
                    refreshTokenIfInvalid -> emit(refreshAccessToken())
                    state?.isAccessTokenValid() == false -> emit(validateAccessToken(token))
                    else -> {
                        emit(validateAccessToken(token))
                        refreshAccessToken()
                    }
                }
            }
        }.first() // this will trigger the flow, first() terminates flow
    }

    private suspend fun refreshAccessToken() = refreshAccessTokenUseCase()

    private suspend fun validateAccessToken(
        accessToken: String,
        refreshTokenIfInvalid: Boolean = true,
    ): LoadEvent.Result<String> {
        return if (validateTokenPayloadUseCase(accessToken)) {
            LoadEvent.Success(accessToken)
        } else {
            if (refreshTokenIfInvalid.not()) {
                LoadEvent.Error(CoreError.Auth.Unknown(IllegalArgumentException("Token payload with invalid json")))
            } else {
                // The refreshed token is validated again with refresh disabled, so a second
                // invalid payload returns the error above instead of refreshing again.
                when (val result = refreshAccessToken()) {
                    is LoadEvent.Success -> validateAccessToken(result.data, refreshTokenIfInvalid = false)
                    is LoadEvent.Error -> result
                }
            }
        }
    }
}
