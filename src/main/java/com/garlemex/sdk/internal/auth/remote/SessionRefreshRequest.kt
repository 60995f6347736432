package com.garlemex.sdk.internal.auth.remote

import com.garlemex.sdk.authentication.exception.DeezerAuthenticationExpiredException
import com.garlemex.sdk.authentication.exception.DeezerAuthenticationFailedException
import com.garlemex.sdk.authentication.exception.NetworkException
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.request.RequestExecutor
import com.garlemex.sdk.internal.auth.result.AccessToken
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.core.concurrent.ignoreResult
import com.garlemex.sdk.internal.core.concurrent.onFailure
import com.garlemex.sdk.internal.core.concurrent.recover
import com.garlemex.sdk.internal.core.concurrent.thenApply
import com.garlemex.sdk.internal.core.concurrent.thenMap
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.concurrent.RequestTask
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * A task that refreshes the cached access token. If refreshing is not possible,
 * this will throw an expired token exception and delete the current session.
 *
 * @param sessionSource The storage for the session manager.
 * @param refresher A function applied to the refreshed session before it is stored.
 * @param callback Callback to receive success of the request.
 */
internal class SessionRefreshRequest(
        private val sessionSource: Store<ParsedAccessToken?>,
        private val refresher: (AccessToken) -> ParsedAccessToken?,
        override val callback: DeezerCallback<Unit>
) : RequestTask<RequestExecutor> {

    private var done = false

    /**
     * Used when no refresh token is stored: the session is emptied first, then the task fails with
     * DeezerAuthenticationExpiredException.
     */
    private fun refreshSession() {
        sessionSource.set(ParsedAccessToken.empty())
        throw DeezerAuthenticationExpiredException()
    }

    override fun submit(requestExecutor: RequestExecutor, executor: Executor): FutureTask<*>? {
        // A null session and a session without a refresh token both fall through to the expiring
        // branch below.
        return sessionSource.get()?.takeIf {
            it.hasRefreshToken()
        }?.let {
            // As long as a refresh token exists, we try to use it here.
            requestExecutor.refreshAccessToken(it.refreshToken) {
                // The result is mapped by refresher and stored, and a null result is stored as an
                // empty session. A network failure keeps the stored session while other failures
                // empty it. Every failure then surfaces as DeezerAuthenticationFailedException.
                it.thenMap(refresher)
                        .thenApply { sessionSource.set(it ?: ParsedAccessToken.empty()) }
                        // On a failure other than a network error, the stored session is cleared.
                        .onFailure { if (it !is NetworkException) sessionSource.set(ParsedAccessToken.empty()) }.recover { throw DeezerAuthenticationFailedException(it) }.ignoreResult()
            }
        } ?: FutureTask(Callable { refreshSession() }).executeOn(executor)
    }

    override val isRunning: Boolean
        get() = done
}
