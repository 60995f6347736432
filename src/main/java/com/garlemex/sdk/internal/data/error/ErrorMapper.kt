package com.garlemex.sdk.internal.data.error

import com.garlemex.sdk.internal.api.fallback.NoOpErrorMapper
import com.garlemex.sdk.internal.api.jwt.JwtErrorMapper

/**
 * Converts an [ApiError2] into a [Throwable].
 *
 * By default, tries to map the API error with [JwtErrorMapper], with a fallback on [NoOpErrorMapper].
 * If the fallback still returns null, returns a [ApiException.ServerErrorException].
 *
 * @param primaryMapper Strategy for mapping errors, which uses the primary method
 *
 * @param fallbackMapper Strategy for mapping errors, which uses an optional fallback.
 */
class ErrorMapper internal constructor(
        private val primaryMapper: (ApiError2) -> Throwable? = JwtErrorMapper(),
        private val fallbackMapper: ((ApiError2) -> Throwable?)? = NoOpErrorMapper(),
) : (ApiError2) -> Throwable {


    /**
     * The primary mapper is tried first. When fallbackMapper is null it is skipped.
     * ServerErrorException carries the API message, so the result is never null.
     */
    override fun invoke(apiError: ApiError2): Throwable {
        return primaryMapper(apiError) ?: fallbackMapper?.invoke(apiError)
        ?: ApiException.ServerErrorException(apiError.message)
    }
}
