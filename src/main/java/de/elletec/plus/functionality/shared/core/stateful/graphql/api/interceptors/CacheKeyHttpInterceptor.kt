/*
 * Stamps each outgoing HTTP request with its Apollo HTTP cache key. Whenever the exchange fails,
 * it evicts that key from the wrapped CachingHttpInterceptor's cache.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

class CacheKeyHttpInterceptor(
    private val cachingHttpInterceptor: CachingHttpInterceptor,
) : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        val cacheKey = CachingHttpInterceptor.cacheKey(request)
        try {
            val interceptedHttpRequest =
                request
                    .newBuilder()
                    .addHeader("X-APOLLO-CACHE-KEY", cacheKey)
                    .build()
            val response = chain.proceed(interceptedHttpRequest)
            // Any status outside 200..299 evicts the entry: 404 or 500 are removed, while 204
            // stays.
            if (response.statusCode !in 200..299) {
                cachingHttpInterceptor.cache.remove(cacheKey)
            }
            return response
        } catch (e: Throwable) {
            cachingHttpInterceptor.cache.remove(cacheKey)
            throw e
        }
    }
}
