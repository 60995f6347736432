/*
 * Extends an Apollo operation with a function mapping its response data to an optional R.
 */
package com.garlemex.sdk.internal.api.apollo

import com.apollographql.apollo.api.Operation

internal interface ResolvableOperation<D : Operation.Data, T, V : Operation.Variables, R> :
    Operation<D, T, V> {
    val dataTransformer: (D) -> R?
}
