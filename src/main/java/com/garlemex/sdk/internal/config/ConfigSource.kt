package com.garlemex.sdk.internal.config

/**
 * A source of configuration
 *
 * Implementations return the configuration values they hold by key.
 */
internal interface ConfigSource<T> {
    /**
     * Returns an arbitrary value associated with the given [key], or null if no association was found
     *
     * @param key The key to look for configuration extras
     * @return an arbitrary value associated with the key, or null
     */
    fun getValue(key: String): Any?
}
