package de.elletec.plus.functionality.shared.core.stateful.graphql.api.request

import javax.inject.Inject

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.abstractions.AuthStateProvider
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.BackoffGraphQlV3UseCase
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions.safeExecute
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions.toLoadEvent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import javax.inject.Singleton
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * ApolloRequestHandler implementation that executes GraphQL operations with
 * tokens based on user authentication.
 *
 * Ensures that a valid token is used, handles retries when the backend returns
 * [CoreError.Auth.Unauthorized], and refreshes the authentication token if necessary.
 *
 * The handler can execute requests either with or without retry logic.
 */
@Singleton
class AuthApolloRequestHandler @Inject constructor(
    private val logger: Logger,
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    private val authStateProvider: AuthStateProvider,
    private val backoffGraphQlV3UseCase: BackoffGraphQlV3UseCase,
) : ApolloRequestHandler {

    /**
     * One lock shared by every request through this singleton, so concurrent 401s refresh and
     * retry one after another.
     */
    private val mutex = Mutex()

    /** Simple logging helper with a consistent prefix. */
    private fun logMessage(requestOperationName: String, message: String) {
        logger.d(simpleName, "$requestOperationName | $message")
    }

    /**
     * Refreshes the access token if the token used in the failed request matches the current one.
     * Ensures no stale requests override a newly refreshed token.
     */
    private suspend fun refreshAccessToken(operationName: String, failedRequestToken: String?) {
        val authState = authStateProvider.authState
        val currentAccessToken = authState.fetchAccessToken()

        // A different token means another coroutine already refreshed while this one waited on the
        // mutex. Forcing another refresh would replace that fresh token. If both tokens are null,
        // the refresh still runs.
        if (failedRequestToken != currentAccessToken) {
            logMessage(operationName, "other flow refreshed token -> skip")
            return
        }

        // The outcome is only logged. The caller retries whether the refresh succeeded or failed.
        val tokenRefreshSuccess = getVerifiedAccessTokenUseCase(refreshTokenIfInvalid = true)
        when (tokenRefreshSuccess) {
            is LoadEvent.Success -> logMessage(operationName, "token refresh successful")
            is LoadEvent.Error -> logMessage(operationName, "token refresh failed")
        }
    }

    /**
     * Executes a request with a refreshed access token.
     * This method is mutex-protected to ensure only one retry refresh occurs at a time.
     */
    private suspend fun <D : Operation.Data, R> retryWithRefresh(
        originalRequest: ApolloCall<D>,
        failedRequestToken: String?,
        mapper: (D, List<Error>) -> R,
    ): LoadEvent.Result<R> {
        // Ensure only one token refresh request is executed at a time
        return mutex.withLock {
            // Runs under the lock, so comparing the tokens and refreshing happen together with no
            // other retry in between.
            refreshAccessToken(originalRequest.operation.name(), failedRequestToken)

            // current token (should be refreshed one, now)
            val currentAccessToken = authStateProvider.authState.fetchAccessToken()

            // Use the latest valid access token if available
            val requestWithToken = currentAccessToken?.let {
                // With no stored token, the request keeps the token it was first sent with.
                originalRequest.withBearerToken(it)
            } ?: originalRequest

            // Skip the HTTP cache so fresh data is fetched
            val networkOnlyRequest = requestWithToken.httpFetchPolicy(HttpFetchPolicy.NetworkOnly)

            // A single attempt outside the backoff loop. A second Unauthorized is returned as is,
            // with no further refresh.
            networkOnlyRequest.safeExecute(logger, mapper = mapper)
        }
    }

    /**
     * Handles a GraphQL request by applying authentication and optional retry logic.
     *
     * Behavior:
     * - If the user token is not available, returns a [LoadEvent.Error] with [CoreError.Client.RetryFailed].
     * - If `skipRetries = false`, the operation runs within a retry loop.
     * - If `skipRetries = true`, the operation runs exactly once.
     * - If the request fails with [CoreError.Auth.Unauthorized], a token refresh
     *   is performed automatically before continuing with the mapped request handling.
     *
     * @param request The GraphQL operation to execute.
     * @param skipRetries If true, executes the request only once without retry or fallback.
     * If false, retries with fallback behavior.
     * @param mapper The mapping function used to transform the GraphQL response into the desired type.
     * @return A [LoadEvent.Result] containing either the mapped response or an error.
     */
    override suspend fun <D : Operation.Data, R> handle(
        request: ApolloCall<D>,
        skipRetries: Boolean,
        mapper: (D, List<Error>) -> R,
    ): LoadEvent.Result<R> {
        // Without a token the call fails at once, before any network traffic.
        val userTokenRef = getVerifiedAccessTokenUseCase().dataOrNull
            ?: return LoadEvent.Error(CoreError.Client.RetryFailed(null))

        val requestWithToken = request.withBearerToken(userTokenRef)

        val response = if (!skipRetries) {
            logger.d(msg = "do request retry logic")
            backoffGraphQlV3UseCase.safeLoad {
                // execute() returns the ApolloResponse, which is then mapped to a LoadEvent
                val response = requestWithToken.execute()
                // Auth failures are mapped into the result here, so the Unauthorized check below
                // also covers the retry path.
                response.toLoadEvent(logger, reportErrors = true, mapper = mapper)
            }
        } else {
            logger.d(msg = "skip request retries")
            requestWithToken.safeExecute(logger, mapper = mapper)
        }

        return if (response is LoadEvent.Error && response.error is CoreError.Auth.Unauthorized) {
            // Passes the token that was actually sent, so refreshAccessToken can tell whether it
            // is already stale.
            retryWithRefresh(requestWithToken, userTokenRef, mapper)
        } else {
            response
        }
    }
}
