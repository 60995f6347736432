/*
 * Resolves an access token by serving the cached session token when it passes isFreshWithTtl, and
 * otherwise running a task from the task provider. Both paths share one pipeline: store the token
 * with compareAndSet against the AuthState read at the start, take its token string, then notify
 * the callback. Any failure in the pipeline clears the session.
 */
package com.garlemex.sdk.internal.auth.token

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.core.concurrent.recover
import com.garlemex.sdk.internal.core.concurrent.runNow
import com.garlemex.sdk.internal.core.concurrent.thenApply
import com.garlemex.sdk.internal.core.concurrent.onFailure
import com.garlemex.sdk.internal.core.concurrent.thenMap
import com.garlemex.sdk.internal.core.store.CompareAndSet
import com.garlemex.sdk.internal.core.store.TaskProvider
import com.garlemex.sdk.internal.net.request.Validator
import com.garlemex.sdk.internal.net.response.ExpirableToken
import java.util.concurrent.FutureTask

@Suppress("UNCHECKED_CAST")
internal class TokenFetcherImpl(
    private val session: CompareAndSet<Any?, Any?>,
    private val taskRunner: TaskProvider<ExpirableToken>,
    private val tokenCache: Validator<ExpirableToken>
) : TokenFetcher {


    private fun passThrough(
        token: ExpirableToken
    ) : ExpirableToken = token

    override fun fetch(callback: DeezerCallback<String?>?): FutureTask<String> {
        // This is read before any work starts. If the session changes during the fetch,
        // compareAndSet fails and the received token is discarded.
        val initialScope = (session.read() as AuthState?)
        val cached = session.get() as ExpirableToken? // Cached access token

        val taskScopeFallback: ((FutureTask<ExpirableToken>)
            -> FutureTask<String>) = { task1 ->
            task1.thenApply { expirablePostResponse ->
                if (!session.compareAndSet(initialScope, expirablePostResponse)) {
                    // Throwing here routes into onFailure, which clears the session and reports
                    // the failure to callback.
                    throw IllegalStateException("Received token discarded : initial scope no longer available")
                }
            }.thenMap { expirablePostResponse ->
                expirablePostResponse.token
            }.thenApply { accessToken ->
                callback?.onSuccess(accessToken)
            }.onFailure { throwable ->
                session.clear()
                callback?.onError(throwable)
            }
        }

        return fetchFromCache(cached, taskScopeFallback)
    }

    private fun fetchFromCache(
        cached: ExpirableToken?,
        taskScopeFallback: ((FutureTask<ExpirableToken>) -> FutureTask<String>)
    ): FutureTask<String> {

        if (cached != null) {
            val token = cached.takeIf { this.tokenCache.isFreshWithTtl(it) }
            if (token != null) {
                val task = FutureTask { passThrough(token) }
                // The cached token goes through the same pipeline via runNow. A null result falls
                // through to a task from the provider.
                val result = taskScopeFallback(task).runNow() as FutureTask<String>?
                if (result != null) {
                    return result
                }
            }
        }
        return taskRunner.createTask { task2 ->
            val recovered = task2.recover { throwable ->
                var expirableToken = cached
                // On task failure, a cached token that still passes plain isFresh is used instead.
                // With no cached token, or a stale one, the original throwable is rethrown and
                // reaches onFailure.
                if (expirableToken != null) {
                    expirableToken = cached?.takeIf { this.tokenCache.isFresh(it) }
                }
                return@recover expirableToken
                    ?: throw throwable
            }
            // The recovered task feeds the shared pipeline, so a fallback token is still checked
            // against the initial scope.
            taskScopeFallback(recovered as FutureTask<ExpirableToken>)
        } as FutureTask<String>
    }
}
