/*
 * Refreshes the access token and returns the token to use, or an error. It first suspends until
 * the login handler state flow emits Idle. It then reads the current token from the repository's
 * auth state and asks the repository to refresh. A "still valid" result returns the token read
 * before the refresh. A "refreshed" result watches the auth state for up to ten seconds for a
 * different token.
 */
package de.elletec.plus.functionality.core.auth

import javax.inject.Inject
import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.auth.entities.RefreshTokenIfInvalidResult
import de.elletec.plus.functionality.core.auth.model.LoginHandlerState
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

private val TAG: String = RefreshAccessTokenUseCase::class.java.simpleName

class RefreshAccessTokenUseCase @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
    private val logger: Logger,
    private val getLoginHandlerStateUseCase: dagger.Lazy<GetLoginHandlerStateUseCase>,
) {

    /**
     * @param skipRetries passed on to the repository's refresh; defaults to true.
     */
    suspend operator fun invoke(skipRetries: Boolean = true): LoadEvent.Result<String> {

        // Wait until the login handler is idle before refreshing.

        getLoginHandlerStateUseCase.get().observeState()
            .filter { loginHandlerState -> loginHandlerState is LoginHandlerState.Idle }
            .first()

        // The token is read before the refresh so that compareTokens has a baseline. Read
        // afterwards, it could already be the new token, and the refresh would look like a
        // failure.
        val currentAccessToken: String? = getAccessToken()

        val result = authenticationRepository.refreshAuthState(skipRetries)

        return when (result) {
            is LoadEvent.Error -> {
                log("token refresh failed (${result.error})")
                LoadEvent.Error(result.error)
            }

            is LoadEvent.Success -> when (result.data) {

                // No refresh took place, so the token read earlier is the answer. If that token
                // was null, the call reports Unauthorized instead.
                RefreshTokenIfInvalidResult.TOKEN_VALID_NO_REFRESH -> {
                    if (currentAccessToken != null) {
                        log("token refresh did not happen (token is still valid)")
                        LoadEvent.Success(currentAccessToken)
                    } else {
                        log("token refresh failed (old token was null)")
                        LoadEvent.Error(CoreError.Auth.Unauthorized)
                    }
                }

                RefreshTokenIfInvalidResult.TOKEN_INVALID_REFRESH -> {
                    compareTokens(currentAccessToken)
                }
            }
        }
    }

    private suspend fun compareTokens(currentToken: String?): LoadEvent.Result<String> {
        // The filter skips states that still carry the old token. For example, with old token "a"
        // and emissions "a" then "b", the result is "b". A timeout or a flow that ends without a
        // match yields null.
        val newToken = withTimeoutOrNull(10.seconds) {
            authenticationRepository.authState
                .filter { authState -> authState.accessToken != currentToken }
                .firstOrNull()
                ?.accessToken
        }

        // The filter only lets through tokens that differ from the old one. So equality here
        // occurs when both are null, such as no old token and a timed-out wait.
        if (currentToken == newToken) {
            log("token refresh failed (new token == old token)")
            return LoadEvent.Error(CoreError.Auth.Unauthorized)
        }

        if (newToken == null) {
            log("token refresh failed (new token was null)")
            return LoadEvent.Error(CoreError.Auth.Unauthorized)
        }

        log("token refresh was successful")
        return LoadEvent.Success(data = newToken)
    }

    /**
     * first() takes only the state the flow emits first, so this returns the token held at call
     * time and does not wait for a change.
     */
    private suspend fun getAccessToken(): String? {
        return authenticationRepository.authState.map { authState ->
            log("current auth state is ${authState::class.java.simpleName}")
            return@map when (authState) {
                is AppAuthState.Guest -> authState.accessToken
                is AppAuthState.SignedIn -> authState.accessToken
            }
        }.first()
    }

    /**
     * Each message goes both to the debug log and to the breadcrumb trail, prefixed with the class
     * name.
     */
    private fun log(text: String) {
        logger.d(TAG, text)
        logger.leaveBreadcrumb("$TAG: $text")
    }
}
