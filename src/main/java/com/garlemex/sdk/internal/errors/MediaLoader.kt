/*
 * Loads media ids of one ContentSource2 from cache or network, returning a ParseResult of items or
 * Throwable.
 */
package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.common.util.ParseResult

internal interface MediaLoader {

    enum class Source2 {
        CACHE,
        NETWORK
    }

    fun load(
        mediaList: List<String>,
        contentSource: ContentSource2,
        source: Source2,
    ) : ParseResult<List<Any>, Throwable>
}
