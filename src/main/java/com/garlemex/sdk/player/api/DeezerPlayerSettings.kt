package com.garlemex.sdk.player.api

/**
 * Contains the methods which allows the developer to set some parameters to the player.
 */
public interface DeezerPlayerSettings {
    /**
     * Restricts the maximum total cache size.
     *
     * @param cacheSizeInBytes Maximum total size of the cached data
     * @return Cache size set
     */
    public fun reserveCache(cacheSizeInBytes: Long): Long

    /**
     * Enable/disable the cache in the player.
     *
     * @param enabled Enable or disable the cache
     */
    public fun setCacheEnabled(enabled: Boolean)
}
