/*
 * Adapts an Apollo query into a ResolvableQuery, delegating all Query members and supplying the
 * given dataTransformer.
 */
package com.garlemex.sdk.internal.api.apollo

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query

internal class QueryWrapper<D : Operation.Data, T, V : Operation.Variables, R>(
    private val delegate: Query<D, T, V>,
    override val dataTransformer: (D) -> R?
) : Query<D, T, V> by delegate, ResolvableQuery<D, T, V, R>
