package com.garlemex.sdk.internal.cache2;

/**
 * This interface will define the minimal property a cache should have in order
 * to be functional.
 * <p>
 * You might also look at :
 * <ul>
 * <li>{@link CacheTrimmer} that use those config to trim the cache.</li>
 * </ul>
 * </p>
 */
interface CacheConfig {

    /**
     * The eviction policies used to choose which entries are trimmed first.
     */
    enum EvictionPolicy {
        LFU,
        LFUDA,
        LRU
    }

    /**
     * Sets the order CacheTrimmer evicts in: LRU by timestamp, LFU by access count, and LFUDA by
     * weighted ids.
     */
    EvictionPolicy getEvictionPolicy();

    /**
     * @return the maximum size of the cache in <strong>BYTES</strong>.
     */
    long getMaxSize();

    /**
     * Files hits older than this time won't be taken into account.
     *
     * @return The max age of an entry.
     */
    long getMaxAge();

}
