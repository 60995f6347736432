/*
 * Implements the SDK authentication contract on top of a TokenSource: authenticate asks it for a
 * token for the partner's code, fetchHeaders turns its current token into a header map, and logout
 * clears it. authenticate and fetchHeaders return the source's task converted with toDeezerTask.
 */
package com.garlemex.sdk.internal.auth.impl

import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.DeezerTask
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.auth.token.TokenSource
import com.garlemex.sdk.internal.config.DeezerSdkConfig
import com.garlemex.sdk.internal.core.concurrent.toDeezerTask
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.module.AuthenticationProcess
import com.garlemex.sdk.internal.subscriptions.Registry
import java.util.concurrent.Executor

/**
 * The SDK's authentication: logs in with the partner's token through the session's token source,
 * signs requests with the session's JWT and clears the session on logout. Results reach the
 * callbacks on [mainWorker].
 */
internal class DefaultDeezerAuthentication(
    private val tokenSource: TokenSource<String, String>,
    private val authManager: Registry<AuthenticationProcess>,
    private val backgroundWorker: Executor,
    private val mainWorker: Executor,
    private val authState: Observable<AuthState>,
    private val authConfig: DeezerSdkConfig,
) : DeezerAuthentication {

    /**
     * The value fetchFor produces is dropped and the callback only hears Unit, so a caller that
     * needs the token uses fetchHeaders afterwards.
     */
    override fun authenticate(
        authorizationToken: String,
        authenticationCallback: DeezerCallback<Unit>
    ): DeezerTask =
        tokenSource.fetchFor(
            authorizationToken,
            createCallback(
                { mainWorker.execute { authenticationCallback.onSuccess(Unit) } },
                { error -> mainWorker.execute { authenticationCallback.onError(error) } },
            )
        ).toDeezerTask()

    override fun logout() {
        // Returns at once: clear runs later on backgroundWorker and nothing reports when it has
        // finished, so a fetchHeaders called right after may still see the old token.
        backgroundWorker.execute { tokenSource.clear() }
    }

    /**
     * For a token abc the callback receives one entry, Authorization mapped to "Bearer abc".
     */
    override fun fetchHeaders(headersCallback: DeezerCallback<Map<String, String>>): DeezerTask =
        tokenSource.fetch(
            createCallback(
                { jwt -> mainWorker.execute { headersCallback.onSuccess(mapOf(AUTHORIZATION to "Bearer $jwt")) } },
                { error -> mainWorker.execute { headersCallback.onError(error) } },
            )
        ).toDeezerTask()

    private companion object {
        const val AUTHORIZATION = "Authorization"
    }
}
