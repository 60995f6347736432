/*
 * Checks responses served from Apollo's HTTP cache against their Cache-Control and Date headers.
 * When the cached copy may not be reused, it reruns the request with a network fetch policy. Only
 * the first response of each chain call is used, and the flow emits exactly one response.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors

import javax.inject.Inject

import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.http.isFromHttpCache
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import com.apollographql.apollo3.network.http.HttpInfo
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions.HttpInfoExtensions
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Singleton
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

@Singleton
class CacheValidityApolloInterceptor @Inject constructor(private val logger: Logger) : ApolloInterceptor {

    override fun <D : Operation.Data> intercept(
        request: ApolloRequest<D>,
        chain: ApolloInterceptorChain,
    ): Flow<ApolloResponse<D>> = flow {
        var response = chain.proceed(request).first()

        if (response.isFromHttpCache) {
            val httpInfo = response.executionContext[HttpInfo]

            with(HttpInfoExtensions) {
                val cacheControl = httpInfo?.parseCacheControl(logger)
                val serverDate = httpInfo?.parseServerDate(logger)

                // Without a Date header the time falls back to 0. The elapsed time then spans the
                // whole epoch, so any max-age counts as expired.
                val serverDateTime = serverDate?.time ?: 0L
                val headerMaxAge = cacheControl?.maxAgeSeconds?.toDuration(DurationUnit.SECONDS)
                val elapsedTime = System.currentTimeMillis() - serverDateTime
                // With max-age=60 and a Date 30 seconds behind the device clock, 30000 < 60000, so
                // the response is not stale. No max-age is always stale.
                val stale = headerMaxAge == null || elapsedTime >= headerMaxAge.inWholeMilliseconds

                // mustRevalidate != false is also true when cacheControl is null, so a missing
                // header forces NetworkOnly.
                if (stale || cacheControl?.mustRevalidate != false) {
                    response = chain.proceed(
                        request.newBuilder().httpFetchPolicy(HttpFetchPolicy.NetworkOnly).build(),
                    ).first()
                } else if (cacheControl.noCache || cacheControl.noStore) {
                    // Reached only when mustRevalidate is false. In that case no-cache or no-store
                    // switches to NetworkFirst.
                    response = chain.proceed(
                        request.newBuilder().httpFetchPolicy(HttpFetchPolicy.NetworkFirst).build(),
                    ).first()
                }
            }
        }
        emit(response)
    }
}
