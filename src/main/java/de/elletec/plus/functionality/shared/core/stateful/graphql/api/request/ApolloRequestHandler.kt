package de.elletec.plus.functionality.shared.core.stateful.graphql.api.request

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation
import de.elletec.plus.utils.core.loading.LoadEvent

/**
 * Defines how an ApolloCall is executed.
 */
interface ApolloRequestHandler {

    /**
     * Executes the given [request] and maps the response to a [R].
     *
     * @param request The GraphQL operation to execute.
     * @param skipRetries If true, executes the request only once without retry or fallback.
     * If false, retries with fallback behavior.
     * @param mapper The mapping function used to transform the GraphQL response into the desired type.
     *
     * @return A [LoadEvent.Result] containing either the mapped response or an error.
     */
    suspend fun <D : Operation.Data, R> handle(
        request: ApolloCall<D>,
        skipRetries: Boolean,
        mapper: (D, List<Error>) -> R,
    ): LoadEvent.Result<R>
}
