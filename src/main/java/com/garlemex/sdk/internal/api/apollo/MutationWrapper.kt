/*
 * Adapts an Apollo mutation into a ResolvableQuery, delegating all Mutation members and adding a
 * data transformer.
 */
package com.garlemex.sdk.internal.api.apollo

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

internal class MutationWrapper<D : Operation.Data, T, V : Operation.Variables, R>(
    private val delegate: Mutation<D, T, V>,
    override val dataTransformer: (D) -> R?
) : Mutation<D, T, V> by delegate, ResolvableQuery<D, T, V, R>
