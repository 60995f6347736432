/*
 * Extends the Apollo client builder with response caching keyed on the operation type. It adds a
 * cache-key HTTP interceptor and Apollo's caching HTTP interceptor. It also adds an application
 * interceptor that tags each request with a header naming its operation type.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api.extensions

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloRequest
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.Subscription
import com.apollographql.apollo3.cache.http.CachingHttpInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptor
import com.apollographql.apollo3.interceptor.ApolloInterceptorChain
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.interceptors.CacheKeyHttpInterceptor
import kotlinx.coroutines.flow.Flow

/**
 * Adds caching HTTP interceptors to the ApolloClient builder, plus an interceptor that
 * sets the operation type header on each request.
 * Add application interceptors after this so that they see the operation type header.
 */
fun ApolloClient.Builder.addCachingInterceptors(cachingHttpInterceptor: CachingHttpInterceptor): ApolloClient.Builder {
    // HTTP interceptors run in the order they are added, so `CacheKeyHttpInterceptor` handles each
    // request before `cachingHttpInterceptor` does.
    return addHttpInterceptor(CacheKeyHttpInterceptor(cachingHttpInterceptor))
        .addHttpInterceptor(cachingHttpInterceptor)
        .addInterceptor(object : ApolloInterceptor {
            // Application interceptors run before HTTP interceptors, so this header is already on
            // the request when the caching interceptors read it.
            override fun <D : Operation.Data> intercept(
                request: ApolloRequest<D>,
                chain: ApolloInterceptorChain,
            ): Flow<ApolloResponse<D>> {
                var newRequestBuilder = request.newBuilder()
                // The operation maps to "query", "mutation" or "subscription". Any other operation
                // type makes `error` throw an IllegalStateException.
                val operationType = when (request.operation) {
                    is Query<*> -> "query"
                    is Mutation<*> -> "mutation"
                    is Subscription<*> -> "subscription"
                    else -> error("Unknown operation type")
                }
                newRequestBuilder = newRequestBuilder
                    .addHttpHeader("X-APOLLO-CACHE-OPERATION-TYPE", operationType)
                // Passes the tagged copy down the chain. The original request is left as it was.
                return chain.proceed(newRequestBuilder.build())
            }
        })
}
