package com.garlemex.sdk.internal.auth.remote

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.createCallback
import com.garlemex.sdk.internal.request.RequestExecutor
import com.garlemex.sdk.internal.auth.JwtToken
import com.garlemex.sdk.internal.auth.result.ParsedAccessToken
import com.garlemex.sdk.internal.core.concurrent.executeOn
import com.garlemex.sdk.internal.core.concurrent.ignoreResult
import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.concurrent.RequestTask
import com.garlemex.sdk.internal.net.request.Validator
import java.util.NoSuchElementException
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

/**
 * Request a JWT from the current access token. This will throw if the access token
 * is not fresh.
 *
 * @param sessionSource The source of the access token.
 * @param validator The validator deciding the freshness period.
 * @param onSuccess A success callback.
 * @param onFailure A failure callback.
 */
internal class CachedIdRequest(
        private val sessionSource: Store<ParsedAccessToken?>,
        private val validator: Validator<JwtToken>,
        onSuccess: (String) -> Unit,
        onFailure: (Exception) -> Unit
) : RequestTask<RequestExecutor> {

    private var hasCachedId = false

    private lateinit var cachedId: String

    override val callback: DeezerCallback<Unit> = createCallback({
        onSuccess(cachedId)
    }, onFailure)

    /**
     * Only a JWT the validator judges fresh is returned. A null session, a null JWT or a stale JWT
     * all throw NoSuchElementException, which FallbackRequest treats as a cache miss.
     */
    private fun fetchId(): String {
        val current = sessionSource.get()
        val jwt = current?.jwt?.takeIf {
            validator.isFresh(it)
        }?.rawToken
        if (jwt != null) {
            // Kept for the success callback; reading cachedId before a successful fetch throws,
            // since it is lateinit.
            cachedId = jwt
            return jwt
        }
        throw NoSuchElementException()
    }

    override fun submit(requestExecutor: RequestExecutor, executor: Executor): FutureTask<*>? {
        // The result is discarded, so the JWT reaches callers only through cachedId.
        return FutureTask(Callable { fetchId() })
                .ignoreResult()
                .executeOn(executor)
    }

    override val isRunning: Boolean
        get() = hasCachedId
}
