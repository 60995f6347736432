package com.garlemex.sdk.internal.net.http

import com.garlemex.sdk.internal.core.http.HttpClientProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * An interceptor to set the `User-Agent` HTTP header
 *
 * @param userAgentSource injected [HttpClientProvider] providing the `User-Agent` value.
 */
internal class UserAgentInterceptor2(private val userAgentSource: HttpClientProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val initialRequest = chain.request()
        // header() replaces any User-Agent already on the request, and the provider is asked again
        // for every request.
        val request = initialRequest.newBuilder()
            .header("User-Agent", userAgentSource.userAgent())
            .build()
        return chain.proceed(request)
    }

}
