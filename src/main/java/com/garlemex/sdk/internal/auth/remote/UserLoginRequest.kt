package com.garlemex.sdk.internal.auth.remote

import com.garlemex.sdk.authentication.exception.DeezerAuthenticationFailedException
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.request.RequestExecutor
import com.garlemex.sdk.internal.auth.result.AccessToken
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.core.concurrent.ignoreResult
import com.garlemex.sdk.internal.core.concurrent.recover
import com.garlemex.sdk.internal.core.concurrent.thenApply
import com.garlemex.sdk.internal.core.concurrent.thenMap
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.concurrent.RequestTask
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Request to log in a user with an access token.
 *
 * @param credential The access token used as a credential.
 * @param sessionSource The source storage of the session manager.
 * @param transform A function to transform the fetched token.
 * @param callback Callback to receive success of the request.
 */
internal class UserLoginRequest(
    private val credential: String,
    private val sessionSource: Store<ParsedAccessToken?>,
    private val transform: (AccessToken) -> ParsedAccessToken?,
    override val callback: DeezerCallback<Unit>,
) : RequestTask<RequestExecutor> {

    private val enabled = true

    override val isRunning: Boolean
        get() = enabled

    /**
     * The fetched token passes through transform before it is stored, and any failure is rethrown
     * as DeezerAuthenticationFailedException, so the callback sees one exception type.
     */
    override fun submit(requestExecutor: RequestExecutor, executor: Executor): FutureTask<*>? {
        return requestExecutor.requestAccessToken(credential) {
            it.thenMap(transform)
            // A missing result is stored as an empty session.
            .thenApply { sessionSource.set(it ?: ParsedAccessToken.empty()) }
            .recover { throw DeezerAuthenticationFailedException(it) }
            .ignoreResult()
        }
    }
}
