package com.garlemex.sdk.internal.auth.remote

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.request.RequestExecutor
import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.auth.result.AccessToken
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.internal.net.request.Validator
import java.util.concurrent.Executor

/**
 * An implementation of [RequestFactory] that creates lazily evaluated requests.
 *
 * @param sessionSource The store backing the session manager.
 * @param sessionMapper A function that will map a fetched session to an updated session.
 * @param tokenSource The source of validation information.
 * @param executor An executor to which tasks may dispatch some subtasks.
 */
internal class RequestFactoryImpl(
        private val sessionSource: Store<ParsedAccessToken?>,
        private val sessionMapper: (AccessToken) -> ParsedAccessToken?,
        private val tokenSource: Validator<JwtToken>,
        private val executor: Executor
) : RequestFactory {

    override fun flush(): RequestTask<RequestExecutor> {
        return FlushTask(sessionSource)
    }

    override fun sessionRequest(onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit): RequestTask<RequestExecutor> {
        // The cached request reports only success and the refresh request only failure.
        // FallbackRequest joins these, so a cache miss never reaches onFailure but a failed
        // refresh does.
        return FallbackRequest(
                cachedRequest(onSuccess, {}), refreshRequest({}, onFailure), executor
        )
    }

    /**
     * Request a JWT to the cached access token in a non-blocking way. If the cached value is
     * missing, this task will throw [java.util.NoSuchElementException].
     *
     * @param onSuccess A success callback.
     * @param onFailure A failure callback.
     * @return A task that fetches a JWT from a cached access token.
     */
    fun cachedRequest(onSuccess: (String) -> Unit, onFailure: (Exception) -> Unit): RequestTask<RequestExecutor> {
        return CachedIdRequest(sessionSource, tokenSource, onSuccess, onFailure)
    }

    /**
     * Refresh the cached session. This may fail if for example, the access token
     * has expired.
     *
     * @param onSuccess A success callback.
     * @param onFailure A failure callback.
     * @return A task that refreshes the cached session.
     */
    fun refreshRequest(onSuccess: (Unit) -> Unit, onFailure: (Exception) -> Unit): RequestTask<RequestExecutor> {
        // Wraps the two lambdas into the single DeezerCallback that SessionRefreshRequest takes.
        return SessionRefreshRequest(sessionSource, sessionMapper, createCallback(onSuccess, onFailure))
    }

    override fun userLogin(credential: String, callback: DeezerCallback<Unit>): RequestTask<RequestExecutor> {
        // The same sessionMapper is given to refreshRequest, so logged-in and refreshed sessions
        // are stored through one mapping.
        return UserLoginRequest(credential, sessionSource, sessionMapper, callback)
    }
}
