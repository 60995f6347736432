package com.garlemex.sdk.internal.c.factory

import com.garlemex.sdk.internal.batch.BatchFetcher
import com.garlemex.sdk.internal.fetch.ListQueueFetcher
import com.garlemex.sdk.internal.c.resolve.PlayableResolver

/**
 * Build a [PlayableResolver] decorated by a [ListQueueFetcher].
 *
 * It's an inner [PlayableResolver] decorator.
 *
 * @param processor Batch fetcher handed to each built decorator.
 */
class ThrottleDecoratorFactory(private val processor: BatchFetcher) {

    /**
     * Every call builds a new decorator, but all of them share one processor instance.
     */
    fun wrap(inner: PlayableResolver<*, *>): PlayableResolver<*, *> = ListQueueFetcher(inner, processor)

}
