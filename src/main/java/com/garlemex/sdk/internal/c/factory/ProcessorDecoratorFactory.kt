package com.garlemex.sdk.internal.c.factory

import com.garlemex.sdk.internal.batch.ListFilter
import com.garlemex.sdk.internal.fetch.ContentListFetcher
import com.garlemex.sdk.internal.c.resolve.PlayableResolver
import com.garlemex.sdk.player.model.DeezerPlayable

/**
 * Build a [PlayableResolver] decorated by a [ContentListFetcher].
 *
 * It's an inner [PlayableResolver] decorator.
 *
 * @param processor List filter handed to each built decorator.
 */
internal class ProcessorDecoratorFactory(private val processor: ListFilter) {

    /**
     * Every call builds a new decorator, but all of them share one ListFilter instance.
     */
    @Suppress("UNCHECKED_CAST")
    fun wrap(inner: PlayableResolver<*, *>): PlayableResolver<*, *> =
        ContentListFetcher<DeezerPlayable, Any?>(inner as PlayableResolver<DeezerPlayable, *>, processor)

}
