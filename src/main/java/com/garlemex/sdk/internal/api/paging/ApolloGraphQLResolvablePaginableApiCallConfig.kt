package com.garlemex.sdk.internal.api.paging

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.Operation
import com.garlemex.sdk.internal.api.apollo.ResolvableOperation
import com.garlemex.sdk.internal.encodings.PaginationInformation

/**
 * Configuration for an API call
 *
 * @param resolvableOperation provider of the operation to fire for a given page and anchor
 * @param responsePageInfoExtractor callback that process the response to extract the page information
 * @param responseDataTransformer callback that process the response to extract the data
 */
internal data class ApolloGraphQLResolvablePaginableApiCallConfig<I : Operation.Data, R, O>(
    val resolvableOperation: (page: Int, anchor: Input<*>) -> ResolvableOperation<*, *, *, *>,
    val responsePageInfoExtractor: (R) -> PaginationInformation?,
    val responseDataTransformer: (R) -> List<O>?
) {

    /**
     * Create an [ApolloGraphQLPaginableApiCallConfig] to fire the call.
     */
    fun createCall(page: Int, anchor: Input<*>): ApolloGraphQLPaginableApiCallConfig<I, R, O> {
        // The operation is resolved again for each page and anchor, while both extractors are
        // reused unchanged, so one resolvable config serves every page of the same list.
        return ApolloGraphQLPaginableApiCallConfig(
            resolvableOperation.invoke(page, anchor),
            responsePageInfoExtractor,
            responseDataTransformer
        )
    }
}
