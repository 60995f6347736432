package com.garlemex.sdk.internal.utils.optional

import io.reactivex.Flowable
import io.reactivex.FlowableTransformer
import org.reactivestreams.Publisher

/**
 * Drops the empty values of a stream of [Optional] and unwraps the present ones.
 */
class FilterPresentTransformer<T : Any> : FlowableTransformer<Optional<T>, T> {
    override fun apply(upstream: Flowable<Optional<T>>): Publisher<T> =
        upstream.filter { it.isPresent }.map { it.value!! }
}
