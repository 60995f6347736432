package de.elletec.plus.functionality.shared.core.stateful.graphql.api

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import de.elletec.plus.functionality.shared.core.stateful.graphql.api.request.ApolloRequestHandler
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

/**
 * Runs GraphQL calls as flows of [LoadEvent]: Loading, then one result mapped by transform from the data and the
 * response errors.
 */
interface StatefulGraphQlDataSource {

    /** The handler of calls that send no user token. */
    val noAuthApolloRequestHandler: ApolloRequestHandler

    fun <ResponseT : Operation.Data, ModelT> statefulApiCall(
        skipCache: Boolean = false,
        skipRetries: Boolean = false,
        transform: (ResponseT, List<Error>) -> ModelT,
        apolloRequestHandler: ApolloRequestHandler = noAuthApolloRequestHandler,
        apolloCall: suspend () -> ApolloCall<ResponseT>,
    ): Flow<LoadEvent<ModelT>>

    fun <ResponseT : Operation.Data, ModelT> statefulCachedAuthApiCall(
        skipCache: Boolean = false,
        skipRetries: Boolean = false,
        transform: (ResponseT, List<Error>) -> ModelT,
        apolloCall: suspend () -> ApolloCall<ResponseT>,
    ): Flow<LoadEvent<ModelT>>

    fun <ResponseT : Operation.Data, ModelT> statefulAuthApiCall(
        skipCache: Boolean = false,
        skipRetries: Boolean = false,
        transform: (ResponseT, List<Error>) -> ModelT,
        apolloCall: suspend () -> ApolloCall<ResponseT>,
    ): Flow<LoadEvent<ModelT>>
}
