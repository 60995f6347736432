/*
 * Turns Apollo GraphQL calls into cold flows that emit Loading and then a single LoadEvent result,
 * re-running the whole request on each collection. Both private helpers check connectivity, adjust
 * the call's cache policies, pass it to an ApolloRequestHandler for execution and transformation,
 * and map thrown exceptions to error events. The helpers differ only in cache handling:
 * safeCallApiWithPolicy forces a fixed HTTP policy with an expiry, while safeCallApi decides per
 * call from skipCache and the operation type. The public entry points choose the helper and
 * handler, using either the injected auth handler or one supplied by the caller.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api

import javax.inject.Inject

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.cache.http.HttpFetchPolicy
import com.apollographql.apollo3.cache.http.httpExpireTimeout
import com.apollographql.apollo3.cache.http.httpFetchPolicy
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import com.apollographql.apollo3.exception.ApolloHttpException

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.ApolloRequestHandler
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.AuthApolloRequestHandler
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.DefaultNoAuthApolloRequestHandler
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError

import javax.inject.Singleton

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

@Singleton
class StatefulGraphQlDataSourceImpl @Inject constructor(
    private val logger: Logger,
    private val connectivityStateProvider: ConnectivityStateProvider,
    private val authApolloRequestHandler: AuthApolloRequestHandler,
) : StatefulGraphQlDataSource {

    /**
     * Built once per instance; the logger is assigned as a property after construction rather than
     * passed to a constructor.
     */
    override val noAuthApolloRequestHandler: ApolloRequestHandler =
        DefaultNoAuthApolloRequestHandler().also { it.logger = logger }

    /**
     * Used only by statefulCachedAuthApiCall, so the caller fully controls the HTTP cache policy,
     * and responses are kept for cacheDuration.
     */
    private suspend fun <ResponseT : Operation.Data, ModelT> safeCallApiWithPolicy(
        httpFetchPolicy: HttpFetchPolicy,
        skipRetries: Boolean,
        transform: (ResponseT, List<Error>) -> ModelT,
        apolloCall: suspend () -> ApolloCall<ResponseT>,
        apolloRequestHandler: ApolloRequestHandler,
    ): LoadEvent<ModelT> {
        // Only the first connectivity value is read, so an offline device returns NoConnection
        // without ever invoking apolloCall.
        if (!connectivityStateProvider.isConnected().first()) {
            return LoadEvent.Error(CoreError.Client.NoConnection)
        }
        return try {
            apolloCall().apply {
                // The normalized cache is bypassed on every call here; only the HTTP cache can
                // serve a response.
                fetchPolicy(FetchPolicy.NetworkOnly)
                httpFetchPolicy(httpFetchPolicy)
                // cacheDuration is 10 minutes, or 600000 milliseconds.
                httpExpireTimeout(cacheDuration)
            }.let { apolloRequestHandler.handle(it, skipRetries, transform) }
        } catch (e: Exception) {
            // Catching Exception would also catch coroutine cancellation, so it is rethrown to let
            // cancellation propagate instead of becoming an error event.
            if (e is CancellationException) throw e
            logger.e(msg = "graphql safeLoadingFlow error:", throwable = e)
            // A null message becomes an empty string, because ServerError takes a non-null text.
            val errorMsg = e.message ?: ""
            if (e is ApolloHttpException) {
                // HTTP failures keep their status code, for example a 500 response becomes
                // ServerError(500, message).
                LoadEvent.Error(CoreError.Api.ServerError(e.statusCode, errorMsg))
            } else {
                LoadEvent.Error(AppError.Unknown(e))
            }
        }
    }

    /**
     * Backs statefulApiCall and statefulAuthApiCall; when skipCache is false and the operation is
     * a query, both caches keep the client's default policies.
     */
    private suspend fun <ResponseT : Operation.Data, ModelT> safeCallApi(
        skipCache: Boolean,
        skipRetries: Boolean,
        transform: (ResponseT, List<Error>) -> ModelT,
        apolloCall: suspend () -> ApolloCall<ResponseT>,
        apolloRequestHandler: ApolloRequestHandler,
    ): LoadEvent<ModelT> {
        if (!connectivityStateProvider.isConnected().first()) {
            return LoadEvent.Error(CoreError.Client.NoConnection)
        }
        return try {
            apolloCall().apply {
                // skip the normalized cache by using NetworkOnly
                if (skipCache) {
                    fetchPolicy(FetchPolicy.NetworkOnly)
                }
                // skip the HTTP cache; only queries may use it
                if (skipCache || this.operation !is Query<*>) {
                    // Mutations and subscriptions always go to the network over HTTP, even when
                    // skipCache is false.
                    httpFetchPolicy(HttpFetchPolicy.NetworkOnly)
                }
            }.let { apolloRequestHandler.handle(it, skipRetries, transform) }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.e(msg = "graphql safeLoadingFlow error:", throwable = e)
            val errorMsg = e.message ?: ""
            if (e is ApolloHttpException) {
                LoadEvent.Error(CoreError.Api.ServerError(e.statusCode, errorMsg))
            } else {
                LoadEvent.Error(AppError.Unknown(e))
            }
        }
    }

    /**
     * The caller picks the handler, for example noAuthApolloRequestHandler for requests that need
     * no authentication.
     */
    override fun <ResponseT : Operation.Data, ModelT> statefulApiCall(
        skipCache: Boolean,
        skipRetries: Boolean,
        transform: (ResponseT, List<Error>) -> ModelT,
        apolloRequestHandler: ApolloRequestHandler,
        apolloCall: suspend () -> ApolloCall<ResponseT>,
    ): Flow<LoadEvent<ModelT>> {
        return flow {
            // Loading is emitted before the connectivity check, so collectors see it even when
            // offline.
            emit(LoadEvent.Loading)
            emit(safeCallApi(skipCache, skipRetries, transform, apolloCall, apolloRequestHandler))
        }
    }

    override fun <ResponseT : Operation.Data, ModelT> statefulCachedAuthApiCall(
        skipCache: Boolean,
        skipRetries: Boolean,
        transform: (ResponseT, List<Error>) -> ModelT,
        apolloCall: suspend () -> ApolloCall<ResponseT>,
    ): Flow<LoadEvent<ModelT>> {
        return flow {
            emit(LoadEvent.Loading)
            emit(
                safeCallApiWithPolicy(
                    httpFetchPolicy = if (skipCache) {
                        // A skipped cache forces a network request; otherwise CacheFirst serves
                        // stored responses until the 10-minute expiry runs out.
                        HttpFetchPolicy.NetworkOnly
                    } else {
                        HttpFetchPolicy.CacheFirst
                    },
                    skipRetries = skipRetries,
                    transform = transform,
                    apolloCall = apolloCall,
                    apolloRequestHandler = authApolloRequestHandler,
                ),
            )
        }
    }

    override fun <ResponseT : Operation.Data, ModelT> statefulAuthApiCall(
        skipCache: Boolean,
        skipRetries: Boolean,
        transform: (ResponseT, List<Error>) -> ModelT,
        apolloCall: suspend () -> ApolloCall<ResponseT>,
    ): Flow<LoadEvent<ModelT>> {
        // Unlike statefulCachedAuthApiCall, this path uses the per-operation cache rules of
        // safeCallApi with the auth handler.
        return statefulApiCall(
            skipCache = skipCache,
            skipRetries = skipRetries,
            transform = transform,
            apolloCall = apolloCall,
            apolloRequestHandler = authApolloRequestHandler,
        )
    }
}
