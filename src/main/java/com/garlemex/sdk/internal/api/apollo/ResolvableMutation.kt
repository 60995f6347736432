/*
 * Marks an Apollo mutation that also carries a transformer from its data to an optional R.
 */
package com.garlemex.sdk.internal.api.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

internal interface ResolvableMutation<D : Operation.Data, T, V : Operation.Variables, R> :
    Mutation<D, T, V>, ResolvableOperation<D, T, V, R>
