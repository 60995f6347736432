package com.garlemex.sdk.internal.cache

/**
 * Represents a cache key used for storing and retrieving data from the cache.
 *
 * @property path The path associated with the cache key.
 */
internal data class CacheKey(
    val path: String
)
