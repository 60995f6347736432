/*
 * Adds headers fetched asynchronously from a DeezerAuthentication to each GraphQL request before
 * passing it down the Apollo chain. interceptAsync hands a HeadersCallback to fetchHeaders. On
 * success that callback rebuilds the request with the extra headers and calls proceedAsync with
 * the original dispatcher and callback. On error it reports an ApolloException to the callback,
 * and the request never proceeds.
 */
package com.garlemex.sdk.internal.network.apollo

import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.interceptor.ApolloInterceptor
import com.apollographql.apollo.interceptor.ApolloInterceptorChain
import com.garlemex.sdk.authentication.DeezerAuthentication
import com.garlemex.sdk.common.DeezerCallback
import java.util.concurrent.Executor

/**
 * Gets headers from [DeezerAuthentication] to be populated to any GraphQL request.
 */
internal class AuthenticatedInterceptor(authProvider: () -> DeezerAuthentication): ApolloInterceptor {

    /**
     * The provider runs only when authentication is first read, on the first intercepted request,
     * and its result is reused for every later request.
     */
    private val authLazy: Lazy<DeezerAuthentication> = lazy { authProvider() }
    private val authentication: DeezerAuthentication by authLazy

    override fun interceptAsync(
        request: ApolloInterceptor.InterceptorRequest,
        chain: ApolloInterceptorChain,
        dispatcher: Executor,
        callBack: ApolloInterceptor.CallBack
    ) {
        val deezerCallback = HeadersCallback(request, chain, dispatcher, callBack)
        authentication.fetchHeaders(deezerCallback)
    }

    override fun dispose() {
        // Nothing to do
    }

    private class HeadersCallback(
        private val request: ApolloInterceptor.InterceptorRequest,
        private val chain: ApolloInterceptorChain,
        private val dispatcher: Executor,
        private val callBack: ApolloInterceptor.CallBack,
    ) : DeezerCallback<Map<String, String>> {

        /**
         * The pairs come from a map, so each name appears once, and toMap turns them back into a
         * map for addHeaders.
         */
        fun applyHeaders(headers: List<Pair<String, String>>) {
            // Propagate the pairs to the request headers
            // Execute the new request
            chain.proceedAsync(
                /* request = */request.toBuilder().requestHeaders(
                    request.requestHeaders
                        .toBuilder()
                        // Append extra headers
                        .addHeaders(headers.toMap())
                        .build()
                ).build(),
                /* dispatcher = */dispatcher,
                /* callBack = */callBack
            )
        }

        override fun onSuccess(result: Map<String, String>) {
            applyHeaders(result.toList())
        }

        /**
         * The operation name goes into the message and the original exception is kept as the
         * cause.
         */
        override fun onError(exception: Exception) {
            callBack.onFailure(
                ApolloException(
                    "Error while getting extra Headers for request ${request.operation.name().name()}",
                    exception
                )
            )
        }
    }
}
