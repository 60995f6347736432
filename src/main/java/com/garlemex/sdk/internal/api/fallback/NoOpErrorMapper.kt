package com.garlemex.sdk.internal.api.fallback

import com.garlemex.sdk.internal.data.error.ApiError2

internal class NoOpErrorMapper : (ApiError2) -> Throwable? {

    /**
     * Returns null for every error, so no error is ever mapped.
     */
    override fun invoke(apiError: ApiError2): Throwable? {
        return null
    }
}
