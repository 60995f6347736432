package com.garlemex.sdk.internal.cache2;

/**
 * Picks a cache size in bytes: 204800 (200 KiB), 307200 (300 KiB) or 512000 (500 KiB).
 */
final class CacheSizes {

    /**
     * The smallest size for a cache, in bytes.
     */
    private final static int SMALLEST_CACHE_SIZE = 200 * 1024;

    /**
     * The medium size of cache, in bytes. This the default size.
     */
    private final static int MEDIUM_CACHE_SIZE = 300 * 1024;

    /**
     * The largest size for a cache, in bytes.
     */
    private final static int LARGEST_CACHE_SIZE = 500 * 1024;

    /**
     * Based on the network sub type and the user preferences the method
     * determines the size of the cache.
     *
     * @param subType         of the network to determine the size of the cache
     * @param wifiOnlyEnabled if true the size of the cache will be smallest
     * @return the size of the cache depending of the network parameters.
     */
    static int cacheSizeFor(int subType, boolean wifiOnlyEnabled) {
        int cacheSize = MEDIUM_CACHE_SIZE;
        // The wifi-only flag takes precedence over the network sub type and always gives the
        // smallest size.
        if (wifiOnlyEnabled) {
            cacheSize = SMALLEST_CACHE_SIZE;
        } else {
            switch (subType) {
            case 10:
            case 11:
                cacheSize = SMALLEST_CACHE_SIZE;
                break;
            case 3:
            case 5:
                cacheSize = LARGEST_CACHE_SIZE;
                break;
            // Any sub type not listed, including unknown values, keeps the medium size.
            default:
                // Already set by default
            }

        }
        return cacheSize;
    }
}
