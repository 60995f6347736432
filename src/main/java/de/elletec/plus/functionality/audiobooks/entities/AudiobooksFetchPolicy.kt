package de.elletec.plus.functionality.audiobooks.entities

/**
 * Where an audiobook query may be answered from: the cache, the network, or one before the other.
 */
enum class AudiobooksFetchPolicy {
    CacheFirst,
    CacheOnly,
    NetworkFirst,
    NetworkOnly,
}
