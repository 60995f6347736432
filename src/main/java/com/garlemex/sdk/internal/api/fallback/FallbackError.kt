/*
 * Sealed base for fallback API errors, built with two null ApiException arguments.
 */
package com.garlemex.sdk.internal.api.fallback

import com.garlemex.sdk.internal.data.error.ApiException

internal sealed class FallbackError : ApiException(null, null)
