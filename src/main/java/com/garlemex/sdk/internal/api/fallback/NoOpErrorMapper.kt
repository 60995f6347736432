/*
 * Error mapper that turns no ApiError into an exception, always returning null.
 */
package com.garlemex.sdk.internal.api.fallback

import com.garlemex.sdk.internal.data.error.ApiError2 as ApiError

internal class NoOpErrorMapper : (ApiError) -> Throwable? {

    override fun invoke(apiError: ApiError): Throwable? {
        return null
    }
}
