package com.garlemex.sdk.internal.api.paging

import com.apollographql.apollo.api.Operation
import com.garlemex.sdk.internal.api.apollo.ResolvableOperation
import com.garlemex.sdk.internal.encodings.PaginationInformation

/**
 * Configuration for an API call
 *
 * @param operation the operation to fire
 * @param responsePageInfoExtractor callback that process the response to extract the page information
 * @param responseDataTransformer callback that process the response to extract the data
 */
internal data class ApolloGraphQLPaginableApiCallConfig<I : Operation.Data, R, O>(
    val operation: ResolvableOperation<*, *, *, *>,
    val responsePageInfoExtractor: (R) -> PaginationInformation?,
    val responseDataTransformer: (R) -> List<O>?
)
