package com.garlemex.sdk.internal.core.http

/**
 * Gives the `User-Agent` the SDK's HTTP clients send.
 */
internal interface HttpClientProvider {
    fun userAgent(): String
}
