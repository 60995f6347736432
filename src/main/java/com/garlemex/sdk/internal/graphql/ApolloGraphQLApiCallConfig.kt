/*
 * Bundles a resolvable operation with a transformer from its resolved value R to the caller's
 * output O, or null; ApolloRunner.execute reads both.
 */
package com.garlemex.sdk.internal.graphql

import com.apollographql.apollo.api.Operation
import com.garlemex.sdk.internal.api.apollo.ResolvableOperation

internal data class ApolloGraphQLApiCallConfig<I : Operation.Data, R, O>(
  val operation: ResolvableOperation<I, *, *, R>,
  val responseDataTransformer: (R) -> O?
)
