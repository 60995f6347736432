/*
 * Combines Apollo's Query with ResolvableOperation so a query carries its own data transformer.
 */
package com.garlemex.sdk.internal.api.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

internal interface ResolvableQuery<D : Operation.Data, T, V : Operation.Variables, R> :
    Query<D, T, V>, ResolvableOperation<D, T, V, R>
